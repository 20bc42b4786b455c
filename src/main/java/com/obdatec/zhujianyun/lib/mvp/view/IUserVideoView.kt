/*
 * Owner's video list: delVideo removes the item at a position, and insertData adds a loaded page,
 * which may be null.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity

/**
 * 删除我自己的发布视频
 */
interface IUserVideoView : IView {

    fun delVideo(position: Int)

    fun insertData(data: ShortVideoListPageEntity?)

}

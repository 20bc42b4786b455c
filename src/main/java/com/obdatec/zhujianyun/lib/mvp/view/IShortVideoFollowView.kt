/*
 * Receives the content items of the followed-users video feed as a non-null list.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import java.util.ArrayList

interface IShortVideoFollowView : IView {
    fun selectFollowVideo(data: ArrayList<ShortVideoListPageEntity.ContentBean>)
}

/*
 * Hands the home screen its list of live content entries; the list may be null.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity
import java.util.ArrayList

/**
 * 获取首页直播
 */
interface IHomeLiveListView : IView {

    fun getHomeLiveList(data:ArrayList<HomeLiveListEntity.Content>?)

}

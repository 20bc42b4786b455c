/*
 * Personal home page tabs: one callback for the user's own videos and one for the videos they
 * liked, each as a page.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity

/**
 * 获取个人首页视频列表
 */
interface IUserHomePageVideoView : IView {

    fun getShortVideoList(data: ShortVideoListPageEntity)

    /**
     * 获取点赞列表
     */
    fun getUserPraiseVideoList(data: ShortVideoListPageEntity)

}

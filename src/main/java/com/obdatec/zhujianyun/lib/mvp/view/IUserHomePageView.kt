/*
 * Callbacks for a user's home page: profile data, their live room, and follow or unfollow results.
 * With no position argument, these apply to the single profile shown.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom

/**
 * 获取个人首页
 */
interface IUserHomePageView : IView {

    fun getUserInfoById(bean: UserInfoByIdEntity?)

    fun getLivingRoom(bean: LiveRoom?)

    fun addUserFollow(isFollow: Boolean, type: Int?)

    fun updateUserFollow(isUpdateFollow: Boolean, type: Int?)

}

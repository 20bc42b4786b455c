/*
 * Callbacks for a follow and fans screen: one hands over the loaded fan list, which may be null,
 * and two report a follow or unfollow outcome for a row position and optional type.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.FollowAndFansEntity
import java.util.ArrayList

interface FollowAndFansView : IView {

    fun selectFansList(bean: ArrayList<FollowAndFansEntity.ListBean>?);

    fun addUserFollow(isFollow: Boolean, position: Int, type: Int?)

    fun updateUserFollow(isUpdateFollow: Boolean, position: Int, type: Int?)


}

/*
 * Search screen callbacks: the matched user list, which may be null, and the follow or unfollow
 * result for the row at a given position.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.SearchResultEntity

/**
 * 获取搜索结果
 */
interface ISearchView : IView {

    fun getSearchResult(data: List<SearchResultEntity.UserListEntity>?)

    fun addUserFollow(isFollow: Boolean, position: Int, type: Int?)

    fun updateUserFollow(isUpdateFollow: Boolean, position: Int, type: Int?)

}

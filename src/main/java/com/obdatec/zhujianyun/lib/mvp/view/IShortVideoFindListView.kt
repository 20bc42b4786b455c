/*
 * Callbacks for a short-video feed. Page results arrive as ShortVideoListPageEntity. Follow, like
 * and share outcomes are keyed by user or video id rather than by list position, so the view must
 * find the matching item itself.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom

interface IShortVideoFindListView : IView {
    fun getShortVideoList(data: ShortVideoListPageEntity)

    /**
     * 关注接口
     */
    fun addFollowStatus(isFollow: Boolean, userId: String?, type: Int?)

    fun updateUserFollow(isUpdate: Boolean, userId: String?, type: Int?)

    fun getUserPraiseVideoList(data: ShortVideoListPageEntity)

    fun getShortVideoListPageInfo(data: ShortVideoListPageEntity)

    fun priceVideoInfo(isPrice: Boolean, videoId: String?, type: Int)

    fun shareSuc(isSuc: Boolean, videoId: String?)

    /**
     * The live room may be null; isLive says whether that user is broadcasting.
     */
    fun getLivingRoom(bean: LiveRoom?, isLive: Boolean)

}

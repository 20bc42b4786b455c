/*
 * Callbacks for the short video feed: a page of videos, results of follow, unfollow, share and
 * like actions, and a live room.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;

public interface IHomeShortVideoView extends IView {
    void getShortVideoListPageInfo(ShortVideoListPageEntity consultListPageEntity);
    /**
     * The follow, unfollow and like callbacks carry a success flag, a message and a code together,
     * so the view can tell a server refusal from success.
     */
    void addFollowStatus(boolean isSuc, String msg, Integer code);
    void updateFollowStatus(boolean isSuc, String msg, Integer code);
    void shareSuc(boolean isSuc, String code);
    void getPraiseVideoInfo(boolean isSuc, String msg, int code);
    /**
     * Delivers a LiveRoom from the live package, which ties this view to that module.
     */
    void getLivingRoom(LiveRoom room);
}

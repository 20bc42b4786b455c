/*
 * Callbacks for the user's short videos. They deliver the user's video page, the delete result as
 * a boolean, the details of one video and the liked videos. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;

public interface IMyShortVideoView extends IView {
    void faild(Throwable throwable);
    /**
     * This reuses ShortVideoListPageEntity, the page type of the short video feed.
     */
    void getUserVideoInfo(ShortVideoListPageEntity selectUserPublishVideoByUserIdEntity);
    void getDeleteByVideoIdInfo(boolean boolen);
    void getSelectByVideoIdInfo(SelectByVideoIdEntity selectByVideoIdEntity);
    void getUserPraiseVideoInfo(UserPraiseVideoEntity userPraiseVideoEntity);
}

/*
 * Presenter-to-screen callbacks for the short-video feature, each receiving one result that has
 * already been parsed. Paged results (the full list, liked videos, my uploads) arrive as entities,
 * while search returns a plain list. Liking and deleting report only a boolean outcome. No failure
 * callback is declared here, so errors are not routed through this interface.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;

import java.util.List;

public interface IShortVideoView extends IView {
    /**
     * 获取短视频列表
     */
    void getShortVideoListPageInfo(ShortVideoListPageEntity data);

    /**
     * 搜索短视频列表
     */
    void getShortVideoListPageSerchInfo(List<ShortVideoListPageSearchEntity> data);
    /**
     * 获取我点赞的视频列表
     */
    void getUserPraiseVideoQInfo(ShortVideoListPageEntity data);

    /**
     * 点赞视频
     */
    void getPraiseVideoInfo(boolean data);


    /**
     * 删除我上传的视频
     */
    void getDeleteByVideoIdInfo(boolean data);
    /**
     * 我上传的视频
     */
    void getUserVideoQInfo(UserVideoQEntity data);
    /**
     * 查询视频详情
     */
    void getSelectByVideoIdInfo(SelectByVideoIdEntity data);
}

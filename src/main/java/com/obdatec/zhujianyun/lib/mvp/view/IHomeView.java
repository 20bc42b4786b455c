/*
 * Callbacks for the home screen. They deliver an industry news page, two separate banner lists and
 * a page of short videos.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;

import java.util.ArrayList;

public interface IHomeView extends IView {

    /**
     * 首页行业资讯
     * @param consultListPageEntity
     */
    void getHomeIndustryListPageInfo (ConsultListPageEntity consultListPageEntity);

    /**
     * The A and B banners arrive through separate callbacks of the same type, so a view can fill
     * two banner slots independently.
     */
    void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerList);

    void getBZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerList);

    //首页短视频
    void getShortVideoListPageInfo(ShortVideoListPageEntity shortVideoListPageEntity);
}

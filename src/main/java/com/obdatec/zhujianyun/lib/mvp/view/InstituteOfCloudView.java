/*
 * Presenter-to-screen callbacks for the course section. It covers the category list, courses by
 * category or search, course detail and catalog, points payment, course application, college
 * course projects, favorites and home-page banners. List-shaped results arrive as ArrayList
 * instances, while the course list by category arrives as a single paged entity. Favorite toggling
 * reports an Integer. Any request can instead end in the shared failure callback.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;

import java.util.ArrayList;

/**
 * One presenter typically calls only the methods for the requests it made, so screens may leave
 * unused ones empty.
 */
public interface InstituteOfCloudView extends IView {
    /**
     * 获取课程分类列表
     */
    void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> data);
    /**
     * 通过分类id获取课程列表
     */
    void getcourseListByConditionInfo(InstituteOfCloudListEntity data);

    /**
     * 搜索课程列表
     */
    void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> data);
    /**
     * 根据课程id获取课程详细信息
     */
    void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data);


    /**
     * 根本课程id获取课程目录
     */
    void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> data);
    /**
     * 积分支付
     */
    void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> data);
    /**
     * 课程申请
     */
    void getInstituteOfCloudApplyInfo(String data);
    /**
     * 查询大学课程项目信息
     */
    void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> data);
    /**
     * 收藏取消收藏课程
     */
    void getCollegeCollectionInfo(Integer data);
    /**
     * 获取住建云首页轮播图
     */
    void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> data);

    /**
     * Single error path shared by every request in this view, so the screen cannot tell which call
     * failed from the throwable alone.
     */
    void faild(Throwable throwable);
}

/*
 * Loads cloud-college course data (categories, filtered course lists, details, catalog and
 * banners) and sends course actions such as collecting, booking and a lesson payment query. Each
 * result is passed to the attached InstituteOfCloudView. initModel must create the shared
 * BaseModel before any request is made. Every method follows the same path: return early if there
 * is no view, build the request from the view's context, subscribe on an IO thread, observe on the
 * main thread, then call the matching view method. Failure handling differs by method: some
 * forward null only when ExceptionUtils.isSuccess(e) holds, two always forward null, one forwards
 * an empty list, one calls faild, and one does nothing.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudApplyCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class InstituteOfCloudPresenter extends BasePresenter<InstituteOfCloudView> {
    /**
     * Shared by all ten request methods and null until initModel runs.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //获取课程分类信息
    public void getSelectCollegeCourseInfo() {
        // The view is needed up front because its context both builds the model request and
        // constructs the APIResponse. With no view attached, the method returns without sending
        // anything.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getSelectCollegeCourseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<SelectCollegeCourseEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // Only errors that ExceptionUtils.isSuccess classifies as success reach
                        // the view, as a null list. Any other error produces no callback from this
                        // method.
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getSelectCollegeCourseInfo(null);
                        }
                    }

                    @Override
                    public void success(ArrayList<SelectCollegeCourseEntity> selectCollegeCourseEntities) {
                        if (getIView() != null) {
                            getIView().getSelectCollegeCourseInfo(selectCollegeCourseEntities);
                        }
                    }
                });
    }

    //    获取列表
    public void getcourseListByConditionInfo(String id, String keyWord, String runId, String currPage, String pageSizes) {
        if (getIView() == null) return;
        // All five filters, including the paging values, are passed as strings exactly as given.
        // The page comes back as one InstituteOfCloudListEntity.
        baseModel.model(getIView().context()).getcourseListByConditionInfo(id, keyWord, runId, currPage, pageSizes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<InstituteOfCloudListEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // Same rule as the category request: a null entity reaches the view only
                        // when isSuccess(e) is true.
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getcourseListByConditionInfo(null);
                        }
                    }

                    @Override
                    public void success(InstituteOfCloudListEntity instituteOfCloudListEntity) {
                        if (getIView() != null) {
                            getIView().getcourseListByConditionInfo(instituteOfCloudListEntity);
                        }
                    }
                });
    }

//    获取课程筛选分类主题信心

    public void getcourseCategoryListInfo() {
        if (getIView() == null) return;
        // Fetches the topic categories used to filter courses, returned as a list.
        baseModel.model(getIView().context())
                .getcourseCategoryListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<InstituteOfCloudClassIfyEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getcourseCategoryListInfo(null);
                        }

                    }

                    @Override
                    public void success(ArrayList<InstituteOfCloudClassIfyEntity> instituteOfCloudClassIfyEntities) {
                        if (getIView() != null) {
                            getIView().getcourseCategoryListInfo(instituteOfCloudClassIfyEntities);
                        }
                    }
                });
    }
    //获取云学院课程详情信息
    public void getInstituteOfCloudDetailsInfo(String id) {
        if (getIView() == null) return;
        // Loads the details for one course id. When an error is classified as success by
        // isSuccess, the view receives null instead of details.
        baseModel.model(getIView().context())
                .getInstituteOfCloudDetailsInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<InstituteOfCloudDetailsEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getInstituteOfCloudDetailsInfo(null);
                        }
                    }

                    @Override
                    public void success(InstituteOfCloudDetailsEntity instituteOfCloudDetailsEntity) {
                        if (getIView() != null) {
                            getIView().getInstituteOfCloudDetailsInfo(instituteOfCloudDetailsEntity);
                        }

                    }
                });
    }
    //收藏课程
    public void getCollegeCollectionInfo(String id) {
        if (getIView() == null) return;
        // Sends the collection request for a course id. The Integer result goes to the view's
        // getCollegeCollectionInfo.
        baseModel.model(getIView().context())
                .getCollegeCollectionInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    // The failure body is empty, so the view gets no callback when collecting
                    // fails.
                    @Override
                    public void failure(Throwable e) {

                    }

                    @Override
                    public void success(Integer integer) {
                        if (getIView()!=null){
                            getIView().getCollegeCollectionInfo(integer);
                        }
                    }
                });
    }
    //    预约课程
    public void getInstituteOfCloudApplyInfo(InstituteOfCloudApplyCanShuEntity instituteOfCloudApplyCanShuEntity) {
        if (getIView() == null) return;
        // Books a course using the given parameter entity and receives a String back.
        baseModel.model(getIView().context())
                .getInstituteOfCloudApplyInfo(instituteOfCloudApplyCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getInstituteOfCloudApplyInfo(null);
                        }
                    }

                    @Override
                    public void success(String data) {
                        if (getIView() != null) {
                            getIView().getInstituteOfCloudApplyInfo(data);
                        }
                    }
                });
    }
    //    课时和课程信息
    public void getInstituteOfCloudKidneyBeanPayInfo(InstituteOfCloudKidneyBeanPayCanShuEntity instituteOfCloudKidneyBeanPayCanShuEntity) {
        if (getIView() == null) return;
        // Queries lesson and course information for payment, returned as a list of strings.
        baseModel.model(getIView().context())
                .getInstituteOfCloudKidneyBeanPayInfo(instituteOfCloudKidneyBeanPayCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<String>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // An error produces one of two signals: an empty list when isSuccess(e)
                        // holds, and null otherwise. The view can therefore tell the cases apart;
                        // for example, isSuccess returning false gives null.
                        if (ExceptionUtils.isSuccess(e)){
                            getIView().getInstituteOfCloudKidneyBeanPayInfo(new ArrayList<String>());
                         }else { getIView().getInstituteOfCloudKidneyBeanPayInfo(null); };

                    }

                    @Override
                    public void success(ArrayList<String> strings) {
                        if (getIView() != null) {
                            getIView().getInstituteOfCloudKidneyBeanPayInfo(strings);
                        }
                    }
                });
    }
    //    搜索
    public void getcourseListByConditionSerchInfo(String types) {
        if (getIView() == null) return;
        // Searches by types. On failure, null goes straight to the view.
        baseModel.model(getIView().context())
                .getcourseListByConditionSerchInfo(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<InstituteOfCloudListSerchEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        getIView().getcourseListByConditionSerchInfo(null);
                    }

                    @Override
                    public void success(ArrayList<InstituteOfCloudListSerchEntity> instituteOfCloudListSerchEntities) {
                       if (getIView()!=null){
                           getIView().getcourseListByConditionSerchInfo(instituteOfCloudListSerchEntities);
                       }
                    }
                });
    }
    //课程目录列表
    public void getCourseCatalogListInfo(String courseId) {
        if (getIView() == null) return;
        // Loads the catalog for one courseId. Failure delivers null and success delivers the
        // entity list.
        baseModel.model(getIView().context())
                .getCourseCatalogListInfo(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<CourseCatalogListEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        getIView().getCourseCatalogListInfo(null);
                    }

                    @Override
                    public void success(ArrayList<CourseCatalogListEntity> courseCatalogListEntities) {
                        if (getIView()!=null){
                            getIView().getCourseCatalogListInfo(courseCatalogListEntities);
                        }
                    }
                });
    }
//获取施工banner图
    public void getAZhuJianYunBnaaerInfo(String type) {
        if (getIView() == null) return;
        // Loads banner images for the given type. Unlike the course calls, failure passes the
        // throwable to the view's faild(e) rather than a null result.
        baseModel.model(getIView().context())
                .getAZhuJianYunBnaaerInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<ZhuJinyunBannerEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView()!=null){
                            getIView().faild(e);
                        }

                    }

                    @Override
                    public void success(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {
                        if (getIView()!=null){
                            getIView().getAZhuJianYunBnaaerInfo(zhuJinyunBannerEntities);
                        }
                    }
                });
    }


}

/*
 * Fetches cloud data for the attached ICloudDataView: material names, categories, paged classified
 * queries, details, the collection count, search results, a KidneyBeanPay request and banners.
 * Each public method first checks that a view is attached and builds its request from
 * BaseModel.model with the view's context. It runs the request on the RxJava io scheduler and
 * delivers the result on the Android main thread through an APIResponse subclass. initModel must
 * run before any request method, since it creates the baseModel they all share. Several failure
 * handlers call the view's normal result method with null instead of a separate error callback.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.CloudDataKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CloudDataPresenter extends BasePresenter<ICloudDataView> {
    /**
     * Shared by every request method and null until initModel runs, so a request made before that
     * throws a NullPointerException at baseModel.model once a view is attached.
     */
    private BaseModel baseModel;

    /**
     * Each call replaces the model with a fresh BaseModel; the request methods read whatever
     * instance is current when they start.
     */
    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 材质品名
     */
    public void getSelectByMaterialNormInfo() {
        // With no view there is no context for the model or for the APIResponse, so the method
        // returns without making a request.
        if (getIView() == null) return;
        // subscribeOn moves the network work to the io pool, and observeOn brings success and
        // failure back to the main thread, so the view is only called from the UI thread.
        baseModel.model(getIView().context())
                .getSelectByMaterialNormInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<SelectByMaterialNormEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {

                        // Only a throwable that ExceptionUtils.isSuccess accepts reaches the view,
                        // as a null list; any other failure gets no view callback from this
                        // handler.
                        if (ExceptionUtils.isSuccess(t)) {
                            // The view is looked up again because it can detach while the request
                            // is in flight.
                            if (getIView() != null) {
                                getIView().getSelectByMaterialNormInfo(null);
                            }
                        }
                    }

                    @Override
                    public void success(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntity) {
                        // The list is handed over as received; an empty list still reaches the
                        // view as a non-null value.
                        if (getIView() != null) {
                            getIView().getSelectByMaterialNormInfo(selectByMaterialNormEntity);
                        }
                    }
                });
    }

    /**
     * 云数据分类
     */
    public void getCloudDataClassIfyInfo() {
        // Same guard as the material query: without a view the category request is not made.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudDataClassIfyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<CloudDataClassIfyEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {

                        // As with the material names, an accepted throwable is reported as a null
                        // category list, so the view receives the same callback as on success.
                        if (ExceptionUtils.isSuccess(t)) {
                            if (getIView() != null) {
                                getIView().getCloudDataClassIfyInfo(null);
                            }
                        }
                    }

                    @Override
                    public void success(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntity) {

                        if (getIView() != null) {
                            getIView().getCloudDataClassIfyInfo(cloudDataClassIfyEntity);
                        }
                    }
                });
    }

    /**
     * @param userId 用户ID
     * @param typeId  材质品名
     * @param cursor  分页游标
     * @param queryRequestParams  条件信息[{field: value:}]
     */
    public void getcloudDataClassiFiedEnquiryInfo(String userId,String typeId,String cursor, String count,String queryRequestParams) {
        if (getIView() == null) return;
        // All five arguments pass to the model unchanged, including count beside the cursor, so
        // the caller formats the paging values and the condition string itself.
        baseModel.model(getIView().context())
                .getcloudDataClassiFiedEnquiryInfo(userId,typeId,cursor,count,queryRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<CloudDataClassiFiedEnquiryEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {

                        // An accepted throwable is reported as a null enquiry result through the
                        // same callback as success.
                        if (ExceptionUtils.isSuccess(t)) {
                            getIView().getcloudDataClassiFiedEnquiryInfo(null);
                        }
                    }

                    @Override
                    public void success(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {
                        if (getIView() != null) {
                            getIView().getcloudDataClassiFiedEnquiryInfo(cloudDataClassiFiedEnquiryEntity);
                        }
                    }
                });
    }
    /**
     * 云数据详情
     */
    public void getCloudDataDetailsInfo(String dataId) {
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudDataDetailsInfo(dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<CloudDataDetailsEntiry>(getIView().context()) {
                    // Only a successful response reaches the view for the details request.
                    @Override
                    public void success(CloudDataDetailsEntiry cloudDataDetailsInfoEntity) {
                        if (getIView() == null) return;
                        getIView().getCloudDataDetailsInfo(cloudDataDetailsInfoEntity);
                    }

                    // A failed details request gives the view no callback.
                    @Override
                    public void failure(Throwable t) {

                    }
                });
    }

    /**
     * 查询收藏数
     */
    public void getCloudDataCollectionInfo(String userId) {
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudDataCollectionInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer integer) {
                        if (getIView() == null) return;
                        getIView().getCloudDataCollectionInfo(integer);
                    }

                    // A failed count query gives the view no callback.
                    @Override
                    public void failure(Throwable t) {

                    }
                });

    }
    /**
     * 搜索
     */
    public void getcloudDataClassiFiedEnquirySerchInfo(String resourceName) {
        if (getIView() == null) return;
        // The resource name is the only search input and goes to the model unchanged.
        baseModel.model(getIView().context())
                .getcloudDataClassiFiedEnquirySerchInfo(resourceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<CloudDataClassiFiedEnquirySerchEntity>>(getIView().context()) {
                    @Override
                    public void success(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquirySerchEntity) {
                        if (getIView() == null) return;
                        getIView().getcloudDataClassiFiedEnquirySerchInfo(cloudDataClassiFiedEnquirySerchEntity);
                    }

                    // Every failure goes first to the view's general failure callback; a throwable
                    // that ExceptionUtils.isSuccess accepts then also produces a null search list.
                    @Override
                    public void failure(Throwable t) {

                        getIView().failure(t);
                        if (ExceptionUtils.isSuccess(t)) {
                            if (getIView() == null) return;
                            getIView().getcloudDataClassiFiedEnquirySerchInfo(null);
                        }
                    }
                });
    }


    /**
     * Sends the KidneyBeanPay request built from the given parameter entity and reports the
     * returned string to the view.
     */
    public void getCloudDataKidneyBeanPayInfo(CloudDataKidneyBeanPayCanShuEntity cloudDataKidneyArredPayParm) {
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudDataKidneyBeanPayInfo(cloudDataKidneyArredPayParm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {

                        // Two checks can report an empty string to the view: a throwable accepted
                        // by ExceptionUtils.isSuccess, and an ApiResultException with error code
                        // 11009. Other failures get no view callback.
                        if (ExceptionUtils.isSuccess(t)) {
                            getIView().getCloudDataKidneyBeanPayInfo("");
                        }

                        if (t instanceof ApiResultException) {
                            // getErrCode gives the numeric code the exception carries; 11009 is
                            // the only code this handler acts on.
                            int code = ((ApiResultException) t).getErrCode();
                            if (code == 11009) {
                                getIView().getCloudDataKidneyBeanPayInfo("");
                            }
                        }
                    }

                    @Override
                    public void success(String aa) {
                        // The string from a successful response is passed on as received.
                        if (getIView() != null) {
                            getIView().getCloudDataKidneyBeanPayInfo(aa);
                        }
                    }
                });
    }

    /**
     * 首页轮播图
     */
    public void getAZhuJianYunBnaaerInfo(String flag) {

        // The flag is passed unchanged to the banner request.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getAZhuJianYunBnaaerInfo(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<ZhuJinyunBannerEntity>>(getIView().context()) {
                    // Unlike most requests here, a banner failure is sent to the view's faild
                    // callback and is not turned into a null result.
                    @Override
                    public void failure(Throwable t) {
                        if (getIView() != null) {
                            getIView().faild(t);
                        }
                    }

                    @Override
                    public void success(ArrayList<ZhuJinyunBannerEntity> result) {
                        if (getIView() != null) {
                            getIView().getAZhuJianYunBnaaerInfo(result);
                        }
                    }


                });

    }
}

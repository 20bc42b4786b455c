/*
 * Loads the home screen data for an IHomeView: a paged industry news list, a paged short video
 * list and two banner groups. Each method returns at once when no view is attached. Otherwise it
 * builds its request through the BaseModel set in initModel, runs it on the io scheduler and calls
 * back on the main thread. Every success goes to the view method with the same name, and every
 * error goes to the shared failure method. The view can therefore tell errors apart only by the
 * throwable.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<IHomeView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }


    /**
     * 行业资讯列表
     * @param itemId
     * @param pageNum
     * @param pageSize
     */
    public void getHomeIndustryListPageInfo(String itemId,String pageNum,String pageSize){
        if (getIView() == null) {
            return;
        }
        // Paging values travel as strings here, while the video list takes ints.
        baseModel.model(getIView().context()).getHomeIndustryListPageInfo(itemId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ConsultListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        // Each callback checks the view again because it may have detached while
                        // the request was running.
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ConsultListPageEntity homeListPageEntity) {
                        if (getIView() != null) {
                            getIView().getHomeIndustryListPageInfo(homeListPageEntity);
                        }
                    }
                });
    }

    /**
     * 获取视频列表数据
     * @param home
     * @param page
     * @param size
     */
    public void getShortVideoListPageInfo(String home,int page,int size){
        if (getIView() == null) {
            return;
        }
        // home is passed through as the model's first argument, and page and size are passed as
        // ints.
        baseModel.model(getIView().context()).getShortVideoListPageInfo(home,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ShortVideoListPageEntity consultListPageEntity) {
                        if (getIView() != null) {
                            getIView().getShortVideoListPageInfo(consultListPageEntity);
                        }
                    }
                });
    }

    /**
     * 首页轮播图接口
     * @param type
     */
    public void getAZhuJianYunBnaaerInfo(String type){
        if (getIView() == null) {
            return;
        }
        // The banner group is chosen only by type, and the list is handed to the view as received.
        baseModel.model(getIView().context()).getAZhuJianYunBnaaerInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<ZhuJinyunBannerEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ArrayList<ZhuJinyunBannerEntity> bannerListEntity) {
                        if (getIView() != null) {
                            getIView().getAZhuJianYunBnaaerInfo(bannerListEntity);
                        }

                    }
                });
    }


    /**
     * 首页第二组轮播图接口
     * @param type
     */
    public void getBZhuJianYunBnaaerInfo(String type){
        if (getIView() == null) {
            return;
        }
        // The second group calls the same model method as the first, so the type argument alone
        // decides which banners come back. The result goes to getBZhuJianYunBnaaerInfo instead of
        // the A callback.
        baseModel.model(getIView().context()).getAZhuJianYunBnaaerInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<ZhuJinyunBannerEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ArrayList<ZhuJinyunBannerEntity> BannerListEntity) {
                        if (getIView() != null) {
                            getIView().getBZhuJianYunBnaaerInfo(BannerListEntity);
                        }
                    }
                });
    }


}

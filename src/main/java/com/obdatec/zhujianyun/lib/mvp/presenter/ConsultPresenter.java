/*
 * Loads consult data for an attached IConsultView: the top list of titles, a paged list under one
 * item, the details of one item, and a keyword search. Each public method first checks that a view
 * is attached. It then builds its request through the BaseModel created in initModel, runs it on
 * the RxJava io scheduler and delivers the result on the Android main thread. Results go to the
 * view method named after the request. The title list reports errors through faild, and the other
 * three requests use failure.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IConsultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConsultPresenter extends BasePresenter<IConsultView> {

    /**
     * Assigned only in initModel, and every request reads it, so initModel has to run before any
     * request method is called.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 视频一二级标题列表
     */
    public void getConsultIndustryItemPageInfo() {
        // Without a view there is no context to build the model from and nowhere to send the
        // result, so the request is dropped without any callback.
        if (getIView() == null) {
            return;
        }
        // This request subscribes with a plain pair of Consumers instead of APIResponse, so the
        // two lambdas below are the only success and error handling here.
        baseModel.model(getIView().context()).getConsultIndustryItemPageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConsultItemPageEntity>() {
                    @Override
                    public void accept(ConsultItemPageEntity consultItemPageEntity) throws Exception {
                        // The view is checked again because the response arrives later on the main
                        // thread, and the view may have detached by then. A null entity is ignored
                        // without any callback.
                        if (consultItemPageEntity != null && getIView() != null) {
                            getIView().getConsultIndustryItemPageInfo(consultItemPageEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getIView() != null) {
                            // Errors for this request go to faild, not to failure as in the other
                            // requests of this class.
                            getIView().faild(throwable);
                        }

                    }
                });
    }

    /**
     * 某一个资讯医下的详细资讯列表
     *
     * @param itemId
     * @param pageNum
     * @param pageSize
     */
    public void getConsultIndustryListPageInfo(String itemId, String pageNum, String pageSize) {
        if (getIView() == null) {
            return;
        }
        // Reuses the model's home industry list call. itemId selects the item, and pageNum and
        // pageSize travel as strings exactly as the caller gave them.
        baseModel.model(getIView().context()).getHomeIndustryListPageInfo(itemId, pageNum, pageSize)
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
                    public void success(ConsultListPageEntity consultListPageEntity) {
                        if (getIView() != null) {
                            getIView().getConsultIndustryListPageInfo(consultListPageEntity);
                        }
                    }
                });
    }

    /**
     * 资讯医详情
     *
     * @param consultItemId
     */
    public void getConsultDetailsInfo(String consultItemId) {
        if (getIView() == null) {
            return;
        }
        // Fetches one item by consultItemId and hands the entity to the view as received.
        baseModel.model(getIView().context()).getConsultDetailsInfo(consultItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ConsultDetailsEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ConsultDetailsEntity consultDetailsEntity) {
                        if (getIView() != null) {
                            getIView().getConsultDetailsInfo(consultDetailsEntity);
                        }
                    }
                });
    }

    /**
     * 搜索资讯
     */
    public void getConsultSerchIndustryListPageInfo(String keyword, String pageNum, String pageSize) {
        if (getIView() == null) {
            return;
        }
        // Search goes through the model's home search call with the keyword and the paging strings
        // unchanged. Its result type differs from the one the plain list uses.
        baseModel.model(getIView().context()).getHomeSerchIndustryListPageInfo(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ConsultListSerchEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(ConsultListSerchEntity consultSerchListPageEntity) {
                        if (getIView() != null) {
                            getIView().getConsultSerchIndustryListPageInfo(consultSerchListPageEntity);
                        }
                    }
                });

    }


}

/*
 * Requests a CeShiBean through BaseModel and hands it to the attached ICommentView. initModel has
 * to run before getCeShi, because getCeShi dereferences the model that initModel creates. The
 * request is subscribed on the io scheduler and observed on the Android main thread, so the view
 * callbacks run on the UI thread. A failure is reported through the view's faild callback with a
 * fixed message.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter.community;

import android.content.Context;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CeShiBean;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.community.ICommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter<ICommentView> {

    /**
     * Assigned only in initModel and null until then, so calling getCeShi first throws a
     * NullPointerException.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    public void getCeShi(Context context) {
        baseModel.model(context).getCeShi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CeShiBean>() {
                               @Override
                               public void accept(CeShiBean data) throws Exception {
                                   // Both branches pass data to the view unchanged, so the null
                                   // test does not change what the view receives.
                                   if (data != null) {
                                       // getIView() can return null, so each callback checks it
                                       // before use and the result is dropped when no view is
                                       // attached.
                                       if (getIView() != null) {
                                           getIView().getCeShi(data);
                                       }
                                   } else {
                                       if (getIView() != null) {
                                           getIView().getCeShi(data);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (getIView() != null) {
                                    // The received throwable is not passed on: the view gets a new
                                    // Exception whose message means "failed to get user info,
                                    // network error".
                                    getIView().faild(new Exception("获取用户信息，网络异常"));
                                }
                            }
                        });
    }
}

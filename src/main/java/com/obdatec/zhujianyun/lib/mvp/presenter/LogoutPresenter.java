/*
 * Runs the account-cancellation flow for ILogOutView: sending a verification code to a phone,
 * fetching the cancellation notice, listing cancellation reasons, and submitting the cancellation
 * with a reason. initModel creates the BaseModel that every call uses, and requests run on an IO
 * thread and report on the main thread. Several failure handlers inspect ApiResultException. A
 * specific server message triggers a toast, and an error code of 0 is routed to the same view
 * method as success.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import android.text.TextUtils;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CancellationEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ILogOutView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LogoutPresenter extends BasePresenter<ILogOutView> {
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //    注销获取验证码信息
    public void setPwdGetCode(String phone) {
        // Requests a cancellation verification code for the phone. The returned String goes to the
        // view's setPwdGetCode.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .setPwdGetCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView()!=null){
                            // When an ApiResultException carries exactly the compared server
                            // message, a toast is shown in addition to failure(e), not instead of
                            // it. Every error still reaches failure.
                            if (e instanceof ApiResultException) {
                                ApiResultException exception = (ApiResultException) e;
                                if (!TextUtils.isEmpty(exception.getErrMsg()) && exception.getErrMsg().equals("手机号与绑定的手机号不一致")) {
                                    ToastUtil.show("验证码获取失败!");

                                }
                            }
                            getIView().failure(e);
                        }
                    }

                    @Override
                    public void success(String s) {
                        if (getIView()!=null){
                            getIView().setPwdGetCode(s);
                        }
                    }
                });
    }
    //注销用户须知
    public void getUserAgreement(String agreementType,String appView) {
        // Fetches the cancellation notice for agreementType and appView. The body is typed as a
        // raw ArrayList and is not passed on; only completion is signalled through
        // getUserAgreement().
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getUserAgreement(agreementType,appView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView()!=null){
                            if (e instanceof ApiResultException){
                                ApiResultException exception=(ApiResultException)e;
                                // Error code 0 counts as success: getUserAgreement() is called and
                                // the check below skips failure(e). Any other code with the
                                // compared message shows a toast and still calls failure(e). For
                                // example, code 0 gives only getUserAgreement, while code 1 with
                                // some other message gives only failure.
                                if (exception.getErrCode()==0){
                                    getIView().getUserAgreement();
                                }else   if (!TextUtils.isEmpty(exception.getErrMsg())&& exception.getErrMsg().equals("验证码错误")){
                                    ToastUtil.show("验证码错误,注销失败!");

                                }
                            }
                            // Mirrors the branch above, so failure(e) fires for every throwable
                            // except an ApiResultException with code 0.
                            if (!(e instanceof ApiResultException) || ((ApiResultException) e).getErrCode()!=0){
                                getIView().failure(e);
                            }
                        }
                    }
                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView()!=null){
                            getIView().getUserAgreement();
                        }
                    }
                });
    }
//用户注销原因列表
    public void cancellation() {
        // Loads the list of cancellation reasons. On any error the view receives null, which lets
        // it tell a failure apart from a returned list.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .cancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<CancellationEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView()!=null){
                            getIView().cancellation(null);
                        }
                    }

                    @Override
                    public void success(ArrayList<CancellationEntity> cancellationEntities) { if (getIView()!=null){
                        getIView().cancellation(cancellationEntities);
                    }
                    }
                });
    }
//    提交信息
    public void getLogoutInfo(String reason ) {
        if (getIView() == null) return;
        // Submits the cancellation with the chosen reason. Completion is signalled by
        // gtLogoutInfo(), and the response body is ignored.
        baseModel.model(getIView().context())
                .getLogoutInfo(reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // Unlike getUserAgreement, error code 0 here calls gtLogoutInfo() and then
                        // still falls through to failure(e), so the view receives both callbacks
                        // in that order.
                        if (e instanceof ApiResultException){
                            ApiResultException exception=(ApiResultException)e;
                            if (exception.getErrCode()==0){
                                getIView().gtLogoutInfo();
                            }
                        }
                        if (getIView()!=null){
                            getIView().failure(e);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView()!=null){
                            getIView().gtLogoutInfo();
                        }
                    }
                });
    }
}

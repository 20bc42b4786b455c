/*
 * Loads and edits the current user's profile for IUserInfoView: fetching user info, the sign
 * request by user id, uploading a file, updating profile fields, fetching share-code data and
 * querying a health status. Each method returns early when getIView() is null, runs its BaseModel
 * request on the RxJava IO scheduler and delivers the outcome on the Android main thread. Several
 * handlers treat an ApiResultException with error code 0 as success, so the view gets the same
 * callback for a normal reply and for that exception. initModel must run before any request
 * because each one uses baseModel.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    /**
     * Created in initModel; every request method reads it.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * Fetches the profile and forwards the entity as received, null included.
     */
    public void getUserInfoInfo() {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUserInfoInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UserInfoInfoEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {

                    }

                    @Override
                    public void success(UserInfoInfoEntity userInfoInfoEntity) {
                        if (getIView() != null) {
                            getIView().getUserInfoInfo(userInfoInfoEntity);
                        }
                    }
                });
    }

    /**
     * The view's getUserSignInfo takes no argument, so the response list serves only as a success
     * signal.
     */
    public void getUserSignInfo(String userId) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUserSignInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        // Three cases: an ApiResultException with code 0 triggers the same view
                        // callback as success, one with any other code does nothing, and any other
                        // throwable shows the txt_my_fragment_text_18 string as a toast.
                        if (tr instanceof ApiResultException) {
                            if (((ApiResultException) tr).getErrCode() == 0) {
                                getIView().getUserSignInfo();
                            }
                        } else {
                            ToastUtil.show(getIView().context().getResources().getString(R.string.txt_my_fragment_text_18));
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            getIView().getUserSignInfo();
                        }
                    }
                });
    }

    /**
     * Uploads a multipart file part together with a token, a Base64 string and an object name; the
     * resulting FilePicUploadEntity goes to the view unchanged.
     */
    public void getFilePicUploadInfo(String token, String coverBase64, MultipartBody.Part fileType, String objectName) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getFilePicUploadInfo(token, coverBase64, fileType, objectName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {

                    }

                    @Override
                    public void success(FilePicUploadEntity filePicUploadEntity) {
                        if (getIView() != null) {
                            getIView().getFilePicUploadInfo(filePicUploadEntity);
                        }
                    }
                });
    }

    /**
     * Reports the profile update as a boolean; the returned string is ignored.
     */
    public void getupdateUserByIdInfo(UpdateUserInfoCanShuentity entity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getupdateUserByIdInfo(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        // Error code 0 maps to true, and any other code or any other throwable
                        // maps to false; for example, code 0 gives getupdateUserByIdInfo(true) and
                        // code 1 gives getupdateUserByIdInfo(false).
                        if (tr instanceof ApiResultException) {
                            if (((ApiResultException) tr).getErrCode() == 0) {
                                getIView().getupdateUserByIdInfo(true);
                            } else {
                                getIView().getupdateUserByIdInfo(false);
                            }
                        } else {
                            getIView().getupdateUserByIdInfo(false);
                        }
                    }

                    @Override
                    public void success(String data) {
                        if (getIView() != null) {
                            getIView().getupdateUserByIdInfo(true);
                        }
                    }
                });
    }

    /**
     * Fetches share-code data and forwards the entity as received.
     */
    public void getShareCodeCentreInfo() {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getShareCodeCentreInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShareCodeCentreEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {

                    }

                    @Override
                    public void success(ShareCodeCentreEntity shareCodeCentreEntity) {
                        if (getIView() != null) {
                            getIView().getShareCodeCentreInfo(shareCodeCentreEntity);
                        }
                    }
                });
    }

    /**
     * 查询健康状态，失败时返回 -1
     */
    public void queryHealthStatus() {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).queryHealthStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    // Every failure takes this path, whatever the exception type, and no error
                    // detail reaches the view.
                    @Override
                    public void failure(Throwable tr) {
                        if (getIView() != null) {
                            getIView().queryHealthStatus(-1);
                        }
                    }

                    @Override
                    public void success(Integer status) {
                        // The server's Integer is forwarded unchanged, so a status of 3 arrives as
                        // queryHealthStatus(3).
                        if (getIView() != null) {
                            getIView().queryHealthStatus(status);
                        }
                    }
                });
    }
}

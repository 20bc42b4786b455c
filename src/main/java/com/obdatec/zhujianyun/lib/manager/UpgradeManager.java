/*
 * Checks the server for a newer app version and, depending on the caller's flag, either shows an
 * upgrade dialog or starts the download service directly. Progress is recorded in static fields of
 * Constant (download_status, upgrade_status, download_url) that other code can read.
 * getUpgradeInfo sends the request on the IO scheduler and handles the answer on the main thread.
 * getUpgradeView builds the dialog, whose confirm button leads to startUpgradeService, which hands
 * the version record to UpgradeService through an intent extra. getUpdateState separately asks the
 * server for the review status of the installed version and stores the answer through
 * App.setCheckedStatus.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.UpgradeBeanEvent;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.service.UpgradeService;
import com.obdatec.zhujianyun.lib.utils.DeviceUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;
import com.obdatec.zhujianyun.lib.utils.StringUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Desc: 描述：升级.
 */
public class UpgradeManager {

    private static final String TAG = UpgradeManager.class.getSimpleName();

    private static UpgradeManager instance;

    public static boolean is_upgrade_app = false;

    /**
     * Lazily creates the single instance without synchronization, so two threads calling this for
     * the first time at once could each build one.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }


    /**
     * 获取服务器数据
     *
     */
    public void getUpgradeInfo(Activity activity, boolean isShowDialog) {
        // Set before the network check, so when there is no network the method returns early with
        // the status left at 2 and no callback ever runs.
        Constant.download_status = 2;
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // The installed version code goes to the server; observing on the main thread is what lets
        // the callbacks show toasts and dialogs.
        RetrofitManager.getDefault(activity).create(RetrofitApi.class)
                .getselectAppVersionInfo(DeviceUtils.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UpgradeBeanEvent>(activity) {
                    // A failed request marks the check as finished with no upgrade (-1). Only when
                    // isShowDialog is false does this, or a "no update" result, produce a toast;
                    // with true these cases stay silent.
                    @Override
                    public void failure(Throwable throwable) {
                        Lg.d(TAG, throwable.getMessage());
                        Constant.upgrade_status = false;
                        Constant.download_status = -1;
                        if (!isShowDialog) {
                            ToastUtil.show(R.string.txt_upgrade_toast_0);
                        }
                    }

                    @Override
                    public void success(UpgradeBeanEvent version) {
                        if (version == null) {
                            Constant.upgrade_status = false;
                            Constant.download_status = -1;
                            if (!isShowDialog) {
                                ToastUtil.show(R.string.txt_upgrade_toast_0);
                            }
                            return;
                        }

                        Lg.d(TAG, StringUtils.concat("版本信息数据：", version.toString()));
                        // An empty version string ends the check with no toast in either mode.
                        if (TextUtils.isEmpty(version.getVersion())) {
                            Constant.upgrade_status = false;
                            Constant.download_status = -1;
                            return;
                        }

                        // Compares numerically, e.g. installed 12 and server "12" means no update;
                        // server "13" goes on. A version string that is not a plain integer makes
                        // Integer.valueOf throw here.
                        if (MobileInfoUtils.getVersionCode(activity) == Integer.valueOf(version.getVersion())) {
                            if (!isShowDialog) {
                                ToastUtil.show(R.string.txt_upgrade_toast_0);
                            }
                            return;
                        }

                        // With the dialog, getUpgradeView repeats the comparison itself. Without
                        // it, a newer local build (14 against "13") only shows the "no update"
                        // toast, while an older one starts the download service at once.
                        if (isShowDialog) {
                            getUpgradeView(activity, version);
                        } else {
                            if (TextUtils.isEmpty(version.getVersion())) {
                                return;
                            }
                            if (MobileInfoUtils.getVersionCode(activity) > Integer.valueOf(version.getVersion())) {
                                ToastUtil.show(R.string.txt_upgrade_toast_0);
                            } else {
                                ToastUtil.show(R.string.txt_upgrade_toast_1);
                                startUpgradeService(activity, version);
                            }
                        }

                    }
                });
    }

    /**
     * 启动升级服务
     *
     * @param context
     */
    public void startUpgradeService(Context context, UpgradeBeanEvent upgradeBeanEvent) {
        // The service reads the record back under the key "activity_data_extra", so both sides
        // must use the same key. putExtra only accepts the bean if it is Serializable or
        // Parcelable.
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("activity_data_extra", upgradeBeanEvent);
        context.startService(intent);
    }

    /**
     * 停止升级服务
     */
    public void stopUpgradeService(Context context) {
        context.stopService(new Intent(context, UpgradeService.class));
    }

    /**
     * 升级弹出框
     */
    private void getUpgradeView(Context context, UpgradeBeanEvent upgradeBeanEvent) {

        // A null record is reported with the same "no update" toast used elsewhere.
        if (upgradeBeanEvent == null) {
            ToastUtil.show(R.string.txt_upgrade_toast_0);
            return;
        }

        String uri = upgradeBeanEvent.getUri();
        String version = upgradeBeanEvent.getVersion();
        String name = upgradeBeanEvent.getName();
        String content = upgradeBeanEvent.getContent();

        // This version comes from DeviceUtils rather than MobileInfoUtils. The dialog appears only
        // for a strictly newer server version, e.g. 12 < 13; an equal or older one shows nothing.
        int currentVersion = Integer.valueOf(DeviceUtils.getVersionCode());
        if (currentVersion < Integer.valueOf(version)) {
            // download_url is overwritten only by a non-empty uri; otherwise the earlier value
            // stays in Constant.
            if (!TextUtils.isEmpty(uri)) {
                Constant.download_url = uri;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            if (inflater == null) {
                return;
            }
            ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.dialog_update, null);
            if (rootView == null) {
                return;
            }

            View closeView = rootView.findViewById(R.id.iv_update_clone);
            // When getIsCoerce() returns 1, the close icon is hidden, so the dialog can only be
            // left through its buttons.
            if (upgradeBeanEvent.getIsCoerce() == 1) {
                closeView.setVisibility(View.GONE);
            }

            // The title is "V" joined with the name, e.g. name "2.1.0" gives "V2.1.0".
            BaseDialog.versionUpgradeDialog(context, rootView, R.style.dialogStyleByGeneral, false, false
                    , StringUtils.concat("V", name), content, new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            // Button 1 starts the download, button 0 marks the download status as
                            // -1, and any other value changes nothing.
                            if (which == 1) {
                                ToastUtil.show(R.string.txt_upgrade_toast_1);
                                startUpgradeService(context, upgradeBeanEvent);
                            } else if (which == 0) {
                                Constant.download_status = -1;
                            }
                        }
                    });
        }
    }

    /**
     * 审核
     *
     */
    public void getUpdateState(Context context) {
        // The request is sent only while App.isCheckPackage is set; the installed version code is
        // sent as a string.
        if (App.isCheckPackage) {
            RetrofitManager.getDefault(context).create(RetrofitApi.class)
                    .getSelectAppVersionStatus(String.valueOf(MobileInfoUtils.getVersionCode(context)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new APIResponse<Integer>(context) {
                        @Override
                        public void failure(Throwable throwable) {
                            // Only an ApiResultException carrying code 80001 clears the flag; any
                            // other failure leaves the stored status unchanged.
                            if (throwable instanceof ApiResultException) {
                                if (((ApiResultException) throwable).getErrCode() == 80001) {
                                    App.setCheckedStatus(false);
                                }
                            }

                        }

                        @Override
                        public void success(Integer intData) {
                            // A server value of 2 clears the checked status, and every other value
                            // sets it.
                            if (intData == 2) {
                                App.setCheckedStatus(false);
                            } else {
                                App.setCheckedStatus(true);
                            }
                        }
                    });
        }
    }

}

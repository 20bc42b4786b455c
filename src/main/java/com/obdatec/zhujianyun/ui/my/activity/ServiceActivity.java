/*
 * Shows a screen with an image inside a layout and a save button; tapping save captures that
 * layout through CSSaveCardHelper and reports the outcome with a toast. On Android 10 (API level
 * Q) and later the capture runs at once; on earlier versions it first asks for
 * WRITE_EXTERNAL_STORAGE through RxPermissions and only saves when it is granted. The screen uses
 * no presenter, and apart from the layout id and the title setup its lifecycle hooks are empty.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.utils.CSSaveCardHelper;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

import io.reactivex.functions.Consumer;

public class ServiceActivity extends MVPBaseActivity {


    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    //二维码
    @BindView(R.id.iv_service_ewm)
    AppCompatImageView ivServiceEwm;
    @BindView(R.id.cl_service_layout1)
    ConstraintLayout clServiceLayout1;


    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_service_text1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.transparent));
        pageTitleView.setBackViewBg(true,true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is created, so nothing in this screen can route through one.
        return null;
    }

    @Override
    public Context context() {
        // Returns null; code in this class passes the activity itself wherever a Context is
        // needed, as in savaCard.
        return null;
    }

    @Override
    public void failure(Throwable cause) {

    }

    @OnClick(R.id.bt_service_save)
    public void onViewClicked() {
        // Every save goes through the permission check first, which decides whether a prompt is
        // needed.
        checkPermissionRequestEach();
    }

    public void checkPermissionRequestEach() {
        // A new RxPermissions instance is built on each click.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // Permission logging is on only when App.isTest is set.
        rxPermissions.setLogging(App.isTest);
        // For API level Q and above no runtime request is made and the card is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savaCard();
        } else {
            // requestEach emits one Permission result per requested name, here just the storage
            // permission.
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // The name check keeps the handler to the storage permission even
                            // though it is the only one requested.
                            if (permission.name.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // Three outcomes: granted saves the card; denied with rationale,
                                // and denied without it, both show txt_service_toast2, the same
                                // toast a failed save shows.
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    savaCard();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    ToastUtil.show(getResources().getString(R.string.txt_service_toast2));
                                } else {
                                    // A permanent denial reaches this branch and gets the same
                                    // toast; nothing sends the user to system settings.
                                    ToastUtil.show(getResources().getString(R.string.txt_service_toast2));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * saveCard receives the activity, the layout to capture and 1.0f; its boolean result decides
     * between the success toast txt_service_toast1 and the failure toast txt_service_toast2.
     */
    private void savaCard(){
        CSSaveCardHelper csSaveCardHelper = new CSSaveCardHelper();
        boolean isVisibility = csSaveCardHelper.saveCard(this,clServiceLayout1,1.0f);
        if (isVisibility){
            ToastUtil.show(getResources().getString(R.string.txt_service_toast1));
        }else {
            ToastUtil.show(getResources().getString(R.string.txt_service_toast2));
        }

    }
}

/*
 * Shows the user's bean balance, with links to the bill and recharge pages. On initData it asks
 * UserInfoPresenter for the user's profile when the network is up. The presenter answers through
 * getUserInfoInfo, which writes the balance into tvKidneyBeanMyNumber. An event with id 6 arriving
 * on the main thread repeats the same request, so the figure is reloaded without reopening the
 * screen. The other IUserInfoView callbacks are left empty.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.UserInfoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;

public class KidneyBeanActivity extends MVPBaseActivity<UserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.iv_kidney_bean_fnish)
    ImageView ivKidneyBeanFnish;
    @BindView(R.id.tv_kidney_bean_bill)
    TextView tvKidneyBeanBill;
    @BindView(R.id.rl_kidney_bean_layout_title)
    RelativeLayout rlKidneyBeanLayoutTitle;
    @BindView(R.id.tv_lidney_bean_icon)
    ImageView tvLidneyBeanIcon;
    @BindView(R.id.tv_kidney_bean_my)
    TextView tvKidneyBeanMy;
    @BindView(R.id.tv_kidney_bean_my_number)
    TextView tvKidneyBeanMyNumber;
    @BindView(R.id._kidney_bean_topup)
    TextView KidneyBeanTopup;

    @Override
    public void initParams() {

    }

    @Override
    protected UserInfoPresenter providePresenter() {
        // A new presenter is created for each activity; requestInfoInfo still checks the inherited
        // presenter field for null before using it.
        return new UserInfoPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_kidney_bean;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        requestInfoInfo();
    }

    //请求个人信息
    private void requestInfoInfo() {
        // With no network the request is skipped silently, and the balance keeps whatever text the
        // layout or an earlier response gave it.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter != null) {
            presenter.getUserInfoInfo();
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void queryHealthStatus(Integer integer) {

    }

    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity info) {

    }

    @Override
    public void getupdateUserByIdInfo(boolean info) {

    }

    @Override
    public void getUserSignInfo() {

    }
    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity info) {

    }

    /**
     * The close action is bound to rl_kidney_bean_fnish, an id different from the
     * ivKidneyBeanFnish image field. The bill and recharge entries open their pages with no bundle
     * and leave this screen on the stack.
     */
    @OnClick({R.id.tv_kidney_bean_bill, R.id.rl_kidney_bean_fnish, R.id._kidney_bean_topup})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_kidney_bean_bill://账单
                startActivity(Action.getActionName(Action.OPEN_MY_BILL_PAGE), null);
                break;
            case R.id.rl_kidney_bean_fnish://关闭
                finish();
                break;
            case R.id._kidney_bean_topup://充值
                startActivity(Action.getActionName(Action.OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE), null);
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusBean result) {

        // The base handler runs first. Event id 6 then re-requests the profile, so the balance
        // text is reloaded.
        super.onEventMainThread(result);
        switch (result.getEventId()) {
            case 6:
                requestInfoInfo();
                break;
        }
    }


    @Override
    public void getUserInfoInfo(UserInfoInfoEntity info) {
        // A null response leaves the current balance text unchanged.
        if (info == null) return;
        setUpdateUserInfo(info);
    }

    ///赋值
    private void setUpdateUserInfo(UserInfoInfoEntity entity) {
        // Only positive values are shown as numbers; zero or anything negative is displayed as
        // "0". For example, 25 shows "25", while -3 shows "0".
        if (entity.getRccpBeans() > 0) {
            tvKidneyBeanMyNumber.setText(entity.getRccpBeans()+"");
        } else {
            tvKidneyBeanMyNumber.setText("0");
        }
    }

    @Override
    public void faild(Throwable info) {

    }
}

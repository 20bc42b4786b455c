/*
 * Confirms a completed payment. The order id and paid amount are read from the intent bundle and
 * the amount is shown. The button opens the order details page and then closes this screen. No
 * presenter is used.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class PaymentSuccessActivity extends MVPBaseActivity {

    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    @BindView(R.id.iv_payment_success_img1)
    AppCompatImageView ivPaymentSuccessImg1;
    @BindView(R.id.tv_payment_success_state)
    AppCompatTextView tvPaymentSuccessState;
    @BindView(R.id.tv_payment_success_money)
    AppCompatTextView tvPaymentSuccessMoney;
    @BindView(R.id.bt_my_site_examine)
    AppCompatButton btMySiteExamine;
    private String orderId;
    private String orderPrice;
    /**
     * The incoming bundle is kept so the button can pass it on to the order details page.
     */
    private Bundle bundle;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }
    /**
     * A missing intent or bundle leaves orderId and orderPrice null; initData and the button both
     * handle that case.
     */
    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");

        if (bundle == null) {
            return;
        }
        orderId = bundle.getString("bundle_value");
        orderPrice = bundle.getString("bundle_value2");
    }
    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_payment_success_text2));
        // This second call uses the colour overload to set the title text colour.
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_payment_success_text3));
        pageTitleView.setBackViewBg(true,true);

    }
    @OnClick(R.id.bt_my_site_examine)
    public void onViewClicked() {
        // Reusing the incoming bundle forwards its other extras too. A missing id is sent as an
        // empty string.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!TextUtils.isEmpty(orderId)) {
            bundle.putString("bundle_value", orderId);
        } else {
            bundle.putString("bundle_value", "");
        }
        startActivity(Action.getActionName(Action.OPEN_THE_ORDER_DETAILS_PAGE), bundle);
        // Finishing here means going back from the order details does not return to this screen.
        finish();
    }


    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
// The price string is shown exactly as received; a null or empty value shows 0.0.
if (!TextUtils.isEmpty(orderPrice)){
    tvPaymentSuccessMoney.setText("支付金额："+orderPrice+"元");
}else{
    tvPaymentSuccessMoney.setText("支付金额：0.0元");

}
    }

    @Override
    protected BasePresenter providePresenter() {
        // This screen needs no presenter.
        return null;
    }

    @Override
    public void failure(Throwable ex) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_payment_success;
    }
}

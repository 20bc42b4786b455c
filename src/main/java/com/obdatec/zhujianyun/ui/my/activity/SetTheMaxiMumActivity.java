/*
 * Lets the user enter a maximum amount and submit it from the title bar's right-hand button.
 * requestSetPayPetty checks that the trimmed input is a whole number from 10 to 10000, then
 * returns quietly if there is no network or no presenter, and otherwise passes the input text to
 * PaymentPasswordSettingPresenter.setPayPetty. Of the IPaymentPasswordSettingView callbacks only
 * setPayPetty() does anything here: it shows a confirmation toast. failure() and the other
 * callbacks are left empty.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PaymentPasswordSettingPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPaymentPasswordSettingView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class SetTheMaxiMumActivity extends MVPBaseActivity<PaymentPasswordSettingPresenter> implements IPaymentPasswordSettingView{
    private final String TAG = SetTheMaxiMumActivity.class.getSimpleName();

    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    @BindView(R.id.et_set_the_maximum_max)
    EditText etSetTheMaximumMax;

    @Override
    protected void initView() {
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        pageTitleView.setTitleName(getResources().getString(R.string.txt_set_the_maximum_text_1));
        // Turns on the title bar's right-hand button and sets its text; that button is the
        // screen's submit control.
        pageTitleView.setTitleTextAndImageRightButton(true);
        pageTitleView.setTitletextRightButton(getResources().getString(R.string.txt_set_the_maximum_text_2));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //提交点击
        pageTitleView.setOnButtonViewClickListener(new PageTitleView.OnButtonViewClickListener() {
            @Override
            public void onButtonClick() {
                requestSetPayPetty();
            }
        });
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_set_the_maximum;
    }

    @Override
    protected PaymentPasswordSettingPresenter providePresenter() {
        return new PaymentPasswordSettingPresenter();
    }

    @Override
    public Context context() {
        // Unlike ServiceActivity, this returns the activity itself as the view's context.
        return this;
    }

    @Override
    public void failure(Throwable cause) {

    }


    @Override
    public void openPayPetty() {

    }
    @Override
    public void setPayPetty() {
        // Runs when setPayPetty is reported back to the view and only shows
        // txt_set_the_maximum_Toast_3.
        ToastUtil.show(getResources().getString(R.string.txt_set_the_maximum_Toast_3));
    }

    @Override
    public void closePayPetty() {
        
    }

    @Override
    public void setPayPwd() {

    }

    @Override
    public void setPwdGetCode(String msg) {

    }

    @Override
    public void checkCaptcha() {

    }

    @Override
    public void checkOldPayPwd() {

    }

    private void requestSetPayPetty(){
        // Input is trimmed first, so " 50 " is treated as "50" both for the checks and for the
        // value sent.
        String strEtSetTheMaximumMax = etSetTheMaximumMax.getText().toString().trim();
        if (!TextUtils.isEmpty(strEtSetTheMaximumMax)){
            Integer maxPetty;
            try {
                // Integer.valueOf rejects letters, decimals such as "12.5" and values outside int
                // range such as "3000000000"; all of them get Toast_2.
                maxPetty = Integer.valueOf(strEtSetTheMaximumMax);
            } catch (NumberFormatException e) {
                ToastUtil.show(getResources().getString(R.string.txt_set_the_maximum_Toast_2));
                return;
            }
            // Both bounds are inclusive: "9" and "10001" are rejected with Toast_2, while "10" and
            // "10000" pass.
            if (maxPetty<10 || maxPetty>10000){
                ToastUtil.show(getResources().getString(R.string.txt_set_the_maximum_Toast_2));
                return;
            }

        }else {
            // Empty or whitespace-only input gets Toast_1 instead.
            ToastUtil.show(getResources().getString(R.string.txt_set_the_maximum_Toast_1));
            return;
        }

        //判读是否有网
        boolean isNetworkAvailable = JniDataUtils.isNetworkAvailable();
        // Without a network the method returns with no toast, so the user gets no feedback.
        if (!isNetworkAvailable){
            return;
        }
        //检测server是否注入
        if (presenter == null) {
            return;
        }
        // The trimmed text is sent, not the parsed number, so "0050" passes the range check as 50
        // and is sent as "0050".
        presenter.setPayPetty(strEtSetTheMaximumMax);
    }
}

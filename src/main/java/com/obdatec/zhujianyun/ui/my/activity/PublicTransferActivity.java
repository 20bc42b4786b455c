/*
 * Screen where the user records an offline bank transfer for a payment chosen on an earlier
 * screen. initParams reads the payment kind, VIP level, beans value, order id and amounts from the
 * launching intent's bundle. On the commit click, requestOfflineInsertOrderInfo checks the network
 * and the two text fields, fills an OfflineTransferCanShuEntity according to the payment kind, and
 * hands it to OfflineTransferPresenter. The presenter answers through getOfflineInsertOrderInfo,
 * where status 0 opens a success dialog, or through faild, which shows a network error toast.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.OfflineTransferCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.OfflineTransferPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IOfflineTransferView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

/**
 * 公对公转账
 */
public class PublicTransferActivity extends MVPBaseActivity<OfflineTransferPresenter> implements IOfflineTransferView {

    /**
     * The user types the remitting company's name here; its text is sent as the entity's remark,
     * not as companyName.
     */
    @BindView(R.id.ev_public_transfer_play_with_the_company)
    EditText evPublicTransferPlayWithTheCompany;
    /**
     * Holds the transaction serial the user types; it is sent as transactionFlow.
     */
    @BindView(R.id.ev_public_transfer_running_tab)
    EditText evPublicTransferRunningTab;
    private Bundle bundle;
    /**
     * Filled only by initParams. zhuanZhangState selects the branch in
     * requestOfflineInsertOrderInfo, and vipState selects the role within the VIP branch.
     */
    private String zhuanZhangState, vipState,orderId,payGoodsPrice,payMoney;
    private String companyName, liuShui;
    /**
     * Read with getLong, so it is 0 when the bundle lacks the key.
     */
    private Long beans;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_public_transfer;
    }

    @Override
    public void initParams() {
        // Returning early here or at the bundle check leaves every parameter unset.
        if (this.getIntent() == null) {
            return;
        }
        bundle = this.getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
        // bundle_value and bundle_value2 are copied only when non-empty, so an empty string leaves
        // the field null; the other keys are copied as they come.
        if (!TextUtils.isEmpty(bundle.getString("bundle_value"))) {
            zhuanZhangState = bundle.getString("bundle_value");
        }
        if (!TextUtils.isEmpty(bundle.getString("bundle_value2"))) {
            vipState = bundle.getString("bundle_value2");
        }
        beans = bundle.getLong("bundle_intValue");
        orderId = bundle.getString("bundle_value3");
        payGoodsPrice = bundle.getString("bundle_value4");
        payMoney = bundle.getString("bundle_value5");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected OfflineTransferPresenter providePresenter() {
        return new OfflineTransferPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 公对公转账回调接口
     */
    @Override
    public void getOfflineInsertOrderInfo(int status) {
        // Any status other than 0 is ignored here, with no message to the user.
        if (status == 0) {
            BaseDialog.createDialog(this,
                    R.layout.dialog_public_transfer_success,
                    R.style.dialogStyleByGeneral,
                    false,
                    true,
                    Gravity.CENTER,
                    "", "",
                    new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            // Only button index 1 acts: it finishes the activity and then calls
                            // JniDataUtils.sendPublicTransferSuccess. Other indices do nothing
                            // here.
                            if (which == 1) {
                                finish();
                                JniDataUtils.sendPublicTransferSuccess();
                            }
                        }
                    });

        }
    }


    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void faild(Throwable throwable) {
        // Every failure reported on this path is shown as the same network error, whatever the
        // throwable is.
        ToastUtil.show(getResources().getString(R.string.txt_network_error));
    }

    @Override
    public Context context() {
        return this;
    }


    /**
     * 公对公转账
     */
    private void requestOfflineInsertOrderInfo() {
        // Without a network, the request is dropped silently, before the fields are even read.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        companyName = evPublicTransferPlayWithTheCompany.getText().toString();
        liuShui = evPublicTransferRunningTab.getText().toString();
        // The company name is checked before the serial, so when both are empty only the first
        // toast shows.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show(getResources().getString(R.string.txt_public_transfer_toast_1));
            return;
        }
        if (TextUtils.isEmpty(liuShui)) {
            ToastUtil.show(getResources().getString(R.string.txt_public_transfer_toast_2));
            return;
        }
        // If there is no presenter, nothing is sent and no toast appears.
        if (null != presenter) {
            OfflineTransferCanShuEntity entity = new OfflineTransferCanShuEntity();
            // Type codes set here are: 0 for 云豆充值, with beans and payMoney; 1 for Vip充值, with
            // roleId copied from vipState; and 3 for commodity, with orderId and payGoodsPrice.
            // For example, "Vip充值" with vipState "6" gives roleId "6", type 1 and payMoney. Any
            // other kind leaves these fields unset.
            if (zhuanZhangState.equals("云豆充值")) {
                entity.setBeans(beans);
                entity.setPayMoney(payMoney);
                entity.setType(0);
            }else if (zhuanZhangState.equals("Vip充值")){
                // A vipState outside "5" to "8" sets no role, type or amount, but the entity is
                // still sent below.
                if (vipState.equals("5")){
                    entity.setRoleId("5");
                    entity.setPayMoney(payMoney);
                    entity.setType(1);
                }else if (vipState.equals("6")){
                    entity.setRoleId("6");
                    entity.setPayMoney(payMoney);
                    entity.setType(1);
                }else if (vipState.equals("7")){
                    entity.setRoleId("7");
                    entity.setPayMoney(payMoney);
                    entity.setType(1);
                }else if (vipState.equals("8")){
                    entity.setRoleId("8");
                    entity.setPayMoney(payMoney);
                    entity.setType(1);
                }
            }else if (zhuanZhangState.equals("commodity")){
                entity.setOrderId(orderId);
                entity.setPayMoney(payGoodsPrice);
                entity.setType(3);
            }
            // The bank account, bank name and company name always come from string resources,
            // never from what the user typed.
            entity.setBankAccount(getResources().getString(R.string.txt_public_transfer_text_6));
            entity.setBankName(getResources().getString(R.string.txt_public_transfer_text_5));
            entity.setCompanyName(getResources().getString(R.string.txt_public_transfer_text_4));
            entity.setRemark(companyName);
            entity.setTransactionFlow(liuShui);
            presenter.getOfflineInsertOrderInfo(entity);
        }
    }

    /**
     * PublicTransferActivity_ViewBinding forwards clicks from these three ids to this method.
     */
    @OnClick({R.id.rl_public_transfer_fnish, R.id.rl_public_transfer_copy, R.id.Tv_public_transfer_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_public_transfer_fnish:
                finish();
                break;
            case R.id.rl_public_transfer_copy:
                // Passes a fixed string resource to ViewUtils.getCopyFromText, independent of
                // anything the user entered.
                ViewUtils.getCopyFromText(this, getResources().getString(R.string.txt_public_transfer_copy_1));
                break;
            case R.id.Tv_public_transfer_commit:
                requestOfflineInsertOrderInfo();
                break;
        }
    }
}

/*
 * Each bind first picks sign, icon, colour and amount format, then sets the withdrawal label, the
 * update time and the content text. The withdrawal label shows only for type 41. Time and content
 * fall back to "..." when empty. tiXianType is one value shared by all rows and is changed only
 * through settiXianType.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.AllBillEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bill rows. The sign, icon and colour follow flag, and the amount is shown as money or as a bean
 * count depending on tiXianType.
 */
public class MyBillAdapter extends BaseQuickAdapter<AllBillEntity.ListBean, BaseViewHolder> {

    /**
     * The layout given here must hold every id that convert uses.
     */
    public MyBillAdapter(int layoutResId, List<AllBillEntity.ListBean> data) {
        super(layoutResId, data);
    }

    //0显示金额，其他显示豆数
    private int tiXianType;

    @Override
    protected void convert(BaseViewHolder helper, AllBillEntity.ListBean item) {
        //flag为0时为减，否则为加
        if (item.getFlag() == 0) {
            // Flag 0 alone takes the minus branch, with the jian_yd icon and the
            // color_recycler_item_text_1 colour.
            helper.getView(R.id.iv_bill_state).setBackgroundResource(R.mipmap.jian_yd);
            // tiXianType stays 0 until settiXianType is called, so money is the default. A price
            // of 5 reads "-5.00" after rounding half up to two places.
            if (tiXianType == 0) {
                //保留2位小数
                helper.setText(R.id.tv_bill_kidney_bean, "-" + new BigDecimal(item.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                // Bean count is appended as it is, e.g. 20 beans on a minus row reads "-20".
                helper.setText(R.id.tv_bill_kidney_bean, "-" + item.getBeansNum());
            }
            helper.setTextColor(R.id.tv_bill_kidney_bean, App.getContext().getResources().getColor(R.color.color_recycler_item_text_1));
        } else {
            // Any non-zero flag, e.g. 1 or 2, takes this plus branch with the jia_yd icon.
            helper.getView(R.id.iv_bill_state).setBackgroundResource(R.mipmap.jia_yd);
            // Same rounding as the minus branch: a price of 3.456 reads "+3.46".
            if (tiXianType == 0) {
                //保留2位小数
                helper.setText(R.id.tv_bill_kidney_bean, "+" + new BigDecimal(item.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                helper.setText(R.id.tv_bill_kidney_bean, "+" + item.getBeansNum());
            }
            // Plus rows use color_recycler_item_text_15, so the colour changes together with the
            // sign and icon.
            helper.setTextColor(R.id.tv_bill_kidney_bean, App.getContext().getResources().getColor(R.color.color_recycler_item_text_15));
        }

        //type为41时显示提现状态
        if (item.getType() == 41) {
            // The label is shown only for type 41 and hidden for every other type, so a recycled
            // row never keeps it.
            ViewUtils.setViewVisibility((TextView) helper.getView(R.id.tv_bill_withdrawal_state), true);
            //1提现中，2已到账，3提现失败
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_bill_withdrawal_state, "提现中");
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_bill_withdrawal_state, "已到账");
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_bill_withdrawal_state, "提现失败");
            } else {
                // Status values outside 1 to 3, e.g. 0, fall back to the same text as status 1.
                helper.setText(R.id.tv_bill_withdrawal_state, "提现中");
            }
        } else {
            ViewUtils.setViewVisibility((TextView) helper.getView(R.id.tv_bill_withdrawal_state), false);
        }

        //时间
        String updateTime = LongToDateUtils.longToDateSS(item.getUpdateTime());
        // Empty output from longToDateSS shows "..." rather than a blank time.
        if (!TextUtils.isEmpty(updateTime)) {
            helper.setText(R.id.tv_bill_time, updateTime);
        } else {
            helper.setText(R.id.tv_bill_time, "...");
        }

        //内容
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_bill_content, item.getGoodsName());
        } else {
            // A null or empty goods name reads "..." in the same way as the time.
            helper.setText(R.id.tv_bill_content, "...");
        }

    }

    /*******************************
     * 设置显示类型
     *******************************/
    public void settiXianType(int tiXianType) {
        // This only stores the mode; rows already on screen keep their old amount text until
        // convert runs for them again, so the list has to be rebound after a change.
        this.tiXianType = tiXianType;
    }
}

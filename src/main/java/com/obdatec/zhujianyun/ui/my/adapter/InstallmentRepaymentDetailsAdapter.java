/*
 * Binds one MyTheWindowOrderEntity.ListBean per row with the same view ids, fallbacks, status
 * badges and attribute rules as InstallmentRepaymentAdapter. Name, picture, consignee fields,
 * status, quantity and order number are filled in turn. A JSON array of attribute names then
 * drives three labels. The difference lies in when those labels are hidden: here they are hidden
 * in an else branch when the attribute string is null or empty, not before parsing.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class InstallmentRepaymentDetailsAdapter extends BaseQuickAdapter<MyTheWindowOrderEntity.ListBean, BaseViewHolder> {

    /**
     * Passes the layout id and list to BaseQuickAdapter; every id that convert looks up has to
     * exist in that layout.
     */
    public InstallmentRepaymentDetailsAdapter(int layoutResId, List<MyTheWindowOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind and recycle, and sets each view from the current item only.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyTheWindowOrderEntity.ListBean item) {

        //创窗商品名称
        if (TextUtils.isEmpty(item.getProductName())) {
            // Null or empty names show "...", so a reused holder never keeps another order's
            // title.
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_name, "...");
        } else {
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_name, item.getProductName());
        }

        //图片
        if (!TextUtils.isEmpty(item.getPic())) {
            // With a URL the shared GlideImageUtils instance loads it with ic_default as fallback;
            // without one ic_default is set at once.
            GlideImageUtils.getsInstance().loadCornersImage(item.getPic(), (ImageView) helper.getView(R.id.iv_the_window_order_picture), R.mipmap.ic_default, 6);
        } else {
            helper.setImageResource(R.id.iv_the_window_order_picture, R.mipmap.ic_default);
        }

        //昵称
        if (TextUtils.isEmpty(item.getMemberUsername())) {
            helper.setText(R.id.tv_the_window_order_the_window_consignee_nikename, "...");
        } else {
            // Prefixed text only for a real value; an empty nickname gets a bare "...".
            helper.setText(R.id.tv_the_window_order_the_window_consignee_nikename, "昵称：" + item.getMemberUsername());
        }

        //收货人姓名
        if (TextUtils.isEmpty(item.getReceiverName())) {
            helper.setText(R.id.tv_the_window_order_the_window_consignee_username, "...");
        } else {
            helper.setText(R.id.tv_the_window_order_the_window_consignee_username, "姓名：" + item.getReceiverName());
        }

        //收货人手机号
        if (TextUtils.isEmpty(item.getReceiverPhone())) {
            helper.setText(R.id.tv_the_window_order_the_window_consignee_phone, "...");
        } else {
            // Phone follows the same rule as the name and nickname: 手机号： plus the number, or
            // "...".
            helper.setText(R.id.tv_the_window_order_the_window_consignee_phone, "手机号：" + item.getReceiverPhone());
        }

        //订单状态
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_state), true);
        // The badge was just made visible so that an earlier unknown status on this holder doesn't
        // keep it hidden. Only status 1 shows operation button 2, with text read from the
        // txt_my_the_window_order_text_3 resource.
        if (item.getStatus() == 1) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), true);
            ((AppCompatTextView) helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2)).setText(App.getContext().getResources().getString(R.string.txt_my_the_window_order_text_3));
            helper.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.dfcbq_ccdd);
        } else if (item.getStatus() == 2) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), false);
            // Statuses 2, 4 and 3 share the hidden button and differ only in the badge background:
            // yfcbq_ccdd, ddygb_ddlb or ccdd_ywc.
            helper.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.yfcbq_ccdd);
        }
        else if (item.getStatus() == 4) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), false);
            helper.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.ddygb_ddlb);
        }else if (item.getStatus() == 3) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), false);
            helper.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.ccdd_ywc);
        } else {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), false);
            // Unlisted codes hide both the badge and the button.
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_state), false);
        }

        //个数
        if (item.getProductQuantity() == null) {
            // Null quantity falls back to "x0"; otherwise the value is appended, e.g. 2 reads
            // "x2".
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_number, "x0");
        } else {
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_number, "x" + item.getProductQuantity());
        }


        //订单编号
        if (TextUtils.isEmpty(item.getOrderSn())) {
            helper.setText(R.id.tv_the_window_order_the_window_ordernumber, "...");
        } else {
            // The order number label uses an ASCII colon, unlike the consignee labels.
            helper.setText(R.id.tv_the_window_order_the_window_ordernumber, "订单号:" + item.getOrderSn());
        }

        //颜色
        AppCompatTextView tv_the_window_order_chuchuang_commodity_colour = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_colour);
        //尺码
        AppCompatTextView tv_the_window_order_chuchuang_commodity_size = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_size);
        //规格
        AppCompatTextView tv_the_window_order_chuchuang_commodity_specification = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_specification);
        //非空判断
        if (!TextUtils.isEmpty(item.getProductAttrName())) {
            // For a non-empty string the labels' visibility is decided only inside this loop.
            // Index 0 is colour, 1 is size and 2 is specification; entries past index 2 are
            // ignored.
            String[] arr_product_attr_name = new Gson().fromJson(item.getProductAttrName(), String[].class);
            //循环列表
            for (int i = 0; i < arr_product_attr_name.length; i++) {
                // Every index resets all three labels, so the final state is what the last index
                // processed chose. Example ["blue","M"]: colour "blue" shows at i=0, then size "M"
                // is added at i=1, and specification stays hidden.
                if (i == 0) {
                    if (!TextUtils.isEmpty(arr_product_attr_name[0])) {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                        tv_the_window_order_chuchuang_commodity_colour.setText(arr_product_attr_name[0]);
                    } else {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                        // An empty first entry hides all three and ends the loop, so a filled
                        // second or third entry is not shown.
                        break;
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(arr_product_attr_name[1])) {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                        tv_the_window_order_chuchuang_commodity_size.setText(arr_product_attr_name[1]);
                    } else {
                        // An empty second entry hides all three, colour too, without breaking, so
                        // a filled third entry at i=2 turns all three back on.
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(arr_product_attr_name[2])) {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, true);
                        // Three filled entries, e.g. ["blue","M","wool"], leave every label
                        // visible with its own value.
                        tv_the_window_order_chuchuang_commodity_specification.setText(arr_product_attr_name[2]);
                    } else {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                    }
                }
            }
        } else {
            // A null or empty attribute string hides all three labels, so none of them keeps an
            // earlier item's attributes.
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
        }
    }

}

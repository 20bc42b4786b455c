/*
 * Binds one MyTheWindowOrderEntity.ListBean per row into the layout given to the constructor,
 * through the convert callback that BaseQuickAdapter runs each time a row is bound or rebound.
 * Empty text fields fall back to "...". A numeric status picks the state badge image and decides
 * whether the second operation button shows. The product attribute string is parsed as a JSON
 * array that fills up to three labels. The visibility of every conditional view is set again on
 * each bind, so a recycled row carries no visibility over from the item it showed before.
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

public class InstallmentRepaymentAdapter extends BaseQuickAdapter<MyTheWindowOrderEntity.ListBean, BaseViewHolder> {

    /**
     * The layout id and list go straight to BaseQuickAdapter; convert looks up views by id in that
     * layout, so it needs every id used below.
     */
    public InstallmentRepaymentAdapter(int layoutResId, List<MyTheWindowOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Fills the row in a fixed order: name, picture, nickname, receiver name, phone, status,
     * quantity, order number, then the attribute labels.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyTheWindowOrderEntity.ListBean item) {

        //创窗商品名称
        if (TextUtils.isEmpty(item.getProductName())) {
            // TextUtils.isEmpty treats null and "" alike, so both show "..." rather than leaving a
            // recycled holder's old title.
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_name, "...");
        } else {
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_name, item.getProductName());
        }

        //图片
        if (!TextUtils.isEmpty(item.getPic())) {
            // A non-empty URL is loaded through the shared GlideImageUtils instance with
            // ic_default as the fallback resource; an empty URL sets ic_default directly, so both
            // branches put an image in the view.
            GlideImageUtils.getsInstance().loadCornersImage(item.getPic(), (ImageView) helper.getView(R.id.iv_the_window_order_picture), R.mipmap.ic_default, 6);
        } else {
            helper.setImageResource(R.id.iv_the_window_order_picture, R.mipmap.ic_default);
        }

        //昵称
        if (TextUtils.isEmpty(item.getMemberUsername())) {
            helper.setText(R.id.tv_the_window_order_the_window_consignee_nikename, "...");
        } else {
            // The label prefix is added only when a value exists; a username "amy" reads 昵称：amy,
            // while an empty one reads a bare "..." with no prefix.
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
            // Same pattern as the nickname and receiver name: prefix plus value, or a bare "...".
            helper.setText(R.id.tv_the_window_order_the_window_consignee_phone, "手机号：" + item.getReceiverPhone());
        }

        //订单状态
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_state), true);
        // The badge was made visible just above so that a row hidden by the final else shows again
        // when rebound with a known status. Status 1 shows the second operation button with the
        // txt_my_the_window_order_text_3 string and the dfcbq_ccdd badge. Statuses 2, 4 and 3 hide
        // the button and differ only in badge image.
        if (item.getStatus() == 1) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), true);
            ((AppCompatTextView) helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2)).setText(App.getContext().getResources().getString(R.string.txt_my_the_window_order_text_3));
            helper.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.dfcbq_ccdd);
        } else if (item.getStatus() == 2) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2), false);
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
            // Any other code, e.g. 0 or 5, hides the badge as well as the button, so no badge
            // image from an earlier item is left showing.
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_the_window_order_state), false);
        }

        //个数
        if (item.getProductQuantity() == null) {
            // A null quantity reads "x0"; a quantity of 3 reads "x3".
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_number, "x0");
        } else {
            helper.setText(R.id.tv_the_window_order_chuchuang_commodity_number, "x" + item.getProductQuantity());
        }


        //订单编号
        if (TextUtils.isEmpty(item.getOrderSn())) {
            helper.setText(R.id.tv_the_window_order_the_window_ordernumber, "...");
        } else {
            // This label uses an ASCII colon, unlike the full-width colon in the consignee labels.
            helper.setText(R.id.tv_the_window_order_the_window_ordernumber, "订单号:" + item.getOrderSn());
        }

        //颜色
        AppCompatTextView tv_the_window_order_chuchuang_commodity_colour = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_colour);
        //尺码
        AppCompatTextView tv_the_window_order_chuchuang_commodity_size = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_size);
        //规格
        AppCompatTextView tv_the_window_order_chuchuang_commodity_specification = helper.getView(R.id.tv_the_window_order_chuchuang_commodity_specification);
        // All three attribute labels are hidden before parsing, so an empty attribute string or an
        // empty JSON array leaves none of them showing.
        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
        //非空判断
        if (!TextUtils.isEmpty(item.getProductAttrName())) {
            // A new Gson instance parses the field as a string array on each bind. Index 0 fills
            // the colour label, 1 the size label and 2 the specification label; any further
            // entries are looped over but never shown.
            String[] arr_product_attr_name = new Gson().fromJson(item.getProductAttrName(), String[].class);
            //循环列表
            for (int i = 0; i < arr_product_attr_name.length; i++) {
                // Each index sets the visibility of all three labels at once, so what shows after
                // the loop is what the last processed index decided. Example ["red","XL"]: i=0
                // shows colour "red" and hides the rest, then i=1 shows colour and size "XL" while
                // specification stays hidden.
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
                        // An empty first entry hides everything and stops the loop, so later
                        // entries are never shown even when filled.
                        break;
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(arr_product_attr_name[1])) {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                        tv_the_window_order_chuchuang_commodity_size.setText(arr_product_attr_name[1]);
                    } else {
                        // An empty second entry hides all three labels, colour included, but the
                        // loop goes on, so a non-empty third entry at i=2 makes all three visible
                        // again.
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(arr_product_attr_name[2])) {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, true);
                        // With three filled entries, e.g. ["red","XL","cotton"], all three labels
                        // end visible, one value each.
                        tv_the_window_order_chuchuang_commodity_specification.setText(arr_product_attr_name[2]);
                    } else {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size, false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification, false);
                    }
                }
            }
        }
    }

}

/*
 * Fills one order row of a list from a MyOrderEntity.ListBean: shop label, product picture,
 * product name, order number, quantity and total price, each with a placeholder when the field is
 * empty. The product attribute text is parsed as a JSON string array, and its first three entries
 * drive the colour, size and specification labels. The numeric order status then picks the status
 * icon and which of three action labels appear. The action label text comes from string resources
 * read through the application context. BaseQuickAdapter calls convert for each bound row on a
 * holder that may be reused, so each view it uses is set on every call, placeholder or hidden
 * state included.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * List adapter for order rows; the layout id and initial data list go straight to
 * BaseQuickAdapter, which inflates the rows and calls convert.
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderEntity.ListBean, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId, @Nullable List<MyOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Runs once per bind with a holder that may still show another order, so each branch below
     * writes text, image or visibility rather than relying on layout defaults.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyOrderEntity.ListBean item) {

        if(!TextUtils.isEmpty(item.getShopName())){
            // A non-empty shop name gets a fixed suffix appended; an empty or null one shows
            // "...".
            holder.setText(R.id.tv_order_chuchuang_name,item.getShopName()+"的橱窗");
        }else{
            holder.setText(R.id.tv_order_chuchuang_name,"...");
        }

        //商品图片
        if(!TextUtils.isEmpty(item.getPic())){
            // Loads the remote picture through the rounded-corner loader with ic_default; without
            // a URL the default image is set directly, so a reused holder drops the previous
            // picture.
            GlideImageUtils.getsInstance().loadCornersImage(item.getPic(),(ImageView) holder.getView(R.id.iv_order_picture), R.mipmap.ic_default,6);
        }else{
            holder.setImageResource(R.id.iv_order_picture, R.mipmap.ic_default);
        }

        if(!TextUtils.isEmpty(item.getProductName())){
            holder.setText(R.id.tv_order_chuchuang_commodity_name,item.getProductName());
        }else{
            holder.setText(R.id.tv_order_chuchuang_commodity_name,"...");
        }

        if(!TextUtils.isEmpty(item.getOrderSn())){
            holder.setText(R.id.tv_order_ordernumber,"订单号:"+item.getOrderSn());
        }else{
            holder.setText(R.id.tv_order_ordernumber,"...");
        }

        // A null quantity is shown as "x0"; otherwise the number is appended to "x", e.g. 3 gives
        // "x3".
        if(item.getProductQuantity() == null){
            holder.setText(R.id.tv_order_chuchuang_commodity_number,"x"+0);
        }else {
            holder.setText(R.id.tv_order_chuchuang_commodity_number,"x"+item.getProductQuantity());
        }

        if(!TextUtils.isEmpty(item.getTotalAmount())){
            // The amount string is parsed into a BigDecimal and printed with its own scale, so
            // "12.50" shows as "¥12.50" and "8" as "¥8"; text that is not a decimal number makes
            // the constructor throw NumberFormatException. An empty amount shows "¥0.0".
            holder.setText(R.id.tv_order_chuchuang_commodity_price,"¥"+new BigDecimal(item.getTotalAmount()));
        }else{
            holder.setText(R.id.tv_order_chuchuang_commodity_price,"¥"+0+".0");
        }

        AppCompatTextView tv_order_chuchuang_commodity_colour =  holder.getView(R.id.tv_order_chuchuang_commodity_colour);  //颜色
        AppCompatTextView tv_order_chuchuang_commodity_size =  holder.getView(R.id.tv_order_chuchuang_commodity_size);        //尺码
        AppCompatTextView tv_order_chuchuang_commodity_specification =  holder.getView(R.id.tv_order_chuchuang_commodity_specification); //规格

        //设置规格
        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,false);
        // All three attribute labels start hidden, so they stay hidden when the attribute text is
        // empty and a reused holder shows none of the previous order's labels.
        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,false);
        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
        if(!TextUtils.isEmpty(item.getProductAttrName())){
            // Gson reads the text as a JSON array of strings, for example ["Red","XL"]; text that
            // is not such an array makes fromJson throw.
            String []attrNames = new Gson().fromJson(item.getProductAttrName(),String[].class);
            // Each index widens the visible set by one label: for ["Red","XL"], index 0 shows only
            // colour with "Red", index 1 shows colour and size with "XL", and specification stays
            // hidden. Entries past index 2 match no branch and are ignored.
            for (int i = 0; i < attrNames.length; i++) {
                if(i == 0){
                    if(!TextUtils.isEmpty(attrNames[0])){
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
                        tv_order_chuchuang_commodity_colour.setText(attrNames[0]);
                    }else{
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
                        // An empty first entry hides everything and stops the loop, so no later
                        // entry can show a label.
                        break;
                    }
                }else if(i == 1){
                    if(!TextUtils.isEmpty(attrNames[1])){
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,true);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
                        tv_order_chuchuang_commodity_size.setText(attrNames[1]);
                    }
                    else {
                        // An empty second entry hides all three, including the colour shown at
                        // index 0, but the loop still goes on to index 2.
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
                    }
                } else if(i == 2){
                    // A non-empty third entry shows all three labels and sets the specification
                    // text.
                    if(!TextUtils.isEmpty(attrNames[2])){
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,true);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,true);
                        tv_order_chuchuang_commodity_specification.setText(attrNames[2]);
                    }else{
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_specification,false);
                    }
                }
            }
        }

        //订单状态   待付款-0 待发货-1 待收货-2 已收货-3 交易关闭-4 审核中-9 审核失败 -10
        AppCompatImageView iv_order_state =  holder.getView(R.id.iv_order_state);
        AppCompatTextView tv_order_chuchuang_commodity_operation_1 =  holder.getView(R.id.tv_order_chuchuang_commodity_operation_1);
        AppCompatTextView tv_order_chuchuang_commodity_operation_2 =  holder.getView(R.id.tv_order_chuchuang_commodity_operation_2);
        AppCompatTextView tv_order_chuchuang_commodity_operation_3 =  holder.getView(R.id.tv_order_chuchuang_commodity_operation_3);
        // Each known status sets the icon image, the icon's visibility and all three action
        // labels, and every label it shows also gets its text, so a reused holder keeps nothing
        // from the previous status.
        if(item.getStatus() == 0){ //待付款
            iv_order_state.setImageResource(R.mipmap.dfk_wddd);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,true);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,true);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
            ViewUtils.setViewVisibility(iv_order_state,true);
            // Pending payment shows two action labels with texts from string resources and leaves
            // the third hidden.
            tv_order_chuchuang_commodity_operation_1.setText(App.getContext().getResources().getString(R.string.txt_my_order_text_8));
            tv_order_chuchuang_commodity_operation_2.setText(App.getContext().getResources().getString(R.string.txt_my_order_text_7));
        }else if(item.getStatus() == 1){  //待发货
            iv_order_state.setImageResource(R.mipmap.dfh_wddd);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
            ViewUtils.setViewVisibility(iv_order_state,true);
            tv_order_chuchuang_commodity_operation_2.setText(App.getContext().getResources().getString(R.string.txt_my_order_text_7));
        }else if(item.getStatus() == 2){ //待收货
            iv_order_state.setImageResource(R.mipmap.dsh_wddd);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,true);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
            ViewUtils.setViewVisibility(iv_order_state,true);
            // Status 2 shows only the first action label, with a different resource text.
            tv_order_chuchuang_commodity_operation_1.setText(App.getContext().getResources().getString(R.string.txt_my_order_text_9));
        }else if(item.getStatus() == 3){  //已收货
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
            ViewUtils.setViewVisibility(iv_order_state,true);
            iv_order_state.setImageResource(R.mipmap.ysh_wddd);
        }
        else if(item.getStatus() == 4){  //交易关闭
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
            ViewUtils.setViewVisibility(iv_order_state,true);
            iv_order_state.setImageResource(R.mipmap.ddygb_ddlb);
        }else if(item.getStatus() == 9){   //审核中
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,true);
            // Statuses 9 and 10 show no action buttons; the third label instead carries a fixed
            // message for review in progress or review failed.
            tv_order_chuchuang_commodity_operation_3.setText("正在审核对公转账信息");
            ViewUtils.setViewVisibility(iv_order_state,true);
            iv_order_state.setImageResource(R.mipmap.shz_wddd);
        }else if(item.getStatus() == 10){   //审核失败
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,true);
            tv_order_chuchuang_commodity_operation_3.setText("审核失败");
            ViewUtils.setViewVisibility(iv_order_state,true);
            iv_order_state.setImageResource(R.mipmap.shsb_wddd);
        }
        else{       //无状态
            // Any status not listed above hides the icon and all three action labels.
            ViewUtils.setViewVisibility(iv_order_state,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_1,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_2,false);
            ViewUtils.setViewVisibility(tv_order_chuchuang_commodity_operation_3,false);
        }
    }

}

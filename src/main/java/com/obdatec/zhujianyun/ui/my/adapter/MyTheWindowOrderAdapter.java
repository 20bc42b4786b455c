/*
 * Binds one order row from a MyTheWindowOrderEntity.ListBean: product name and picture, buyer
 * nickname, receiver name and phone with fixed label prefixes, quantity and order number, each
 * with a placeholder when empty. The status picks a background image for the state view and
 * whether the single action label shows. The attribute JSON array sets up to three attribute
 * labels. convert runs for each bound row on a holder that may be reused.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * List adapter whose layout id and initial rows go straight to BaseQuickAdapter, which inflates
 * each row and calls convert.
 */
public class MyTheWindowOrderAdapter extends BaseQuickAdapter<MyTheWindowOrderEntity.ListBean, BaseViewHolder> {
    public MyTheWindowOrderAdapter(int layoutResId, @Nullable List<MyTheWindowOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyTheWindowOrderEntity.ListBean item) {

        //商品名称
        if(!TextUtils.isEmpty(item.getProductName())){
            holder.setText(R.id.tv_the_window_order_chuchuang_commodity_name,item.getProductName());
        }else{
            holder.setText(R.id.tv_the_window_order_chuchuang_commodity_name,"...");
        }

        //商品图片
        if(!TextUtils.isEmpty(item.getPic())){
            // Rounded-corner load with ic_default; when there is no URL, ic_default is set
            // directly so a reused holder drops the old picture.
            GlideImageUtils.getsInstance().loadCornersImage(item.getPic(),(ImageView) holder.getView(R.id.iv_the_window_order_picture), R.mipmap.ic_default,6);
        }else{
            holder.setImageResource(R.id.iv_the_window_order_picture, R.mipmap.ic_default);
        }

        if(!TextUtils.isEmpty(item.getMemberUsername())){
            // Each buyer field is prefixed with its label only when present; an empty one shows a
            // bare "..." without the label.
            holder.setText(R.id.tv_the_window_order_the_window_consignee_nikename,"昵称："+item.getMemberUsername());
        }else{
            holder.setText(R.id.tv_the_window_order_the_window_consignee_nikename,"...");
        }


        if(!TextUtils.isEmpty(item.getReceiverName())){
            holder.setText(R.id.tv_the_window_order_the_window_consignee_username,"姓名："+item.getReceiverName());
        }else{
            holder.setText(R.id.tv_the_window_order_the_window_consignee_username,"...");
        }


        if(!TextUtils.isEmpty(item.getReceiverPhone())){
            holder.setText(R.id.tv_the_window_order_the_window_consignee_phone,"手机号："+item.getReceiverPhone());
        }else{
            holder.setText(R.id.tv_the_window_order_the_window_consignee_phone,"...");
        }



        //订单状态
        if(item.getStatus() == 1){ //待处理
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2),true);
            // The same action view is fetched again as a text view so its text can be set from a
            // string resource.
            AppCompatTextView tv_my_wallet_withdrawal =  holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2);
            tv_my_wallet_withdrawal.setText(App.getContext().getResources().getString(R.string.txt_my_the_window_order_text_3));
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_state),true);
            // The state is drawn as the view's background resource rather than as an image source.
            holder.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.ccdd_dfc);
        }else if(item.getStatus() == 2){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_state),true);
            holder.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.yfcbq_ccdd);
        }else if(item.getStatus() == 4){  //交易关闭
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_state),true);
            holder.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.ddygb_ddlb);
        }else if(item.getStatus() == 3){   //已完成
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_state),true);
            holder.getView(R.id.tv_the_window_order_state).setBackgroundResource(R.mipmap.ccdd_ywc);
        }else{    //无状态
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_chuchuang_commodity_operation_2),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_the_window_order_state),false);
        }

        // A null quantity shows "x0"; otherwise e.g. 2 shows "x2".
        if(item.getProductQuantity() == null){
            holder.setText(R.id.tv_the_window_order_chuchuang_commodity_number,"x"+0);
        }else {
            holder.setText(R.id.tv_the_window_order_chuchuang_commodity_number,"x"+item.getProductQuantity());
        }

        // The order number gets a label prefix; an empty one shows "..." alone.
        if(!TextUtils.isEmpty(item.getOrderSn())){
            holder.setText(R.id.tv_the_window_order_the_window_ordernumber,"订单号:"+item.getOrderSn());
        }else{
            holder.setText(R.id.tv_the_window_order_the_window_ordernumber,"...");
        }

        AppCompatTextView tv_the_window_order_chuchuang_commodity_colour =  holder.getView(R.id.tv_the_window_order_chuchuang_commodity_colour);  //颜色
        AppCompatTextView tv_the_window_order_chuchuang_commodity_size =  holder.getView(R.id.tv_the_window_order_chuchuang_commodity_size);        //尺码
        AppCompatTextView tv_the_window_order_chuchuang_commodity_specification =  holder.getView(R.id.tv_the_window_order_chuchuang_commodity_specification); //规格

        //设置规格
        if(!TextUtils.isEmpty(item.getProductAttrName())){
            // Parses a JSON string array such as ["Red","XL","Std"]; text that is not such an
            // array makes fromJson throw.
            String []attrNames = new Gson().fromJson(item.getProductAttrName(),String[].class);
            // The loop never breaks, so each index overrides the visibility set by the one before.
            // For ["Red","XL","Std"] the end state shows all three labels with those texts. An
            // empty entry at index 1 hides all three until a non-empty index 2 shows them again.
            // Entries past index 2 are ignored.
            for (int i = 0; i < attrNames.length; i++) {
                if(i == 0){
                    if(!TextUtils.isEmpty(attrNames[0])){
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
                        tv_the_window_order_chuchuang_commodity_colour.setText(attrNames[0]);
                    }else{
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
                    }
                }else if(i == 1){
                    if(!TextUtils.isEmpty(attrNames[1])){
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
                        tv_the_window_order_chuchuang_commodity_size.setText(attrNames[1]);
                    }
                    else {
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
                    }
                } else if(i == 2){
                    if(!TextUtils.isEmpty(attrNames[2])){
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,true);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,true);
                        tv_the_window_order_chuchuang_commodity_specification.setText(attrNames[2]);
                    }else{
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,false);
                        ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
                    }
                }
            }
        }else{
            // No attribute text hides all three labels.
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_colour,false);
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_size,false);
            ViewUtils.setViewVisibility(tv_the_window_order_chuchuang_commodity_specification,false);
        }

    }

}

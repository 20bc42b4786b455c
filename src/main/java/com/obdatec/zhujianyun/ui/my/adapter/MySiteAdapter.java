/*
 * Binds one saved address row: receiver name, a phone number masked in the middle when it has 11
 * characters, a default badge shown only when flag is 1, and the four address parts joined into
 * one line.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.utils.StringUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

import java.util.List;

public class MySiteAdapter extends BaseQuickAdapter<QueryTAddressEntity, BaseViewHolder> {
    public MySiteAdapter(int layoutResId, @Nullable List<QueryTAddressEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, QueryTAddressEntity item) {

        //名字
        if(!TextUtils.isEmpty(item.getReceiptName())){
            // An empty name leaves the text untouched.
            holder.setText(R.id.tv_my_site_name,item.getReceiptName());
        }

        //手机号码
        if(!TextUtils.isEmpty(item.getPhone())){
            if(item.getPhone().length() == 11){
                // Keeps the first three and last four characters, e.g. "13812345678" becomes
                // "138****5678"; a phone of any other length is shown unmasked.
                holder.setText(R.id.tv_my_site_phone, StringUtils.concat(item.getPhone().substring(0,3),"****",item.getPhone().substring(7,11)));
            }else{
                holder.setText(R.id.tv_my_site_phone,item.getPhone());
            }
        }else{
            holder.setText(R.id.tv_my_site_phone,"...");
        }

        //是否设置为默认地址
        if(item.getFlag() == 0){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_site_default),false);
        }else if(item.getFlag() == 1){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_site_default),true);

        }else{
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_site_default),false);

        }

        //地址信息
        if(!TextUtils.isEmpty(item.getProvinceName()) && !TextUtils.isEmpty(item.getCityName()) && !TextUtils.isEmpty(item.getCountryName()) && !TextUtils.isEmpty(item.getAddress())){
            // Shown only when all four parts are non-empty, concatenated without separators;
            // otherwise the text is left untouched.
            holder.setText(R.id.tv_my_site_message,item.getProvinceName()+item.getCityName()+item.getCountryName()+item.getAddress());
        }

    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders by view type, so returning the position means a holder is
        // only reused for that same position. Branches that leave a field untouched, such as name
        // and address, therefore cannot show another position's text.
        return position;
    }
}

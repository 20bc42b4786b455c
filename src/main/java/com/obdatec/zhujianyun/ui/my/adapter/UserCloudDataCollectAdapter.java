/*
 * Binds one collected material row: title, cover image, creation time formatted by
 * LongToDateUtils, and one of four category tags. The tag is chosen by comparing the category id
 * with four string resources in order, and the first match is shown. All tags are hidden before
 * the match, so a row with no category or an unknown id shows none.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectMaterialEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

/**
 * List adapter that hands its layout id and initial rows to BaseQuickAdapter, which calls convert
 * for each bound row.
 */
public class UserCloudDataCollectAdapter extends BaseQuickAdapter<MySelectUserCollectMaterialEntity, BaseViewHolder> {
    public UserCloudDataCollectAdapter(int layoutResId, @Nullable List<MySelectUserCollectMaterialEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MySelectUserCollectMaterialEntity item) {

        //标题
        if(!TextUtils.isEmpty(item.getName())){
            // An empty title writes an empty string rather than leaving a reused holder's old
            // title.
            holder.setText(R.id.tv_my_clouddata_content,item.getName());
        }else{
            holder.setText(R.id.tv_my_clouddata_content,"");
        }

        //图片
        if(!TextUtils.isEmpty(item.getCoverImage())){
            // Loads the cover with no placeholder; without a URL the drawable is cleared so the
            // previous row's cover does not remain.
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(),(ImageView) holder.getView(R.id.iv_my_clouddata_picture));
        }else{
            ((ImageView) holder.getView(R.id.iv_my_clouddata_picture)).setImageDrawable(null);
        }

        // The time is cleared when the converted time comes back empty.
        String datetime = LongToDateUtils.longToDateS(item.getCreateTime());
        if(!TextUtils.isEmpty(datetime)){
            holder.setText(R.id.tv_my_clouddata_examine_time,datetime);
        }else{
            holder.setText(R.id.tv_my_clouddata_examine_time,"");
        }

        //复用的条目先隐藏所有分类标签
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao),false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan),false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji),false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other),false);

        // Without a category the method returns with every tag hidden by the reset above.
        if(item.getMaterialCategoryDto() == null){
            return;
        }

        // The resource strings are read through the application context on each comparison, and
        // ids are matched by exact String equality.
        if(item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_1))){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao),true);
        }else if(item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_2))){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan),true);
        }else if(item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_3))){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji),true);
        }else if(item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_4))){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other),true);
        }else{
            // An unmatched id hides all four tags again, the same state the reset above already
            // left.
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji),false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other),false);
        }

    }

}

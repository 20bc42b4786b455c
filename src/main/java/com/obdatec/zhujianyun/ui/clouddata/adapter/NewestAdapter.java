/*
 * Binds each MaterialsBean to one row: the name, a cover image loaded through the shared
 * GlideImageUtils instance, the creation time formatted as a date string, and at most one of four
 * category badges. BaseQuickAdapter calls convert for each row it binds, and the adapter keeps
 * nothing but the data list it was given. The category id is compared with four string resources
 * in turn, and the first match decides which badge, if any, is shown.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class NewestAdapter extends BaseQuickAdapter<SelectByMaterialNormEntity.MaterialsBean, BaseViewHolder> {
    public NewestAdapter(int layoutResId, List<SelectByMaterialNormEntity.MaterialsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectByMaterialNormEntity.MaterialsBean item) {
        // A null or empty name, cover or time clears what a reused row showed.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_clouddata_content, item.getName());
        } else {
            helper.setText(R.id.tv_clouddata_content, "");
        }
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // iv_clouddata_picture must be an ImageView in the row layout for this cast to
            // succeed.
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), ((ImageView) helper.getView(R.id.iv_clouddata_picture)));
        } else {
            ((ImageView) helper.getView(R.id.iv_clouddata_picture)).setImageDrawable(null);
        }
        // The date text from LongToDateUtils goes into the tv_clouddata_examine_number view.
        String longToDateS = LongToDateUtils.longToDateS(item.getCreateTime());
        if (!TextUtils.isEmpty(longToDateS)) {
            helper.setText(R.id.tv_clouddata_examine_number, longToDateS);
        } else {
            helper.setText(R.id.tv_clouddata_examine_number, "");
        }
        // All four badges start hidden; with no category DTO the method ends here and they stay hidden.
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_shengbiao), false);
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_guifan), false);
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_tuji), false);
        ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_other), false);
        // The reset must come before this early return, so that a reused row without a category
        // shows no old badge.
        if (item.getMaterialCategoryDto() == null)return;
        // The resource strings are looked up through the App context on each bind. getId() must be
        // non-null, because equals is called on it. For example, an id equal to state_1's text
        // makes only tv_clouddata_shengbiao visible.
        if (item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_1))){
            //盛标
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_shengbiao), true);
        }else if (item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_2))){
            //规范
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_guifan), true);
        }else if (item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_3))){
            //图集
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_tuji), true);
        }else if (item.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_4))){
            //其他
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_other), true);
        }else {
            // All four badges stay hidden when the id matches none of the four resources.
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_shengbiao), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_guifan), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_tuji),false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_other),false);
        }
    }
}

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

/**
 * Binds MaterialsBean rows, the same way as DownLoadAdapter: the name, the cover image, the create
 * time and one category badge.
 */
public class NewestAdapter extends BaseQuickAdapter<SelectByMaterialNormEntity.MaterialsBean, BaseViewHolder> {
    public NewestAdapter(int layoutResId, List<SelectByMaterialNormEntity.MaterialsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectByMaterialNormEntity.MaterialsBean item) {
        // A null or empty name skips setText for this row.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_clouddata_content, item.getName());
        }
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), ((ImageView) helper.getView(R.id.iv_clouddata_picture)));
        }
        // setText runs only when the formatted create time is non-empty.
        String longToDateS = LongToDateUtils.longToDateS(item.getCreateTime());
        if (!TextUtils.isEmpty(longToDateS)) {
            helper.setText(R.id.tv_clouddata_examine_number, longToDateS);
        }
        // With no category DTO the method ends here, so the badge views are not touched.
        if (item.getMaterialCategoryDto() == null)return;
        // The id is compared with four string resources in order and the first match wins. getId()
        // must be non-null or equals throws.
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
            // All four badges are hidden only when the id matches none of the four resources.
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_shengbiao), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_guifan), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_tuji),false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_other),false);
        }
    }
}

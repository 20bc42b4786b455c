/*
 * Binds each ContentBean of a classified query to one row: its name as plain text, a cover image
 * loaded through the shared GlideImageUtils instance, its creation time formatted as a date
 * string, and at most one of four category badges. BaseQuickAdapter calls convert for each row it
 * binds, and the rows keep no state between calls. The badge is chosen by comparing the item's
 * category id with four string resources in order, so the first match wins.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class CorrelaTionAdapter extends BaseQuickAdapter<CloudDataClassiFiedEnquiryEntity.ContentBean, BaseViewHolder> {

    public CorrelaTionAdapter(int layoutResId, List<CloudDataClassiFiedEnquiryEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDataClassiFiedEnquiryEntity.ContentBean item) {
        // A null or empty name, cover or time clears what a reused row showed.
        if (!TextUtils.isEmpty(item.getName())) {
            // The name is shown unchanged, with no search-term highlighting.
            helper.setText(R.id.tv_clouddata_content, item.getName());
        } else {
            helper.setText(R.id.tv_clouddata_content, "");
        }

        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // The cast assumes the row layout's iv_clouddata_picture view is an ImageView.
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), ((ImageView) helper.getView(R.id.iv_clouddata_picture)));
        } else {
            ((ImageView) helper.getView(R.id.iv_clouddata_picture)).setImageDrawable(null);
        }
        // createTime is formatted by LongToDateUtils, and the result is shown in the
        // tv_clouddata_examine_number view.
        String longToDateS = LongToDateUtils.longToDateS(item.getCreateTime());
        if (!TextUtils.isEmpty(longToDateS)) {
            helper.setText(R.id.tv_clouddata_examine_number, longToDateS);
        } else {
            helper.setText(R.id.tv_clouddata_examine_number, "");
        }
       // All four badges are hidden first; with no category DTO the method ends here and none is shown.
       ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_shengbiao), false);
       ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_guifan), false);
       ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_tuji),false);
       ViewUtils.setViewVisibility(helper.getView(R.id.tv_clouddata_other),false);
       // The four hide calls must stay above this return, or a recycled row would keep the badge
       // of its previous item.
       if (item.getMaterialCategoryDto() == null)return;
       // The four ids are string resources read through the App context on each bind. getId() must
       // be non-null, since equals is called on it. For example, an id matching state_3 makes only
       // tv_clouddata_tuji visible.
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

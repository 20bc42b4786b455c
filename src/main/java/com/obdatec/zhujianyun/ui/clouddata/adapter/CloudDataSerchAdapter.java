/*
 * Binds each search-result entity to one row: its name with the current search term passed through
 * FindUtils.findSearch, a cover image loaded through the shared GlideImageUtils instance, its
 * creation time formatted as a date string, and at most one of four category badges. The owner
 * sets the term with setSerchValue, and convert reads it each time BaseQuickAdapter binds a row.
 * The badge is chosen by comparing the item's category id with four string resources in order, so
 * the first match wins.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.utils.FindUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class CloudDataSerchAdapter extends BaseQuickAdapter<CloudDataClassiFiedEnquirySerchEntity, BaseViewHolder> {

    /**
     * Term handed to findSearch along with each name. It stays null until setSerchValue is called,
     * and findSearch then receives null.
     */
    private String serchValue;

    public CloudDataSerchAdapter(int layoutResId, List<CloudDataClassiFiedEnquirySerchEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the term. Rows already on screen keep their old text until they are bound again,
     * for example after the adapter is notified of a change.
     */
    public void setSerchValue(String serchValue){
        this.serchValue = serchValue;
    }
    @Override
    protected void convert(BaseViewHolder helper, CloudDataClassiFiedEnquirySerchEntity item) {
        // A null or empty name, cover or time clears what a reused row showed.
        if (!TextUtils.isEmpty(item.getName())) {
            // The color is read from the row's own resources. findSearch builds the shown text
            // from that color, the name and the current term.
            helper.setText(R.id.tv_clouddata_content, FindUtils.findSearch(helper.itemView.getResources().getColor(R.color.color_serch_text_4),item.getName(),serchValue));
        } else {
            helper.setText(R.id.tv_clouddata_content, "");
        }

        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // The cast assumes the row layout's iv_clouddata_picture view is an ImageView.
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), ((ImageView) helper.getView(R.id.iv_clouddata_picture)));
        } else {
            ((ImageView) helper.getView(R.id.iv_clouddata_picture)).setImageDrawable(null);
        }
        // The creation time is formatted by LongToDateUtils and shown in the
        // tv_clouddata_examine_number view.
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
       // The reset above must stay before this return, or a recycled row would keep the badge of
       // the item it showed before.
       if (item.getMaterialCategoryDto() == null)return;
       // Each check reads a string resource through the App context on every bind, and getId()
       // must be non-null because equals is called on it. For example, an id equal to the text of
       // state_2 shows only tv_clouddata_guifan.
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

/*
 * Binds cloud-data content items for the select-list screen. Each row gets the item's name, a
 * cover image through GlideImageUtils, and a creation date from LongToDateUtils. It fills the same
 * view ids as CloudDataClassIfyAdapter, so a row layout written for one fits the other.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

/**
 * 云资料列表 Adapter
 */
public class CloudDataSelectListAdapter extends BaseQuickAdapter<CloudDataClassiFiedEnquiryEntity.ContentBean, BaseViewHolder> {

    /**
     * The caller's row layout must contain tv_clouddata_ify_content, tv_clouddata_ify_time and
     * iv_clouddata_ify_picture; the last must be an ImageView, given the cast in convert.
     */
    public CloudDataSelectListAdapter(int layoutResId, List<CloudDataClassiFiedEnquiryEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Unset fields are cleared, so a reused row does not keep its previous name, cover or time.
     */
    @Override
    protected void convert(BaseViewHolder helper, CloudDataClassiFiedEnquiryEntity.ContentBean item) {


        // TextUtils.isEmpty treats both null and "" as empty, so a missing name and a blank name
        // both leave the text empty.
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_clouddata_ify_content, item.getName());
        } else {
            helper.setText(R.id.tv_clouddata_ify_content, "");
        }

        if (!TextUtils.isEmpty(item.getCoverImage())){
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), (ImageView) helper.getView(R.id.iv_clouddata_ify_picture));
        } else {
            ((ImageView) helper.getView(R.id.iv_clouddata_ify_picture)).setImageDrawable(null);
        }

        // Date text from createTime plus the txt_cloudData_classify_text_6 suffix. An empty result
        // clears the view.
        String longToDateS = LongToDateUtils.longToDateS(item.getCreateTime());
        if (!TextUtils.isEmpty(longToDateS)) {
            // The suffix is read from the row's resources each time a row is bound, so it follows
            // the current locale.
            helper.setText(R.id.tv_clouddata_ify_time,  longToDateS+ helper.itemView.getResources().getString(R.string.txt_cloudData_classify_text_6));
        } else {
            helper.setText(R.id.tv_clouddata_ify_time, "");
        }
    }
}

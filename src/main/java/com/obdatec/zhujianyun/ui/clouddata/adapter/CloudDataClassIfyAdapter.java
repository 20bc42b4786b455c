/*
 * Binds cloud-data content items to rows of a BaseQuickAdapter list. Each row shows the item's
 * name, a cover image loaded through GlideImageUtils, and a creation date formatted by
 * LongToDateUtils with a string resource appended. The caller supplies the row layout, which must
 * contain the three view ids used in convert.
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
 * 云资料 Adapter
 */
public class CloudDataClassIfyAdapter extends BaseQuickAdapter<CloudDataClassiFiedEnquiryEntity.ContentBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout inflated for each item, and data is passed to BaseQuickAdapter
     * as the backing list.
     */
    public CloudDataClassIfyAdapter(int layoutResId, List<CloudDataClassiFiedEnquiryEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each field is set only when non-empty; otherwise it is cleared so a reused row does not
     * show the text or image of its previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CloudDataClassiFiedEnquiryEntity.ContentBean item) {

        // 内容
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_clouddata_ify_content, item.getName());
        } else {
            helper.setText(R.id.tv_clouddata_ify_content, "");
        }
        // 图片
        if (!TextUtils.isEmpty(item.getCoverImage())){
            // The cover view is cast to ImageView, so the layout must use an ImageView for
            // iv_clouddata_ify_picture.
            GlideImageUtils.getsInstance().loadImage(item.getCoverImage(), (ImageView) helper.getView(R.id.iv_clouddata_ify_picture));
        } else {
            ((ImageView) helper.getView(R.id.iv_clouddata_ify_picture)).setImageDrawable(null);
        }
        // 时间
        String longToDateS = LongToDateUtils.longToDateS(item.getCreateTime());
        // createTime is formatted by LongToDateUtils first, and only a non-empty result gets the
        // txt_cloudData_classify_text_6 suffix. For example, a formatted date D is shown as D
        // followed by that resource's text.
        if (!TextUtils.isEmpty(longToDateS)) {
            helper.setText(R.id.tv_clouddata_ify_time,  longToDateS+ helper.itemView.getResources().getString(R.string.txt_cloudData_classify_text_6));
        } else {
            helper.setText(R.id.tv_clouddata_ify_time, "");
        }

    }
}

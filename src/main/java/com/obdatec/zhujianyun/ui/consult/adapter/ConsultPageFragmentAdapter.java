/*
 * Fills each row of the news list from one content item: a rounded picture, the title, the source
 * and the formatted release time. Each view is set in both the present and the missing case,
 * because a holder reused from another row would otherwise keep that row's picture visibility or
 * text.
 */
package com.obdatec.zhujianyun.ui.consult.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class ConsultPageFragmentAdapter extends BaseQuickAdapter<ConsultListPageEntity.ContentBean, BaseViewHolder> {
    private String serchValue;

    public ConsultPageFragmentAdapter(int layoutResId, @Nullable List<ConsultListPageEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultListPageEntity.ContentBean consultList) {

        // The picture view is hidden when the item has no image URL and shown again when a later
        // item has one.
        if (!TextUtils.isEmpty(consultList.getImage())) {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_home_item_img_picture), true);
            // The corner value 8 is passed straight to GlideImageUtils.
            GlideImageUtils.getsInstance().loadCornersImage(consultList.getImage(), (ImageView) holder.getView(R.id.iv_home_item_img_picture), 8);
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_home_item_img_picture), false);
        }
        if (!TextUtils.isEmpty(consultList.getTitle())) {
            holder.setText(R.id.tv_home_item_img_content, consultList.getTitle());
        } else {
            // Setting an empty string instead of skipping clears the title left by the row this
            // holder showed before.
            holder.setText(R.id.tv_home_item_img_content, "");
        }
        if (!TextUtils.isEmpty(consultList.getSource())) {
            holder.setText(R.id.tv_home_item_img_website, consultList.getSource());
        } else {
            // Empty source clears the website line for the same reuse reason.
            holder.setText(R.id.tv_home_item_img_website, "");
        }
        // Release time is converted to text first, and an empty result clears the time view.
        String dateTime = LongToDateUtils.longToDateS(consultList.getReleaseTime());
        if (!TextUtils.isEmpty(dateTime)) {
            holder.setText(R.id.tv_home_item_img_time, dateTime);
        } else {
            holder.setText(R.id.tv_home_item_img_time, "");
        }

    }
}

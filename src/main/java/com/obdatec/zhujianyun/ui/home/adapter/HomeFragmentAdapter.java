/*
 * Binds each ConsultListPageEntity.ContentBean to one row of a BaseQuickAdapter list, showing an
 * optional rounded picture, a title, a source and a formatted release time. The adapter reuses row
 * holders, so every field is written on each bind. Missing data hides or clears a view rather than
 * skipping it, so a reused row never shows the previous item's content.
 */
package com.obdatec.zhujianyun.ui.home.adapter;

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

public class HomeFragmentAdapter extends BaseQuickAdapter<ConsultListPageEntity.ContentBean, BaseViewHolder> {

    /**
     * The layout id is inflated for every row, and data may be null.
     */
    public HomeFragmentAdapter(int layoutResId, @Nullable List<ConsultListPageEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultListPageEntity.ContentBean item) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        // The picture view is shown only for a non-empty image URL; the 8 is the corner value
        // passed to the rounded loader.
        if (!TextUtils.isEmpty(item.getImage())) {
            ViewUtils.setViewVisibility(helper.getView(R.id.iv_home_item_img_picture), true);
            GlideImageUtils.getsInstance().loadCornersImage(item.getImage(), (ImageView) helper.getView(R.id.iv_home_item_img_picture), 8);
        } else {
            ViewUtils.setViewVisibility(helper.getView(R.id.iv_home_item_img_picture), false);
        }

        // Title, source and time are set only when non-empty; otherwise the view's text is
        // cleared.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_home_item_img_content, item.getTitle());
        } else {
            helper.setText(R.id.tv_home_item_img_content, "");
        }

        if (!TextUtils.isEmpty(item.getSource())) {
            helper.setText(R.id.tv_home_item_img_website, item.getSource());
        } else {
            helper.setText(R.id.tv_home_item_img_website, "");
        }

        // The release time is a long converted to text by LongToDateUtils, and an empty result
        // clears the time view.
        String itemTime = LongToDateUtils.longToDateS(item.getReleaseTime());

        if (!TextUtils.isEmpty(itemTime)) {
            helper.setText(R.id.tv_home_item_img_time, itemTime);
        } else {
            helper.setText(R.id.tv_home_item_img_time, "");
        }
    }
}

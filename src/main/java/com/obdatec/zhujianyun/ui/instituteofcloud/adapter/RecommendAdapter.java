/*
 * Binds recommended course entries into list rows, filling a title, a fixed apply label, a price
 * or free indicator chosen by isPay, and a cover image with rounded corners. Unlike the search
 * adapter, it sets the title as plain text with no search term. It keeps no state of its own
 * beyond the list held by BaseQuickAdapter, so each row depends only on its own item.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<SelectCollegeCourseEntity.CourseListBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout that convert fills; a null list gives an empty adapter.
     */
    public RecommendAdapter(int layoutResId, @Nullable List<SelectCollegeCourseEntity.CourseListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every view is set or cleared on each call so that recycled rows never carry another course's
     * values.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectCollegeCourseEntity.CourseListBean item) {

        // An empty title clears the text view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_content, item.getTitle());
        } else {
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_content, "");
        }


        // The apply label comes from a string resource and does not depend on the item.
        baseViewHolder.setText(R.id.tv_instituteofcloudmain_apply, baseViewHolder.itemView.getResources().getString(R.string.txt_instituteofcloud_main_text_11));

        // With isPay 1 the price number and its label are shown and the free marker is hidden;
        // with 0 only the free marker shows; any other value hides all three.
        if (item.getIsPay() == 1) {
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), true);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), true);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), false);
            // Concatenating with "" turns the price into its string form, so 12 becomes "12".
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_kidneybean_number, item.getDealPrice() + "");

        } else if (item.getIsPay() == 0) {
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), true);
        } else {//非法参数，则隐藏所有
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
        }

        // An empty or null cover URL clears the image view; otherwise the image loads through the
        // shared Glide helper with 16 passed as the corner value.
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            GlideImageUtils.getsInstance().loadCornersImage(item.getCoverImage(), (ImageView) baseViewHolder.getView(R.id.iv_instituteofcloudmain_picture), 16);
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_instituteofcloudmain_picture, null);
        }


    }
}

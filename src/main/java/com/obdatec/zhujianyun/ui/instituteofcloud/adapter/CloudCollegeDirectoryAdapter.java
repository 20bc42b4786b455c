/*
 * Renders one row per course catalog entry in a BaseQuickAdapter list, showing the lesson number,
 * title and duration, and highlighting the entry marked as checked. Every view is set in both
 * branches, so a recycled row never keeps text, colour or icon state from the item it showed
 * before.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;

import java.util.List;

public class CloudCollegeDirectoryAdapter extends BaseQuickAdapter<InstituteOfCloudDetailsEntity.CourseCatalogListBean, BaseViewHolder> {
    public CloudCollegeDirectoryAdapter(int layoutResId,List<InstituteOfCloudDetailsEntity.CourseCatalogListBean> mValues) {
        super(layoutResId,mValues);
    }


    @Override
    protected void convert(BaseViewHolder holder, InstituteOfCloudDetailsEntity.CourseCatalogListBean item) {
        // Only positive counts get a label; for example, a course number of 3 renders as "课时3：",
        // and 0 or less clears the text.
        if (item.getCourseNum() > 0) {
            holder.setText(R.id.tv_catalogue_hour, "课时" + item.getCourseNum() + "：");
        } else {
            holder.setText(R.id.tv_catalogue_hour, "");
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_catalogue_introduce, item.getTitle());
        } else {
            holder.setText(R.id.tv_catalogue_introduce, "");
        }
        // A checked entry switches both text views to colour 8 and shows the icon; an unchecked
        // entry returns to colour 4 and hides the icon with GONE, so it takes no space.
        if (item.isChecked()) {
            holder.setTextColor(R.id.tv_catalogue_hour, holder.itemView.getResources().getColor(R.color.color_recycler_item_text_8));
            holder.setTextColor(R.id.tv_catalogue_introduce, holder.itemView.getResources().getColor(R.color.color_recycler_item_text_8));
            holder.getView(R.id.iv_catalogue_icon).setVisibility(View.VISIBLE);
        } else {
            holder.setTextColor(R.id.tv_catalogue_hour, holder.itemView.getResources().getColor(R.color.color_recycler_item_text_4));
            holder.setTextColor(R.id.tv_catalogue_introduce, holder.itemView.getResources().getColor(R.color.color_recycler_item_text_4));
            holder.getView(R.id.iv_catalogue_icon).setVisibility(View.GONE);
        }
        // A positive duration is shown in minutes, for example 45 becomes "45分钟"; zero or less
        // leaves the field blank.
        if (item.getDuration() > 0) {
            holder.setText(R.id.tv_catalogue_time, item.getDuration() + "分钟");
        } else {
            holder.setText(R.id.tv_catalogue_time, "");
        }
    }
}

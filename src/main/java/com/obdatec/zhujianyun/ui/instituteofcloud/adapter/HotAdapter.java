/*
 * Fills each row of a course list with the course title, a fixed apply label, price information
 * chosen by the pay flag, and a rounded cover image. Every view is set on each bind, so recycled
 * rows do not carry over state from an earlier course.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<SelectCollegeCourseEntity.CourseListBean, BaseViewHolder> {

    public HotAdapter(int layoutResId, List<SelectCollegeCourseEntity.CourseListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectCollegeCourseEntity.CourseListBean item) {

        // An empty or null title clears the view's text.
        if (!TextUtils.isEmpty(item.getTitle()))
            helper.setText(R.id.tv_instituteofcloudmain_content,
                    item.getTitle());
        else
            helper.setText(R.id.tv_instituteofcloudmain_content, "");
        // The apply label is the same string resource on every row, independent of the item.
        helper.setText(R.id.tv_instituteofcloudmain_apply,helper.itemView.getResources().getString(R.string.txt_instituteofcloud_main_text_11));
        // A pay flag of 1 shows the price number and its label and hides the free marker; 0 shows
        // only the free marker; any other value hides all three views.
        if (item.getIsPay()==1) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_number), true);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_text), true);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_nopay), false);
            // The price is turned into text by concatenation with an empty string; for example, a
            // deal price of 30 shows as "30".
            helper.setText(R.id.tv_instituteofcloudmain_kidneybean_number,item.getDealPrice()+"");
        } else if (item.getIsPay()==0) {
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_nopay), true);
        }else {
            // With an unrecognised pay flag no price or free marker appears, so the row shows only
            // title, label and image.
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_nopay), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(helper.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
        }

        // The cover is loaded with corner radius 16 only when a URL is present. Otherwise the
        // image view is cleared.
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            GlideImageUtils.getsInstance().loadCornersImage(item.getCoverImage(), (ImageView) helper.getView(R.id.iv_instituteofcloudmain_picture), 16);
        } else {
            // Setting a null drawable removes any cover a recycled row was still showing.
            helper.setImageDrawable(R.id.iv_instituteofcloudmain_picture, null);
        }
    }
}

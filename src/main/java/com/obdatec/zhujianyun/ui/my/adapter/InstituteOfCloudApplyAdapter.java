/*
 * Binds one course-application entry per row: course name, cover picture, creation time formatted
 * by LongToDateUtils.longToDateS, and a check mark. Two flags on the item drive the check mark:
 * one decides whether it is visible and the other which image it shows. Both flags are read on
 * every bind, so a change to an item appears only after that row is rebound.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MySelectUserApplyCourseEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class InstituteOfCloudApplyAdapter extends BaseQuickAdapter<MySelectUserApplyCourseEntity, BaseViewHolder> {

    public InstituteOfCloudApplyAdapter(int layoutResId, List<MySelectUserApplyCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySelectUserApplyCourseEntity item) {
        //内容
        if (!TextUtils.isEmpty(item.getCourseName())) {
            // An empty name writes "" so a reused holder doesn't keep the previous course title.
            helper.setText(R.id.tv_my_instituteofcloud_content, item.getCourseName());
        } else {
            helper.setText(R.id.tv_my_instituteofcloud_content, "");
        }
        //图片
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // The cover is loaded only when a URL is present, and cleared otherwise. No
            // placeholder resource is passed here.
            GlideImageUtils.getsInstance().loadCornersImage(item.getCoverImage(), (ImageView) helper.getView(R.id.iv_my_instituteofcloud_picture), 16);
        } else {
            ((ImageView) helper.getView(R.id.iv_my_instituteofcloud_picture)).setImageDrawable(null);
        }

        //时间
        String createTime = LongToDateUtils.longToDateS(item.getCreateTime());
        // The time is written only when the formatter returns non-empty text, and cleared
        // otherwise.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.tv_my_instituteofcloud_kidneybean_time, createTime);
        } else {
            helper.setText(R.id.tv_my_instituteofcloud_kidneybean_time, "");
        }

        //checkbox是否显示
        if (item.isHiddenDisplay()) {//显示对号
            // Visibility alone is set here; the checked image below is applied whether or not the
            // mark is visible.
            ViewUtils.setViewVisibility(helper.getView(R.id.iv_my_instituteofcloud_ischeck), true);
        } else {//隐藏对号
            ViewUtils.setViewVisibility(helper.getView(R.id.iv_my_instituteofcloud_ischeck), false);
        }

        //checkbox 对号状态
        if (item.isChecked()) {
            // The checked state is shown by swapping the view's background between
            // bianjil_icon_sel and bianji_xuanze. Because it is set even while the mark is hidden,
            // the image is already right when the mark becomes visible.
            helper.getView(R.id.iv_my_instituteofcloud_ischeck).setBackgroundResource(R.mipmap.bianjil_icon_sel);
        } else {
            helper.getView(R.id.iv_my_instituteofcloud_ischeck).setBackgroundResource(R.mipmap.bianji_xuanze);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position, never for a row at another position.
        return position;
    }
}

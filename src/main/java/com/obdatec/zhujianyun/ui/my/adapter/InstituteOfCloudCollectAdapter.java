/*
 * Binds one collected-course entry per row: title, cover picture, and a creation time formatted by
 * LongToDateUtils.longToDateS. Each field is either filled or cleared on every bind, so a reused
 * holder shows no value from an earlier entry.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectCourseEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class InstituteOfCloudCollectAdapter extends BaseQuickAdapter<MySelectUserCollectCourseEntity, BaseViewHolder> {

    public InstituteOfCloudCollectAdapter(int layoutResId, List<MySelectUserCollectCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySelectUserCollectCourseEntity item) {
        //内容
        if (!TextUtils.isEmpty(item.getTitle())) {
            // A null or empty title writes "" in place of the old text.
            helper.setText(R.id.tv_my_instituteofcloud_content, item.getTitle());
        } else {
            helper.setText(R.id.tv_my_instituteofcloud_content, "");
        }
        //图片
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // The cover is requested only for a non-empty URL; an empty one clears it.
            GlideImageUtils.getsInstance().loadCornersImage(item.getCoverImage(), (ImageView) helper.getView(R.id.iv_my_instituteofcloud_picture), 16);
        } else {
            ((ImageView) helper.getView(R.id.iv_my_instituteofcloud_picture)).setImageDrawable(null);
        }

        //时间
        String createTime = LongToDateUtils.longToDateS(item.getCreateTime());
        // The time is set only when the formatter returns non-empty text; otherwise it is cleared.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.tv_my_instituteofcloud_kidneybean_time, createTime);
        } else {
            helper.setText(R.id.tv_my_instituteofcloud_kidneybean_time, "");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only hands a recycled holder
        // back to the same position.
        return position;
    }
}

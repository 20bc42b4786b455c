/*
 * Shows the cover of each liked short video in a list row. convert binds only the url, loading it
 * into the picture view through the shared Glide helper with 0 as the last argument. No other
 * field of the entry is shown.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class UserPraiseVideoAdapter extends BaseQuickAdapter<UserPraiseVideoEntity.DataBean, BaseViewHolder> {

    public UserPraiseVideoAdapter(int layoutResId, @Nullable List<UserPraiseVideoEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPraiseVideoEntity.DataBean entity) {
        // A row with an empty url gets no image load, and its cover is cleared.
        if (!TextUtils.isEmpty(entity.getUrl()))
            GlideImageUtils.getsInstance().loadCornersImage(entity.getUrl(), (ImageView) holder.getView(R.id.iv_my_short_video_picture), 0);
        else
            ((ImageView) holder.getView(R.id.iv_my_short_video_picture)).setImageDrawable(null);
    }
}

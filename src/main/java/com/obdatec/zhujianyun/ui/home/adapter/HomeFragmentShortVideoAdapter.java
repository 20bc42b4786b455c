/*
 * Binds ShortVideoListPageEntity.ContentBean items to short-video cells, showing a rounded cover,
 * an avatar, a nickname and a praise count. Text views and the cover are always written, so reused
 * cells are reset.
 */
package com.obdatec.zhujianyun.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class HomeFragmentShortVideoAdapter extends BaseQuickAdapter<ShortVideoListPageEntity.ContentBean, BaseViewHolder> {

    public HomeFragmentShortVideoAdapter(int layoutResId, @Nullable List<ShortVideoListPageEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoListPageEntity.ContentBean item) {
        // An empty cover URL clears the drawable, so a reused cell does not keep the previous
        // cover.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideImageUtils.getsInstance().loadCornersImage(item.getUrl(), (ImageView) helper.getView(R.id.iv_short_video_cover), 16);
        } else {
            ((ImageView) helper.getView(R.id.iv_short_video_cover)).setImageDrawable(null);
        }

        // The avatar is loaded only for a non-empty URL, and the view is left untouched otherwise.
        if (!TextUtils.isEmpty(item.getHeadSmallImg())) {
            GlideImageUtils.getsInstance().loadImage(item.getHeadSmallImg(), (ImageView) helper.getView(R.id.iv_short_video_head), false, true);
        }

        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_short_video_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_short_video_name, "");
        }

        // Zero or negative counts both show "0": for example -3 gives "0" and 12 gives "12".
        if (item.getPraiseNum() <= 0) {
            helper.setText(R.id.tv_short_video_like, "0");
        } else {
            helper.setText(R.id.tv_short_video_like, item.getPraiseNum() + "");
        }
    }
}

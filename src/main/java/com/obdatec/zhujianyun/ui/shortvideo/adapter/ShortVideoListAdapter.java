/*
 * Fills each short-video list row from a ContentBean with a rounded cover, a small avatar, the
 * nickname and the praise count. The base adapter calls convert once per bound row, with the item
 * at that position.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

/**
 * 短视频列表
 */
public class ShortVideoListAdapter extends BaseQuickAdapter<ShortVideoListPageEntity.ContentBean, BaseViewHolder> {

    /**
     * Passes the row layout id and the initial items to the base adapter, which inflates that
     * layout for each row.
     */
    public ShortVideoListAdapter(int layoutResId, List<ShortVideoListPageEntity.ContentBean> data) {
        super(layoutResId, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShortVideoListPageEntity.ContentBean item) {

        // An empty cover URL or nickname clears what a recycled row showed for an earlier item;
        // an empty avatar URL skips the bind.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideImageUtils.getsInstance().loadCornersImage(item.getUrl(), (ImageView) helper.getView(R.id.iv_short_video_cover), 16);
        } else {
            ((ImageView) helper.getView(R.id.iv_short_video_cover)).setImageDrawable(null);
        }
        // The avatar is loaded only for a non-empty small-image URL, through the same shared
        // GlideImageUtils instance as the cover.
        if (!TextUtils.isEmpty(item.getHeadSmallImg())) {
            GlideImageUtils.getsInstance().loadImage(item.getHeadSmallImg(), (ImageView) helper.getView(R.id.iv_short_video_head), false, true);
        }
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_short_video_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_short_video_name, "");
        }

        // Counts of zero or below show as "0", so a praise count of -2 reads "0", while 15 is
        // concatenated into "15".
        if(item.getPraiseNum()<=0){
            helper.setText(R.id.tv_short_video_like,"0");
        }else{
            helper.setText(R.id.tv_short_video_like,""+item.getPraiseNum());
        }
    }

}

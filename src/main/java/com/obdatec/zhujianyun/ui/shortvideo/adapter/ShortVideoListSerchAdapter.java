/*
 * Fills each row of the short-video search results from a ShortVideoListPageSearchEntity, with a
 * rounded cover, a small avatar, the nickname and the praise count. setSerchValue keeps a string
 * on the adapter. getItemViewType is overridden so that each position has its own view type.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class ShortVideoListSerchAdapter extends BaseQuickAdapter<ShortVideoListPageSearchEntity, BaseViewHolder> {
    private String serchValue;
    public ShortVideoListSerchAdapter(int layoutResId, List<ShortVideoListPageSearchEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the value; convert does not read serchValue when it binds a row.
     */
    public void setSerchValue(String serchValue) {
        this.serchValue = serchValue;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShortVideoListPageSearchEntity item) {
        // When the URL is empty no cover load is issued, and the earlier cover is cleared.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideImageUtils.getsInstance().loadCornersImage(item.getPath(), (ImageView) helper.getView(R.id.iv_short_video_cover), 16);
        } else {
            ((ImageView) helper.getView(R.id.iv_short_video_cover)).setImageDrawable(null);
        }
        // The avatar has no else branch, so it is set only when the item carries a non-empty
        // small-image URL.
        if (!TextUtils.isEmpty(item.getHeadSmallImg())) {
            GlideImageUtils.getsInstance().loadImage(item.getHeadSmallImg(), (ImageView) helper.getView(R.id.iv_short_video_head), false, true);
        }
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_short_video_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_short_video_name, "");
        }
        // Non-positive counts show "0", and a count of 7 is concatenated into "7".
        if(item.getPraiseNum()<=0){
            helper.setText(R.id.tv_short_video_like,"0");
        }else{
            helper.setText(R.id.tv_short_video_like,""+item.getPraiseNum());
        }

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a recycled
     * holder only for that same position; row 3 never takes row 5's holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

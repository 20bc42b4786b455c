/*
 * Binds the user's own short videos to list rows, each with a video cover and a status label. The
 * cover loads through the shared Glide helper. The label's text and visibility are chosen again
 * from the entry's numeric status on every bind.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class UserVideoAdapter extends BaseQuickAdapter<ShortVideoListPageEntity.ContentBean,BaseViewHolder> {


    public UserVideoAdapter(int layoutResId, @Nullable List<ShortVideoListPageEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    /**
     * There is one view type per position, so a holder is reused only for its own row. An empty
     * url clears the cover, so a reused holder never keeps another video's cover.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    protected void convert(BaseViewHolder holder, ShortVideoListPageEntity.ContentBean bean) {
        if (!TextUtils.isEmpty(bean.getUrl()))
            GlideImageUtils.getsInstance().loadCornersImage(bean.getUrl(), (ImageView) holder.getView(R.id.iv_my_short_video_picture), 0);
        else
            ((ImageView) holder.getView(R.id.iv_my_short_video_picture)).setImageDrawable(null);
        // Status picks the label: 0 shows the text txt_my_short_video_statue_1, 1 shows
        // txt_my_short_video_statue_2, and 2 or any other value, for example -1 or 3, hides it.
        // Both shown branches set the label visible, because a hidden state from an earlier bind
        // of this holder would otherwise remain.
        if(bean.getStatus() == 0){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_short_video_statue), true);
            holder.setText(R.id.tv_my_short_video_statue, holder.itemView.getResources().getString(R.string.txt_my_short_video_statue_1));
        }else if(bean.getStatus() == 1){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_short_video_statue), true);
            holder.setText(R.id.tv_my_short_video_statue, holder.itemView.getResources().getString(R.string.txt_my_short_video_statue_2));
        }else if(bean.getStatus() == 2){
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_short_video_statue), false);
        }else{
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_short_video_statue), false);
        }
    }

}

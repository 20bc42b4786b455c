/*
 * Binds ContentBean videos into full-screen player rows built from item_view_short_video_my,
 * adding nickname, title, avatar and like-icon state after the base adapter's own binding.
 * MyHolder finds the row's views once and hands the cover, like icon, container and play icon to
 * the base class through its overrides. Taps on the like area and on the close icon go to one
 * OnItemXinShortVideoDetailsLikeClick listener, registered through
 * setOnItemXinShortVideoDetailsLikeClick; while it is null those taps do nothing.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.BaseShortMyVideoListAdapter;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.YALikeAnimationView;

import java.util.List;

/**
 * 短视频
 */
public class ShortVideoMyAliListAdapter extends BaseShortMyVideoListAdapter<ShortVideoMyAliListAdapter.MyHolder, ShortVideoListPageEntity.ContentBean> {


    public ShortVideoMyAliListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but with attachToRoot
        // false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_short_video_my, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The base binding runs first; the code below then fills this row's own views from the
        // same list index.
        super.onBindViewHolder(holder, position);
        // Each field below is read from the base adapter's list at the index RecyclerView is
        // binding.
        List<ShortVideoListPageEntity.ContentBean> mList = getDataList();
        // An empty nickname falls back to the fixed label "用户名" instead of blank text.
        if (!TextUtils.isEmpty(mList.get(position).getNickname())) {
            holder.tvShortVideoDetailsUserName.setText(mList.get(position).getNickname());
        } else {
            holder.tvShortVideoDetailsUserName.setText("用户名");
        }
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            holder.tvShortVideoDetailsJieShao.setText(mList.get(position).getTitle());
        } else {
            holder.tvShortVideoDetailsJieShao.setText("");
        }

        // touxiang0 is passed to the loader and is also set directly when the URL is empty, so
        // both paths use that image.
        if (!TextUtils.isEmpty(mList.get(position).getHeadSmallImg())) {
            GlideImageUtils.getsInstance().loadImage(mList.get(position).getHeadSmallImg(), holder.ivShortVideoDetailsHend, R.mipmap.touxiang0, false, true);
        } else {
            holder.ivShortVideoDetailsHend.setImageResource(R.mipmap.touxiang0);
        }

        // A collect value of 1 shows the selected icon and 0 the plain one. Any other value, such
        // as 2, sets nothing, and the view keeps the icon from an earlier bind.
        if (mList.get(position).getCollect() == 1) {
            holder.ivShortVideoDetailsLike.setImageResource(R.mipmap.svideo_like_icon_sel);
        } else if (mList.get(position).getCollect() == 0) {
            holder.ivShortVideoDetailsLike.setImageResource(R.mipmap.svideo_like_icon);
        }

        // The listener captures the position and holder of this bind, and a rebind replaces it, so
        // a tap reports the position last bound to this row.
        holder.rlShrotVideoDetailsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemXinShortVideoDetailsLikeClick != null) {
                    onItemXinShortVideoDetailsLikeClick.onrlShrotVideoDetailsLikeClick(position, holder);
                }
            }
        });

        // The close tap carries no position and goes straight to onFinishClick.
        holder.ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemXinShortVideoDetailsLikeClick != null) {
                    onItemXinShortVideoDetailsLikeClick.onFinishClick();
                }
            }
        });
    }

    /**
     * Each findViewById runs once per created holder, not once per bind, so onBindViewHolder reads
     * these fields directly.
     */
    public final class MyHolder extends BaseShortMyVideoListAdapter.BaseHolder {


        private ViewGroup mRootView;
        private ImageView thumb;
        private ImageView ivFinish;
        private ImageView mPlayIconImageView;
        public FrameLayout playerView;
        private RelativeLayout rlShrotVideoDetailsLike;
        private YALikeAnimationView xinShortVideoDetailsLike;
        private ImageView ivShortVideoDetailsLike;
        private ImageView ivShortVideoDetailsHend;
        private TextView tvShortVideoDetailsUserName;
        private TextView tvShortVideoDetailsJieShao;


        MyHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "new PlayerManager");
            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            mRootView = itemView.findViewById(R.id.root_view);
            mPlayIconImageView = (ImageView) itemView.findViewById(R.id.iv_play_icon);
            ivFinish = itemView.findViewById(R.id.iv_short_video_details_fnish);
            rlShrotVideoDetailsLike = itemView.findViewById(R.id.rl_short_video_details_like);
            ivShortVideoDetailsLike = itemView.findViewById(R.id.iv_short_video_details_like);
            ivShortVideoDetailsHend = itemView.findViewById(R.id.iv_short_video_details_hend);
            tvShortVideoDetailsUserName = itemView.findViewById(R.id.tv_short_video_details_username);
            tvShortVideoDetailsJieShao = itemView.findViewById(R.id.tv_short_video_details_jieshao);
            xinShortVideoDetailsLike = itemView.findViewById(R.id.xin_short_video_details_like);
        }

        /**
         * The base class reaches the cover image through this override.
         */
        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        @Override
        public ImageView getivShortVideoDetailsLike() {
            return ivShortVideoDetailsLike;
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return mPlayIconImageView;
        }

    }

    /**
     * The like-area callback receives the holder, so the listener can reach the like icon through
     * getivShortVideoDetailsLike.
     */
    public interface OnItemXinShortVideoDetailsLikeClick {
        void onrlShrotVideoDetailsLikeClick(int position, BaseShortMyVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder vh);

        void onXinShortVideoDetailsLikeClick(int position, YALikeAnimationView xinShortVideoDetailsLike);

        void onFinishClick();
    }

    private OnItemXinShortVideoDetailsLikeClick onItemXinShortVideoDetailsLikeClick;

    /**
     * The click listeners read this field at tap time, not at bind time, so setting or replacing
     * it later also affects rows already on screen.
     */
    public void setOnItemXinShortVideoDetailsLikeClick(OnItemXinShortVideoDetailsLikeClick onItemXinShortVideoDetailsLikeClick) {
        this.onItemXinShortVideoDetailsLikeClick = onItemXinShortVideoDetailsLikeClick;
    }
}

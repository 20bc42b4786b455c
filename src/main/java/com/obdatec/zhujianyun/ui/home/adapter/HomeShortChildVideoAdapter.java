/*
 * Binds ShortVideoListPageEntity.ContentBean items to full-screen short-video pages built on
 * BaseShortVideoListAdapter. The payload overload of onBindViewHolder does the work. With no
 * payload it performs a full bind: it sets the texts, avatar, like state, follow icon, live badge
 * and special-account button, and attaches click handlers. An Integer payload instead refreshes a
 * single section. Every handler forwards the bind-time position and holder to the one
 * OnItemLikeClickListener.
 */
package com.obdatec.zhujianyun.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.BaseShortVideoListAdapter;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.heart.LikeLayout;

import java.util.List;

/**
 * Only the like button checks the listener for null, so the listener must be registered before the
 * other buttons are clicked.
 */
public class HomeShortChildVideoAdapter extends BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean> {

    private OnItemLikeClickListener onItemLikeClickListener;

    public HomeShortChildVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeShortChildVideoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_short_video,
                parent, false);

        return new HomeShortChildVideoAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeShortChildVideoAdapter.MyHolder holder, int position) {
        // Only forwards to the base class, because all item binding lives in the payload overload
        // below.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        // The click handlers read from this list when clicked, but they use the position captured
        // at this bind.
        final List<ShortVideoListPageEntity.ContentBean> dataList = this.getDataList();

        if (!payloads.isEmpty()) {
            // Payloads must be Integer values, and only the first one is acted on: 0 is follow, 1
            // is like, 2 is share count and 3 is the live badge.
            int payload = (int) payloads.get(0);

            switch (payload) {
                case 0:
                    // The follow icon is hidden on the current user's own videos. Otherwise
                    // SHORT_VIDEO_UN_FOLLOW picks the unselected icon and any other value picks
                    // the selected one.
                    if (!TextUtils.equals(dataList.get(position).getUserId(), App.getCurrentUserId())) {
                        holder.ivFollow.setVisibility(View.VISIBLE);
                        if (dataList.get(position).getFollow() == Constant.SHORT_VIDEO_UN_FOLLOW) {
                            holder.ivFollow.setImageResource(R.mipmap.ic_video_follow_unsel);
                        } else {
                            holder.ivFollow.setImageResource(R.mipmap.ic_video_follow_sel);
                        }
                    } else {
                        holder.ivFollow.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // The like view's selected state follows getCollect() == 1, and its text is
                    // the praise count, so a refresh updates both together.
                    if (dataList.get(position).getCollect() == 1) {
                        holder.mLike.setSelected(true);
                    } else {
                        holder.mLike.setSelected(false);
                    }
                    holder.mLike.setText(String.valueOf(dataList.get(position).getPraiseNum()));

                    break;
                case 2:
                    holder.mShare.setText(String.valueOf(dataList.get(position).getForwardNum()));

                    break;
                case 3:
                    // When App.isCheckPackage and getCheckedStatus() are both true, the badge and
                    // divider are hidden whatever the item says, and the layout background is left
                    // as it was.
                    if (App.isCheckPackage && App.getCheckedStatus()) {
                        holder.mLive.setVisibility(View.GONE);
                        holder.line1.setVisibility(View.GONE);
                    } else {
                        // An isLive of 0 hides the badge and divider and removes the background.
                        // Any other value shows both and applies the living background.
                        if (dataList.get(position).getIsLive() == 0) {
                            holder.mLive.setVisibility(View.GONE);
                            holder.line1.setVisibility(View.GONE);
                            holder.layout.setBackground(null);
                        } else {
                            holder.line1.setVisibility(View.VISIBLE);
                            holder.mLive.setVisibility(View.VISIBLE);
                            holder.layout.setBackgroundResource(R.drawable.shape_video_living_bg);
                        }
                    }
                default:
                    break;
            }

        } else {
            // This repeats the payload-3 logic, so a change to either copy must be made in both.
            if (App.isCheckPackage && App.getCheckedStatus()) {
                holder.mLive.setVisibility(View.GONE);
                holder.line1.setVisibility(View.GONE);
            } else {
                if (dataList.get(position).getIsLive() == 0) {
                    holder.mLive.setVisibility(View.GONE);
                    holder.line1.setVisibility(View.GONE);
                    holder.layout.setBackground(null);
                } else {
                    holder.line1.setVisibility(View.VISIBLE);
                    holder.mLive.setVisibility(View.VISIBLE);
                    holder.layout.setBackgroundResource(R.drawable.shape_video_living_bg);
                }
            }

            if (!TextUtils.isEmpty(dataList.get(position).getNickname())) {
                holder.mUserName.setText(dataList.get(position).getNickname());
            } else {
                // An empty nickname shows a fixed placeholder name instead of a blank.
                holder.mUserName.setText("用户名");
            }

            if (!TextUtils.isEmpty(dataList.get(position).getTitle())) {
                holder.mSign.setText(dataList.get(position).getTitle());
            } else {
                holder.mSign.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(position).getHeadSmallImg())) {
                // touxiang0 is passed as the loader's placeholder, and it is set directly when
                // there is no avatar URL.
                GlideImageUtils.getsInstance().loadImage(dataList.get(position).getHeadSmallImg(), holder.mHead, R.mipmap.touxiang0, false, true);
            } else {
                holder.mHead.setImageResource(R.mipmap.touxiang0);
            }

            if (dataList.get(position).getCollect() == 1) {
                holder.mLike.setSelected(true);
            } else {
                holder.mLike.setSelected(false);
            }

            // This is the same follow rule as payload 0.
            if (!TextUtils.equals(dataList.get(position).getUserId(), App.getCurrentUserId())) {
                holder.ivFollow.setVisibility(View.VISIBLE);
                if (dataList.get(position).getFollow() == Constant.SHORT_VIDEO_UN_FOLLOW) {
                    holder.ivFollow.setImageResource(R.mipmap.ic_video_follow_unsel);
                } else {
                    holder.ivFollow.setImageResource(R.mipmap.ic_video_follow_sel);
                }
            } else {
                holder.ivFollow.setVisibility(View.GONE);
            }

            // The detail button appears only for three special user IDs. SHORT_VIP_ID and
            // SHORT_VIP_ID_2 get the user-page icon, and the mall ID gets the mall icon. The
            // checks run in order and the first match wins.
            if (TextUtils.equals(Constant.SHORT_VIP_ID, dataList.get(position).getUserId())) {
                holder.mGoDetail.setVisibility(View.VISIBLE);
                holder.mGoDetail.setImageResource(R.mipmap.ic_go_user_page);
            } else if (TextUtils.equals(Constant.getMallID(), dataList.get(position).getUserId())) {
                holder.mGoDetail.setVisibility(View.VISIBLE);
                holder.mGoDetail.setImageResource(R.mipmap.ic_go_mall);
            } else if (TextUtils.equals(Constant.SHORT_VIP_ID_2, dataList.get(position).getUserId())) {
                holder.mGoDetail.setVisibility(View.VISIBLE);
                holder.mGoDetail.setImageResource(R.mipmap.ic_go_user_page);
            } else {
                holder.mGoDetail.setVisibility(View.GONE);
            }

            holder.mGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same ID chain is re-run at click time so that onVipClick receives the
                    // matched ID. An item that matches none sends no callback.
                    if (TextUtils.equals(Constant.SHORT_VIP_ID, dataList.get(position).getUserId())) {
                        onItemLikeClickListener.onVipClick(position, Constant.SHORT_VIP_ID, holder);
                    } else if (TextUtils.equals(Constant.getMallID(), dataList.get(position).getUserId())) {
                        onItemLikeClickListener.onVipClick(position, Constant.getMallID(), holder);
                    } else if (TextUtils.equals(Constant.SHORT_VIP_ID_2, dataList.get(position).getUserId())) {
                        onItemLikeClickListener.onVipClick(position, Constant.SHORT_VIP_ID_2, holder);
                    }
                }
            });

            holder.mLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemLikeClickListener != null) {
                        onItemLikeClickListener.onLikeClick(position, holder);
                    }
                }
            });

            // The counts are printed as they are, so a praise number of 42 shows "42".
            holder.mLike.setText(String.valueOf(dataList.get(position).getPraiseNum()));
            holder.mShare.setText(String.valueOf(dataList.get(position).getForwardNum()));
            holder.mHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemLikeClickListener.onHeadClick(position, holder);
                }
            });

            holder.mLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemLikeClickListener.onLivingClick(position, holder);
                }
            });
            holder.ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemLikeClickListener.onFollowClick(position, holder);
                }
            });
            holder.mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemLikeClickListener.onShareClick(position, holder);
                }
            });

            // The LikeLayout's like gesture is forwarded as onDoubleClick and its pause gesture as
            // onPauseClick.
            holder.likeLayout.setOnLikeClickListener(new LikeLayout.LikeLayoutListener() {
                @Override
                public void onLikeClickListener() {
                    onItemLikeClickListener.onDoubleClick(position, holder);
                }

                @Override
                public void onPauseClickListener() {
                    onItemLikeClickListener.onPauseClick(position, holder);
                }
            });
        }
    }

    /**
     * Holds the views of one video page and hands the base class the views it needs for playback
     * and state.
     */
    public final class MyHolder extends BaseShortVideoListAdapter.BaseHolder {
        private ImageView thumb;

        private ViewGroup mRootView;

        private ImageView mPlayIconImageView;

        private AppCompatImageView mHead;

        private AppCompatTextView mLike;

        private AppCompatTextView mUserName;

        private AppCompatTextView mSign;

        private AppCompatTextView mShare;

        private View line1;

        private AppCompatImageView mLive;

        private AppCompatImageView ivFollow;

        private LinearLayout layout;
        private AppCompatImageView mGoDetail;

        private LikeLayout likeLayout;

        private ImageView ivShortVideoDetailsHend;

        /**
         * Views are looked up once per holder. The name view's id comes from the R class of
         * com.aliyun.apsara.alivclittlevideo rather than the app's.
         */
        MyHolder(View convertView) {
            super(convertView);
            Log.d(TAG, "new PlayerManager");
            thumb = (ImageView) convertView.findViewById(R.id.img_thumb);
            mRootView = (ViewGroup) convertView.findViewById(R.id.root_view);
            mPlayIconImageView = (ImageView) convertView.findViewById(R.id.iv_play_icon);
            mHead = convertView.findViewById(R.id.iv_icon);
            mLike = convertView.findViewById(R.id.tv_like);
            mUserName = convertView.findViewById(com.aliyun.apsara.alivclittlevideo.R.id.tv_name);
            mSign = convertView.findViewById(R.id.tv_content);
            mShare = convertView.findViewById(R.id.tv_share);
            line1 = convertView.findViewById(R.id.line1);
            mLive = convertView.findViewById(R.id.iv_living);
            ivFollow = convertView.findViewById(R.id.iv_follow);
            layout = convertView.findViewById(R.id.constraintLayout);
            mGoDetail = convertView.findViewById(R.id.iv_go_detail);
            likeLayout = convertView.findViewById(R.id.ll_like);
        }

        /**
         * This and the following getters give the base class the cover, player container, play
         * icon, like, live and follow views.
         */
        @Override
        public ImageView getCoverView() {
            return this.thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            return this.mRootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return this.mPlayIconImageView;
        }

        @Override
        public AppCompatTextView getLike() {
            return mLike;
        }

        @Override
        public AppCompatImageView getLive() {
            return mLive;
        }

        @Override
        public AppCompatImageView getFollow() {
            return ivFollow;
        }
    }

    /**
     * Each callback receives the adapter position captured at bind time and the bound holder, and
     * onVipClick also receives the matched special ID.
     */
    public interface OnItemLikeClickListener {
        void onLikeClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onDoubleClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onPauseClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onShareClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onHeadClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onLivingClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onFollowClick(int position, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);

        void onVipClick(int position, String vipId, BaseShortVideoListAdapter<MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder);
    }

    /**
     * Replaces any earlier listener, and this one instance receives every click from every page.
     */
    public void setOnItemXinShortVideoDetailsLikeClick(OnItemLikeClickListener onItemLikeClickListener) {
        this.onItemLikeClickListener = onItemLikeClickListener;
    }
}

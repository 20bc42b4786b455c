/*
 * Binds the details activity's view fields to their layout ids and routes three clicks to
 * onViewClicked, in ButterKnife's Unbinder form. The two-argument constructor looks up each
 * required view in source, casts it and stores it on the target. For the three clickable ids it
 * also keeps the view, so unbind can detach its listener. unbind clears every field and listener
 * and rejects any second call.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyVideoPlayView;
import com.obdatec.zhujianyun.lib.player.JzvdStdDetails;
import com.obdatec.zhujianyun.lib.widgets.YALikeAnimationView;

/**
 * 视频详情
 */
public class ShortVideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private ShortVideoDetailsActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View xinShortVideoDetailsLikeView;
    private View rlShortVideoDetailsLikeView;
    private View finishView;

    public ShortVideoDetailsActivity_ViewBinding(ShortVideoDetailsActivity target) {
        // Looks up views under the activity's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoDetailsActivity_ViewBinding(final ShortVideoDetailsActivity target, View source) {
        this.target = target;

        target.jzShortVideoDetailsPlayer = Utils.findRequiredViewAsType(source, R.id.jz_short_video_details_player, "field 'jzShortVideoDetailsPlayer'", JzvdStdDetails.class);
        // findRequiredView throws if the id is not under source. The description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.xin_short_video_details_like, "field 'xinShortVideoDetailsLike' and method 'onViewClicked'");
        target.xinShortVideoDetailsLike = Utils.castView(view, R.id.xin_short_video_details_like, "field 'xinShortVideoDetailsLike'", YALikeAnimationView.class);
        xinShortVideoDetailsLikeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each clickable id in turn, after its value has
        // been saved in the matching ...View field.
        view = Utils.findRequiredView(source, R.id.rl_short_video_details_like, "field 'rlShortVideoDetailsLike' and method 'onViewClicked'");
        target.rlShortVideoDetailsLike = Utils.castView(view, R.id.rl_short_video_details_like, "field 'rlShortVideoDetailsLike'", RelativeLayout.class);
        rlShortVideoDetailsLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_short_video_details_fnish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.iv_short_video_details_fnish, "field 'finish'", AppCompatImageView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are bound without listeners.
        target.ivShortVideoDetailsHend = Utils.findRequiredViewAsType(source, R.id.iv_short_video_details_hend, "field 'ivShortVideoDetailsHend'", ImageView.class);
        target.tvShortVideoDetailsUsername = Utils.findRequiredViewAsType(source, R.id.tv_short_video_details_username, "field 'tvShortVideoDetailsUsername'", TextView.class);
        target.tvShortVideoDetailsJieshao = Utils.findRequiredViewAsType(source, R.id.tv_short_video_details_jieshao, "field 'tvShortVideoDetailsJieshao'", TextView.class);
        target.ivShortVideoDetailsLike = Utils.findRequiredViewAsType(source, R.id.iv_short_video_details_like, "field 'ivShortVideoDetailsLike'", ImageView.class);
        target.myShortVideoDetailsVideoPlay = Utils.findRequiredViewAsType(source, R.id.my_short_video_details_video_play, "field 'myShortVideoDetailsVideoPlay'", ShortMyVideoPlayView.class);
    }

    @Override
    public void unbind() {
        ShortVideoDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.jzShortVideoDetailsPlayer = null;
        target.xinShortVideoDetailsLike = null;
        target.rlShortVideoDetailsLike = null;
        target.finish = null;
        target.ivShortVideoDetailsHend = null;
        target.tvShortVideoDetailsUsername = null;
        target.tvShortVideoDetailsJieshao = null;
        target.ivShortVideoDetailsLike = null;
        target.myShortVideoDetailsVideoPlay = null;

        // The saved views are separate from the cleared target fields, so their listeners can
        // still be removed here.
        xinShortVideoDetailsLikeView.setOnClickListener(null);
        xinShortVideoDetailsLikeView = null;
        rlShortVideoDetailsLikeView.setOnClickListener(null);
        rlShortVideoDetailsLikeView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}

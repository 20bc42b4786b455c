/*
 * Binds the post-video details screen. The frame that holds the publish view is stored on the
 * activity, and the finish area calls onViewClicked through a debouncing listener. unbind clears
 * both and throws if it runs a second time.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class PostVideoDetailsActivity_ViewBinding implements Unbinder {
    private PostVideoDetailsActivity target;

    /**
     * The finish area has no field on the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View rlPostVideoDetailsFnishView;

    public PostVideoDetailsActivity_ViewBinding(PostVideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostVideoDetailsActivity_ViewBinding(final PostVideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.flPostVideoDetails = Utils.findRequiredViewAsType(source, R.id.fl_post_video_details, "field 'flPostVideoDetails'", FrameLayout.class);
        // The view is looked up but not cast, because only its click is bound.
        view = Utils.findRequiredView(source, R.id.rl_post_video_details_fnish, "method 'onViewClicked'");
        rlPostVideoDetailsFnishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostVideoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flPostVideoDetails = null;

        rlPostVideoDetailsFnishView.setOnClickListener(null);
        rlPostVideoDetailsFnishView = null;
    }
}

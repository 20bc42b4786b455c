/*
 * Wires the post-video screen's views and clicks by id. Each required view is looked up in the
 * source view, cast to its field type and stored on the activity. Both clickable views send their
 * clicks to onViewClicked through a debouncing listener. unbind undoes this and may run only once.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
    private PostVideoActivity target;

    /**
     * Only the two views with click listeners are kept, so that unbind can detach their listeners.
     */
    private View rlVideoFnishView;
    private View feedBackCommitView;

    public PostVideoActivity_ViewBinding(PostVideoActivity target) {
        // Binding against the decor view covers the activity's whole content, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PostVideoActivity_ViewBinding(final PostVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.rl_video_fnish, "field 'rlVideoFnish' and method 'onViewClicked'");
        target.rlVideoFnish = Utils.castView(view, R.id.rl_video_fnish, "field 'rlVideoFnish'", RelativeLayout.class);
        rlVideoFnishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id._feed_back_coommit, "field 'FeedBackCoommit' and method 'onViewClicked'");
        target.FeedBackCoommit = Utils.castView(view, R.id._feed_back_coommit, "field 'FeedBackCoommit'", TextView.class);
        feedBackCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgPostVideo = Utils.findRequiredViewAsType(source, R.id.img_post_video, "field 'imgPostVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        PostVideoActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlVideoFnish = null;
        target.etFeedBackContent = null;
        target.FeedBackCoommit = null;
        target.imgPostVideo = null;

        rlVideoFnishView.setOnClickListener(null);
        rlVideoFnishView = null;
        feedBackCommitView.setOnClickListener(null);
        feedBackCommitView = null;
    }
}

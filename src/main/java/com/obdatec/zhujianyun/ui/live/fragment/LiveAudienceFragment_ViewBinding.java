/*
 * Binds LiveAudienceFragment's view fields and its close clicks to views in its layout, and undoes
 * both. The constructor lets the parent binding fill the base fields, then looks up each id in the
 * source view and casts it to the field's type; a missing or mistyped view throws at bind time.
 * Two views, the close-screen back arrow and the top close button, both call target.close()
 * through debouncing click listeners. Those views are also kept in this object so unbind can
 * remove the listeners. unbind clears the fields, removes the listeners and then runs the parent's
 * unbind, and it may run only once.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;

public class LiveAudienceFragment_ViewBinding extends LiveBaseFragment_ViewBinding {
    private LiveAudienceFragment target;

    private View liveCloseBackView;
    private View imgBtCloseView;

    public LiveAudienceFragment_ViewBinding(final LiveAudienceFragment target, View source) {
        super(target, source);

        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverView'", ImageView.class);
        target.groupUi = Utils.findRequiredViewAsType(source, R.id.group_ui, "field 'groupUi'", ConstraintLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.liveClose = Utils.findRequiredViewAsType(source, R.id.cl_live_close, "field 'liveClose'", ConstraintLayout.class);
        target.liveCloseFollow = Utils.findRequiredViewAsType(source, R.id.tv_live_close_follow, "field 'liveCloseFollow'", AppCompatTextView.class);
        target.liveCloseUserHead = Utils.findRequiredViewAsType(source, R.id.iv_live_close_user_head, "field 'liveCloseUserHead'", RCImageView.class);
        target.liveCloseUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_close_user_name, "field 'liveCloseUserName'", AppCompatTextView.class);

        View view;
        // This view is needed both as a field and as a click source, so it is found once, cast for
        // the field, and kept in liveCloseBackView.
        view = Utils.findRequiredView(source, R.id.iv_live_close_back, "field 'liveCloseBack' and method 'close'");
        target.liveCloseBack = Utils.castView(view, R.id.iv_live_close_back, "field 'liveCloseBack'", AppCompatImageView.class);
        liveCloseBackView = view;
        // The debouncing listener drops a repeated click arriving before the previous one has been
        // handled, so close is not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
        // The top close button has no field of its own; it is only held here so its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.img_bt_close, "method 'close'");
        imgBtCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        LiveAudienceFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.progressBar = null;
        target.loadingText = null;
        target.coverView = null;
        target.groupUi = null;
        target.llLoading = null;
        target.group = null;
        target.liveClose = null;
        target.liveCloseFollow = null;
        target.liveCloseUserHead = null;
        target.liveCloseUserName = null;
        target.liveCloseBack = null;

        // Listeners are removed so the views no longer hold this binding or the fragment after
        // unbinding.
        liveCloseBackView.setOnClickListener(null);
        liveCloseBackView = null;
        imgBtCloseView.setOnClickListener(null);
        imgBtCloseView = null;

        super.unbind();
    }
}

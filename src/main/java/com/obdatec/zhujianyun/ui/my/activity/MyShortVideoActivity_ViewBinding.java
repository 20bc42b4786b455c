/*
 * Connects MyShortVideoActivity's annotated fields and click handler to its inflated layout using
 * ButterKnife's helpers. The constructor looks up each required view by id and stores it in the
 * activity's package-visible fields. It also wraps the three clickable rows in debouncing
 * listeners that forward the clicked view to onViewClicked. It keeps its own references to those
 * rows so unbind can later detach their listeners. unbind may run only once per binding, and
 * afterwards the activity's bound fields are null.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

public class MyShortVideoActivity_ViewBinding implements Unbinder {

    private MyShortVideoActivity target;
    private View fnishView;
    private View wdzpView;
    private View wdxhView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity when this runs.
     */
    public MyShortVideoActivity_ViewBinding(MyShortVideoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each findRequired call fails with a message built from its description string when the id is
     * absent or has the wrong type, so every bound id must exist in the layout.
     */
    public MyShortVideoActivity_ViewBinding(final MyShortVideoActivity target, View source) {
        this.target = target;
        target.tvMyShortVideoWdzp = Utils.findRequiredViewAsType(source, R.id.tv_my_short_video_wdzp, "field 'tvMyShortVideoWdzp'", TextView.class);
        target.vMyShortVideoWdzp = Utils.findRequiredView(source, R.id.v_my_short_video_wdzp, "field 'vMyShortVideoWdzp'");
        target.tvMyShortVideoWdxh = Utils.findRequiredViewAsType(source, R.id.tv_my_short_video_wdxh, "field 'tvMyShortVideoWdxh'", TextView.class);
        target.vMyShortVideoWdxh = Utils.findRequiredView(source, R.id.v_my_short_video_wdxh, "field 'vMyShortVideoWdxh'");
        target.vpMyShortVideoPager = Utils.findRequiredViewAsType(source, R.id.vp_my_short_video_pager, "field 'vpMyShortVideoPager'", MyViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_my_short_video_fnish, "method 'onViewClicked'");
        fnishView = view;
        // The clicked view is passed through unchanged, which lets onViewClicked switch on its id
        // to tell the three rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_short_video_wdzp, "method 'onViewClicked'");
        wdzpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_short_video_wdxh, "method 'onViewClicked'");
        wdxhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call hits the null check and throws. It then nulls the
     * fields and removes the listeners, so the rows no longer reference the activity.
     */
    @Override
    public void unbind() {
        MyShortVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMyShortVideoWdzp = null;
        target.vMyShortVideoWdzp = null;
        target.tvMyShortVideoWdxh = null;
        target.vMyShortVideoWdxh = null;
        target.vpMyShortVideoPager = null;

        fnishView.setOnClickListener(null);
        fnishView = null;
        wdzpView.setOnClickListener(null);
        wdzpView = null;
        wdxhView.setOnClickListener(null);
        wdxhView = null;
    }
}

/*
 * Wires SettingActivity to its layout with ButterKnife. The constructor looks up each view by id,
 * stores the two TextViews in the activity's fields and routes clicks on the exit, payment and
 * clear-cache views to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * References kept only so unbind can remove the click listeners from these views.
     */
    private View tvSettingExitView;
    private View tvSettingPaymentView;

    private View llClearCatchView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_setting_exit, "field 'tvSettingExit' and method 'onViewClicked'");
        target.tvSettingExit = Utils.castView(view, R.id.tv_setting_exit, "field 'tvSettingExit'", TextView.class);
        tvSettingExitView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
        // double tap from opening two dialogs or pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvSettingCancle = Utils.findRequiredViewAsType(source, R.id.tv_setting_cancle, "field 'tvSettingCancle'", TextView.class);


        view = Utils.findRequiredView(source, R.id.tv_setting_payment, "method 'onViewClicked'");
        tvSettingPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_clear_catch, "method 'onViewClicked'");
        llClearCatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSettingExit = null;
        target.tvSettingCancle = null;
        tvSettingExitView.setOnClickListener(null);
        tvSettingExitView = null;

        tvSettingPaymentView.setOnClickListener(null);
        tvSettingPaymentView = null;

        llClearCatchView.setOnClickListener(null);
        llClearCatchView = null;
    }
}

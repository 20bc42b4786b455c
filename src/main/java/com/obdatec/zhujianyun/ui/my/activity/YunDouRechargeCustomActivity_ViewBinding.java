/*
 * Binds the recharge screen's widgets from a view tree into the activity's fields and routes every
 * click to the activity's single onViewClicked handler. The constructor looks each id up under one
 * root view, casts it to the declared widget type, stores it on the activity and, for clickable
 * ids, installs a debouncing listener and remembers that view in a matching view7f… field. unbind
 * undoes this exactly once: it nulls the activity's fields, then detaches every remembered
 * listener so the views no longer hold the activity.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class YunDouRechargeCustomActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views and clicks; set in the constructor and cleared by
     * unbind, so null means the bindings are already gone.
     */
    private YunDouRechargeCustomActivity target;

    /**
     * Each of these twenty fields keeps one view that was given a click listener, because unbind
     * must reach those same views to remove the listener, including the eight that are never
     * stored on the activity.
     */
    private View view7f090432;
    private View view7f090afc;
    private View view7f090afd;
    private View view7f090aff;
    private View view7f090afe;
    private View view7f090b06;
    private View view7f090500;
    private View view7f09016c;
    private View view7f090437;
    private View view7f09042f;
    private View view7f090435;
    private View view7f090431;
    private View view7f090436;
    private View view7f09042e;
    private View view7f090b00;
    private View view7f090434;
    private View view7f090b05;
    private View view7f090430;
    private View view7f090b01;
    private View view7f090c72;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs or the required lookups fail.
     */
    public YunDouRechargeCustomActivity_ViewBinding(YunDouRechargeCustomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding is all-or-nothing per id: a required view that is absent or of the wrong class makes
     * the library throw, naming the field or method from the description string, and any fields
     * assigned before that point stay set.
     */
    public YunDouRechargeCustomActivity_ViewBinding(final YunDouRechargeCustomActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so it can be stored, cast and given a listener in turn.
        View view;
        // Lookup and cast happen together here because these views are only stored, never given a
        // listener.
        target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
        target.ivKidneybeanIcon = Utils.findRequiredViewAsType(source, R.id.iv_kidneybean_icon, "field 'ivKidneybeanIcon'", AppCompatImageView.class);
        target.etKidneybeanNumber = Utils.findRequiredViewAsType(source, R.id.et_kidneybean_number, "field 'etKidneybeanNumber'", AppCompatEditText.class);
        // For views that are both stored and clickable, the view is found once as a plain View so
        // the same reference can be cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_eliminate, "field 'ivKidneybeanEliminate' and method 'onViewClicked'");
        // Throws if the view under this id is not an AppCompatImageView, before any listener is
        // attached.
        target.ivKidneybeanEliminate = Utils.castView(view, R.id.iv_kidneybean_eliminate, "field 'ivKidneybeanEliminate'", AppCompatImageView.class);
        // Kept so unbind can later clear this listener; without it the listener, which holds
        // target, would stay on the view.
        view7f090432 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on this clear button,
        // the amount chips or the commit button reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same handler with the clicked view,
                // so the activity has to tell the sources apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        // Plain View with no cast and no listener, so any widget class under this id satisfies the
        // binding.
        target.vKidneybeanView1 = Utils.findRequiredView(source, R.id.v_kidneybean_view1, "field 'vKidneybeanView1'");
        // The four amount options (100, 1000, 5000, 20000) are each stored and clickable, and all
        // four go to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_100, "field 'tvKidneybean100' and method 'onViewClicked'");
        target.tvKidneybean100 = Utils.castView(view, R.id.tv_kidneybean_100, "field 'tvKidneybean100'", AppCompatTextView.class);
        view7f090afc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_1000, "field 'tvKidneybean1000' and method 'onViewClicked'");
        target.tvKidneybean1000 = Utils.castView(view, R.id.tv_kidneybean_1000, "field 'tvKidneybean1000'", AppCompatTextView.class);
        view7f090afd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_5000, "field 'tvKidneybean5000' and method 'onViewClicked'");
        target.tvKidneybean5000 = Utils.castView(view, R.id.tv_kidneybean_5000, "field 'tvKidneybean5000'", AppCompatTextView.class);
        view7f090aff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_20000, "field 'tvKidneybean20000' and method 'onViewClicked'");
        target.tvKidneybean20000 = Utils.castView(view, R.id.tv_kidneybean_20000, "field 'tvKidneybean20000'", AppCompatTextView.class);
        view7f090afe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored only, with no listener, unlike the neighbouring amount and balance views.
        target.tvKidneybeanRmb = Utils.findRequiredViewAsType(source, R.id.tv_kidneybean_rmb, "field 'tvKidneybeanRmb'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_ye, "field 'tvKidneybeanYe' and method 'onViewClicked'");
        target.tvKidneybeanYe = Utils.castView(view, R.id.tv_kidneybean_ye, "field 'tvKidneybeanYe'", AppCompatTextView.class);
        view7f090b06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xieyi_select, "field 'ivXieyiSelect' and method 'onViewClicked'");
        target.ivXieyiSelect = Utils.castView(view, R.id.iv_xieyi_select, "field 'ivXieyiSelect'", AppCompatImageView.class);
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_kidneybean_commit, "field 'btKidneybeanCommit' and method 'onViewClicked'");
        target.btKidneybeanCommit = Utils.castView(view, R.id.bt_kidneybean_commit, "field 'btKidneybeanCommit'", AppCompatButton.class);
        view7f09016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four …Selsct image views are stored as well as clickable, while the icon and label
        // views bound further down only forward clicks.
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_ye_selsct, "field 'ivKidneybeanYeSelsct' and method 'onViewClicked'");
        target.ivKidneybeanYeSelsct = Utils.castView(view, R.id.iv_kidneybean_ye_selsct, "field 'ivKidneybeanYeSelsct'", AppCompatImageView.class);
        view7f090437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_ali_selsct, "field 'ivKidneybeanAliSelsct' and method 'onViewClicked'");
        target.ivKidneybeanAliSelsct = Utils.castView(view, R.id.iv_kidneybean_ali_selsct, "field 'ivKidneybeanAliSelsct'", AppCompatImageView.class);
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_wx_selsct, "field 'ivKidneybeanWxSelsct' and method 'onViewClicked'");
        target.ivKidneybeanWxSelsct = Utils.castView(view, R.id.iv_kidneybean_wx_selsct, "field 'ivKidneybeanWxSelsct'", AppCompatImageView.class);
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_dg_selsct, "field 'ivKidneybeanDgSelsct' and method 'onViewClicked'");
        target.ivKidneybeanDgSelsct = Utils.castView(view, R.id.iv_kidneybean_dg_selsct, "field 'ivKidneybeanDgSelsct'", AppCompatImageView.class);
        view7f090431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on each view is only clickable and has no activity field, so view7f… is the
        // sole reference the binding keeps for it.
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_ye, "method 'onViewClicked'");
        view7f090436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Icon and text views with matching suffixes (ali, wx, dg) are bound separately, so a tap
        // on either one reaches the handler as a different view.
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_ali, "method 'onViewClicked'");
        view7f09042e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_ali, "method 'onViewClicked'");
        view7f090b00 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_wx, "method 'onViewClicked'");
        view7f090434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_wx, "method 'onViewClicked'");
        view7f090b05 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kidneybean_dg, "method 'onViewClicked'");
        view7f090430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kidneybean_dg, "method 'onViewClicked'");
        view7f090b01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view; it also has no field on the activity, and unbind detaches its
        // listener as the final step.
        view = Utils.findRequiredView(source, R.id.tv_xieyi_text2, "method 'onViewClicked'");
        view7f090c72 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run once, normally when the activity is destroyed; afterwards the activity's bound
     * fields are null and must not be used.
     */
    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared before any other work, which makes a
        // second unbind call fail fast.
        YunDouRechargeCustomActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields that the constructor assigned on the activity are nulled, including
        // those that never got a listener.
        target.pageTitleView = null;
        target.ivKidneybeanIcon = null;
        target.etKidneybeanNumber = null;
        target.ivKidneybeanEliminate = null;
        target.vKidneybeanView1 = null;
        target.tvKidneybean100 = null;
        target.tvKidneybean1000 = null;
        target.tvKidneybean5000 = null;
        target.tvKidneybean20000 = null;
        target.tvKidneybeanRmb = null;
        target.tvKidneybeanYe = null;
        target.ivXieyiSelect = null;
        target.btKidneybeanCommit = null;
        target.ivKidneybeanYeSelsct = null;
        target.ivKidneybeanAliSelsct = null;
        target.ivKidneybeanWxSelsct = null;
        target.ivKidneybeanDgSelsct = null;

        // Each listener is removed before the reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable through the view.
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f090afc.setOnClickListener(null);
        view7f090afc = null;
        view7f090afd.setOnClickListener(null);
        view7f090afd = null;
        view7f090aff.setOnClickListener(null);
        view7f090aff = null;
        view7f090afe.setOnClickListener(null);
        view7f090afe = null;
        view7f090b06.setOnClickListener(null);
        view7f090b06 = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
        view7f090437.setOnClickListener(null);
        view7f090437 = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f090431.setOnClickListener(null);
        view7f090431 = null;
        // The eight views without activity fields are detached the same way, relying only on the
        // references kept in this class.
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f09042e.setOnClickListener(null);
        view7f09042e = null;
        view7f090b00.setOnClickListener(null);
        view7f090b00 = null;
        view7f090434.setOnClickListener(null);
        view7f090434 = null;
        view7f090b05.setOnClickListener(null);
        view7f090b05 = null;
        view7f090430.setOnClickListener(null);
        view7f090430 = null;
        view7f090b01.setOnClickListener(null);
        view7f090b01 = null;
        // Last pair: the listener comes off first and the reference is cleared second, since
        // reversing them would throw on the null field.
        view7f090c72.setOnClickListener(null);
        view7f090c72 = null;
    }
}

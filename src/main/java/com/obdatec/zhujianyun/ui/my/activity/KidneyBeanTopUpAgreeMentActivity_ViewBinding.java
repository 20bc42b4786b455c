/*
 * Connects the agreement screen's close control to its onViewClicked() handler through a debounced
 * click listener, and detaches that listener again in unbind. Only this one view is looked up, so
 * the layout must contain rl_user_agreement_fnish or construction throws. unbind may run once; a
 * second call throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class KidneyBeanTopUpAgreeMentActivity_ViewBinding implements Unbinder {
    private KidneyBeanTopUpAgreeMentActivity target;

    private View viewFinish;

    public KidneyBeanTopUpAgreeMentActivity_ViewBinding(KidneyBeanTopUpAgreeMentActivity target) {
        // Searches from the window's decor view, so the activity's content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public KidneyBeanTopUpAgreeMentActivity_ViewBinding(final KidneyBeanTopUpAgreeMentActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.rl_user_agreement_fnish, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the handler that takes no arguments. No view is passed, because this
                // screen has only one click source.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The member null check is the only guard: it makes a second unbind throw before
        // viewFinish, already null by then, is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}

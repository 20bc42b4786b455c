/*
 * Connects LogOutActivity's cbLogout1 field and three click targets to views under a root view,
 * and releases them in unbind. The one-argument constructor uses the window's decor view. Required
 * lookups fail during construction if an id is missing or a view has the wrong type. Each click
 * goes through a DebouncingOnClickListener.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LogOutActivity_ViewBinding implements Unbinder {
    private LogOutActivity target;

    /**
     * Views that hold listeners, kept so unbind can detach them.
     */
    private View view2131299131;
    private View view2131296625;
    private View view2131298078;

    public LogOutActivity_ViewBinding(LogOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
        this.target = target;

        View view;
        target.cbLogout1 = Utils.findRequiredViewAsType(source, R.id.cb_logout_1, "field 'cbLogout1'", CheckBox.class);
        // The close control matches both @OnClick methods. Its single listener calls
        // onViewClicked() and then onViewClicked(p0), and both paths end in finish().
        view = Utils.findRequiredView(source, R.id.rl_logout_fnish, "method 'onViewClicked' and method 'onViewClicked'");
        view2131298078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout_text_agreement, "method 'onViewClicked'");
        view2131299131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_logout_next, "method 'onViewClicked'");
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null. It clears cbLogout1 and detaches all
     * three listeners.
     */
    @Override
    public void unbind() {
        LogOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbLogout1 = null;

        view2131298078.setOnClickListener(null);
        view2131298078 = null;
        view2131299131.setOnClickListener(null);
        view2131299131 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
    }
}

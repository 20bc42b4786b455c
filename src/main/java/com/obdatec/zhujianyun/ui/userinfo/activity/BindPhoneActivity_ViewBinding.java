/*
 * Connects BindPhoneActivity's four view fields and its click handlers to views found under a root
 * view, and undoes the wiring in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required, so a missing id or a view of the wrong type fails during
 * construction, and the quoted text names the field or method involved. Three views forward clicks
 * to onViewClicked(View); the rl_logout_auth_code_fnish view forwards to onViewClicked(). Each
 * listener is a DebouncingOnClickListener.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * These fields keep each view that received a listener, so unbind can detach it; each one is
     * assigned once in the constructor.
     */
    private View view2131298746;
    private View view2131296609;
    private View view2131298076;
    private View view2131297195;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
        target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
        // The commit button is both a field and a click target. It is looked up as a plain View to
        // attach the listener and is also cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.bt_bind_phone_commit, "field 'btBindPhoneCommit' and method 'onViewClicked'");
        target.btBindPhoneCommit = Utils.castView(view, R.id.bt_bind_phone_commit, "field 'btBindPhoneCommit'", Button.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_phone_code, "field 'tvBindPhoneCode' and method 'onViewClicked'");
        target.tvBindPhoneCode = Utils.castView(view, R.id.tv_bind_phone_code, "field 'tvBindPhoneCode'", TextView.class);
        view2131298746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is click-only and calls the no-argument onViewClicked, which just closes the
        // screen.
        view = Utils.findRequiredView(source, R.id.rl_logout_auth_code_fnish, "method 'onViewClicked'");
        view2131298076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bind_phone_black, "method 'onViewClicked'");
        view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run only once; a second call finds target null and throws IllegalStateException. It
     * clears the four activity fields and removes every listener, so the views stop referring to
     * the activity through them.
     */
    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBindPhonePhone = null;
        target.etBindPhoneCode = null;
        target.btBindPhoneCommit = null;
        target.tvBindPhoneCode = null;

        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131298746.setOnClickListener(null);
        view2131298746 = null;
        view2131298076.setOnClickListener(null);
        view2131298076 = null;
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
    }
}

/*
 * Connects LogOutAuthCodeActivity's code field and send-code text view, plus three click targets,
 * to views under a root view, and releases them in unbind. The one-argument constructor uses the
 * window's decor view. Required lookups fail during construction on a missing id or a wrong view
 * type. The send-code text and the next button call onViewClicked(View), and the close control
 * calls onViewClicked().
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LogOutAuthCodeActivity_ViewBinding implements Unbinder {
    private LogOutAuthCodeActivity target;

    /**
     * Views carrying listeners, kept so unbind can remove them.
     */
    private View view2131298076;
    private View view2131299111;
    private View view2131296624;

    public LogOutAuthCodeActivity_ViewBinding(LogOutAuthCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogOutAuthCodeActivity_ViewBinding(final LogOutAuthCodeActivity target, View source) {
        this.target = target;

        View view;
        target.etLogoutAuthCodeVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_logout_auth_code_verification_code, "field 'etLogoutAuthCodeVerificationCode'", EditText.class);
        // The send-code text is both a field and a click target, so the view found here is also
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_logout_auth_code_send_verification_code, "field 'tvLogoutAuthCodeSendVerificationCode' and method 'onViewClicked'");
        target.tvLogoutAuthCodeSendVerificationCode = Utils.castView(view, R.id.tv_logout_auth_code_send_verification_code, "field 'tvLogoutAuthCodeSendVerificationCode'", TextView.class);
        view2131299111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only close control; it calls the no-argument onViewClicked, which finishes the
        // screen.
        view = Utils.findRequiredView(source, R.id.rl_logout_auth_code_fnish, "method 'onViewClicked'");
        view2131298076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_logout_auth_code_next, "method 'onViewClicked'");
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run only once; a repeated call throws IllegalStateException. It clears both activity
     * fields and detaches the three listeners.
     */
    @Override
    public void unbind() {
        LogOutAuthCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLogoutAuthCodeVerificationCode = null;
        target.tvLogoutAuthCodeSendVerificationCode = null;

        view2131299111.setOnClickListener(null);
        view2131299111 = null;
        view2131298076.setOnClickListener(null);
        view2131298076 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
    }
}

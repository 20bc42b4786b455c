/*
 * Wires the pay-password verification-code screen's views into the activity's fields, and sends
 * clicks on the next-step button and the code text view to the activity's onViewClicked. The
 * constructor looks up every view under the source view. It keeps the two clickable views in
 * private fields so that unbind can later detach their listeners; unbind also clears the
 * activity's view fields. Construction must come before unbind, and unbind works only once,
 * because a second call finds no target and throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class PayPasswordVerificationCodeActivity_ViewBinding implements Unbinder {
    private PayPasswordVerificationCodeActivity target;

    private View nextStepButtonView;
    private View codeTextView;

    public PayPasswordVerificationCodeActivity_ViewBinding(PayPasswordVerificationCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayPasswordVerificationCodeActivity_ViewBinding(final PayPasswordVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'pageTitleView'", PageTitleView.class);
        target.tvPayPasswordVerificationCodeText2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_verification_code_text2, "field 'tvPayPasswordVerificationCodeText2'", AppCompatTextView.class);
        target.etPayPasswordVerificationCodeCode = Utils.findRequiredViewAsType(source, R.id.et_pay_password_verification_code_code, "field 'etPayPasswordVerificationCodeCode'", AppCompatEditText.class);
        // The lookup result is held in view so the same instance can be cast into the field and
        // also given the listener; a missing id fails here, with the quoted description in the
        // error message.
        view = Utils.findRequiredView(source, R.id.bt_pay_password_verification_code_nextstep, "field 'btPayPasswordVerificationCodeNextstep' and method 'onViewClicked'");
        target.btPayPasswordVerificationCodeNextstep = Utils.castView(view, R.id.bt_pay_password_verification_code_nextstep, "field 'btPayPasswordVerificationCodeNextstep'", AppCompatButton.class);
        nextStepButtonView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_password_verification_code_code, "field 'tvPayPasswordVerificationCodeCode' and method 'onViewClicked'");
        target.tvPayPasswordVerificationCodeCode = Utils.castView(view, R.id.tv_pay_password_verification_code_code, "field 'tvPayPasswordVerificationCodeCode'", AppCompatTextView.class);
        codeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordVerificationCodeActivity target = this.target;
        // Nulling target first marks the binding as cleared, so a repeated call stops at this
        // check instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitleView = null;
        target.tvPayPasswordVerificationCodeText2 = null;
        target.etPayPasswordVerificationCodeCode = null;
        target.btPayPasswordVerificationCodeNextstep = null;
        target.tvPayPasswordVerificationCodeCode = null;

        nextStepButtonView.setOnClickListener(null);
        nextStepButtonView = null;
        codeTextView.setOnClickListener(null);
        codeTextView = null;
    }
}

/*
 * Binds the payment settings screen's title and two labels into the activity, and attaches
 * debounced click listeners to the two row layouts, both routed to onViewClicked. The row layouts
 * are kept only in private fields, so that unbind can remove their listeners; unbind clears the
 * activity fields and may be called only once.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class PaymentSettingsActivity_ViewBinding implements Unbinder {
    private PaymentSettingsActivity target;

    private View paymentLayoutView;
    private View withoutCodeLayoutView;

    public PaymentSettingsActivity_ViewBinding(PaymentSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentSettingsActivity_ViewBinding(final PaymentSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'pageTitleView'", PageTitleView.class);
        target.tvPaymentSettingPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment_setting_payment, "field 'tvPaymentSettingPayment'", TextView.class);
        target.tvPaymentSettingWithoutcode = Utils.findRequiredViewAsType(source, R.id.tv_payment_setting_withoutcode, "field 'tvPaymentSettingWithoutcode'", TextView.class);
        // The description names only the method because this row is not stored in any activity
        // field; if the id is missing, the lookup fails with that text.
        view = Utils.findRequiredView(source, R.id.rl_payment_setting_layout_payment, "method 'onViewClicked'");
        paymentLayoutView  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_layout_withoutcode, "method 'onViewClicked'");
        withoutCodeLayoutView  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentSettingsActivity target = this.target;
        // A second unbind finds target already null and throws, so the listeners are never
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitleView = null;
        target.tvPaymentSettingPayment = null;
        target.tvPaymentSettingWithoutcode = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer hold it after unbind.
        paymentLayoutView.setOnClickListener(null);
        paymentLayoutView = null;
        withoutCodeLayoutView.setOnClickListener(null);
        withoutCodeLayoutView = null;
    }
}

/*
 * Binds the payment-success screen's title view, image, two text views and button into the
 * matching fields of a PaymentSuccessActivity, and sends taps on the button to
 * target.onViewClicked. The constructor must run before the views are used, and unbind may run
 * only once: it nulls the target's fields, detaches the click listener and throws on a second
 * call.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PaymentSuccessActivity target;

  /**
   * A separate reference to the button, so unbind can still remove its listener after the target's
   * field is nulled.
   */
  private View btMySiteExamine;

  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
    target.ivPaymentSuccessImg1 = Utils.findRequiredViewAsType(source, R.id.iv_payment_success_img1, "field 'ivPaymentSuccessImg1'", AppCompatImageView.class);
    target.tvPaymentSuccessState = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_state, "field 'tvPaymentSuccessState'", AppCompatTextView.class);
    target.tvPaymentSuccessMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_money, "field 'tvPaymentSuccessMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_site_examine, "field 'btMySiteExamine' and method 'onViewClicked'");
    target.btMySiteExamine = Utils.castView(view, R.id.bt_my_site_examine, "field 'btMySiteExamine'", AppCompatButton.class);
    btMySiteExamine = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so
    // onViewClicked is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.ivPaymentSuccessImg1 = null;
    target.tvPaymentSuccessState = null;
    target.tvPaymentSuccessMoney = null;
    target.btMySiteExamine = null;

    // Clears the listener so the button no longer holds the target after unbinding.
    btMySiteExamine.setOnClickListener(null);
    btMySiteExamine = null;
  }
}

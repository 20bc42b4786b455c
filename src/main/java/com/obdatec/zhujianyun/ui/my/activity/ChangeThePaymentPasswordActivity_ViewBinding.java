/*
 * Binds ChangeThePaymentPasswordActivity to its layout. The constructor looks up the title view
 * and two clickable rows, and sends clicks on both rows to the activity's onViewClicked. unbind
 * releases them, and it may run only once per binding.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class ChangeThePaymentPasswordActivity_ViewBinding implements Unbinder {
  private ChangeThePaymentPasswordActivity target;

  /**
   * Kept so that unbind can remove this row's click listener after the constructor ends;
   * view2131296551 does the same for the second row.
   */
  private View view2131296545;

  private View view2131296551;

  public ChangeThePaymentPasswordActivity_ViewBinding(
      ChangeThePaymentPasswordActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeThePaymentPasswordActivity_ViewBinding(final ChangeThePaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.title_change_the_payment_password, "field 'pageTitleView'", PageTitleView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_the_payment_password_jmm, "method 'onViewClicked'");
    view2131296545 = view;
    // Both rows call the same onViewClicked and pass the clicked view, so the activity tells them
    // apart by id. The debouncing listener collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_the_payment_password_phone, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeThePaymentPasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;

    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}

/*
 * Connects the activity's row fields to views found under a root view and routes clicks on the
 * finish layout to onViewClicked. unbind undoes this by clearing every field and the listener, and
 * it may run only once per binding.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LogOutSuccessOrFailureActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private LogOutSuccessOrFailureActivity target;

  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view2131298080;

  /**
   * The window's decor view is used as the root, so the activity's content must already be set
   * when this constructor runs.
   */
  public LogOutSuccessOrFailureActivity_ViewBinding(LogOutSuccessOrFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutSuccessOrFailureActivity_ViewBinding(final LogOutSuccessOrFailureActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with an error that uses this
    // description to name the field.
    target.ivLogoutSuccessOrFailure1 = Utils.findRequiredViewAsType(source, R.id.iv_logout_success_or_failure_1, "field 'ivLogoutSuccessOrFailure1'", ImageView.class);
    target.tvLogoutSuccessOrFailure1 = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_or_failure_1, "field 'tvLogoutSuccessOrFailure1'", TextView.class);
    target.ivLogoutSuccessOrFailureQ = Utils.findRequiredViewAsType(source, R.id.iv_logout_success_or_failure_q, "field 'ivLogoutSuccessOrFailureQ'", ImageView.class);
    target.tvLogoutSuccessOrFailureQ = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_or_failure_q, "field 'tvLogoutSuccessOrFailureQ'", TextView.class);
    target.ivLogoutSuccessOrFailureW = Utils.findRequiredViewAsType(source, R.id.iv_logout_success_or_failure_w, "field 'ivLogoutSuccessOrFailureW'", ImageView.class);
    target.tvLogoutSuccessOrFailureW = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_or_failure_w, "field 'tvLogoutSuccessOrFailureW'", TextView.class);
    target.ivLogoutSuccessOrFailureE = Utils.findRequiredViewAsType(source, R.id.iv_logout_success_or_failure_e, "field 'ivLogoutSuccessOrFailureE'", ImageView.class);
    target.tvLogoutSuccessOrFailureE = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_or_failure_e, "field 'tvLogoutSuccessOrFailureE'", TextView.class);
    target.ivLogoutSuccessOrFailureR = Utils.findRequiredViewAsType(source, R.id.iv_logout_success_or_failure_r, "field 'ivLogoutSuccessOrFailureR'", ImageView.class);
    target.tvLogoutSuccessOrFailureR = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_or_failure_r, "field 'tvLogoutSuccessOrFailureR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout_sunccess_or_failure_fnish, "method 'onViewClicked'");
    view2131298080 = view;
    // The debouncing listener filters rapid repeated clicks, so quick taps do not call
    // onViewClicked, and therefore finish, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogOutSuccessOrFailureActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoutSuccessOrFailure1 = null;
    target.tvLogoutSuccessOrFailure1 = null;
    target.ivLogoutSuccessOrFailureQ = null;
    target.tvLogoutSuccessOrFailureQ = null;
    target.ivLogoutSuccessOrFailureW = null;
    target.tvLogoutSuccessOrFailureW = null;
    target.ivLogoutSuccessOrFailureE = null;
    target.tvLogoutSuccessOrFailureE = null;
    target.ivLogoutSuccessOrFailureR = null;
    target.tvLogoutSuccessOrFailureR = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
  }
}

/*
 * Wires the close control and the examine button of InviteTheSuccessfulActivity to its
 * onViewClicked method. Each view is kept in a field so that unbind can detach its listener later.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class InviteTheSuccessfulActivity_ViewBinding implements Unbinder {
  private InviteTheSuccessfulActivity target;

  private View view7f0906db;

  private View view7f09016b;

  public InviteTheSuccessfulActivity_ViewBinding(InviteTheSuccessfulActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InviteTheSuccessfulActivity_ViewBinding(final InviteTheSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_enter_invitation_code_close, "method 'onViewClicked'");
    view7f0906db = view;
    // The debouncing listener ignores a repeat tap that arrives in quick succession, which keeps a
    // fast double tap from finishing or launching the bill page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite_the_successful_examine, "method 'onViewClicked'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listeners are removed because each one captures the activity and
    // would otherwise keep it reachable through its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}

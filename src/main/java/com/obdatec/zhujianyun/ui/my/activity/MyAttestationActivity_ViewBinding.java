/*
 * Connects MyAttestationActivity's view fields to the views in its layout and routes taps on the
 * two text entries to its onViewClicked. The one-argument constructor binds against the activity
 * window's decor view, so it must run after the layout is set. The two-argument constructor looks
 * up each id in the given root and fails if a view is missing or has the wrong type. unbind undoes
 * this work exactly once: it clears the target's fields and detaches both click listeners.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class MyAttestationActivity_ViewBinding implements Unbinder {
  private MyAttestationActivity target;

  private View tvAttestationShimingRzView;
  private View tvAttestationQiyeRzView;

  public MyAttestationActivity_ViewBinding(MyAttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAttestationActivity_ViewBinding(final MyAttestationActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_attestation_shiming_rz, "field 'tvAttestationShimingRz' and method 'onViewClicked'");
    target.tvAttestationShimingRz = Utils.castView(view, R.id.tv_attestation_shiming_rz, "field 'tvAttestationShimingRz'", AppCompatTextView.class);
    // The view is kept here so unbind can still detach its listener after the target's field has
    // been cleared.
    tvAttestationShimingRzView = view;
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap
    // starts only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAttestationShimingRzSuccess = Utils.findRequiredViewAsType(source, R.id.iv_attestation_shiming_rz_success, "field 'ivAttestationShimingRzSuccess'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_attestation_qiye_rz, "field 'tvAttestationQiyeRz' and method 'onViewClicked'");
    target.tvAttestationQiyeRz = Utils.castView(view, R.id.tv_attestation_qiye_rz, "field 'tvAttestationQiyeRz'", AppCompatTextView.class);
    tvAttestationQiyeRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAttestationQiyeRzSuccess = Utils.findRequiredViewAsType(source, R.id.iv_attestation_qiye_rz_success, "field 'ivAttestationQiyeRzSuccess'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MyAttestationActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.tvAttestationShimingRz = null;
    target.ivAttestationShimingRzSuccess = null;
    target.tvAttestationQiyeRz = null;
    target.ivAttestationQiyeRzSuccess = null;

    // Listeners are detached through the kept views, since the target fields are already null at
    // this point.
    tvAttestationShimingRzView.setOnClickListener(null);
    tvAttestationShimingRzView = null;
    tvAttestationQiyeRzView.setOnClickListener(null);
    tvAttestationQiyeRzView = null;
  }
}

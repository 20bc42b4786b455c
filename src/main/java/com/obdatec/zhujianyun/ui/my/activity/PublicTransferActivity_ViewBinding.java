/*
 * Binds PublicTransferActivity's two EditText fields and sends clicks on the three views named in
 * its @OnClick to onViewClicked, implementing ButterKnife's Unbinder. The constructor finds each
 * view in the source and keeps the three click views in fields, so that unbind can remove their
 * listeners. unbind nulls the activity's fields and those views, and throws if it is called twice.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class PublicTransferActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value means the binding is already cleared.
   */
  private PublicTransferActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131298155;

  private View view2131298157;

  private View view2131296299;

  public PublicTransferActivity_ViewBinding(PublicTransferActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PublicTransferActivity_ViewBinding(final PublicTransferActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an EditText, makes these lookups throw
    // IllegalStateException with the quoted field description.
    target.evPublicTransferPlayWithTheCompany = Utils.findRequiredViewAsType(source, R.id.ev_public_transfer_play_with_the_company, "field 'evPublicTransferPlayWithTheCompany'", EditText.class);
    target.evPublicTransferRunningTab = Utils.findRequiredViewAsType(source, R.id.ev_public_transfer_running_tab, "field 'evPublicTransferRunningTab'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_public_transfer_fnish, "method 'onViewClicked'");
    view2131298155 = view;
    // Every listener passes on the clicked view, so onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public_transfer_copy, "method 'onViewClicked'");
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_public_transfer_commit, "method 'onViewClicked'");
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicTransferActivity target = this.target;
    // A repeated call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evPublicTransferPlayWithTheCompany = null;
    target.evPublicTransferRunningTab = null;

    // Detaching each listener drops the anonymous listener that captures the activity.
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
  }
}

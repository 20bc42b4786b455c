/*
 * Fills the three view fields of ServiceActivity from a root view and wires the save button to
 * onViewClicked() through a debouncing listener. unbind() nulls those fields, removes the button
 * listener, and throws if called a second time.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Kept only so unbind() can remove the listener from the save button.
   */
  private View saveClickView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
    target.ivServiceEwm = Utils.findRequiredViewAsType(source, R.id.iv_service_ewm, "field 'ivServiceEwm'", AppCompatImageView.class);
    target.clServiceLayout1 = Utils.findRequiredViewAsType(source, R.id.cl_service_layout1, "field 'clServiceLayout1'", ConstraintLayout.class);
    // The save button is not stored in any activity field, so its description names only the
    // method; saveClickView is its sole reference.
    view = Utils.findRequiredView(source, R.id.bt_service_save, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // target is null after the first unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.ivServiceEwm = null;
    target.clServiceLayout1 = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}

/*
 * Binds KidneyBeanActivity's annotated fields to views found in the given root, and routes clicks
 * on the bill text, the recharge text and the close layout to onViewClicked. A view that is both a
 * field and a click target is looked up once, cast to TextView, and also kept in a private field
 * for unbind. unbind nulls the seven activity fields and detaches the three listeners.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class KidneyBeanActivity_ViewBinding implements Unbinder {
  private KidneyBeanActivity target;

  private View view7f090aee;

  private View view7f09002e;

  private View view7f090708;

  public KidneyBeanActivity_ViewBinding(KidneyBeanActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs;
    // any missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public KidneyBeanActivity_ViewBinding(final KidneyBeanActivity target, View source) {
    this.target = target;

    View view;
    target.ivKidneyBeanFnish = Utils.findRequiredViewAsType(source, R.id.iv_kidney_bean_fnish, "field 'ivKidneyBeanFnish'", ImageView.class);
    // The description string names both the field and the method, so a lookup or cast failure
    // reports which binding needed this view.
    view = Utils.findRequiredView(source, R.id.tv_kidney_bean_bill, "field 'tvKidneyBeanBill' and method 'onViewClicked'");
    target.tvKidneyBeanBill = Utils.castView(view, R.id.tv_kidney_bean_bill, "field 'tvKidneyBeanBill'", TextView.class);
    view7f090aee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlKidneyBeanLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_kidney_bean_layout_title, "field 'rlKidneyBeanLayoutTitle'", RelativeLayout.class);
    target.tvLidneyBeanIcon = Utils.findRequiredViewAsType(source, R.id.tv_lidney_bean_icon, "field 'tvLidneyBeanIcon'", ImageView.class);
    target.tvKidneyBeanMy = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_my, "field 'tvKidneyBeanMy'", TextView.class);
    target.tvKidneyBeanMyNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_my_number, "field 'tvKidneyBeanMyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id._kidney_bean_topup, "field 'KidneyBeanTopup' and method 'onViewClicked'");
    target.KidneyBeanTopup = Utils.castView(view, R.id._kidney_bean_topup, "field 'KidneyBeanTopup'", TextView.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close layout gets a listener but has no field in the activity, so only the private field
    // here keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_kidney_bean_fnish, "method 'onViewClicked'");
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KidneyBeanActivity target = this.target;
    // A second unbind throws rather than failing on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKidneyBeanFnish = null;
    target.tvKidneyBeanBill = null;
    target.rlKidneyBeanLayoutTitle = null;
    target.tvLidneyBeanIcon = null;
    target.tvKidneyBeanMy = null;
    target.tvKidneyBeanMyNumber = null;
    target.KidneyBeanTopup = null;

    // Removing the listeners drops their captured reference to the activity, which the views would
    // otherwise keep alive.
    view7f090aee.setOnClickListener(null);
    view7f090aee = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
  }
}

/*
 * Binds the select screen's six view fields from a layout root and routes clicks on the back area
 * and the confirm button to onViewClicked. It keeps those two views so unbind can remove their
 * listeners. The one-argument constructor looks views up in the window's decor view, so the
 * content view must be set first, and unbind throws if called twice.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CloudDataSelectActivity_ViewBinding implements Unbinder {
  private CloudDataSelectActivity target;

  private View view2131296625;

  private View view2131297067;

  public CloudDataSelectActivity_ViewBinding(CloudDataSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudDataSelectActivity_ViewBinding(final CloudDataSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ivInstituteFnish = Utils.findRequiredViewAsType(source, R.id.iv_institute_fnish, "field 'ivInstituteFnish'", ImageView.class);
    target.flowInstituteCostLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_cost_layout, "field 'flowInstituteCostLayout'", TagFlowLayout.class);
    target.flowInstituteSafetyLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_safety_layout, "field 'flowInstituteSafetyLayout'", TagFlowLayout.class);
    target.flowInstituteReconnaissanceLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_reconnaissance_layout, "field 'flowInstituteReconnaissanceLayout'", TagFlowLayout.class);
    // This field is typed View, so the untyped lookup is stored directly with no cast.
    target.vInstituteTop = Utils.findRequiredView(source, R.id.v_institute_top, "field 'vInstituteTop'");
    target.tvInstituteCost = Utils.findRequiredViewAsType(source, R.id.tv_institute_cost, "field 'tvInstituteCost'", TextView.class);
    // The back area is click-only. The activity has no field for it, so this binding holds the
    // only reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_institute_fnish, "method 'onViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_institute_reconnaissance_ok, "method 'onViewClicked'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's six fields and removes both listeners. Target is cleared first, so a
   * second call fails at the check.
   */
  @Override
  public void unbind() {
    CloudDataSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstituteFnish = null;
    target.flowInstituteCostLayout = null;
    target.flowInstituteSafetyLayout = null;
    target.flowInstituteReconnaissanceLayout = null;
    target.vInstituteTop = null;
    target.tvInstituteCost = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}

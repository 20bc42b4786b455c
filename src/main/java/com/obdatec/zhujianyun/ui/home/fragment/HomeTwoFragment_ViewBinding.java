/*
 * Fills HomeTwoFragment's three @BindView fields with views looked up by id in the inflated
 * layout, and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.ui.home.view.HomeTopView;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private HomeTwoFragment target;

  @UiThread
  public HomeTwoFragment_ViewBinding(HomeTwoFragment target, View source) {
    this.target = target;

    target.rvHomeRecyView = Utils.findRequiredViewAsType(source, R.id.rv_home_recy_view, "field 'rvHomeRecyView'", RecyclerView.class);
    target.srlHomeLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_layout, "field 'srlHomeLayout'", SmartRefreshLayout.class);
    target.topHomeView = Utils.findRequiredViewAsType(source, R.id.top_home_view, "field 'topHomeView'", HomeTopView.class);
  }

  @Override
  public void unbind() {
    HomeTwoFragment target = this.target;
    // A second call to unbind throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeRecyView = null;
    target.srlHomeLayout = null;
    target.topHomeView = null;
  }
}

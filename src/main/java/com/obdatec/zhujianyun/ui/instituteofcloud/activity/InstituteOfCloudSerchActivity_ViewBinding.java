/*
 * Generated ButterKnife binder for the search activity: the constructor looks up the four
 * annotated views by id and assigns them to the activity's fields. It also hooks a debounced click
 * listener on the close view that calls onViewClicked. unbind nulls those fields, detaches the
 * listener, and may be called only once.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class InstituteOfCloudSerchActivity_ViewBinding implements Unbinder {
  private InstituteOfCloudSerchActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener later.
   */
  private View view7f0a0093;

  @UiThread
  public InstituteOfCloudSerchActivity_ViewBinding(InstituteOfCloudSerchActivity target) {
    // The window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteOfCloudSerchActivity_ViewBinding(final InstituteOfCloudSerchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails fast here.
    target.etInstituteOfCloudSerchSerch = Utils.findRequiredViewAsType(source, R.id.et_institute_of_cloud_serch_serch, "field 'etInstituteOfCloudSerchSerch'", EditText.class);
    target.rvInstituteOfCloudSerchSerch = Utils.findRequiredViewAsType(source, R.id.rv_institute_of_cloud_serch_serch, "field 'rvInstituteOfCloudSerchSerch'", RecyclerView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    view = Utils.findRequiredView(source, R.id.et_institute_of_cloud_fnish_serch, "method 'onViewClicked'");
    view7f0a0093 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one, so a double tap
    // does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteOfCloudSerchActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInstituteOfCloudSerchSerch = null;
    target.rvInstituteOfCloudSerchSerch = null;
    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;

    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
  }
}

/*
 * Looks up the college home screen's views inside a source view and stores them in the activity's
 * fields, then sends clicks on the two "more" links to the activity's onViewClicked handler
 * through debouncing listeners. The one-argument constructor searches the window's decor view.
 * unbind must run at most once: it clears the target, nulls each field and removes both listeners.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;

public class InstituteOfCloudMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is null afterwards, so a repeated unbind can be detected.
   */
  private InstituteOfCloudMainActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for either "more" link.
   */
  private View viewRemenMore;

  private View viewTuijianMore;

  @UiThread
  public InstituteOfCloudMainActivity_ViewBinding(InstituteOfCloudMainActivity target) {
    // Uses the decor view, so the activity's content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteOfCloudMainActivity_ViewBinding(final InstituteOfCloudMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text only
    // names the field in that error.
    target.bnInstituteOfCloidMainView = Utils.findRequiredViewAsType(source, R.id.bn_institute_of_cloid_main_view, "field 'bnInstituteOfCloidMainView'", Banner.class);
    target.rvInstituteOfCloidMainRemen = Utils.findRequiredViewAsType(source, R.id.rv_institute_of_cloid_main_remen, "field 'rvInstituteOfCloidMainRemen'", RecyclerView.class);
    target.rvInstituteOfCloidMainTuijian = Utils.findRequiredViewAsType(source, R.id.rv_institute_of_cloid_main_tuijian, "field 'rvInstituteOfCloidMainTuijian'", RecyclerView.class);
    target.srlInstituteOfCloidMainLayout = Utils.findRequiredViewAsType(source, R.id.srl_institute_of_cloid_main_layout, "field 'srlInstituteOfCloidMainLayout'", SmartRefreshLayout.class);
    target.tvInstituteOfCloidMainRemenText = Utils.findRequiredViewAsType(source, R.id.tv_institute_of_cloid_main_remen_text, "field 'tvInstituteOfCloidMainRemenText'", TextView.class);
    target.tvInstituteOfCloidMainTuijianText = Utils.findRequiredViewAsType(source, R.id.tv_institute_of_cloid_main_tuijian_text, "field 'tvInstituteOfCloidMainTuijianText'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    // Looked up untyped because only a listener is attached; the message names the handler method
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_institute_of_cloid_main_remen_more, "method 'onViewClicked'");
    viewRemenMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id with the double underscore must match both the layout and the id the activity's
    // switch tests.
    view = Utils.findRequiredView(source, R.id.tv__institute_of_cloid_main_tuijian_more, "method 'onViewClicked'");
    viewTuijianMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteOfCloudMainActivity target = this.target;
    // A second call fails here rather than calling setOnClickListener on the view fields that were
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnInstituteOfCloidMainView = null;
    target.rvInstituteOfCloidMainRemen = null;
    target.rvInstituteOfCloidMainTuijian = null;
    target.srlInstituteOfCloidMainLayout = null;
    target.tvInstituteOfCloidMainRemenText = null;
    target.tvInstituteOfCloidMainTuijianText = null;
    target.titleView = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    viewRemenMore.setOnClickListener(null);
    viewRemenMore = null;
    viewTuijianMore.setOnClickListener(null);
    viewTuijianMore = null;
  }
}

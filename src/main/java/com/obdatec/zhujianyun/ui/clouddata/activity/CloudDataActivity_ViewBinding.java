/*
 * Connects CloudDataActivity's annotated fields to views found by id, then attaches click
 * listeners that forward to onViewClicked. The constructors run all lookups at once and fail if
 * any required id is absent from the given root. Each clickable view is kept in its own field so
 * that unbind can detach its listener later. Unbind then clears every view field on the activity
 * and may run only once.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;

public class CloudDataActivity_ViewBinding implements Unbinder {
  private CloudDataActivity target;

  /**
   * Holds the clicked view bound to ll_clouddata_guobiaotuji, kept only so unbind can remove its
   * listener; the next four fields do the same for the other clickable ids.
   */
  private View view7f090562;

  private View view7f090561;

  private View view7f09059a;

  private View view7f090a01;

  private View view7f090a04;

  public CloudDataActivity_ViewBinding(CloudDataActivity target) {
    // Without an explicit root, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDataActivity_ViewBinding(final CloudDataActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view is not of the given type; the text names
    // the field for the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
    target.bnClouddataView = Utils.findRequiredViewAsType(source, R.id.bn_clouddata_view, "field 'bnClouddataView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_clouddata_guobiaotuji, "field 'llClouddataGuobiaotuji' and method 'onViewClicked'");
    target.llClouddataGuobiaotuji = Utils.castView(view, R.id.ll_clouddata_guobiaotuji, "field 'llClouddataGuobiaotuji'", LinearLayout.class);
    view7f090562 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clouddata_guobiaoguifan, "field 'llClouddataGuobiaoguifan' and method 'onViewClicked'");
    target.llClouddataGuobiaoguifan = Utils.castView(view, R.id.ll_clouddata_guobiaoguifan, "field 'llClouddataGuobiaoguifan'", LinearLayout.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCloyddataZuixin = Utils.findRequiredViewAsType(source, R.id.rv_cloyddata_zuixin, "field 'rvCloyddataZuixin'", RecyclerView.class);
    target.rvCloyddataXiazai = Utils.findRequiredViewAsType(source, R.id.rv_cloyddata_xiazai, "field 'rvCloyddataXiazai'", RecyclerView.class);
    target.tvCloyddataZuixinText = Utils.findRequiredViewAsType(source, R.id.tv_cloyddata_zuixin_text, "field 'tvCloyddataZuixinText'", TextView.class);
    target.tvCloyddataXiazaiText = Utils.findRequiredViewAsType(source, R.id.tv_cloyddata_xiazai_text, "field 'tvCloyddataXiazaiText'", TextView.class);
    // Clickable views that have no matching activity field are looked up only for the click
    // binding, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_video_jianjie_shengbiao, "method 'onViewClicked'");
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloyddata_xiazai_more, "method 'onViewClicked'");
    view7f090a01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloyddata_zuixin_more, "method 'onViewClicked'");
    view7f090a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudDataActivity target = this.target;
    // The target is cleared before the fields, so a second call fails at this check instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bnClouddataView = null;
    target.llClouddataGuobiaotuji = null;
    target.llClouddataGuobiaoguifan = null;
    target.rvCloyddataZuixin = null;
    target.rvCloyddataXiazai = null;
    target.tvCloyddataZuixinText = null;
    target.tvCloyddataXiazaiText = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f090a01.setOnClickListener(null);
    view7f090a01 = null;
    view7f090a04.setOnClickListener(null);
    view7f090a04 = null;
  }
}

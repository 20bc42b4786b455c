/*
 * Binds a fragment's inflated views into its fields and connects four row layouts to the
 * fragment's one click handler. The constructor looks up each required view by id under the given
 * root and assigns it to the matching field on the target. It sets a debouncing listener on each
 * of the four LinearLayouts and keeps them in fields. unbind later nulls the target's fields and
 * detaches those listeners. Build once per inflated layout; unbind may run only once, and a second
 * call throws.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class VideoJianJieFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared and makes a repeated unbind
   * fail.
   */
  private VideoJianJieFragment target;

  /**
   * Only views that receive a listener are kept here, so unbind can remove the listener; views
   * bound only to a field need no such reference.
   */
  private View viewZan;

  private View viewDashang;

  private View viewShoucang;

  private View viewFenxiang;

  /**
   * source is the root the ids are searched under. Each findRequired call throws if the id is
   * absent or the view has the wrong type. The quoted text names the field or method in that
   * error.
   */
  public VideoJianJieFragment_ViewBinding(final VideoJianJieFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which must first be stored in a field and then given its
    // listener.
    View view;
    target.tvVideoJianjieBulletin = Utils.findRequiredViewAsType(source, R.id.tv_video_jianjie_bulletin, "field 'tvVideoJianjieBulletin'", TextView.class);
    target.ivVideoJianjieZan = Utils.findRequiredViewAsType(source, R.id.iv_video_jianjie_zan, "field 'ivVideoJianjieZan'", ImageView.class);
    target.tvVideoJianjieZan = Utils.findRequiredViewAsType(source, R.id.tv_video_jianjie_zan, "field 'tvVideoJianjieZan'", TextView.class);
    // Looked up as a plain View because the same view is both cast into the typed field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.ll_video_jianjie_zan, "field 'llVideoJianjieZan' and method 'onViewClicked'");
    target.llVideoJianjieZan = Utils.castView(view, R.id.ll_video_jianjie_zan, "field 'llVideoJianjieZan'", LinearLayout.class);
    viewZan = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click, so one tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows forward to the same onViewClicked, so the fragment must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ivVideoJianjieDashang = Utils.findRequiredViewAsType(source, R.id.iv_video_jianjie_dashang, "field 'ivVideoJianjieDashang'", ImageView.class);
    target.tvVideoJianjieDashang = Utils.findRequiredViewAsType(source, R.id.tv_video_jianjie_dashang, "field 'tvVideoJianjieDashang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_jianjie_dashang, "field 'llVideoJianjieDashang' and method 'onViewClicked'");
    target.llVideoJianjieDashang = Utils.castView(view, R.id.ll_video_jianjie_dashang, "field 'llVideoJianjieDashang'", LinearLayout.class);
    viewDashang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVideoJianjieShoucang = Utils.findRequiredViewAsType(source, R.id.iv_video_jianjie_shoucang, "field 'ivVideoJianjieShoucang'", ImageView.class);
    target.tvVideoJianjieShoucang = Utils.findRequiredViewAsType(source, R.id.tv_video_jianjie_shoucang, "field 'tvVideoJianjieShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_jianjie_shoucang, "field 'llVideoJianjieShoucang' and method 'onViewClicked'");
    target.llVideoJianjieShoucang = Utils.castView(view, R.id.ll_video_jianjie_shoucang, "field 'llVideoJianjieShoucang'", LinearLayout.class);
    viewShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVideoJianjieFenxiang = Utils.findRequiredViewAsType(source, R.id.iv_video_jianjie_fenxiang, "field 'ivVideoJianjieFenxiang'", ImageView.class);
    target.tvVideoJianjieFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_video_jianjie_fenxiang, "field 'tvVideoJianjieFenxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_jianjie_fenxiang, "field 'llVideoJianjieFenxiang' and method 'onViewClicked'");
    target.llVideoJianjieFenxiang = Utils.castView(view, R.id.ll_video_jianjie_fenxiang, "field 'llVideoJianjieFenxiang'", LinearLayout.class);
    viewFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list view is bound last and gets no listener, so unbind only nulls its field.
    target.rvVideoJianjieRecyView = Utils.findRequiredViewAsType(source, R.id.rv_video_jianjie_recy_view, "field 'rvVideoJianjieRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoJianJieFragment target = this.target;
    // Reading the target into a local first lets the null check reject a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoJianjieBulletin = null;
    target.ivVideoJianjieZan = null;
    target.tvVideoJianjieZan = null;
    target.llVideoJianjieZan = null;
    target.ivVideoJianjieDashang = null;
    target.tvVideoJianjieDashang = null;
    target.llVideoJianjieDashang = null;
    target.ivVideoJianjieShoucang = null;
    target.tvVideoJianjieShoucang = null;
    target.llVideoJianjieShoucang = null;
    target.ivVideoJianjieFenxiang = null;
    target.tvVideoJianjieFenxiang = null;
    target.llVideoJianjieFenxiang = null;
    target.rvVideoJianjieRecyView = null;

    // Removing the listener drops the anonymous class, which captures the fragment. Without this
    // the layout would still reference the fragment after unbind.
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewDashang.setOnClickListener(null);
    viewDashang = null;
    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
    viewFenxiang.setOnClickListener(null);
    viewFenxiang = null;
  }
}

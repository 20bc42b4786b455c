/*
 * Fills ConsultDetailsActivity's annotated view fields from views in its layout and routes clicks
 * on the title bar to onViewClicked, which closes the screen. The constructor performs every
 * lookup at once. unbind later clears those fields and the click listener, and it can be called
 * only once.
 */
package com.obdatec.zhujianyun.ui.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.ZhuJianYunWebView;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;

public class ConsultDetailsActivity_ViewBinding implements Unbinder {
  private ConsultDetailsActivity target;

  private View rlConsultDetailsLayoutTitleView;

  public ConsultDetailsActivity_ViewBinding(ConsultDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultDetailsActivity_ViewBinding(final ConsultDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type, so a layout change
    // fails at bind time rather than as a later null.
    target.ivConsultDetaileFnish = Utils.findRequiredViewAsType(source, R.id.iv_consult_detaile_fnish, "field 'ivConsultDetaileFnish'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_consult_details_layout_title, "field 'rlConsultDetailsLayoutTitle' and method 'onViewClicked'");
    target.rlConsultDetailsLayoutTitle = Utils.castView(view, R.id.rl_consult_details_layout_title, "field 'rlConsultDetailsLayoutTitle'", RelativeLayout.class);
    // Kept so unbind can detach the listener after the activity's field has been nulled.
    rlConsultDetailsLayoutTitleView = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so quick
    // repeated taps cannot call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvConsultDetaileTitle = Utils.findRequiredViewAsType(source, R.id.tv_consult_detaile_title, "field 'tvConsultDetaileTitle'", TextView.class);
    target.tvConsultDetaileTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_detaile_time, "field 'tvConsultDetaileTime'", TextView.class);
    target.tvConsultDetaileSource = Utils.findRequiredViewAsType(source, R.id.tv_consult_detaile_source, "field 'tvConsultDetaileSource'", TextView.class);
    target.webConsultDetails = Utils.findRequiredViewAsType(source, R.id.web_consult_details, "field 'webConsultDetails'", ZhuJianYunWebView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
  }

  @Override
  public void unbind() {
    ConsultDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConsultDetaileFnish = null;
    target.rlConsultDetailsLayoutTitle = null;
    target.tvConsultDetaileTitle = null;
    target.tvConsultDetaileTime = null;
    target.tvConsultDetaileSource = null;
    target.webConsultDetails = null;
    target.vwNoNetWorkView = null;

    rlConsultDetailsLayoutTitleView.setOnClickListener(null);
    rlConsultDetailsLayoutTitleView = null;
  }
}

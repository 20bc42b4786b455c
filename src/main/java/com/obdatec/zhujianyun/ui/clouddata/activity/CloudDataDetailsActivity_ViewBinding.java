/*
 * Looks up the detail screen's views in a layout root, stores them in the activity's fields and
 * attaches click handlers, then undoes all of it on unbind. The two-argument constructor does
 * every lookup in one pass. Each lookup fails with an exception naming its description string if
 * the id is absent or the view has the wrong type, so the layout must contain every id listed
 * here. All eight clickable views forward to the activity's single onViewClicked, which has to
 * tell them apart by the clicked view's id. Each clickable view is also kept in a field of this
 * object so unbind can detach its listener, and unbind may run only once per binding.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;

public class CloudDataDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind clears it first, and a null value here is how a second unbind call
   * is detected.
   */
  private CloudDataDetailsActivity target;

  private View view2131296621;

  private View view2131297448;

  private View view2131297579;

  private View view2131297621;

  private View view2131297628;

  private View view2131297839;

  private View view2131297867;

  private View view2131297900;

  private View view2131297911;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set; otherwise the required lookups find nothing and throw.
   */
  public CloudDataDetailsActivity_ViewBinding(CloudDataDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudDataDetailsActivity_ViewBinding(final CloudDataDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivClouddataDetalisPicture = Utils.findRequiredViewAsType(source, R.id.iv_clouddata_detalis_picture, "field 'ivClouddataDetalisPicture'", ImageView.class);
    target.tvClouddataDetalisContent = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_detalis_content, "field 'tvClouddataDetalisContent'", TextView.class);
    target.tvClouddataDetailsTuji = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_tuji, "field 'tvClouddataDetailsTuji'", TextView.class);
    target.tvClouddataDetailsGuifan = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_guifan, "field 'tvClouddataDetailsGuifan'", TextView.class);
    target.tvClouddataDetailsShengbiao = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_shengbiao, "field 'tvClouddataDetailsShengbiao'", TextView.class);
    target.tvClouddataDetailsOther = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_other, "field 'tvClouddataDetailsOther'", TextView.class);
    target.tvClouddataDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_time, "field 'tvClouddataDetailsTime'", TextView.class);
    target.tvClouddataDetailsBeanNumber = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_bean_number, "field 'tvClouddataDetailsBeanNumber'", TextView.class);
    target.tvClouddataDetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_introduce, "field 'tvClouddataDetailsIntroduce'", TextView.class);
    // A view that is both a field and a click target is first fetched untyped and then cast for
    // the field. The same reference can then receive the listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clouddata_details_pulldown, "field 'ivClouddataDetailsPulldown' and method 'onViewClicked'");
    target.ivClouddataDetailsPulldown = Utils.castView(view, R.id.iv_clouddata_details_pulldown, "field 'ivClouddataDetailsPulldown'", ImageView.class);
    // Saved only so unbind can remove the listener set on the next line.
    view2131297579 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step posted after the previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClouddataDetailsShouCang = Utils.findRequiredViewAsType(source, R.id.iv_clouddata_details_shoucang, "field 'ivClouddataDetailsShouCang'", ImageView.class);
    target.tvClouddataDetailsShouCang = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_shoucang, "field 'tvClouddataDetailsShouCang'", TextView.class);
    target.rvCloyddataDetailsXiangguan = Utils.findRequiredViewAsType(source, R.id.rv_cloyddata_details_xiangguan, "field 'rvCloyddataDetailsXiangguan'", RecyclerView.class);
    target.srlClouddataDetailsLayout = Utils.findRequiredViewAsType(source, R.id.srl_clouddata_details_layout, "field 'srlClouddataDetailsLayout'", SmartRefreshLayout.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    view = Utils.findRequiredView(source, R.id.tv_clouddata_details_dredge, "field 'tvClouddataDetailsDredge' and method 'onViewClicked'");
    target.tvClouddataDetailsDredge = Utils.castView(view, R.id.tv_clouddata_details_dredge, "field 'tvClouddataDetailsDredge'", TextView.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clouddata_details_xiazai, "field 'llClouddataDetailsXiazai' and method 'onViewClicked'");
    target.llClouddataDetailsXiazai = Utils.castView(view, R.id.ll_clouddata_details_xiazai, "field 'llClouddataDetailsXiazai'", LinearLayout.class);
    view2131297867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clouddata_details_lijiyuedu, "field 'llClouddataDetailsLijiyuedu' and method 'onViewClicked'");
    target.llClouddataDetailsLijiyuedu = Utils.castView(view, R.id.ll_clouddata_details_lijiyuedu, "field 'llClouddataDetailsLijiyuedu'", LinearLayout.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClouddataDetailsBeanYd = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_bean_yd, "field 'tvClouddataDetailsBeanYd'", TextView.class);
    target.tvClouddataDetailsBeanRmb = Utils.findRequiredViewAsType(source, R.id.tv_clouddata_details_bean_rmb, "field 'tvClouddataDetailsBeanRmb'", TextView.class);
    // The title bar, top-up, shidu and shoucang container views below have no field in the
    // activity, so the fields of this binding are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rl_clouddata_details_layout_title, "method 'onViewClicked'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clouddata_details_topup, "method 'onViewClicked'");
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clouddata_details_shidu, "method 'onViewClicked'");
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click goes to the container rather than to the shoucang icon or text bound above, so a
    // tap anywhere in it reaches onViewClicked with this container as the view.
    view = Utils.findRequiredView(source, R.id.ll_clouddata_details_shoucang, "method 'onViewClicked'");
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every view field set on the activity so it no longer holds the views, and detaches every
   * listener this binding installed.
   */
  @Override
  public void unbind() {
    CloudDataDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so any later unbind call fails at the check above.
    this.target = null;

    target.ivClouddataDetalisPicture = null;
    target.tvClouddataDetalisContent = null;
    target.tvClouddataDetailsTuji = null;
    target.tvClouddataDetailsGuifan = null;
    target.tvClouddataDetailsShengbiao = null;
    target.tvClouddataDetailsOther = null;
    target.tvClouddataDetailsTime = null;
    target.tvClouddataDetailsBeanNumber = null;
    target.tvClouddataDetailsIntroduce = null;
    target.ivClouddataDetailsPulldown = null;
    target.ivClouddataDetailsShouCang = null;
    target.tvClouddataDetailsShouCang = null;
    target.rvCloyddataDetailsXiangguan = null;
    target.srlClouddataDetailsLayout = null;
    target.vwNoNetWorkView = null;
    target.tvClouddataDetailsDredge = null;
    target.llClouddataDetailsXiazai = null;
    target.llClouddataDetailsLijiyuedu = null;
    target.tvClouddataDetailsBeanYd = null;
    target.tvClouddataDetailsBeanRmb = null;

    // Listener removal goes through the saved references, because the activity's fields were just
    // nulled and four of these views never had a field there.
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
  }
}

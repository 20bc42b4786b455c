/*
 * Finds every view of the withdrawal screen under a root view, stores each one in the matching
 * field of RequestWithdrawalActivity, and attaches a debouncing click listener to six of them, all
 * forwarding to the activity's onViewClicked(View). The one-argument constructor uses the activity
 * window's decor view as that root, so the activity's layout must already be set when binding is
 * created. unbind() undoes the work in reverse: it nulls every field on the activity, then
 * detaches the six listeners. unbind() can run only once per binding, because the cleared target
 * makes any second call throw.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class RequestWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind(), and that null is what marks
   * the binding as already released.
   */
  private RequestWithdrawalActivity target;

  /**
   * This field and the five below keep the clickable views only so that unbind() can remove their
   * listeners later, even after the activity's own fields have been nulled.
   */
  private View yeAllClickView;

  private View ydAllClickView;

  private View txgzClickView;

  private View zfbClickView;

  private View yeClickView;

  private View commitClickView;

  public RequestWithdrawalActivity_ViewBinding(RequestWithdrawalActivity target) {
    // The decor view is the window's top-level view, so the lookups search the whole window;
    // calling this before the layout is inflated makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls
   * onViewClicked on it.
   */
  public RequestWithdrawalActivity_ViewBinding(final RequestWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the error thrown when the id is missing from
    // the layout or the view has a different type.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
    target.vRequestWithdrawalView1 = Utils.findRequiredView(source, R.id.v_request_withdrawal_view1, "field 'vRequestWithdrawalView1'");
    target.ivRequestWithdrawalJg = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_jg, "field 'ivRequestWithdrawalJg'", AppCompatImageView.class);
    target.tvRequestWithdrawalJg = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_jg, "field 'tvRequestWithdrawalJg'", AppCompatTextView.class);
    target.tvRequestWithdrawalYeText1 = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_ye_text1, "field 'tvRequestWithdrawalYeText1'", AppCompatTextView.class);
    target.tvRequestWithdrawalYeText2 = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_ye_text2, "field 'tvRequestWithdrawalYeText2'", AppCompatTextView.class);
    target.etRequestWithdrawalYeNumber = Utils.findRequiredViewAsType(source, R.id.et_request_withdrawal_ye_number, "field 'etRequestWithdrawalYeNumber'", AppCompatEditText.class);
    // This view serves both a field and the click handler, so its description mentions both; it is
    // looked up untyped first and cast on the next line, so a widget of the wrong type in the
    // layout fails at castView.
    view = Utils.findRequiredView(source, R.id.tv_request_withdrawal_ye_all, "field 'tvRequestWithdrawalYeAll' and method 'onViewClicked'");
    target.tvRequestWithdrawalYeAll = Utils.castView(view, R.id.tv_request_withdrawal_ye_all, "field 'tvRequestWithdrawalYeAll'", AppCompatTextView.class);
    // Stored before the listener is attached so unbind() can reach this exact view regardless of
    // later field changes on the activity.
    yeAllClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is how the one activity handler can serve all
        // six bound views.
        target.onViewClicked(p0);
      }
    });
    target.vRequestWithdrawalView2 = Utils.findRequiredView(source, R.id.v_request_withdrawal_view2, "field 'vRequestWithdrawalView2'");
    target.clRequestWithdrawalYe = Utils.findRequiredViewAsType(source, R.id.cl_request_withdrawal_ye, "field 'clRequestWithdrawalYe'", ConstraintLayout.class);
    target.ivRequestWithdrawalYdImg1 = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_yd_img1, "field 'ivRequestWithdrawalYdImg1'", AppCompatImageView.class);
    target.etRequestWithdrawalYdNumber = Utils.findRequiredViewAsType(source, R.id.et_request_withdrawal_yd_number, "field 'etRequestWithdrawalYdNumber'", AppCompatEditText.class);
    // Same pattern as the ye_all view: required lookup, cast to AppCompatTextView, kept for
    // unbind, then wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_request_withdrawal_yd_all, "field 'tvRequestWithdrawalYdAll' and method 'onViewClicked'");
    target.tvRequestWithdrawalYdAll = Utils.castView(view, R.id.tv_request_withdrawal_yd_all, "field 'tvRequestWithdrawalYdAll'", AppCompatTextView.class);
    ydAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRequestWithdrawalView3 = Utils.findRequiredView(source, R.id.v_request_withdrawal_view3, "field 'vRequestWithdrawalView3'");
    target.tvRequestWithdrawalYdText1 = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_yd_text1, "field 'tvRequestWithdrawalYdText1'", AppCompatTextView.class);
    target.tvRequestWithdrawalYdRmb = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_yd_rmb, "field 'tvRequestWithdrawalYdRmb'", AppCompatTextView.class);
    target.tvRequestWithdrawalYdText2 = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_yd_text2, "field 'tvRequestWithdrawalYdText2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_request_withdrawal_yd_txgz, "field 'tvRequestWithdrawalYdTxgz' and method 'onViewClicked'");
    target.tvRequestWithdrawalYdTxgz = Utils.castView(view, R.id.tv_request_withdrawal_yd_txgz, "field 'tvRequestWithdrawalYdTxgz'", AppCompatTextView.class);
    txgzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRequestWithdrawalView4 = Utils.findRequiredView(source, R.id.v_request_withdrawal_view4, "field 'vRequestWithdrawalView4'");
    target.clRequestWithdrawalYd = Utils.findRequiredViewAsType(source, R.id.cl_request_withdrawal_yd, "field 'clRequestWithdrawalYd'", ConstraintLayout.class);
    // This view is assigned as a plain View with no cast, so any widget type with this id in the
    // layout is accepted.
    view = Utils.findRequiredView(source, R.id.v_request_withdrawal_view_zfb, "field 'vRequestWithdrawalViewZfb' and method 'onViewClicked'");
    target.vRequestWithdrawalViewZfb = view;
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRequestWithdrawalZfb = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_zfb, "field 'ivRequestWithdrawalZfb'", AppCompatImageView.class);
    target.vRequestWithdrawalViewLeixing = Utils.findRequiredView(source, R.id.v_request_withdrawal_view_leixing, "field 'vRequestWithdrawalViewLeixing'");
    // Like the zfb view, stored uncast and wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.v_request_withdrawal_view_ye, "field 'vRequestWithdrawalViewYe' and method 'onViewClicked'");
    target.vRequestWithdrawalViewYe = view;
    yeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRequestWithdrawalYe = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_ye, "field 'ivRequestWithdrawalYe'", AppCompatImageView.class);
    // The commit control must be an AppCompatButton in the layout, otherwise castView throws
    // during binding.
    view = Utils.findRequiredView(source, R.id.bt_request_withdrawal_commit, "field 'btRequestWithdrawalCommit' and method 'onViewClicked'");
    target.btRequestWithdrawalCommit = Utils.castView(view, R.id.bt_request_withdrawal_commit, "field 'btRequestWithdrawalCommit'", AppCompatButton.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four lookups only fill fields; none of them gets a listener, so none of them needs
    // a saved reference for unbind().
    target.ivRequestWithdrawalZfbSelect = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_zfb_select, "field 'ivRequestWithdrawalZfbSelect'", AppCompatImageView.class);
    target.ivRequestWithdrawalYeSelect = Utils.findRequiredViewAsType(source, R.id.iv_request_withdrawal_ye_select, "field 'ivRequestWithdrawalYeSelect'", AppCompatImageView.class);
    target.tvRequestWithdrawalYe = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_ye, "field 'tvRequestWithdrawalYe'", AppCompatTextView.class);
    target.tvRequestWithdrawalZfb = Utils.findRequiredViewAsType(source, R.id.tv_request_withdrawal_zfb, "field 'tvRequestWithdrawalZfb'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is
    // reset.
    RequestWithdrawalActivity target = this.target;
    // A second unbind() finds target already null and stops here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view hierarchy once the
    // binding is released; the fields are cleared in the same order they were assigned.
    target.pageTitleView = null;
    target.vRequestWithdrawalView1 = null;
    target.ivRequestWithdrawalJg = null;
    target.tvRequestWithdrawalJg = null;
    target.tvRequestWithdrawalYeText1 = null;
    target.tvRequestWithdrawalYeText2 = null;
    target.etRequestWithdrawalYeNumber = null;
    target.tvRequestWithdrawalYeAll = null;
    target.vRequestWithdrawalView2 = null;
    target.clRequestWithdrawalYe = null;
    target.ivRequestWithdrawalYdImg1 = null;
    target.etRequestWithdrawalYdNumber = null;
    target.tvRequestWithdrawalYdAll = null;
    target.vRequestWithdrawalView3 = null;
    target.tvRequestWithdrawalYdText1 = null;
    target.tvRequestWithdrawalYdRmb = null;
    target.tvRequestWithdrawalYdText2 = null;
    target.tvRequestWithdrawalYdTxgz = null;
    target.vRequestWithdrawalView4 = null;
    target.clRequestWithdrawalYd = null;
    target.vRequestWithdrawalViewZfb = null;
    target.ivRequestWithdrawalZfb = null;
    target.vRequestWithdrawalViewLeixing = null;
    target.vRequestWithdrawalViewYe = null;
    target.ivRequestWithdrawalYe = null;
    target.btRequestWithdrawalCommit = null;
    target.ivRequestWithdrawalZfbSelect = null;
    target.ivRequestWithdrawalYeSelect = null;
    target.tvRequestWithdrawalYe = null;
    target.tvRequestWithdrawalZfb = null;

    // Removing the listeners also drops the anonymous listener objects that hold the activity,
    // then the saved views themselves are released.
    yeAllClickView.setOnClickListener(null);
    yeAllClickView = null;
    ydAllClickView.setOnClickListener(null);
    ydAllClickView = null;
    txgzClickView.setOnClickListener(null);
    txgzClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    yeClickView.setOnClickListener(null);
    yeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}

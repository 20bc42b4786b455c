/*
 * Wires the certification activity's views and click handling to the activity passed in, and later
 * releases them. The constructor looks up each required view under a root view, assigns it to a
 * field on the activity and, for the clickable ones, installs a debounced listener that forwards
 * to the activity's single onViewClicked(View) handler. Clickable views are also kept in this
 * object's own fields, so that unbind can detach their listeners and clear every reference. The
 * activity must stay bound until unbind is called, and unbind may be called only once.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleImgBackView;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, so null means the bindings
   * are already cleared.
   */
  private CertificationActivity target;

  /**
   * Each of the eleven View fields holds one view that got a click listener, so that unbind can
   * remove that listener later.
   */
  private View view2131296569;

  private View view2131296570;

  private View view2131296572;

  private View view2131296544;

  private View view2131296543;

  private View view2131297121;

  private View view2131297125;

  private View view2131297127;

  private View view2131297129;

  private View view2131297133;

  private View view2131297135;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * its window when this runs.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view missing under source makes the Utils lookup throw, and the field or method
   * description string is used in the error, so a layout edit that drops an id fails here rather
   * than later.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for every view that needs both a field and a listener.
    View view;
    // Views bound only to fields get no listener and are not kept in this object.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleImgBackView.class);
    target.etCertficationRealname = Utils.findRequiredViewAsType(source, R.id.et_certfication_realname, "field 'etCertficationRealname'", AppCompatEditText.class);
    target.etCertficationIdentitycard = Utils.findRequiredViewAsType(source, R.id.et_certfication_identitycard, "field 'etCertficationIdentitycard'", AppCompatEditText.class);
    target.ivCertficationBg = Utils.findRequiredViewAsType(source, R.id.iv_certfication_bg, "field 'ivCertficationBg'", AppCompatImageView.class);
    target.ncvCertificationView = Utils.findRequiredViewAsType(source, R.id.ncv_certification_view, "field 'ncvCertificationView'", NestedScrollView.class);
    target.vCertficationView1 = Utils.findRequiredView(source, R.id.v_certfication_view1, "field 'vCertficationView1'");
    // Looked up once and then cast, so the same instance serves as the activity field and as the
    // view that receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_certfication_thefrontofidcard, "field 'ivCertficationThefrontofidcard' and method 'onViewClicked'");
    target.ivCertficationThefrontofidcard = Utils.castView(view, R.id.iv_certfication_thefrontofidcard, "field 'ivCertficationThefrontofidcard'", AppCompatImageView.class);
    view2131296569 = view;
    // The debounced listener drops repeat clicks that come before it re-enables, then calls
    // onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certfication_reversesideofidcard, "field 'ivCertficationReversesideofidcard' and method 'onViewClicked'");
    target.ivCertficationReversesideofidcard = Utils.castView(view, R.id.iv_certfication_reversesideofidcard, "field 'ivCertficationReversesideofidcard'", AppCompatImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certfication_idcardholder, "field 'ivCertficationIdcardholder' and method 'onViewClicked'");
    target.ivCertficationIdcardholder = Utils.castView(view, R.id.iv_certfication_idcardholder, "field 'ivCertficationIdcardholder'", AppCompatImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCertficationState = Utils.findRequiredViewAsType(source, R.id.iv_certfication_state, "field 'ivCertficationState'", AppCompatImageView.class);
    target.tvCertficationState = Utils.findRequiredViewAsType(source, R.id.tv_certfication_state, "field 'tvCertficationState'", AppCompatTextView.class);
    // The resubmit button and the submit button below also route into the same handler.
    view = Utils.findRequiredView(source, R.id.bt_certfication_anew_commit, "field 'btCertficationAnewCommit' and method 'onViewClicked'");
    target.btCertficationAnewCommit = Utils.castView(view, R.id.bt_certfication_anew_commit, "field 'btCertficationAnewCommit'", AppCompatButton.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clCertificationLayout = Utils.findRequiredViewAsType(source, R.id.cl_certification_layout, "field 'clCertificationLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_certfication_commit, "field 'btCertficationCommit' and method 'onViewClicked'");
    target.btCertficationCommit = Utils.castView(view, R.id.bt_certfication_commit, "field 'btCertficationCommit'", AppCompatButton.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining six views are bound only for clicks and get no field on the activity, so they
    // are reachable afterwards only through the fields of this object.
    view = Utils.findRequiredView(source, R.id.iv_certfication_thefrontofidcard_1, "method 'onViewClicked'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certfication_thefrontofidcard_text3, "method 'onViewClicked'");
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certfication_reversesideofidcard_1, "method 'onViewClicked'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certfication_reversesideofidcard_text3, "method 'onViewClicked'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certfication_idcardholder_1, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certfication_idcardholder_text3, "method 'onViewClicked'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: it clears the activity's view fields first, then detaches and drops
   * each click listener.
   */
  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them on the activity will hit null.
    target.pageTitleView = null;
    target.etCertficationRealname = null;
    target.etCertficationIdentitycard = null;
    target.ivCertficationBg = null;
    target.ncvCertificationView = null;
    target.vCertficationView1 = null;
    target.ivCertficationThefrontofidcard = null;
    target.ivCertficationReversesideofidcard = null;
    target.ivCertficationIdcardholder = null;
    target.ivCertficationState = null;
    target.tvCertficationState = null;
    target.btCertficationAnewCommit = null;
    target.clCertificationLayout = null;
    target.btCertficationCommit = null;

    // Each listener captures the activity, so leaving it on the view would keep the activity
    // reachable through the view tree.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}

/*
 * Wires MyVipActivity's view fields to the views found under a root view and routes clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each id, casts it to the
 * field's type and stores it on the target. For the three clickable views it also keeps its own
 * reference, so unbind can detach the listener later. unbind must run at most once: it nulls every
 * bound field, removes the three listeners and clears target, and a second call throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private MyVipActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to RelativeLayout.
   */
  private View rlMyVipFnishView;

  private View tvMyVipTitleView;

  private View ptVipSjView;

  /**
   * Uses the window's decor view as root, so every id must be somewhere in the activity's content
   * view hierarchy.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent under
    // source or the view has another type. A layout change that drops or retypes one of these ids
    // therefore breaks construction of the binding.
    target.ivMyVipFnish = Utils.findRequiredViewAsType(source, R.id.iv_my_vip_fnish, "field 'ivMyVipFnish'", ImageView.class);
    View view;
    // A clickable view is looked up as a plain View first, because the same instance feeds the
    // typed field, the saved reference and the listener; the description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rl_my_vip_fnish, "field 'rlMyVipFnish' and method 'onViewClicked'");
    target.rlMyVipFnish = Utils.castView(view, R.id.rl_my_vip_fnish, "field 'rlMyVipFnish'", RelativeLayout.class);
    rlMyVipFnishView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so the handler
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_vip_title, "field 'tvMyVipTitle' and method 'onViewClicked'");
    target.tvMyVipTitle = Utils.castView(view, R.id.tv_my_vip_title, "field 'tvMyVipTitle'", TextView.class);
    tvMyVipTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyVipBiankuang = Utils.findRequiredViewAsType(source, R.id.iv_my_vip_biankuang, "field 'ivMyVipBiankuang'", ImageView.class);
    target.ivMyVipHeadportrait = Utils.findRequiredViewAsType(source, R.id.iv_my_vip_headportrait, "field 'ivMyVipHeadportrait'", ImageView.class);
    target.tvMyVipUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_username, "field 'tvMyVipUsername'", TextView.class);
    target.tvMyVipText = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_text, "field 'tvMyVipText'", TextView.class);
    target.rlMyVipIcon = Utils.findRequiredViewAsType(source, R.id.rl_my_vip_icon, "field 'rlMyVipIcon'", RelativeLayout.class);
    target.ivMyVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_vip_icon, "field 'ivMyVipIcon'", ImageView.class);
    target.tvMyVipTime = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_time, "field 'tvMyVipTime'", TextView.class);
    target.rlMyVipUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_my_vip_userinfo, "field 'rlMyVipUserinfo'", RelativeLayout.class);
    target.tvMyVipPutong = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_putong, "field 'tvMyVipPutong'", TextView.class);
    target.tvMyVipLsdw = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_lsdw, "field 'tvMyVipLsdw'", TextView.class);
    target.tvMyVipCwls = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_cwls, "field 'tvMyVipCwls'", TextView.class);
    target.tvMyVipLsz = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_lsz, "field 'tvMyVipLsz'", TextView.class);
    target.llMyVipLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_my_vip_layout_1, "field 'llMyVipLayout1'", LinearLayout.class);
    target.tvMyVipPutongCotent = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_putong_cotent, "field 'tvMyVipPutongCotent'", TextView.class);
    target.tvMyVipLsdwCotent = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_lsdw_cotent, "field 'tvMyVipLsdwCotent'", TextView.class);
    target.tvMyVipCwlsCotent = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_cwls_cotent, "field 'tvMyVipCwlsCotent'", TextView.class);
    target.tvMyVipLszCotent = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_lsz_cotent, "field 'tvMyVipLszCotent'", TextView.class);
    target.ivVipBc = Utils.findRequiredViewAsType(source, R.id.iv_vip_bc, "field 'ivVipBc'", ImageView.class);
    target.ptVipBs = Utils.findRequiredViewAsType(source, R.id.pt_vip_bs, "field 'ptVipBs'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.pt_vip_sj, "field 'ptVipSj' and method 'onViewClicked'");
    target.ptVipSj = Utils.castView(view, R.id.pt_vip_sj, "field 'ptVipSj'", AppCompatImageView.class);
    ptVipSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyVipPthy = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_pthy, "field 'tvMyVipPthy'", TextView.class);
    target.tvMyVipPthyCotent = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_pthy_cotent, "field 'tvMyVipPthyCotent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are nulled, and
    // the check makes a second unbind throw instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyVipFnish = null;
    target.rlMyVipFnish = null;
    target.tvMyVipTitle = null;
    target.ivMyVipBiankuang = null;
    target.ivMyVipHeadportrait = null;
    target.tvMyVipUsername = null;
    target.tvMyVipText = null;
    target.rlMyVipIcon = null;
    target.ivMyVipIcon = null;
    target.tvMyVipTime = null;
    target.rlMyVipUserinfo = null;
    target.tvMyVipPutong = null;
    target.tvMyVipLsdw = null;
    target.tvMyVipCwls = null;
    target.tvMyVipLsz = null;
    target.llMyVipLayout1 = null;
    target.tvMyVipPutongCotent = null;
    target.tvMyVipLsdwCotent = null;
    target.tvMyVipCwlsCotent = null;
    target.tvMyVipLszCotent = null;
    target.ivVipBc = null;
    target.ptVipBs = null;
    target.ptVipSj = null;
    target.tvMyVipPthy = null;
    target.tvMyVipPthyCotent = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    rlMyVipFnishView.setOnClickListener(null);
    rlMyVipFnishView = null;
    tvMyVipTitleView.setOnClickListener(null);
    tvMyVipTitleView = null;
    ptVipSjView.setOnClickListener(null);
    ptVipSjView = null;
  }
}

/*
 * Connects the views of an already-inflated layout to fields of a MyFragment and routes clicks on
 * 23 of those views to its single onViewClicked(View) handler. The constructor does all of the
 * work at once: it looks each view up by resource id inside the given root, checks its type,
 * stores it in the fragment, and for clickable views attaches a debouncing listener while also
 * keeping the View in a private field here. unbind() reverses this. It clears the fragment's
 * fields and detaches every listener, so it must come after the constructor and may run only once
 * per instance.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.MyGradualChangeTextView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in and whose handler receives clicks; it is set to null by
   * unbind(), which is also how a second unbind() call is detected.
   */
  private MyFragment target;

  /**
   * Each private View field below holds a view that received a click listener, so unbind() can
   * detach that listener later. The fragment keeps no field of its own for some of these views, so
   * this is the only reference to them.
   */
  private View ivMyFragmentSetView;

  private View rlMyFragmentUserinfoView;

  private View rlMyFragmentYuziliaoView;

  private View rlMyFragmentYunxueyuanView;

  private View rlMyFragmentScView;

  private View rlMyFragmentDspView;

  private View rlMyFragmentFxView;

  private View rlMyFragmentYjfkView;

  private View rlMyFragmentGywmView;

  private View llMyFragmentDredgeLayoutView;

  private View rlMyFragmentMemberView;

  private View rlMyFragmentKidneybeanView;

  private View rlMyFragmentInvitationcodeView;

  private View rlMyFragmentCcddView;

  private View rlMyFragmentJkbgView;

  private View ivMyFragmentSigninView;

  private View rlMyFragmentWalletView;

  private View rlMyFragmentKqdkView;

  private View rlMyFragmentSmrzView;

  private View rlMyFragmentWddView;

  private View rlMyFragmentFqhkView;

  private View rlMyFragmentShdzView;

  private View rlMyFragmentGfkfView;

  /**
   * Every lookup is required, so source must be the root of a layout that contains every id used
   * here. The first missing id or wrong view type throws, and the fragment is then left only
   * partly bound. No listener is attached before its view's lookup succeeds.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and the attaching of its
    // listener.
    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the method so that the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_my_fragment_set, "field 'ivMyFragmentSet' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView and throws with the field
    // description if the type differs. Looking the view up once and then casting lets the same
    // instance serve both as the field and as the click source.
    target.ivMyFragmentSet = Utils.castView(view, R.id.iv_my_fragment_set, "field 'ivMyFragmentSet'", ImageView.class);
    // Kept here, separately from the fragment's field, so unbind() can still reach the view after
    // it has nulled the fragment's reference.
    ivMyFragmentSetView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so a double
    // tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method with the clicked View, so the fragment
        // has to tell the sources apart itself, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views that take no click are fetched and type-checked in a single call and are not tracked
    // in this class, because unbind() only needs to null the fragment's field for them.
    target.rlMyFragmentSet = Utils.findRequiredViewAsType(source, R.id.rl_my_fragment_set, "field 'rlMyFragmentSet'", RelativeLayout.class);
    target.ivMyFragmentVipTxbk = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_vip_txbk, "field 'ivMyFragmentVipTxbk'", ImageView.class);
    target.ivFragmentTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_touxiang, "field 'ivFragmentTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_userinfo, "field 'rlMyFragmentUserinfo' and method 'onViewClicked'");
    target.rlMyFragmentUserinfo = Utils.castView(view, R.id.rl_my_fragment_userinfo, "field 'rlMyFragmentUserinfo'", RelativeLayout.class);
    rlMyFragmentUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two fields take the project's MyGradualChangeTextView type, so the layout must declare
    // that exact widget class under these ids, or the type check throws.
    target.tvMyFragmentText1Jianbian = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_text1_jianbian, "field 'tvMyFragmentText1Jianbian'", MyGradualChangeTextView.class);
    target.tvMyFragmentText2Jianbian = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_text2_jianbian, "field 'tvMyFragmentText2Jianbian'", MyGradualChangeTextView.class);
    target.rlMyFragmentVipTiaomu = Utils.findRequiredViewAsType(source, R.id.rl_my_fragment_vip_tiaomu, "field 'rlMyFragmentVipTiaomu'", RelativeLayout.class);
    target.tvMyFragmentYundouNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_yundou_number, "field 'tvMyFragmentYundouNumber'", TextView.class);
    target.tvMyFragmentYundou = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_yundou, "field 'tvMyFragmentYundou'", TextView.class);
    target.ivMyFragmentYzl = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_yzl, "field 'ivMyFragmentYzl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_yuziliao, "field 'rlMyFragmentYuziliao' and method 'onViewClicked'");
    target.rlMyFragmentYuziliao = Utils.castView(view, R.id.rl_my_fragment_yuziliao, "field 'rlMyFragmentYuziliao'", RelativeLayout.class);
    rlMyFragmentYuziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFragmentYxy = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_yxy, "field 'ivMyFragmentYxy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_yunxueyuan, "field 'rlMyFragmentYunxueyuan' and method 'onViewClicked'");
    target.rlMyFragmentYunxueyuan = Utils.castView(view, R.id.rl_my_fragment_yunxueyuan, "field 'rlMyFragmentYunxueyuan'", RelativeLayout.class);
    rlMyFragmentYunxueyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMyFragmentBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_fragment_bottom_layout, "field 'llMyFragmentBottomLayout'", LinearLayout.class);
    target.ivMyFragmentSc = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_sc, "field 'ivMyFragmentSc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_sc, "field 'rlMyFragmentSc' and method 'onViewClicked'");
    target.rlMyFragmentSc = Utils.castView(view, R.id.rl_my_fragment_sc, "field 'rlMyFragmentSc'", RelativeLayout.class);
    rlMyFragmentScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFragmentDsp = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_dsp, "field 'ivMyFragmentDsp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_dsp, "field 'rlMyFragmentDsp' and method 'onViewClicked'");
    target.rlMyFragmentDsp = Utils.castView(view, R.id.rl_my_fragment_dsp, "field 'rlMyFragmentDsp'", RelativeLayout.class);
    rlMyFragmentDspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, so any widget under this id is accepted.
    target.vMyFragmentView1 = Utils.findRequiredView(source, R.id.v_my_fragment_view1, "field 'vMyFragmentView1'");
    target.ivMyFragmentFx = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_fx, "field 'ivMyFragmentFx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_fx, "field 'rlMyFragmentFx' and method 'onViewClicked'");
    target.rlMyFragmentFx = Utils.castView(view, R.id.rl_my_fragment_fx, "field 'rlMyFragmentFx'", RelativeLayout.class);
    rlMyFragmentFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFragmentYjfk = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_yjfk, "field 'ivMyFragmentYjfk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_yjfk, "field 'rlMyFragmentYjfk' and method 'onViewClicked'");
    target.rlMyFragmentYjfk = Utils.castView(view, R.id.rl_my_fragment_yjfk, "field 'rlMyFragmentYjfk'", RelativeLayout.class);
    rlMyFragmentYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFragmentFywm = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_fywm, "field 'ivMyFragmentFywm'", ImageView.class);
    // Here the id and the private holder use gywm while the fragment field uses Fywm. The field
    // receives the view found under rl_my_fragment_gywm, and unbind() clears it under the Fywm
    // name.
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_gywm, "field 'rlMyFragmentFywm' and method 'onViewClicked'");
    target.rlMyFragmentFywm = Utils.castView(view, R.id.rl_my_fragment_gywm, "field 'rlMyFragmentFywm'", RelativeLayout.class);
    rlMyFragmentGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyFragmentBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_fragment_bottom, "field 'rlMyFragmentBottom'", RelativeLayout.class);
    target.tvMyFragmentUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_username, "field 'tvMyFragmentUsername'", TextView.class);
    target.tvMyFragmentCommonText = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_common_text, "field 'tvMyFragmentCommonText'", TextView.class);
    target.tvMyFragmentVipText = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_vip_text, "field 'tvMyFragmentVipText'", TextView.class);
    target.rlMyFragmentVipIcon = Utils.findRequiredViewAsType(source, R.id.rl_my_fragment_vip_icon, "field 'rlMyFragmentVipIcon'", RelativeLayout.class);
    target.ivMyFragmentVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_vip_icon, "field 'ivMyFragmentVipIcon'", ImageView.class);
    // A LinearLayout rather than a RelativeLayout. Changing that container's type in the layout
    // means changing the class named here, or binding will throw.
    view = Utils.findRequiredView(source, R.id.ll_my_fragment_dredge_layout, "field 'llMyFragmentDredgeLayout' and method 'onViewClicked'");
    target.llMyFragmentDredgeLayout = Utils.castView(view, R.id.ll_my_fragment_dredge_layout, "field 'llMyFragmentDredgeLayout'", LinearLayout.class);
    llMyFragmentDredgeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFragmentMember = Utils.findRequiredViewAsType(source, R.id.iv_my_fragment_member, "field 'ivMyFragmentMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_member, "field 'rlMyFragmentMember' and method 'onViewClicked'");
    target.rlMyFragmentMember = Utils.castView(view, R.id.rl_my_fragment_member, "field 'rlMyFragmentMember'", RelativeLayout.class);
    rlMyFragmentMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_kidneybean, "field 'rlMyFragmentKidneybean' and method 'onViewClicked'");
    target.rlMyFragmentKidneybean = Utils.castView(view, R.id.rl_my_fragment_kidneybean, "field 'rlMyFragmentKidneybean'", RelativeLayout.class);
    rlMyFragmentKidneybeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SmartRefreshLayout is only stored. Any refresh listeners are the fragment's own business
    // and are not touched here or in unbind().
    target.srlMyLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_layout, "field 'srlMyLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_invitationcode, "field 'rlMyFragmentInvitationcode' and method 'onViewClicked'");
    target.rlMyFragmentInvitationcode = Utils.castView(view, R.id.rl_my_fragment_invitationcode, "field 'rlMyFragmentInvitationcode'", RelativeLayout.class);
    rlMyFragmentInvitationcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_ccdd, "field 'rlMyFragmentCcdd' and method 'onViewClicked'");
    target.rlMyFragmentCcdd = Utils.castView(view, R.id.rl_my_fragment_ccdd, "field 'rlMyFragmentCcdd'", RelativeLayout.class);
    rlMyFragmentCcddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another untyped View lookup, like vMyFragmentView1, so its concrete widget class is free to
    // change.
    target.vMyFragmentJkbgRound = Utils.findRequiredView(source, R.id.v_my_fragment_jkbg_round, "field 'vMyFragmentJkbgRound'");
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_jkbg, "field 'rlMyFragmentJkbg' and method 'onViewClicked'");
    target.rlMyFragmentJkbg = Utils.castView(view, R.id.rl_my_fragment_jkbg, "field 'rlMyFragmentJkbg'", RelativeLayout.class);
    rlMyFragmentJkbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views are needed only for clicks. The description mentions just the
    // method, the fragment gets no field, and the View is kept solely in this class's holder.
    view = Utils.findRequiredView(source, R.id.iv_my_fragment_signin, "method 'onViewClicked'");
    ivMyFragmentSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the previous block: a required lookup, a private holder, and a listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_wallet, "method 'onViewClicked'");
    rlMyFragmentWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_kqdk, "method 'onViewClicked'");
    rlMyFragmentKqdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_smrz, "method 'onViewClicked'");
    rlMyFragmentSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is rl_my_fragment_wddd while the holder is named rlMyFragmentWddView. The lookup uses
    // the id, so the layout must contain that exact spelling.
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_wddd, "method 'onViewClicked'");
    rlMyFragmentWddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another click-only view with no fragment field. Removing it from the layout makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_fqhk, "method 'onViewClicked'");
    rlMyFragmentFqhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_shdz, "method 'onViewClicked'");
    rlMyFragmentShdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click-only view. All 23 listeners are in place once the constructor returns
    // normally.
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_gfkf, "method 'onViewClicked'");
    rlMyFragmentGfkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once after successful construction. A second call fails at the null
   * check before it changes anything.
   */
  @Override
  public void unbind() {
    // Copied into a local so that the instance field can be cleared right away while the body
    // still works on the fragment.
    MyFragment target = this.target;
    // An instance that has already been unbound is rejected here, before any field or listener is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, the instance already
    // counts as unbound and will reject another call.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment holds no references to views
    // from this binding. This covers 41 fields, including the Fywm field that was bound from the
    // gywm id.
    target.ivMyFragmentSet = null;
    target.rlMyFragmentSet = null;
    target.ivMyFragmentVipTxbk = null;
    target.ivFragmentTouxiang = null;
    target.rlMyFragmentUserinfo = null;
    target.tvMyFragmentText1Jianbian = null;
    target.tvMyFragmentText2Jianbian = null;
    target.rlMyFragmentVipTiaomu = null;
    target.tvMyFragmentYundouNumber = null;
    target.tvMyFragmentYundou = null;
    target.ivMyFragmentYzl = null;
    target.rlMyFragmentYuziliao = null;
    target.ivMyFragmentYxy = null;
    target.rlMyFragmentYunxueyuan = null;
    target.llMyFragmentBottomLayout = null;
    target.ivMyFragmentSc = null;
    target.rlMyFragmentSc = null;
    target.ivMyFragmentDsp = null;
    target.rlMyFragmentDsp = null;
    target.vMyFragmentView1 = null;
    target.ivMyFragmentFx = null;
    target.rlMyFragmentFx = null;
    target.ivMyFragmentYjfk = null;
    target.rlMyFragmentYjfk = null;
    target.ivMyFragmentFywm = null;
    target.rlMyFragmentFywm = null;
    target.rlMyFragmentBottom = null;
    target.tvMyFragmentUsername = null;
    target.tvMyFragmentCommonText = null;
    target.tvMyFragmentVipText = null;
    target.rlMyFragmentVipIcon = null;
    target.ivMyFragmentVipIcon = null;
    target.llMyFragmentDredgeLayout = null;
    target.ivMyFragmentMember = null;
    target.rlMyFragmentMember = null;
    target.rlMyFragmentKidneybean = null;
    // Only the reference to the refresh layout is dropped. The layout object itself, and anything
    // attached to it, is left as it is.
    target.srlMyLayout = null;
    target.rlMyFragmentInvitationcode = null;
    target.rlMyFragmentCcdd = null;
    target.vMyFragmentJkbgRound = null;
    target.rlMyFragmentJkbg = null;

    // Detaching each listener breaks the link from the view back to the fragment through the
    // anonymous listener, which captured target. Nulling the holder then drops this class's own
    // reference. Both steps rely on the constructor having completed, since a holder left null by
    // a failed construction would throw here.
    ivMyFragmentSetView.setOnClickListener(null);
    ivMyFragmentSetView = null;
    rlMyFragmentUserinfoView.setOnClickListener(null);
    rlMyFragmentUserinfoView = null;
    rlMyFragmentYuziliaoView.setOnClickListener(null);
    rlMyFragmentYuziliaoView = null;
    rlMyFragmentYunxueyuanView.setOnClickListener(null);
    rlMyFragmentYunxueyuanView = null;
    rlMyFragmentScView.setOnClickListener(null);
    rlMyFragmentScView = null;
    rlMyFragmentDspView.setOnClickListener(null);
    rlMyFragmentDspView = null;
    rlMyFragmentFxView.setOnClickListener(null);
    rlMyFragmentFxView = null;
    rlMyFragmentYjfkView.setOnClickListener(null);
    rlMyFragmentYjfkView = null;
    rlMyFragmentGywmView.setOnClickListener(null);
    rlMyFragmentGywmView = null;
    llMyFragmentDredgeLayoutView.setOnClickListener(null);
    llMyFragmentDredgeLayoutView = null;
    rlMyFragmentMemberView.setOnClickListener(null);
    rlMyFragmentMemberView = null;
    rlMyFragmentKidneybeanView.setOnClickListener(null);
    rlMyFragmentKidneybeanView = null;
    rlMyFragmentInvitationcodeView.setOnClickListener(null);
    rlMyFragmentInvitationcodeView = null;
    rlMyFragmentCcddView.setOnClickListener(null);
    rlMyFragmentCcddView = null;
    rlMyFragmentJkbgView.setOnClickListener(null);
    rlMyFragmentJkbgView = null;
    // Views that only had a listener, such as the following eight, are cleaned up solely through
    // these holders, because the fragment never kept a reference to them.
    ivMyFragmentSigninView.setOnClickListener(null);
    ivMyFragmentSigninView = null;
    rlMyFragmentWalletView.setOnClickListener(null);
    rlMyFragmentWalletView = null;
    rlMyFragmentKqdkView.setOnClickListener(null);
    rlMyFragmentKqdkView = null;
    rlMyFragmentSmrzView.setOnClickListener(null);
    rlMyFragmentSmrzView = null;
    rlMyFragmentWddView.setOnClickListener(null);
    rlMyFragmentWddView = null;
    rlMyFragmentFqhkView.setOnClickListener(null);
    rlMyFragmentFqhkView = null;
    rlMyFragmentShdzView.setOnClickListener(null);
    rlMyFragmentShdzView = null;
    // After this line no view, listener or fragment is referenced by this instance, and it cannot
    // be bound again.
    rlMyFragmentGfkfView.setOnClickListener(null);
    rlMyFragmentGfkfView = null;
  }
}

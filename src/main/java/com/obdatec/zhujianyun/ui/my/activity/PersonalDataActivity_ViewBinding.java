/*
 * Connects PersonalDataActivity's view fields to the views of its layout and sends clicks on nine
 * views to the activity's single onViewClicked handler, following ButterKnife's Unbinder contract.
 * The constructor looks each view up inside a source view, casts it to the declared type and
 * stores it in the target. Views that take clicks are also kept in private fields, so that unbind
 * can later detach their listeners. unbind clears the target's fields and those listener fields,
 * and it works only once per binding.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

/**
 * Holds the target and each clickable view between binding and unbind; a null target marks a
 * binding that is already cleared.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, which is how a repeated unbind is
   * detected.
   */
  private PersonalDataActivity target;

  /**
   * Each of these nine fields keeps one view that was given a click listener, so that unbind can
   * remove it; all of them are assigned in the constructor and reset to null in unbind.
   */
  private View view2131298253;

  private View view2131298171;

  private View view2131298160;

  private View view2131298165;

  private View view2131298167;

  private View view2131298172;

  private View view2131298178;

  private View view2131298161;

  private View view2131298153;

  /**
   * Binds against the activity's window decor view, so the content view must already be set, or
   * the required lookups below find nothing and throw.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the quoted field or method, if the
   * id is absent. The cast variants also throw if the view has the wrong type, so a layout change
   * that drops or retypes a view fails here at bind time rather than later.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.ivPersonalDataFnish = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_fnish, "field 'ivPersonalDataFnish'", ImageView.class);
    target.tvPersonalDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_title, "field 'tvPersonalDataTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbind and then given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_personal_data_save, "field 'tvPersonalDataSave' and method 'onViewClicked'");
    target.tvPersonalDataSave = Utils.castView(view, R.id.tv_personal_data_save, "field 'tvPersonalDataSave'", TextView.class);
    view2131298253 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one. Every
    // listener here forwards the clicked view to the same method, so onViewClicked must tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPersonalDataLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_personal_data_layout_title, "field 'rlPersonalDataLayoutTitle'", RelativeLayout.class);
    target.tvPersonalDataUsername = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_username, "field 'tvPersonalDataUsername'", TextView.class);
    target.ivPersonalDataUsername = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_username, "field 'ivPersonalDataUsername'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_data_username, "field 'rlPersonalDataUsername' and method 'onViewClicked'");
    target.rlPersonalDataUsername = Utils.castView(view, R.id.rl_personal_data_username, "field 'rlPersonalDataUsername'", RelativeLayout.class);
    view2131298171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalDataGender = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_gender, "field 'tvPersonalDataGender'", TextView.class);
    target.ivPersonalDataGender = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_gender, "field 'ivPersonalDataGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_data_gender, "field 'rlPersonalDataGender' and method 'onViewClicked'");
    target.rlPersonalDataGender = Utils.castView(view, R.id.rl_personal_data_gender, "field 'rlPersonalDataGender'", RelativeLayout.class);
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalDataDateofbirth = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_dateofbirth, "field 'tvPersonalDataDateofbirth'", TextView.class);
    target.ivPersonalDataDateofbirth = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_dateofbirth, "field 'ivPersonalDataDateofbirth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_data_dateofbirth, "field 'rlPersonalDataDateofbirth' and method 'onViewClicked'");
    target.rlPersonalDataDateofbirth = Utils.castView(view, R.id.rl_personal_data_dateofbirth, "field 'rlPersonalDataDateofbirth'", RelativeLayout.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalDataPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_phone, "field 'tvPersonalDataPhone'", TextView.class);
    target.ivPersonalDataPhone = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_phone, "field 'ivPersonalDataPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_data_phone, "field 'rlPersonalDataPhone' and method 'onViewClicked'");
    target.rlPersonalDataPhone = Utils.castView(view, R.id.rl_personal_data_phone, "field 'rlPersonalDataPhone'", RelativeLayout.class);
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vPersonalData2 is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.vPersonalData2 = Utils.findRequiredView(source, R.id.v_personal_data_2, "field 'vPersonalData2'");
    target.ivPersonalDataChangePassword = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_change_password, "field 'ivPersonalDataChangePassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_data_change_password, "field 'rlPersonalDataChangePassword' and method 'onViewClicked'");
    target.rlPersonalDataChangePassword = Utils.castView(view, R.id.rl_personal_data_change_password, "field 'rlPersonalDataChangePassword'", RelativeLayout.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The types are checked against the layout by name as declared: tvPersonalDataHeadPortrait
    // must be an ImageView there, and ivPersonalDataYhmValue a TextView.
    target.tvPersonalDataHeadPortrait = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_head_portrait, "field 'tvPersonalDataHeadPortrait'", ImageView.class);
    target.ivPersonalDataYhmValue = Utils.findRequiredViewAsType(source, R.id.iv_personal_data_yhm_value, "field 'ivPersonalDataYhmValue'", TextView.class);
    target.tvPersonalDataChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_change_password, "field 'tvPersonalDataChangePassword'", TextView.class);
    target.tvPersonalDataChangePasswordXing = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_change_password_xing, "field 'tvPersonalDataChangePasswordXing'", TextView.class);
    target.tvPersonalDataGz = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_gz, "field 'tvPersonalDataGz'", TextView.class);
    // These three views get click handling only. They have no field in the target, so unbind
    // clears just their listener fields.
    view = Utils.findRequiredView(source, R.id.rl_personal_data_fnish, "method 'onViewClicked'");
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_data_head_portrait, "method 'onViewClicked'");
    view2131298153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_data_gz, "method 'onViewClicked'");
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected while the activity object lives
    // on. Activity code that reads these fields after unbind gets null.
    target.ivPersonalDataFnish = null;
    target.tvPersonalDataTitle = null;
    target.tvPersonalDataSave = null;
    target.rlPersonalDataLayoutTitle = null;
    target.tvPersonalDataUsername = null;
    target.ivPersonalDataUsername = null;
    target.rlPersonalDataUsername = null;
    target.tvPersonalDataGender = null;
    target.ivPersonalDataGender = null;
    target.rlPersonalDataGender = null;
    target.tvPersonalDataDateofbirth = null;
    target.ivPersonalDataDateofbirth = null;
    target.rlPersonalDataDateofbirth = null;
    target.tvPersonalDataPhone = null;
    target.ivPersonalDataPhone = null;
    target.rlPersonalDataPhone = null;
    target.vPersonalData2 = null;
    target.ivPersonalDataChangePassword = null;
    target.rlPersonalDataChangePassword = null;
    target.tvPersonalDataHeadPortrait = null;
    target.ivPersonalDataYhmValue = null;
    target.tvPersonalDataChangePassword = null;
    target.tvPersonalDataChangePasswordXing = null;
    target.tvPersonalDataGz = null;

    // Removing each listener drops the anonymous listener object, which captures the target, so
    // the views no longer keep the activity reachable; the field itself is nulled right after.
    view2131298253.setOnClickListener(null);
    view2131298253 = null;
    view2131298171.setOnClickListener(null);
    view2131298171 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131298153.setOnClickListener(null);
    view2131298153 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
  }
}

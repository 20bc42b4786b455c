/*
 * Connects the nickname edit layout to an UpdateUserNameActivity. The constructor finds each view
 * by ID under a root view, checks its type and stores it in the activity. It gives the close area,
 * the save text and the clear icon click listeners that call onViewClicked. It keeps references to
 * those three views so that unbind can remove the listeners. unbind can be called once per
 * instance.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a later unbind throw.
   */
  private UpdateUserNameActivity target;

  /**
   * This field and the next two hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View rlFnishView;

  private View tvSaveView;

  private View ivColseView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must be set
   * first.
   */
  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is missing under source, so source must contain the whole
   * nickname layout.
   */
  public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.ivUpdateUsernameFnish = Utils.findRequiredViewAsType(source, R.id.iv_update_username_fnish, "field 'ivUpdateUsernameFnish'", ImageView.class);
    // Fetched as a plain View first so the same instance can get the listener and be stored for
    // unbind, then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.rl_update_username_fnish, "field 'rlUpdateUsernameFnish' and method 'onViewClicked'");
    target.rlUpdateUsernameFnish = Utils.castView(view, R.id.rl_update_username_fnish, "field 'rlUpdateUsernameFnish'", RelativeLayout.class);
    rlFnishView = view;
    // Debounced, so a rapid double tap does not trigger the handler twice, for example two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdateUsernameTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_username_title, "field 'tvUpdateUsernameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_username_save, "field 'tvUpdateUsernameSave' and method 'onViewClicked'");
    target.tvUpdateUsernameSave = Utils.castView(view, R.id.tv_update_username_save, "field 'tvUpdateUsernameSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUpdateUsernameLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_update_username_layout_title, "field 'rlUpdateUsernameLayoutTitle'", RelativeLayout.class);
    target.etUpdateUsernameUsername = Utils.findRequiredViewAsType(source, R.id.et_update_username_username, "field 'etUpdateUsernameUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_update_username_username_colse, "field 'ivUpdateUsernameUsernameColse' and method 'onViewClicked'");
    target.ivUpdateUsernameUsernameColse = Utils.castView(view, R.id.iv_update_username_username_colse, "field 'ivUpdateUsernameUsernameColse'", ImageView.class);
    ivColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only needs to be a View, so no type cast is done.
    target.viewUpdateUsernameLineUsername = Utils.findRequiredView(source, R.id.view_update_username_line_username, "field 'viewUpdateUsernameLineUsername'");
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are released, so a second unbind
    // fails at once.
    UpdateUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity unable to reach its views after unbind.
    target.ivUpdateUsernameFnish = null;
    target.rlUpdateUsernameFnish = null;
    target.tvUpdateUsernameTitle = null;
    target.tvUpdateUsernameSave = null;
    target.rlUpdateUsernameLayoutTitle = null;
    target.etUpdateUsernameUsername = null;
    target.ivUpdateUsernameUsernameColse = null;
    target.viewUpdateUsernameLineUsername = null;

    // Removes the listeners, which capture the activity, so the views neither keep it alive nor
    // call onViewClicked afterwards.
    rlFnishView.setOnClickListener(null);
    rlFnishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivColseView.setOnClickListener(null);
    ivColseView = null;
  }
}

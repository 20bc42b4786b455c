/*
 * Connects LoginActivity's view fields to the views in its window and sends clicks on fifteen
 * views to the activity's single onViewClicked method. The constructor looks up each id under a
 * root view, checks the view's type, stores it on the activity and, for clickable views, also
 * keeps it in a private field here. unbind later uses those private fields to detach every
 * listener and clears all the activity's view fields. Binding has to happen after the layout
 * exists, and unbind may run only once. Because every click goes to the same method, the activity
 * must tell the views apart by their id.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, where null marks the bindings as cleared. The listeners capture the
   * constructor's target parameter, not this field, so they keep calling the activity until unbind
   * removes them.
   */
  private LoginActivity target;

  /**
   * Each of these fifteen fields holds one clickable view so that unbind can detach its listener.
   * Five of them have no matching field on the activity, so this class holds their only reference.
   */
  private View tvLoginRegisterView;

  private View ivLoginUsernameColseView;

  private View ivLoginPhoneColseView;

  private View btLoginUsernameLoginView;

  private View btLoginPhoneLoginView;

  private View tvLoginRetrievePasswordView;

  private View tvLoginUsePhoneView;

  private View tvLoginUseUsernameView;

  private View tvLoginSendVerificationCodeView;

  private View btLoginOnekeyLoginView;

  private View rlLoginCloseView;

  private View tvLoginAgreementHtmlView;

  private View tvLoginStatementHtmlView;

  private View tvLoginUsePhoneTwoView;

  private View tvLoginUseUsernameTwoView;

  /**
   * Binds against the activity's decor view, so ids anywhere in the window are found. It must run
   * after the content view is set, or the lookups of required views fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in the order written, and the first id that is missing or has the wrong type
   * throws, which leaves the binding partly done.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each block must copy it into its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not the given class, and its message includes the description string.
    target.ivLoginClose = Utils.findRequiredViewAsType(source, R.id.iv_login_close, "field 'ivLoginClose'", ImageView.class);
    // The description names both the field and the method, so a failed lookup shows which binding
    // caused it.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    // castView repeats the type check on the view already found, so one lookup serves both the
    // field and the listener.
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished, so a rapid double tap on one of these views triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id is the only thing that tells onViewClicked which of
        // the fifteen views fired.
        target.onViewClicked(p0);
      }
    });
    target.tvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'tvLoginWelcome'", TextView.class);
    target.tvLoginUseState = Utils.findRequiredViewAsType(source, R.id.tv_login_use_state, "field 'tvLoginUseState'", TextView.class);
    target.rlLoginTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_title_layout, "field 'rlLoginTitleLayout'", RelativeLayout.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_username_colse, "field 'ivLoginUsernameColse' and method 'onViewClicked'");
    target.ivLoginUsernameColse = Utils.castView(view, R.id.iv_login_username_colse, "field 'ivLoginUsernameColse'", ImageView.class);
    ivLoginUsernameColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This target field is declared as a plain View, so it needs no cast or type check.
    target.viewLoginLineUsername = Utils.findRequiredView(source, R.id.view_login_line_username, "field 'viewLoginLineUsername'");
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.viewLoginLinePassword = Utils.findRequiredView(source, R.id.view_login_line_password, "field 'viewLoginLinePassword'");
    target.rlLoginUseUsernameLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_use_username_layout, "field 'rlLoginUseUsernameLayout'", RelativeLayout.class);
    target.tvLogin86 = Utils.findRequiredViewAsType(source, R.id.tv_login_86, "field 'tvLogin86'", TextView.class);
    target.ivLoginYjt = Utils.findRequiredViewAsType(source, R.id.iv_login_yjt, "field 'ivLoginYjt'", ImageView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_phone_colse, "field 'ivLoginPhoneColse' and method 'onViewClicked'");
    target.ivLoginPhoneColse = Utils.castView(view, R.id.iv_login_phone_colse, "field 'ivLoginPhoneColse'", ImageView.class);
    ivLoginPhoneColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginUseVerificationCodeLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_login_use_verification_code_layout_1, "field 'rlLoginUseVerificationCodeLayout1'", RelativeLayout.class);
    target.viewLoginLinePhone = Utils.findRequiredView(source, R.id.view_login_line_phone, "field 'viewLoginLinePhone'");
    target.rlLoginUseVerificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_use_verification_code_layout, "field 'rlLoginUseVerificationCodeLayout'", RelativeLayout.class);
    target.llLoginEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_edit_layout, "field 'llLoginEditLayout'", LinearLayout.class);
    // The resource id has a capital L in Login, and it must match the layout exactly or the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.bt_login_username_Login, "field 'btLoginUsernameLogin' and method 'onViewClicked'");
    target.btLoginUsernameLogin = Utils.castView(view, R.id.bt_login_username_Login, "field 'btLoginUsernameLogin'", Button.class);
    btLoginUsernameLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_phone_login, "field 'btLoginPhoneLogin' and method 'onViewClicked'");
    target.btLoginPhoneLogin = Utils.castView(view, R.id.bt_login_phone_login, "field 'btLoginPhoneLogin'", Button.class);
    btLoginPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginBtLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_bt_layout, "field 'rlLoginBtLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_retrieve_password, "field 'tvLoginRetrievePassword' and method 'onViewClicked'");
    target.tvLoginRetrievePassword = Utils.castView(view, R.id.tv_login_retrieve_password, "field 'tvLoginRetrievePassword'", TextView.class);
    tvLoginRetrievePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_use_phone, "field 'tvLoginUsePhone' and method 'onViewClicked'");
    target.tvLoginUsePhone = Utils.castView(view, R.id.tv_login_use_phone, "field 'tvLoginUsePhone'", TextView.class);
    tvLoginUsePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginRetrieveUsernameLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_retrieve_username_layout, "field 'llLoginRetrieveUsernameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_use_username, "field 'tvLoginUseUsername' and method 'onViewClicked'");
    target.tvLoginUseUsername = Utils.castView(view, R.id.tv_login_use_username, "field 'tvLoginUseUsername'", TextView.class);
    tvLoginUseUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginRetrievePhoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_retrieve_phone_layout, "field 'llLoginRetrievePhoneLayout'", LinearLayout.class);
    target.rlLoginStateLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_state_layout, "field 'rlLoginStateLayout'", RelativeLayout.class);
    target.etLoginVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'etLoginVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_send_verification_code, "field 'tvLoginSendVerificationCode' and method 'onViewClicked'");
    target.tvLoginSendVerificationCode = Utils.castView(view, R.id.tv_login_send_verification_code, "field 'tvLoginSendVerificationCode'", TextView.class);
    tvLoginSendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLoginLineVerificationCode = Utils.findRequiredView(source, R.id.view_login_line_verification_code, "field 'viewLoginLineVerificationCode'");
    // This check requires the inflated view to be an AppCompatTextView or a subclass of it. A
    // plain TextView in the layout makes binding fail.
    target.tvLoginOnekeyPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_onekey_phone, "field 'tvLoginOnekeyPhone'", AppCompatTextView.class);
    target.rlLoginOnekeyLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_onekey_layout, "field 'rlLoginOnekeyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login_onekey_login, "field 'btLoginOnekeyLogin' and method 'onViewClicked'");
    target.btLoginOnekeyLogin = Utils.castView(view, R.id.bt_login_onekey_login, "field 'btLoginOnekeyLogin'", Button.class);
    btLoginOnekeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginRetrieveOnekeyLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_retrieve_onekey_layout, "field 'rlLoginRetrieveOnekeyLayout'", RelativeLayout.class);
    // This is the last field bound on the target. The views after it only get click listeners.
    target.ivLoginHeadurl = Utils.findRequiredViewAsType(source, R.id.iv_login_headurl, "field 'ivLoginHeadurl'", AppCompatImageView.class);
    // The activity has no field for this view. Its description names only the method, and the view
    // is kept only in rlLoginCloseView.
    view = Utils.findRequiredView(source, R.id.rl_login_close, "method 'onViewClicked'");
    rlLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the close view, this has a listener but no target field. The same holds for the three
    // lookups after it.
    view = Utils.findRequiredView(source, R.id.tv_login_agreement_html, "method 'onViewClicked'");
    tvLoginAgreementHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_statement_html, "method 'onViewClicked'");
    tvLoginStatementHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_login_use_username_two are separate from tv_login_use_phone and
    // tv_login_use_username, but they call the same handler with a different clicked view.
    view = Utils.findRequiredView(source, R.id.tv_login_use_phone_two, "method 'onViewClicked'");
    tvLoginUsePhoneTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_use_username_two, "method 'onViewClicked'");
    tvLoginUseUsernameTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, because the remaining steps still need the
    // activity.
    LoginActivity target = this.target;
    // A second call finds the field already null and throws, so unbind must run exactly once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above.
    this.target = null;

    // After this point, code in the activity that reads these view fields gets null.
    target.ivLoginClose = null;
    target.tvLoginRegister = null;
    target.tvLoginWelcome = null;
    target.tvLoginUseState = null;
    target.rlLoginTitleLayout = null;
    target.etLoginUsername = null;
    target.ivLoginUsernameColse = null;
    target.viewLoginLineUsername = null;
    target.etLoginPassword = null;
    target.viewLoginLinePassword = null;
    target.rlLoginUseUsernameLayout = null;
    target.tvLogin86 = null;
    target.ivLoginYjt = null;
    target.etLoginPhone = null;
    target.ivLoginPhoneColse = null;
    target.rlLoginUseVerificationCodeLayout1 = null;
    target.viewLoginLinePhone = null;
    target.rlLoginUseVerificationCodeLayout = null;
    target.llLoginEditLayout = null;
    target.btLoginUsernameLogin = null;
    target.btLoginPhoneLogin = null;
    target.rlLoginBtLayout = null;
    target.tvLoginRetrievePassword = null;
    target.tvLoginUsePhone = null;
    target.llLoginRetrieveUsernameLayout = null;
    target.tvLoginUseUsername = null;
    target.llLoginRetrievePhoneLayout = null;
    target.rlLoginStateLayout = null;
    target.etLoginVerificationCode = null;
    target.tvLoginSendVerificationCode = null;
    target.viewLoginLineVerificationCode = null;
    target.tvLoginOnekeyPhone = null;
    target.rlLoginOnekeyLayout = null;
    target.btLoginOnekeyLogin = null;
    target.rlLoginRetrieveOnekeyLayout = null;
    target.ivLoginHeadurl = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity, so later clicks no longer reach onViewClicked. Each field is then nulled,
    // and the five views without a target field are released here too.
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    ivLoginUsernameColseView.setOnClickListener(null);
    ivLoginUsernameColseView = null;
    ivLoginPhoneColseView.setOnClickListener(null);
    ivLoginPhoneColseView = null;
    btLoginUsernameLoginView.setOnClickListener(null);
    btLoginUsernameLoginView = null;
    btLoginPhoneLoginView.setOnClickListener(null);
    btLoginPhoneLoginView = null;
    tvLoginRetrievePasswordView.setOnClickListener(null);
    tvLoginRetrievePasswordView = null;
    tvLoginUsePhoneView.setOnClickListener(null);
    tvLoginUsePhoneView = null;
    tvLoginUseUsernameView.setOnClickListener(null);
    tvLoginUseUsernameView = null;
    tvLoginSendVerificationCodeView.setOnClickListener(null);
    tvLoginSendVerificationCodeView = null;
    btLoginOnekeyLoginView.setOnClickListener(null);
    btLoginOnekeyLoginView = null;
    rlLoginCloseView.setOnClickListener(null);
    rlLoginCloseView = null;
    tvLoginAgreementHtmlView.setOnClickListener(null);
    tvLoginAgreementHtmlView = null;
    tvLoginStatementHtmlView.setOnClickListener(null);
    tvLoginStatementHtmlView = null;
    tvLoginUsePhoneTwoView.setOnClickListener(null);
    tvLoginUsePhoneTwoView = null;
    tvLoginUseUsernameTwoView.setOnClickListener(null);
    tvLoginUseUsernameTwoView = null;
  }
}

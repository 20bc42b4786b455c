/*
 * Robolectric tests that drive the account screens against the shared stub server. Each step types
 * into a field or presses a button through the AccountTestBase helpers, then waits for the toast
 * the screen shows and, where it matters, checks the server's rows or the login state. The server
 * goes back to its seed data before every test, so the seeded accounts, phones, invitation codes
 * and balances are the same in each one. Where a wrong SMS code is needed, the test reads the code
 * the server sent and types whichever of two fixed codes differs from it.
 */
package com.obdatec.zhujianyun;

import com.obdatec.zhujianyun.lib.bean.CancellationEntity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.my.activity.CertificationActivity;
import com.obdatec.zhujianyun.ui.my.activity.EnterInvitaTionCodeActivity;
import com.obdatec.zhujianyun.ui.my.activity.FeedBackActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.BindPhoneActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutAuthCodeActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutSuccessOrFailureActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterSetAPasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RetrievePasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.dialog.SingleSignOnDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    /**
     * Walks the login screen's refusals in order: one-key login without a device number, empty
     * fields, a short password, a wrong password, an unregistered phone and a wrong SMS code.
     */
    @Test
    public void loginRefusesEmptyFieldsBadPasswordsAndWrongCodes() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.bt_login_onekey_login);
        waitToast("未获取到本机号码，请使用其他方式登录");
        // Switches the screen to the user-name form before its button is pressed.
        click(a, R.id.tv_login_use_username);
        click(a, R.id.bt_login_username_Login);
        waitToast("请输入用户名和密码");
        type(a, R.id.et_login_username, "zhangsan");
        type(a, R.id.et_login_password, "abc");
        click(a, R.id.bt_login_username_Login);
        // "abc" is three characters, below the six the password rule asks for, so the format check
        // refuses it.
        waitToast("密码为6-16位字母和数字组合");
        type(a, R.id.et_login_password, "wrong1234");
        click(a, R.id.bt_login_username_Login);
        waitToast("用户名或密码错误");
        // After a refused answer the login button must be usable again, or the user could not
        // retry.
        assertTrue(a.findViewById(R.id.bt_login_username_Login).isEnabled());
        // SMS: an unknown phone gets no code; a code other than the one sent is refused
        type(a, R.id.et_login_phone, "13811112222");
        click(a, R.id.tv_login_send_verification_code);
        waitToast("该手机号未注册");
        // A new login screen, so the SMS part starts from empty fields.
        LoginActivity b = start(LoginActivity.class);
        type(b, R.id.et_login_phone, "13800000001");
        click(b, R.id.tv_login_send_verification_code);
        // The server keeps the code it sent for each phone, so polling it tells the test the send
        // request has been answered.
        waitFor(() -> server.smsCode("13800000001") != null);
        // If the server sent 111111 the test types 222222, otherwise 111111, so the typed code
        // never matches the sent one.
        type(b, R.id.et_login_verification_code, server.smsCode("13800000001").equals("111111") ? "222222" : "111111");
        click(b, R.id.bt_login_phone_login);
        waitToast("验证码错误");
        assertFalse(App.getUserManager().isLogin(b));
    }

    /**
     * A session the server no longer knows makes the "my" tab show the single-sign-on dialog;
     * cancelling it must reopen the home screen with the user logged out.
     */
    @Test
    public void rejectedTokenDialogLeadsHomeLoggedOut() {
        login("zhangsan");
        server.reset(); // the server no longer knows the session
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rl_home_nav_my);
        // Both conditions are needed: the latest dialog must be of that type and still on screen,
        // since a dismissed older dialog would also be returned.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleSignOnDialog && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(R.id.btn_dialog_cancel_view);
        // getNextStartedActivity takes the Intent the home screen started after the cancel.
        Object next = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertEquals(HomeActivity.class.getName(), next);
        assertFalse(App.getUserManager().isLogin(home));
    }

    @Test
    public void registrationRefusesKnownPhoneAndUnequalPasswords() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_register_phone, "13800000001");
        click(reg, R.id.tv_register_send_verification_code);
        // The phone belongs to a seeded account, so the send is refused.
        waitToast("该手机号已注册");
        // No code stored for the phone shows that the refusal came without any SMS being issued.
        assertNull(server.smsCode("13800000001"));
        // The set-password screen gets its argument in the bundle the screens share; the two
        // passwords below differ in their last four characters.
        RegisterSetAPasswordActivity pwd = start(RegisterSetAPasswordActivity.class, "bundle_value", "xiaohong");
        type(pwd, R.id.et_set_a_password_first_password, "pass1234");
        type(pwd, R.id.et_set_a_password_second_password, "pass4321");
        click(pwd, R.id.bt_set_a_password);
        waitToast("两次输入的密码不一致");
    }

    @Test
    public void registrationAndPasswordResetRefuseACodeOtherThanTheOneSent() {
        RegisterActivity reg = start(RegisterActivity.class);
        // An unregistered phone, so the send succeeds and the server stores a code.
        type(reg, R.id.et_register_phone, "13900000009");
        click(reg, R.id.tv_register_send_verification_code);
        waitToast("验证码已发送");
        type(reg, R.id.et_register_verification_code, server.smsCode("13900000009").equals("111111") ? "222222" : "111111");
        click(reg, R.id.bt_register_phone);
        waitToast("验证码错误");
        // No next screen was opened, so the wrong code did not move the flow on.
        assertNull(shadowOf(reg).getNextStartedActivity());
        // showedToast matches any toast since the last reset, so without this the second wait for
        // the sent-code toast would pass on the first one.
        ShadowToast.reset();
        RetrievePasswordActivity find = start(RetrievePasswordActivity.class);
        type(find, R.id.et_retrieve_password_phone, "13800000001");
        click(find, R.id.tv_retrieve_password_send_verification_code);
        waitToast("验证码已发送");
        type(find, R.id.et_retrieve_password_verification_code, server.smsCode("13800000001").equals("111111") ? "222222" : "111111");
        click(find, R.id.bt_retrieve_password_phone);
        waitToast("验证码错误");
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void bindPhoneRefusesAPhoneOfAnotherAccount() {
        login("zhaoliu");
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        type(bind, R.id.et_bind_phone_phone, "13800000002");
        click(bind, R.id.tv_bind_phone_code);
        waitToast("该手机号已被绑定");
        // The refusal comes without a code being stored for the other account's phone.
        assertNull(server.smsCode("13800000002"));
    }

    @Test
    public void cancellationNeedsAgreementAndAnEmptyPurse() {
        // The home screen exists before the login, so its "my" tab then loads the user's phone,
        // which the auth-code step below sends to without any phone typed.
        HomeActivity home = start(HomeActivity.class);
        login("zhangsan");
        click(home, R.id.rl_home_nav_my);
        // waitLong retries up to three ten-second waits, since the first request of a run can be
        // slow.
        waitLong(() -> App.getUserPhone() != null && !App.getUserPhone().isEmpty());
        LogOutActivity out = start(LogOutActivity.class);
        // Pressing next without ticking the agreement is refused.
        click(out, R.id.bt_logout_next);
        waitToast("请先阅读并同意注销协议");
        LogOutAuthCodeActivity code = start(LogOutAuthCodeActivity.class);
        click(code, R.id.tv_logout_auth_code_send_verification_code);
        waitFor(() -> server.smsCode("13800000001") != null);
        // The exact code the server sent, so this step passes and the failure below comes from the
        // account checks.
        type(code, R.id.et_logout_auth_code_verification_code, server.smsCode("13800000001"));
        click(code, R.id.bt_logout_auth_code_next);
        // peek leaves the Intent in place for next() to take.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        // zhangsan still has cloud beans and wallet money: the checks fail and the account stays
        LogOutSuccessOrFailureActivity result = next(code, LogOutSuccessOrFailureActivity.class);
        waitToast("账号注销失败");
        // The result screen lists at least one check as not met.
        assertTrue(texts(result).contains("未满足"));
        assertTrue(App.getUserManager().isLogin(result));
        // The user row is still stored on the server.
        assertTrue(user("zhangsan") != null);
    }

    /** Both checks passed: an entry with another num after them in the server's list changes nothing. */
    @Test
    public void cancellationChecksPassWithAnotherEntryAfterThem() {
        LogOutSuccessOrFailureActivity result = start(LogOutSuccessOrFailureActivity.class);
        // A guest has no session, so the screen's own request fails; the test then feeds the
        // checks to the screen directly.
        waitToast("账号注销失败"); // a guest's own check request is refused
        java.util.List<CancellationEntity> checks = new java.util.ArrayList<>();
        // Three checks numbered 2, 3 and 1 in that order, all passed.
        for (int num : new int[]{2, 3, 1}) {
            CancellationEntity c = new CancellationEntity();
            c.setNum(num);
            c.setStatus(true);
            checks.add(c);
        }
        // cancellation() takes the list as the server's answer would supply it.
        result.cancellation(checks);
        // The first check's label reads as met.
        assertEquals("已满足", ((android.widget.TextView) result.findViewById(R.id.tv_logout_success_or_failure_1)).getText().toString());
        waitToast("账号注销成功");
    }

    @Test
    public void invitationCodeRules() {
        login("zhangsan");
        EnterInvitaTionCodeActivity a = start(EnterInvitaTionCodeActivity.class);
        // Each pair is the typed code and the toast expected: empty, four digits instead of eight,
        // an unknown code, and the user's own code.
        String[][] cases = {
                {"", "请输入邀请码"}, {"8100", "邀请码为8位，请检查后重新输入"},
                {"99999999", "邀请码不存在"}, {"81000001", "不能填写自己的邀请码"}};
        for (String[] c : cases) {
            type(a, R.id.et_enter_invitation_code, c[0]);
            click(a, R.id.bt_enter_invitation_code);
            waitToast(c[1]);
        }
        // Another user's valid code is accepted and opens a screen.
        type(a, R.id.et_enter_invitation_code, "81000003");
        click(a, R.id.bt_enter_invitation_code);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // A second entry on a fresh screen is refused because a code was already accepted.
        EnterInvitaTionCodeActivity again = start(EnterInvitaTionCodeActivity.class);
        type(again, R.id.et_enter_invitation_code, "81000002");
        click(again, R.id.bt_enter_invitation_code);
        waitToast("您已填写过邀请码");
    }

    @Test
    public void signInOncePerDay() {
        HomeActivity home = start(HomeActivity.class);
        login("zhangsan");
        click(home, R.id.rl_home_nav_my);
        waitLong(() -> App.getUserPhone() != null && !App.getUserPhone().isEmpty());
        // Two presses in a row: the second comes right after the first and is refused as too
        // frequent.
        click(home, R.id.iv_my_fragment_signin);
        click(home, R.id.iv_my_fragment_signin);
        waitToast("操作过于频繁，请稍后再试");
        // Exactly one sign-in bill reaches the server.
        waitFor(() -> signIns() == 1);
        // A new home screen on the same day: a further press is refused as already signed in, and
        // the bill count stays one.
        HomeActivity later = start(HomeActivity.class);
        click(later, R.id.rl_home_nav_my);
        click(later, R.id.iv_my_fragment_signin);
        waitToast("今日已签到");
        assertEquals(1, signIns());
    }

    /**
     * Counts the server's bean bills whose JSON text contains the sign-in label anywhere, in any
     * field.
     */
    private static long signIns() {
        long n = 0;
        for (com.google.gson.JsonElement b : server.rows("beanBills")) if (b.toString().contains("签到")) n++;
        return n;
    }

    @Test
    public void formsRefuseMissingFields() {
        login("zhangsan");
        FeedBackActivity fb = start(FeedBackActivity.class);
        // Content of spaces only is refused as if it were empty.
        type(fb, R.id.et_feed_back_content, "   ");
        click(fb, R.id.button_feed_back_coommit);
        waitToast("请输入反馈内容");
        CertificationActivity cert = start(CertificationActivity.class);
        click(cert, R.id.bt_certfication_commit);
        waitToast("请输入真实姓名");
        // Tapping the reverse-side picture slot shows the prompt from the app's string resources.
        click(cert, R.id.iv_certfication_reversesideofidcard);
        waitToast(cert.getString(R.string.txt_certification_toast_4));
        // Neither form reached the server.
        assertEquals(0, server.rows("feedback").size());
        assertEquals(0, server.rows("certifications").size());
        ShadowToast.reset();
    }
}

/*
 * Robolectric UI tests of the account screens: login, sign-up, password reset, profile, settings,
 * account removal, help, certification, addresses and the My tab. Each test starts an activity,
 * taps views by id and follows each newly started activity with next. It then checks both the
 * app's login state through App and the records on the stub server through user and server.rows.
 * Asynchronous steps are gated by waitFor or waitLong on a condition before the next tap.
 * Verification codes are read from the server once it has recorded them.
 */
package com.obdatec.zhujianyun;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.BindPhoneActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterSetAPasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RetrievePasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RetrievePasswordSetAPasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.SetUserNameActivity;
import com.obdatec.zhujianyun.ui.userinfo.dialog.SingleSignOnDialog;

import com.obdatec.zhujianyun.ui.my.activity.CertificationActivity;
import com.obdatec.zhujianyun.ui.my.activity.EnterInvitaTionCodeActivity;
import com.obdatec.zhujianyun.ui.my.activity.FeedBackActivity;
import com.obdatec.zhujianyun.ui.my.activity.HelpActivity;
import com.obdatec.zhujianyun.ui.my.activity.InviteTheSuccessfulActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyAttestationActivity;
import com.obdatec.zhujianyun.ui.my.activity.MySiteActivity;
import com.obdatec.zhujianyun.ui.my.activity.PersonalDataActivity;
import com.obdatec.zhujianyun.ui.my.activity.QuestionClassifiationActivity;
import com.obdatec.zhujianyun.ui.my.activity.QuestionDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.SettingActivity;
import com.obdatec.zhujianyun.ui.my.activity.UpdateUserNameActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutAuthCodeActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutSuccessOrFailureActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogoutOfUserAgreementActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.UpdatePasswordActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AccountTestBase {

    private static void waitSignOnDialog() {
        // Both checks are needed: an earlier dialog can still be the latest one, and a new dialog
        // can exist before it is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleSignOnDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void J06_sessionGuard() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rl_home_nav_my);
        // While logged out, the My tab starts the login screen, where this device then logs in.
        next(home, LoginActivity.class);
        login("zhangsan");
        // the same account signs in on another phone: this one's token is turned away
        loginElsewhere("zhangsan");
        HomeActivity again = start(HomeActivity.class);
        click(again, R.id.rl_home_nav_my);
        waitSignOnDialog();
        clickDialog(R.id.btn_dialog_ok_view);
        next(again, LoginActivity.class);
        // Confirming the dialog must leave the app logged out, not just on the login screen.
        assertFalse(App.getUserManager().isLogin(again));
    }

    @Test
    public void J07_login() {
        // password, with the home screen open: its My tab keeps the phone for the one-key login
        HomeActivity home = start(HomeActivity.class);
        LoginActivity byPwd = login("zhangsan");
        waitToast("登录成功");
        assertTrue(byPwd.isFinishing());
        click(home, R.id.rl_home_nav_my);
        // The one-key check below relies on this stored phone, so the test waits for it before
        // logging out.
        waitLong(() -> App.getUserPhone() != null && !App.getUserPhone().isEmpty());
        // logged out in settings, the login screen offers the one-key login with that phone
        SettingActivity set = start(SettingActivity.class);
        // Logging out needs the dialog confirmed; the settings screen then finishes and the login
        // screen opens.
        click(set, R.id.tv_setting_exit);
        clickDialog(R.id.btn_dialog_ok_view);
        waitFor(set::isFinishing);
        LoginActivity oneKey = next(set, LoginActivity.class);
        assertEquals(android.view.View.VISIBLE, oneKey.findViewById(R.id.bt_login_onekey_login).getVisibility());
        click(oneKey, R.id.bt_login_onekey_login);
        waitFor(() -> App.getUserManager().isLogin(oneKey));
        assertEquals("10001", App.getCurrentUserId());
        // SMS code
        App.getUserManager().clearLogOutUserInfo();
        LoginActivity bySms = start(LoginActivity.class);
        type(bySms, R.id.et_login_phone, "13800000002");
        click(bySms, R.id.tv_login_send_verification_code);
        // The code exists only once the server has recorded the send, so the test waits for it
        // before typing it.
        waitFor(() -> server.smsCode("13800000002") != null);
        type(bySms, R.id.et_login_verification_code, server.smsCode("13800000002"));
        click(bySms, R.id.bt_login_phone_login);
        waitFor(() -> App.getUserManager().isLogin(bySms));
        assertEquals("10002", App.getCurrentUserId());
        // a user without a phone is led to bind one
        App.getUserManager().clearLogOutUserInfo();
        LoginActivity noPhone = login("zhaoliu");
        BindPhoneActivity bind = next(noPhone, BindPhoneActivity.class);
        type(bind, R.id.et_bind_phone_phone, "13800000004");
        click(bind, R.id.tv_bind_phone_code);
        waitFor(() -> server.smsCode("13800000004") != null);
        type(bind, R.id.et_bind_phone_code, server.smsCode("13800000004"));
        click(bind, R.id.bt_bind_phone_commit);
        waitFor(bind::isFinishing);
        // Binding is checked on both sides: the server record holds the new phone and the app
        // reports a bound phone.
        assertEquals("13800000004", user("zhaoliu").get("telephone").getAsString());
        assertTrue(App.isBindPhone());
    }

    @Test
    public void J08_register() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_register_phone, "13900000009");
        click(reg, R.id.tv_register_send_verification_code);
        waitFor(() -> server.smsCode("13900000009") != null);
        waitToast("验证码已发送"); // the app holds the code it compares with
        type(reg, R.id.et_register_verification_code, server.smsCode("13900000009"));
        // A correct code moves on to the name screen, and the name moves on to the password
        // screen.
        click(reg, R.id.bt_register_phone);
        SetUserNameActivity name = next(reg, SetUserNameActivity.class);
        type(name, R.id.et_set_user_name, "xiaoming");
        click(name, R.id.bt_set_user_name);
        RegisterSetAPasswordActivity pwd = next(name, RegisterSetAPasswordActivity.class);
        type(pwd, R.id.et_set_a_password_first_password, "pass1234");
        type(pwd, R.id.et_set_a_password_second_password, "pass1234");
        click(pwd, R.id.bt_set_a_password);
        // Registration ends logged in. The server's new record must hold the phone, and its id
        // must be the app's current user id.
        waitFor(() -> App.getUserManager().isLogin(pwd));
        assertEquals("13900000009", user("xiaoming").get("telephone").getAsString());
        assertEquals(user("xiaoming").get("id").getAsString(), App.getCurrentUserId());
    }

    @Test
    public void J09_retrievePassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_retrieve_password);
        RetrievePasswordActivity find = next(login, RetrievePasswordActivity.class);
        type(find, R.id.et_retrieve_password_phone, "13800000001");
        click(find, R.id.tv_retrieve_password_send_verification_code);
        waitFor(() -> server.smsCode("13800000001") != null);
        waitToast("验证码已发送"); // the app holds the code it compares with
        type(find, R.id.et_retrieve_password_verification_code, server.smsCode("13800000001"));
        click(find, R.id.bt_retrieve_password_phone);
        RetrievePasswordSetAPasswordActivity set = next(find, RetrievePasswordSetAPasswordActivity.class);
        type(set, R.id.et_set_a_password_first_password, "newpass99");
        type(set, R.id.et_set_a_password_second_password, "newpass99");
        click(set, R.id.bt_set_a_password);
        waitToast("密码修改成功");
        // After the reset the flow returns to login, where the username form is used to try both
        // passwords.
        LoginActivity again = next(set, LoginActivity.class);
        click(again, R.id.tv_login_use_username);
        type(again, R.id.et_login_username, "zhangsan");
        // The old password must now be refused with the error toast before the new one is
        // accepted.
        type(again, R.id.et_login_password, "abc12345");
        click(again, R.id.bt_login_username_Login);
        waitToast("用户名或密码错误");
        type(again, R.id.et_login_password, "newpass99");
        click(again, R.id.bt_login_username_Login);
        waitFor(() -> App.getUserManager().isLogin(again));
    }

    @Test
    public void J10_profile() throws Exception {
        homeLoggedIn("zhangsan");
        PersonalDataActivity data = start(PersonalDataActivity.class);
        // Waits until the profile shows the current username before editing.
        waitFor(() -> texts(data).contains("zhangsan"));
        click(data, R.id.rl_personal_data_username);
        UpdateUserNameActivity name = next(data, UpdateUserNameActivity.class);
        type(name, R.id.et_update_username_username, "张三丰");
        click(name, R.id.tv_update_username_save);
        // The new name is checked on the server record first, then on screen.
        waitFor(() -> "张三丰".equals(user("zhangsan").get("nickname").getAsString()));
        // the refreshed profile also resets the head image value, so it must come before the upload
        waitFor(() -> texts(data).contains("张三丰"));
        // avatar: the picked picture is uploaded, then saved as the head image
        click(data, R.id.rl_personal_data_head_portrait);
        pickPicture(data, "head.png");
        // Save is tapped only after the upload has put an address containing the picture's name
        // into imgHttpValue.
        waitFor(() -> String.valueOf(field(data, "imgHttpValue")).contains("head.png"));
        click(data, R.id.tv_personal_data_save);
        waitFor(() -> user("zhangsan").get("headSmallImg").getAsString().contains("head.png"));
        click(data, R.id.rl_personal_data_gz);
        // The work-type row is checked by the path of the web page it opens.
        assertTrue(nextWebPath(data).startsWith("/workType"));
        // login password: code sent to the bound phone, then back to login
        click(data, R.id.rl_personal_data_change_password);
        UpdatePasswordActivity pwd = next(data, UpdatePasswordActivity.class);
        click(pwd, R.id.tv_update_password_send_verification_code);
        waitFor(() -> server.smsCode("13800000001") != null);
        type(pwd, R.id.et_update_password_second_password, "changed77");
        type(pwd, R.id.et_update_password_verification_code, server.smsCode("13800000001"));
        click(pwd, R.id.bt_update_password);
        LoginActivity again = next(pwd, LoginActivity.class);
        // A password change logs the user out, and the server stores the encodeMD5 value of the
        // new password rather than the plain text.
        assertFalse(App.getUserManager().isLogin(again));
        assertEquals(com.obdatec.zhujianyun.lib.utils.MD5Utils.encodeMD5("changed77"), user("zhangsan").get("password").getAsString());
    }

    @Test
    public void J11_settings() {
        login("zhangsan");
        SettingActivity set = start(SettingActivity.class);
        // the cache size, measured on another thread, shows first; a later size would overwrite the cleared label
        waitFor(() -> ((android.widget.TextView) set.findViewById(R.id.tv_setting_cancle)).length() > 0);
        click(set, R.id.ll_clear_catch);
        // Clearing the cache replaces the size with the cleared label.
        assertTrue(texts(set).contains(set.getString(R.string.txt_setting_text_4)));
        click(set, R.id.tv_setting_exit);
        clickDialog(R.id.btn_dialog_ok_view);
        waitFor(set::isFinishing);
        next(set, LoginActivity.class);
        // Logging out empties the stored token, and afterwards the My tab sends the user to login.
        assertTrue(App.getUserToken().isEmpty());
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rl_home_nav_my);
        next(home, LoginActivity.class);
    }

    /** The home screen with the My tab open, logged in through the login screen while it is there. */
    private static HomeActivity homeLoggedIn(String username) {
        HomeActivity home = start(HomeActivity.class);
        login(username);
        click(home, R.id.rl_home_nav_my);
        // Waits until the My tab has stored the user's phone, the same sign J07 waits for before
        // relying on the login.
        waitLong(() -> App.getUserPhone() != null && !App.getUserPhone().isEmpty());
        return home;
    }

    @Test
    public void J12_cancelAccount() {
        // Uses an account that this test deletes on the server.
        HomeActivity home = homeLoggedIn("lisi");
        click(home, R.id.rl_my_fragment_yjfk);
        HelpActivity help = next(home, HelpActivity.class);
        click(help, R.id.img_help_zhiliangsi);
        QuestionClassifiationActivity faq = next(help, QuestionClassifiationActivity.class);
        click(faq, R.id.rl_details_layout_logout);
        LogOutActivity out = next(faq, LogOutActivity.class);
        click(out, R.id.tv_logout_text_agreement);
        // Opening the agreement is only checked; the test goes on tapping the cancel screen.
        next(out, LogoutOfUserAgreementActivity.class);
        // The box is ticked before next, which then starts the code screen.
        click(out, R.id.cb_logout_1);
        click(out, R.id.bt_logout_next);
        LogOutAuthCodeActivity code = next(out, LogOutAuthCodeActivity.class);
        click(code, R.id.tv_logout_auth_code_send_verification_code);
        waitToast("验证码已发送");
        // A plain assert is enough here, because the toast has already been waited for.
        assertTrue(server.smsCode("13800000002") != null);
        type(code, R.id.et_logout_auth_code_verification_code, server.smsCode("13800000002"));
        // A correct code leads to the result screen, which moves on to login without a tap.
        click(code, R.id.bt_logout_auth_code_next);
        LogOutSuccessOrFailureActivity result = next(code, LogOutSuccessOrFailureActivity.class);
        LoginActivity login = next(result, LoginActivity.class);
        // The account's server record is gone, and logging in with its old credentials gets the
        // not-found toast.
        assertEquals(null, user("lisi"));
        click(login, R.id.tv_login_use_username);
        type(login, R.id.et_login_username, "lisi");
        type(login, R.id.et_login_password, "abc12345");
        click(login, R.id.bt_login_username_Login);
        waitToast("用户不存在");
    }

    /** Each help image opens its own questions under its own heading. */
    @Test
    public void helpQuestionsUnderTheirHeading() {
        HelpActivity help = start(HelpActivity.class);
        click(help, R.id.img_help_zhujianyun);
        QuestionClassifiationActivity yun = next(help, QuestionClassifiationActivity.class);
        // Each list is checked for one of its own questions and against one of the other list's,
        // so swapped lists fail.
        assertTrue(texts(yun).containsAll(java.util.Arrays.asList("住建云常见问题", "如何购买云豆？")));
        assertFalse(texts(yun).contains("导入模板应如何填写？"));
        // The help screen is still open, so the second image is tapped on it.
        click(help, R.id.img_help_zhiliangsi);
        QuestionClassifiationActivity design = next(help, QuestionClassifiationActivity.class);
        assertTrue(texts(design).containsAll(java.util.Arrays.asList("勘察设计常见问题", "导入模板应如何填写？")));
        assertFalse(texts(design).contains("如何购买云豆？"));
    }

    @Test
    public void J13_helpAndFeedback() {
        login("zhangsan");
        HelpActivity help = start(HelpActivity.class);
        click(help, R.id.img_help_zhiliangsi);
        QuestionClassifiationActivity faq = next(help, QuestionClassifiationActivity.class);
        // the row's label is the question whose answer the row opens, and the answer page heads with it
        android.widget.TextView firstLogin = faq.findViewById(R.id.vg_details_text8);
        // Checking the parent ties the label to the tapped row; a label moved outside that row
        // would fail here even if its text still showed.
        assertEquals(faq.findViewById(R.id.vg_rl_details_layout_text7), firstLogin.getParent());
        assertTrue(texts(faq).contains("新分配的账号首次登录需要做什么？"));
        click(faq, R.id.vg_rl_details_layout_text7);
        QuestionDetailsActivity firstLoginAnswer = next(faq, QuestionDetailsActivity.class);
        assertEquals("新分配的账号首次登录需要做什么？", ((android.widget.TextView) firstLoginAnswer.findViewById(R.id.quetion_wen_text)).getText().toString());
        assertEquals("新分配的账号首次登录时需完善个人信息及更改密码；", ((android.widget.TextView) firstLoginAnswer.findViewById(R.id.quetion_da_text)).getText().toString());
        android.widget.TextView beans = help.findViewById(R.id.text_help_text7);
        // The same parent check, for the help screen's own question row.
        assertEquals(help.findViewById(R.id.rl_help_layout_text7), beans.getParent());
        click(help, R.id.rl_help_layout_text7);
        QuestionDetailsActivity answer = next(help, QuestionDetailsActivity.class);
        assertEquals("如何购买云豆？", ((android.widget.TextView) answer.findViewById(R.id.quetion_wen_text)).getText().toString());
        assertTrue(texts(answer).contains("点击【我的】，点击【我的云豆】，选择相应的云豆数进行充值。"));
        click(help, R.id.bt_help_button);
        FeedBackActivity fb = next(help, FeedBackActivity.class);
        type(fb, R.id.et_feed_back_content, "希望增加夜间模式");
        click(fb, R.id.button_feed_back_coommit);
        // Exactly one feedback row is expected, so a double submit also fails.
        waitFor(() -> server.rows("feedback").size() == 1);
        assertEquals("希望增加夜间模式", server.rows("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void J14_certification() throws Exception {
        login("zhangsan");
        MyAttestationActivity my = start(MyAttestationActivity.class);
        click(my, R.id.tv_attestation_qiye_rz);
        // Enterprise certification is checked by the web path it opens, not by an activity.
        assertEquals("/enprise/", nextWebPath(my));
        click(my, R.id.tv_attestation_shiming_rz);
        CertificationActivity cert = next(my, CertificationActivity.class);
        waitFor(() -> cert.findViewById(R.id.bt_certfication_commit).getVisibility() == android.view.View.VISIBLE);
        type(cert, R.id.et_certfication_realname, "张三");
        type(cert, R.id.et_certfication_identitycard, "110101199001011234");
        // The three image slots pair by index with the three field names read below and with the
        // pictures card0.png to card2.png.
        int[] slots = {R.id.iv_certfication_thefrontofidcard, R.id.iv_certfication_reversesideofidcard, R.id.iv_certfication_idcardholder};
        for (int i = 0; i < slots.length; i++) {
            Thread.sleep(900); // the picker takes a second open within 800 ms for a double tap and ignores it
            click(cert, slots[i]);
            pickPicture(cert, "card" + i + ".png");
            String slot = new String[]{"frontImgHttpValue", "reverseSideImgHttpValue", "handSideImgHttpValue"}[i];
            try {
                // A slot counts as uploaded once its field holds an http address.
                waitFor(() -> String.valueOf(field(cert, slot)).contains("http"));
            } catch (AssertionError e) {
                // Rethrows with the slot name and the latest toast, so that a failed upload shows
                // its reason.
                throw new AssertionError(slot + " not uploaded; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        click(cert, R.id.bt_certfication_commit);
        waitFor(() -> server.rows("certifications").size() == 1);
        JsonObject c = server.rows("certifications").get(0).getAsJsonObject();
        // Index 2, the card-holder slot, uploaded card2.png, so the server's holdCard must contain
        // it.
        assertTrue(c.get("holdCard").getAsString().contains("card2.png"));
        CertificationActivity shown = start(CertificationActivity.class);
        waitFor(() -> texts(shown).contains(shown.getString(R.string.txt_certification_text_8)));
    }

    /**
     * Returns one view inside a list row. Measuring with zero specs (unspecified) and laying out
     * at 1080 by 1920 makes the RecyclerView bind its rows without a window. A position outside
     * that area has no view holder, and the call then throws a NullPointerException.
     */
    private static android.view.View row(android.app.Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void J15_addresses() {
        login("zhangsan");
        MySiteActivity site = start(MySiteActivity.class);
        RecyclerView rv = site.findViewById(R.id.rv_my_site_layout);
        // The list starts with two addresses; the row indexes below count from this state.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // delete first: setting a default reloads the list, and a reload still on its way would bring a row back
        clickView(row(site, R.id.rv_my_site_layout, 0, R.id.tv_delete));
        clickDialog(R.id.btn_dialog_ok_view);
        // addressFlag gives -1 for a missing id, so this waits for the server to drop ad1 and hold
        // one row.
        waitFor(() -> server.rows("addresses").size() == 1 && addressFlag("ad1") == -1);
        // The list must shrink too before row 0 is used, because row 0 is then ad2.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        clickView(row(site, R.id.rv_my_site_layout, 0, R.id.tv_collect));
        // The default address is read as flag 1 on the server record.
        waitFor(() -> addressFlag("ad2") == 1);
        clickView(row(site, R.id.rv_my_site_layout, 0, R.id.iv_my_site_compile));
        assertTrue(nextWebPath(site).startsWith("/guessGame?addressId="));
        click(site, R.id.bt_my_site_addsite);
        // Adding passes addressId=0, where editing passes the row's address id.
        assertEquals("/guessGame?addressId=0", nextWebPath(site));
    }

    /**
     * Returns the flag of the address with this id, or -1 when no row has it; a stored flag of -1
     * reads the same.
     */
    private static long addressFlag(String id) {
        for (com.google.gson.JsonElement e : server.rows("addresses")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("flag").getAsLong();
        }
        return -1;
    }

    @Test
    public void J16_myTab() {
        HomeActivity home = homeLoggedIn("zhangsan");
        // Waits for the profile name and the starting bean count of 500.
        waitFor(() -> texts(home).contains("张三") && texts(home).contains("500"));
        click(home, R.id.iv_my_fragment_signin);
        // Signing in adds 2 beans: 500 becomes 502, first on the server, then on screen.
        waitFor(() -> user("zhangsan").get("rccpBeans").getAsLong() == 502);
        waitFor(() -> texts(home).contains("502"));
        click(home, R.id.rl_my_fragment_fx);
        // Sharing opens a dialog whose option is tapped; the test checks nothing after it.
        clickDialog(R.id.rl_dialog_topup_wx);
        click(home, R.id.rl_my_fragment_invitationcode);
        EnterInvitaTionCodeActivity code = next(home, EnterInvitaTionCodeActivity.class);
        type(code, R.id.et_enter_invitation_code, "81000002");
        click(code, R.id.bt_enter_invitation_code);
        next(code, InviteTheSuccessfulActivity.class);
        // Entering the code leaves the other test account with 10 beans on the server.
        assertEquals(10, user("lisi").get("rccpBeans").getAsLong());
    }
}

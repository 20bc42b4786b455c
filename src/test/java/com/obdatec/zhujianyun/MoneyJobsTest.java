/*
 * Drives the app's wallet, cloud-bean top-up, withdrawal, pay-password, company-transfer and VIP
 * screens under Robolectric the way a user would, then checks both what the screens show and the
 * rows the test server holds. The helpers chain together: login signs in through the login screen,
 * myTab opens the home screen's "my" tab, and next takes the screen another one started and builds
 * it from that intent. click, type and payPassword drive the views, and each press is followed by
 * a run of the main looper. Server state is read back through user, lastRow and str, and the
 * static lastPad makes each payPassword call wait for a fresh keypad dialog.
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.my.activity.ChangeThePaymentPasswordActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpAgreeMentActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeansFromcloseSettingActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyBillActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyWalletActivity;
import com.obdatec.zhujianyun.ui.my.activity.PayPasswordVerificationCodeActivity;
import com.obdatec.zhujianyun.ui.my.activity.PaymentSettingsActivity;
import com.obdatec.zhujianyun.ui.my.activity.PublicTransferActivity;
import com.obdatec.zhujianyun.ui.my.activity.RequestWithdrawalActivity;
import com.obdatec.zhujianyun.ui.my.activity.SetTheMaxiMumActivity;
import com.obdatec.zhujianyun.ui.my.activity.SettingActivity;
import com.obdatec.zhujianyun.ui.my.activity.ShowTheResultActivity;
import com.obdatec.zhujianyun.ui.my.activity.VipActivity;
import com.obdatec.zhujianyun.ui.my.activity.VipDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.YunDouRechargeCustomActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server, waitFor, texts and loadMoreOffline used throughout are inherited from AppTestBase;
 * every test starts from the server's fixture accounts.
 */
public class MoneyJobsTest extends AppTestBase {

    /** The server (and the base URL setting) must be up before the first App is created. */
    @BeforeClass
    public static void serverBeforeApp() {
        // Failing here stops the whole class before any activity is built.
        assertNotNull(server.baseUrl());
    }

    // ---- steps a user takes ----

    /** Signs in through the login screen's user-name form. */
    private static void login(String user) {
        // The token from before the login is kept so the wait below needs a new one. On a second
        // login in the same test (zhangsan, then lisi in memberZone_onlyForVip), the old session's
        // token would otherwise satisfy the wait at once.
        String before = App.getUserToken();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user-name form must be switched to before its fields exist to be filled.
        click(a, R.id.tv_login_use_username);
        type(a, R.id.et_login_username, user);
        type(a, R.id.et_login_password, "abc12345");
        click(a, R.id.bt_login_username_Login);
        waitFor(() -> App.isLogin() && !App.getUserToken().equals(before));
    }

    /** The "my" tab of the home screen, signed in, with the profile loaded. */
    private static HomeActivity myTab(String user) {
        login(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rl_home_nav_my);
        // Waiting for the user name ties the loaded profile to this user and not to a previous
        // session.
        waitFor(() -> TextUtils.equals(App.getUserName(), user));
        return home;
    }

    /** Opens the screen the given one started next (system requests such as permissions are passed over). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // A one-element array, because the lambda below cannot assign to a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the started intents in order and skips those with no component, such as
            // implicit system requests. The skipped intents are consumed, so a later call will not
            // see them again.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Fails the test when the started screen is not the expected class.
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        // The activity is built from the same intent, so any extras the caller set reach it.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** A press, then the looper runs (ButterKnife takes one press per looper turn). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted UI work and callbacks land before
        // the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers right away. The recharge rules test relies on this:
     * typing 20000 relabels the balance with no click.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String s) {
        waitFor(() -> ShadowToast.showedToast(s));
    }

    /**
     * The keypad dialog used by the last payPassword call. ShadowDialog keeps returning the last
     * shown dialog, so without this check the second and third pads of a password change would be
     * typed into the first one again.
     */
    private static Dialog lastPad;

    /** Types the digits on the pay-password keypad of the next dialog that opens. */
    private static void payPassword(String digits) {
        // A new dialog only counts once it holds a clickable "0" key, so a non-keypad dialog shown
        // in between is not taken for the pad.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != lastPad
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0") != null);
        Dialog d = ShadowDialog.getLatestDialog();
        lastPad = d;
        // One key per looper turn, in the order given, e.g. "123456" presses 1 through 6.
        for (char c : digits.toCharArray()) {
            View key = find(d.getWindow().getDecorView(), String.valueOf(c));
            assertNotNull("no key " + c, key);
            key.performClick();
            idle();
        }
    }

    private static View find(View v, String label) {
        // Depth-first search in child order. A match needs the exact label and a click listener,
        // so a plain label showing the same digit is passed over.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lays out a list once it holds row `pos`; returns that row. */
    private static View layOut(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Waits until the adapter holds more than pos items; pos 0 needs at least one row.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // An explicit measure and layout at 1080×1920 makes the RecyclerView attach its row views.
        // getChildAt counts attached children, which matches the adapter position here because the
        // list was just laid out from its top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(pos);
    }

    private static void clickRow(Activity a, int listId, int pos) {
        layOut(a, listId, pos).performClick();
        idle();
    }

    /** WeChat's own app is not on the device: the test answers for it, the way WeChat calls back after a payment. */
    private static Activity weChatAnswers(int errCode) {
        // Builds the response WeChat would send, with only the error code set. J18 passes -2 and
        // then expects the payment-cancelled toast.
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle b = new android.os.Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // The intent targets WXPayEntryActivity directly and carries the response bundle plus the
        // message extras read on an incoming WeChat callback.
        Intent i = new Intent(App.getInstance(), com.obdatec.zhujianyun.wxapi.WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, pkg));
        // Setting up the activity delivers the response; the caller then checks that it finishes.
        return Robolectric.buildActivity(com.obdatec.zhujianyun.wxapi.WXPayEntryActivity.class, i).setup().get();
    }

    // ---- what the server holds ----

    private static JsonObject user(String name) {
        // Linear scan of the users table by username.
        for (JsonElement e : server.rows("users")) {
            if (name.equals(e.getAsJsonObject().get("username").getAsString())) return e.getAsJsonObject();
        }
        // An unknown name fails the test with that name as the message.
        throw new AssertionError(name);
    }

    private static JsonObject lastRow(String table) {
        JsonArray a = server.rows(table);
        // Element 0, or null on an empty table. Each test reads it right after the action that
        // writes to that table.
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    private static String str(JsonObject o, String k) {
        // Returns null both for a missing key and for a JSON null, so assertNull on roleId covers
        // either case.
        return o.get(k) == null || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    // ---- the money jobs ----

    @Test
    public void J17_walletBeansAndBills() {
        // zhangsan's fixture: balance 100.00 and 500 beans, as the waits below confirm.
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.rl_my_fragment_wallet);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_my_wallet_balance_number).equals("100.00"));
        click(wallet, R.id.tv_my_wallet_kidneybean);
        waitFor(() -> text(wallet, R.id.tv_my_wallet_kidneybean_number).equals("500") && text(wallet, R.id.tv_my_wallet_kxf).equals("500"));
        // the balance bill and the detail of its withdrawal
        click(wallet, R.id.tv_my_wallet_balance);
        // The balance tab was chosen just before, so the bill opened is the balance bill; its
        // title is checked.
        click(wallet, R.id.tv_my_wallet_bill);
        MyBillActivity bill = next(wallet, MyBillActivity.class);
        assertEquals("余额账单", text(bill, R.id.tv_my_bill_title));
        // The first balance-bill row is a pending 20.0-yuan withdrawal, and tapping it opens its
        // result screen.
        clickRow(bill, R.id.rv_my_bill_view_layout, 0);
        assertTrue(texts(bill).contains("提现中"));
        ShowTheResultActivity result = next(bill, ShowTheResultActivity.class);
        waitFor(() -> text(result, R.id.tv_show_the_result_state_1).equals("20.0元"));
        assertEquals("提现申请已提交", text(result, R.id.tv_show_the_result_state_5));
        // the cloud-bean screen and its bill
        click(home, R.id.rl_my_fragment_kidneybean);
        KidneyBeanActivity beans = next(home, KidneyBeanActivity.class);
        waitFor(() -> text(beans, R.id.tv_kidney_bean_my_number).equals("500"));
        click(beans, R.id.tv_kidney_bean_bill);
        MyBillActivity beanBill = next(beans, MyBillActivity.class);
        assertEquals("云豆账单", text(beanBill, R.id.tv_my_bill_title));
        // Only laid out, not tapped: the bean bill's first row is a top-up of +500.
        layOut(beanBill, R.id.rv_my_bill_view_layout, 0);
        assertTrue(texts(beanBill).contains("云豆充值"));
        assertTrue(texts(beanBill).contains("+500"));
    }

    /** A bill load-more tried offline is asked for again once online: no page of bills is skipped. */
    @Test
    public void billLoadMoreOfflineSkipsNoPage() {
        for (int i = 0; i < 16; i++) {
            // createTime drops by 1 ms per row, so bx0 is newest and the order is fixed.
            server.insert("beanBills", "{\"id\":\"bx" + i + "\",\"userId\":\"10001\",\"type\":3,\"flag\":1,\"status\":1,\"beansNum\":1,\"goodsName\":\"云豆充值\",\"createTime\":" + (1765700000000L - i) + "}");
        }
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.rl_my_fragment_kidneybean);
        KidneyBeanActivity beans = next(home, KidneyBeanActivity.class);
        click(beans, R.id.tv_kidney_bean_bill);
        MyBillActivity bill = next(beans, MyBillActivity.class);
        RecyclerView rv = bill.findViewById(R.id.rv_my_bill_view_layout);
        // The first page shows 8 rows. Reaching exactly 16 after the offline try and the retry
        // means the second page arrived once, neither skipped nor doubled.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8);
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = bill.findViewById(R.id.srl_my_bill_layout);
        loadMoreOffline(srl);
        // Asks for the next page again, now online.
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 16);
    }

    /** Opens the top-up screen from the wallet's cloud-bean tab, the balance loaded. */
    private static YunDouRechargeCustomActivity topUp(String user, String balanceText) {
        // Path: wallet, bean tab, recharge button. balanceText is the full label with currency
        // sign, e.g. zhangsan's "余额￥100.00".
        HomeActivity home = myTab(user);
        click(home, R.id.rl_my_fragment_wallet);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        click(wallet, R.id.tv_my_wallet_kidneybean);
        click(wallet, R.id.v_my_wallet_chongzhi);
        YunDouRechargeCustomActivity top = next(wallet, YunDouRechargeCustomActivity.class);
        // The balance has to be loaded before a payment method can be chosen.
        waitFor(() -> text(top, R.id.tv_kidneybean_ye).equals(balanceText));
        return top;
    }

    @Test
    public void J18_cloudBeanRecharge() {
        YunDouRechargeCustomActivity top = topUp("zhangsan", "余额￥100.00");
        click(top, R.id.tv_xieyi_text2);
        assertTrue(texts(next(top, KidneyBeanTopUpAgreeMentActivity.class)).contains("充值协议"));
        // The agreement must be ticked before commit; the rules test shows the refusal without it.
        click(top, R.id.iv_xieyi_select);
        // by balance: 1000 beans for 10.00 yuan, after the pay password
        type(top, R.id.et_kidneybean_number, "1000");
        click(top, R.id.bt_kidneybean_commit);
        payPassword("123456");
        waitToast("云豆充值成功");
        // The screen closes itself after a successful balance payment.
        assertTrue(top.isFinishing());
        JsonObject u = user("zhangsan");
        assertEquals(90.0, u.get("walletBalance").getAsDouble(), 0.001);
        assertEquals(1500, u.get("rccpBeans").getAsLong());
        assertEquals("云豆充值", str(lastRow("walletBills"), "goodsName"));
        assertEquals(10.0, lastRow("walletBills").get("price").getAsDouble(), 0.001);

        // by Alipay and WeChat Pay: the order is made, the payment ends unpaid
        YunDouRechargeCustomActivity again = Robolectric.buildActivity(YunDouRechargeCustomActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_kidneybean_ye).equals("余额￥90.00"));
        click(again, R.id.iv_xieyi_select);
        // 20000 beans cost 200.00 yuan, more than the 90.00 balance, so an outside payment is
        // needed.
        type(again, R.id.et_kidneybean_number, "20000");
        click(again, R.id.iv_kidneybean_ali);
        click(again, R.id.bt_kidneybean_commit);
        // Alipay ends cancelled here, and the order it made stays at status 0.
        waitToast("支付已取消");
        JsonObject ali = lastRow("payOrders");
        assertEquals("alipay", str(ali, "channel"));
        assertEquals(0, ali.get("status").getAsInt());
        click(again, R.id.iv_kidneybean_wx);
        click(again, R.id.bt_kidneybean_commit);
        // Waits until a wxpay order exists before WeChat's answer is sent.
        waitFor(() -> "wxpay".equals(str(lastRow("payOrders"), "channel")));
        assertEquals(200.0, lastRow("payOrders").get("payMoney").getAsDouble(), 0.001);
        Activity wx = weChatAnswers(-2);
        waitToast("支付已取消");
        assertTrue(wx.isFinishing());
        assertEquals(0, lastRow("payOrders").get("status").getAsInt());
        // Neither cancelled order added beans: the count is still 1500.
        assertEquals(1500, user("zhangsan").get("rccpBeans").getAsLong());
    }

    @Test
    public void J18_noPayPasswordSendsToSetOne() {
        // wangwu has a 20.50 balance, 80 beans and no pay password. 1000 beans cost 10.00, within
        // the balance, so commit reaches the password check.
        YunDouRechargeCustomActivity top = topUp("wangwu", "余额￥20.50");
        click(top, R.id.iv_xieyi_select);
        type(top, R.id.et_kidneybean_number, "1000");
        click(top, R.id.bt_kidneybean_commit);
        assertEquals("请您先设置支付密码！", ShadowToast.getTextOfLatestToast());
        // The missing password sends the user to payment settings instead of a keypad, and no
        // beans are added.
        PaymentSettingsActivity settings = next(top, PaymentSettingsActivity.class);
        assertTrue(texts(settings).contains("设置支付密码"));
        assertEquals(80, user("wangwu").get("rccpBeans").getAsLong());
    }

    @Test
    public void J19_withdrawal() {
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.rl_my_fragment_wallet);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_my_wallet_balance_number).equals("100.00"));
        click(wallet, R.id.v_my_wallet_tixian);
        RequestWithdrawalActivity w = next(wallet, RequestWithdrawalActivity.class);
        // a wrong pay password is refused: nothing leaves the wallet
        type(w, R.id.et_request_withdrawal_ye_number, "30");
        click(w, R.id.bt_request_withdrawal_commit);
        payPassword("111111");
        waitToast("支付密码错误");
        // After the wrong password the balance stays 100.0.
        assertEquals(100.0, user("zhangsan").get("walletBalance").getAsDouble(), 0.001);
        // the right one, then the real name and Alipay account
        click(w, R.id.bt_request_withdrawal_commit);
        payPassword("123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.obdatec.zhujianyun.ui.my.dialog.WithdrawDepositDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("张三");
        ((EditText) d.findViewById(R.id.et_zfb)).setText("zs@example.com");
        d.findViewById(R.id.btn_dialog_ok_view).performClick();
        waitToast("提现成功！");
        // 100.0 − 30 = 70.0.
        assertEquals(70.0, user("zhangsan").get("walletBalance").getAsDouble(), 0.001);
        JsonObject row = lastRow("walletBills");
        assertEquals(41, row.get("type").getAsInt());
        // The new wallet bill keeps the account typed into the dialog.
        assertEquals("zs@example.com", str(row, "account"));
        ShowTheResultActivity result = next(w, ShowTheResultActivity.class);
        // The result screen uses the same "N.0元" form as J17's 20.0元.
        waitFor(() -> text(result, R.id.tv_show_the_result_state_1).equals("30.0元"));
    }

    /** Settings, then payment settings, from the "my" tab. */
    private static PaymentSettingsActivity paymentSettings(String user) {
        HomeActivity home = myTab(user);
        // Path: the gear on the "my" tab, settings, then payment.
        click(home, R.id.iv_my_fragment_set);
        SettingActivity set = next(home, SettingActivity.class);
        click(set, R.id.tv_setting_payment);
        return next(set, PaymentSettingsActivity.class);
    }

    @Test
    public void J20_paymentPasswordAndPettyPayments() {
        PaymentSettingsActivity pay = paymentSettings("zhangsan");
        // change with the old one
        click(pay, R.id.rl_payment_setting_layout_payment);
        ChangeThePaymentPasswordActivity change = next(pay, ChangeThePaymentPasswordActivity.class);
        // A change takes three pads in turn: old password, new password, confirm.
        click(change, R.id.rl_change_the_payment_password_jmm);
        payPassword("123456");
        payPassword("654321");
        payPassword("654321");
        waitToast("支付密码修改成功");
        // The server keeps the MD5 of the password, so it is compared through MD5Utils.
        assertEquals(MD5Utils.encodeMD5("654321"), str(user("zhangsan"), "payPwd"));
        // password-free payments on, their limit, then off
        click(pay, R.id.rl_setting_layout_withoutcode);
        KidneyBeansFromcloseSettingActivity petty = next(pay, KidneyBeansFromcloseSettingActivity.class);
        click(petty, R.id.sw_sKidney_beans_fromclose_setting_smallamount);
        // Turning the switch on asks for the password, now 654321.
        payPassword("654321");
        waitToast("已开通小额免密支付");
        assertEquals(1, user("zhangsan").get("openPayPetty").getAsInt());
        click(petty, R.id.rl_Kidney_beans_fromclose_setting_max);
        // The limit row also asks for the password before the limit screen opens.
        payPassword("654321");
        SetTheMaxiMumActivity max = next(petty, SetTheMaxiMumActivity.class);
        type(max, R.id.et_set_the_maximum_max, "500");
        // The title bar's right button saves the limit.
        click(max, R.id.tv_page_title_right_btn);
        waitToast("免密额度设置成功");
        // 500 lies in the allowed 10 to 10000 range.
        assertEquals(500, user("zhangsan").get("payPetty").getAsInt());
        // Turning the switch off asks for no password: none is typed before the toast.
        click(petty, R.id.sw_sKidney_beans_fromclose_setting_smallamount);
        waitToast("已关闭小额免密支付");
        assertEquals(0, user("zhangsan").get("openPayPetty").getAsInt());
    }

    @Test
    public void J20_setPayPasswordBySms() {
        PaymentSettingsActivity pay = paymentSettings("wangwu");
        click(pay, R.id.rl_payment_setting_layout_payment);
        PayPasswordVerificationCodeActivity sms = next(pay, PayPasswordVerificationCodeActivity.class);
        click(sms, R.id.tv_pay_password_verification_code_code);
        waitToast("验证码已发送");
        // The server recorded a code for wangwu's phone, and the test types that code back.
        assertTrue(server.smsCode("13800000003") != null);
        type(sms, R.id.et_pay_password_verification_code_code, server.smsCode("13800000003"));
        click(sms, R.id.bt_pay_password_verification_code_nextstep);
        // The first pad has to be showing before payPassword looks for it; two pads follow, new
        // and confirm.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        payPassword("135790");
        payPassword("135790");
        waitToast("支付密码设置成功");
        // The local flag changes along with the server's stored hash.
        assertTrue(App.isPayPwdFlag());
        assertEquals(MD5Utils.encodeMD5("135790"), str(user("wangwu"), "payPwd"));
    }

    /** zhangsan's top-up of 5000 beans by company transfer, the company and the transfer's number filled in. */
    private static PublicTransferActivity companyTransferOf5000Beans() {
        // 5000 beans cost 50.00, within the 100.00 balance. Choosing company transfer opens the
        // transfer form instead of a keypad.
        YunDouRechargeCustomActivity top = topUp("zhangsan", "余额￥100.00");
        click(top, R.id.iv_xieyi_select);
        type(top, R.id.et_kidneybean_number, "5000");
        click(top, R.id.iv_kidneybean_dg);
        click(top, R.id.bt_kidneybean_commit);
        PublicTransferActivity transfer = next(top, PublicTransferActivity.class);
        type(transfer, R.id.ev_public_transfer_play_with_the_company, "北京某建筑公司");
        type(transfer, R.id.ev_public_transfer_running_tab, "TX20261217001");
        return transfer;
    }

    @Test
    public void J21_companyTransfer() {
        PublicTransferActivity transfer = companyTransferOf5000Beans();
        click(transfer, R.id.Tv_public_transfer_commit);
        // Submitting shows a dialog once the server answered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject o = lastRow("offlineTransfers");
        assertEquals(0, o.get("status").getAsInt());
        assertEquals(5000, o.get("beans").getAsLong());
        assertEquals("TX20261217001", str(o, "transactionFlow"));
        // The transfer row is recorded at status 0 with 5000 beans, but nothing is credited yet:
        // beans stay 500.
        assertEquals(500, user("zhangsan").get("rccpBeans").getAsLong());
    }

    @Test
    public void companyTransferFailureIsShown() {
        PublicTransferActivity transfer = companyTransferOf5000Beans();
        // the server cannot be reached
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9");
        click(transfer, R.id.Tv_public_transfer_commit);
        // The failure surfaces as the network-error toast, not as a silent hang.
        waitToast("网络连接失败，请检查网络");
    }

    @Test
    public void J22_vipPurchaseStaysUnpaid() {
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.ll_my_fragment_dredge_layout);
        VipActivity vip = next(home, VipActivity.class);
        // The history row leads to the details screen, whose button opens the payment-method
        // dialog.
        click(vip, R.id.rl_vip_lishi);
        VipDetailsActivity details = next(vip, VipDetailsActivity.class);
        click(details, R.id.bt_vip_details_authentication);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_topup_zfb).performClick();
        waitToast("支付已取消");
        JsonObject order = lastRow("payOrders");
        assertEquals("1", str(order, "type"));
        // The VIP order is type "1" at 50000.0.
        assertEquals(50000.0, order.get("payMoney").getAsDouble(), 0.001);
        // even a success signal from the payment side does not pass: the server says unpaid
        JniDataUtils.sendEventByPaySuccess();
        waitToast("支付未完成");
        click(details, R.id.bt_vip_details_authentication);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_topup_wx).performClick();
        waitFor(() -> "wxpay".equals(str(lastRow("payOrders"), "channel")));
        // No role is granted and the app still reports no VIP.
        assertNull(str(user("zhangsan"), "roleId"));
        assertFalse(JniDataUtils.isVip());
    }

    // ---- rules and error paths ----

    @Test
    public void rechargeRules_agreementMinimumLeadingZeroAndBalance() {
        YunDouRechargeCustomActivity top = topUp("zhangsan", "余额￥100.00");
        // Order of checks: agreement, then leading zero, then the minimum; each refusal is a toast
        // before any payment.
        type(top, R.id.et_kidneybean_number, "1000");
        click(top, R.id.bt_kidneybean_commit);
        assertEquals("请先阅读并同意充值协议", ShadowToast.getTextOfLatestToast());
        click(top, R.id.iv_xieyi_select);
        type(top, R.id.et_kidneybean_number, "0100");
        click(top, R.id.bt_kidneybean_commit);
        assertEquals("充值金额不能以0开头", ShadowToast.getTextOfLatestToast());
        // 99 is under the minimum and is refused, while 1000 passes in the other tests.
        type(top, R.id.et_kidneybean_number, "99");
        click(top, R.id.bt_kidneybean_commit);
        assertEquals("充值金额低于最低充值金额", ShadowToast.getTextOfLatestToast());
        // 200.00 yuan is more than the balance: the balance can't be chosen
        type(top, R.id.et_kidneybean_number, "20000");
        assertEquals("余额￥100.00(余额不足)", text(top, R.id.tv_kidneybean_ye));
        click(top, R.id.iv_kidneybean_ye);
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server: no order, balance unchanged.
        assertEquals(0, server.rows("payOrders").size());
        assertEquals(100.0, user("zhangsan").get("walletBalance").getAsDouble(), 0.001);
    }

    @Test
    public void changePayPassword_againAfterLeavingTheConfirmStep() {
        PaymentSettingsActivity pay = paymentSettings("zhangsan");
        click(pay, R.id.rl_payment_setting_layout_payment);
        ChangeThePaymentPasswordActivity change = next(pay, ChangeThePaymentPasswordActivity.class);
        click(change, R.id.rl_change_the_payment_password_jmm);
        payPassword("123456");
        payPassword("654321");
        // the confirm pad is left by a tap outside, then the change starts over with the old one
        waitFor(() -> ShadowDialog.getLatestDialog() != lastPad);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        // Unconfirmed, the password is still 123456, and the change starts over from the
        // old-password pad.
        click(change, R.id.rl_change_the_payment_password_jmm);
        payPassword("123456");
        payPassword("654321");
        payPassword("654321");
        waitToast("支付密码修改成功");
        assertEquals(MD5Utils.encodeMD5("654321"), str(user("zhangsan"), "payPwd"));
    }

    @Test
    public void withdrawalRules_minimumAndMoreThanTheBalance() {
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.rl_my_fragment_wallet);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_my_wallet_balance_number).equals("100.00"));
        click(wallet, R.id.v_my_wallet_tixian);
        RequestWithdrawalActivity w = next(wallet, RequestWithdrawalActivity.class);
        // 5 is under the 10.00 minimum and is refused before any keypad.
        type(w, R.id.et_request_withdrawal_ye_number, "5");
        click(w, R.id.bt_request_withdrawal_commit);
        assertEquals("最低提现10.00元!", ShadowToast.getTextOfLatestToast());
        // 500 passes the client checks and the password; the refusal comes only after the dialog
        // is sent.
        type(w, R.id.et_request_withdrawal_ye_number, "500");
        click(w, R.id.bt_request_withdrawal_commit);
        payPassword("123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.obdatec.zhujianyun.ui.my.dialog.WithdrawDepositDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty name is refused before the server is asked.
        d.findViewById(R.id.btn_dialog_ok_view).performClick();
        waitToast("请输入您的真实姓名！");
        ((EditText) d.findViewById(R.id.et_name)).setText("张三");
        ((EditText) d.findViewById(R.id.et_zfb)).setText("zs@example.com");
        d.findViewById(R.id.btn_dialog_ok_view).performClick();
        waitToast("余额不足");
        assertEquals(100.0, user("zhangsan").get("walletBalance").getAsDouble(), 0.001);
        // The bills table still holds only its single starting row.
        assertEquals(1, server.rows("walletBills").size());
    }

    @Test
    public void pettyLimitRules_rangeAndPasswordFirst() {
        PaymentSettingsActivity pay = paymentSettings("zhangsan");
        click(pay, R.id.rl_setting_layout_withoutcode);
        KidneyBeansFromcloseSettingActivity petty = next(pay, KidneyBeansFromcloseSettingActivity.class);
        // a wrong pay password opens nothing
        click(petty, R.id.sw_sKidney_beans_fromclose_setting_smallamount);
        // A wrong password leaves the local flag off.
        payPassword("000000");
        waitToast("支付密码错误");
        assertFalse(App.isOpenPayPetty());
        click(petty, R.id.rl_Kidney_beans_fromclose_setting_max);
        payPassword("123456");
        SetTheMaxiMumActivity max = next(petty, SetTheMaxiMumActivity.class);
        // Saving an empty limit is refused first, then 20000 as outside 10 to 10000.
        click(max, R.id.tv_page_title_right_btn);
        assertEquals("请输入免密额度", ShadowToast.getTextOfLatestToast());
        type(max, R.id.et_set_the_maximum_max, "20000");
        click(max, R.id.tv_page_title_right_btn);
        assertEquals("免密额度需在10到10000之间", ShadowToast.getTextOfLatestToast());
        // Neither refusal wrote a limit to the server.
        assertNull(user("zhangsan").get("payPetty"));
    }

    @Test
    public void memberZone_onlyForVip() {
        HomeActivity home = myTab("zhangsan");
        click(home, R.id.rl_my_fragment_member);
        // For non-VIP zhangsan the member entry opens a dialog, and its OK button leads to the VIP
        // screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_dialog_ok_view).performClick();
        next(home, VipActivity.class);
        // lisi holds VIP: the member zone opens
        HomeActivity vipHome = myTab("lisi");
        assertTrue(JniDataUtils.isVip());
        click(vipHome, R.id.rl_my_fragment_member);
        next(vipHome, com.obdatec.zhujianyun.ui.my.activity.MyVipActivity.class);
    }
}

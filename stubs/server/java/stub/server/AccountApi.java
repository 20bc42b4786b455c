// Stands in for the back end's account service (/api-centre/appAccount, /account, /user, /appuser,
// certification, feedback, share codes, health report): register, login, SMS codes, passwords, profile.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Each handler is registered on the server in the constructor and gets a Req. It answers an
 * object, or throws the error that fail builds. Handlers change the user JsonObjects they get from
 * db in place, so a field added here (signedInBefore, payPwdUnlocked, cancelConfirmed) is read by
 * a later call on the same object.
 */
class AccountApi extends Api {
    AccountApi(StubServer s) {
        super(s);
        s.on("/api-centre/appAccount/openAppLog", this::openAppLog);
        // loginGetcode and findPwdGetCode need an existing account for the phone. getCode, used
        // before register, needs a phone with no account.
        s.on("/api-centre/appAccount/loginGetcode", r -> sendCode(r.need("telephone"), true));
        s.on("/api-centre/appAccount/getCode", r -> sendCode(r.need("telephone"), false));
        s.on("/api-centre/account/findPwdGetCode", r -> sendCode(r.need("telephone"), true));
        s.on("/api-centre/appAccount/register", this::register);
        s.on("/api-centre/appAccount/login", this::login);
        s.on("/api-centre/account/findPwd", this::findPwd);
        s.on("/api-centre/account/logout", this::logout);
        s.on("/api-centre/user/selectUserList", r -> userInfo(r.user()));
        s.on("/api-centre/user/updateUserById", this::updateUser);
        s.on("/api-centre/appAccount/sendMsg", this::sendMsg);
        s.on("/api-centre/appAccount/bindPhone", this::bindPhone);
        s.on("/api-centre/user/changeUserPassword", this::changePassword);
        s.on("/api-centre/appAccount/setPwd", this::setPwd);
        s.on("/api-centre/appAccount/updateAddress", this::updateAddress);
        s.on("/api-centre/appuser/userSign", this::sign);
        s.on("/api-centre/appuser/setPwdGetCode", this::ownPhoneCode);
        s.on("/api-centre/appuser/getUserAgreement", this::confirmCancel);
        s.on("/api-centre/appuser/cancellation", this::cancellationChecks);
        s.on("/api-centre/appuser/checkOldPayPwd", this::checkOldPayPwd);
        s.on("/api-centre/appuser/checkCaptcha", this::checkCaptcha);
        s.on("/api-centre/appuser/setPayPwd", this::setPayPwd);
        s.on("/api-app/appFeedBack/UserFeedBack", this::feedback);
        s.on("/api-app/certification/insertCertification", r -> certify(r, false));
        s.on("/api-app/certification/updateCertification", r -> certify(r, true));
        s.on("/api-app/certification/queryUserCertification", this::queryCertification);
        s.on("/api-amusement/shareLog/getShareCodeCentre", this::shareCode);
        s.on("/api-amusement/shareLog/addInviteShare", this::addInvite);
        s.on("/api-app/transfer/queryHealthStatus", this::healthStatus);
        s.on("/api-app/transfer/queryMyHealth", this::myHealth);
    }

    /**
     * Returns the first user whose telephone equals the phone. Users with no telephone never
     * match, since equals with a null argument is false.
     */
    private JsonObject byPhone(String phone) {
        return db.first("users", u -> phone.equals(Store.str(u, "telephone")));
    }

    private Object openAppLog(Req r) {
        JsonObject log = new JsonObject();
        JsonObject u = r.userOrNull();
        log.addProperty("userId", u == null ? null : Store.str(u, "id"));
        log.addProperty("deviceType", r.intParam("deviceType", 0));
        log.addProperty("umenToken", r.param("umenToken"));
        db.insert("appLogs", log);
        // The answer is the token the app keeps (StartActivity): a fresh one for a signed-in user, none (null) otherwise.
        return u == null ? null : db.token(Store.str(u, "id"));
    }

    /**
     * Keeps a fresh code for the phone and answers it, which the app keeps to compare with the typed one; registered
     * says whether the phone must (true) or must not (false) have an account.
     */
    private Object sendCode(String phone, boolean registered) {
        // For example, getCode for a phone that is already in users fails with 该手机号已注册, while
        // loginGetcode for the same phone passes and keeps a new code.
        boolean known = byPhone(phone) != null;
        if (registered && !known) throw fail("该手机号未注册");
        if (!registered && known) throw fail("该手机号已注册");
        return db.newSmsCode(phone);
    }

    private Object register(Req r) {
        String phone = r.need("telephone");
        String username = r.need("username");
        String password = r.need("password");
        // Both uniqueness checks run before the SMS code is removed, so a refused duplicate leaves
        // the pending code usable for another try.
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        if (db.first("users", u -> username.equals(Store.str(u, "username"))) != null) throw fail("用户名已存在");
        // The register call carries no code: the phone must have been sent one (getCode) that is still unused.
        if (db.smsCodes.remove(phone) == null) throw fail("请先获取验证码");
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("telephone", phone);
        u.addProperty("nickname", username);
        u.addProperty("headSmallImg", "");
        u.addProperty("rccpBeans", 0);
        u.addProperty("walletBalance", 0);
        // flag becomes 1 in addInvite once this user enters an inviter's share code.
        u.addProperty("flag", 0);
        // -1 means nothing has been submitted yet; certify moves it to 0.
        u.addProperty("userCertificationStatus", -1);
        u.addProperty("enterpriseStatus", -1);
        // 10000000 plus a value from 0 to 89999999 always gives an eight-digit code between
        // 10000000 and 99999999.
        u.addProperty("shareCode", String.valueOf(10000000 + db.random.nextInt(90000000)));
        db.insert("users", u);
        return "注册成功";
    }

    private Object login(Req r) {
        String name = r.need("username");
        // loginType picks both the lookup and the proof. 0 is username and password, 1 is phone
        // and SMS code, 2 is phone and password, 3 is the phone alone. Any other type is still
        // looked up by phone, so an unknown phone gets 用户不存在 before 不支持的登录方式.
        int type = r.intParam("loginType", 0);
        JsonObject u;
        if (type == 0) {
            u = db.first("users", x -> name.equals(Store.str(x, "username")));
        } else {
            u = byPhone(name);
        }
        if (u == null) throw fail("用户不存在");
        if (type == 0 || type == 2) {
            String pwd = r.need("password");
            if (!pwd.equals(Store.str(u, "password"))) throw fail("用户名或密码错误");
        } else if (type == 1) {
            db.checkSms(name, r.need("captcha"));
        } else if (type == 3) {
            // One-key login sends only the phone the app kept from an earlier sign-in: it is accepted
            // only for an account that has signed in before with a password or an SMS code.
            if (Store.num(u, "signedInBefore") != 1) throw fail("请使用验证码登录");
        } else {
            throw fail("不支持的登录方式");
        }
        // Set after every accepted login, so type 3 later works for an account that has passed
        // type 0, 1 or 2 at least once.
        u.addProperty("signedInBefore", 1);
        // One session per account (the app's SingleSignOnDialog): a new login turns the older tokens away.
        db.tokens.values().removeIf(id -> id.equals(Store.str(u, "id")));
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", db.token(Store.str(u, "id")));
        o.add("userInfo", publicUser(u));
        // PAY_PWD_FLAG is true once setPayPwd has stored a pay password. OPEN_PAY_PETTY is true
        // only when openPayPetty is exactly 1.
        o.addProperty("PAY_PWD_FLAG", Store.str(u, "payPwd") != null);
        o.addProperty("OPEN_PAY_PETTY", Store.num(u, "openPayPetty") == 1);
        return o;
    }

    private Object findPwd(Req r) {
        String phone = r.need("telephone");
        JsonObject u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        // Like register, this only requires that a code was sent and not yet used. Removing it
        // means a second reset needs a new code.
        if (db.smsCodes.remove(phone) == null) throw fail("请先获取验证码");
        u.addProperty("password", r.need("newPassword"));
        // Ends every open session of the account, so the old password's tokens stop working.
        db.tokens.values().removeIf(id -> id.equals(Store.str(u, "id")));
        return "修改成功";
    }

    private Object logout(Req r) {
        JsonObject u = r.user();
        String id = Store.str(u, "id");
        // tokens maps each token to a user id, so this drops every token of this user, not only
        // the one on the request.
        db.tokens.values().removeIf(x -> x.equals(id));
        // After a confirmed cancellation (code checked, checks passed) the account itself goes.
        if (Store.num(u, "cancelConfirmed") == 1 && cancellationOk(u)) db.table("users").remove(u);
        return done();
    }

    /**
     * Builds the profile from publicUser and adds a one-element role array, one refUserRoleList
     * entry and userDetails.
     */
    JsonObject userInfo(JsonObject u) {
        JsonObject o = publicUser(u);
        // A user without roleId is given role "1". If that role is missing too, an empty object is
        // sent.
        JsonObject role = db.byId("roles", Store.str(u, "roleId") == null ? "1" : Store.str(u, "roleId"));
        JsonArray roles = new JsonArray();
        roles.add(role == null ? new JsonObject() : Store.copy(role));
        o.add("role", roles);
        JsonArray refs = new JsonArray();
        JsonObject ref = new JsonObject();
        // st is 1 only while vipEndTime is set and still in the future. For example, a vipEndTime
        // one day ahead gives 1 and a past one gives 0. A user with no roleId gets 1 in both
        // status fields, whatever st is.
        int st = Store.str(u, "vipEndTime") != null && Store.num(u, "vipEndTime") > System.currentTimeMillis() ? 1 : 0;
        ref.addProperty("status", Store.str(u, "roleId") == null ? 1 : st);
        ref.addProperty("statusX", Store.str(u, "roleId") == null ? 1 : st);
        refs.add(ref);
        o.add("refUserRoleList", refs);
        JsonObject details = new JsonObject();
        details.addProperty("gender", Store.num(u, "gender"));
        details.addProperty("vipEndTime", Store.num(u, "vipEndTime"));
        o.add("userDetails", details);
        // Makes sure the app always gets tworkTypeList as an array, even if updateUser never
        // stored one.
        if (!o.has("tworkTypeList")) o.add("tworkTypeList", new JsonArray());
        return o;
    }

    private Object updateUser(Req r) {
        JsonObject u = r.user();
        // Only the listed fields that came as parameters are copied, and each is stored as the
        // parameter's string.
        for (String k : new String[]{"nickname", "headSmallImg", "gender"}) {
            if (r.param(k) != null) u.addProperty(k, r.param(k));
        }
        // The list is taken from the JSON body as it stands, replacing any earlier one.
        if (r.body != null && r.body.has("tworkTypeList")) u.add("tworkTypeList", r.body.get("tworkTypeList"));
        return "修改成功";
    }

    private Object sendMsg(Req r) {
        JsonObject u = r.user();
        // type 9 (change password) names no phone: the code goes to the bound one
        String phone = r.intParam("type", 0) == 9 ? Store.str(u, "telephone") : r.need("phone");
        // This is only reached with type 9 on an account that has no bound phone.
        if (phone == null) throw fail("请先绑定手机号");
        JsonObject owner = byPhone(phone);
        // A phone bound to another account is refused. The caller's own phone is allowed, so a
        // bound user can still get a code for it.
        if (owner != null && owner != u) throw fail("该手机号已被绑定");
        // The code is kept for checkSms but, unlike sendCode, it is not sent back in the answer.
        db.newSmsCode(phone);
        return "验证码已发送";
    }

    private Object bindPhone(Req r) {
        JsonObject u = r.user();
        String phone = r.need("phone");
        JsonObject owner = byPhone(phone);
        // Ownership is checked before the code, so a phone taken by someone else is refused
        // without using up the code check.
        if (owner != null && owner != u) throw fail("该手机号已被绑定");
        db.checkSms(phone, r.need("code"));
        u.addProperty("telephone", phone);
        return done();
    }

    private Object changePassword(Req r) {
        JsonObject u = r.user();
        String phone = Store.str(u, "telephone");
        if (phone == null) throw fail("请先绑定手机号");
        db.checkSms(phone, r.need("code"));
        u.addProperty("password", r.need("newPwd"));
        return 1;
    }

    private Object setPwd(Req r) {
        JsonObject u = r.user();
        // Only for an account with no password yet. Changing an existing one goes through
        // changePassword with an SMS code.
        if (Store.str(u, "password") != null) throw fail("已设置过密码");
        String pwd = r.need("newPwd");
        if (!pwd.equals(r.need("verifyPwd"))) throw fail("两次密码不一致");
        u.addProperty("password", pwd);
        return 1;
    }

    private Object updateAddress(Req r) {
        JsonObject u = r.userOrNull();
        String address = r.param("address");
        if (u == null || address == null || address.isEmpty()) return 0;
        u.addProperty("address", address);
        return 1;
    }

    private Object sign(Req r) {
        JsonObject u = r.user();
        // The first ten characters of Store.now() serve as the day key. Comparing them with
        // lastSign refuses a second sign-in on the same day.
        String today = Store.now().substring(0, 10);
        if (today.equals(Store.str(u, "lastSign"))) throw fail("今日已签到");
        // The reward comes from the config row signBeans. For example, a value of 5 on a user
        // holding 20 beans leaves 25 and writes a bill of 5.
        long beans = Store.num(db.byId("config", "signBeans"), "value");
        u.addProperty("lastSign", today);
        u.addProperty("rccpBeans", Store.num(u, "rccpBeans") + beans);
        db.bill("beanBills", u, 1, "签到", beans, 0, 0, 1);
        return done();
    }

    private Object ownPhoneCode(Req r) {
        JsonObject u = r.user();
        String phone = r.need("telephone");
        // Codes for setting a password go only to the phone already bound to the account.
        if (!phone.equals(Store.str(u, "telephone"))) throw fail("手机号与绑定的手机号不一致");
        db.newSmsCode(phone);
        return "验证码已发送";
    }

    private Object confirmCancel(Req r) {
        JsonObject u = r.user();
        String phone = r.need("phone");
        if (!phone.equals(Store.str(u, "telephone"))) throw fail("手机号与绑定的手机号不一致");
        // Any checkSms failure, whatever its message, is answered with the same 验证码错误.
        try {
            db.checkSms(phone, r.need("captcha"));
        } catch (StubServer.ApiError e) {
            throw fail("验证码错误");
        }
        // This only marks the account. The deletion happens in logout, which checks cancellationOk
        // again at that point.
        u.addProperty("cancelConfirmed", 1);
        return done();
    }

    private boolean noOpenOrders(JsonObject u) {
        String id = Store.str(u, "id");
        // An order is open when its status is below 3 or exactly 9, and it counts whether the user
        // is the buyer (memberId) or the seller. For example, status 2 or 9 blocks cancellation
        // and status 3 does not.
        return db.first("orders", o -> (id.equals(Store.str(o, "memberId")) || id.equals(Store.str(o, "sellerId")))
                && (Store.num(o, "status") < 3 || Store.num(o, "status") == 9)) == null;
    }

    private boolean noMoney(JsonObject u) {
        // Both the beans and the wallet balance must be exactly zero.
        return Store.num(u, "rccpBeans") == 0 && Store.decimal(u, "walletBalance") == 0;
    }

    private boolean cancellationOk(JsonObject u) {
        return noOpenOrders(u) && noMoney(u);
    }

    /**
     * The app's check list: num 2 is the orders check and num 3 is the money check. A status of
     * true means that check passed.
     */
    private Object cancellationChecks(Req r) {
        JsonObject u = r.user();
        JsonArray a = new JsonArray();
        JsonObject orders = new JsonObject();
        orders.addProperty("num", 2);
        orders.addProperty("status", noOpenOrders(u));
        a.add(orders);
        JsonObject money = new JsonObject();
        money.addProperty("num", 3);
        money.addProperty("status", noMoney(u));
        a.add(money);
        return a;
    }

    private Object checkOldPayPwd(Req r) {
        JsonObject u = r.user();
        String pwd = r.need("oldPayPwd");
        if (!pwd.equals(Store.str(u, "payPwd"))) throw fail("支付密码错误");
        // Sets the one-time mark that setPayPwd needs before it will replace an existing pay
        // password.
        u.addProperty("payPwdUnlocked", 1);
        return done();
    }

    private Object checkCaptcha(Req r) {
        JsonObject u = r.user();
        String phone = r.need("phone");
        if (!phone.equals(Store.str(u, "telephone"))) throw fail("手机号与绑定的手机号不一致");
        db.checkSms(phone, r.need("captcha"));
        u.addProperty("payPwdUnlocked", 1);
        return done();
    }

    private Object setPayPwd(Req r) {
        JsonObject u = r.user();
        // A first pay password needs no proof; changing one needs the old one or an SMS code just checked.
        if (Store.str(u, "payPwd") != null && Store.num(u, "payPwdUnlocked") != 1) throw fail("请先验证身份");
        u.addProperty("payPwd", r.need("payPwd"));
        // Clearing the mark means each later change needs a fresh old-password or SMS check.
        u.remove("payPwdUnlocked");
        return done();
    }

    private Object feedback(Req r) {
        JsonObject u = r.user();
        JsonObject f = new JsonObject();
        f.addProperty("userId", Store.str(u, "id"));
        f.addProperty("content", r.need("content"));
        db.insert("feedback", f);
        return done();
    }

    private Object certify(Req r, boolean update) {
        JsonObject u = r.user();
        String id = Store.str(u, "id");
        // At most one certification is looked up per user. Insert needs none to exist and update
        // needs one.
        JsonObject c = db.first("certifications", x -> id.equals(Store.str(x, "userId")));
        if (update && c == null) throw fail("尚未提交认证");
        if (!update && c != null) throw fail("已提交过认证");
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", id);
            db.insert("certifications", c);
        }
        // All five fields are overwritten from the parameters. A missing parameter is stored as
        // JSON null, because Gson's addProperty turns a null string into JsonNull.
        for (String k : new String[]{"cardFront", "cardReverse", "holdCard", "realName", "idCard"}) c.addProperty(k, r.param(k));
        // Reviewed by staff: it waits as 0 (pending) until someone approves it.
        c.addProperty("status", 0);
        // The user's status follows the record to 0, so the app shows the submission as pending.
        u.addProperty("userCertificationStatus", 0);
        return 1;
    }

    private Object queryCertification(Req r) {
        String id = Store.str(r.user(), "id");
        JsonObject c = db.first("certifications", x -> id.equals(Store.str(x, "userId")));
        // No record yet: the app reads this message and shows the empty form.
        if (c == null) throw fail("未提交信息");
        return Store.copy(c);
    }

    private Object shareCode(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("shareCode", Store.str(r.user(), "shareCode"));
        return o;
    }

    private Object addInvite(Req r) {
        JsonObject u = r.user();
        String code = r.need("shareCode");
        // The code is matched against every user's shareCode.
        JsonObject inviter = db.first("users", x -> code.equals(Store.str(x, "shareCode")));
        // The app reads the refusal from errCode: 90008 no such code, 90009 own code, 90010 already entered.
        if (inviter == null) throw new StubServer.ApiError(90008, "邀请码不存在");
        if (inviter == u) throw new StubServer.ApiError(90009, "不能填写自己的邀请码");
        if (Store.str(u, "invitedBy") != null) throw new StubServer.ApiError(90010, "您已填写过邀请码");
        u.addProperty("invitedBy", Store.str(inviter, "id"));
        // Marks this user as invited. Only the inviter gets beans below; the invitee gets none.
        u.addProperty("flag", 1);
        // The reward comes from the config row inviteBeans and is added to the inviter's beans,
        // with a matching bean bill.
        long beans = Store.num(db.byId("config", "inviteBeans"), "value");
        inviter.addProperty("rccpBeans", Store.num(inviter, "rccpBeans") + beans);
        db.bill("beanBills", inviter, 1, "邀请好友", beans, 0, 0, 1);
        return 1;
    }

    private Object healthStatus(Req r) {
        String id = Store.str(r.user(), "id");
        JsonObject h = db.first("healthReports", x -> id.equals(Store.str(x, "userId")));
        // 0: a report the user has not opened yet (the app shows a red dot); 1 otherwise.
        return h != null && Store.num(h, "read") == 0 ? 0 : 1;
    }

    private Object myHealth(Req r) {
        String id = Store.str(r.user(), "id");
        // Only the user's first report is read.
        JsonObject h = db.first("healthReports", x -> id.equals(Store.str(x, "userId")));
        if (h == null) throw fail("暂无健康报告");
        // Marks the report as opened, so healthStatus answers 1 from then on.
        h.addProperty("read", 1);
        return Store.copy(h);
    }
}

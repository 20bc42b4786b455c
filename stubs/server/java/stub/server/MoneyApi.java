// Stands in for the back end's money services (/api-user/cloudBean, /api-user/userWallet, /api-user/aliPay,
// /api-centre/appuser pay orders and pay-petty settings, offline transfer): balances, bills, withdrawals,
// balance payments. Orders paid through Alipay/WeChat are created unpaid and stay unpaid here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class MoneyApi extends Api {
    /** Bean price: 100 cloud beans per yuan (10000 beans for 100 yuan on the top-up screen). */
    static final int BEANS_PER_YUAN = 100;

    MoneyApi(StubServer s) {
        super(s);
        s.on("/api-user/cloudBean/getCloudbeans", this::beans);
        s.on("/api-user/cloudBean/myCloudBeans", this::myBeans);
        s.on("/api-user/cloudBean/getBill", r -> bills(r, "beanBills"));
        s.on("/api-user/userWallet/getBill", r -> bills(r, "walletBills"));
        s.on("/api-centre/appUserConsume/selectUserConsume", r -> bills(r, "beanBills"));
        s.on("/api-user/cloudBean/withdrawal", this::withdrawBeans);
        s.on("/api-user/userWallet/withdrawal", this::withdrawWallet);
        s.on("/api-user/userWallet/myWallet", this::myWallet);
        s.on("/api-user/cloudBean/rechargeCloudBeans", this::rechargeFromWallet);
        s.on("/api-centre/offlineTransfer/offlineInsertOrder", this::offlineTransfer);
        s.on("/api-centre/appuser/AlInsertPayOrder", r -> outsideOrder(r, "alipay"));
        s.on("/api-centre/appuser/WxAppInsertPayOrder", r -> outsideOrder(r, "wxpay"));
        s.on("/api-user/aliPay/selectPayStatusByPayNum", this::payStatus);
        s.on("/api-user/cloudBean/getPayStatus", r -> withdrawalStatus(r, "beanBills"));
        s.on("/api-user/userWallet/getPayStatus", r -> withdrawalStatus(r, "walletBills"));
        s.on("/api-centre/appuser/openPayPetty", r -> petty(r, 1));
        s.on("/api-centre/appuser/closePayPetty", r -> petty(r, 0));
        s.on("/api-centre/appuser/setPayPetty", this::setPetty);
        s.on("/api-user/cloudBean/recharge", this::setPetty);
    }

    /** Takes beans from the user's spendable balance, or fails with 9999 (the app then offers a top-up). */
    static void debitBeans(Store db, JsonObject u, long beans, String what) {
        long have = Store.num(u, "rccpBeans");
        if (beans < 0) throw fail("金额错误");
        if (have < beans) throw new StubServer.ApiError(9999, "云豆不足，请先充值");
        u.addProperty("rccpBeans", have - beans);
        db.bill("beanBills", u, 2, what, beans, beans / (double) BEANS_PER_YUAN, 0, 1);
    }

    private Object beans(Req r) {
        JsonObject u = r.user();
        // "0": spendable beans; any other type (the withdrawal screen asks "41"): withdrawable income.
        return "0".equals(r.param("type")) ? Store.num(u, "rccpBeans") : Store.num(u, "giftIncome");
    }

    private Object myBeans(Req r) {
        JsonObject u = r.user();
        JsonArray a = new JsonArray();
        long[] values = {Store.num(u, "rccpBeans"), Store.num(u, "giftIncome"), Store.num(u, "rccpBeans") + Store.num(u, "giftIncome")};
        for (int t = 0; t < 3; t++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", t);
            o.addProperty("cloudBeans", values[t]);
            a.add(o);
        }
        return a;
    }

    private Object bills(Req r, String table) {
        String id = Store.str(r.user(), "id");
        List<JsonObject> rows = db.where(table, b -> id.equals(Store.str(b, "userId")));
        int size = "0".equals(r.param("needPage")) ? Math.max(rows.size(), 1) : r.intParam("pageSize", 10);
        JsonObject page = Store.pageList(rows, r.intParam("pageNum", 1), size);
        page.add("content", page.get("list"));
        return page;
    }

    /** A withdrawal, like a balance payment, needs the pay password just checked (checkOldPayPwd). */
    static void usePayPwd(JsonObject u) {
        if (Store.num(u, "payPwdUnlocked") != 1) throw fail("请先输入支付密码");
        u.remove("payPwdUnlocked");
    }

    /** Stores the withdrawal in the bill; returns its order number (the app shows the result by it). */
    private String withdrawalBill(String table, JsonObject u, Req r, long beans, double price, int status, boolean toAlipay) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", Store.str(u, "id"));
        b.addProperty("orderNum", "W" + System.currentTimeMillis());
        b.addProperty("type", 41);
        b.addProperty("flag", 0);
        b.addProperty("status", status);
        b.addProperty("beansNum", beans);
        b.addProperty("price", price);
        b.addProperty("remark", String.valueOf(price));
        b.addProperty("goodsName", r.param("goodsName") == null ? "提现" : r.param("goodsName"));
        if (toAlipay) {
            b.addProperty("account", r.need("account"));
            b.addProperty("name", r.need("name"));
        }
        b.addProperty("channelFlag", r.param("flag"));
        return Store.str(db.insert(table, b), "orderNum");
    }

    /**
     * Withdraws received (gift) beans: to Alipay (channel 1) they leave now and wait for staff as
     * "withdrawing" (status 1); to the wallet (channel 2) the money is credited at once (status 2).
     */
    private Object withdrawBeans(Req r) {
        JsonObject u = r.user();
        usePayPwd(u);
        long beans = (long) r.doubleParam("beansNum", 0);
        if (beans <= 0) throw fail("请输入提现云豆数量");
        long have = Store.num(u, "giftIncome");
        if (have < beans) throw fail("可提现云豆不足");
        boolean toAlipay = r.intParam("channel", 2) == 1;
        double price = beans / (double) BEANS_PER_YUAN;
        String no = withdrawalBill("beanBills", u, r, beans, price, toAlipay ? 1 : 2, toAlipay);
        u.addProperty("giftIncome", have - beans);
        if (!toAlipay) {
            u.addProperty("walletBalance", Math.round((Store.decimal(u, "walletBalance") + price) * 100) / 100.0);
            db.bill("walletBills", u, 41, "云豆提现", beans, price, 1, 2);
        }
        return no;
    }

    private Object withdrawWallet(Req r) {
        JsonObject u = r.user();
        usePayPwd(u);
        double price = r.doubleParam("price", 0);
        if (price <= 0) throw fail("请输入提现金额");
        double have = Store.decimal(u, "walletBalance");
        if (have < price) throw fail("余额不足");
        String no = withdrawalBill("walletBills", u, r, 0, price, 1, true);
        u.addProperty("walletBalance", Math.round((have - price) * 100) / 100.0);
        return no;
    }

    private Object myWallet(Req r) {
        JsonObject u = r.user();
        JsonArray a = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("type", 0);
        o.addProperty("balance", Store.decimal(u, "walletBalance"));
        a.add(o);
        return a;
    }

    /** Balance payment: beans bought with the wallet balance, after the pay password was checked. */
    private Object rechargeFromWallet(Req r) {
        JsonObject u = r.user();
        usePayPwd(u);
        long beans = (long) r.doubleParam("beans", 0);
        if (beans <= 0) throw fail("请输入充值云豆数量");
        double cost = beans / (double) BEANS_PER_YUAN;
        double have = Store.decimal(u, "walletBalance");
        if (have < cost) throw fail("余额不足");
        u.addProperty("walletBalance", Math.round((have - cost) * 100) / 100.0);
        u.addProperty("rccpBeans", Store.num(u, "rccpBeans") + beans);
        db.bill("walletBills", u, 3, "云豆充值", beans, cost, 0, 1);
        db.bill("beanBills", u, 3, "云豆充值", beans, cost, 1, 1);
        return done();
    }

    /** A bank transfer waits for staff to see the money arrive: stored as pending, nothing credited. */
    private Object offlineTransfer(Req r) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("userId", Store.str(u, "id"));
        for (String k : new String[]{"beans", "payMoney", "type", "roleId", "orderId", "bankAccount", "bankName", "companyName", "remark", "transactionFlow"}) {
            o.addProperty(k, r.param(k));
        }
        o.addProperty("status", 0);
        db.insert("offlineTransfers", o);
        // A transfer for a mall order puts the order under review (9) until staff confirm the money.
        String orderId = r.param("orderId");
        JsonObject order = orderId == null ? null : db.byId("orders", orderId);
        if (order != null && Store.str(u, "id").equals(Store.str(order, "memberId")) && Store.num(order, "status") == 0) {
            order.addProperty("status", 9);
        }
        // The stored state: 0, waiting for staff to see the money arrive.
        return Store.num(o, "status");
    }

    /** An order to be paid through Alipay/WeChat: created unpaid; only the provider's notice could mark it paid. */
    private Object outsideOrder(Req r, String channel) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        String no = "P" + System.currentTimeMillis() + db.random.nextInt(1000);
        o.addProperty("orderNum", no);
        o.addProperty("userId", Store.str(u, "id"));
        o.addProperty("channel", channel);
        o.addProperty("payMoney", r.doubleParam("payMoney", 0));
        o.addProperty("beans", r.doubleParam("beans", 0));
        o.addProperty("type", r.param("type"));
        o.addProperty("subject", r.param("subject"));
        o.addProperty("status", 0);
        o.addProperty("remark", "待支付");
        db.insert("payOrders", o);
        JsonObject out = new JsonObject();
        if (channel.equals("alipay")) {
            out.addProperty("outTradeNo", no);
            out.addProperty("result", "app_id=stub&out_trade_no=" + no + "&total_amount=" + r.doubleParam("payMoney", 0));
        } else {
            out.addProperty("appid", "wx-stub");
            out.addProperty("partnerId", "stub-partner");
            out.addProperty("prepayId", "prepay-" + no);
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("packageX", "Sign=WXPay");
            out.addProperty("nonceStr", Long.toHexString(db.random.nextLong()));
            out.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", "stub");
            out.addProperty("out_trade_no", no);
        }
        return out;
    }

    private JsonObject payOrder(String no) {
        JsonObject o = db.first("payOrders", x -> no != null && no.equals(Store.str(x, "orderNum")));
        if (o == null) o = db.first("orders", x -> no != null && (no.equals(Store.str(x, "orderSn")) || no.equals(Store.str(x, "payNum"))));
        return o;
    }

    private Object payStatus(Req r) {
        r.user();
        JsonObject o = payOrder(r.need("payNum"));
        if (o == null) throw fail("订单不存在");
        JsonObject out = new JsonObject();
        // 0 unpaid, 1 paid.
        int st = Store.num(o, "paid") == 1 || (o.has("orderNum") && Store.num(o, "status") == 1) ? 1 : 0;
        out.addProperty("status", st);
        out.addProperty("statusX", st);
        out.addProperty("payNum", r.param("payNum"));
        return out;
    }

    /** The user's withdrawal (type 41) bill rows with this order number. */
    private Object withdrawalStatus(Req r, String table) {
        String uid = Store.str(r.user(), "id");
        String id = r.need("id");
        return Store.arr(db.where(table, x -> uid.equals(Store.str(x, "userId")) && Store.num(x, "type") == 41 && id.equals(Store.str(x, "orderNum"))));
    }

    private Object petty(Req r, int open) {
        JsonObject u = r.user();
        if (open == 1 && Store.str(u, "payPwd") == null) throw fail("请先设置支付密码");
        if (open == 1) usePayPwd(u);
        u.addProperty("openPayPetty", open);
        return done();
    }

    private Object setPetty(Req r) {
        JsonObject u = r.user();
        int v = r.intParam("payPetty", -1);
        if (v < 10 || v > 10000) throw fail("免密金额需在10到10000之间");
        usePayPwd(u);
        u.addProperty("payPetty", v);
        return done();
    }
}

// Stands in for the back end's mall and order services (/api-mall/product, /api-order/orderController,
// /api-app/address, /api-management/setHomeApp): products, categories, specs, shop windows, orders and
// their states (0 unpaid, 1 to ship, 2 shipped, 3 received, 4 closed, 9 transfer under review), addresses.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers one handler per mall, order, address and home-page route on the given server, and each
 * handler reads and changes shared in-memory tables (products, windowItems, productCategories,
 * orders, addresses, pagePlants). Buying takes the quantity from the matching SKU's stock and the
 * product's stock, prices the order from the SKU plus freight, and stores it unpaid with a
 * deadline. The order reads and order moves first call expire, which closes overdue unpaid orders
 * and puts their stock back. Tab codes from the app are mapped to stored statuses, and each move
 * checks the current status before stepping it.
 */
class MallApi extends Api {
    /** An unpaid order closes by itself after 30 minutes. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    MallApi(StubServer s) {
        super(s);
        s.on("/api-mall/product/selectTopProducts", this::windowProducts);
        s.on("/api-mall/product/selectMallProducts", this::mallProducts);
        s.on("/api-mall/product/getUpper", this::upper);
        s.on("/api-mall/product/getCategoryLevelOne", r -> categories(null, false));
        s.on("/api-mall/product/getCategoryList", r -> categoryTree(r.need("categoryId")));
        s.on("/api-mall/product/getSpuByProductId", r -> db.mustGet("products", r.need("productId")).get("spuList").deepCopy());
        s.on("/api-mall/product/getSkuByProAndAttr", this::sku);
        s.on("/api-mall/product/getProductInfo", r -> productInfo(db.mustGet("products", r.need("id"))));
        s.on("/api-mall/product/buyProduct", this::buy);
        s.on("/api-order/orderController/payOrder", this::payOrder);
        s.on("/api-order/orderController/selectMyOrder", this::myOrders);
        s.on("/api-order/orderController/selectSellMyOrder", this::sellOrders);
        s.on("/api-order/orderController/cancelOrder", r -> move(r, r.need("orderId"), true, 0, 4));
        s.on("/api-order/orderController/updateSendOrder", r -> move(r, r.need("id"), false, 1, 2));
        s.on("/api-order/orderController/updateOrder", r -> move(r, r.need("id"), true, 2, 3));
        s.on("/api-order/orderController/selectInstallmentOrder", this::installments);
        s.on("/api-order/orderController/selectInstallmentOrderInfo", r -> installmentCount(r, r.need("orderId")));
        s.on("/api-app/address/queryTAddress", r -> Store.arr(addresses(r)));
        s.on("/api-app/address/getDefaultTAddressByUserId", this::defaultAddress);
        s.on("/api-app/address/queryTAddressById", r -> Store.copy(ownAddress(r, r.need("id"))));
        s.on("/api-app/address/defaultTAddressById", this::setDefaultAddress);
        s.on("/api-app/address/delTAddressById", this::deleteAddress);
        s.on("/api-management/setHomeApp/getPagePlantByFlag", this::pagePlants);
    }

    // ---- products ----

    private List<JsonObject> filterProducts(List<JsonObject> rows, Req r) {
        String kw = r.param("keyWord");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            if (Store.has(p, "name", kw) && Store.eq(p, "categoryOneId", r.param("categoryOneId"))
                    && Store.eq(p, "categoryTwoId", r.param("categoryTwoId")) && Store.eq(p, "categoryThreeId", r.param("categoryThreeId"))) {
                out.add(p);
            }
        }
        // sortType (the app's tabs) 1: by sales, 2: by price, otherwise newest; sort 1 ascending, otherwise descending.
        int type = r.intParam("sortType", 0);
        Comparator<JsonObject> c = type == 2 ? Comparator.comparingDouble(p -> Store.decimal(p, "price"))
                : type == 1 ? Comparator.comparingLong(p -> Store.num(p, "sale")) : Comparator.comparingLong(p -> Store.num(p, "publishTime"));
        out.sort(r.intParam("sort", 0) == 1 ? c : c.reversed());
        return out;
    }

    /** LiveTopProductsListEntity: albumPics is the picture list joined by commas, priceLadder the shown price. */
    private JsonObject productRow(JsonObject p) {
        JsonObject o = Store.copy(p, "spuList", "skuList", "picList", "detailHtml");
        o.addProperty("albumPics", String.join(",", strings(p.get("picList"))));
        o.addProperty("priceLadder", Store.str(p, "price"));
        return o;
    }

    private List<JsonObject> rows(List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(productRow(p));
        return out;
    }

    /**
     * A user's shop window (the products they put up): publishStatus 1 shown, 0 taken down;
     * 2 (the owner looking at their own window) lists both.
     */
    private Object windowProducts(Req r) {
        String userId = r.param("userId");
        String status = "2".equals(r.param("publishStatus")) ? null : r.param("publishStatus");
        List<JsonObject> ps = new ArrayList<>();
        java.util.Map<JsonObject, Long> shown = new java.util.HashMap<>();
        for (JsonObject w : db.where("windowItems", w -> (userId == null || userId.isEmpty() || userId.equals(Store.str(w, "userId")))
                && Store.eq(w, "publishStatus", status))) {
            JsonObject p = db.byId("products", Store.str(w, "productId"));
            if (p != null && !ps.contains(p)) {
                ps.add(p);
                shown.put(p, Store.num(w, "publishStatus"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : filterProducts(ps, r)) {
            JsonObject o = productRow(p);
            o.addProperty("publishStatus", shown.get(p));
            out.add(o);
        }
        return Store.pageList(out, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private Object mallProducts(Req r) {
        return Store.pageList(rows(filterProducts(db.table("products"), r)), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** Puts products up in (publishStatus 1) or takes them down from (0) the user's own window. */
    private Object upper(Req r) {
        String me = Store.str(r.user(), "id");
        int status = r.intParam("publishStatus", 1);
        JsonArray ids = r.body == null || !r.body.has("ids") ? new JsonArray() : r.body.getAsJsonArray("ids");
        if (ids.size() == 0) throw fail("请选择商品");
        for (JsonElement e : ids) {
            String pid = e.getAsString();
            db.mustGet("products", pid);
            JsonObject w = db.first("windowItems", x -> me.equals(Store.str(x, "userId")) && pid.equals(Store.str(x, "productId")));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("userId", me);
                w.addProperty("productId", pid);
                db.insert("windowItems", w);
            }
            w.addProperty("publishStatus", status);
        }
        return done();
    }

    private JsonArray categories(String parentId, boolean deep) {
        JsonArray a = new JsonArray();
        for (JsonObject c : db.where("productCategories", c -> parentId == null ? Store.str(c, "parentId") == null : parentId.equals(Store.str(c, "parentId")))) {
            JsonObject o = Store.copy(c, "parentId");
            o.add("childList", deep ? categories(Store.str(c, "id"), true) : new JsonArray());
            o.addProperty("isSelect", false);
            a.add(o);
        }
        return a;
    }

    /** The chosen first-level category with its second- and third-level ones (CategoryDetailEntity). */
    private JsonArray categoryTree(String id) {
        JsonObject o = Store.copy(db.mustGet("productCategories", id), "parentId");
        o.add("childList", categories(id, true));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /** The SKUs holding every chosen spec value (attrIds: the chosen input ids, one per spec). */
    private List<JsonObject> skus(JsonObject p, List<String> chosen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("skuList")) {
            JsonObject sku = e.getAsJsonObject();
            if (strings(sku.get("ids")).containsAll(chosen)) out.add(sku);
        }
        return out;
    }

    /** Price (lowest) and stock (sum) of the SKUs matching the choice so far, with each value's stock among them. */
    private Object sku(Req r) {
        JsonObject p = db.mustGet("products", r.need("productId"));
        List<String> chosen = new ArrayList<>();
        for (String v : r.all("attrIds")) for (String x : v.split(",")) if (!x.trim().isEmpty()) chosen.add(x.trim());
        List<JsonObject> match = skus(p, chosen);
        if (match.isEmpty()) throw fail("该规格已售罄");
        double price = Double.MAX_VALUE;
        long stock = 0;
        for (JsonObject s : match) {
            price = Math.min(price, Store.decimal(s, "price"));
            stock += Store.num(s, "stock");
        }
        JsonArray attrs = p.get("spuList").deepCopy().getAsJsonArray();
        for (JsonElement a : attrs) {
            for (JsonElement in : a.getAsJsonObject().getAsJsonArray("inputList")) {
                JsonObject i = in.getAsJsonObject();
                long st = 0;
                for (JsonObject s : match) if (strings(s.get("ids")).contains(Store.str(i, "id"))) st += Store.num(s, "stock");
                i.addProperty("stock", st);
                i.addProperty("select", chosen.contains(Store.str(i, "id")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("price", String.valueOf(price));
        o.addProperty("stock", stock);
        o.addProperty("image", Store.str(p, "pic"));
        o.add("attribute", attrs);
        return o;
    }

    private JsonObject productInfo(JsonObject p) {
        JsonObject o = Store.copy(p, "skuList", "spuList");
        o.addProperty("pname", Store.str(p, "pName"));
        return o;
    }

    // ---- orders ----

    private JsonObject address(JsonObject u, String id) {
        return db.first("addresses", a -> Store.str(u, "id").equals(Store.str(a, "userId")) && id.equals(Store.str(a, "id")));
    }

    /** Places an order at the server's price for the chosen SKU; it starts unpaid (0). */
    private Object buy(Req r) {
        JsonObject u = r.user();
        JsonObject p = db.mustGet("products", r.need("productId"));
        int qty = r.intParam("quantity", 1);
        if (qty < 1) throw fail("购买数量错误");
        List<String> names = strings(r.body == null ? null : r.body.get("productAttrNames"));
        // productAttrName: the chosen spec names as the text of a JSON array, as the order lists read it.
        JsonArray attrNames = new JsonArray();
        for (String n : names) attrNames.add(n);
        double unit = Store.decimal(p, "price");
        List<String> chosen = strings(r.body == null ? null : r.body.get("attrs"));
        JsonObject sku = null;
        for (JsonElement e : p.getAsJsonArray("skuList")) {
            JsonObject s = e.getAsJsonObject();
            List<String> ids = strings(s.get("ids"));
            boolean byIds = !chosen.isEmpty() && ids.size() == chosen.size() && ids.containsAll(chosen);
            boolean byNames = chosen.isEmpty() && !names.isEmpty() && strings(s.get("names")).equals(names);
            if (byIds || byNames) {
                sku = s;
                break;
            }
        }
        if (sku == null && p.getAsJsonArray("skuList").size() > 0) throw fail("请选择商品规格");
        if (sku != null) {
            if (Store.num(sku, "stock") < qty) throw fail("库存不足");
            unit = Store.decimal(sku, "price");
            sku.addProperty("stock", Store.num(sku, "stock") - qty);
        } else if (Store.num(p, "stock") < qty) {
            throw fail("库存不足");
        }
        p.addProperty("stock", Math.max(0, Store.num(p, "stock") - qty));
        double freight = Store.decimal(p, "pricestr");
        JsonObject o = new JsonObject();
        o.addProperty("orderSn", "O" + System.currentTimeMillis() + db.random.nextInt(100));
        o.addProperty("memberId", Store.str(u, "id"));
        o.addProperty("memberUsername", Store.str(u, "nickname"));
        o.addProperty("sellerId", Store.str(p, "memberId"));
        o.addProperty("shopName", Store.str(p, "shopName"));
        o.addProperty("productId", Store.str(p, "id"));
        o.addProperty("productName", Store.str(p, "name"));
        o.addProperty("pic", Store.str(p, "pic"));
        o.addProperty("productAttrName", attrNames.toString());
        o.addProperty("productQuantity", qty);
        o.addProperty("stock", Store.num(p, "stock"));
        o.addProperty("priceStr", Store.str(p, "pricestr"));
        o.addProperty("totalAmount", String.valueOf(Math.round((unit * qty + freight) * 100) / 100.0));
        o.addProperty("note", r.param("note"));
        o.addProperty("payType", r.intParam("payType", 3));
        o.addProperty("orderType", r.intParam("type", 0));
        for (String k : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity", "receiverRegion", "receiverDetailAddress"}) {
            o.addProperty(k, r.param(k));
        }
        if (r.body != null && r.body.has("orderStagesDtoList")) o.add("orderStagesDtoList", r.body.get("orderStagesDtoList").deepCopy());
        o.addProperty("status", 0);
        o.addProperty("payDeadline", System.currentTimeMillis() + PAY_WINDOW_MS);
        db.insert("orders", o);
        return Store.str(o, "id");
    }

    /** Closes unpaid orders whose pay window has passed, putting their stock back. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (JsonObject o : db.table("orders")) {
            if (Store.num(o, "status") == 0 && Store.num(o, "payDeadline") < now) {
                o.addProperty("status", 4);
                restock(o);
            }
        }
    }

    private void restock(JsonObject o) {
        JsonObject p = db.byId("products", Store.str(o, "productId"));
        if (p != null) p.addProperty("stock", Store.num(p, "stock") + Store.num(o, "productQuantity"));
    }

    /** MyOrderEntity.ListBean: orderOvertime is the time left to pay, in milliseconds. */
    private List<JsonObject> orderViews(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = Store.copy(o, "payDeadline", "payNum");
            v.addProperty("orderOvertime", Store.num(o, "status") == 0 ? (int) Math.max(0, Store.num(o, "payDeadline") - System.currentTimeMillis()) : 0);
            out.add(v);
        }
        return out;
    }

    private JsonObject ownOrder(JsonObject u, String id, boolean buyer) {
        expire();
        JsonObject o = db.byId("orders", id);
        if (o == null || !Store.str(u, "id").equals(Store.str(o, buyer ? "memberId" : "sellerId"))) throw fail("订单不存在");
        return o;
    }

    /** Starts an Alipay (1) or WeChat (2) payment for an unpaid order; the order stays unpaid. */
    private Object payOrder(Req r) {
        JsonObject u = r.user();
        JsonObject o = ownOrder(u, r.need("orderId"), true);
        if (Store.num(o, "status") != 0) throw fail("订单状态已变更");
        String payType = r.need("payType");
        JsonObject out = new JsonObject();
        if (Store.decimal(o, "totalAmount") == 0) {
            o.addProperty("status", 1);
            out.addProperty("ifNeedPay", "ZERO_NEED_NOT_PAY");
            return out;
        }
        String no = "P" + System.currentTimeMillis() + db.random.nextInt(1000);
        o.addProperty("payNum", no);
        o.addProperty("payType", Integer.parseInt(payType));
        out.addProperty("ifNeedPay", "NEED_PAY");
        if ("1".equals(payType)) {
            out.addProperty("outTradeNo", no);
            out.addProperty("result", "app_id=stub&out_trade_no=" + no + "&total_amount=" + Store.str(o, "totalAmount"));
        } else if ("2".equals(payType)) {
            // These WeChat fields and the Alipay order string are fixed or unsigned text rather
            // than parameters a payment service issues, so no real payment can complete with them;
            // apart from a zero total, nothing here moves an order out of status 0.
            out.addProperty("appid", "wx-stub");
            out.addProperty("partnerId", "stub-partner");
            out.addProperty("prepayId", "prepay-" + no);
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("packageX", "Sign=WXPay");
            out.addProperty("nonceStr", Long.toHexString(db.random.nextLong()));
            out.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", "stub");
            out.addProperty("out_trade_no", no);
        } else {
            throw fail("不支持的支付方式");
        }
        return out;
    }

    /** The buyer's tabs ask by their own codes: 0 unpaid, 9 to ship, 1 shipped, 2 received, 3 closed. */
    private static String buyerStatus(String tab) {
        return tab == null ? null : tab.equals("9") ? "1" : tab.equals("1") ? "2" : tab.equals("2") ? "3" : tab.equals("3") ? "4" : tab;
    }

    /** The seller's tabs: 2 to ship, 1 shipped, 3 received. */
    private static String sellerStatus(String tab) {
        return tab == null ? null : tab.equals("2") ? "1" : tab.equals("1") ? "2" : tab;
    }

    private Object myOrders(Req r) {
        JsonObject u = r.user();
        expire();
        String id = r.param("id");
        String status = buyerStatus(r.param("status"));
        List<JsonObject> rows = db.where("orders", o -> Store.str(u, "id").equals(Store.str(o, "memberId"))
                && Store.eq(o, "id", id) && (status == null || status.isEmpty() || "-1".equals(status) || status.equals(Store.str(o, "status"))));
        return Store.pageList(orderViews(rows), r.intParam("pageNum", 1), id != null ? 1 : r.intParam("pageSize", 10));
    }

    private Object sellOrders(Req r) {
        JsonObject u = r.user();
        expire();
        String status = sellerStatus(r.param("status"));
        List<JsonObject> rows = db.where("orders", o -> Store.str(u, "id").equals(Store.str(o, "sellerId"))
                && Store.num(o, "status") != 0 && (status == null || status.isEmpty() || "-1".equals(status) || status.equals(Store.str(o, "status"))));
        return Store.pageList(orderViews(rows), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** One step of the order's life: buyer cancels an unpaid order or confirms receipt; seller ships. */
    private Object move(Req r, String id, boolean buyer, int from, int to) {
        JsonObject o = ownOrder(r.user(), id, buyer);
        if (Store.num(o, "status") != from) throw fail("订单状态已变更");
        o.addProperty("status", to);
        o.addProperty("updateTime", System.currentTimeMillis());
        if (to == 4) restock(o);
        if (to == 3) {
            JsonObject p = db.byId("products", Store.str(o, "productId"));
            if (p != null) p.addProperty("sale", Store.num(p, "sale") + Store.num(o, "productQuantity"));
        }
        return done();
    }

    /** A page of the user's orders paid by instalments in the tab (MyTheWindowOrderEntity): 0 all, 1 still owing, 2 paid off; a cancelled order (4) only under all. */
    private Object installments(Req r) {
        JsonObject u = r.user();
        expire();
        String tab = r.param("status");
        List<JsonObject> rows = db.where("orders", o -> {
            if (!Store.str(u, "id").equals(Store.str(o, "memberId")) || !o.has("orderStagesDtoList")) return false;
            boolean owing = false;
            for (JsonElement e : o.getAsJsonArray("orderStagesDtoList")) owing |= Store.num(e.getAsJsonObject(), "status") == 0;
            return tab == null || tab.isEmpty() || tab.equals("0") || Store.num(o, "status") != 4 && tab.equals("1") == owing;
        });
        return Store.pageList(orderViews(rows), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private Object installmentCount(Req r, String orderId) {
        JsonObject o = ownOrder(r.user(), orderId, true);
        return o.has("orderStagesDtoList") ? o.getAsJsonArray("orderStagesDtoList").size() : 0;
    }

    // ---- addresses ----

    private List<JsonObject> addresses(Req r) {
        String me = Store.str(r.user(), "id");
        return db.where("addresses", a -> me.equals(Store.str(a, "userId")));
    }

    private JsonObject ownAddress(Req r, String id) {
        JsonObject a = address(r.user(), id);
        if (a == null) throw fail("地址不存在");
        return a;
    }

    private Object defaultAddress(Req r) {
        for (JsonObject a : addresses(r)) if (Store.num(a, "flag") == 1) return Store.copy(a);
        throw fail("暂无默认地址");
    }

    private Object setDefaultAddress(Req r) {
        JsonObject target = ownAddress(r, r.need("id"));
        for (JsonObject a : addresses(r)) a.addProperty("flag", a == target ? 1 : 0);
        return 1;
    }

    private Object deleteAddress(Req r) {
        db.table("addresses").remove(ownAddress(r, r.need("id")));
        return 1;
    }

    private Object pagePlants(Req r) {
        String flag = r.param("flag");
        JsonArray a = new JsonArray();
        for (JsonObject p : db.where("pagePlants", x -> Store.eq(x, "flag", flag))) a.add(Store.copy(p, "id", "flag"));
        return a;
    }
}

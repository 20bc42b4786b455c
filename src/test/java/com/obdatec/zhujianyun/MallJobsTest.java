/*
 * Robolectric tests that drive the mall screens end to end against the in-process server, whose
 * rows they read and edit. They cover browsing, searching and sorting the showcase, the category
 * drill-down, a seller taking a product down, checkout with spec, address, instalment and payment
 * choices, the buyer's and the seller's order lists, and the instalment-repayment tabs. Helpers
 * build activities, follow started intents with next, lay lists out at 1080 pixels wide so their
 * view holders exist, and poll with the inherited waitFor until the screen or the stored rows
 * match. Login switches the app's current user, so each test signs in first and signs in again
 * when it changes role. The order helpers read the "orders" rows, and update merges JSON into a
 * stored row to put orders into paid or repaid states.
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.ui.commodity.activity.AddCommodityActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityCategoryActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommoditySearchResultActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.ConfirmAnOrderActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.PaymentSuccessActivity;
import com.obdatec.zhujianyun.ui.my.activity.InstallmentRepaymentActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyOrderActivity;
import com.obdatec.zhujianyun.ui.my.activity.MySiteActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyTheWindowOrderActivity;
import com.obdatec.zhujianyun.ui.my.activity.PublicTransferActivity;
import com.obdatec.zhujianyun.ui.my.activity.TheOrderDetailsActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallJobsTest extends AppTestBase {

    /** Logs in through the app's login screen (user name + password); id: the user's id in the seed. */
    private static void login(String user, String id) {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and filled at once; every call uses the same password, so each seeded account used here
        // must have it.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_password)).setText("abc12345");
        a.findViewById(R.id.bt_login_username_Login).performClick();
        // Checking the id as well as isLogin makes a switch between accounts wait for the new
        // user, because the previous session would already count as logged in.
        waitFor(() -> App.getUserManager().isLogin(a) && id.equals(App.getCurrentUserId()));
    }

    /** Presses a view; ButterKnife lets the next press through only after the main looper ran. */
    private static void click(View v) {
        v.performClick();
        // Idling also runs any work the click handler posted, so callers can inspect state or
        // press again right after.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the activity started after it, or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        // Comparing class names makes a wrong navigation fail here with both names, rather than as
        // a cast error later.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the new screen sees what the app
        // passed.
        return open(cls, i);
    }

    /** The item view at a position of a list, laid out as on a screen. */
    private static View item(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // The adapter must hold at least pos + 1 items; for pos 1 it needs a count of 2.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // Robolectric does not lay views out on its own; without this measure and layout,
        // findViewHolderForAdapterPosition returns null. Rows past 4000 pixels stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static boolean shows(Activity a, String text) {
        // The whole window is laid out first so lists inside it bind their rows before texts
        // collects what is on screen.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Matches by substring, so shows(a, "") is true as soon as any text is collected and
        // serves only to force the layout.
        return texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until the screen shows every text. */
    private static void waitShows(Activity a, String... want) {
        try {
            waitFor(() -> java.util.Arrays.stream(want).allMatch(w -> shows(a, w)));
        } catch (AssertionError e) {
            // On timeout the failure lists the screen's texts and the latest toast, so a failed
            // wait reports what was visible instead.
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + texts(a) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Each call returns a new intent, so a test can open several independent showcase screens with
     * the same extras.
     */
    private static Intent mallIntent() {
        // as the mall tile of HomeContentView opens it
        return new Intent(App.getInstance(), MyShowCaseActivity.class)
                .putExtra("bundle_value", Constant.SHORT_VIP_ID_1)
                .putExtra("bundle_value2", App.getInstance().getString(R.string.cloud_mall))
                .putExtra("bundle_intValue", Constant.FROM_MALL_SOURCE);
    }

    @Test
    public void J36_mallShowcaseCategoriesAndShelf() {
        login("zhangsan", "10001");
        MyShowCaseActivity mall = open(MyShowCaseActivity.class, mallIntent());
        // The seeded mall lists all three products before any filter applies.
        waitShows(mall, "有机大米", "安全帽", "反光背心");
        // categories -> third level "头部防护" -> the result holds only the helmet
        click(mall.findViewById(R.id.page_title_view).findViewById(R.id.iv_right));
        CommodityCategoryActivity cat = next(mall, CommodityCategoryActivity.class);
        View group = item(cat, R.id.rv_classify_detail, 0);
        RecyclerView third = group.findViewById(R.id.rv_category_three);
        // The first category group holds exactly two third-level entries in the seed; position 0
        // leads to the helmet only.
        waitFor(() -> third.getAdapter() != null && third.getAdapter().getItemCount() == 2);
        // The nested list is laid out separately, because item() laid out only the outer one.
        third.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        third.layout(0, 0, 1080, 400);
        click(third.findViewHolderForAdapterPosition(0).itemView);
        CommoditySearchResultActivity result = next(cat, CommoditySearchResultActivity.class);
        waitShows(result, "安全帽");
        assertTrue(!shows(result, "反光背心"));
        click(item(result, R.id.rv_my_show_case, 0));
        // The product click is checked on its intent only; the detail screen is never built here.
        Intent detail = shadowOf(result).getNextStartedActivity();
        // The extras carry the product id pr1 and the mall buying mode, which the detail screen
        // needs.
        assertEquals("pr1", detail.getStringExtra("bundle_value"));
        assertEquals(Constant.BUY_FOR_MALL, detail.getIntExtra("bundle_intValue", 0));

        // the seller's own window: both products shown, take the rice down
        login("wangwu", "10003");
        // The seller's own window is keyed by the signed-in user's id, which login just confirmed
        // as 10003.
        MyShowCaseActivity own = open(MyShowCaseActivity.class, new Intent(App.getInstance(), MyShowCaseActivity.class)
                .putExtra("bundle_value", App.getCurrentUserId()).putExtra("bundle_value2", "我的橱窗"));
        waitShows(own, "有机大米", "安全帽");
        // Row 1 of the seller's window is the rice; its state icon toggles publishing.
        click(item(own, R.id.rv_my_show_case, 1).findViewById(R.id.iv_my_show_case_sj_xj_state));
        // The wait is on the stored row, since the switch to unpublished (publishStatus 0) is the
        // effect that matters to other users.
        waitFor(() -> server.rows("windowItems").toString().contains("\"productId\":\"pr3\",\"publishStatus\":0"));
        // others no longer see it in the window
        login("zhangsan", "10001");
        // Opened after switching back to the buyer, with the seller's id, as another user's window
        // is viewed.
        MyShowCaseActivity theirs = open(MyShowCaseActivity.class, new Intent(App.getInstance(), MyShowCaseActivity.class)
                .putExtra("bundle_value", "10003").putExtra("bundle_value2", "Ta的橱窗"));
        waitShows(theirs, "安全帽");
        assertTrue(!shows(theirs, "有机大米"));

        // add goods: copies the admin link
        click(own.findViewById(R.id.tv_add_goods));
        AddCommodityActivity add = next(own, AddCommodityActivity.class);
        click(add.findViewById(R.id.tv_copy_link));
        ClipboardManager cm = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read back from the system service, so the copy is checked as other apps
        // would see it.
        assertEquals("https://m.shop-admin.example/appAdmin/#/", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallSearchBlankRefusedKeywordFiltersPriceSortsAscending() {
        login("zhangsan", "10001");
        MyShowCaseActivity mall = open(MyShowCaseActivity.class, mallIntent());
        waitShows(mall, "有机大米", "安全帽", "反光背心");
        EditText search = mall.findViewById(R.id.tvSearch);
        // A single space counts as empty, so the query is trimmed before it is checked.
        search.setText(" ");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        // fresh screens: the app does not cancel a search still on its way when the text changes again
        MyShowCaseActivity found = open(MyShowCaseActivity.class, mallIntent());
        waitShows(found, "有机大米", "安全帽", "反光背心");
        search = found.findViewById(R.id.tvSearch);
        search.setText("大米");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are needed: the rice must appear and the helmet must be gone, proving
        // the list was replaced rather than appended.
        waitFor(() -> shows(found, "有机大米") && !shows(found, "安全帽"));
        MyShowCaseActivity sorted = open(MyShowCaseActivity.class, mallIntent());
        waitShows(sorted, "有机大米", "安全帽", "反光背心");
        // One tap on the price tab gives ascending order.
        click(sorted.findViewById(R.id.ll_price));
        waitFor(() -> {
            shows(sorted, "");
            java.util.List<String> t = texts(sorted);
            // indexOf returns -1 for a missing product, which fails a >= 0; so all three must be
            // shown, vest before helmet before rice, the cheapest first.
            int a = t.indexOf("反光背心"), b = t.indexOf("安全帽"), c = t.indexOf("有机大米");
            return a >= 0 && a < b && b < c;
        });
    }

    /** A search after pulling up for more goods starts again at the first page. */
    @Test
    public void mallSearchAfterLoadMoreShowsOnlyMatches() throws Exception {
        login("zhangsan", "10001");
        MyShowCaseActivity mall = open(MyShowCaseActivity.class, mallIntent());
        waitShows(mall, "有机大米", "安全帽", "反光背心");
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = mall.findViewById(R.id.srl_my_show_case1);
        // The load-more listener is private in SmartRefreshLayout, so it is read by reflection and
        // called as a pull-up gesture would.
        java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl); // the pull-up: page 2 is empty
        // An empty second page changes nothing visible, so the test waits a fixed second for that
        // answer before searching.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        EditText search = mall.findViewById(R.id.tvSearch);
        search.setText("大米");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // If the page counter were not reset, the search would ask for page 2 and show nothing, so
        // this wait would time out.
        waitFor(() -> shows(mall, "有机大米") && !shows(mall, "安全帽"));
    }

    /** The mall's search title shows its search shape. */
    @Test
    public void mallSearchTitleShowsSearchShape() {
        // Built directly from the application context, with no activity or window.
        com.obdatec.zhujianyun.lib.widgets.title.CommonSearchTitleView title = new com.obdatec.zhujianyun.lib.widgets.title.CommonSearchTitleView(App.getInstance());
        // A shape drawable resource inflates to a GradientDrawable, so this checks that the layout
        // uses the shape as its background.
        assertTrue(title.findViewById(R.id.search_title_layout).getBackground() instanceof android.graphics.drawable.GradientDrawable);
    }

    /** The mall head shows the categories and promotions it is given. */
    @Test
    public void mallHeadShowsCategoriesAndPromotions() {
        com.obdatec.zhujianyun.ui.commodity.view.MallHeadView head = new com.obdatec.zhujianyun.ui.commodity.view.MallHeadView(App.getInstance());
        // Data is handed straight to the head view; no server call is involved.
        head.categoryView(java.util.Collections.singletonList(new com.obdatec.zhujianyun.lib.bean.CloudMallCategoryEntity("c1", "劳保用品", "")));
        head.promotionsView(new java.util.ArrayList<>(java.util.Collections.singletonList(new com.obdatec.zhujianyun.lib.bean.CloudMallPromotionsEntity("", "限时特惠", ""))));
        head.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        head.layout(0, 0, 1080, 4000);
        android.view.ViewGroup sections = head.findViewById(R.id.ll_mall_layout);
        // The first section holds the categories and the second the promotions; each has its own
        // rv_common list.
        RecyclerView categories = sections.getChildAt(0).findViewById(R.id.rv_common), promotions = sections.getChildAt(1).findViewById(R.id.rv_common);
        assertEquals("劳保用品", ((TextView) categories.getChildAt(0).findViewById(R.id.tv_category_name)).getText().toString());
        // One promotion in gives one bound child, which exists only because the head was laid out
        // above.
        assertEquals(1, promotions.getChildCount());
    }

    /** The mall page shows its promotions. */
    @Test
    public void mallPageShowsPromotions() {
        com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity mall = open(com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity.class,
                new Intent(App.getInstance(), com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity.class));
        // Row 2 of the mall page's list is the promotions section; the seed has one promotion.
        assertEquals(1, ((RecyclerView) item(mall, R.id.rv_shopping_mall, 2).findViewById(R.id.rv_common)).getChildCount());
    }

    /** A mall page with recommended products still shows. */
    @Test
    public void mallPageWithRecommendedProducts() {
        // A page plant with a recommended-product block is added before the page opens, so it is
        // part of the first answer.
        server.insert("pagePlants", "{\"id\":\"pp4\",\"flag\":\"1\",\"recommendProduct\":{\"title\":\"为你推荐\",\"plantValue\":\"1\"}}");
        com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity mall = open(com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity.class,
                new Intent(App.getInstance(), com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity.class));
        // The test passes if row 3 binds without timing out or throwing; nothing else is asserted.
        item(mall, R.id.rv_shopping_mall, 3);
    }

    /** A change to a stored row made by the test itself (e.g. the payment the stand-ins never make). */
    private static void update(String table, String id, String json) {
        try {
            // byId is private on the server's Store, hence reflection.
            java.lang.reflect.Method m = stub.server.Store.class.getDeclaredMethod("byId", String.class, String.class);
            m.setAccessible(true);
            // The merge happens under the store's lock, so the server never reads a row half
            // updated.
            synchronized (server.store) {
                JsonObject o = (JsonObject) m.invoke(server.store, table, id);
                // Every key in json replaces or adds that field; fields not named keep their
                // values.
                com.google.gson.JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need not declare them.
            throw new RuntimeException(e);
        }
    }

    private static JsonObject order(int i) {
        // checkout takes index 0 as the order it just placed.
        return server.rows("orders").get(i).getAsJsonObject();
    }

    private static JsonObject order(String id) {
        // Linear search by id; an unknown id fails the test with the id in the message.
        for (com.google.gson.JsonElement e : server.rows("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    private static int status(String id) {
        // Codes as these tests use them: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 cancelled.
        return order(id).get("status").getAsInt();
    }

    private static Dialog dialog() {
        // The latest dialog shown anywhere in the process, not only by the current activity.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Opens the helmet's specification dialog and, if pos >= 0, picks 加大 (pos 1, ￥49.0). */
    private static Dialog chooseSpec(CommodityDetailsActivity detail, int pos) throws Exception {
        click(detail.findViewById(R.id.bt_commodity_details_buy));
        Dialog spec = dialog();
        RecyclerView groups = spec.findViewById(R.id.rv_commoditydetails_dialog_layout);
        // Two rows: the spec group and the quantity footer.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2); // 规格 + the quantity footer
        // A negative pos leaves the dialog open with nothing chosen, for the refusal case.
        if (pos < 0) return spec;
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 2000);
        TagFlowLayout flow = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flow_shangpin_canshu_dialog_layout);
        java.lang.reflect.Field f = TagFlowLayout.class.getDeclaredField("mOnTagClickListener");
        f.setAccessible(true);
        ((TagFlowLayout.OnTagClickListener) f.get(flow)).onTagClick(flow.getChildAt(pos), pos, flow);
        TextView price = spec.findViewById(R.id.tv_commoditydetails_dialog_price);
        // The wait expects 49.0, so a pos other than 1 times out unless its size has that price
        // too.
        waitFor(() -> "￥49.0".equals(price.getText().toString()));
        return spec;
    }

    private static CommodityDetailsActivity product(String id) {
        // The product opens in mall buying mode; the wait for the helmet's name means only the
        // helmet product works here.
        CommodityDetailsActivity detail = open(CommodityDetailsActivity.class, new Intent(App.getInstance(), CommodityDetailsActivity.class)
                .putExtra("bundle_value", id).putExtra("bundle_intValue", Constant.BUY_FOR_MALL));
        waitShows(detail, "安全帽");
        return detail;
    }

    /**
     * The signed-in buyer orders the helmet in 加大 through the product, spec and order screens, by instalments
     * (one for the whole amount) or not, paying by Alipay: the stand-in ends the payment unpaid. Returns the order's id.
     */
    private static String checkout(boolean instalments) throws Exception {
        // The count before the order lets the helper be called several times in one test.
        int before = server.rows("orders").size();
        CommodityDetailsActivity detail = product("pr1");
        click(chooseSpec(detail, 1).findViewById(R.id.bt_commoditydetails_dialog_buyitbow));
        ConfirmAnOrderActivity confirm = next(detail, ConfirmAnOrderActivity.class);
        waitShows(confirm, "建国路1号", "￥49.00");
        if (instalments) click(confirm.findViewById(R.id.tv_is_instalment));
        click(confirm.findViewById(R.id.tv_payment_options_zfb));
        // Clearing toasts stops the cancel toast of an earlier checkout from satisfying the wait
        // below.
        ShadowToast.reset();
        click(confirm.findViewById(R.id.bt_confirm_an_order_buy));
        // payNum appears on the order once a payment has been started for it.
        waitFor(() -> server.rows("orders").size() == before + 1 && order(0).has("payNum"));
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        return order(0).get("id").getAsString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The signed-in seller ships the paid order from the window orders. */
    private static void ship(String id) {
        MyTheWindowOrderActivity orders = open(MyTheWindowOrderActivity.class, new Intent(App.getInstance(), MyTheWindowOrderActivity.class));
        waitShows(orders, "全部", "待发货", "已发货", "已完成", "安全帽", "加大", "昵称：张三");
        View row = item(orders, R.id.rv_my_the_window_order_page_recy_view, 0);
        // The order number label has a prefix, so only its ending is compared with orderSn.
        assertTrue(text(row, R.id.tv_the_window_order_the_window_ordernumber).endsWith(order(id).get("orderSn").getAsString()));
        // The second operation button on a paid order ships it, which moves its status to 2.
        click(row.findViewById(R.id.tv_the_window_order_chuchuang_commodity_operation_2));
        waitFor(() -> status(id) == 2);
    }

    /** Opens an order's detail from its row in the buyer's order list. */
    private static TheOrderDetailsActivity detail(MyOrderActivity orders, int pos) {
        click(item(orders, R.id.rv_my_order_page_recy_view, pos));
        return next(orders, TheOrderDetailsActivity.class);
    }

    @Test
    public void J37_productSpecAddressInstalmentsAlipayAndSuccess() throws Exception {
        login("zhangsan", "10001");
        CommodityDetailsActivity detail = product("pr1");
        Dialog spec = chooseSpec(detail, 1); // 加大
        click(spec.findViewById(R.id.bt_commoditydetails_dialog_buyitbow));
        ConfirmAnOrderActivity confirm = next(detail, ConfirmAnOrderActivity.class);
        waitShows(confirm, "建国路1号", "￥49.00");
        // another address from the address list
        click(confirm.findViewById(R.id.toa_confirm_an_order_view));
        MySiteActivity site = next(confirm, MySiteActivity.class);
        // Row 1 is the second address; picking it returns to the order screen with that address.
        click(item(site, R.id.rv_my_site_layout, 1));
        waitShows(confirm, "世纪大道2号");
        // one instalment for the whole amount, paid by Alipay: the payment stays unpaid
        click(confirm.findViewById(R.id.tv_is_instalment));
        click(confirm.findViewById(R.id.tv_payment_options_zfb));
        click(confirm.findViewById(R.id.bt_confirm_an_order_buy));
        waitFor(() -> server.rows("orders").size() == 1 && order(0).has("payNum"));
        JsonObject o = order(0);
        // The spec names are stored as a JSON array written into a string.
        assertEquals("[\"加大\"]", o.get("productAttrName").getAsString()); // the spec names as the order lists read them
        assertEquals("49.0", o.get("totalAmount").getAsString());
        assertEquals("世纪大道2号", o.get("receiverDetailAddress").getAsString());
        // Turning instalments on starts with one stage covering the whole 49.0.
        assertEquals(1, o.getAsJsonArray("orderStagesDtoList").size());
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast())); // the Alipay stand-in ends unpaid
        assertEquals(0, order(0).get("status").getAsInt());
        // the test pays it; the app learns it from the status query and shows the success screen
        update("orders", o.get("id").getAsString(), "{\"status\":1,\"paid\":1}");
        JniDataUtils.sendEventByPaySuccess(); // what the app does when a payment SDK reports success
        // The order screen closes itself before opening the success screen.
        waitFor(confirm::isFinishing);
        PaymentSuccessActivity ok = next(confirm, PaymentSuccessActivity.class);
        waitShows(ok, "支付金额：49.00元");
        click(ok.findViewById(R.id.bt_my_site_examine));
        assertEquals(TheOrderDetailsActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specRequiredInstalmentDatesDistinctTransferGoesToPublicTransfer() throws Exception {
        login("zhangsan", "10001");
        CommodityDetailsActivity detail = product("pr1");
        // no spec chosen: refused
        Dialog spec = chooseSpec(detail, -1);
        click(spec.findViewById(R.id.bt_commoditydetails_dialog_buyitbow));
        waitFor(() -> "请选择规格".equals(ShadowToast.getTextOfLatestToast()));
        // Null means the refusal started no screen.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        // The first dialog is closed before chooseSpec opens a new one.
        spec.dismiss();
        click(chooseSpec(detail, 1).findViewById(R.id.bt_commoditydetails_dialog_buyitbow));
        ConfirmAnOrderActivity confirm = next(detail, ConfirmAnOrderActivity.class);
        waitShows(confirm, "建国路1号", "￥49.00");
        // two instalments on the same day: refused, nothing ordered
        click(confirm.findViewById(R.id.tv_is_instalment));
        // A second instalment is added with the same date as the first, which triggers the
        // refusal.
        click(confirm.findViewById(R.id.tv_add_item));
        click(confirm.findViewById(R.id.bt_confirm_an_order_buy));
        waitFor(() -> "分期时间不能相同".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.rows("orders").size());
        // without instalments, paid by company transfer (the default): the order waits, the transfer screen opens
        click(confirm.findViewById(R.id.tv_is_instalment));
        click(confirm.findViewById(R.id.bt_confirm_an_order_buy));
        waitFor(confirm::isFinishing);
        Intent transfer = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PublicTransferActivity.class.getName(), transfer.getComponent().getClassName());
        android.os.Bundle b = transfer.getBundleExtra("activity_bundle_extra");
        // The transfer screen gets the order id and the amount with two decimals, 49.00, inside a
        // nested bundle.
        assertEquals(order(0).get("id").getAsString(), b.getString("bundle_value3"));
        assertEquals("49.00", b.getString("bundle_value4"));
        assertEquals(0, order(0).get("status").getAsInt());
        // Company transfer is the default option, and it is stored as payType 3.
        assertEquals(3, order(0).get("payType").getAsInt());
    }

    /** A quantity raised on the order screen reaches the company-transfer amount. */
    @Test
    public void transferAmountFollowsQuantityChosenOnOrderScreen() throws Exception {
        login("zhangsan", "10001");
        CommodityDetailsActivity detail = product("pr1");
        click(chooseSpec(detail, 1).findViewById(R.id.bt_commoditydetails_dialog_buyitbow));
        ConfirmAnOrderActivity confirm = next(detail, ConfirmAnOrderActivity.class);
        waitShows(confirm, "建国路1号", "￥49.00");
        // Raising the quantity from 1 to 2 doubles the amount: 2 × 49.00 = 98.00.
        click(confirm.findViewById(R.id.txt_add));
        waitShows(confirm, "￥98.00");
        click(confirm.findViewById(R.id.bt_confirm_an_order_buy));
        waitFor(confirm::isFinishing);
        Intent transfer = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PublicTransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("98.00", transfer.getBundleExtra("activity_bundle_extra").getString("bundle_value4"));
    }

    @Test
    public void J38_myOrdersDetailPayCancelAndConfirmReceipt() throws Exception {
        login("zhangsan", "10001");
        String unpaid = checkout(false);
        String shipped = checkout(false);
        // the test pays the second order (the payment stand-ins never pay); its detail shows it waiting to be shipped
        update("orders", shipped, "{\"status\":1,\"paid\":1}");
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent(App.getInstance(), MyOrderActivity.class));
        waitShows(orders, "全部", "待付款", "待发货", "待收货", "已完成", "已取消", "安全帽", "加大");
        // Newest first, so row 0 is the second order, the paid one.
        TheOrderDetailsActivity toShip = detail(orders, 0);
        waitShows(toShip, "安全帽", "待发货");
        // beside 运费 stands the product's freight (the helmet's is "0"), not its unit price
        assertEquals("0", text(toShip.findViewById(R.id.cp_the_order_details_buyers_information_view), R.id.tv_commodity_product_list_Str));
        login("wangwu", "10003");
        ship(shipped);
        login("zhangsan", "10001");

        // A fresh list is opened so it reloads after shipping.
        orders = open(MyOrderActivity.class, new Intent(App.getInstance(), MyOrderActivity.class));
        waitShows(orders, "安全帽", "加大");
        // newest first: the shipped order offers only 确认收货, the unpaid one 去付款 and 取消订单
        View shippedRow = item(orders, R.id.rv_my_order_page_recy_view, 0);
        assertEquals("确认收货", text(shippedRow, R.id.tv_order_chuchuang_commodity_operation_1));
        assertTrue(!visible(shippedRow, R.id.tv_order_chuchuang_commodity_operation_2));
        View unpaidRow = item(orders, R.id.rv_my_order_page_recy_view, 1);
        assertEquals("去付款", text(unpaidRow, R.id.tv_order_chuchuang_commodity_operation_1));
        assertEquals("取消订单", text(unpaidRow, R.id.tv_order_chuchuang_commodity_operation_2));
        assertEquals("加大", text(unpaidRow, R.id.tv_order_chuchuang_commodity_colour));
        // the details tell the same
        TheOrderDetailsActivity unpaidDetail = detail(orders, 1);
        waitShows(unpaidDetail, "安全帽", "取消订单", "去付款");
        TheOrderDetailsActivity shippedDetail = detail(orders, 0);
        waitShows(shippedDetail, "安全帽", "已发货", "确认收货");

        // 去付款 starts another Alipay payment, which the stand-in leaves unpaid: the order is not cancelled
        String firstPayment = order(unpaid).get("payNum").getAsString();
        click(item(orders, R.id.rv_my_order_page_recy_view, 1).findViewById(R.id.tv_order_chuchuang_commodity_operation_1));
        // A new payNum proves a second payment was started for the same order.
        waitFor(() -> !firstPayment.equals(order(unpaid).get("payNum").getAsString()));
        // An unfinished payment leaves the order unpaid rather than cancelled.
        assertEquals(0, status(unpaid));
        // 取消订单 cancels it (confirm in the dialog)
        click(item(orders, R.id.rv_my_order_page_recy_view, 1).findViewById(R.id.tv_order_chuchuang_commodity_operation_2));
        click(dialog().findViewById(R.id.btn_dialog_ok_view));
        // Status 4 is reached only after the dialog's OK.
        waitFor(() -> status(unpaid) == 4);
        // 确认收货 on the shipped one
        click(item(orders, R.id.rv_my_order_page_recy_view, 0).findViewById(R.id.tv_order_chuchuang_commodity_operation_1));
        waitFor(() -> status(shipped) == 3);
        // Row positions stay the same after the status changes, since the list orders by creation.
        waitShows(detail(orders, 1), "安全帽", "已取消");
        waitShows(detail(orders, 0), "安全帽", "已完成");
    }

    @Test
    public void J39_sellerOrdersAndShipping() throws Exception {
        login("zhangsan", "10001");
        String id = checkout(false);
        // the seller sees no unpaid order; the test pays it (the payment stand-ins never pay)
        login("wangwu", "10003");
        MyTheWindowOrderActivity none = open(MyTheWindowOrderActivity.class, new Intent(App.getInstance(), MyTheWindowOrderActivity.class));
        waitShows(none, "全部", "待发货");
        // The tab titles appear first, so this negative check runs on a loaded screen.
        assertTrue(!shows(none, "安全帽"));
        update("orders", id, "{\"status\":1,\"paid\":1}");
        ship(id);
    }

    /** The rows of the instalment tab with this title, or -1 while it has no view. */
    private static int tabRows(InstallmentRepaymentActivity a, String title) {
        // Tabs are told apart by the title in their "bundle_value" argument.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() == null || !title.equals(f.getArguments().getString("bundle_value"))) continue;
            // -1 means the pager has not created that tab's view yet; a title with no tab also
            // gives -1.
            if (f.getView() == null) return -1;
            RecyclerView rv = f.getView().findViewById(R.id.rv_installment_repayment_recy_view);
            // getData counts only data rows, so headers or an empty view in the adapter do not
            // count.
            return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        }
        return -1;
    }

    /** Whether the instalment tab with this title got an empty page: the fragment then schedules its empty state (message 0). */
    private static boolean answeredEmpty(InstallmentRepaymentActivity a, String title) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() == null || !title.equals(f.getArguments().getString("bundle_value"))) continue;
            try {
                java.lang.reflect.Field h = f.getClass().getDeclaredField("handler");
                h.setAccessible(true);
                // A pending message 0 on the fragment's private handler marks an empty answer;
                // with zero rows this tells an answered tab from one still loading.
                return tabRows(a, title) == 0 && ((android.os.Handler) h.get(f)).hasMessages(0);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Pulls the tab's list down, as the user's swipe asks the refresh listener. */
    private static void pullToRefresh(InstallmentRepaymentActivity a, String title) throws Exception {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() == null || !title.equals(f.getArguments().getString("bundle_value"))) continue;
            // Each tab matching the title gets its own refresh call.
            com.scwang.smart.refresh.layout.SmartRefreshLayout srl = f.getView().findViewById(R.id.srl_my_installment_repayment_page_layout);
            java.lang.reflect.Field l = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            l.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) l.get(srl)).onRefresh(srl);
        }
    }

    @Test
    public void J40_instalmentRepaymentTabs() throws Exception {
        login("zhangsan", "10001");
        String byInstalments = checkout(true);
        // The order paid at once has no stages, so it adds no rows to these tabs.
        checkout(false); // paid at once: in no instalment tab
        InstallmentRepaymentActivity a = open(InstallmentRepaymentActivity.class, new Intent(App.getInstance(), InstallmentRepaymentActivity.class));
        waitShows(a, "全部", "待还款", "已还款");
        // 已还款's empty page has come too (an answer still on its way would empty the list after the pull below)
        waitFor(() -> tabRows(a, "全部") == 1 && tabRows(a, "待还款") == 1 && answeredEmpty(a, "已还款"));
        // The order number is shown on the instalment row.
        waitShows(a, "安全帽", "加大", order(byInstalments).get("orderSn").getAsString());
        // the instalment is paid off (the test marks it; the payment stand-ins never pay): a pull moves it to 已还款
        com.google.gson.JsonArray stages = order(byInstalments).getAsJsonArray("orderStagesDtoList");
        // Each stage gets status 1, and the whole array is written back through update under the
        // store's lock.
        for (com.google.gson.JsonElement e : stages) e.getAsJsonObject().addProperty("status", 1);
        update("orders", byInstalments, "{\"orderStagesDtoList\":" + stages + "}");
        // Both tabs are refreshed, since each loads its own list.
        pullToRefresh(a, "待还款");
        pullToRefresh(a, "已还款");
        waitFor(() -> tabRows(a, "待还款") == 0 && tabRows(a, "已还款") == 1);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp_installment_repayment_pager);
        pager.setCurrentItem(2);
        // Idling runs the page change before the current item is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}

/*
 * Tests the content screens end to end against the stub server's seed data: the home feed and its
 * tiles, news, cloud materials, courses, broadcasts and the H5 pages with their bridge. Most tests
 * start with home(), which logs in when a user is given, passes the start screen, drains the
 * Intents the home screen fired and, for a user, waits until the app's bean count matches the
 * server's. From there they press views and follow each opened screen with next() or started().
 * Lists are read from adapter data rather than drawn views, and purchases, favourites and
 * deletions are confirmed by counting server rows with count() and beans().
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentJobsTest extends AccountTestBase {

    /** Starts the stub server before the first App of the JVM is created (App.onCreate reads its address). */
    @org.junit.BeforeClass
    public static void serverFirst() {
        // Referencing the field makes sure the shared server instance exists before the class's
        // tests run.
        assertNotNull(server);
    }

    /** Waits until a list holds a row with this text (rows off screen are not drawn). */
    static void waitRow(RecyclerView rv, String text) {
        try {
            // The adapter's rows are serialised with Gson, so the text matches any field of any
            // row, drawn or not.
            waitFor(() -> rv.getAdapter() != null && new com.google.gson.Gson().toJson(rows(rv)).contains(text));
        } catch (AssertionError e) {
            // On time-out the message shows the whole serialised list, or "-" when no adapter is
            // set.
            throw new AssertionError("\"" + text + "\" not in " + (rv.getAdapter() == null ? "-" : new com.google.gson.Gson().toJson(rows(rv))));
        }
    }

    /** The class name of the screen the given one started last (and its bundle_value). */
    static String started(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so each call reads a later start.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), i);
        android.os.Bundle b = i.getBundleExtra("activity_bundle_extra");
        // For an Intent to ConsultDetailsActivity with bundle_value "n1" this gives the short
        // class name, a space and "n1"; callers strip the package part themselves.
        return i.getComponent().getShortClassName() + (b == null || b.getString("bundle_value") == null ? "" : " " + b.getString("bundle_value"));
    }

    /** Waits until the screen shows the text; on time-out names what it shows. */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> shows(a, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not on " + a.getClass().getSimpleName() + ": " + texts(a));
        }
    }

    static boolean shows(Activity a, String text) {
        // A substring match on any visible text of the screen.
        for (String s : texts(a)) if (s.contains(text)) return true;
        return false;
    }

    /** Through the start screen (which asks the review status) to the home screen, signed in. */
    static HomeActivity home(String user) {
        // The login comes first, so the home screen is built for a signed-in user.
        if (user != null) login(user);
        // The start screen is only set up and not kept; its request sets the app's checked status,
        // awaited below.
        Robolectric.buildActivity(com.obdatec.zhujianyun.ui.home.activity.StartActivity.class).setup();
        waitLong(() -> !App.getCheckedStatus());
        // the user allows the location the home screen asks for
        shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains every Intent the home screen started on creation, so later started() and next()
        // calls see only the starts the test causes.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        if (user != null) {
            // a look at the "my" tab brings the user's beans and VIP state, then back to the home tab
            clickView(home.findViewById(R.id.rl_home_nav_my));
            // Waits until the bean count the app holds equals the user's rccpBeans on the server.
            waitLong(() -> App.getUserRccpBeans() == beans(user));
            clickView(home.findViewById(R.id.rl_home_nav_home));
        }
        return home;
    }

    static com.obdatec.zhujianyun.ui.home.view.HomeContentView tiles(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.rv_home_recy_view);
        // The tiles view is the first child of the list adapter's header layout.
        return (com.obdatec.zhujianyun.ui.home.view.HomeContentView)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout().getChildAt(0);
    }

    /** Clicks a list row as a finger would (the row's view, or its child view id). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void clickRow(RecyclerView rv, int pos, int childId) {
        // A fixed 320 by 4000 pixel measure and layout makes the RecyclerView bind view holders,
        // which it does not do while unlaid.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 4000);
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter();
        // Adapter positions count header views, so the row index is shifted by the header count.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos + a.getHeaderLayoutCount());
        assertNotNull("row " + pos + " not shown", h);
        // A childId of 0 clicks the whole row; any other id clicks that child inside it.
        View v = childId == 0 ? h.itemView : h.itemView.findViewById(childId);
        clickView(v);
    }

    /** The title bar's right button (text or icon, whichever the screen shows). */
    static void rightButton(View title) {
        // The first of these ids that exists and is visible is pressed, since screens use one of
        // two title layouts.
        for (int id : new int[]{R.id.tv_page_title_right_btn, R.id.iv_page_title_right_btn, R.id.tv_right, R.id.iv_right}) {
            View t = title.findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) {
                clickView(t);
                return;
            }
        }
        throw new AssertionError("no right button");
    }

    static java.util.List<?> rows(RecyclerView rv) {
        // The adapter's data list, in row order.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static void search(EditText et, String word) {
        et.setText(word);
        // Sends the search action as the keyboard's search key would, which runs the screen's
        // editor-action listener.
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** Presses the confirm button of the dialog on screen. */
    static void confirmDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        clickView(d.findViewById(R.id.btn_dialog_ok_view));
    }

    static long beans(String user) {
        for (com.google.gson.JsonElement e : server.rows("users")) {
            com.google.gson.JsonObject u = e.getAsJsonObject();
            if (user.equals(u.get("username").getAsString())) return u.get("rccpBeans").getAsLong();
        }
        // A missing user fails the test instead of reading as a zero balance.
        throw new AssertionError(user);
    }

    static int count(String table, String key, String value) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.rows(table)) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            // Rows without the key are skipped; the value compares as a string, so a number
            // matches its text form.
            if (o.has(key) && value.equals(o.get(key).getAsString())) n++;
        }
        return n;
    }

    @Test
    public void J23_homeFeed() {
        HomeActivity home = home("wangwu");
        RecyclerView rv = home.findViewById(R.id.rv_home_recy_view);
        // The seeded first page has five rows.
        waitFor(() -> rows(rv).size() == 5);
        com.obdatec.zhujianyun.ui.home.view.HomeContentView head = tiles(home);
        assertEquals("住建部发布装配式建筑新规", ((TextView) head.findViewById(R.id.tv_bn_home_tab_view_marquee)).getText().toString());
        com.youth.banner.Banner<?, ?> banner = head.findViewById(R.id.bn_home_tab_view);
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        // the next page comes from the server
        for (int i = 0; i < 6; i++) {
            // Six extra news rows with release times one millisecond apart, so their order is
            // fixed.
            server.insert("news", "{\"id\":\"x" + i + "\",\"title\":\"地方动态" + i + "\",\"source\":\"住建云\",\"image\":\"${base}img/x.png\",\"flag\":\"0\",\"releaseTime\":" + (1765000000000L - i) + "}");
        }
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home.findViewById(R.id.srl_home_layout)).autoLoadMore();
        // Five rows plus three from the next page gives eight.
        waitFor(() -> rows(rv).size() == 8);
        // the news row opens its article
        clickRow(rv, 0, 0);
        // The greedy regex drops everything up to the last dot, leaving the class name and the
        // article id n1.
        assertEquals("ConsultDetailsActivity n1", started(home).replaceAll(".*\\.", ""));
        // the eight tiles
        int[] ids = {R.id.rl_home_tab_view_dk, R.id.rl_home_tab_view_yzl, R.id.rl_home_tab_view_yxy, R.id.rl_home_tab_view_rcsc,
                R.id.rl_home_tab_view_ybb, R.id.rl_home_tab_view_ysc, R.id.rl_home_tab_view_zjzx, R.id.rl_home_tab_view_sbzl};
        // Each entry is what started() should return for the tile at the same index in ids.
        String[] want = {"CommonWebViewActivity /guessGame", "CloudDataActivity", "InstituteOfCloudMainActivity", "CommonWebViewActivity /recruit?type=1",
                "CloudToBroadCastActivity", "MyShowCaseActivity", "ConsultMainActivity", "CommonWebViewActivity /lease/"};
        for (int i = 0; i < ids.length; i++) {
            clickView(head.findViewById(ids[i]));
            // Anchoring to the first non-space run strips only the package from the class name, so
            // a dot inside a bundle value would survive.
            assertEquals(want[i], started(home).replaceAll("^\\S*\\.", ""));
        }
        // the city picker: the chosen city's weather
        clickView(home.findViewById(R.id.tv_home_top_view_site));
        // The city list is the first ListView in the picker dialog's window.
        android.widget.ListView cities = (android.widget.ListView) find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        assertEquals("北京", cities.getAdapter().getItem(1));
        shadowOf(cities).performItemClick(1);
        // Running the main looper delivers the item click before the site text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView site = home.findViewById(R.id.tv_home_top_view_site), weather = home.findViewById(R.id.tv_home_top_view_wendu);
        assertEquals("北京", site.getText().toString());
        // The weather comes from the server, so it is polled.
        waitFor(() -> weather.getText().toString().equals("晴 11℃"));
        // any city the picker offers has its weather
        clickView(home.findViewById(R.id.tv_home_top_view_site));
        android.widget.ListView again = (android.widget.ListView) find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        assertEquals("上海", again.getAdapter().getItem(2));
        shadowOf(again).performItemClick(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("上海", site.getText().toString());
        waitFor(() -> weather.getText().toString().equals("多云 15℃"));
    }

    /** A load-more tried offline ends its spinner; the next one, online, brings the page the first one missed. */
    @Test
    public void J23_homeLoadMoreOffline() {
        HomeActivity home = home(null);
        RecyclerView rv = home.findViewById(R.id.rv_home_recy_view);
        waitFor(() -> rows(rv).size() == 5);
        for (int i = 0; i < 6; i++) {
            server.insert("news", "{\"id\":\"x" + i + "\",\"title\":\"地方动态" + i + "\",\"source\":\"住建云\",\"image\":\"${base}img/x.png\",\"flag\":\"0\",\"releaseTime\":" + (1765000000000L - i) + "}");
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = home.findViewById(R.id.srl_home_layout);
        // The offline attempt must end its spinner first; the online load-more after it then
        // fetches the same page.
        loadMoreOffline(srl);
        srl.autoLoadMore();
        waitFor(() -> rows(rv).size() == 8);
        // a turn of the screen reloads the list from its first page
        Object shown = rows(rv).get(0);
        android.content.res.Configuration turned = new android.content.res.Configuration(home.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // Only the home-tab fragment is told of the turn; the activity is not recreated.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.obdatec.zhujianyun.ui.home.fragment.HomeTwoFragment) f.onConfigurationChanged(turned);
        }
        // A different first row object means the list was reloaded rather than kept.
        waitFor(() -> rows(rv).get(0) != shown);
        // The reload ends with the same eight rows.
        assertEquals(8, rows(rv).size());
    }

    /** The device's location names the district, brings its weather and becomes the user's address. */
    @Test
    public void J23_locationWeatherAndAddress() {
        // The location is set before home(), so the home screen's first read already finds it.
        android.location.LocationManager lm = (android.location.LocationManager) App.getInstance().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        HomeActivity home = home("wangwu");
        TextView site = home.findViewById(R.id.tv_home_top_view_site), weather = home.findViewById(R.id.tv_home_top_view_wendu);
        waitFor(() -> site.getText().toString().equals("浦东新区") && weather.getText().toString().equals("多云 16℃"));
        // String.valueOf of a JSON string keeps its quotes, which are removed before comparing;
        // the address parts are joined with hyphens.
        waitFor(() -> "上海市-上海市-浦东新区".equals(String.valueOf(user("wangwu").get("address")).replace("\"", "")));
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void J24_newsTabsSearchArticle() {
        HomeActivity home = home(null);
        // The news tile opens the news home.
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_zjzx));
        com.obdatec.zhujianyun.ui.consult.activity.ConsultMainActivity main = next(home, com.obdatec.zhujianyun.ui.consult.activity.ConsultMainActivity.class);
        // the first tab (policies, flag 2) lists its own news only
        RecyclerView tab = main.findViewById(R.id.rv_consult_page_recy_view);
        // Two rows in the first tab.
        waitFor(() -> tab.getAdapter() != null && rows(tab).size() == 2);
        assertEquals("2026年绿色建筑评价标准修订", ((com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity.ContentBean) rows(tab).get(1)).getTitle());
        clickView(main.findViewById(R.id.iv_cousult_serch));
        com.obdatec.zhujianyun.ui.consult.activity.ConsultSerchActivity find = next(main, com.obdatec.zhujianyun.ui.consult.activity.ConsultSerchActivity.class);
        search(find.findViewById(R.id.et_consult_serch_serch), "BIM");
        RecyclerView rv = find.findViewById(R.id.rv_consult_serch_serch);
        waitFor(() -> rv.getAdapter() != null && rows(rv).size() == 1);
        clickRow(rv, 0, 0);
        // The date is read after the click, while the row's view holder is still bound.
        String date = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_item_img_time)).getText().toString();
        // The list shows dates as four-digit year, month and day joined by hyphens.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        com.obdatec.zhujianyun.ui.consult.activity.ConsultDetailsActivity art = next(find, com.obdatec.zhujianyun.ui.consult.activity.ConsultDetailsActivity.class);
        waitShows(art, "BIM技术应用指南发布");
        // the article's date reads as the list's does
        assertEquals(date, ((TextView) art.findViewById(R.id.tv_consult_detaile_time)).getText().toString());
        // The system WebView inside the article's web container.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) art.findViewById(R.id.web_consult_details)).getChildAt(0);
        // The article body is loaded with loadDataWithBaseURL, so its HTML is read from the
        // shadow.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("推动BIM在施工阶段落地"));
    }

    /** Opens a cloud-data item's detail page from the cloud-data home, signed in. */
    static com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity material(String user, String name) {
        HomeActivity home = home(user);
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_yzl));
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity list = next(home, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity.class);
        waitRow(list.findViewById(R.id.rv_cloyddata_zuixin), name);
        rightButton(list.findViewById(R.id.titleView));
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSerchActivity find = next(list, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSerchActivity.class);
        // The first four characters of the name are the query, expected to match exactly one item.
        search(find.findViewById(R.id.et_institute_of_cloud_serch_serch), name.substring(0, 4));
        RecyclerView rv = find.findViewById(R.id.rv_institute_of_cloud_serch_serch);
        waitFor(() -> rows(rv).size() == 1);
        // a search with no match shows the empty view and no rows of the last search, then the name again
        search(find.findViewById(R.id.et_institute_of_cloud_serch_serch), "无此资料");
        // A search with no match shows the empty-data view.
        waitFor(() -> find.findViewById(R.id.vw_null_data_view).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(rv).size());
        // Searching the name again brings the single row back.
        search(find.findViewById(R.id.et_institute_of_cloud_serch_serch), name.substring(0, 4));
        waitFor(() -> rows(rv).size() == 1);
        clickRow(rv, 0, 0);
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity d = next(find, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity.class);
        waitShows(d, name);
        return d;
    }

    @Test
    public void J25_cloudDataBuyReadDownload() throws Exception {
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity d = material("zhangsan", "建筑施工安全检查标准");
        // The item costs 200 beans.
        assertEquals("200", ((TextView) d.findViewById(R.id.tv_clouddata_details_bean_number)).getText().toString());
        // favourite
        clickView(d.findViewById(R.id.ll_clouddata_details_shoucang));
        // The favourite is stored as a collections row for m2.
        waitFor(() -> count("collections", "objectId", "m2") == 1);
        // buy with 200 of the 500 beans, then the download goes to the browser
        clickView(d.findViewById(R.id.ll_clouddata_details_xiazai));
        // The purchase goes ahead only after the confirm dialog.
        confirmDialog();
        // 500 − 200 = 300 beans left.
        waitFor(() -> beans("zhangsan") == 300);
        assertEquals(1, count("userMaterials", "materialId", "m2"));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent browser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download is handed to a browser Intent pointing at the stub server's media path.
        assertEquals(server.baseUrl() + "media/m2.pdf", browser.getDataString());
        // the browser's download is the material's PDF
        byte[] file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(browser.getDataString()).build()).execute().body().bytes();
        assertTrue(isPdfOf(file, "建筑施工安全检查标准"));
        // After the purchase the read button appears.
        waitFor(() -> d.findViewById(R.id.ll_clouddata_details_lijiyuedu).getVisibility() == View.VISIBLE);
        // read: the PDF page downloads the file and hands it to PdfRenderer, which the host can't run (its
        // FileDescriptor lacks getOwnerId$): the renderer's error is where the test ends
        clickView(d.findViewById(R.id.ll_clouddata_details_lijiyuedu));
        NoSuchMethodError renderer = null;
        try {
            next(d, com.obdatec.zhujianyun.ui.clouddata.activity.PdfExamineActivity.class);
            // waitFor(() -> false) keeps running the main looper until the renderer's error is
            // thrown; if none comes it times out with an AssertionError, which is not caught here.
            waitFor(() -> false);
        } catch (NoSuchMethodError e) {
            renderer = e;
        }
        assertNotNull("the PDF never reached the renderer", renderer);
        // The error must come from a PdfRenderer frame, not from elsewhere.
        assertTrue(java.util.Arrays.toString(renderer.getStackTrace()), java.util.Arrays.stream(renderer.getStackTrace())
                .anyMatch(at -> at.getClassName().equals(android.graphics.pdf.PdfRenderer.class.getName())));
        // The page saves the download in the cache as examine.pdf before rendering.
        java.io.File f = new java.io.File(d.getCacheDir(), "examine.pdf");
        assertTrue(isPdfOf(java.nio.file.Files.readAllBytes(f.toPath()), "建筑施工安全检查标准"));
    }

    /** A PDF file whose document title is the given name (UTF-16 hex, as the stub server writes it). */
    static boolean isPdfOf(byte[] file, String name) {
        StringBuilder hex = new StringBuilder();
        // Each character becomes four upper-case hex digits, e.g. 建 (U+5EFA) gives 5EFA.
        for (char c : name.toCharArray()) hex.append(String.format("%04X", (int) c));
        // ISO-8859-1 maps every byte to one char, so binary bytes survive the conversion
        // unchanged.
        String s = new String(file, java.nio.charset.StandardCharsets.ISO_8859_1);
        // FEFF is the UTF-16 byte-order mark that opens the title string; the file must also start
        // with %PDF- and end with %%EOF.
        return s.startsWith("%PDF-") && s.contains("/Title <FEFF" + hex + ">") && s.trim().endsWith("%%EOF");
    }

    @Test
    public void J26_myCloudDataDelete() {
        // A purchased item for user id 10001, the account logged in below, added before home() so
        // the list's first load includes it.
        server.insert("userMaterials", "{\"userId\":\"10001\",\"materialId\":\"m3\",\"materialName\":\"钢筋平法图集\"}");
        server.insert("collections", "{\"kind\":\"material\",\"objectId\":\"m1\",\"userId\":\"10001\"}");
        HomeActivity home = home("zhangsan");
        clickView(home.findViewById(R.id.rl_home_nav_my));
        clickView(home.findViewById(R.id.rl_my_fragment_yuziliao));
        com.obdatec.zhujianyun.ui.my.activity.MyCloudDataActivity my = next(home, com.obdatec.zhujianyun.ui.my.activity.MyCloudDataActivity.class);
        waitRow(my.findViewById(R.id.rv_user_clouddata_download_layout), "钢筋平法图集");
        // edit, pick the row, delete, confirm
        rightButton(my.findViewById(R.id.title_view));
        // The row's check area selects it for deletion.
        clickRow(my.findViewById(R.id.rv_user_clouddata_download_layout), 0, R.id.rl_my_clouddata_ischeck);
        clickView(my.findViewById(R.id.tv_my_cloud_data_delete));
        confirmDialog();
        // The purchase row is gone from the server.
        waitFor(() -> count("userMaterials", "materialId", "m3") == 0);
        // The favourites tab shows the collection for m1 added above.
        clickView(my.findViewById(R.id.rl_my_cloud_data_ysc));
        waitRow(my.findViewById(R.id.rv_user_clouddata_collect_layout), "混凝土结构设计规范");
    }

    /** A course's page, from the institute home through its search. */
    static com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity course(String user, String title) {
        HomeActivity home = home(user);
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_yxy));
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity main = next(home, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity.class);
        waitRow(main.findViewById(R.id.rv_institute_of_cloid_main_remen), title);
        rightButton(main.findViewById(R.id.title_view));
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSerchActivity find = next(main, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSerchActivity.class);
        // The first three characters of the title are the query, expected to match one course.
        search(find.findViewById(R.id.et_institute_of_cloud_serch_serch), title.substring(0, 3));
        RecyclerView rv = find.findViewById(R.id.rv_institute_of_cloud_serch_serch);
        waitFor(() -> rv.getAdapter() != null && rows(rv).size() == 1);
        // The apply button inside the row opens the course page.
        clickRow(rv, 0, R.id.tv_instituteofcloudmain_apply);
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity d = next(find, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity.class);
        waitShows(d, title);
        return d;
    }

    @Test
    public void J27_courseTrialFavouriteEnrol() {
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity d = course("zhangsan", "一建建筑实务精讲");
        // not paid: only the trial is offered, and the trial ends at its end
        waitFor(() -> d.findViewById(R.id.tv_try_to_see_5points).getVisibility() == View.VISIBLE);
        com.obdatec.zhujianyun.lib.player.TryToSeeVideo player = d.findViewById(R.id.jz_instituteofcloud_details);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/media/k1-1.mp4"));
        // Calls the player's completion callback directly, as playback reaching its end would.
        player.onStateAutoComplete();
        assertEquals(View.VISIBLE, d.findViewById(R.id.gp_try_to_see_finish).getVisibility());
        // favourite, then enrol paying 300 of the 500 beans
        waitShows(d, "系统讲解建筑实务");
        clickView(d.findViewById(R.id.ll_course_introduction_shoucang));
        waitFor(() -> count("collections", "objectId", "k1") == 1);
        clickView(d.findViewById(R.id.ll_course_introduction_lijibaoming));
        confirmDialog();
        // 500 − 300 = 200 beans left.
        waitFor(() -> beans("zhangsan") == 200);
        assertEquals(1, count("userCourses", "courseId", "k1"));

        // the category chooser: a child of the second group (安全员 > C证 > 安全管理) lists that category's course
        HomeActivity home = home(null);
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_yxy));
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity main = next(home, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity.class);
        clickView(main.findViewById(R.id.tv_institute_of_cloid_main_remen_more));
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectListActivity all = next(main, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectListActivity.class);
        waitRow(all.findViewById(R.id.rv_institute_of_cloud_select_list_recy_view), "一建建筑实务精讲");
        clickView(all.findViewById(R.id.tv_institute_of_cloud_select_list_title));
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.CloudCollegeListActivity chooser = next(all, com.obdatec.zhujianyun.ui.instituteofcloud.activity.CloudCollegeListActivity.class);
        // Group 1 of the tree, then the nested list that shows the C证 label.
        pickChild(chooser.findViewById(R.id.expandableListView_classify), 1, "C证");
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectListActivity some = next(chooser, com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectListActivity.class);
        RecyclerView rv = some.findViewById(R.id.rv_institute_of_cloud_select_list_recy_view);
        waitRow(rv, "安全员C证入门");
        // Only that category's course is listed.
        assertEquals(1, rows(rv).size());
    }

    @Test
    public void J28_myCoursesDelete() {
        server.insert("userCourses", "{\"userId\":\"10001\",\"courseId\":\"k2\",\"courseName\":\"安全员C证入门\"}");
        server.insert("collections", "{\"kind\":\"course\",\"objectId\":\"k1\",\"userId\":\"10001\"}");
        HomeActivity home = home("zhangsan");
        clickView(home.findViewById(R.id.rl_home_nav_my));
        clickView(home.findViewById(R.id.rl_my_fragment_yunxueyuan));
        com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity my = next(home, com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity.class);
        waitRow(my.findViewById(R.id.rv_user_yxy_apply_layout), "安全员C证入门");
        rightButton(my.findViewById(R.id.title_view));
        clickRow(my.findViewById(R.id.rv_user_yxy_apply_layout), 0, R.id.rl_my_instituteofcloud_ischeck);
        clickView(my.findViewById(R.id.tv_my_institute_of_cloud_delete));
        confirmDialog();
        waitFor(() -> count("userCourses", "courseId", "k2") == 0);
        clickView(my.findViewById(R.id.rl_my_institute_of_cloud_ysc));
        waitRow(my.findViewById(R.id.rv_user_yxy_collect_layout), "一建建筑实务精讲");
    }

    @Test
    public void myCourses_deleteAfterTheListReloads() {
        server.insert("userCourses", "{\"userId\":\"10001\",\"courseId\":\"k2\",\"courseName\":\"安全员C证入门\"}");
        HomeActivity home = home("zhangsan");
        clickView(home.findViewById(R.id.rl_home_nav_my));
        clickView(home.findViewById(R.id.rl_my_fragment_yunxueyuan));
        com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity my = next(home, com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity.class);
        RecyclerView rv = my.findViewById(R.id.rv_user_yxy_apply_layout);
        waitRow(rv, "安全员C证入门");
        // A second enrolment is added while the screen is open; the sign-up event below makes the
        // list reload.
        server.insert("userCourses", "{\"userId\":\"10001\",\"courseId\":\"k1\",\"courseName\":\"一建建筑实务精讲\"}");
        com.obdatec.zhujianyun.lib.utils.JniDataUtils.sendEventInstituteOfCloudApplySuccess(my); // as a sign-up does
        waitRow(rv, "一建建筑实务精讲");
        rightButton(my.findViewById(R.id.title_view));
        // Row 0 of the reloaded list is checked, so the delete must act on the reloaded data.
        clickRow(rv, 0, R.id.rl_my_instituteofcloud_ischeck);
        clickView(my.findViewById(R.id.tv_my_institute_of_cloud_delete));
        confirmDialog();
        // One row remains on screen after the delete.
        waitFor(() -> rows(rv).size() == 1);
    }

    @Test
    public void myCourses_editAfterSwitchingTabs() {
        HomeActivity home = home("zhangsan");
        clickView(home.findViewById(R.id.rl_home_nav_my));
        clickView(home.findViewById(R.id.rl_my_fragment_yunxueyuan));
        com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity my = next(home, com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity.class);
        // Switches to the favourites tab and back to the enrolled tab before entering edit mode.
        clickView(my.findViewById(R.id.rl_my_institute_of_cloud_ysc));
        clickView(my.findViewById(R.id.rl_my_institute_of_cloud_ybm));
        rightButton(my.findViewById(R.id.title_view));
        // The delete bar shows for the enrolled tab after the switch.
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_my_institute_of_cloud_bottom).getVisibility());
    }

    @Test
    public void J29_broadcastPlayLike() {
        HomeActivity home = home("zhangsan");
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_ybb));
        com.obdatec.zhujianyun.ui.cloudtobroadcast.activity.CloudToBroadCastActivity b = next(home, com.obdatec.zhujianyun.ui.cloudtobroadcast.activity.CloudToBroadCastActivity.class);
        waitShows(b, "云端播报：安全生产月");
        assertTrue(shows(b, "本月重点检查高处作业。"));
        clickView(b.findViewById(R.id.ll_video_jianjie_zan));
        // The like is stored as a likes row for bc1.
        waitFor(() -> count("likes", "objectId", "bc1") == 1);
        RecyclerView rv = b.findViewById(R.id.rv_video_jianjie_recy_view);
        // Two related broadcasts are listed.
        waitFor(() -> rv.getAdapter() != null && rows(rv).size() == 2);
        // The second row opens another broadcast screen.
        clickRow(rv, 1, 0);
        com.obdatec.zhujianyun.ui.cloudtobroadcast.activity.CloudToBroadCastActivity related = next(b, com.obdatec.zhujianyun.ui.cloudtobroadcast.activity.CloudToBroadCastActivity.class);
        waitShows(related, "新型保温材料介绍。");
    }

    @Test
    public void J30_h5PagesAndBridge() throws Exception {
        HomeActivity home = home("zhangsan");
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_dk));
        com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity page = next(home, com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_discover)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The tile's URL is the release web URL with the guessGame path and its query.
        assertTrue(url, url.startsWith(com.obdatec.zhujianyun.lib.config.Constant.RELEASE_WEB_URL + "/guessGame?version=15&"));
        // the site serves the page
        String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "h5/guessGame").build()).execute().body().string();
        assertTrue(html, html.contains("<h1>"));
        // the page calls the app
        com.obdatec.zhujianyun.lib.js.JsInterface js = (com.obdatec.zhujianyun.lib.js.JsInterface) shadowOf(web).getJavascriptInterface("android");
        // The bridge hands the page the app's current token.
        assertEquals(App.getUserToken(), js.jsCallAndroidToken());
        js.openPayForBean();
        assertEquals("YunDouRechargeCustomActivity", started(page).replaceAll("^\\S*\\.", ""));
        js.postMessage("myAddress");
        assertEquals("MySiteActivity", started(page).replaceAll("^\\S*\\.", ""));
        js.postMessage("certification");
        assertEquals("CertificationActivity", started(page).replaceAll("^\\S*\\.", ""));
        js.jsCallAndroidFnishActivity();
        // Closing through the bridge finishes the page.
        assertTrue(page.isFinishing());
    }

    /** The H5 page asks for an address: the one the user picks in the list goes back to the page. */
    @Test
    public void J30_h5PageGetsThePickedAddress() {
        HomeActivity home = home("zhangsan");
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_dk));
        com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity page = next(home, com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_discover)).getChildAt(0);
        ((com.obdatec.zhujianyun.lib.js.JsInterface) shadowOf(web).getJavascriptInterface("android")).postMessage("myAddress");
        com.obdatec.zhujianyun.ui.my.activity.MySiteActivity site = next(page, com.obdatec.zhujianyun.ui.my.activity.MySiteActivity.class);
        RecyclerView rv = site.findViewById(R.id.rv_my_site_layout);
        waitRow(rv, "世纪大道2号");
        // Row 1 is the address with id ad2; picking it closes the list.
        clickRow(rv, 1, 0);
        assertTrue(site.isFinishing());
        // The page receives the type 5 callback carrying the picked address id.
        assertEquals("javascript:appSetJs({\"type\":\"5\",\"addressId\":\"ad2\"})", shadowOf(web).getLastLoadedUrl());
    }

    /** A guest is sent to log in; too few beans buy nothing and lead to recharge; a free item is read at once. */
    @Test
    public void cloudDataPurchaseRules() {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("bundle_value", "m1");
        b.putString("bundle_value2", "1");
        // Built directly as a guest, with m1 as the bundle value.
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity free = Robolectric.buildActivity(com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity.class,
                new Intent(App.getContext(), com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity.class).putExtra("activity_bundle_extra", b)).setup().get();
        waitShows(free, "混凝土结构设计规范");
        // A free item offers reading at once and no purchase button.
        assertEquals(View.VISIBLE, free.findViewById(R.id.ll_clouddata_details_lijiyuedu).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.ll_clouddata_details_xiazai).getVisibility());
        clickView(free.findViewById(R.id.ll_clouddata_details_shoucang));
        // A guest pressing favourite is sent to the login screen.
        assertEquals("LoginActivity", started(free).replaceAll("^\\S*\\.", ""));

        // This user has 80 beans, fewer than the 200 the item costs.
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity d = material("wangwu", "建筑施工安全检查标准");
        assertEquals(View.GONE, d.findViewById(R.id.ll_clouddata_details_lijiyuedu).getVisibility());
        clickView(d.findViewById(R.id.ll_clouddata_details_xiazai));
        assertEquals("YunDouRechargeCustomActivity", started(d).replaceAll("^\\S*\\.", ""));
        assertEquals(80, beans("wangwu"));
        // Neither beans taken nor a purchase row stored.
        assertEquals(0, count("userMaterials", "materialId", "m2"));
    }

    /** Too few beans enrol in nothing and lead to recharge. */
    @Test
    public void courseEnrolRules() {
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity d = course("wangwu", "一建建筑实务精讲");
        waitShows(d, "系统讲解建筑实务");
        clickView(d.findViewById(R.id.ll_course_introduction_lijibaoming));
        assertEquals("YunDouRechargeCustomActivity", started(d).replaceAll("^\\S*\\.", ""));
        // No enrolment row is stored.
        assertEquals(0, count("userCourses", "courseId", "k1"));
    }

    /** A VIP enrols in a paid course without paying, and the trial limits go. */
    @Test
    public void courseVipEnrols() {
        com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity v = course("lisi", "一建建筑实务精讲");
        waitShows(v, "系统讲解建筑实务");
        clickView(v.findViewById(R.id.ll_course_introduction_lijibaoming));
        waitFor(() -> count("userCourses", "courseId", "k1") == 1);
        // The VIP's balance stays at zero, so nothing was charged.
        assertEquals(0, beans("lisi"));
        // The trial layout goes once the VIP is enrolled.
        waitFor(() -> v.findViewById(R.id.cl_try_to_see_layout).getVisibility() == View.GONE);
    }

    /** A course catalog request that fails is answered to the catalog callback, with no list. */
    @Test
    public void courseCatalogFailureReachesTheCatalogCallback() {
        Activity screen = Robolectric.buildActivity(com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity.class).setup().get();
        java.util.List<String> calls = new java.util.ArrayList<>();
        // A dynamic proxy stands in for the view: context() returns the screen and every other
        // call is recorded as its name and first argument.
        com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView view = (com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView.class}, (proxy, m, args) -> {
                    if (m.getName().equals("context")) return screen;
                    calls.add(m.getName() + " " + args[0]);
                    return null;
                });
        com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter presenter = new com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter();
        presenter.attach(view);
        // A course id the server does not know, so the request fails.
        presenter.getCourseCatalogListInfo("no-such-course");
        waitFor(() -> view != null && !calls.isEmpty());
        // Exactly one call, the catalog callback with a null list.
        assertEquals("[getCourseCatalogListInfo null]", calls.toString());
    }

    /** In a category tree, opens the group, then the second-level list that shows the label, and taps its first child. */
    private static void pickChild(android.widget.ExpandableListView tree, int group, String label) {
        waitFor(() -> tree.getExpandableListAdapter() != null);
        tree.expandGroup(group);
        // Measuring and laying out makes the expanded group's child views exist, so the label can
        // be found.
        tree.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 320, 2000);
        View v = find(tree, label);
        while (!(v instanceof android.widget.ExpandableListView)) v = (View) v.getParent();
        android.widget.ExpandableListView second = (android.widget.ExpandableListView) v;
        second.expandGroup(0);
        // Flat position 1 is the first child of group 0, since the expanded group's header takes
        // position 0.
        second.performItemClick(null, 1, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The category chooser narrows the list to the picked third-level category, which the server filters. */
    @Test
    public void cloudDataCategoryChooser() {
        HomeActivity home = home(null);
        clickView(tiles(home).findViewById(R.id.rl_home_tab_view_yzl));
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity list = next(home, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity.class);
        clickView(list.findViewById(R.id.tv_cloyddata_zuixin_more));
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectListActivity all = next(list, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectListActivity.class);
        waitRow(all.findViewById(R.id.rv_cloud_data_select_list_recy_view), "钢筋平法图集");
        clickView(all.findViewById(R.id.tv_cloud_data_select_list_title));
        com.obdatec.zhujianyun.ui.clouddata.activity.SeconLisetActivity chooser = next(all, com.obdatec.zhujianyun.ui.clouddata.activity.SeconLisetActivity.class);
        // Group 0, then the nested list labelled 建筑, whose first child is the third-level
        // category.
        pickChild(chooser.findViewById(R.id.expandableListView), 0, "建筑"); // 标准 > 建筑 > 混凝土
        com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectListActivity some = next(chooser, com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectListActivity.class);
        RecyclerView rv = some.findViewById(R.id.rv_cloud_data_select_list_recy_view);
        waitRow(rv, "混凝土结构设计规范");
        assertEquals(1, rows(rv).size());
    }

    static View find(View v, String text) {
        // contentEquals requires the whole text to match, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

package com.obdatec.zhujianyun;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.ui.commodity.activity.AddCommodityActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityCategoryActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommoditySearchResultActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallJobsTest extends AppTestBase {

    /** Logs in through the app's login screen (user name + password); id: the user's id in the seed. */
    private static void login(String user, String id) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_password)).setText("abc12345");
        a.findViewById(R.id.bt_login_username_Login).performClick();
        waitFor(() -> App.getUserManager().isLogin(a) && id.equals(App.getUserId_2()));
    }

    /** Presses a view; ButterKnife lets the next press through only after the main looper ran. */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String get(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", App.getUserToken());
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (Exception e) { return e.toString(); }
    }

    private static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    /** The item view at a position of a list, laid out as on a screen. */
    private static View item(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static boolean shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until the screen shows every text. */
    private static void waitShows(Activity a, String... want) {
        try {
            waitFor(() -> java.util.Arrays.stream(want).allMatch(w -> shows(a, w)));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + texts(a) + " toast " + ShadowToast.getTextOfLatestToast() + " GET " + get("api-mall/product/selectMallProducts?pageNum=1&pageSize=10&sort=-1&sortType=0"));
        }
    }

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
        waitShows(mall, "有机大米", "安全帽", "反光背心");
        // categories -> third level "头部防护" -> the result holds only the helmet
        click(mall.findViewById(R.id.page_title_view).findViewById(R.id.iv_right));
        CommodityCategoryActivity cat = next(mall, CommodityCategoryActivity.class);
        View group = item(cat, R.id.rv_classify_detail, 0);
        RecyclerView third = group.findViewById(R.id.rv_category_three);
        waitFor(() -> third.getAdapter() != null && third.getAdapter().getItemCount() == 2);
        third.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        third.layout(0, 0, 1080, 400);
        click(third.findViewHolderForAdapterPosition(0).itemView);
        CommoditySearchResultActivity result = next(cat, CommoditySearchResultActivity.class);
        waitShows(result, "安全帽");
        assertTrue(!shows(result, "反光背心"));
        click(item(result, R.id.rv_my_show_case, 0));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals("pr1", detail.getStringExtra("bundle_value"));
        assertEquals(Constant.BUY_FOR_MALL, detail.getIntExtra("bundle_intValue", 0));

        // the seller's own window: both products shown, take the rice down
        login("wangwu", "10003");
        MyShowCaseActivity own = open(MyShowCaseActivity.class, new Intent(App.getInstance(), MyShowCaseActivity.class)
                .putExtra("bundle_value", App.getUserId_2()).putExtra("bundle_value2", "我的橱窗"));
        waitShows(own, "有机大米", "安全帽");
        click(item(own, R.id.rv_my_show_case, 1).findViewById(R.id.iv_my_show_case_sj_xj_state));
        waitFor(() -> server.rows("windowItems").toString().contains("\"productId\":\"pr3\",\"publishStatus\":0"));
        // others no longer see it in the window
        login("zhangsan", "10001");
        MyShowCaseActivity theirs = open(MyShowCaseActivity.class, new Intent(App.getInstance(), MyShowCaseActivity.class)
                .putExtra("bundle_value", "10003").putExtra("bundle_value2", "Ta的橱窗"));
        waitShows(theirs, "安全帽");
        assertTrue(!shows(theirs, "有机大米"));

        // add goods: copies the admin link
        click(own.findViewById(R.id.tv_add_goods));
        AddCommodityActivity add = next(own, AddCommodityActivity.class);
        click(add.findViewById(R.id.tv_copy_link));
        ClipboardManager cm = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.shop-admin.example/appAdmin/#/", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Opens screens directly from an Intent shaped like the app's own launches, then checks that each
 * one shows its text, loads its data from the test server or starts the next screen. open wraps an
 * argument Bundle under "activity_bundle_extra" and runs the activity through setup, so every test
 * gets a resumed screen. args builds the single-string Bundle that several screens read. Fragments
 * are attached to a plain FragmentActivity through host, and web screens are checked through the
 * URL their inner WebView last loaded. Tests that need a stored profile call loginWithProfile,
 * which waits for the my tab to save it, rather than plain login.
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.lib.common.dialog.EditDialog;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment.VideoCommentFragment;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataClassifyActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.ApplicationForDrawbackActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityCategoryActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.FillinLogisticsInformationActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowWindowActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.ShoppingMallActivity;
import com.obdatec.zhujianyun.ui.h5.activity.EquipmentLeasingActivity;
import com.obdatec.zhujianyun.ui.h5.activity.HappyTitledActivity;
import com.obdatec.zhujianyun.ui.h5.activity.RunALotteryActivity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.VideoBrowseActivity;
import com.obdatec.zhujianyun.ui.home.activity.VideoShootingActivity;
import com.obdatec.zhujianyun.ui.home.fragment.StoreFragment;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectActivity;
import com.obdatec.zhujianyun.ui.live.activity.LiveSpecificationActivity;
import com.obdatec.zhujianyun.ui.my.activity.InstallmentRepaymentDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpActivity;
import com.obdatec.zhujianyun.ui.my.activity.LiShiZhangActivity;
import com.obdatec.zhujianyun.ui.my.activity.LogisticsInformationActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyHealthReportActivity;
import com.obdatec.zhujianyun.ui.my.activity.PublicTransferActivity;
import com.obdatec.zhujianyun.ui.my.activity.ServiceActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.ShortVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.ShortVideoVideoSerchActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity;
import com.obdatec.zhujianyun.ui.shortvideo.fragment.ShortVideoDiscoverFragment;
import com.obdatec.zhujianyun.ui.shortvideo.fragment.UserHomePageVideoFragment;
import com.obdatec.zhujianyun.ui.shortvideo.view.UserHomePageHeadView;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.VerificationCodeActivity;
import com.obdatec.zhujianyun.ui.userinfo.dialog.TokenFailureDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the tree starts (JOBS.md section 5), started the way Android starts them. */
public class HostStartedScreensTest extends AccountTestBase {

    /** The Intent ActionHandler builds: the screen with its args in "activity_bundle_extra". */
    private static <T extends Activity> T open(Class<T> cls, Bundle args) {
        // A null args still puts the key, holding a null Bundle, so screens opened with null find
        // no arguments under it.
        Intent i = new Intent(App.getContext(), cls).putExtra("activity_bundle_extra", args);
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // views and first requests exist when the test receives it.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Only "bundle_value" is set: oldUserPageAndHeadView passes a user id this way, and
     * videoSearch reads a video id back from the same key.
     */
    private static Bundle args(String value) {
        Bundle b = new Bundle();
        b.putString("bundle_value", value);
        return b;
    }

    /**
     * Resolving the resource keeps the assertions tied to the app's own wording instead of copies
     * of it.
     */
    private static String str(int id) {
        return App.getContext().getString(id);
    }

    /**
     * waitFor reports a timeout as an AssertionError, which is caught here to fail again with
     * every text the screen held, so a miss shows what was displayed instead.
     */
    private static void shows(Activity a, String text) {
        try {
            waitFor(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(a));
        }
    }

    /** The page the X5 web view (an android WebView inside) loaded last. */
    private static String loaded(View x5) {
        // Child 0 is taken as the inner WebView, so the X5 view must be a ViewGroup with that
        // WebView first. String.valueOf turns a null URL into "null" rather than throwing, which
        // lets the healthReport poll keep retrying until a page is loaded.
        return String.valueOf(shadowOf((WebView) ((android.view.ViewGroup) x5).getChildAt(0)).getLastLoadedUrl());
    }

    /** Logs in; the "my" tab then stores the profile (phone, beans), as in the app. */
    private static void loginWithProfile(String user) {
        // A HomeActivity is built only to click the my tab. The wait ends once App.getUserPhone is
        // non-empty, that is, once the profile has been saved.
        login(user);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rl_home_nav_my);
        waitFor(() -> !android.text.TextUtils.isEmpty(App.getUserPhone()));
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists when host returns; tests
     * that pass nothing else only check that attaching does not throw.
     */
    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void refundRequest() {
        // Opened with no arguments, the screen only has to show its first heading text.
        shows(open(ApplicationForDrawbackActivity.class, null), str(R.string.txt_application_for_drawback_text1));
    }

    @Test
    public void logisticsEntryAndTracking() {
        FillinLogisticsInformationActivity fill = open(FillinLogisticsInformationActivity.class, null);
        shows(fill, str(R.string.txt_fill_in_logistics_information_text1));
        // The platform spinner must offer exactly 6 entries as soon as setup returns, with no
        // wait.
        assertEquals(6, ((android.widget.Spinner) fill.findViewById(R.id.sp_fillin_logistics_information_logistics_platform)).getCount());
        shows(open(LogisticsInformationActivity.class, null), str(R.string.txt_logistics_information_text_1));
    }

    @Test
    public void instalmentDetails() {
        shows(open(InstallmentRepaymentDetailsActivity.class, null), str(R.string.txt_installment_repayment_details_text_1));
    }

    @Test
    public void kotlinMall() {
        ShoppingMallActivity mall = open(ShoppingMallActivity.class, null);
        // The adapter is polled until it holds 3 sections, and the second section, index 1, must
        // carry 2 items in its own data list.
        waitFor(() -> mall.getMAdapter().getData().size() == 3);
        assertEquals(2, ((List<?>) mall.getMAdapter().getData().get(1).getData()).size());
    }

    @Test
    public void showcaseWindow() {
        MyShowWindowActivity window = open(MyShowWindowActivity.class, null);
        shows(window, str(R.string.title_activity_my_show_window));
        // The right-hand title button is expected to start CommodityCategoryActivity.
        click(window, R.id.tv_right);
        next(window, CommodityCategoryActivity.class);
    }

    @Test
    public void oldUserPageAndHeadView() {
        UserHomePageActivity page = open(UserHomePageActivity.class, args("10003"));
        shows(page, "王五直播");
        // The head view is built by hand with the page as context and fed the first list item's
        // bean, so it relies on the shows wait above having let the page load that list. The 1
        // goes to the constructor as given.
        UserHomePageHeadView head = new UserHomePageHeadView(page, 1);
        head.setData(page.getMListData().get(0).getBean());
        assertEquals("王五直播", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Ta的商品橱窗", ((TextView) head.findViewById(R.id.tv_store)).getText().toString());
    }

    @Test
    public void discoverAndUserVideoFragments() {
        // The discover fragment only has to attach without throwing, while the video fragment for
        // user 10003 must end up holding 2 videos.
        host(new ShortVideoDiscoverFragment());
        UserHomePageVideoFragment videos = new UserHomePageVideoFragment("10003", false);
        host(videos);
        waitFor(() -> videos.getMList().size() == 2);
    }

    @Test
    public void userVideosAfterRecreate() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserHomePageVideoFragment("10003", false)).commitNow();
        // recreate destroys the activity and builds a new one from its saved state. The fragment
        // manager restores the fragment itself, so the restored instance is taken from
        // getFragments, and it must still reach 2 videos.
        c.recreate();
        UserHomePageVideoFragment again = (UserHomePageVideoFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> again.getMList().size() == 2);
    }

    @Test
    public void ownVideosPageByPage() throws Exception {
        login("wangwu");
        UserHomePageVideoFragment mine = new UserHomePageVideoFragment(null, false);
        // pageSize is set before host so the very first request asks for one item per page: one
        // video on page one, one on page two.
        mine.pageSize = 1;
        host(mine);
        waitFor(() -> mine.getMList().size() == 1);
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = mine.requireView().findViewById(R.id.sl_refresh);
        // SmartRefreshLayout keeps its load-more listener in a private field. Reflection fetches
        // it so the test can call onLoadMore directly instead of simulating a drag.
        java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        waitFor(() -> mine.getMList().size() == 2);
        // The order v1 then v2 shows page two was appended after page one, not put in its place.
        assertEquals("v1", mine.getMList().get(0).getId());
        assertEquals("v2", mine.getMList().get(1).getId());
        // offline, a load-more ends and the next one asks for the same page again
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9");
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        // After the failed request, pageNum is polled until it reads 2.
        waitFor(() -> mine.pageNum == 2);
    }

    @Test
    public void cloudDataClassify() {
        Bundle b = new Bundle();
        // The classify screen takes its section from the int under "bundle_intValue". With 1 it
        // must show both 规范 and 混凝土结构设计规范.
        b.putInt("bundle_intValue", 1);
        CloudDataClassifyActivity classify = open(CloudDataClassifyActivity.class, b);
        shows(classify, "规范");
        shows(classify, "混凝土结构设计规范");
    }

    @Test
    public void cloudDataAndCourseTagFilters() {
        // Both selection screens use the same view ids, so one loop drives each of them through
        // identical steps.
        for (Class<? extends Activity> cls : new Class[]{CloudDataSelectActivity.class, InstituteOfCloudSelectActivity.class}) {
            Activity select = open(cls, new Bundle());
            // Confirming before any tag is picked must only raise the warning toast.
            click(select, R.id.bt_institute_reconnaissance_ok);
            waitToast(str(R.string.txt_instituteofcloud_select_toast_1));
            com.zhy.view.flowlayout.TagFlowLayout safety = select.findViewById(R.id.flow_institute_safety_layout);
            // Child 2 of the safety tag layout is clicked to pick a tag, and the same confirm
            // button is then pressed again.
            safety.getChildAt(2).performClick();
            click(select, R.id.bt_institute_reconnaissance_ok);
            next(select, InstituteOfCloudMainActivity.class);
            // After opening the main screen, the selection screen finishes itself.
            assertTrue(select.isFinishing());
        }
    }

    @Test
    public void broadcastComments() {
        FragmentActivity a = host(VideoCommentFragment.newInstance());
        // The comment list is filled as soon as the fragment is attached: 6 rows with no wait.
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rv_video_comment_recy_view)).getAdapter().getItemCount());
        click(a, R.id.ll_video_comment_commnet);
        // getLatestDialog returns the most recently shown dialog, which is the one the comment bar
        // click just opened.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Sending with an empty box must only show the toast and leave the dialog open.
        d.findViewById(R.id.tv_video_comment_bottom).performClick();
        waitToast(str(R.string.txt_video_comment_fragment_toast_1));
        ((EditText) d.findViewById(R.id.et_video_comment_bottom)).setText("讲得好");
        d.findViewById(R.id.tv_video_comment_bottom).performClick();
        // With text entered, the same send button dismisses the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void singlePageWebScreens() {
        // Each row holds a screen class, the id of its web view and the path its URL must contain.
        Object[][] pages = {{RunALotteryActivity.class, R.id.web_run_a_lottery, "/win/"},
                {HappyTitledActivity.class, R.id.web_happy_titled, "/guessGame"},
                {EquipmentLeasingActivity.class, R.id.web_equipment_leasing, "/lease/"}};
        for (Object[] p : pages) {
            Activity a = open((Class<Activity>) p[0], null);
            String url = loaded(a.findViewById((int) p[1]));
            // The URL must start with the release web base and contain the path directly followed
            // by "?version=". The URL itself is the failure message.
            assertTrue(url, url.startsWith(Constant.RELEASE_WEB_URL) && url.contains((String) p[2] + "?version="));
        }
    }

    @Test
    public void videoShootingAndBrowsing() {
        VideoShootingActivity shoot = open(VideoShootingActivity.class, null);
        click(shoot, R.id.video_back);
        assertTrue(shoot.isFinishing());
        VideoBrowseActivity browse = open(VideoBrowseActivity.class, null);
        // The browse layout must hold exactly one child right after setup.
        assertEquals(1, ((android.view.ViewGroup) browse.findViewById(R.id.rl_browse_layout)).getChildCount());
    }

    @Test
    public void videoSearch() {
        ShortVideoVideoSerchActivity search = open(ShortVideoVideoSerchActivity.class, null);
        EditText box = search.findViewById(R.id.et_short_video_serch_serch);
        box.setText("塔吊");
        // onEditorAction with IME_ACTION_SEARCH runs the same editor listener that the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_short_video_serch_serch);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand at 1080 by 1920 makes sure the single result is bound
        // as child 0 before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ShortVideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The result passes its video id v1 under "bundle_value" inside "activity_bundle_extra",
        // the same shape that open builds.
        assertEquals("v1", details.getBundleExtra("activity_bundle_extra").getString("bundle_value"));
    }

    @Test
    public void serviceCard() throws Exception {
        ServiceActivity service = open(ServiceActivity.class, null);
        shows(service, str(R.string.txt_service_text1));
        // the phone's gallery (MediaStore) takes the card's PNG
        click(service, R.id.bt_service_save);
        waitToast(str(R.string.txt_service_toast1));
        try (java.io.InputStream gallery = service.getContentResolver().openInputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"))) {
            // The gallery row with id 1 is opened, and only its first byte is compared with 0x89.
            assertEquals(0x89, gallery.read());
        }
    }

    @Test
    public void healthReport() {
        login("zhangsan");
        MyHealthReportActivity report = open(MyHealthReportActivity.class, null);
        // The report URL follows the logged-in user: for zhangsan it must start at the test
        // server's media/health-10001.pdf, followed by a query string.
        waitFor(() -> loaded(report.findViewById(R.id.web_health_report)).startsWith(server.baseUrl() + "media/health-10001.pdf?"));
    }

    @Test
    public void liShiZhang() {
        LiShiZhangActivity a = open(LiShiZhangActivity.class, null);
        // The authentication button opens a top-up dialog, and its rl_dialog_topup_dg row leads on
        // to the transfer screen.
        click(a, R.id.bt_vip_lsz_authentication);
        clickDialog(R.id.rl_dialog_topup_dg);
        PublicTransferActivity transfer = next(a, PublicTransferActivity.class);
        // The transfer screen must receive the amount as the string "200000.0" under
        // "bundle_value5".
        assertEquals("200000.0", transfer.getIntent().getBundleExtra("activity_bundle_extra").getString("bundle_value5"));
    }

    @Test
    public void kidneyBeanTopUp() {
        // Logs in and waits for the stored profile before the top-up screen opens.
        loginWithProfile("zhangsan");
        KidneyBeanTopUpActivity a = open(KidneyBeanTopUpActivity.class, null);
        // The package list must show 500. Choosing the second package changes the button to a
        // payable amount of 50.0.
        shows(a, "500");
        click(a, R.id.rl_kidney_bean_topup_select_two);
        shows(a, "应付50.0元，立即充值");
        click(a, R.id.tl_kidney_bean_topup_commit);
        clickDialog(R.id.rl_dialog_topup_dg);
        // the transfer from this screen records the package's beans
        PublicTransferActivity transfer = next(a, PublicTransferActivity.class);
        // A company name and a transaction number are typed into the transfer form before commit.
        type(transfer, R.id.ev_public_transfer_play_with_the_company, "北京某建筑公司");
        type(transfer, R.id.ev_public_transfer_running_tab, "TX20261217002");
        click(transfer, R.id.Tv_public_transfer_commit);
        waitFor(() -> server.rows("offlineTransfers").size() == 1);
        // The server must hold exactly one offline transfer, and its beans field must read 5000
        // for the chosen package.
        assertEquals(5000, server.rows("offlineTransfers").get(0).getAsJsonObject().get("beans").getAsLong());
    }

    @Test
    public void verificationCode() {
        // An empty Bundle rather than null is passed, and the screen must still be open after
        // setup.
        assertFalse(open(VerificationCodeActivity.class, new Bundle()).isFinishing());
    }

    @Test
    public void tokenFailureDialog() {
        loginWithProfile("zhangsan");
        Activity a = open(VerificationCodeActivity.class, null);
        // The dialog is created directly on a logged-in screen. Its ok button must start
        // LoginActivity and leave App.isLogin false.
        TokenFailureDialog d = new TokenFailureDialog(a, R.style.dialogStyleByGeneral);
        d.show();
        assertEquals(str(R.string.txt_dialog_text_33), ((TextView) d.findViewById(R.id.tv_dialog_title_view)).getText().toString());
        d.findViewById(R.id.btn_dialog_ok_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.isLogin());
    }

    @Test
    public void editDialog() {
        Activity a = open(VerificationCodeActivity.class, null);
        List<String> got = new ArrayList<>();
        // The listener gets the view and the entered text. The cast requires the text to arrive as
        // a String, and got collects every call, so the assertion also proves there was exactly
        // one.
        EditDialog d = new EditDialog(a, R.style.dialogStyleByGeneral, "修改简介", (v, text) -> got.add((String) text));
        d.show();
        ((EditText) d.findViewById(R.id.et_input)).setText("施工员");
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[施工员]", got.toString());
    }

    @Test
    public void liveRulesAndStore() {
        // Built without any extra, the rules screen must load its bundled asset page.
        // StoreFragment only has to attach without throwing.
        LiveSpecificationActivity rules = Robolectric.buildActivity(LiveSpecificationActivity.class).setup().get();
        assertEquals("file:///android_asset/web/au8yz-pcdfy.html", loaded(rules.findViewById(R.id.webView)));
        host(StoreFragment.newInstance());
    }
}

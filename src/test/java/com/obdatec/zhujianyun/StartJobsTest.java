/*
 * Checks the startup path from application creation through the splash screen to the home screen,
 * under Robolectric and against the test server. A later run is made by storing the current
 * version code as App's old version and setting shared_isFirstRunApp to false before launch; a
 * first run is the default and shows the privacy dialog. Each test drives taps, then pops the next
 * started Intent through started() and checks its class, App's static state or server rows.
 * Popping consumes Intents, so each check sees only what was started since the previous one.
 */
package com.obdatec.zhujianyun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;

import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;
import com.obdatec.zhujianyun.lib.widgets.HomeViewPager;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.StartActivity;
import com.obdatec.zhujianyun.ui.home.view.YinSiDialog;
import com.obdatec.zhujianyun.ui.userinfo.activity.DisclaimerActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.UserAgreementActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends AppTestBase {

    /**
     * Pops the next started Intent and loads its component class by name, or returns null when
     * nothing was started; a second call sees the following Intent, not the same one.
     */
    private static Class<?> started(android.app.Activity a) throws ClassNotFoundException {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(android.view.View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void pressBack(android.app.Activity a) {
        // A down and then an up event make one full back press, as a hardware key would send them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void J01_appCreates() {
        assertNotNull(App.getInstance());
        assertNotNull(App.getWxApi());
    }

    /** The network client also builds when the application context asks first (once per process, so built here as the holder does). */
    @Test
    public void networkClientBuildsFromTheApplicationContext() throws Exception {
        // getDefault with the application context runs first; the holder's private String
        // constructor is then called by reflection with the server's base URL to get an API aimed
        // at that server.
        com.obdatec.zhujianyun.lib.manager.RetrofitManager.getDefault(App.getInstance());
        java.lang.reflect.Constructor<com.obdatec.zhujianyun.lib.manager.RetrofitManager> holderBuild =
                com.obdatec.zhujianyun.lib.manager.RetrofitManager.class.getDeclaredConstructor(String.class);
        holderBuild.setAccessible(true);
        com.obdatec.zhujianyun.lib.api.RetrofitApi api = holderBuild.newInstance(server.baseUrl()).create(com.obdatec.zhujianyun.lib.api.RetrofitApi.class);
        // blockingFirst waits for the first emission, and a null data field fails the test.
        assertNotNull(api.getSelectAppVersionStatus("15").blockingFirst().getData());
    }

    @Test
    public void J02_firstRunPrivacyThenHome() throws Exception {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YinSiDialog && dialog.isShowing());
        // The dialog is already showing right after launch, and the server still gets its one app
        // log row on a first run.
        waitFor(() -> server.rows("appLogs").size() == 1);

        // Each of the two links starts its own page from the splash while the dialog stays open,
        // so the agree tap after them still works.
        dialog.findViewById(R.id.tv_go_user).performClick();
        assertEquals(UserAgreementActivity.class, started(start));
        dialog.findViewById(R.id.tv_go_detail).performClick();
        assertEquals(DisclaimerActivity.class, started(start));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals(HomeActivity.class, started(start));
        assertTrue(start.isFinishing());
        assertFalse(dialog.isShowing());
        // Agreeing stores the current version code as App's old version; refusing leaves it at 0,
        // as the refuse test checks.
        assertEquals(MobileInfoUtils.getVersionCode(start), App.getOldVersion());
    }

    @Test
    public void J02_laterRunStoresLaunchTokenAndGoesHomeAfterDelay() throws Exception {
        // A real HTTP login against the server yields an access token, which is put into App so
        // the splash can be seen replacing it.
        Request login = new Request.Builder().url(server.baseUrl() + "api-centre/appAccount/login")
                .post(new FormBody.Builder().add("username", "zhangsan").add("loginType", "0")
                        .add("password", "d68e90776b7859116da6eb9f673192b2").build()).build();
        String body = new OkHttpClient().newCall(login).execute().body().string();
        String oldToken = com.google.gson.JsonParser.parseString(body).getAsJsonObject()
                .getAsJsonObject("data").get("accessToken").getAsString();
        Context app = App.getInstance();
        // Old version equal to the current code, first run false, a token and the login flag make
        // a logged-in later run, so no privacy dialog appears.
        App.setOldVersion((int) MobileInfoUtils.getVersionCode(app));
        SharedPreferencesUtils.putBoolean(app, "shared_isFirstRunApp", false);
        App.setUserToken(oldToken);
        App.setLogin(true);

        StartActivity start = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // checked before waiting: each frame drawn while waiting moves the clock on
        assertNull(started(start));
        // The token changing away from the old one shows the splash refreshed the login; the
        // logged app start then carries user id 10001.
        waitFor(() -> !oldToken.equals(App.getUserToken()));
        assertEquals("10001", server.rows("appLogs").get(0).getAsJsonObject().get("userId").getAsString());

        // One more simulated second reaches the splash's delayed jump, which starts HomeActivity
        // and finishes the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class, started(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNoHome() throws Exception {
        Context app = App.getInstance();
        App.setOldVersion((int) MobileInfoUtils.getVersionCode(app));
        SharedPreferencesUtils.putBoolean(app, "shared_isFirstRunApp", false);
        org.robolectric.android.controller.ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        StartActivity start = splash.get();
        // Back, then pause, stop and destroy, all before the 2 seconds of looper time that pass
        // the splash's delay; no HomeActivity may be started afterwards.
        pressBack(start);
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(started(start));
    }

    @Test
    public void refusingPrivacyClosesTheApp() throws Exception {
        StartActivity start = launch();
        // Refusing finishes the splash, starts nothing, and leaves the old version at 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse).performClick();
        assertTrue(start.isFinishing());
        assertNull(started(start));
        assertEquals(0, App.getOldVersion());
    }

    @Test
    public void J03_homeTabsCityWeatherAndDoubleBackExit() throws Exception {
        android.app.Application app = App.getInstance();
        // Same location setup as in the start example: both permissions granted, network provider
        // on, last point 39.92, 116.44.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // a later run, logged out: the splash learns the review status, then opens the home screen
        App.setOldVersion((int) MobileInfoUtils.getVersionCode(app));
        // With the same version and first run false but no login, the splash only checks the
        // status, then waits its delay before HomeActivity.
        SharedPreferencesUtils.putBoolean(app, "shared_isFirstRunApp", false);
        StartActivity start = launch();
        // The check status turning false, then one simulated second, brings the splash to start
        // HomeActivity; that Intent is used to build the home screen.
        waitFor(() -> !App.getCheckedStatus());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The weather text and a news title must both be on screen before any assertion reads the
        // texts.
        waitFor(() -> texts(home).contains("晴 12℃") && texts(home).contains("住建部发布装配式建筑新规"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("朝阳区"));
        assertTrue(shown.toString(), shown.contains("住建部发布装配式建筑新规"));
        // The tab banner holds exactly 2 real items, and the content banner holds at least one.
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.bn_home_tab_view)).getAdapter().getRealCount());
        assertTrue(((Banner<?, ?>) home.findViewById(R.id.bn_home_tab_view_content)).getAdapter().getRealCount() > 0);

        HomeViewPager pager = home.findViewById(R.id.vp_home_pager);
        // The first Intent the home screen started is the system permission request; it is popped
        // here so started() later sees only the app's own screens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        click(home.findViewById(R.id.rl_home_nav_consult));
        assertEquals(1, pager.getCurrentItem());
        // Discover and My each start LoginActivity for a logged-out user, and the pager stays on
        // page 1 from the consult tap.
        click(home.findViewById(R.id.rl_home_nav_discover));
        assertEquals(LoginActivity.class, started(home));
        click(home.findViewById(R.id.rl_home_nav_my));
        assertEquals(LoginActivity.class, started(home));
        assertEquals(1, pager.getCurrentItem());
        click(home.findViewById(R.id.rl_home_nav_home));
        assertEquals(0, pager.getCurrentItem());

        // The first back press leaves the home screen open; only a second press finishes it.
        pressBack(home);
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }
}

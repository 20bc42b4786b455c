package com.obdatec.zhujianyun;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts the stub back end (one per JVM, back at its seed data for every test) before the app is created. */
@RunWith(AppTestBase.ServerFirst.class)
@Config(application = AppTestBase.TestApp.class)
public abstract class AppTestBase {
    /** Starts the stub server before Robolectric creates App, so App.onCreate already reads its address. */
    public static class ServerFirst extends RobolectricTestRunner {
        public ServerFirst(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox,
                org.junit.runners.model.FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(StubServer.class).getMethod("shared").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    protected static final StubServer server = StubServer.shared();
    private static final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void resetServer() throws Exception {
        server.reset();
        crashes.clear();
        // ButterKnife's click guard is process-wide: a test that ended before its re-enable ran must not eat clicks
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the animation clock remembers the last time it read on this thread, and the next test's clock starts from zero
        java.lang.reflect.Field anim = android.view.animation.AnimationUtils.class.getDeclaredField("sAnimationState");
        anim.setAccessible(true);
        ((ThreadLocal<?>) anim.get(null)).remove();
        // the reader's tap guards keep the last tap's time, and a test's first tap can come within 400 ms of the last one's
        app.reader.util.HomeUtils.lastTapTime = Long.MIN_VALUE / 2;
        app.reader.util.HomeUtils.lastDebounceTime = Long.MIN_VALUE / 2;
        // the device's shared storage is there, with free space, as on a phone (a download first reserves its length)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
    }

    /** The process ends after each test, so process-wide singletons that App.onCreate sets go with it. */
    @After
    public void endProcess() throws Exception {
        java.lang.reflect.Field f = com.liulishuo.okdownload.OkDownload.class.getDeclaredField("singleton");
        f.setAccessible(true);
        f.set(null, null);
        java.lang.reflect.Field gps = com.obdatec.zhujianyun.lib.utils.GPSUtils.class.getDeclaredField("instance");
        gps.setAccessible(true);
        gps.set(null, null);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        app.database.DatabaseHelper.instance = null;
        app.database.BookShelfDao.instance = null;
        app.database.ReadHistoryDao.instance = null;
        app.database.BookmarkDao.instance = null;
        app.database.ReadRecordDao.instance = null;
        app.database.BookDetailDao.instance = null;
        app.prefs.CorePrefs.instance = null;
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /**
     * The app, whose crash handler ends the process. Here the process is the whole test run, so a crash is kept and
     * fails the test instead; an error with no frame of the app's own code in it (such as an assertion inside
     * OkHttp's dispatcher threads, which live on across tests in this one JVM) is printed only.
     */
    public static class TestApp extends App {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            e.printStackTrace();
            if (fromTheApp(e)) crashes.add(e);
        }
    }

    private static boolean fromTheApp(Throwable e) {
        for (Throwable c = e; c != null; c = c.getCause()) {
            for (StackTraceElement f : c.getStackTrace()) {
                String n = f.getClassName();
                if (n.startsWith("com.obdatec.") || n.startsWith("com.ralvolin.") || n.startsWith("app.")) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs a load-more with the network off until its spinner has ended, then turns the network back on. */
    protected static void loadMoreOffline(com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) srl.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        srl.autoLoadMore();
        // the spinner's closing animation runs on the clock
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    /** The texts a screen shows, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

package com.obdatec.zhujianyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Screen steps the account jobs share: start, type, press, follow to the next screen, log in. */
public abstract class AccountTestBase extends AppTestBase {

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(App.getContext(), cls)).setup().get();
    }

    /** Starts a screen with the one argument ActionHandler passes (Bundle "activity_bundle_extra"). */
    protected static <T extends Activity> T start(Class<T> cls, String key, String value) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString(key, value);
        Intent i = new Intent(App.getContext(), cls).putExtra("activity_bundle_extra", b);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The stored user row with this user name, or null. */
    protected static com.google.gson.JsonObject user(String username) {
        for (com.google.gson.JsonElement e : server.rows("users")) {
            if (username.equals(e.getAsJsonObject().get("username").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Starts the screen the activity opened last (the Intent as the app built it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // screens open after a server answer too: wait until the last one opened is the expected one
        try {
            waitLong(() -> {
                Intent p = shadowOf(from).peekNextStartedActivity();
                return p != null && p.getComponent() != null && expected.getName().equals(p.getComponent().getClassName());
            });
        } catch (AssertionError e) {
            Intent p = shadowOf(from).peekNextStartedActivity();
            throw new AssertionError("expected " + expected.getSimpleName() + " from " + from.getClass().getSimpleName()
                    + ", last opened " + p + "; toast " + ShadowToast.getTextOfLatestToast());
        }
        return Robolectric.buildActivity(expected, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        clickView(a.findViewById(id));
    }

    protected static void clickView(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        enableClicks();
    }

    /**
     * ButterKnife's click debouncer is a static flag turned back on by a message on the main looper;
     * a message left at the end of a test is lost, and every later click would be dropped.
     */
    @org.junit.Before
    public void clicksOn() {
        enableClicks();
    }

    private static void enableClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void clickDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        clickView(d.findViewById(id));
    }

    /** Answers the picture picker the screen opened with one picture (a small PNG file), as the picker does. */
    protected static String pickPicture(Activity a, String name) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no picker opened", r);
        java.io.File f = new java.io.File(a.getCacheDir(), name);
        java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mO4DwAA4QDg8PSdHAAAAABJRU5ErkJggg=="));
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(m))));
        return f.getPath();
    }

    /** The path the common H5 screen was opened with (bundle_value), from the Intent the activity started last. */
    protected static String nextWebPath(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", i);
        if (!i.getComponent().getClassName().endsWith("CommonWebViewActivity")) throw new AssertionError("opened " + i.getComponent());
        return i.getBundleExtra("activity_bundle_extra").getString("bundle_value");
    }

    /** Waits for the toast with this text (toasts go through the main looper). */
    protected static void waitToast(String text) {
        try {
            waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Logs in with user name and password through the login screen, as a user does. */
    protected static LoginActivity login(String username) {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.tv_login_use_username);
        type(a, R.id.et_login_username, username);
        type(a, R.id.et_login_password, "abc12345");
        click(a, R.id.bt_login_username_Login);
        try {
            waitLong(() -> App.getUserManager().isLogin(a));
        } catch (AssertionError e) {
            throw new AssertionError("login of " + username + " failed; toast " + ShadowToast.getTextOfLatestToast());
        }
        return a;
    }

    /** waitFor with a longer time: the first request of a JVM (class loading, first connection) can take long. */
    protected static void waitLong(java.util.function.BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** A screen's own state (e.g. the uploaded picture's address it keeps until the user saves). */
    protected static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "no field";
    }

    /** Another device logs in (POST /api-centre/appAccount/login): returns the server's answer. */
    protected static String loginElsewhere(String username) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api-centre/appAccount/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"username\":\"" + username + "\",\"password\":\"d6b0ab7f1c8ab8f514db9a6d85de160a\",\"loginType\":0}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}

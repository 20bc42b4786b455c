/*
 * Runs the app's startup path once under Robolectric and prints what each screen shows, with no
 * assertions. It first grants location and gives the network provider a fixed last known point. It
 * then launches StartActivity as the launcher would and waits for the server-side log row. It
 * prints the splash and the latest dialog, then taps agree. Last, it builds HomeActivity from the
 * Intent the splash started and prints it once the weather text is shown. shown and collect walk
 * each view tree depth first, so the texts print in layout order, parents before their children.
 */
package com.obdatec.zhujianyun;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's example (`mvn -B -ntp -q test -Pstart`): the stub server, then the app from its
 * launcher screen through the privacy dialog to the home screen, printing what each screen shows.
 */
public class StartExample extends AppTestBase {

    @Test
    public void run() {
        System.out.println("Stub server at " + server.baseUrl());
        // the phone's part: location allowed, the phone is in Beijing
        Application app = App.getInstance();
        // Coarse and fine location are both granted, and the network provider is enabled with a
        // last known point at 39.92, 116.44, so any lookup on that provider gets this point.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Printing waits for two conditions together: exactly one appLogs row on the server and
        // App.getCheckedStatus() returning false.
        waitFor(() -> server.rows("appLogs").size() == 1 && !App.getCheckedStatus());
        print("StartActivity", shown(start.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("StartActivity, dialog " + dialog.getClass().getSimpleName(), shown(dialog.getWindow().getDecorView()));
        System.out.println("-> tap " + ((TextView) dialog.findViewById(R.id.tv_agree)).getText());
        dialog.findViewById(R.id.tv_agree).performClick();

        // getNextStartedActivity pops the Intent the agree tap started; if nothing was started it
        // is null and the next line throws.
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("-> " + start.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> texts(home).contains("晴 12℃"));
        // One simulated second on the main looper lets delayed posts run before the home screen is
        // printed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        print("HomeActivity", shown(home.getWindow().getDecorView()));
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("== " + screen + " ==");
        for (String t : texts) System.out.println("  " + t);
    }

    /** The texts on screen: visible and inside the window (pages of a pager beside the current one are left out). */
    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE, or has no visible rectangle in the window, ends the walk for
        // its whole subtree, its children included.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        // Only non-empty texts are added; children are visited by index after their parent, giving
        // pre-order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

/*
 * Exercises the parts of the app that Android or an SDK calls into, with no user flow in front.
 * These are the upgrade dialog and its download service, a push message shown as a notification
 * and opened, WeChat payment and login callbacks, and the two ad file providers. Each test builds
 * the component directly with Robolectric from the Intent the app or SDK would produce. It then
 * reads the results from the application's shadow, the notification manager, EventBus or a content
 * provider query. The upgrade tests insert a version row on the server before HomeActivity starts;
 * without it no dialog shows.
 */
package com.obdatec.zhujianyun;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.service.UpgradeService;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.push.MiPushActivity;
import com.obdatec.zhujianyun.ui.push.YouMengPushIntentService;
import com.obdatec.zhujianyun.wxapi.WXEntryActivity;
import com.obdatec.zhujianyun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts that Android or an SDK starts: upgrade service, push, WeChat callbacks, ad file providers. */
public class SystemJobsTest extends AppTestBase {

    /**
     * Started services, started activities and the content resolver are all read through this
     * application and its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void J04_upgrade() throws Exception {
        // the download folder is fixed once per process (Constant), as the phone's storage is
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.download_apk_path).getParentFile().toPath());
        // This inserted version row is what makes the dialog appear;
        // upgrade_sameVersionShowsNothing starts the same screen without it and sees no dialog.
        server.insert("appVersions", "{\"version\":\"16\",\"name\":\"2.3.4\",\"content\":\"新版本\",\"isCoerce\":0,\"reviewStatus\":2}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_ok_view).performClick();
        // Confirming only starts UpgradeService; Robolectric does not run started services, so the
        // service is built by hand from this Intent below.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
        // The download counts as done when an ACTION_VIEW Intent appears; peek leaves it queued so
        // the next line can pop it.
        waitFor(() -> { Intent i = shadowOf(app).peekNextStartedActivity(); return i != null && Intent.ACTION_VIEW.equals(i.getAction()); });
        Uri apk = shadowOf(app).getNextStartedActivity().getData();
        // The APK is handed out through the app's file provider with the package-archive MIME
        // type, and the saved file must be 22 bytes long.
        assertEquals("com.obdatec.zhujianyun.fileprovider", apk.getAuthority());
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(apk));
        assertEquals(22, new File(Constant.download_apk_path, Constant.download_apk_name).length());
    }

    @Test
    public void upgrade_serviceStopsWhenDownloadEnds() {
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.download_apk_path).getParentFile().toPath());
        server.insert("appVersions", "{\"version\":\"16\",\"name\":\"2.3.4\",\"content\":\"新版本\",\"isCoerce\":0,\"reviewStatus\":2}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_view).performClick();
        UpgradeService service = Robolectric.buildService(UpgradeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void upgrade_sameVersionShowsNothing() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The wait ends only after 1.5 seconds of wall time, giving the version check time to
        // answer before no dialog is asserted.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void J05_push() {
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"新课程上线\",\"text\":\"安全生产月专题\",\"after_open\":\"go_app\"}}";
        // The message JSON travels in the body extra; handling it once must post exactly one
        // notification with its title and text.
        Robolectric.buildIntentService(YouMengPushIntentService.class, new Intent().putExtra("body", body)).create().handleIntent();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新课程上线", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("安全生产月专题", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // Opening the notification is played by starting MiPushActivity with the same body extra,
        // which must reach it unchanged.
        MiPushActivity click = Robolectric.buildActivity(MiPushActivity.class, new Intent(app, MiPushActivity.class).putExtra("body", body)).setup().get();
        assertEquals(body, click.getIntent().getStringExtra("body"));
    }

    /**
     * Subscriber that keeps every EventBusBean posted while it is registered, in posting order.
     */
    public static class PayEvents {
        final List<EventBusBean> got = new ArrayList<>();
        @Subscribe public void on(EventBusBean e) { got.add(e); }
    }

    @Test
    public void J41_wechatCallbacks() {
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        try {
            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_OK;
            pay.prepayId = "wx0001";
            WXPayEntryActivity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).setup().get();
            assertTrue(payScreen.isFinishing());
            // A successful payment posts event 8 first, then event 18, and the callback screen
            // finishes.
            assertEquals(8, events.got.get(0).getEventId());
            assertEquals(18, events.got.get(1).getEventId());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c1";
        // A login response carrying a code must also just finish its callback screen.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).setup().get().isFinishing());
    }

    /** The Intent WeChat sends back, made by the SDK's own sender. */
    private Intent fromWeChat(Class<?> target, BaseResp resp) {
        Bundle b = new Bundle();
        // The response is written into a bundle and sent through the SDK's MMessageActV2.send; the
        // shadow then gives up the Intent it started, and the token extra is added to it.
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = b;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    @Test
    public void J42_adFileProviders() throws Exception {
        // A 2-byte file under the external Download folder; each ad authority must map it to a URI
        // that reports the APK MIME type, the name ad.apk and size 2.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File f = new File(dir, "ad.apk");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write("ad".getBytes()); }
        for (String authority : new String[]{"com.obdatec.zhujianyun.gdt.fileprovider", "com.obdatec.zhujianyun.TTFileProvider"}) {
            Uri uri = FileProvider.getUriForFile(app, authority, f);
            assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(uri));
            try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(c.moveToFirst());
                assertEquals("ad.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                assertEquals(2, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }
}

/*
 * Drives the short-video features end to end against the test server. These are the feed player's
 * like, share and follow, a double-tap like, releasing the player on close, recording and upload,
 * the user's own and liked videos, user pages with follows, fans and search, and the guest and
 * description rules. Tests chain shared static helpers: a tap, idle to run the main looper so
 * ButterKnife takes the next tap, then follow to pop the next started Intent and build that
 * screen. After that, waitFor a condition on screen texts or server rows. login signs in through
 * LoginActivity itself, and row, num and following read the server's tables.
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdatec.zhujianyun.lib.alivideo.shoot.AlivcSvideoRecordActivity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.PostVideoActivity;
import com.obdatec.zhujianyun.ui.home.activity.PostVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.home.activity.ShortVideoFindListActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyShortVideoActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.MyShortVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.ShortVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog;
import com.obdatec.zhujianyun.ui.shortvideo.SearchActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.EditorIntroduceActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.FollowAndFansActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen: the placeholder layouts stack the home navigation in a column. */
@Config(qualifiers = "w360dp-h1600dp")
public class VideoJobsTest extends AppTestBase {

    /** Logs in through the app's own login screen with name and password. */
    static void login(String user) throws Exception {
        // ButterKnife's click debouncer is static: a test that ended between a click and its re-enabling post leaves it off
        java.lang.reflect.Field on = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setBoolean with a null target works only because the field is static; it is forced back
        // to true before every login.
        on.setAccessible(true);
        on.setBoolean(null, true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_password)).setText("abc12345");
        a.findViewById(R.id.bt_login_username_Login).performClick(); idle();
        // Every user logs in with the same password, abc12345; the wait ends once App.isLogin()
        // returns true.
        waitFor(App::isLogin);
    }

    /** Starts the activity the last startActivity asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // A one-element array carries the found Intent out of the lambda, which may only capture
        // effectively final locals.
        Intent[] got = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // the system's permission prompt is not a screen of the app
            while (i != null && i.getAction() != null && i.getAction().endsWith("REQUEST_PERMISSIONS")) i = shadowOf(from).getNextStartedActivity();
            got[0] = i;
            return i != null;
        });
        Intent i = got[0];
        // An Intent started by action name has no component here, so the expected class is set on
        // it; an explicit Intent keeps its own component, and the assert then checks it.
        if (i.getComponent() == null) i.setClass(from, type); // an action name the manifest resolves
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible, so the
        // returned screen can take taps at once.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** After a click: ButterKnife takes further clicks again only once its posted runnable has run. */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rows a list holds (a BaseQuickAdapter shows its empty view as a row of its own). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        // A list with no adapter yet counts as 0 rows.
        if (a == null) return 0;
        // For a BaseQuickAdapter the data size is counted, so an empty list showing its empty view
        // gives 0 rather than 1; any other adapter gives its item count.
        return a instanceof com.chad.library.adapter.base.BaseQuickAdapter ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    /**
     * Linear scan of a server table for the row whose id string matches; null when none does,
     * which num reads as 0.
     */
    static JsonObject row(String table, String id) {
        for (com.google.gson.JsonElement e : server.rows(table)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static long num(JsonObject o, String k) {
        // A missing object, a missing key and a JSON null all read as 0, so a counter the server
        // has not set yet compares as 0.
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsLong();
    }

    /** Signed in as zhangsan, opens the short-video tab and plays its first video. */
    static ShortVideoFindListActivity firstVideoOfTheFeed() throws Exception {
        login("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The consult tab holds the video grid; the wait needs both adapter rows and laid-out
        // children before the first child can be tapped.
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        RecyclerView grid = home.findViewById(R.id.rv_video_list);
        waitFor(() -> rows(grid) > 0 && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick(); idle();
        ShortVideoFindListActivity player = follow(home, ShortVideoFindListActivity.class);
        return player;
    }

    @Test
    public void J31_shortVideoFeedLikeShareFollow() throws Exception {
        ShortVideoFindListActivity player = firstVideoOfTheFeed();
        waitFor(() -> player.findViewById(R.id.tv_like) != null);
        player.findViewById(R.id.tv_like).performClick(); idle();
        // The like must leave exactly one praise row and a praiseNum of 4 on video v1.
        waitFor(() -> server.rows("praises").size() == 1 && num(row("videos", "v1"), "praiseNum") == 4);
        // share to WeChat: the share stand-in reports cancel, so here the test plays the SDK reporting success
        player.findViewById(R.id.tv_share).performClick(); idle();
        // WeChat is chosen in the share dialog, then the activity's private shareListener is
        // called with WEIXIN, as on a reported success; forwardNum on v1 must then reach 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_topup_wx).performClick(); idle();
        java.lang.reflect.Field f = ShortVideoFindListActivity.class.getDeclaredField("shareListener");
        f.setAccessible(true);
        ((com.umeng.socialize.UMShareListener) f.get(player)).onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
        waitFor(() -> num(row("videos", "v1"), "forwardNum") == 1);
        // the author: unfollow and follow again from the player, then the author's page
        player.findViewById(R.id.iv_follow).performClick(); idle();
        com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoPlayView view = player.findViewById(R.id.video_play);
        waitFor(() -> !following("10001", "10003") && view.getDataList().get(0).getFollow() == com.obdatec.zhujianyun.lib.config.Constant.SHORT_VIDEO_UN_FOLLOW);
        player.findViewById(R.id.iv_follow).performClick(); idle();
        waitFor(() -> following("10001", "10003"));
        player.findViewById(R.id.iv_icon).performClick(); idle();
        UserHomePageActivity2 author = follow(player, UserHomePageActivity2.class);
        // The author's page must show the author's name and the expected works count.
        waitFor(() -> texts(author).contains("王五直播") && texts(author).contains("2作品"));
        // the author is live: the badge opens the room
        player.findViewById(R.id.iv_living).performClick(); idle();
        follow(player, com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity.class);
    }

    @Test
    public void doubleTapLikesTheVideoShown() throws Exception {
        ShortVideoFindListActivity player = firstVideoOfTheFeed();
        com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoPlayView view = player.findViewById(R.id.video_play);
        RecyclerView list = (RecyclerView) ContentJobsTest.find(view, RecyclerView.class);
        // the grid's video plays, after the three top ones; no like button was tapped
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null
                && ContentJobsTest.find(list.findViewHolderForAdapterPosition(3).itemView, android.view.TextureView.class) != null);
        // The item at position 3 must exist with a TextureView inside, so its video surface is in
        // place before the taps.
        long t = android.os.SystemClock.uptimeMillis();
        // Each pair is {action, offset in ms}: down at 0, up at 50, down at 150, up at 200, all at
        // 10,10, which the list takes as a double tap.
        for (int[] e : new int[][]{{0, 0}, {1, 50}, {0, 150}, {1, 200}}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + e[1], e[0], 10, 10, 0));
        }
        idle();
        waitFor(() -> server.rows("praises").size() == 1);
        // The single praise row must name the video at position 3, the one on screen, not one of
        // the three above it.
        assertEquals(view.getDataList().get(3).getId(), server.rows("praises").get(0).getAsJsonObject().get("videoId").getAsString());
    }

    @Test
    public void closingTheFeedReleasesItsPlayer() throws Exception {
        // the feed as the grid opens it, here with its lifecycle in hand
        org.robolectric.android.controller.ActivityController<ShortVideoFindListActivity> feed =
                Robolectric.buildActivity(ShortVideoFindListActivity.class, firstVideoOfTheFeed().getIntent()).setup();
        // The feed is rebuilt from the Intent firstVideoOfTheFeed used, so this test holds its
        // controller; the list is looked up inside video_play.
        View list = ContentJobsTest.find(feed.get().findViewById(R.id.video_play), com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoListView.class);
        // a video is put on screen and prepared
        waitFor(() -> ContentJobsTest.find(list, android.view.TextureView.class) != null);
        idle();
        // The player comes from a private field named player on the list's superclass, so renaming
        // that field breaks this lookup.
        java.lang.reflect.Field f = list.getClass().getSuperclass().getDeclaredField("player");
        f.setAccessible(true);
        com.aliyun.player.IPlayer player = (com.aliyun.player.IPlayer) f.get(list);
        int[] prepared = {0};
        // Counts prepared callbacks; after destroy, a prepare followed by idle must leave the
        // count at 0.
        player.setOnPreparedListener(() -> prepared[0]++);
        feed.pause().stop().destroy();
        // the closed screen's player is released: it prepares nothing more
        player.prepare(); idle();
        // Zero prepares after destroy means the player took no further work once the screen
        // closed.
        assertEquals(0, prepared[0]);
    }

    @Test
    public void J32_recordDescribeUpload() throws Exception {
        login("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The issue tab opens the recorder, which asks for the video capture Intent.
        home.findViewById(R.id.rl_home_nav_issue).performClick(); idle();
        // the phone's camera app records the clip
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A camera activity is registered for the capture Intent before follow builds the
        // recorder, so that Intent resolves.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(capture, new ResolveInfo() {{
            activityInfo = new ActivityInfo();
            activityInfo.packageName = "camera";
            activityInfo.name = "camera.Record";
        }});
        AlivcSvideoRecordActivity recorder = follow(home, AlivcSvideoRecordActivity.class);
        Intent asked = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, asked.getAction());
        Uri clip = Uri.parse("content://camera/clip1");
        // Four bytes are served for the clip URI; the stored video URL must later return the same
        // four bytes.
        shadowOf(recorder.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream(new byte[]{0, 0, 0, 24}));
        // The recorder receives RESULT_OK with the clip URI, as a camera app would return it.
        shadowOf(recorder).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(clip));
        PostVideoActivity post = follow(recorder, PostVideoActivity.class);
        ((EditText) post.findViewById(R.id.et_feed_back_content)).setText("我的第一个视频");
        post.findViewById(R.id._feed_back_coommit).performClick(); idle();
        PostVideoDetailsActivity details = follow(post, PostVideoDetailsActivity.class);
        // The details screen finishes by itself once posting is done; then the first video row
        // holds the description and user 10001, and exactly one vodUploads row exists.
        waitFor(details::isFinishing);
        JsonObject v = server.rows("videos").get(0).getAsJsonObject();
        assertEquals("我的第一个视频", v.get("title").getAsString());
        assertEquals("10001", v.get("userId").getAsString());
        assertEquals(1, server.rows("vodUploads").size());
        // the clip went to the upload address: the video's stored address serves the recorded bytes
        assertArrayEquals(new byte[]{0, 0, 0, 24}, get(v.get("url").getAsString()));
        // The cover address must answer HTTP 200.
        assertEquals(200, status(v.get("path").getAsString())); // the cover
    }

    @Test
    public void uploadFailureIsShown() throws Exception {
        login("zhangsan");
        // the network is gone when the upload starts
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9");
        // Video path, cover path and description go in under the keys the details screen reads,
        // inside activity_bundle_extra.
        android.os.Bundle b = new android.os.Bundle();
        b.putString("bundle_value", "/sdcard/a.mp4");
        b.putString("bundle_value2", "/sdcard/a.jpg");
        b.putString("bundle_value3", "我的第一个视频");
        Robolectric.buildActivity(PostVideoDetailsActivity.class, new Intent().putExtra("activity_bundle_extra", b)).setup();
        waitFor(() -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    static byte[] get(String url) throws Exception {
        // Reads the whole body; a status of 400 or more makes getInputStream throw, which fails
        // the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.common.io.ByteStreams.toByteArray(in);
        } finally {
            c.disconnect();
        }
    }

    static int status(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            // Only the status code is read; the body is never opened.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void J33_myVideosAndLikesPlayDelete() throws Exception {
        login("zhangsan");
        // A praise of v1 by user 10001 is added so the likes tab has exactly one row.
        server.insert("praises", "{\"userId\":\"10001\",\"videoId\":\"v1\"}");
        MyShortVideoActivity mine = Robolectric.buildActivity(MyShortVideoActivity.class).setup().get();
        RecyclerView works = mine.findViewById(R.id.rv_user_short_video_layout);
        // Exactly one of the user's own works is listed and laid out.
        waitFor(() -> rows(works) == 1 && works.getChildCount() == 1);
        // an approved video carries no review label
        assertTrue(works.getChildAt(0).findViewById(R.id.tv_my_short_video_statue).getVisibility() != View.VISIBLE);
        works.getChildAt(0).performClick(); idle();
        MyShortVideoDetailsActivity own = follow(mine, MyShortVideoDetailsActivity.class);
        View player = own.findViewById(R.id.my_delete_short_video_details_video_play);
        waitFor(() -> player.findViewById(R.id.rl_my_short_video_details_delete) != null);
        player.findViewById(R.id.rl_my_short_video_details_delete).performClick(); idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_view).performClick(); idle();
        // After the delete is confirmed in the dialog, row v3 must be gone from the server and the
        // details screen must finish.
        waitFor(() -> row("videos", "v3") == null);
        waitFor(own::isFinishing);

        // The likes tab opens on the same MyShortVideoActivity, which is still open after the
        // details screen finished.
        mine.findViewById(R.id.rl_my_short_video_wdxh).performClick(); idle();
        RecyclerView liked = mine.findViewById(R.id.rv_user_praise_short_video_layout);
        waitFor(() -> rows(liked) == 1 && liked.getChildCount() == 1);
        liked.getChildAt(0).performClick(); idle();
        ShortVideoDetailsActivity play = follow(mine, ShortVideoDetailsActivity.class);
        waitFor(() -> texts(play).contains("塔吊安装全过程"));
    }

    /**
     * Direction counts: only a row with fromId from and toId to matches, not the reverse.
     */
    static boolean following(String from, String to) {
        for (com.google.gson.JsonElement e : server.rows("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (from.equals(f.get("fromId").getAsString()) && to.equals(f.get("toId").getAsString())) return true;
        }
        return false;
    }

    /** Rows in a tab (works 0, likes 1) of a user's page. */
    static int tabRows(UserHomePageActivity2 page, int tab) {
        // The order getFragments returns decides which UserVideoFragment answers to which tab
        // index.
        List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.obdatec.zhujianyun.ui.shortvideo.fragment.UserVideoFragment) tabs.add(f);
        }
        // Returns -1 while the tab's fragment or view does not exist yet, distinct from an empty
        // list's 0, so a wait for 1 keeps going.
        if (tabs.size() <= tab || tabs.get(tab).getView() == null) return -1;
        return rows(tabs.get(tab).getView().findViewById(R.id.rv_video_list));
    }

    @Test
    public void J34_userPageFollowsIntroSearch() throws Exception {
        login("zhangsan");
        server.insert("praises", "{\"userId\":\"10001\",\"videoId\":\"v1\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        home.findViewById(R.id.iv_my_detail).performClick(); idle();
        UserHomePageActivity2 me = follow(home, UserHomePageActivity2.class);
        waitFor(() -> texts(me).contains("1关注"));
        assertTrue(texts(me).contains("张三"));
        // the works and likes tabs
        waitFor(() -> tabRows(me, 0) == 1);
        ((androidx.viewpager2.widget.ViewPager2) me.findViewById(R.id.vp_2)).setCurrentItem(1); idle();
        // Moving ViewPager2 to page 1 brings up the likes tab, which must then show one row.
        waitFor(() -> tabRows(me, 1) == 1);
        // the introduction
        me.findViewById(R.id.tv_edit_info).performClick(); idle();
        EditorIntroduceActivity edit = follow(me, EditorIntroduceActivity.class);
        ((EditText) edit.findViewById(R.id.et_introduce)).setText("钢筋工，十年经验");
        edit.findViewById(R.id.tv_submit).performClick(); idle();
        waitFor(edit::isFinishing);
        // The saved introduction is checked on the users row for 10001 itself.
        assertEquals("钢筋工，十年经验", row("users", "10001").get("introduction").getAsString());
        // the showcase entry: no showcase yet, so the dialog to open one
        me.findViewById(R.id.tv_store).performClick(); idle();
        // With no showcase open, the tap adds an OpenLiveDialog fragment.
        assertTrue(me.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OpenLiveDialog));
        // whom I follow, then that user's page: unfollow and follow again
        me.findViewById(R.id.tv_follow_num).performClick(); idle();
        FollowAndFansActivity follows = follow(me, FollowAndFansActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_follow_fans);
        waitFor(() -> rows(list) == 1 && texts(follows).contains("王五直播"));
        list.getChildAt(0).performClick(); idle();
        UserHomePageActivity2 other = follow(follows, UserHomePageActivity2.class);
        waitFor(() -> texts(other).contains("已关注"));
        other.findViewById(R.id.tv_follow).performClick(); idle();
        // Unfollowing must both remove the server row and flip the button text; the next tap must
        // restore the row.
        waitFor(() -> !following("10001", "10003") && texts(other).contains("+关注"));
        other.findViewById(R.id.tv_follow).performClick(); idle();
        waitFor(() -> following("10001", "10003"));
        // the user's fans
        other.findViewById(R.id.tv_fans_num).performClick(); idle();
        FollowAndFansActivity fans = follow(other, FollowAndFansActivity.class);
        // The other user's fans list must show both expected names.
        waitFor(() -> texts(fans).contains("张三") && texts(fans).contains("李四"));
        // user search by name
        home.findViewById(R.id.iv_search).performClick(); idle();
        SearchActivity search = follow(home, SearchActivity.class);
        EditText key = search.findViewById(R.id.et_input_key);
        key.setText("李四");
        // The search fires through the editor action, as the keyboard's search key sends it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        waitFor(() -> rows(found) == 1 && texts(search).contains("李四"));
    }

    @Test
    public void likeNeedsLoginAndDescriptionRules() throws Exception {
        // a guest's like leads to the login screen and changes nothing
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        RecyclerView grid = home.findViewById(R.id.rv_video_list);
        waitFor(() -> rows(grid) > 0 && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick(); idle();
        ShortVideoFindListActivity player = follow(home, ShortVideoFindListActivity.class);
        waitFor(() -> player.findViewById(R.id.tv_like) != null);
        player.findViewById(R.id.tv_like).performClick(); idle();
        // A guest's like only starts LoginActivity, and no praise row is written.
        assertEquals(LoginActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.rows("praises").size());
        // the description is needed and holds at most 60 characters
        login("zhangsan");
        PostVideoActivity post = Robolectric.buildActivity(PostVideoActivity.class, new Intent()
                .putExtra("project_json_path", "/sdcard/a.mp4").putExtra("svideo_thumbnail", "/sdcard/a.jpg")).setup().get();
        // An empty description is refused with a toast.
        post.findViewById(R.id._feed_back_coommit).performClick(); idle();
        assertEquals("请您对视频进行描述!", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_feed_back_content)).setText(new String(new char[61]).replace('\0', '字'));
        // 61 copies of one character is one over the limit of 60, so the length toast appears and
        // the screen stays open.
        post.findViewById(R.id._feed_back_coommit).performClick(); idle();
        assertEquals("描述不能超过60个字哦!", ShadowToast.getTextOfLatestToast());
        assertTrue(!post.isFinishing());
    }

}

/*
 * Drives the live features end to end on a tall screen. One side is an audience member who enters
 * a room from the live tab, chats, sends a gift, opens goods and unfollows; the other is an anchor
 * who opens, runs, closes and reopens a room. liveTab and enterRoom are the shared path: the start
 * screen is built first so its review answer settles, then the live list is shown and its single
 * room is opened. joined reads a private flag on the room fragment through reflection and is the
 * readiness check the room tests wait on before chat traffic. Results are checked against the test
 * server's rows, and chat messages are injected through the EMClient chat manager.
 */
package com.obdatec.zhujianyun;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.live.activity.LiveAnchorActivity;
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity;
import com.obdatec.zhujianyun.ui.live.activity.LiveSpecificationActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.obdatec.zhujianyun.VideoJobsTest.follow;
import static com.obdatec.zhujianyun.VideoJobsTest.idle;
import static com.obdatec.zhujianyun.VideoJobsTest.following;
import static com.obdatec.zhujianyun.VideoJobsTest.login;
import static com.obdatec.zhujianyun.VideoJobsTest.num;
import static com.obdatec.zhujianyun.VideoJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On this 360 by 1600 dp screen, the waits below expect every row to be laid out as a child, not
 * only held in the adapter.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class LiveJobsTest extends AppTestBase {

    /**
     * Collects the non-empty texts of every TextView under the dialog's decor view, depth first,
     * and returns the list's toString. Callers therefore test with contains on something like
     * "[张三, 10]".
     */
    static String dialogTexts(Dialog d) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectTexts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Button and EditText are TextView subclasses, so their texts count too. Empty texts are
     * skipped.
     */
    private static void collectTexts(View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The live tab of the short-video page, then the first room: the audience is in its chat room. */
    static HomeActivity liveTab() {
        // the start screen asks the server whether this build is under store review (which hides the live tab)
        org.robolectric.Robolectric.buildActivity(com.obdatec.zhujianyun.ui.home.activity.StartActivity.class).setup();
        // The wait holds until getCheckedStatus turns false, so the home screen is built only
        // after the start screen's answer.
        waitFor(() -> !App.getCheckedStatus());
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The consult tab hosts the short-video pager, and page 2 of it is the live list. idle
        // after each step lets the posted work run.
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        ((ViewPager) home.findViewById(R.id.vp_short_video)).setCurrentItem(2); idle();
        RecyclerView rooms = home.findViewById(R.id.rv_live_list);
        // Both counts must be 1, one room in the adapter and one bound row, because callers click
        // child 0.
        waitFor(() -> VideoJobsTest.rows(rooms) == 1 && rooms.getChildCount() == 1);
        return home;
    }

    static LiveAudienceActivity enterRoom() throws Exception {
        HomeActivity home = liveTab();
        ((RecyclerView) home.findViewById(R.id.rv_live_list)).getChildAt(0).performClick(); idle();
        // follow returns the started room activity, whose first fragment is the live fragment. The
        // method returns only once joined reports its chat list ready.
        LiveAudienceActivity room = follow(home, LiveAudienceActivity.class);
        Fragment live = room.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> joined(live));
        return room;
    }

    /** The room's chat list is ready once the chat room is joined. */
    static boolean joined(Fragment live) {
        try {
            // The field is declared on LiveBaseFragment, so it is looked up on that class and read
            // from the subclass instance. A missing field becomes an AssertionError.
            java.lang.reflect.Field f = com.obdatec.zhujianyun.ui.live.fragment.LiveBaseFragment.class.getDeclaredField("isMessageListInited");
            f.setAccessible(true);
            return f.getBoolean(live);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void J35_audienceChatGiftRankGoodsFollow() throws Exception {
        login("zhangsan");
        // the My tab loads the profile, whose nickname the app keeps for the room's messages
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_nav_my).performClick(); idle();
        // The wait makes sure App.getNickName reads 张三 before the room is opened.
        waitFor(() -> "张三".equals(App.getNickName()));
        LiveAudienceActivity room = enterRoom();
        // the header counts the room's viewers as the server has them
        waitFor(() -> "12".equals(((android.widget.TextView) room.findViewById(R.id.tv_member_num)).getText().toString()));
        // a chat message, sent and shown on the sender's screen (the room's other members see it under his nickname)
        EditText input = ((com.obdatec.zhujianyun.ui.live.widget.RoomMessagesView) room.findViewById(R.id.message_view)).getInputView();
        input.setText("师傅好");
        // IME_ACTION_SEND on the room's input runs its send path, and the line must then appear
        // among the room's texts.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> texts(room).contains("师傅好"));
        // a gift: the list from the server, 安全帽 (10 beans) sent
        room.findViewById(R.id.live_receive_gift).performClick(); idle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView giftList = gifts.findViewById(R.id.rv_gift_list);
        // Three gifts are listed, and child 1 is picked and sent.
        waitFor(() -> VideoJobsTest.rows(giftList) == 3 && giftList.getChildCount() == 3);
        giftList.getChildAt(1).performClick(); idle();
        gifts.findViewById(R.id.btn_send).performClick(); idle();
        // Exactly one giftLog row must appear. The giver 10001 must be left with 490 rccpBeans,
        // and the anchor 10003 must reach 310 giftIncome.
        waitFor(() -> server.rows("giftLog").size() == 1);
        assertEquals(490, num(row("users", "10001"), "rccpBeans"));
        assertEquals(310, num(row("users", "10003"), "giftIncome"));
        // the rank of givers
        room.findViewById(R.id.tv_member_num).performClick(); idle();
        Dialog rank = ShadowDialog.getLatestDialog();
        waitFor(() -> dialogTexts(rank).contains("张三"));
        rank.dismiss();
        // the room's goods, one opens the product
        room.findViewById(R.id.iv_shopping_cart).performClick(); idle();
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView goodsList = goods.findViewById(R.id.rv_goods_list);
        // There are two goods rows, and clicking the first must start CommodityDetailsActivity
        // from the room.
        waitFor(() -> VideoJobsTest.rows(goodsList) == 2 && goodsList.getChildCount() == 2);
        goodsList.getChildAt(0).performClick(); idle();
        follow(room, com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity.class);
        // the anchor's card: unfollow from it
        room.findViewById(R.id.iv_icon).performClick(); idle();
        Fragment live = room.getSupportFragmentManager().getFragments().get(0);
        // The avatar click shows a DialogFragment tagged live_user_page in the live fragment's
        // child manager. It must read 已关注 first, and its tv_follow button must make
        // following("10001", "10003") false.
        waitFor(() -> live.getChildFragmentManager().findFragmentByTag("live_user_page") != null);
        DialogFragment card = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("live_user_page");
        waitFor(() -> dialogTexts(card.getDialog()).contains("已关注"));
        card.getDialog().findViewById(R.id.tv_follow).performClick(); idle();
        waitFor(() -> !following("10001", "10003"));
    }

    @Test
    public void audienceFollowsTheRoomsCurrentChatRoom() throws Exception {
        login("zhangsan");
        HomeActivity home = liveTab();
        RecyclerView rooms = home.findViewById(R.id.rv_live_list);
        // the list was loaded before the anchor's room moved to another chat room
        java.lang.reflect.Field chat = com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity.Content.class.getDeclaredField("chatroomId");
        chat.setAccessible(true);
        // The first entry's chatroomId is overwritten with room9000, so the list is stale. The
        // line below is sent to room9001, and it can only appear if the room joined room9001
        // rather than the id held in the list.
        chat.set(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().get(0), "room9000");
        rooms.getChildAt(0).performClick(); idle();
        LiveAudienceActivity room = follow(home, LiveAudienceActivity.class);
        Fragment live = room.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> joined(live));
        com.hyphenate.chat.EMMessage line = com.hyphenate.chat.EMMessage.createTxtSendMessage("师傅好", "room9001");
        line.setChatType(com.hyphenate.chat.EMMessage.ChatType.ChatRoom);
        // The message is built as if 李四 sent it, from 10002 with the nickname attribute, so the
        // room shows it as the nickname, a full-width colon and the text.
        line.setFrom("10002");
        line.setAttribute(com.obdatec.zhujianyun.lib.config.Constant.EM_NICK_NAME, "李四");
        EMClient.getInstance().chatManager().sendMessage(line); idle();
        waitFor(() -> texts(room).contains("李四：师傅好"));
    }

    @Test
    public void roomIsRecreatedOnRotation() throws Exception {
        login("zhangsan");
        // The intent from a real entry is reused to build a second room activity, which is then
        // recreated as a rotation would.
        android.content.Intent entry = enterRoom().getIntent();
        org.robolectric.android.controller.ActivityController<LiveAudienceActivity> room =
                org.robolectric.Robolectric.buildActivity(LiveAudienceActivity.class, entry).setup();
        room.recreate(); idle();
        // the restored room shows, and its live state starts the stream under it again
        View attention = room.get().findViewById(R.id.tv_attention);
        // After recreation the follow button must be on screen, and the VideoView's path must end
        // in live9001.flv.
        assertTrue(attention != null && attention.isShown());
        View video = ContentJobsTest.find(room.get().getWindow().getDecorView(), android.widget.VideoView.class);
        assertTrue(String.valueOf(shadowOf((android.widget.VideoView) video).getVideoPath()).endsWith("live9001.flv"));
    }

    @Test
    public void viewerJoinsAfterTheRoomWasTurned() throws Exception {
        login("zhangsan");
        org.robolectric.android.controller.ActivityController<LiveAudienceActivity> room =
                org.robolectric.Robolectric.buildActivity(LiveAudienceActivity.class, enterRoom().getIntent()).setup();
        Fragment before = room.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> joined(before));
        room.recreate(); idle();
        // another viewer comes into the room
        EMClient.getInstance().login("10002", "123456", new com.hyphenate.EMCallBack() {
            @Override public void onSuccess() {
                EMClient.getInstance().chatroomManager().joinChatRoom("room9001", new com.hyphenate.EMValueCallBack<com.hyphenate.chat.EMChatRoom>() {
                    @Override public void onSuccess(com.hyphenate.chat.EMChatRoom r) { }
                    @Override public void onError(int code, String error) { }
                });
            }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        idle();
    }

    @Test
    public void followBeforeTheAnchorsProfileArrives() throws Exception {
        login("zhangsan");
        HomeActivity home = liveTab();
        // the network drops as the room opens, so the anchor's profile never arrives
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9");
        ((RecyclerView) home.findViewById(R.id.rv_live_list)).getChildAt(0).performClick(); idle();
        LiveAudienceActivity room = follow(home, LiveAudienceActivity.class);
        // The half-second sleep gives the failing requests time to return before tv_attention is
        // clicked. The screen must stay open without the anchor's profile.
        Thread.sleep(500); idle();
        room.findViewById(R.id.tv_attention).performClick(); idle();
        assertTrue(!room.isFinishing());
    }

    @Test
    public void answersAfterLeavingTheRoom() throws Exception {
        login("zhangsan");
        HomeActivity home = liveTab();
        // the room's answers wait until the room has been left
        io.reactivex.schedulers.TestScheduler answers = new io.reactivex.schedulers.TestScheduler();
        // The handler replaces AndroidSchedulers.mainThread with a TestScheduler, so results
        // observed on the main thread stay queued until triggerActions.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> answers);
        try {
            ((RecyclerView) home.findViewById(R.id.rv_live_list)).getChildAt(0).performClick(); idle();
            // The room is built from the started intent and destroyed before any result is
            // released. The test fails only if delivering the queued results to the destroyed room
            // throws.
            org.robolectric.Robolectric.buildActivity(LiveAudienceActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause().stop().destroy();
            // The one-second sleep lets the network calls finish, so their results are waiting on
            // the TestScheduler.
            Thread.sleep(1000);
            answers.triggerActions();
        } finally {
            // reset in finally restores the default handler, so later tests get the real
            // main-thread scheduler even after a failure.
            io.reactivex.android.plugins.RxAndroidPlugins.reset();
        }
    }

    /** Runs the main looper with the clock moving, for the anchor's countdown and its animations. */
    static void runFor(int seconds, java.util.function.BooleanSupplier until) {
        // Each round moves the looper clock 200 ms and also sleeps 200 ms of real time for
        // background threads. runFor(10, …) thus tries at most 50 rounds, then checks the
        // condition once more and fails with "timed out".
        for (int i = 0; i < seconds * 5 && !until.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try { Thread.sleep(200); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", until.getAsBoolean());
    }

    @Test
    public void J35_anchorOpensShelvesAndCloses() throws Exception {
        login("wangwu");
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        home.findViewById(R.id.iv_my_detail).performClick(); idle();
        // wangwu's own page is reached through the consult tab's detail icon, and tv_open_live
        // starts the anchor screen from it.
        UserHomePageActivity2 me = follow(home, UserHomePageActivity2.class);
        waitFor(() -> texts(me).contains("王五直播"));
        me.findViewById(R.id.tv_open_live).performClick(); idle();
        LiveAnchorActivity anchor = follow(me, LiveAnchorActivity.class);
        // the rules page and its text
        anchor.findViewById(R.id.ll_guice).performClick(); idle();
        LiveSpecificationActivity rules = follow(anchor, LiveSpecificationActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) rules.findViewById(R.id.webView)).getChildAt(0);
        assertEquals("file:///android_asset/web/au8yz-pcdfy.html", shadowOf(web).getLastLoadedUrl());
        // Reading the asset as UTF-8 checks that the page holds the rules heading, not only that
        // it was requested.
        String text = new String(com.google.common.io.ByteStreams.toByteArray(rules.getAssets().open("web/au8yz-pcdfy.html")), "UTF-8");
        assertTrue(text.contains("直播规范"));
        // a title, then start: the room is opened on the server and the countdown leads into it
        anchor.findViewById(R.id.tv_live_title).performClick(); idle();
        Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.et_input)).setText("钢筋绑扎现场");
        title.findViewById(R.id.tv_confirm).performClick(); idle();
        anchor.findViewById(R.id.tv_start_live).performClick(); idle();
        // Start adds the live fragment. runFor then moves the clock so the countdown can run out,
        // until joined reports the chat room.
        waitFor(() -> !anchor.getSupportFragmentManager().getFragments().isEmpty());
        Fragment live = anchor.getSupportFragmentManager().getFragments().get(0);
        runFor(10, () -> joined(live));
        JsonObject room = null;
        // The lives table is scanned for userId 10003, wangwu's room, and the last match wins. Its
        // introduction must be the typed title, with status 1 while live.
        for (com.google.gson.JsonElement e : server.rows("lives")) {
            if ("10003".equals(e.getAsJsonObject().get("userId").getAsString())) room = e.getAsJsonObject();
        }
        assertEquals("钢筋绑扎现场", room.get("introduction").getAsString());
        assertEquals(1, num(room, "status"));
        // no new cover chosen: the room keeps its own; the header counts its viewers
        assertEquals(server.baseUrl() + "img/live1.png", room.get("backgroundImage").getAsString());
        waitFor(() -> "12".equals(((android.widget.TextView) anchor.findViewById(R.id.tv_member_num)).getText().toString()));
        // goods: take 安全帽 off the shelf
        anchor.findViewById(R.id.iv_shopping_cart).performClick(); idle();
        Dialog goods = ShadowDialog.getLatestDialog();
        waitFor(() -> dialogTexts(goods).contains("安全帽"));
        ((View) goods.getWindow().getDecorView().findViewById(R.id.tv_goods_up_down)).performClick(); idle();
        waitFor(() -> num(row("windowItems", "w1"), "publishStatus") == 0);
        goods.dismiss();
        // the platform warns the anchor through the room
        com.hyphenate.chat.EMMessage warn = com.hyphenate.chat.EMMessage.createCmdSendMessage("-2", room.get("chatroomId").getAsString());
        warn.setChatType(com.hyphenate.chat.EMMessage.ChatType.ChatRoom);
        warn.setFrom("admin");
        EMClient.getInstance().chatManager().sendMessage(warn); idle();
        waitFor(() -> dialogTexts(ShadowDialog.getLatestDialog()).contains("我知道了"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_live).performClick(); idle();
        // close: the room is closed on the server
        anchor.findViewById(R.id.img_bt_close).performClick(); idle();
        // The extra idle runs whatever the first one queued, so the confirm dialog exists before
        // its positive button, button1, is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); idle();
        // The wait ends when the view tv_view_num exists, and the server row must then hold status
        // 0.
        waitFor(() -> anchor.findViewById(R.id.tv_view_num) != null);
        JsonObject closed = row("lives", room.get("id").getAsString());
        assertEquals(0, num(closed, "status"));
        // going live again reopens his room with its cover and chat room: an audience line (李四's) reaches him once
        me.findViewById(R.id.tv_open_live).performClick(); idle();
        LiveAnchorActivity again = follow(me, LiveAnchorActivity.class);
        again.findViewById(R.id.tv_live_title).performClick(); idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("钢筋绑扎现场");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); idle();
        again.findViewById(R.id.tv_start_live).performClick(); idle();
        waitFor(() -> !again.getSupportFragmentManager().getFragments().isEmpty());
        Fragment reopened = again.getSupportFragmentManager().getFragments().get(0);
        runFor(10, () -> joined(reopened));
        // Going live again must reuse the same lives row by id, with status back at 1 and the same
        // cover.
        JsonObject his = row("lives", room.get("id").getAsString());
        assertEquals(1, num(his, "status"));
        assertEquals(server.baseUrl() + "img/live1.png", his.get("backgroundImage").getAsString());
        com.hyphenate.chat.EMMessage line = com.hyphenate.chat.EMMessage.createTxtSendMessage("师傅好", room.get("chatroomId").getAsString());
        line.setChatType(com.hyphenate.chat.EMMessage.ChatType.ChatRoom);
        line.setFrom("10002");
        line.setAttribute(com.obdatec.zhujianyun.lib.config.Constant.EM_NICK_NAME, "李四");
        EMClient.getInstance().chatManager().sendMessage(line); idle();
        waitFor(() -> texts(again).contains("李四：师傅好"));
        // The line must appear exactly once, not merely appear.
        assertEquals(1, texts(again).stream().filter("李四：师傅好"::equals).count());
    }

    @Test
    public void tooFewBeansLeadsToRecharge() throws Exception {
        login("lisi"); // no cloud beans
        // lisi has no beans, so sending gift 0 must bring up a dialog containing 余额不足 and leave
        // giftLog empty. Its positive button must lead to KidneyBeanTopUpActivity.
        LiveAudienceActivity room = enterRoom();
        room.findViewById(R.id.live_receive_gift).performClick(); idle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView giftList = gifts.findViewById(R.id.rv_gift_list);
        waitFor(() -> VideoJobsTest.rows(giftList) == 3 && giftList.getChildCount() == 3);
        giftList.getChildAt(0).performClick(); idle();
        gifts.findViewById(R.id.btn_send).performClick(); idle();
        waitFor(() -> dialogTexts(ShadowDialog.getLatestDialog()).contains("余额不足"));
        assertEquals(0, server.rows("giftLog").size());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); idle();
        follow(room, com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpActivity.class);
    }

    @Test
    public void noLivePermissionOffersTheApplication() throws Exception {
        login("zhangsan"); // not certified, too few fans
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_nav_consult).performClick(); idle();
        home.findViewById(R.id.iv_my_detail).performClick(); idle();
        UserHomePageActivity2 me = follow(home, UserHomePageActivity2.class);
        waitFor(() -> texts(me).contains("张三"));
        me.findViewById(R.id.tv_open_live).performClick(); idle();
        // The dialog is found by type among the user page's fragments. Its texts must include
        // 开启直播, 未完成 and 我知道了.
        com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog apply = (com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog)
                me.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog).findFirst().get();
        String shown = dialogTexts(apply.getDialog());
        assertTrue(shown, shown.contains("开启直播") && shown.contains("未完成") && shown.contains("我知道了"));
    }

    @Test
    public void anchorCannotEnterOwnRoom() throws Exception {
        login("wangwu");
        HomeActivity home = liveTab();
        ((RecyclerView) home.findViewById(R.id.rv_live_list)).getChildAt(0).performClick(); idle();
        // A toast refuses the entry. Every started intent left in the queue is then drained to
        // check that none targets LiveAudienceActivity; intents without a component are allowed.
        assertEquals("不能进入自己的直播间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.Intent next;
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("LiveAudienceActivity"));
        }
    }
}

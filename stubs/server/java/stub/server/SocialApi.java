// Stands in for the back end's short-video, follow and live services (/api-app/appVideo, /api-app/videoUser,
// /api-app/videoLive, /api-app/gift) and the Aliyun VOD upload/playback credentials (/api-dfs/aliVideoUpload).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SocialApi extends Api {
    /** A video's review status as the app reads it (UserVideoAdapter): 0 under review, 1 not approved, 2 approved. */
    static final int APPROVED = 2;

    SocialApi(StubServer s) {
        super(s);
        s.on("/api-app/appVideo/SelectVideo", this::selectVideo);
        s.on("/api-app/appVideo/selectFollowVideo", this::followVideos);
        s.on("/api-app/appVideo/UserVideo", r -> videoPage(videosOf(Store.str(r.user(), "id")), r));
        s.on("/api-app/appVideo/selectVideoList", r -> videoPage(videosOf(r.need("videoUserId")), r));
        s.on("/api-app/appVideo/userPraiseVideo", this::praisedVideos);
        s.on("/api-app/appVideo/selectByVideoId", r -> new StubServer.Raw(wrap(videoView(db.mustGet("videos", r.need("id")), r.userOrNull()))));
        s.on("/api-app/appVideo/praiseVideo", this::praise);
        s.on("/api-app/appVideo/deleteByVideoId", this::deleteVideo);
        s.on("/api-app/appVideo/fowardVideo", this::forward);
        s.on("/api-app/appVideo/UploadVideo", this::uploadVideo);
        s.on("/api-dfs/aliVideoUpload/getAuthAndPath", this::videoUploadAuth);
        s.on("/api-dfs/aliVideoUpload/getImageAuthAndPath", this::imageUploadAuth);
        s.on("/api-dfs/aliVideoUpload/getPlayInfoToAl", this::playInfo);
        s.on("/api-app/videoUser/getVideoUserById", r -> videoUser(r.need("userId"), r.userOrNull()));
        s.on("/api-app/videoUser/updateVideoUserById", this::updateIntro);
        s.on("/api-app/videoUser/addUserFollow", r -> follow(r, true));
        s.on("/api-app/videoUser/updateUserFollow", r -> follow(r, false));
        s.on("/api-app/videoUser/queryUserInfo", this::searchUsers);
        s.on("/api-app/videoUser/selectFansList", this::fansList);
        s.on("/api-app/videoLive/liveList", this::liveList);
        s.on("/api-app/videoLive/liveUrl", r -> liveRoom(liveOf(r.need("userId"), true)));
        s.on("/api-app/videoLive/getLivePeople", r -> liveOf(r.need("userId"), false) == null ? 0 : 1);
        s.on("/api-app/videoLive/applyLive", this::applyLive);
        s.on("/api-app/videoLive/publishUrl", this::publish);
        s.on("/api-app/videoLive/closeLive", this::closeLive);
        s.on("/api-app/gift/getRoomGiftList", this::giftRank);
        s.on("/api-app/gift/addGift", this::addGift);
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "success");
        o.addProperty("status", 200);
        return o;
    }

    private List<JsonObject> videosOf(String userId) {
        return db.where("videos", v -> userId.equals(Store.str(v, "userId")));
    }

    /** One path, three callers: search by title (a plain list), a user's videos, or the public feed. */
    private Object selectVideo(Req r) {
        String title = r.param("title");
        if (title != null) {
            JsonObject viewer = r.userOrNull();
            JsonArray a = new JsonArray();
            for (JsonObject v : db.where("videos", v -> Store.has(v, "title", title) && Store.num(v, "status") == APPROVED)) a.add(videoView(v, viewer));
            return a;
        }
        String userId = r.param("userId");
        if (userId != null) return videoPage(videosOf(userId), r);
        return videoPage(db.where("videos", v -> Store.num(v, "status") == APPROVED), r);
    }

    private Object followVideos(Req r) {
        String me = Store.str(r.user(), "id");
        return videoPage(db.where("videos", v -> Store.num(v, "status") == APPROVED && follows(me, Store.str(v, "userId"))), r);
    }

    private Object praisedVideos(Req r) {
        String me = Store.str(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.where("praises", x -> me.equals(Store.str(x, "userId")))) {
            JsonObject v = db.byId("videos", Store.str(p, "videoId"));
            if (v != null) rows.add(v);
        }
        // Without paging (the "my likes" tab) the liked videos come as one plain list.
        if (r.param("pageNum") == null) {
            JsonArray a = new JsonArray();
            for (JsonObject v : rows) a.add(videoView(v, r.user()));
            return a;
        }
        return videoPage(rows, r);
    }

    /** Like toggles; the video's praiseNum follows. */
    private Object praise(Req r) {
        String me = Store.str(r.user(), "id");
        JsonObject v = db.mustGet("videos", r.need("id"));
        JsonObject p = db.first("praises", x -> me.equals(Store.str(x, "userId")) && Store.str(v, "id").equals(Store.str(x, "videoId")));
        if (p != null) {
            db.table("praises").remove(p);
            v.addProperty("praiseNum", Math.max(0, Store.num(v, "praiseNum") - 1));
        } else {
            p = new JsonObject();
            p.addProperty("userId", me);
            p.addProperty("videoId", Store.str(v, "id"));
            db.insert("praises", p);
            v.addProperty("praiseNum", Store.num(v, "praiseNum") + 1);
        }
        return done();
    }

    private Object deleteVideo(Req r) {
        String me = Store.str(r.user(), "id");
        JsonObject v = db.mustGet("videos", r.need("id"));
        if (!me.equals(Store.str(v, "userId"))) throw fail("只能删除自己的视频");
        db.table("videos").remove(v);
        return done();
    }

    private Object forward(Req r) {
        JsonObject v = db.mustGet("videos", r.need("videoId"));
        v.addProperty("forwardNum", Store.num(v, "forwardNum") + 1);
        return done();
    }

    private Object uploadVideo(Req r) {
        JsonObject u = r.user();
        JsonObject v = new JsonObject();
        v.addProperty("userId", Store.str(u, "id"));
        v.addProperty("title", r.need("title"));
        v.addProperty("url", r.param("url"));
        v.addProperty("path", r.param("videoPath"));
        v.addProperty("aliVideoId", r.param("videoId"));
        v.addProperty("praiseNum", 0);
        v.addProperty("forwardNum", 0);
        v.addProperty("collectNum", 0);
        v.addProperty("rewardNum", 0);
        v.addProperty("isPublic", "1");
        // New videos wait for review (status 0) before they reach the public feed (approved, 2).
        v.addProperty("status", 0);
        db.insert("videos", v);
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", db.newId());
        o.addProperty("MediaId", Store.str(v, "id"));
        o.addProperty("JobId", db.newId());
        return o;
    }

    /**
     * An upload address (under /files/, where the file is then served) and the auth a PUT there must carry
     * (OutsideApi.file); the row is kept in the table.
     */
    private JsonObject uploadTicket(String table, String id, String file) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("path", file);
        t.addProperty("uploadAuth", "auth-" + Long.toHexString(db.random.nextLong()));
        return db.insert(table, t);
    }

    private Object videoUploadAuth(Req r) {
        r.user();
        String id = "v" + db.newId();
        // The VOD keeps the title given with the upload credentials; the play info answers with it.
        JsonObject vod = uploadTicket("vodUploads", id, id + ".mp4");
        vod.addProperty("title", r.need("title"));
        vod.addProperty("fileName", r.param("fileName"));
        JsonObject o = new JsonObject();
        o.addProperty("VideoId", id);
        o.addProperty("UploadAddress", server.baseUrl() + "files/" + Store.str(vod, "path"));
        o.addProperty("UploadAuth", Store.str(vod, "uploadAuth"));
        o.addProperty("RequestId", db.newId());
        return o;
    }

    private Object imageUploadAuth(Req r) {
        r.user();
        String id = "i" + db.newId();
        JsonObject img = uploadTicket("imageUploads", id, id + ".jpg");
        JsonObject o = new JsonObject();
        o.addProperty("ImageId", id);
        o.addProperty("ImageURL", server.baseUrl() + "files/" + Store.str(img, "path"));
        o.addProperty("UploadAddress", server.baseUrl() + "files/" + Store.str(img, "path"));
        o.addProperty("UploadAuth", Store.str(img, "uploadAuth"));
        o.addProperty("RequestId", db.newId());
        return o;
    }

    /** The play address of a stored video, or of an uploaded one once its file has arrived. */
    private Object playInfo(Req r) {
        String id = r.need("videoId");
        JsonObject v = db.first("videos", x -> id.equals(Store.str(x, "aliVideoId")) || id.equals(Store.str(x, "id")));
        JsonObject vod = db.byId("vodUploads", id);
        String url = v != null && Store.str(v, "url") != null ? Store.str(v, "url") : null;
        if (url == null && vod != null && db.files.containsKey(Store.str(vod, "path"))) url = server.baseUrl() + "files/" + Store.str(vod, "path");
        if (url == null) throw fail("视频不存在或尚未上传");
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", db.newId());
        o.addProperty("PlayURL", url);
        o.addProperty("title", v != null ? Store.str(v, "title") : vod != null ? Store.str(vod, "title") : "");
        return o;
    }

    /** 0 following, 1 following each other, 2 not following, 3 not following but followed by them. */
    private int followType(String me, String other) {
        if (me == null) return 2;
        boolean a = follows(me, other), b = follows(other, me);
        return a ? (b ? 1 : 0) : (b ? 3 : 2);
    }

    private JsonObject videoUser(String userId, JsonObject viewer) {
        JsonObject u = db.mustGet("users", userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userId", userId);
        o.addProperty("name", Store.str(u, "nickname"));
        o.addProperty("headImage", Store.str(u, "headSmallImg"));
        o.addProperty("backgroundImage", Store.str(u, "backgroundImage") == null ? "" : Store.str(u, "backgroundImage"));
        o.addProperty("introduction", Store.str(u, "introduction") == null ? "" : Store.str(u, "introduction"));
        o.addProperty("fansNum", db.where("follows", f -> userId.equals(Store.str(f, "toId"))).size());
        o.addProperty("followNum", db.where("follows", f -> userId.equals(Store.str(f, "fromId"))).size());
        o.addProperty("videoNum", videosOf(userId).size());
        o.addProperty("followType", followType(viewer == null ? null : Store.str(viewer, "id"), userId));
        // ifLive: may go live (applyLive grants it); type 1: live right now (the page's live tag and avatar)
        o.addProperty("ifLive", Store.num(u, "ifLive"));
        o.addProperty("ifWindow", Store.num(u, "ifWindow"));
        o.addProperty("examine", Store.num(u, "examine"));
        o.addProperty("minFansNum", Store.num(db.byId("config", "minFansNum"), "value"));
        o.addProperty("enterpriseStatus", Store.num(u, "enterpriseStatus"));
        o.addProperty("flag", 0);
        o.addProperty("status", 1);
        o.addProperty("type", liveOf(userId, false) != null ? 1 : 0);
        o.addProperty("isDel", 0);
        o.add("createTime", u.get("createTime"));
        o.add("updateTime", u.get("updateTime"));
        o.addProperty("createUser", userId);
        o.addProperty("updateUser", userId);
        return o;
    }

    private Object updateIntro(Req r) {
        JsonObject u = r.user();
        u.addProperty("introduction", r.param("introduction") == null ? "" : r.param("introduction"));
        return done();
    }

    private Object follow(Req r, boolean on) {
        String me = Store.str(r.user(), "id");
        String other = r.need("userId");
        db.mustGet("users", other);
        if (me.equals(other)) throw fail("不能关注自己");
        JsonObject f = db.first("follows", x -> me.equals(Store.str(x, "fromId")) && other.equals(Store.str(x, "toId")));
        if (on && f == null) {
            f = new JsonObject();
            f.addProperty("fromId", me);
            f.addProperty("toId", other);
            db.insert("follows", f);
        } else if (!on && f != null) {
            db.table("follows").remove(f);
        }
        return done();
    }

    private Object searchUsers(Req r) {
        JsonObject viewer = r.userOrNull();
        String me = viewer == null ? null : Store.str(viewer, "id");
        String name = r.param("nickName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.where("users", u -> Store.has(u, "nickname", name))) {
            String id = Store.str(u, "id");
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("nickName", Store.str(u, "nickname"));
            o.addProperty("headSmallImg", Store.str(u, "headSmallImg") == null ? "" : Store.str(u, "headSmallImg"));
            o.addProperty("fansNum", db.where("follows", f -> id.equals(Store.str(f, "toId"))).size());
            o.addProperty("isFans", me != null && follows(id, me));
            o.addProperty("type", followType(me, id));
            rows.add(o);
        }
        return Store.pageList(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** flag 1: whom the user follows; flag 2: the user's fans. */
    private Object fansList(Req r) {
        JsonObject viewer = r.userOrNull();
        String me = viewer == null ? null : Store.str(viewer, "id");
        String userId = r.param("userId") == null || r.param("userId").isEmpty() ? me : r.param("userId");
        if (userId == null) throw new StubServer.ApiError(110010, "请先登录");
        boolean following = r.intParam("flag", 1) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : db.where("follows", x -> userId.equals(Store.str(x, following ? "fromId" : "toId")))) {
            JsonObject u = db.byId("users", Store.str(f, following ? "toId" : "fromId"));
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(u, "id"));
            o.addProperty("name", Store.str(u, "nickname"));
            o.addProperty("headImage", Store.str(u, "headSmallImg") == null ? "" : Store.str(u, "headSmallImg"));
            o.addProperty("introduction", Store.str(u, "introduction") == null ? "" : Store.str(u, "introduction"));
            o.addProperty("type", followType(me, Store.str(u, "id")));
            rows.add(o);
        }
        return Store.pageList(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private JsonObject liveOf(String userId, boolean need) {
        JsonObject l = db.first("lives", x -> userId.equals(Store.str(x, "userId")) && Store.num(x, "status") == 1);
        if (l == null && need) throw new StubServer.ApiError(11015, "直播已结束");
        return l;
    }

    private JsonObject liveRoom(JsonObject l) {
        JsonObject u = db.byId("users", Store.str(l, "userId"));
        JsonObject o = Store.copy(l);
        o.addProperty("userName", Store.str(u, "nickname"));
        o.addProperty("userHead", Store.str(u, "headSmallImg"));
        return o;
    }

    private Object liveList(Req r) {
        JsonObject viewer = r.userOrNull();
        String me = viewer == null ? null : Store.str(viewer, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : db.where("lives", x -> Store.num(x, "status") == 1)) {
            JsonObject o = liveRoom(l);
            String uid = Store.str(l, "userId");
            o.addProperty("headSmallImg", Store.str(o, "userHead"));
            o.addProperty("followNum", db.where("follows", f -> uid.equals(Store.str(f, "toId"))).size());
            o.addProperty("follow", me != null && follows(me, uid) ? 1 : 0);
            o.addProperty("createUser", uid);
            o.addProperty("updateUser", uid);
            o.addProperty("flag", 0);
            o.addProperty("isDel", 0);
            rows.add(o);
        }
        return Store.pageContent(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** Going live needs enterprise certification or enough fans. */
    private Object applyLive(Req r) {
        JsonObject u = r.user();
        String id = Store.str(u, "id");
        long fans = db.where("follows", f -> id.equals(Store.str(f, "toId"))).size();
        long min = Store.num(db.byId("config", "minFansNum"), "value");
        if (Store.num(u, "enterpriseStatus") != 1 && fans < min) throw fail("粉丝数达到" + min + "人才能开通直播");
        u.addProperty("ifLive", 1);
        return done();
    }

    private Object publish(Req r) {
        JsonObject u = r.user();
        if (Store.num(u, "ifLive") != 1) throw fail("请先申请开通直播");
        String id = Store.str(u, "id");
        // The anchor's room is his own: going live again reopens it, with its cover, chat room and room code.
        JsonObject l = db.first("lives", x -> id.equals(Store.str(x, "userId")));
        if (l == null) {
            l = new JsonObject();
            String room = db.newId();
            l.addProperty("userId", id);
            l.addProperty("chatroomId", "room" + room);
            l.addProperty("roomCode", room);
            l.addProperty("liveCode", "live" + room);
            l.addProperty("livePushUrl", "rtmp://127.0.0.1/live/live" + room);
            l.addProperty("livePullUrl", server.baseUrl() + "files/live" + room + ".flv");
            l.addProperty("status", 1);
            l.addProperty("viewers", 0);
            l.addProperty("backgroundImage", "");
            db.insert("lives", l);
        }
        l.addProperty("status", 1);
        // Without a new cover the room keeps the one it has.
        String cover = r.param("liveImage");
        if (cover != null && !cover.isEmpty()) l.addProperty("backgroundImage", cover);
        l.addProperty("introduction", r.param("introduction"));
        return liveRoom(l);
    }

    private Object closeLive(Req r) {
        String me = Store.str(r.user(), "id");
        String room = r.need("chatroomId");
        JsonObject l = db.first("lives", x -> room.equals(Store.str(x, "chatroomId")));
        if (l == null || !me.equals(Store.str(l, "userId"))) throw fail("直播间不存在");
        l.addProperty("status", 0);
        JsonObject o = new JsonObject();
        o.addProperty("followNum", db.where("follows", f -> me.equals(Store.str(f, "toId"))).size());
        o.addProperty("roomPeopleNum", Store.num(l, "viewers"));
        long beans = 0;
        for (JsonObject g : db.where("giftLog", x -> room.equals(Store.str(x, "roomId")))) beans += Store.num(g, "beansNum");
        o.addProperty("videoBeansNum", beans);
        return o;
    }

    private Object giftRank(Req r) {
        String room = r.need("roomId");
        Map<String, Long> sums = new HashMap<>();
        for (JsonObject g : db.where("giftLog", x -> room.equals(Store.str(x, "roomId")))) {
            sums.merge(Store.str(g, "userId"), Store.num(g, "beansNum"), Long::sum);
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : order) {
            JsonObject u = db.byId("users", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("userId", e.getKey());
            o.addProperty("name", u == null ? "" : Store.str(u, "nickname"));
            o.addProperty("headImage", u == null ? "" : Store.str(u, "headSmallImg"));
            o.addProperty("sumBeansNum", String.valueOf(e.getValue()));
            a.add(o);
        }
        return a;
    }

    /** A gift is paid in beans at the gift's own price; the receiver gets it as withdrawable income. */
    private Object addGift(Req r) {
        JsonObject u = r.user();
        JsonObject gift = db.mustGet("gifts", r.need("objectId"));
        int n = Math.max(1, r.intParam("giftNum", 1));
        JsonObject to = db.mustGet("users", r.need("forRewardUserId"));
        if (to == u) throw fail("不能给自己送礼物");
        long cost = Store.num(gift, "beanNum") * n;
        MoneyApi.debitBeans(db, u, cost, "送礼物:" + Store.str(gift, "name"));
        to.addProperty("giftIncome", Store.num(to, "giftIncome") + cost);
        db.bill("beanBills", to, 4, "收到礼物:" + Store.str(gift, "name"), cost, cost / (double) MoneyApi.BEANS_PER_YUAN, 1, 1);
        JsonObject g = new JsonObject();
        g.addProperty("userId", Store.str(u, "id"));
        g.addProperty("toId", Store.str(to, "id"));
        g.addProperty("roomId", r.param("roomId"));
        g.addProperty("giftId", Store.str(gift, "id"));
        g.addProperty("beansNum", cost);
        db.insert("giftLog", g);
        return done();
    }
}

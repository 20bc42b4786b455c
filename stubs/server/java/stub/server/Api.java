// Stands in for shared parts of the app's back end services: helpers the endpoint groups use.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

abstract class Api {
    final StubServer server;
    final Store db;

    Api(StubServer server) {
        this.server = server;
        this.db = server.store;
    }

    /**
     * "Done" for the endpoints typed ResponseWrapper<ArrayList>: a one-element list, so the call reaches
     * success() (an empty list makes the app's interceptor raise errCode 0, which only some callers
     * treat as success).
     */
    static JsonArray done() {
        JsonArray a = new JsonArray();
        a.add("success");
        return a;
    }

    static StubServer.ApiError fail(String msg) {
        return new StubServer.ApiError(10005, msg);
    }

    /** The stored weather of the city the name matches (WeatherBean: wea, tem, ...). */
    JsonObject weatherFor(String city) {
        if (city == null || city.isEmpty()) throw fail("城市不能为空");
        JsonObject w = db.first("weather", x -> city.contains(Store.str(x, "city")) || Store.str(x, "city").contains(city));
        if (w == null) throw fail("暂无该城市天气");
        return Store.copy(w);
    }

    /** Public view of a user row (no password, no pay password). */
    static JsonObject publicUser(JsonObject u) {
        JsonObject o = Store.copy(u, "password", "payPwd", "cancelConfirmed", "payPwdUnlocked", "lastSign", "signedInBefore");
        o.addProperty("hasPwd", Store.str(u, "password") != null);
        o.addProperty("bindPhone", Store.str(u, "telephone") != null);
        o.addProperty("bindAddress", Store.str(u, "address") != null);
        return o;
    }

    /** The app's short-video row (ShortVideoListPageEntity.ContentBean) with the author's data and the viewer's marks. */
    JsonObject videoView(JsonObject v, JsonObject viewer) {
        JsonObject o = Store.copy(v);
        JsonObject author = db.byId("users", Store.str(v, "userId"));
        if (author != null) {
            o.addProperty("nickname", Store.str(author, "nickname"));
            o.addProperty("headSmallImg", Store.str(author, "headSmallImg"));
        }
        String viewerId = viewer == null ? null : Store.str(viewer, "id");
        o.addProperty("collect", viewerId != null && db.first("praises", p -> viewerId.equals(Store.str(p, "userId"))
                && Store.str(v, "id").equals(Store.str(p, "videoId"))) != null ? 1 : 0);
        o.addProperty("follow", viewerId != null && follows(viewerId, Store.str(v, "userId")) ? 1 : 0);
        o.addProperty("isLive", db.first("lives", l -> Store.eq(l, "userId", Store.str(v, "userId")) && Store.num(l, "status") == 1) != null ? 1 : 0);
        o.addProperty("videoUserId", Store.str(v, "userId"));
        return o;
    }

    boolean follows(String fromId, String toId) {
        return db.first("follows", f -> fromId.equals(Store.str(f, "fromId")) && Store.eq(f, "toId", toId)) != null;
    }

    JsonObject videoPage(List<JsonObject> rows, Req r) {
        JsonObject viewer = r.userOrNull();
        List<JsonObject> part = Store.slice(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        JsonArray a = new JsonArray();
        for (JsonObject v : part) a.add(videoView(v, viewer));
        JsonObject o = new JsonObject();
        o.add("content", a);
        o.addProperty("currentPage", Math.max(1, r.intParam("pageNum", 1)));
        o.addProperty("pageSize", r.intParam("pageSize", 10));
        o.addProperty("recordTotal", rows.size());
        return o;
    }
}

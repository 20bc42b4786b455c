// Stands in for the back end's content services: app version and review status, banners, industry news
// (/api-industry), broadcasts (/api-app/appBroadcatst), weather, gifts, cloud data (/api-material) and the
// cloud institute courses (/api-course) with the user's collections and downloads (/api-centre/...).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ContentApi extends Api {
    ContentApi(StubServer s) {
        super(s);
        s.on("/api-app/version/selectIosAppVersionStatus", this::reviewStatus);
        s.on("/api-app/version/selectAppVersion", this::latestVersion);
        s.on("/api-app/rotationChart/selectSetPlantMedia", r -> Store.arr(db.where("banners", b -> Store.eq(b, "flag", r.param("flag")))));
        s.on("/api-app/gift/queryGiftList", r -> Store.arr(db.table("gifts")));
        s.on("/api-app/getWeather/queryWeatherInfo", this::weather);
        s.on("/api-industry/appIndustryHome/queryIndustryList", this::news);
        s.on("/api-industry/industryHome/industryHomePage", r -> new StubServer.Raw(calendar()));
        s.on("/api-industry/appIndustryHome/queryById", this::newsDetail);
        s.on("/api-app/appBroadcatst/selectBroadcatst", r -> broadcasts(r, db.table("broadcasts")));
        s.on("/api-app/appBroadcatst/selectBroadcatstById", r -> broadcasts(r, List.of(db.mustGet("broadcasts", r.need("id")))).get(0));
        s.on("/api-app/appBroadcatst/userPraise", this::praiseBroadcast);
        s.on("/api-app/appBroadcatst/userForward", this::forwardBroadcast);
        s.on("/api-material/materialcategory/selectBylevel", r -> tree("materialCategories", null, "sonMaterialCategoryList"));
        s.on("/api-material/material/selectByCategoryId", this::materials);
        s.on("/api-material/material/selectMaterialById", this::materialDetail);
        s.on("/api-material/appmaterial/collectMaterial", r -> collect(r, "material"));
        s.on("/api-material/appmaterial/selectByMaterialNorm", this::materialNorm);
        s.on("/api-material/materialConsume/pay", this::payMaterial);
        s.on("/materialnorm/selectMaterialSetHomeCourse", r -> new StubServer.Raw(materialNormRaw(r)));
        s.on("/api-course/appcourse/selectCollegeCourse", this::collegeCourses);
        s.on("/api-course/courseCategory/courseCategoryList", r -> tree("courseCategories", null, "courselCategories"));
        s.on("/api-course/course/courseListByCondition", this::courses);
        s.on("/api-course/course/courseDetails", this::courseDetail);
        s.on("/api-course/appcourse/getCourseCatalogList", r -> Store.copy(db.mustGet("courses", r.need("courseId"))).get("courseCatalogList"));
        s.on("/api-course/appcourse/collectCourse", r -> collect(r, "course"));
        s.on("/api-course/courseConsume/pay", this::payCourse);
        s.on("/api-course/course/InsertCourseApply", this::applyCourse);
        s.on("/api-centre/userMaterial/list", this::myMaterials);
        s.on("/api-centre/appUserMaterial/deleteByMaterialId", r -> new StubServer.Raw(deleteRaw(deleteMine(r, r.param("id"), "userMaterials"))));
        s.on("/api-centre/appUserMaterial/deleteByMaterialIds", r -> deleteMine(r, r.param("ids"), "userMaterials"));
        s.on("/api-centre/appUserMaterial/selectUserCollectMaterial", r -> myCollections(r, "material", "materials"));
        s.on("/api-centre/appUserCourse/selectUserCollectCourse", r -> myCollections(r, "course", "courses"));
        s.on("/api-centre/UserCourse/list", this::myCourses);
        s.on("/api-centre/appUserCourse/deleteByCourseId", r -> { deleteMine(r, r.param("id"), "userCourses"); return new JsonObject(); });
        s.on("/api-centre/appUserCourse/deleteByCourseIds", r -> deleteMine(r, r.param("ids"), "userCourses"));
    }

    // ---- start: version, review status ----

    private Object reviewStatus(Req r) {
        String v = r.param("version");
        JsonObject row = db.first("appVersions", x -> Store.eq(x, "version", v));
        // 2: this build has passed the store review (or is unknown to the server); 1: still under review.
        return row == null ? 2 : (int) Store.num(row, "reviewStatus");
    }

    private Object latestVersion(Req r) {
        JsonObject best = null;
        for (JsonObject v : db.table("appVersions")) {
            if (best == null || Store.num(v, "version") > Store.num(best, "version")) best = v;
        }
        if (best == null) throw fail("暂无版本信息");
        JsonObject o = Store.copy(best, "reviewStatus");
        o.addProperty("uri", server.baseUrl() + "download/zhujianyun-" + Store.str(best, "version") + ".apk");
        return o;
    }

    // ---- home ----

    private Object weather(Req r) {
        return weatherFor(r.param("cityName"));
    }

    private Object news(Req r) {
        String title = r.param("title");
        List<JsonObject> rows = db.where("news", n -> Store.has(n, "title", title) && Store.eq(n, "flag", r.param("flag")));
        rows.sort(Comparator.comparingLong((JsonObject n) -> Store.num(n, "releaseTime")).reversed());
        return Store.pageContent(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10), "content");
    }

    /** One article: the lists format the release time themselves, the article screen shows it as it comes. */
    private Object newsDetail(Req r) {
        JsonObject o = Store.copy(db.mustGet("news", r.need("id")));
        o.addProperty("releaseTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Store.num(o, "releaseTime"))));
        return o;
    }

    /** The deprecated calendar page: the same news, unwrapped. */
    private JsonObject calendar() {
        JsonObject o = new JsonObject();
        o.add("data", Store.pageContent(db.table("news"), 1, 10, "content"));
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "success");
        o.addProperty("status", 200);
        return o;
    }

    private List<JsonObject> broadcasts(Req r, List<JsonObject> rows) {
        JsonObject u = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject o = Store.copy(b);
            String id = Store.str(b, "id");
            o.addProperty("count", db.where("likes", l -> "broadcast".equals(Store.str(l, "kind")) && id.equals(Store.str(l, "objectId"))).size());
            o.addProperty("collect", u != null && liked(u, "broadcast", id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private boolean liked(JsonObject u, String kind, String id) {
        return db.first("likes", l -> kind.equals(Store.str(l, "kind")) && id.equals(Store.str(l, "objectId"))
                && Store.str(u, "id").equals(Store.str(l, "userId"))) != null;
    }

    /** Like toggles: a second tap takes the like back. */
    private Object praiseBroadcast(Req r) {
        JsonObject u = r.user();
        String id = r.need("objectId");
        db.mustGet("broadcasts", id);
        JsonObject l = db.first("likes", x -> "broadcast".equals(Store.str(x, "kind")) && id.equals(Store.str(x, "objectId"))
                && Store.str(u, "id").equals(Store.str(x, "userId")));
        if (l != null) {
            db.table("likes").remove(l);
        } else {
            l = new JsonObject();
            l.addProperty("kind", "broadcast");
            l.addProperty("objectId", id);
            l.addProperty("userId", Store.str(u, "id"));
            db.insert("likes", l);
        }
        return done();
    }

    private Object forwardBroadcast(Req r) {
        JsonObject b = db.mustGet("broadcasts", r.need("objectId"));
        b.addProperty("forwardNum", Store.num(b, "forwardNum") + 1);
        return done();
    }

    // ---- category trees ----

    private JsonArray tree(String table, String parentId, String childKey) {
        JsonArray a = new JsonArray();
        for (JsonObject c : db.table(table)) {
            if (parentId == null ? Store.str(c, "parentId") == null : parentId.equals(Store.str(c, "parentId"))) {
                JsonObject o = Store.copy(c);
                o.add(childKey, tree(table, Store.str(c, "id"), childKey));
                a.add(o);
            }
        }
        return a;
    }

    // ---- cloud data (materials) ----

    private JsonObject materialView(JsonObject m) {
        JsonObject o = Store.copy(m, "fileUrl");
        JsonObject cat = db.byId("materialCategories", Store.str(m, "oneCategoryId"));
        if (cat != null) o.add("materialCategoryDto", Store.copy(cat));
        return o;
    }

    private Object materials(Req r) {
        String name = r.param("name");
        List<JsonObject> rows = db.where("materials", m -> Store.has(m, "name", name)
                && Store.eq(m, "oneCategoryId", r.param("oneCategoryId"))
                && Store.eq(m, "secondCategoryId", r.param("secondCategoryId"))
                && Store.eq(m, "thirdCategoryId", r.param("thirdCategoryId")));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : rows) views.add(materialView(m));
        if (name != null) return Store.arr(views);
        return Store.pageContent(views, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private boolean owns(JsonObject u, String table, String key, String id) {
        return u != null && db.first(table, x -> Store.str(u, "id").equals(Store.str(x, "userId")) && id.equals(Store.str(x, key))) != null;
    }

    private Object materialDetail(Req r) {
        JsonObject m = db.mustGet("materials", r.need("materialId"));
        JsonObject u = r.userOrNull();
        JsonObject o = materialView(m);
        boolean bought = Store.num(m, "dealPrice") == 0 || owns(u, "userMaterials", "materialId", Store.str(m, "id"));
        o.addProperty("isBuy", bought ? 1 : 0);
        o.addProperty("isCollect", u != null && db.first("collections", c -> "material".equals(Store.str(c, "kind"))
                && Store.str(m, "id").equals(Store.str(c, "objectId")) && Store.str(u, "id").equals(Store.str(c, "userId"))) != null ? 1 : 0);
        // The file's address comes with the detail: the app itself offers reading only once bought (isBuy).
        o.addProperty("fileUrl", Store.str(m, "fileUrl"));
        return o;
    }

    /** Collect toggles; answers the new state (1 collected, 0 not). */
    private Object collect(Req r, String kind) {
        JsonObject u = r.user();
        String id = r.need("objectId");
        db.mustGet(kind.equals("material") ? "materials" : "courses", id);
        JsonObject c = db.first("collections", x -> kind.equals(Store.str(x, "kind")) && id.equals(Store.str(x, "objectId"))
                && Store.str(u, "id").equals(Store.str(x, "userId")));
        if (c != null) {
            db.table("collections").remove(c);
            return 0;
        }
        c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("objectId", id);
        c.addProperty("userId", Store.str(u, "id"));
        db.insert("collections", c);
        return 1;
    }

    private JsonArray materialNormList() {
        List<JsonObject> newest = new ArrayList<>(db.table("materials"));
        newest.sort(Comparator.comparingLong((JsonObject m) -> Store.num(m, "createTime")).reversed());
        List<JsonObject> rank = new ArrayList<>(db.table("materials"));
        rank.sort(Comparator.comparingLong((JsonObject m) -> Store.num(m, "downloadNum")).reversed());
        JsonArray a = new JsonArray();
        String[] titles = {"最新上传", "下载排行"};
        List<List<JsonObject>> lists = List.of(newest, rank);
        for (int i = 0; i < 2; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("plantTitle", titles[i]);
            JsonArray ms = new JsonArray();
            for (JsonObject m : Store.slice(lists.get(i), 1, 6)) ms.add(materialView(m));
            p.add("materials", ms);
            a.add(p);
        }
        return a;
    }

    private Object materialNorm(Req r) {
        return materialNormList();
    }

    private JsonObject materialNormRaw(Req r) {
        JsonObject o = new JsonObject();
        o.add("data", materialNormList());
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "success");
        o.addProperty("status", 200);
        return o;
    }

    private Object payMaterial(Req r) {
        JsonObject u = r.user();
        JsonObject m = db.mustGet("materials", r.need("id"));
        if (owns(u, "userMaterials", "materialId", Store.str(m, "id"))) throw fail("已购买过该资料");
        // The price is the server's, whatever the request says; VIPs download without paying.
        long price = Store.num(m, "dealPrice");
        if (!isVip(u)) MoneyApi.debitBeans(db, u, price, "购买资料:" + Store.str(m, "name"));
        JsonObject um = new JsonObject();
        um.addProperty("userId", Store.str(u, "id"));
        um.addProperty("materialId", Store.str(m, "id"));
        um.addProperty("materialName", Store.str(m, "name"));
        um.addProperty("coverImage", Store.str(m, "coverImage"));
        db.insert("userMaterials", um);
        m.addProperty("downloadNum", Store.num(m, "downloadNum") + 1);
        return "购买成功";
    }

    // ---- cloud institute (courses) ----

    private JsonObject courseView(JsonObject c) {
        return Store.copy(c, "courseCatalogList", "details", "uri");
    }

    private Object collegeCourses(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject plant : db.table("coursePlants")) {
            JsonObject p = new JsonObject();
            p.addProperty("plantTitle", Store.str(plant, "plantTitle"));
            JsonArray cs = new JsonArray();
            for (JsonObject c : db.table("courses")) {
                if (Store.eq(c, "plant", Store.str(plant, "id"))) cs.add(courseView(c));
            }
            p.add("courseList", cs);
            a.add(p);
        }
        return a;
    }

    private Object courses(Req r) {
        String title = r.param("title");
        List<JsonObject> rows = db.where("courses", c -> Store.has(c, "title", title)
                && Store.eq(c, "oneCategoryId", r.param("oneCategoryId"))
                && Store.eq(c, "secondCategoryId", r.param("secondCategoryId"))
                && Store.eq(c, "thirdCategoryId", r.param("thirdCategoryId")));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : rows) views.add(courseView(c));
        if (title != null) return Store.arr(views);
        return Store.pageContent(views, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    static boolean isVip(JsonObject u) {
        return u != null && Store.num(u, "roleId") >= 5 && Store.num(u, "vipEndTime") > System.currentTimeMillis();
    }

    private Object courseDetail(Req r) {
        JsonObject c = db.mustGet("courses", r.need("courseId"));
        JsonObject u = r.userOrNull();
        JsonObject o = Store.copy(c);
        boolean enrolled = owns(u, "userCourses", "courseId", Store.str(c, "id"));
        o.addProperty("isBuy", enrolled ? 1 : 0);
        // isLook 0: trial only (a paid course the user is not enrolled in); 1: full view.
        boolean full = enrolled || Store.num(c, "isPay") == 0;
        o.addProperty("isLook", full ? 1 : 0);
        o.addProperty("isCollect", u != null && db.first("collections", x -> "course".equals(Store.str(x, "kind"))
                && Store.str(c, "id").equals(Store.str(x, "objectId")) && Store.str(u, "id").equals(Store.str(x, "userId"))) != null ? 1 : 0);
        if (!full) {
            // Without enrolment only the trial lesson keeps its address (the whole course video goes too).
            o.remove("uri");
            JsonArray cat = new JsonArray();
            int i = 0;
            for (com.google.gson.JsonElement e : c.getAsJsonArray("courseCatalogList")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                if (i++ > 0) l.remove("uri");
                cat.add(l);
            }
            o.add("courseCatalogList", cat);
        }
        return o;
    }

    private void enrol(JsonObject u, JsonObject c) {
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", Store.str(u, "id"));
        uc.addProperty("courseId", Store.str(c, "id"));
        uc.addProperty("courseName", Store.str(c, "title"));
        uc.addProperty("coverImage", Store.str(c, "coverImage"));
        db.insert("userCourses", uc);
    }

    /** Sign-up: free courses and VIPs enrol at once; otherwise the server's price is debited from the beans. */
    private Object payCourse(Req r) {
        JsonObject u = r.user();
        JsonObject c = db.mustGet("courses", r.need("courseId"));
        if (owns(u, "userCourses", "courseId", Store.str(c, "id"))) throw fail("已报名该课程");
        long price = Store.num(c, "dealPrice");
        if (Store.num(c, "isPay") == 1 && !isVip(u)) {
            MoneyApi.debitBeans(db, u, price, "购买课程:" + Store.str(c, "title"));
        }
        enrol(u, c);
        JsonArray a = new JsonArray();
        a.add(Store.str(c, "id"));
        return a;
    }

    private Object applyCourse(Req r) {
        JsonObject u = r.user();
        JsonObject c = db.mustGet("courses", r.need("courseId"));
        JsonObject a = new JsonObject();
        a.addProperty("userId", Store.str(u, "id"));
        a.addProperty("courseId", Store.str(c, "id"));
        a.addProperty("courseName", Store.str(c, "title"));
        a.addProperty("beansNum", Store.num(c, "dealPrice"));
        a.addProperty("status", 0);
        db.insert("courseApplies", a);
        return "申请已提交";
    }

    // ---- my collections / downloads ----

    private Object myMaterials(Req r) {
        JsonObject u = r.user();
        JsonArray a = new JsonArray();
        for (JsonObject um : db.where("userMaterials", x -> Store.str(u, "id").equals(Store.str(x, "userId")))) {
            JsonObject o = Store.copy(um);
            JsonObject m = db.byId("materials", Store.str(um, "materialId"));
            if (m != null) o.add("materialCategoryDto", materialView(m).get("materialCategoryDto"));
            a.add(o);
        }
        return a;
    }

    private Object myCourses(Req r) {
        JsonObject u = r.user();
        return Store.arr(db.where("userCourses", x -> Store.str(u, "id").equals(Store.str(x, "userId"))));
    }

    private Object myCollections(Req r, String kind, String table) {
        JsonObject u = r.user();
        JsonArray a = new JsonArray();
        for (JsonObject c : db.where("collections", x -> kind.equals(Store.str(x, "kind")) && Store.str(u, "id").equals(Store.str(x, "userId")))) {
            JsonObject o = db.byId(table, Store.str(c, "objectId"));
            if (o == null) continue;
            JsonObject v = kind.equals("material") ? materialView(o) : courseView(o);
            v.addProperty("createTime", Store.str(c, "createTime"));
            a.add(v);
        }
        return a;
    }

    /** Deletes the user's own rows (by row id, comma separated); answers done(). */
    private JsonArray deleteMine(Req r, String ids, String table) {
        JsonObject u = r.user();
        if (ids == null || ids.isEmpty()) throw fail("请选择要删除的内容");
        for (String id : ids.split(",")) {
            JsonObject row = db.byId(table, id.trim());
            if (row != null && Store.str(u, "id").equals(Store.str(row, "userId"))) db.table(table).remove(row);
        }
        return done();
    }

    private JsonObject deleteRaw(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "success");
        o.addProperty("status", 200);
        return o;
    }
}

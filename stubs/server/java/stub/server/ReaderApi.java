// Stands in for the reader's content server (app.api.ApiUrls, honor/*): home tabs and pages, categories and
// tag filters, search, book detail, chapter lists and chapter text (reader/chapter/...), recommendations,
// the per-device bookshelf, and the ad positions (none are served: the ad SDKs are stand-ins).
// Calls must carry the reader's request signature (sig, see signed()).
// Answers carry BaseData's head: code "0" for success.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ReaderApi extends Api {
    ReaderApi(StubServer s) {
        super(s);
        on(s, "/honor/tab", r -> ok("tabs", Store.arr(db.table("readerTabs"))));
        on(s, "/honor/index", this::index);
        on(s, "/honor/search/words", this::hotWords);
        on(s, "/honor/suggest", this::suggest);
        on(s, "/honor/search", this::search);
        on(s, "/honor/search/focus", this::focus);
        on(s, "/honor/detail", this::chapterList);
        on(s, "/honor/detail/info", r -> ok("detail", detail(book(r.need("novel_code")), false)));
        on(s, "/honor/acter", this::chapterUrls);
        on(s, "/honor/recommend", this::recommend);
        on(s, "/honor/category", this::categories);
        on(s, "/honor/category/condition", this::conditions);
        on(s, "/honor/category/detail", r -> tagDetails(r, "category", sub(r.param("category"))));
        on(s, "/honor/label/detail_v2", r -> tagDetails(r, "tags", r.param("label")));
        on(s, "/honor/rank/detail", this::rank);
        on(s, "/honor/rank/recomm", this::rank);
        on(s, "/honor/user/bookshelf/v2", this::shelf);
        on(s, "/honor/user/bookshelf/delete", r -> shelfDelete(r, false));
        on(s, "/honor/user/rankbook/delete", r -> shelfDelete(r, true));
        on(s, "/honor/ad/position/list", r -> ok("adInfos", Store.arr(db.where("readerAds", a -> a.get("isOpen").getAsBoolean()))));
        on(s, "/honor/ad/position/strat", this::adStrategy);
        on(s, "/honor/ad/content/choose", this::chooseAd);
        s.onPrefix("/reader/chapter/", this::chapterText);
    }

    /** Every honor/* call is signed as app.api.SignedParamProcessor signs it; an unsigned or altered one is refused. */
    private static void on(StubServer s, String path, StubServer.Handler h) {
        s.on(path, r -> signed(r) ? h.handle(r) : fault("sign error"));
    }

    /**
     * sig = md5hex(Base64(key + value of the non-empty params in key order) + ts). The client adds its
     * sig to the same list each time it signs, so a second sig was made over the first one.
     */
    static boolean signed(Req r) {
        List<String> sigs = r.params.get("sig");
        if (sigs == null || sigs.isEmpty()) return false;
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            String v = e.getValue().get(e.getValue().size() - 1);
            if (!"sig".equals(e.getKey()) && !v.isEmpty()) sorted.put(e.getKey(), v);
        }
        if (sigs.size() > 1) sorted.put("sig", sigs.get(sigs.size() - 2));
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, v) -> sb.append(k).append(v));
        String ts = r.param("ts");
        String data = Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8)) + (ts == null ? "" : ts);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString().equals(sigs.get(sigs.size() - 1));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject head(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    private static StubServer.Raw ok(String key, JsonElement value) {
        JsonObject o = head("0", "success");
        o.add(key, value);
        return new StubServer.Raw(o);
    }

    private static StubServer.Raw fault(String msg) {
        return new StubServer.Raw(head("1", msg));
    }

    private JsonObject book(String code) {
        JsonObject b = db.first("books", x -> code.equals(Store.str(x, "novelCode")));
        if (b == null) throw new StubServer.ApiError(404, "book not found: " + code);
        return b;
    }

    private JsonObject bookOrNull(String code) {
        return db.first("books", x -> code.equals(Store.str(x, "novelCode")));
    }

    private JsonObject chapterMd(JsonObject b, JsonObject c, int order, boolean url) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(c, "id"));
        o.addProperty("novelCode", Store.str(b, "novelCode"));
        o.addProperty("chapterName", Store.str(c, "chapterName"));
        o.addProperty("chapterOrder", order);
        o.addProperty("chapterNum", order);
        o.addProperty("isPay", 0);
        o.addProperty("contentSize", Store.str(c, "content").getBytes(StandardCharsets.UTF_8).length);
        if (url) o.addProperty("url", server.baseUrl() + "reader/chapter/" + Store.str(b, "novelCode") + "/" + Store.str(c, "id") + ".txt");
        return o;
    }

    /** BookDetailMd: the stored book without chapter texts. */
    private JsonObject detail(JsonObject b, boolean withChapters) {
        JsonObject o = Store.copy(b, "chapters", "rank", "views");
        JsonArray cs = b.getAsJsonArray("chapters");
        o.addProperty("chapterTotal", cs.size());
        o.addProperty("sdkChapterTotal", cs.size());
        o.addProperty("chapterOrder", 0); // the reading position: the app reads it as the chapter's position in the list (ChapterFragment.scrollToChapter)
        o.addProperty("type", 1); // BookDetailAdapter's row type: 1 is the book's header; the 男生/女生 filter is "gender"
        o.addProperty("adIsShow", 0);
        if (!b.has("canListen")) o.addProperty("canListen", false);
        o.addProperty("pay", false);
        if (withChapters) {
            JsonArray a = new JsonArray();
            int i = 1;
            for (JsonElement c : cs) a.add(chapterMd(b, c.getAsJsonObject(), i++, false));
            o.add("chapters", a);
        }
        return o;
    }

    /** HomeListItemMd for a book. */
    private JsonObject item(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("novelId", Store.str(b, "novelCode"));
        for (String k : new String[]{"name", "author", "authorId", "imgVertical", "imgHorizontal", "category"}) o.addProperty(k, Store.str(b, k));
        o.addProperty("description", Store.str(b, "described"));
        o.addProperty("dataNum", String.valueOf(Store.num(b, "views")));
        o.addProperty("jumpType", 1);
        o.addProperty("type", 106);
        o.addProperty("weight", 4);
        return o;
    }

    private JsonArray items(List<JsonObject> books) {
        JsonArray a = new JsonArray();
        for (JsonObject b : books) a.add(item(b));
        return a;
    }

    private Object index(Req r) {
        String tag = r.param("page_num");
        JsonObject page = db.first("readerPages", p -> Store.eq(p, "tag", tag));
        if (page == null) return fault("no such tab: " + tag);
        JsonArray banners = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("banners")) {
            JsonObject b = book(e.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("img", Store.str(b, "imgHorizontal"));
            o.addProperty("jumpType", 1);
            o.addProperty("novelCode", Store.str(b, "novelCode"));
            o.addProperty("data", Store.str(b, "novelCode"));
            o.addProperty("authorId", Store.str(b, "authorId"));
            banners.add(o);
        }
        JsonArray squares = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("squares")) {
            JsonObject sq = e.getAsJsonObject();
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement c : sq.getAsJsonArray("books")) books.add(book(c.getAsString()));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(sq, "id"));
            o.addProperty("name", Store.str(sq, "name"));
            o.addProperty("showType", Store.num(sq, "showType"));
            o.add("items", items(books));
            squares.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("banners", banners);
        data.add("squares", squares);
        return ok("data", data);
    }

    private List<JsonObject> byViews(List<JsonObject> books) {
        List<JsonObject> out = new ArrayList<>(books);
        out.sort((a, b) -> Long.compare(Store.num(b, "views"), Store.num(a, "views")));
        return out;
    }

    private Object hotWords(Req r) {
        List<JsonObject> top = byViews(db.table("books"));
        JsonObject hint = new JsonObject();
        hint.addProperty("word", top.isEmpty() ? "" : Store.str(top.get(0), "name"));
        hint.addProperty("action", 0);
        hint.addProperty("color", "#999999");
        JsonArray words = new JsonArray();
        for (JsonObject b : Store.slice(top, 1, 8)) {
            JsonObject w = new JsonObject();
            w.addProperty("name", Store.str(b, "name"));
            words.add(w);
        }
        JsonObject data = new JsonObject();
        data.add("hintWord", hint);
        data.add("words", words);
        return ok("data", data);
    }

    private boolean matches(JsonObject b, String kw) {
        return kw == null || kw.isEmpty() || Store.has(b, "name", kw) || Store.has(b, "author", kw);
    }

    private JsonObject searchResult(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"novelCode", "name", "imgVertical", "category"}) o.addProperty(k, Store.str(b, k));
        o.addProperty("bookType", Store.num(b, "bookType"));
        o.addProperty("state", Store.num(b, "isEnd"));
        o.addProperty("jumpType", 1);
        return o;
    }

    private Object suggest(Req r) {
        String kw = r.param("keyword");
        JsonArray a = new JsonArray();
        for (JsonObject b : db.where("books", b -> kw != null && !kw.isEmpty() && matches(b, kw))) {
            JsonObject o = new JsonObject();
            boolean byName = Store.has(b, "name", kw);
            o.addProperty("words", byName ? Store.str(b, "name") : Store.str(b, "author"));
            o.addProperty("type", byName ? "book" : "author");
            o.addProperty("isWords", true);
            a.add(o);
        }
        return ok("words", a);
    }

    private Object search(Req r) {
        String kw = r.param("keyword");
        List<JsonObject> hits = db.where("books", b -> matches(b, kw));
        JsonArray a = new JsonArray();
        for (JsonObject b : Store.slice(hits, r.intParam("page_index", 1), r.intParam("page_size", 20))) a.add(searchResult(b));
        JsonObject data = new JsonObject();
        data.add("searchResults", a);
        data.add("bookMenus", new JsonArray());
        return ok("data", data);
    }

    private Object focus(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject b : Store.slice(byViews(db.table("books")), 1, 3)) {
            JsonObject o = new JsonObject();
            o.addProperty("novelCode", Store.str(b, "novelCode"));
            o.addProperty("name", Store.str(b, "name"));
            o.addProperty("dataNum", String.valueOf(Store.num(b, "views")));
            o.addProperty("jumpType", 1);
            o.addProperty("authorId", Store.str(b, "authorId"));
            o.addProperty("picW", Store.str(b, "imgHorizontal"));
            a.add(o);
        }
        return ok("banners", a);
    }

    private Object chapterList(Req r) {
        JsonObject b = book(r.need("novel_code"));
        JsonArray a = new JsonArray();
        int i = 1;
        for (JsonElement c : b.getAsJsonArray("chapters")) a.add(chapterMd(b, c.getAsJsonObject(), i++, false));
        JsonObject data = new JsonObject();
        data.addProperty("adIsShow", 0);
        data.add("chapterList", a);
        data.add("chapters", a);
        return ok("data", data);
    }

    /** POST {novelCode, chapters}: the download address of each asked chapter. */
    private Object chapterUrls(Req r) {
        if (r.body == null) return fault("no chapters asked");
        JsonObject b = book(Store.str(r.body, "novelCode"));
        JsonArray all = b.getAsJsonArray("chapters");
        JsonArray out = new JsonArray();
        JsonArray asked = r.body.has("chapters") ? r.body.getAsJsonArray("chapters") : new JsonArray();
        for (JsonElement e : asked) {
            String id = Store.str(e.getAsJsonObject(), "id");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (Store.str(c, "id").equals(id)) out.add(chapterMd(b, c, i + 1, true));
            }
        }
        return ok("chapters", out);
    }

    private Object chapterText(Req r) {
        String[] parts = r.path.substring("/reader/chapter/".length()).split("/");
        if (parts.length != 2 || !parts[1].endsWith(".txt")) throw new StubServer.ApiError(404, "no such chapter");
        JsonObject b = book(parts[0]);
        String id = parts[1].substring(0, parts[1].length() - 4);
        for (JsonElement e : b.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Store.str(c, "id"))) {
                String text = Store.str(c, "chapterName") + "\n" + Store.str(c, "content");
                return new StubServer.Bytes("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new StubServer.ApiError(404, "no such chapter");
    }

    /**
     * Callers share the path: hot books (data.data), a book's "more like this" (data.recommends) and the
     * reader's exit dialog (data.searchResults).
     */
    private Object recommend(Req r) {
        String code = r.param("novel_code");
        JsonObject self = code == null ? null : bookOrNull(code);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : byViews(db.table("books"))) {
            if (b == self) continue;
            if (self == null || Store.eq(b, "category", Store.str(self, "category"))) rows.add(b);
        }
        if (self != null && rows.isEmpty()) {
            for (JsonObject b : byViews(db.table("books"))) if (b != self) rows.add(b);
        }
        List<JsonObject> page = Store.slice(rows, r.intParam("page_index", 1), r.intParam("page_size", 20));
        JsonArray recs = new JsonArray();
        JsonArray results = new JsonArray();
        for (JsonObject b : page) {
            results.add(searchResult(b));
            JsonObject o = new JsonObject();
            o.addProperty("novelId", Store.str(b, "novelCode"));
            for (String k : new String[]{"name", "author", "imgVertical", "category"}) o.addProperty(k, Store.str(b, k));
            o.addProperty("description", Store.str(b, "described"));
            o.addProperty("scoreStr", Store.str(b, "score"));
            recs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", items(page));
        data.add("recommends", recs);
        data.add("searchResults", results);
        data.add("bookMenus", new JsonArray());
        return ok("data", data);
    }

    private Object categories(Req r) {
        JsonArray top = new JsonArray();
        for (JsonObject g : db.table("readerCategoryGroups")) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("categories")) {
                String name = e.getAsString();
                List<JsonObject> books = db.where("books", b -> name.equals(Store.str(b, "category")));
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty("img", books.isEmpty() ? "" : Store.str(books.get(0), "imgVertical"));
                o.addProperty("count", books.size());
                subs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(g, "name"));
            o.add("categoryList", subs);
            top.add(o);
        }
        return ok("topCategoryList", top);
    }

    private static JsonObject label(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /** The filters offered on a category page: sub-categories, finished or not, length, type and tags. */
    private Object conditions(Req r) {
        String cat = sub(r.param("category"));
        JsonArray category = new JsonArray();
        category.add(label("全部", ""));
        JsonArray labels = new JsonArray();
        List<String> tags = new ArrayList<>();
        for (JsonObject b : db.table("books")) {
            if (cat != null && !cat.isEmpty() && !cat.equals(Store.str(b, "category"))) continue;
            for (String t : Store.str(b, "tags").split(",")) if (!t.isEmpty() && !tags.contains(t)) tags.add(t);
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("name", "标签");
        JsonArray children = new JsonArray();
        for (String t : tags) children.add(label(t, t));
        parent.add("children", children);
        labels.add(parent);
        if (cat != null && !cat.isEmpty()) category.add(label(cat, cat));
        JsonObject data = new JsonObject();
        data.add("category", category);
        for (String group : new String[]{"isEnd", "words", "type"}) {
            data.add(group, Store.arr(db.where("readerFilters", f -> group.equals(Store.str(f, "group"))), "group"));
        }
        data.add("label", labels);
        return ok("data", data);
    }

    /** A category page names its category as "top;sub" (group and category): the last part is the category. */
    private static String sub(String category) {
        return category == null ? null : category.substring(category.lastIndexOf(';') + 1);
    }

    private Object tagDetails(Req r, String field, String value) {
        String isEnd = r.param("isend");
        String type = r.param("type");
        String words = r.param("words");
        List<JsonObject> rows = db.where("books", b -> (value == null || value.isEmpty() || Store.has(b, field, value))
                && Store.eq(b, "isEnd", isEnd) && Store.eq(b, "gender", type)
                && (words == null || words.isEmpty() || ("1".equals(words) == Store.num(b, "words") < 300000)));
        JsonArray a = new JsonArray();
        for (JsonObject b : Store.slice(rows, r.intParam("page_index", 1), r.intParam("page_size", 20))) a.add(detail(b, false));
        JsonObject data = new JsonObject();
        data.add("tagDetails", a);
        return ok("data", data);
    }

    private Object rank(Req r) {
        String del = r.param("del_codes");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : byViews(db.table("books"))) {
            if (del == null || !("," + del + ",").contains("," + Store.str(b, "novelCode") + ",")) rows.add(b);
        }
        JsonObject data = new JsonObject();
        data.add("data", items(Store.slice(rows, r.intParam("page_index", 1), r.intParam("page_size", 20))));
        return ok("data", data);
    }

    private String device(Req r) {
        String uuid = r.param("uuid");
        return uuid == null || uuid.isEmpty() ? "anonymous" : uuid;
    }

    /** The device's shelf: its own books plus the system picks it has not removed. */
    private Object shelf(Req r) {
        String uuid = device(r);
        JsonArray books = new JsonArray();
        for (JsonObject s : db.table("shelf")) {
            String owner = Store.str(s, "uuid");
            boolean rec = owner == null;
            if (!(rec || uuid.equals(owner))) continue;
            String code = Store.str(s, "novelCode");
            if (rec && db.first("shelfRemoved", x -> uuid.equals(Store.str(x, "uuid")) && code.equals(Store.str(x, "novelCode"))) != null) continue;
            JsonObject b = bookOrNull(code);
            if (b == null) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"novelCode", "name", "imgVertical", "imgHorizontal", "described", "score"}) o.addProperty(k, Store.str(b, k));
            o.addProperty("isEnd", Store.num(b, "isEnd"));
            o.addProperty("chapterTotal", b.getAsJsonArray("chapters").size());
            o.addProperty("sdkChapterTotal", b.getAsJsonArray("chapters").size());
            o.addProperty("type", 1); // a book (BookShelfFragment: 0 and 1 open the reader)
            o.addProperty("chapterOrder", 0);
            o.addProperty("updateTime", String.valueOf(Store.num(b, "updateTime")));
            o.addProperty("systemRec", rec);
            o.addProperty("state", Store.num(b, "isEnd"));
            books.add(o);
        }
        JsonArray hot = new JsonArray();
        for (JsonObject b : Store.slice(byViews(db.table("books")), 1, 6)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"novelCode", "name", "described", "imgVertical"}) o.addProperty(k, Store.str(b, k));
            hot.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("books", books);
        data.add("hotBookLists", hot);
        return ok("data", data);
    }

    /** POST body: a JSON list of novel codes to take off the device's shelf. */
    private Object shelfDelete(Req r, boolean rankBooks) {
        String uuid = device(r);
        JsonArray codes = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
        for (JsonElement e : codes) {
            String code = e.isJsonPrimitive() ? e.getAsString() : Store.str(e.getAsJsonObject(), "novelCode");
            db.table("shelf").removeIf(s -> uuid.equals(Store.str(s, "uuid")) && code.equals(Store.str(s, "novelCode")));
            JsonObject x = new JsonObject();
            x.addProperty("uuid", uuid);
            x.addProperty("novelCode", code);
            x.addProperty("rank", rankBooks);
            db.insert("shelfRemoved", x);
        }
        return new StubServer.Raw(head("0", "success"));
    }

    /** Per position, the strategies stored for it (none in the seed: the ad SDKs are stand-ins). */
    private Object adStrategy(Req r) {
        JsonObject md = new JsonObject();
        for (String k : new String[]{"reader_chaye", "reader_zhangwei", "reader_rewardvideo", "reader_banner"}) {
            md.add(k, Store.arr(db.where("readerAdStrategy", x -> k.equals(Store.str(x, "position"))), "id", "position"));
        }
        return ok("adPositionStratMd", md);
    }

    /** The ad to show at a position, or code 20007 ("nothing to show") when no open ad is stored for it. */
    private Object chooseAd(Req r) {
        String pos = r.param("position");
        JsonObject ad = db.first("readerAds", a -> a.get("isOpen").getAsBoolean() && Store.eq(a, "position", pos));
        if (ad == null) return new StubServer.Raw(head("20007", "no ad"));
        JsonObject data = new JsonObject();
        data.addProperty("position", Store.str(ad, "position"));
        data.addProperty("advertiser", Store.num(ad, "advertiser"));
        data.addProperty("positionAdid", Store.str(ad, "positionAdid"));
        data.addProperty("temple", Store.num(ad, "temple"));
        return ok("data", data);
    }
}

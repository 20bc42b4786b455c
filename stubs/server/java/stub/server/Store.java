// Stands in for the back end's database: in-memory tables of JSON rows seeded from seed.json,
// plus sessions (token -> user id), SMS codes and uploaded files.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, StubServer.Bytes> files = new HashMap<>();
    final Random random = new Random();
    private long nextId = 100000;

    /** Reads seed.json; "${base}" in it becomes the server's own address (images, media, links). */
    static Store load(String base) {
        Store s = new Store();
        try {
            InputStream in = StubServer.class.getResourceAsStream("/seed.json");
            if (in == null) in = Files.newInputStream(Paths.get("stubs/server/resources/seed.json"));
            try (InputStream r = in) {
                String text = new String(r.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base);
                JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    if (e.getKey().startsWith("_")) continue; // notes, not a table
                    List<JsonObject> rows = s.table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        return s;
    }

    void resetFrom(Store fresh) {
        tables.clear();
        tables.putAll(fresh.tables);
        tokens.clear();
        smsCodes.clear();
        files.clear();
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject byId(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : table(table)) {
            if (o.has("id") && id.equals(o.get("id").getAsString())) return o;
        }
        return null;
    }

    JsonObject mustGet(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) throw new StubServer.ApiError(10004, "数据不存在");
        return o;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** Adds a row with a fresh id and creation time; returns it. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        // Times are epoch milliseconds: Gson reads a number into the beans' long and String fields alike.
        long now = System.currentTimeMillis();
        if (!row.has("createTime")) row.addProperty("createTime", now);
        row.addProperty("updateTime", now);
        table(table).add(0, row);
        return row;
    }

    String token(String userId) {
        String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    void checkSms(String phone, String code) {
        String kept = smsCodes.get(phone);
        if (kept == null || code == null || !kept.equals(code.trim())) {
            throw new StubServer.ApiError(10005, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (long) e.getAsDouble();
    }

    static double decimal(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static boolean has(JsonObject o, String k, String text) {
        String v = str(o, k);
        return text == null || text.isEmpty() || (v != null && v.contains(text));
    }

    static boolean eq(JsonObject o, String k, String v) {
        return v == null || v.isEmpty() || v.equals(str(o, k));
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    static JsonArray arr(List<JsonObject> rows, String... drop) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(copy(o, drop));
        return a;
    }

    static List<JsonObject> slice(List<JsonObject> rows, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    /** The {content, currentPage, pageSize, recordTotal} page the app's *ListPage beans read. */
    static JsonObject pageContent(List<JsonObject> rows, int pageNum, int pageSize, String... drop) {
        JsonObject o = new JsonObject();
        o.add("content", arr(slice(rows, pageNum, pageSize), drop));
        o.addProperty("currentPage", Math.max(pageNum, 1));
        o.addProperty("pageSize", pageSize);
        o.addProperty("recordTotal", rows.size());
        return o;
    }

    /** The PageHelper page ({list, total, pageNum, pages, ...}) the mall and order beans read. */
    static JsonObject pageList(List<JsonObject> rows, int pageNum, int pageSize, String... drop) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int pages = (rows.size() + pageSize - 1) / pageSize;
        List<JsonObject> part = slice(rows, pageNum, pageSize);
        JsonObject o = new JsonObject();
        o.add("list", arr(part, drop));
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("size", part.size());
        o.addProperty("pages", pages);
        o.addProperty("startRow", part.isEmpty() ? 0 : (pageNum - 1) * pageSize + 1);
        o.addProperty("endRow", part.isEmpty() ? 0 : (pageNum - 1) * pageSize + part.size());
        o.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        o.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        o.addProperty("isFirstPage", pageNum == 1);
        o.addProperty("isLastPage", pageNum >= pages);
        o.addProperty("hasPreviousPage", pageNum > 1);
        o.addProperty("hasNextPage", pageNum < pages);
        o.addProperty("firstPage", 1);
        o.addProperty("lastPage", Math.max(pages, 1));
        o.addProperty("navigatePages", 8);
        o.addProperty("navigateFirstPage", 1);
        o.addProperty("navigateLastPage", Math.max(pages, 1));
        JsonArray nums = new JsonArray();
        // PageHelper's PageInfo keeps navigatepageNums to a window of at most navigatePages (8)
        // numbers around the current page, and takes navigateLastPage from the end of that window;
        // this stub lists every page from 1 to pages instead, so with 20 pages it sends all 20
        // numbers and reports navigateLastPage as 20.
        for (int i = 1; i <= pages; i++) nums.add(i);
        o.add("navigatepageNums", nums);
        return o;
    }

    /** Adds a line to the user's cloud-bean or wallet bill (AllBillEntity.ListBean). */
    void bill(String table, JsonObject user, int type, String goodsName, long beans, double price, int flag, int status) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", str(user, "id"));
        b.addProperty("orderNum", "B" + System.currentTimeMillis() + random.nextInt(1000));
        b.addProperty("type", type);
        b.addProperty("goodsName", goodsName);
        b.addProperty("beansNum", beans);
        b.addProperty("price", price);
        b.addProperty("flag", flag);
        b.addProperty("status", status);
        insert(table, b);
    }
}

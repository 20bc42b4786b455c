// Stands in for the app's back end (RetrofitApi, base Constant.getBaseUrl()), the reader's content server
// (app.api.ApiUrls, honor/*), the H5 pages, the Baidu geocoder, the weather API and the upgrade APK host.
// Listens on 127.0.0.1 only; all answers come from the in-memory Store seeded from seed.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: returns the "data" of the app's envelope, or a Raw/Html/Bytes answer. */
    public interface Handler {
        Object handle(Req r);
    }

    /** An answer written as it is, without the {data, errCode, errMsg, status} envelope. */
    public static class Raw {
        final Object body;
        Raw(Object body) { this.body = body; }
    }

    public static class Bytes {
        final String type;
        final byte[] data;
        Bytes(String type, byte[] data) { this.type = type; this.data = data; }
    }

    /** An error the app reads from errCode/errMsg (see ExceptionUtils.disposeError). */
    public static class ApiError extends RuntimeException {
        final int code;
        int httpStatus = 200;
        ApiError(int code, String msg) { super(msg); this.code = code; }

        /** Also answered with this HTTP status (the file host, whose clients read the status, not the envelope). */
        ApiError http(int status) { httpStatus = status; return this; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    private String base;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load(base);
        pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        new AccountApi(this);
        new MoneyApi(this);
        new ContentApi(this);
        new SocialApi(this);
        new MallApi(this);
        new ReaderApi(this);
        new OutsideApi(this);
    }

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            // The dispatcher thread takes its daemon flag from the thread that starts it: started from a
            // daemon thread, the server never keeps the JVM alive.
            Thread starter = new Thread(s.http::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("zhujianyun.baseUrl", s.base);
            System.setProperty("zhujianyun.webUrl", s.base + "h5/");
            System.setProperty("zhujianyun.mapUrl", s.base + "map/");
            System.setProperty("zhujianyun.weatherUrl", s.base + "weather/");
            System.setProperty("reader.baseUrl", s.base);
            System.setProperty("reader.timeUrl", s.base);
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer shared;

    /**
     * One server for the whole JVM: the app's RetrofitManager and ApiUrls keep the first base URL they
     * read, so tests share this instance (and call reset() for a fresh store).
     */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start();
        return shared;
    }

    /** Back to the seed data: all rows, sessions, codes and uploads written since are dropped. */
    public void reset() {
        synchronized (store) {
            store.resetFrom(Store.load(base));
        }
    }

    /** A copy of a table's rows, for tests checking what the app stored. */
    public com.google.gson.JsonArray rows(String table) {
        synchronized (store) {
            return Store.arr(store.table(table));
        }
    }

    /** Adds a row (JSON object text, "${base}" allowed) to a table, e.g. a newer app version; returns it. */
    public JsonObject insert(String table, String json) {
        synchronized (store) {
            return store.insert(table, com.google.gson.JsonParser.parseString(json.replace("${base}", base)).getAsJsonObject()).deepCopy();
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the server "sent" to this phone (what the user would read off the phone). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void onPrefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int httpCode = 200;
        try {
            Req r = new Req(ex, this);
            Handler h = routes.get(r.path);
            if (h == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (r.path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
                }
                if (best != null) h = prefixes.get(best);
            }
            if (h == null) {
                httpCode = 404;
                out = envelope(JsonNull.INSTANCE, 404, "no such endpoint: " + r.path, 404);
            } else {
                Object data;
                synchronized (store) {
                    data = h.handle(r);
                }
                out = (data instanceof Raw || data instanceof Bytes) ? data : envelope(data, 0, "success", 200);
            }
        } catch (ApiError e) {
            httpCode = e.httpStatus;
            out = envelope(JsonNull.INSTANCE, e.code, e.getMessage(), 500);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(JsonNull.INSTANCE, 500, String.valueOf(e), 500);
        }
        byte[] body;
        String type;
        if (out instanceof Bytes) {
            body = ((Bytes) out).data;
            type = ((Bytes) out).type;
        } else {
            Object b = out instanceof Raw ? ((Raw) out).body : out;
            body = GSON.toJson(b).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            // A HEAD answer names the length the GET would send (the JDK server leaves it out)
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(httpCode, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(httpCode, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject envelope(Object data, int code, String msg, int status) {
        JsonObject o = new JsonObject();
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        o.addProperty("errCode", code);
        o.addProperty("errMsg", msg);
        o.addProperty("status", status);
        return o;
    }
}

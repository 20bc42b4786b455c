// Stands in for the request side of the app's back end: query, form, JSON and multipart parameters
// of one HTTP exchange, plus the signed-in user found from the Authorization header.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static class Part {
        public String name, fileName, contentType;
        public byte[] data;
    }

    final String method;
    final String path;
    final Map<String, List<String>> params = new HashMap<>();
    JsonObject body;
    JsonElement json;
    byte[] raw;
    final List<Part> parts = new ArrayList<>();
    final HttpExchange ex;
    final StubServer server;

    Req(HttpExchange ex, StubServer server) throws IOException {
        this.ex = ex;
        this.server = server;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        parseQuery(ex.getRequestURI().getRawQuery());
        raw = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0) {
            if (ct != null && ct.startsWith("multipart/")) {
                parseMultipart(raw, ct);
            } else if (ct != null && ct.contains("x-www-form-urlencoded")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8));
            } else if (ct == null || !(ct.startsWith("video/") || ct.startsWith("image/") || ct.startsWith("application/octet-stream"))) {
                // JSON or a query string; a file's bytes (an upload to a /files/ address) stay in raw only
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    json = JsonParser.parseString(s);
                    if (json.isJsonObject()) body = json.getAsJsonObject();
                } else if (s.contains("=")) {
                    parseQuery(s);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private void parseQuery(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : dec(pair.substring(i + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] raw, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String b = ct.substring(bi + 9).replace("\"", "");
        if (b.contains(";")) b = b.substring(0, b.indexOf(';'));
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = java.util.Arrays.copyOfRange(raw, dataStart, Math.max(dataStart, dataEnd));
            if (p.fileName == null) {
                params.computeIfAbsent(p.name, x -> new ArrayList<>()).add(new String(p.data, StandardCharsets.UTF_8));
            } else {
                parts.add(p);
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        int i = line.indexOf(" " + name + "=\"");
        if (i < 0) i = line.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return line.substring(s, line.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A parameter from the query, the form, a multipart field or the JSON body (in that order). */
    String param(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) return v.get(v.size() - 1);
        if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
            JsonElement e = body.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    String need(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new StubServer.ApiError(10001, "参数" + name + "不能为空");
        return v.trim();
    }

    int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double doubleParam(String name, double def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user, or null. */
    JsonObject userOrNull() {
        String token = header("Authorization");
        if (token == null || token.isEmpty()) return null;
        String id = server.store.tokens.get(token);
        return id == null ? null : server.store.byId("users", id);
    }

    /** The signed-in user; 110010 ("please log in") without a token, 10002 for a token no longer valid. */
    JsonObject user() {
        String token = header("Authorization");
        if (token == null || token.isEmpty()) throw new StubServer.ApiError(110010, "请先登录");
        JsonObject u = userOrNull();
        if (u == null) throw new StubServer.ApiError(10002, "登录已失效，请重新登录");
        return u;
    }
}

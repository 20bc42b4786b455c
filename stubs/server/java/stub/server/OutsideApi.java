// Stands in for the hosts around the app's back end: the file service (/api-dfs/fileUpload, uploaded files
// under /files/), pictures and media (/img/, /media/: a PDF made from each material's name), the upgrade APK
// download (/download/), the H5 pages (/h5/), the Baidu reverse geocoder (/map/geocoder) and the weather
// service (/weather/).
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class OutsideApi extends Api {
    /** A 1x1 grey PNG: every stored picture address answers with it. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mO4DwAA4QDg8PSdHAAAAABJRU5ErkJggg==");

    OutsideApi(StubServer s) {
        super(s);
        s.on("/api-dfs/fileUpload/filePicUpload", this::upload);
        s.on("/api-dfs/fileUpload/videoUpload", this::videoUpload);
        s.onPrefix("/files/", this::file);
        s.onPrefix("/download/", this::apk);
        s.onPrefix("/h5/", this::page);
        s.onPrefix("/img/", r -> new StubServer.Bytes("image/png", PNG));
        s.onPrefix("/media/", r -> r.path.endsWith(".pdf") ? new StubServer.Bytes("application/pdf", pdf(pdfTitle(r.path)))
                : new StubServer.Bytes("video/mp4", ("stub media " + r.path).getBytes(StandardCharsets.UTF_8)));
        s.on("/map/geocoder", this::geocoder);
        // The app reaches the weather host through RetrofitApi (envelope answer); the host's own "api" path answers bare.
        s.onPrefix("/weather/", r -> {
            JsonObject w = weatherFor(r.param("cityName") != null ? r.param("cityName") : r.param("city"));
            return r.path.equals("/weather/api") ? new StubServer.Raw(w) : w;
        });
    }

    /** A PDF's title: the name of the material whose file it is, else the file's name. */
    private String pdfTitle(String path) {
        JsonObject m = db.first("materials", x -> Store.str(x, "fileUrl") != null && Store.str(x, "fileUrl").endsWith(path));
        return m != null ? Store.str(m, "name") : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A one-page A4 PDF that shows the title in the viewer's own Chinese font (STSong-Light, UCS-2 codes)
     * and names it in its document info.
     */
    static byte[] pdf(String title) {
        StringBuilder hex = new StringBuilder();
        for (char c : title.toCharArray()) hex.append(String.format("%04X", (int) c));
        String text = "BT /F1 24 Tf 72 760 Td <" + hex + "> Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Title <FEFF" + hex + "> /Producer (stub server) >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 8 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Multipart upload: the file is kept and its address returned as accessUrl + "/" + file.url. */
    private Object upload(Req r) {
        r.user();
        if (r.parts.isEmpty()) throw fail("请选择文件");
        Req.Part p = r.parts.get(0);
        String folder = r.param("folderName") == null || r.param("folderName").isEmpty() ? "file" : r.param("folderName").replaceAll("[^A-Za-z0-9_-]", "");
        String name = p.fileName == null ? "upload" : p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = folder + "/" + db.newId() + "-" + name;
        db.files.put(path, new StubServer.Bytes(p.contentType == null ? "application/octet-stream" : p.contentType, p.data));
        JsonObject file = new JsonObject();
        file.addProperty("url", path);
        file.addProperty("name", name);
        file.addProperty("size", p.data.length);
        JsonObject o = new JsonObject();
        o.add("file", file);
        o.addProperty("accessUrl", server.baseUrl() + "files");
        return o;
    }

    /** The old video upload by URL: records the address and answers unwrapped. */
    private Object videoUpload(Req r) {
        r.user();
        JsonObject data = new JsonObject();
        data.addProperty("url", r.need("fileurl"));
        data.addProperty("fileName", r.param("fileName"));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "success");
        o.addProperty("status", 200);
        return new StubServer.Raw(o);
    }

    /**
     * GET answers a stored file; PUT/POST stores the body at an upload address handed out for a video or an image
     * (SocialApi: vodUploads, imageUploads), when it carries that address's upload auth in Authorization.
     */
    private Object file(Req r) {
        String name = r.path.substring("/files/".length());
        if (!r.method.equals("GET")) {
            JsonObject ticket = db.first("vodUploads", t -> name.equals(Store.str(t, "path")));
            if (ticket == null) ticket = db.first("imageUploads", t -> name.equals(Store.str(t, "path")));
            if (ticket == null) throw new StubServer.ApiError(404, "上传地址不存在").http(404);
            if (!Store.str(ticket, "uploadAuth").equals(r.header("Authorization"))) throw new StubServer.ApiError(403, "上传凭证无效").http(403);
            byte[] data = r.parts.isEmpty() ? r.raw : r.parts.get(0).data;
            String type = r.header("Content-Type") == null || !r.parts.isEmpty() ? "application/octet-stream" : r.header("Content-Type");
            db.files.put(name, new StubServer.Bytes(type, data));
            JsonObject o = new JsonObject();
            o.addProperty("url", server.baseUrl() + "files/" + name);
            return o;
        }
        StubServer.Bytes b = db.files.get(name);
        if (b == null) throw new StubServer.ApiError(404, "文件不存在").http(404);
        return b;
    }

    /** The upgrade package: a small zip-shaped file named after the version. */
    private Object apk(Req r) {
        String name = r.path.substring("/download/".length());
        if (!name.endsWith(".apk") || db.first("appVersions", v -> name.equals("zhujianyun-" + Store.str(v, "version") + ".apk")) == null) {
            throw new StubServer.ApiError(404, "文件不存在");
        }
        byte[] head = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        return new StubServer.Bytes("application/vnd.android.package-archive", head);
    }

    /** Any H5 page: a plain HTML page naming the page and its query. */
    private Object page(Req r) {
        String name = r.path.substring("/h5/".length());
        JsonObject page = db.first("h5Pages", p -> name.equals(Store.str(p, "path")));
        String title = page == null ? name : Store.str(page, "title");
        String body = page == null ? "" : Store.str(page, "body");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(body) + "</p><p>" + esc(r.ex.getRequestURI().getRawQuery() == null ? "" : r.ex.getRequestURI().getRawQuery())
                + "</p></body></html>";
        return new StubServer.Bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Reverse geocoding: the stored city nearest to "lat,lng". */
    private Object geocoder(Req r) {
        String[] ll = r.need("location").split(",");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject c : db.table("cities")) {
            double d = Math.pow(Store.decimal(c, "lat") - lat, 2) + Math.pow(Store.decimal(c, "lng") - lng, 2);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        JsonObject o = new JsonObject();
        if (best == null) {
            o.addProperty("status", "NO_RESULT");
            return new StubServer.Raw(o);
        }
        JsonObject comp = new JsonObject();
        comp.addProperty("province", Store.str(best, "province"));
        comp.addProperty("city", Store.str(best, "city"));
        comp.addProperty("district", Store.str(best, "district"));
        JsonObject result = new JsonObject();
        result.add("addressComponent", comp);
        result.addProperty("cityCode", Store.num(best, "cityCode"));
        result.addProperty("formatted_address", Store.str(best, "province") + Store.str(best, "city") + Store.str(best, "district"));
        o.addProperty("status", "OK");
        o.add("result", result);
        return new StubServer.Raw(o);
    }
}

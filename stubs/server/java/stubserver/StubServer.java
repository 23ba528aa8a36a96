// Stands in for the app's HTTP backend (the /api/... server), which can't be had here.
// JDK com.sun.net.httpserver + Gson only; loopback 127.0.0.1; stores what the app sends in memory,
// uploads on disk under storageDir, and answers from what it stored in the envelope
// {"code": int, "message": text, "data": payload} that network.BaseAppResponse parses.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answer codes the app knows (NetConstant) plus the plain failure code used here. */
    public static final int OK = 200;
    public static final int FAIL = 999;
    public static final int INVALID_SESSION = 3008;

    /** A refusal: answered as HTTP 200 with this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One path's work. Returns the data payload (JsonElement, String, Number, Boolean or null). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: merged query and body parameters, uploaded files, the caller's session. */
    public class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<File>> files = new LinkedHashMap<>();
        final String token;
        /** The answer's message on success; a handler may name what was done ("签到成功"). */
        public String message = "操作成功";

        Req(String path, String token) {
            this.path = path;
            this.token = token;
        }

        public String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String s(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(s(key).trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        public boolean has(String key) {
            return !s(key).isEmpty();
        }

        /** The logged-in user, or null when the request carries no known token. */
        public JsonObject user() {
            String uid = token == null ? null : store.tokens.get(token);
            return uid == null ? null : store.users.get(uid);
        }

        /** The logged-in user; refuses with 3008 when the token is missing or unknown. */
        public JsonObject me() {
            JsonObject u = user();
            if (u == null) {
                throw new ApiError(INVALID_SESSION, "登录已失效，请重新登录");
            }
            return u;
        }

        /** Uid of the caller, or "" when logged out. */
        public String uid() {
            JsonObject u = user();
            return u == null ? "" : u.get("uid").getAsString();
        }

        public String token() {
            return token;
        }

        public List<File> fileList(String key) {
            List<File> l = files.get(key);
            return l == null ? new ArrayList<>() : l;
        }

        public List<File> allFiles() {
            List<File> all = new ArrayList<>();
            for (List<File> l : files.values()) {
                all.addAll(l);
            }
            return all;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    final File storageDir;
    final File uploadDir;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> exactRoutes = new HashMap<>();

    private StubServer(int port, File storageDir) throws IOException {
        this.storageDir = storageDir;
        this.uploadDir = new File(storageDir, "files");
        uploadDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(this);
        Accounts.register(this);
        Feeds.register(this);
        Events.register(this);
        Groups.register(this);
        Mine.register(this);
        http.createContext("/", this::serve);
        // daemon workers: a test JVM may end while the server still runs
        executor = Executors.newFixedThreadPool(8, run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    public static StubServer start(int port, File storageDir) {
        try {
            StubServer s = new StubServer(port, storageDir);
            s.store.seedFiles();
            s.http.start();
            System.out.println("Stub server listening on http://127.0.0.1:" + s.port());
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Base URL the app is pointed at, also the prefix of served files. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Test-only: marks a stored order paid (no HTTP path leads here). An event order goes by its
     * order_id; a V-badge application by the trade number the app pays it under ("JV" + its id).
     */
    public void markOrderPaid(String orderId) {
        synchronized (store) {
            if (orderId.startsWith("JV")) {
                JsonObject cert = store.certs.get(orderId.substring(2));
                if (cert == null) {
                    throw new IllegalArgumentException("no order " + orderId);
                }
                cert.addProperty("pay_status", "1");
                cert.addProperty("status", "-1"); // a paid application goes to review
                return;
            }
            JsonObject order = store.orders.get(orderId);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            order.addProperty("pay_status", "1");
            order.addProperty("paytime", Store.now());
        }
    }

    /**
     * Test-only: the SMS code the stand-in last made for this number (the one it wrote to its log),
     * or null when none is pending. No HTTP path leads here.
     */
    public String smsCode(String mobilePrefix, String mobile) {
        synchronized (store) {
            return store.smsCodes.get(Accounts.key(mobilePrefix, mobile));
        }
    }

    /**
     * Test-only: the operator passes the user's latest returnee certification, or records one as
     * passed when there is none (no HTTP path leads here): its status becomes 1 and the user's
     * status 2 (certified).
     */
    public void approveCert(String uid) {
        synchronized (store) {
            JsonObject cert = Mine.lastCert(store, uid, "identity");
            if (cert == null) {
                cert = new JsonObject();
                cert.addProperty("uid", uid);
                cert.addProperty("type", "identity");
                store.certs.add(cert);
            }
            cert.addProperty("status", "1");
            store.needUser(uid).addProperty("status", "2");
        }
    }

    /**
     * Test-only: copies of the stored rows of one kind, oldest first, so a test can check what the
     * app sent. Kinds are the Store table names: "users", "feedback", "reports", "circles",
     * "threads", "comments", "events", "orders", "images", "teams", "chatGroups", ...
     */
    public JsonArray stored(String kind) {
        synchronized (store) {
            JsonArray out = new JsonArray();
            if ("users".equals(kind)) {
                store.users.values().forEach(u -> out.add(u.deepCopy()));
                return out;
            }
            try {
                Store.Table t = (Store.Table) Store.class.getDeclaredField(kind).get(store);
                t.rows.values().forEach(o -> out.add(o.deepCopy()));
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("no stored kind " + kind);
            }
            return out;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(System.getProperty("calnovio.server.port", "18080"));
        File dir = new File(System.getProperty("calnovio.server.storage",
                System.getProperty("java.io.tmpdir") + File.separator + "calnovio-stub-storage"));
        start(port, dir);
        // serves until the process is ended
        Thread.currentThread().join();
    }

    /** Registers a handler for one or more paths. */
    void on(Handler h, String... paths) {
        for (String p : paths) {
            exactRoutes.put(p, h);
            routes.putIfAbsent(p.toLowerCase(Locale.ROOT), h);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath, "UTF-8");
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/pages/")) {
                servePage(ex, path.substring("/pages/".length()));
                return;
            }
            // the app's own web pages: agreements, help, rules and share pages
            if (path.startsWith("/html/")) {
                Map<String, String> query = new LinkedHashMap<>();
                parseQuery(ex.getRequestURI().getRawQuery(), query);
                servePage(ex, path.substring(1), query);
                return;
            }
            // Aliyun OSS objects, path style /bucket/key as the OSS SDK sends them to this address
            if ("PUT".equalsIgnoreCase(ex.getRequestMethod()) || objectFile(path).isFile()) {
                serveObject(ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, List<File>> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            // Some request paths carry their own query part inside the api path (e.g.
            // "/api/debug/Debug&os=android&type=file"): the part after '&' is parameters.
            int amp = path.indexOf('&');
            if (amp >= 0) {
                parseQuery(rawPath.substring(rawPath.indexOf('&') + 1), params);
                path = path.substring(0, amp);
            }
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseBody(ex, params, files);
            }
            Req r = new Req(path, params.get("access_token"));
            r.params.putAll(params);
            r.files.putAll(files);
            answer(ex, dispatch(r));
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, envelope(FAIL, "server error: " + e, null));
        }
    }

    private JsonObject dispatch(Req r) {
        // exact spelling first ("/api/user/Follow" and "/api/user/FOLLOW" are two paths), then
        // without regard to case ("/api/public/Digg" and "/api/public/digg" are one)
        Handler h = exactRoutes.get(r.path);
        if (h == null) {
            h = routes.get(r.path.toLowerCase(Locale.ROOT));
        }
        if (h == null) {
            System.out.println("stub server: no handler for " + r.path + " " + r.params.keySet());
            return envelope(404, "接口不存在: " + r.path, null);
        }
        try {
            Object data;
            synchronized (store) {
                data = h.handle(r);
            }
            return envelope(OK, r.message, data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(FAIL, "server error: " + e, null);
        }
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", toJson(data));
        return o;
    }

    static JsonElement toJson(Object data) {
        if (data == null) {
            return new JsonPrimitive("");
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof String) {
            return new JsonPrimitive((String) data);
        }
        if (data instanceof Number) {
            return new JsonPrimitive((Number) data);
        }
        if (data instanceof Boolean) {
            return new JsonPrimitive((Boolean) data);
        }
        return GSON.toJsonTree(data);
    }

    private void answer(HttpExchange ex, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, name);
        if (name.contains("..") || name.contains("/") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private File objectFile(String path) {
        File oss = new File(storageDir, "oss");
        File f = new File(oss, path.replace("..", ""));
        // an object is also read at <endpoint>/<key>, the address the app puts in its chat messages
        File[] buckets = oss.listFiles(File::isDirectory);
        for (int i = 0; !f.isFile() && buckets != null && i < buckets.length; i++) {
            File inBucket = new File(buckets[i], path.replace("..", ""));
            f = inBucket.isFile() ? inBucket : f;
        }
        return f;
    }

    /** PUT stores the body as the object (answered with its ETag); GET hands a stored object back. */
    private void serveObject(HttpExchange ex, String path) throws IOException {
        File f = objectFile(path);
        if ("PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            f.getParentFile().mkdirs();
            byte[] body = readAll(ex.getRequestBody());
            Files.write(f.toPath(), body);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void servePage(HttpExchange ex, String name) throws IOException {
        servePage(ex, name, new HashMap<>());
    }

    /**
     * Web pages: those named in the reference data (agreements, ad targets, help, rules; the app's
     * own under "html/...") and the body of a stored talk thread ("thread/<thread_id>", the
     * thread's htmlUrl). The share page "html/share/detail" adds the shared item (aid, oid).
     */
    private void servePage(HttpExchange ex, String name, Map<String, String> query) throws IOException {
        JsonObject pages = store.ref.getAsJsonObject("pages");
        String key = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
        String title;
        StringBuilder body = new StringBuilder();
        synchronized (store) {
            JsonObject thread = key.startsWith("thread/") ? store.threads.get(key.substring(7)) : null;
            if (thread != null) {
                title = Store.str(thread, "title");
                body.append("<p>").append(escape(Store.str(thread, "content"))).append("</p>");
                for (JsonElement a : thread.getAsJsonArray("album")) {
                    body.append("<img src=\"").append(escape(Store.str(a.getAsJsonObject(), "filepath")))
                            .append("\" style=\"max-width:100%\"/>");
                }
            } else if (pages != null && pages.has(key)) {
                JsonObject p = pages.getAsJsonObject(key);
                title = p.get("title").getAsString();
                body.append("<p>").append(escape(p.get("text").getAsString())).append("</p>");
                JsonObject shared = "html/share/detail".equals(key)
                        ? Feeds.target(store, query.getOrDefault("aid", ""), query.get("oid")) : null;
                if (shared != null) {
                    body.append("<h2>").append(escape(first(shared, "title", "name", "uname"))).append("</h2><p>")
                            .append(escape(first(shared, "content", "des", "sign"))).append("</p>");
                }
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The first non-empty of the row's fields. */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!Store.str(o, k).isEmpty()) {
                return Store.str(o, k);
            }
        }
        return "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- parameter parsing

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseBody(HttpExchange ex, Map<String, String> params, Map<String, List<File>> files)
            throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null) {
            type = "";
        }
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            int b = lower.indexOf("boundary=");
            String boundary = type.substring(b + "boundary=".length()).trim();
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            parseMultipart(body, boundary, params, files);
        } else if (lower.contains("json") || (body.length > 0 && body[0] == '{')) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject o = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                params.put("json", text);
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> params,
            Map<String, List<File>> files) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    File saved = saveUpload(filename, content);
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(saved);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String part : headers.split(";|\r\n")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private int uploadSeq;

    /** Saves uploaded bytes under storageDir/files with a fresh name; served at /files/<name>. */
    synchronized File saveUpload(String originalName, byte[] content) throws IOException {
        String ext = "";
        int dot = originalName.lastIndexOf('.');
        if (dot >= 0 && originalName.length() - dot <= 6) {
            ext = originalName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        File f;
        do {
            uploadSeq++;
            f = new File(uploadDir, "u" + System.currentTimeMillis() + "_" + uploadSeq + ext);
        } while (f.exists());
        Files.write(f.toPath(), content);
        return f;
    }

    /** URL under which a stored file is served. */
    String fileUrl(File f) {
        return base() + "/files/" + f.getName();
    }

    /** Absolute URL for a path in the reference data ("/files/x.png" → http://127.0.0.1:port/files/x.png). */
    String abs(String p) {
        return p != null && p.startsWith("/") ? base() + p : p;
    }

    static Reader utf8(File f) throws IOException {
        return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
    }
}

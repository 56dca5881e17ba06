/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on a free localhost port that
 * answers the endpoints of network/APPService and network/LiveService that the jobs call, in the JSON shapes the
 * beans read ({"status":200,"msg":..,"data":..}; status 100 = not logged in). Its state lives in memory, seeded from
 * backend/seed*.json; what a request changes, later requests see. The app is pointed at it by the system property
 * "yihao.server" (network/Http; also the update check's "yihao.update.server"), which start() sets. It also serves the
 * web pages the app opens (/h5/..., from the seed's "pages").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Backend {
    public static final int OK = 200, NOT_LOGGED_IN = 100, FAIL = 0;
    private static Backend running;

    public final JsonObject db;
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Random random = new Random();
    final Gson gson = new Gson();
    HttpServer server;
    public String url;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A request: its form fields (query, url-encoded body or multipart parts) and the user its token names. */
    public static class Req {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        String s(String k) {
            List<String> v = fields.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        int i(String k) {
            String v = s(k);
            try {
                return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> list(String k) {
            List<String> v = fields.get(k);
            return v == null ? new ArrayList<>() : v;
        }
    }

    /** Thrown (or returned) by a route to answer with another status, with data and top-level keys of its own. */
    static class Reply extends RuntimeException {
        final int status;
        Object data;
        final JsonObject extra = new JsonObject();

        Reply(int status, String msg) {
            super(msg);
            this.status = status;
        }

        Reply data(Object data) {
            this.data = data;
            return this;
        }

        Reply put(String key, Object value) {
            extra.add(key, new Gson().toJsonTree(value));
            return this;
        }
    }

    /** Starts the backend once per process (or returns the running one) and points the app at it. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            running.listen();
        }
        System.setProperty("yihao.server", running.url);
        System.setProperty("yihao.update.server", running.url);
        return running;
    }

    Backend() {
        db = new JsonObject();
        for (String seed : new String[]{"seed.json", "seed-shop.json", "seed-live.json"}) {
            InputStream in = Backend.class.getResourceAsStream("/backend/" + seed);
            if (in == null) continue;
            JsonObject part = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) { // a key of two files ("pages") keeps both's entries
                if (!db.has(e.getKey())) db.add(e.getKey(), e.getValue());
                else e.getValue().getAsJsonObject().entrySet().forEach(f -> db.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue()));
            }
        }
        Routes.register(this);
        RoutesShop.register(this);
        RoutesLive.register(this);
    }

    void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Routes that need no login. */
    final java.util.Set<String> open = new java.util.HashSet<>();

    void onOpen(String path, Route route) {
        on(path, route);
        open.add(path.toLowerCase());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject reply;
        try {
            if (path.startsWith("/h5/") && db.getAsJsonObject("pages").has(path.substring(4))) {
                send(ex, 200, db.getAsJsonObject("pages").get(path.substring(4)).getAsString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = uploads.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Req r = parse(ex);
            Route route = routes.get(path.toLowerCase());
            if (route == null) {
                send(ex, 404, ("{\"status\":404,\"msg\":\"no such endpoint " + path + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            r.user = token == null ? null : tokens.get(token);
            if (r.user == null && !open.contains(path.toLowerCase())) {
                throw new Reply(NOT_LOGGED_IN, "登录已过期，请重新登录");
            }
            synchronized (this) {
                Object data = route.handle(r);
                reply = data instanceof Reply ? result((Reply) data) : result(OK, "操作成功", data);
            }
        } catch (Reply e) {
            reply = result(e);
        } catch (Exception e) {
            reply = result(FAIL, String.valueOf(e), null);
        }
        send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    JsonObject result(Reply e) {
        JsonObject o = result(e.status, e.getMessage(), e.data);
        for (Map.Entry<String, JsonElement> x : e.extra.entrySet()) o.add(x.getKey(), x.getValue());
        return o;
    }

    JsonObject result(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Keeps an uploaded file and answers the address it is served from. */
    String keep(String name, byte[] bytes) {
        String path = "/files/" + uploads.size() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, bytes);
        return url + path;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).trim(), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String s, Req r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Splits a multipart body into fields and files (a part with a filename is a file). */
    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                r.fields.computeIfAbsent(name.group(1) + "#name", x -> new ArrayList<>()).add(file.group(1));
            } else {
                r.fields.computeIfAbsent(name.group(1), x -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- state helpers used by the routes ----

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (where.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject row(String table, String key, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** Adds a row with the next id under key. */
    JsonObject insert(String table, String key, JsonObject o) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        o.addProperty(key, max + 1);
        table(table).add(o);
        return o;
    }

    /** One page of rows, as the list screens page them: 10 a page, p from 1. */
    static <T> List<T> page(List<T> all, int p) {
        int from = Math.max(0, (Math.max(p, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    static JsonObject pager(int total, int p) {
        JsonObject o = new JsonObject();
        o.addProperty("totalRows", total);
        o.addProperty("totalPages", (total + 9) / 10);
        o.addProperty("nowPage", Math.max(p, 1));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], g.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }
}

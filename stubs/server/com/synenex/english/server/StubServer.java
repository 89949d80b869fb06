/*
 * Stand-in for the app's own server (RetrofitAdapter.API_BASE_URL, https://api.service.example/api/v1/,
 * which the picture books share), which cannot be had. A small HTTP server on 127.0.0.1 at a free
 * port, seeded from stubs/server/data.json. It answers the endpoints of the api interfaces and of
 * com.weltavia.api.Api with the envelopes the app parses, keeps what is posted, and serves small
 * generated files for the media and image URLs of its data (which point at itself: "$HOST" in the
 * data file). Compiled for the tests and the start command only, not into the app.
 */
package com.synenex.english.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    /** The seed data, relative to the project root (the working directory of Maven and its tests). */
    public static final String DATA_FILE = "stubs/server/data.json";
    public static final String API_PATH = "/api/v1/";

    private static StubServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, byte[]> media = new HashMap<>();
    /** What the app posted, by kind: devices, users, orders, play_records, audio_play_records,
     * stay_durations, addresses, study_logs, study_progress, logs. */
    private final Map<String, List<JsonObject>> stored = new LinkedHashMap<>();
    private JsonObject data;
    private HttpServer http;
    private String host;

    /** Starts the stand-in once (later calls return the same one) and returns its API base URL,
     * for the system property api.base.url. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.open(0);
            running = server;
        }
        return running.host + API_PATH;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.open(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        running = server;
        System.out.println("Server stand-in at " + server.host + API_PATH
                + " (run the app with -Dapi.base.url=" + server.host + API_PATH + ")");
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public static void markPaid(int orderId) {
        StubServer s = started();
        synchronized (s) {
            JsonObject order = s.find(s.list("orders"), String.valueOf(orderId));
            if (order == null) throw new IllegalArgumentException("no order " + orderId);
            order.addProperty("status", "paid");
            order.addProperty("paid_at", System.currentTimeMillis() / 1000);
        }
    }

    /** A copy of what was stored under one kind (see {@link #stored}). */
    public static List<JsonObject> stored(String kind) {
        StubServer s = started();
        synchronized (s) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : s.list(kind)) copy.add(o.deepCopy());
            return copy;
        }
    }

    private static synchronized StubServer started() {
        if (running == null) throw new IllegalStateException("the server stand-in is not started");
        return running;
    }

    private void open(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        // "$LOCALHOST" names the loopback "localhost": the video player takes any http://127.0.0.1
        // URL for its own cache proxy's and caches only videos from other hosts.
        text = text.replace("$LOCALHOST", host.replace("127.0.0.1", "localhost"));
        data = JsonParser.parseString(text.replace("$HOST", host)).getAsJsonObject();
        makeMedia();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
                return;
            }
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object[] answer;
            synchronized (this) {
                if (path.startsWith("/stub/")) {
                    answer = stubControl(ex.getRequestMethod(), path.substring("/stub/".length()));
                } else if (path.startsWith(API_PATH)) {
                    answer = route(ex.getRequestMethod(), path.substring(API_PATH.length()), q);
                } else if (path.equals("/sns/userinfo")) {
                    answer = new Object[]{200, wechatProfile(q.get("access_token"), q.get("openid"))};
                } else {
                    answer = fail(404, "no such path: " + path);
                }
            }
            byte[] body = gson.toJson((JsonElement) answer[1]).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders((Integer) answer[0], body.length);
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    /** Matches "a/{}/b" against a path; returns the {} parts, or null. */
    private static String[] match(String pattern, String path) {
        String[] p = pattern.split("/"), s = path.split("/");
        if (p.length != s.length) return null;
        List<String> vars = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if ("{}".equals(p[i])) vars.add(s[i]);
            else if (!p[i].equals(s[i])) return null;
        }
        return vars.toArray(new String[0]);
    }

    private Object[] ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        o.addProperty("message", "");
        o.add("expiration", data.get("expiration"));
        return new Object[]{200, o};
    }

    private Object[] fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("message", message);
        o.addProperty("expiration", 0);
        return new Object[]{code, o};
    }

    private Object[] okOr404(JsonElement item, String what, String id) {
        return item != null ? ok(item) : fail(404, what + " " + id + " not found");
    }

    // ---- data helpers ----

    private List<JsonObject> list(String kind) {
        return stored.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private List<JsonObject> seed(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = data.get(name);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    private JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject o : items) if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private static List<JsonObject> where(List<JsonObject> items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> withKeyword(List<JsonObject> items, String keyword) {
        if (keyword == null || keyword.isEmpty()) return items;
        String k = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            for (String f : new String[]{"name", "title", "sub_name", "description"}) {
                if (o.has(f) && o.get(f).getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** The offset/limit page of a list (no limit: to the end). */
    private static JsonArray page(List<JsonObject> items, Map<String, String> q) {
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : Integer.MAX_VALUE;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < items.size() && out.size() < limit; i++) out.add(items.get(i));
        return out;
    }

    private JsonArray all(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    private JsonObject album(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("video_count", where(seed("videos"), "album_id", a.get("id").getAsString()).size());
        return o;
    }

    private List<JsonObject> albums(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : items) out.add(album(a));
        return out;
    }

    private JsonObject audioAlbum(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("audio_count", where(seed("audios"), "album_id", a.get("id").getAsString()).size());
        return o;
    }

    private JsonArray records(String json, String kind, Map<String, String> extra) {
        JsonArray arr = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (Map.Entry<String, String> x : extra.entrySet()) o.addProperty(x.getKey(), x.getValue());
            list(kind).add(o);
        }
        return arr;
    }

    private JsonObject form(Map<String, String> q, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (q.containsKey(k)) o.addProperty(k, q.get(k));
        return o;
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- endpoints ----

    private Object[] stubControl(String method, String path) {
        String[] m;
        if ("POST".equals(method) && (m = match("orders/{}/paid", path)) != null) {
            if (find(list("orders"), m[0]) == null) return fail(404, "order " + m[0] + " not found");
            markPaid(Integer.parseInt(m[0]));
            return ok(find(list("orders"), m[0]));
        }
        return fail(404, "no such path: /stub/" + path);
    }

    private Object[] route(String method, String p, Map<String, String> q) {
        return "POST".equals(method) ? post(p, q) : get(p, q);
    }

    private Object[] get(String p, Map<String, String> q) {
        String[] m;
        String keyword = q.get("keyword");
        // app configs
        if (p.equals("app_configs")) {
            String key = q.containsKey("key") ? q.get("key") : q.get("types");
            JsonElement value = key == null ? null : data.getAsJsonObject("app_configs").get(key);
            return value != null ? ok(value) : fail(404, "app config " + key + " not found");
        }
        // video albums and categories
        if (p.equals("categories")) {
            int add = q.containsKey("addition_album_count") ? Integer.parseInt(q.get("addition_album_count")) : 0;
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject c : seed("categories")) {
                JsonObject o = c.deepCopy();
                List<JsonObject> in = where(seed("albums"), "album_category_id", c.get("id").getAsString());
                o.addProperty("album_count", in.size());
                JsonArray first = new JsonArray();
                for (int i = 0; i < Math.min(add, in.size()); i++) first.add(album(in.get(i)));
                o.add("albums", first);
                cats.add(o);
            }
            return ok(page(cats, q));
        }
        if ((m = match("categories/{}/albums", p)) != null) {
            if (find(seed("categories"), m[0]) == null) return fail(404, "category " + m[0] + " not found");
            return ok(page(albums(where(seed("albums"), "album_category_id", m[0])), q));
        }
        if (p.equals("albums/home_recommended")) return ok(page(albums(where(seed("albums"), "recommended", "true")), q));
        if (p.equals("albums/search")) return ok(page(albums(withKeyword(seed("albums"), keyword)), q));
        if ((m = match("albums/{}/videos", p)) != null) {
            if (find(seed("albums"), m[0]) == null) return fail(404, "album " + m[0] + " not found");
            return ok(page(where(seed("videos"), "album_id", m[0]), q));
        }
        if ((m = match("albums/{}/products", p)) != null) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject pr : where(seed("products"), "resource_id", m[0])) {
                if (pr.get("resource_type").getAsInt() == 1) out.add(pr);
            }
            return ok(all(out));
        }
        if ((m = match("albums/{}", p)) != null) {
            JsonObject a = find(seed("albums"), m[0]);
            return okOr404(a == null ? null : album(a), "album", m[0]);
        }
        // videos
        if (p.equals("videos/search")) return ok(page(withKeyword(seed("videos"), keyword), q));
        if (p.equals("videos/iqiyi_token")) return ok(data.get("iqiyi_token"));
        if ((m = match("videos/{}/play_info", p)) != null) {
            JsonObject v = find(seed("videos"), m[0]);
            if (v == null) return fail(404, "video " + m[0] + " not found");
            JsonObject section = new JsonObject();
            section.add("url", v.get("resource"));
            section.add("duration", v.get("duration"));
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject info = new JsonObject();
            info.addProperty("video_id", v.get("id").getAsInt());
            info.addProperty("quality", q.containsKey("quality") ? q.get("quality") : "");
            info.addProperty("h265", q.containsKey("h265") ? Integer.parseInt(q.get("h265")) : 0);
            info.add("sections", sections);
            return ok(info);
        }
        if ((m = match("videos/{}/album", p)) != null) {
            JsonObject v = find(seed("videos"), m[0]);
            if (v == null) return fail(404, "video " + m[0] + " not found");
            return okOr404(album(find(seed("albums"), v.get("album_id").getAsString())), "album of video", m[0]);
        }
        if (p.equals("search_keywords")) return ok(data.get("search_keywords"));
        if (p.equals("home_items")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : seed("home_items")) {
                JsonObject o = new JsonObject();
                String type = h.get("item_type").getAsString();
                o.addProperty("item_type", type);
                if ("videos".equals(type)) o.add("video", find(seed("videos"), h.get("video_id").getAsString()));
                else o.add("album", album(find(seed("albums"), h.get("album_id").getAsString())));
                items.add(o);
            }
            return ok(page(items, q));
        }
        // audio
        if (p.equals("audio_albums")) {
            List<JsonObject> list = seed("audio_albums");
            if (q.containsKey("category_id")) list = where(list, "category_id", q.get("category_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : withKeyword(list, keyword)) out.add(audioAlbum(a));
            return ok(page(out, q));
        }
        if ((m = match("audio_albums/{}/audios", p)) != null) {
            if (find(seed("audio_albums"), m[0]) == null) return fail(404, "audio album " + m[0] + " not found");
            return ok(page(where(seed("audios"), "album_id", m[0]), q));
        }
        if ((m = match("audio_albums/{}", p)) != null) {
            JsonObject a = find(seed("audio_albums"), m[0]);
            return okOr404(a == null ? null : audioAlbum(a), "audio album", m[0]);
        }
        // products, courses
        if (p.equals("products")) return ok(page(withKeyword(seed("products"), keyword), q));
        if ((m = match("products/{}", p)) != null) return okOr404(find(seed("products"), m[0]), "product", m[0]);
        if (p.equals("shubao_courses")) return ok(all(seed("courses")));
        if ((m = match("shubao_courses/{}", p)) != null) return okOr404(find(seed("courses"), m[0]), "course", m[0]);
        if (p.equals("shubao_lessons")) {
            String course = q.get("shubao_course_id");
            if (course == null || find(seed("courses"), course) == null) return fail(404, "course " + course + " not found");
            return ok(page(where(seed("lessons"), "shubao_course_id", course), q));
        }
        if ((m = match("shubao_nodes/{}", p)) != null) {
            for (JsonObject l : seed("lessons")) {
                for (JsonElement n : l.getAsJsonArray("nodes")) {
                    if (n.getAsJsonObject().get("id").getAsString().equals(m[0])) return ok(n);
                }
            }
            return fail(404, "node " + m[0] + " not found");
        }
        if (p.equals("magnets")) return ok(all(seed("magnets")));
        if (p.equals("wechat/access_token")) {
            JsonObject token = new JsonObject();
            String code = q.get("code");
            if (code == null || code.isEmpty()) {
                token.addProperty("errcode", 40029);
                token.addProperty("errmsg", "invalid code");
            } else {
                // WeChat's own answer also carries refresh_token, scope and unionid, and it takes
                // each code only once. Here any non-empty code gets a token, and the same code
                // always gets the same token, since the token is a SHA-1 of the code.
                token.addProperty("errcode", 0);
                token.addProperty("access_token", sha1("token:" + code));
                token.addProperty("openid", "openid-" + sha1(code).substring(0, 12));
                token.addProperty("expires_in", 7200);
                // Kept for sns/userinfo, which accepts the token for as long as the server runs;
                // WeChat's token expires after expires_in seconds.
                list("wechat_tokens").add(token);
            }
            return ok(token);
        }
        // users
        if ((m = match("users/{}/bought_products", p)) != null) {
            if (find(list("users"), m[0]) == null) return fail(404, "user " + m[0] + " not found");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : where(where(list("orders"), "user_id", m[0]), "status", "paid")) {
                String productId = o.get("product_id").getAsString();
                if (find(out, productId) != null) continue;
                JsonObject b = new JsonObject();
                b.addProperty("id", Integer.parseInt(productId));
                b.addProperty("product_id", Integer.parseInt(productId));
                b.add("product", find(seed("products"), productId));
                out.add(b);
            }
            return ok(all(out));
        }
        if ((m = match("users/{}/orders", p)) != null) {
            if (find(list("users"), m[0]) == null) return fail(404, "user " + m[0] + " not found");
            return ok(all(where(where(list("orders"), "user_id", m[0]), "status", "paid")));
        }
        if (p.equals("user/shubao_nodes/study_log")) {
            List<JsonObject> logs = list("study_logs");
            for (String k : new String[]{"user_id", "shubao_subnode_id", "shubao_node_id", "shubao_lesson_id",
                    "shubao_course_id", "action"}) {
                if (q.get(k) != null && !q.get(k).isEmpty()) logs = where(logs, k, q.get(k));
            }
            return ok(all(logs));
        }
        // picture books (series 1 and 2), Flowable calls read the same envelope as BaseResBody
        if (p.equals("series")) return ok(page(withKeyword(seed("series"), keyword), q));
        if ((m = match("series/{}/books", p)) != null) {
            if (find(seed("series"), m[0]) == null) return fail(404, "series " + m[0] + " not found");
            return ok(page(where(seed("books"), "series_id", m[0]), q));
        }
        if ((m = match("series/{}", p)) != null) return okOr404(find(seed("series"), m[0]), "series", m[0]);
        if ((m = match("books/{}/pages", p)) != null) {
            if (find(seed("books"), m[0]) == null) return fail(404, "book " + m[0] + " not found");
            return ok(all(where(seed("pages"), "book_id", m[0])));
        }
        return fail(404, "no such path: " + p);
    }

    /** WeChat's sns/userinfo, for a token that wechat/access_token issued: a profile made from
     * its open id, in WeChat's own shape (no envelope); any other token gets WeChat's error. */
    private JsonObject wechatProfile(String accessToken, String openid) {
        // WeChat's profile also carries province, city, country and privilege, which this one
        // leaves out.
        JsonObject profile = new JsonObject();
        for (JsonObject t : where(list("wechat_tokens"), "access_token", String.valueOf(accessToken))) {
            if (t.get("openid").getAsString().equals(openid)) {
                profile.addProperty("openid", openid);
                profile.addProperty("nickname", "WeChat " + openid.substring("openid-".length()));
                profile.addProperty("sex", 0);
                profile.addProperty("headimgurl", host + "/media/image.png");
                profile.addProperty("unionid", "union-" + sha1(openid).substring(0, 12));
                return profile;
            }
        }
        profile.addProperty("errcode", 40001);
        profile.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
        return profile;
    }

    private Object[] post(String p, Map<String, String> q) {
        String[] m;
        if (p.equals("devices")) {
            String key = q.get("device_key");
            if (key == null || key.isEmpty()) return fail(400, "device_key is required");
            JsonObject device = null;
            for (JsonObject d : where(list("devices"), "device_key", key)) device = d;
            if (device == null) {
                device = data.getAsJsonObject("device").deepCopy();
                list("devices").add(device);
            }
            for (String k : new String[]{"brand", "cpu_arch", "api_key", "device_key", "model", "osc", "osv",
                    "version", "birthday", "gender"}) {
                if (q.containsKey(k)) device.addProperty(k, q.get(k));
            }
            device.addProperty("ip", "127.0.0.1");
            device.addProperty("server_time", System.currentTimeMillis() / 1000);
            return ok(device);
        }
        if (p.equals("users/login")) {
            String code = q.get("code");
            if (code == null || code.isEmpty()) return fail(400, "code is required");
            return ok(user("wechat", code, null));
        }
        if (p.equals("mine/login_by_third_party_account")) {
            String key = q.get("key");
            if (key == null || key.isEmpty()) return fail(400, "key is required");
            String nickname = null;
            try {
                JsonObject extra = JsonParser.parseString(q.get("extra_info")).getAsJsonObject();
                if (extra.has("nickname")) nickname = extra.get("nickname").getAsString();
            } catch (RuntimeException notJson) {
                // extra_info is optional
            }
            return ok(user("third_party_" + q.get("type"), key, nickname));
        }
        if (p.equals("users")) {
            String mobile = q.get("mobile");
            if (mobile == null || mobile.isEmpty()) return fail(400, "mobile is required");
            return ok(user("mobile", mobile, null));
        }
        if (p.equals("mine/logout")) return ok(null);
        if (p.equals("orders")) {
            JsonObject product = find(seed("products"), String.valueOf(q.get("product_id")));
            if (product == null) return fail(404, "product " + q.get("product_id") + " not found");
            if (find(list("users"), String.valueOf(q.get("user_id"))) == null) return fail(404, "user " + q.get("user_id") + " not found");
            JsonObject order = form(q, "user_id", "channel_id");
            order.addProperty("id", list("orders").size() + 1);
            order.addProperty("product_id", product.get("id").getAsInt());
            order.addProperty("price", product.get("price").getAsInt());
            order.addProperty("status", "unpaid");
            order.addProperty("address_available", 0);
            order.addProperty("created_at", System.currentTimeMillis() / 1000);
            order.add("product", product);
            list("orders").add(order);
            return ok(order);
        }
        if ((m = match("orders/{}/checkout", p)) != null) {
            JsonObject order = find(list("orders"), m[0]);
            if (order == null) return fail(404, "order " + m[0] + " not found");
            if (!order.get("user_id").getAsString().equals(q.get("user_id"))) return fail(403, "order " + m[0] + " is not this user's");
            if ("paid".equals(order.get("status").getAsString())) return fail(400, "order " + m[0] + " is paid already");
            JsonObject args = new JsonObject();
            args.add("appid", data.get("wechat_app_id"));
            args.addProperty("partnerid", "stub-partner");
            // WeChat Pay issues the prepay id from its own order call; here it is made from the
            // order id and System.nanoTime.
            args.addProperty("prepayid", "prepay-" + m[0] + "-" + System.nanoTime());
            args.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            args.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            args.addProperty("package", "Sign=WXPay");
            args.addProperty("_package", "Sign=WXPay");
            // WeChat Pay signs every client field with the merchant's key; this sign is a SHA-1 of
            // prepayid, noncestr and timestamp only.
            args.addProperty("sign", sha1(args.get("prepayid").getAsString() + args.get("noncestr").getAsString()
                    + args.get("timestamp").getAsString()));
            JsonObject payment = form(q, "client", "id");
            payment.addProperty("order_id", order.get("id").getAsInt());
            payment.addProperty("amount", order.get("price").getAsInt());
            payment.addProperty("status", "unpaid");
            payment.add("extra_args", args);
            order.add("payment", payment);
            return ok(payment);
        }
        if ((m = match("orders/{}/add_address", p)) != null) {
            JsonObject order = find(list("orders"), m[0]);
            if (order == null) return fail(404, "order " + m[0] + " not found");
            JsonObject address = form(q, "user_id", "name", "phone", "province", "city", "district", "detail", "post_code");
            address.addProperty("order_id", order.get("id").getAsInt());
            list("addresses").add(address);
            order.add("address", address);
            order.addProperty("address_available", 1);
            return ok(order);
        }
        if ((m = match("orders/{}/sync_huawei", p)) != null) {
            JsonObject order = find(list("orders"), m[0]);
            if (order == null) return fail(404, "order " + m[0] + " not found");
            order.addProperty("huawei_extra_info", q.get("huawei_extra_info"));
            return ok(order);
        }
        if (p.equals("videos/play_records")) return stored(() -> records(q.get("records"), "play_records", new HashMap<>()));
        if (p.equals("audios/play_records")) return stored(() -> records(q.get("records"), "audio_play_records", new HashMap<>()));
        if (p.equals("devices/stay_duration")) {
            Map<String, String> extra = new HashMap<>();
            extra.put("device_key", q.get("device_key"));
            extra.put("channel", q.get("channel"));
            return stored(() -> records(q.get("records"), "stay_durations", extra));
        }
        if (p.equals("stat/batch_log")) return stored(() -> records(q.get("records"), "logs", new HashMap<>()));
        if (p.equals("stat/log")) {
            list("logs").add(form(q, "key", "count"));
            return ok(null);
        }
        if (p.equals("user/shubao_nodes/study_log")) {
            list("study_logs").add(form(q, "user_id", "shubao_subnode_id", "shubao_node_id", "shubao_lesson_id",
                    "shubao_course_id", "action"));
            return ok(null);
        }
        if (p.equals("shizi/study_progress")) {
            list("study_progress").add(form(q, "device_key", "study_progress"));
            return ok(null);
        }
        return fail(404, "no such path: " + p);
    }

    private interface Store {
        JsonArray run();
    }

    private Object[] stored(Store store) {
        try {
            store.run();
            return ok(null);
        } catch (RuntimeException badRecords) {
            return fail(400, "records must be a JSON array of objects");
        }
    }

    /** Finds the user of an account, or creates one. */
    private JsonObject user(String source, String key, String nickname) {
        for (JsonObject u : list("users")) {
            if (u.get("source").getAsString().equals(source) && u.get("account").getAsString().equals(key)) return u;
        }
        JsonObject u = new JsonObject();
        String id = String.valueOf(list("users").size() + 1);
        u.addProperty("id", id);
        u.addProperty("source", source);
        u.addProperty("account", key);
        u.addProperty("nickname", nickname != null ? nickname : "User " + id);
        u.addProperty("avatar_url", host + "/media/image.png");
        u.addProperty("api_token", sha1(source + ":" + key + ":" + System.nanoTime()));
        list("users").add(u);
        return u;
    }

    // ---- media ----

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] bytes = media.get(name);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0, to = bytes.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", -1);
            from = Integer.parseInt(r[0]);
            if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        int length = Math.max(0, to - from + 1);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes, from, length);
            }
        }
        ex.close();
    }

    private void makeMedia() throws IOException {
        media.put("image.png", png(8, 8));
        media.put("audio.wav", wav(8000, 4000));
        media.put("video.mp4", mp4());
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.synenex.english\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        media.put("app.apk", apk.toByteArray());
    }

    /** A plain PNG of one colour, RGB. */
    private static byte[] png(int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(new byte[]{(byte) 0x4a, (byte) 0x90, (byte) 0xe2});
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of a 440 Hz tone, 8-bit mono PCM. */
    private static byte[] wav(int rate, int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A file that starts like an MP4 (an ftyp box, then an mdat box of filler); not playable. */
    private static byte[] mp4() {
        // Over 10 KiB: the player registers a fully cached video as a download only from that size.
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 16384);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + 16384).put("mdat".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 16384; i++) b.put((byte) i);
        return b.array();
    }
}

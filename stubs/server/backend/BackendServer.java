/*
 * Stand-in for the salon chain's backend, for the tests and the local start only: NOT the real service.
 *
 * One small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that answers every backend the
 * staff app talks to: the main API (/venus/...), SSO (/sso/login), the rating service (/inspect//...),
 * file upload (/app/uploadfile.php) and the workflow to-do list, plus plain HTML pages for the H5 screens.
 * The app rewrites each request's scheme/host/port to this server and keeps path and query, so routing is
 * by path alone (repeated slashes are folded). State lives in memory, seeded from backend/seed.json;
 * requests that write change it, and every answer is computed from it.
 *
 * Envelope: {status, message, operation, data}; "1" = success, "0" = refused (bad password, bad code...),
 * "2"/"3" only for a token that is no longer valid; uploads answer status "0" with images[].
 * Passwords arrive as the app hashes them: md5(password + ".Mei"), lower-case hex.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Parses each request into a Req whose p map merges the query, form, JSON and multipart fields. It
 * looks the path up in routes, and when that misses and the path does not start with /venus/, it
 * tries again with /venus put in front. Routes registered with auth pass checkToken first, and
 * each handler runs under the single lock. Handlers return either a JsonObject or a Raw, and
 * exchange writes either one to the response. The Legacy{Area} classes found by reflection
 * register their routes before registerRoutes adds its own, so a later route on the same path
 * replaces theirs. Performance, journal, income and card balances are worked out again from the
 * orders on every call, and reset reloads the seed and clears the SMS codes and SSO tokens.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String[] PAY_NAMES = {"", "会员卡", "支付宝", "微信", "银联", "现金", "优惠券", "转账"};

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final Handler h; final boolean auth;
        Route(Handler h, boolean auth) { this.h = h; this.auth = auth; }
    }

    /** A parsed request: query, form, JSON and multipart fields all land in {@link #p}. */
    static final class Req {
        String method, path, host;
        Headers headers;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>(); // {field, fileName, contentType, byte[]}
        JsonElement json;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { String v = p.get(k); return v != null && !v.trim().isEmpty() && !"null".equals(v.trim()); }
        int i(String k, int def) { try { return has(k) ? (int) Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; } }
        String header(String k) { String v = headers.getFirst(k); return v == null ? "" : v.trim(); }
    }

    /** A non-JSON answer (HTML, file, SSO headers). */
    static final class Raw {
        int code = 200; String type; byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
        static Raw html(String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}table{border-collapse:collapse;width:100%}"
                    + "td,th{border:1px solid #ddd;padding:6px;text-align:left}th{background:#f5f5f5}h1{font-size:20px}</style></head><body><h1>"
                    + esc(title) + "</h1>" + bodyHtml + "</body></html>";
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    final HttpServer http;
    final ExecutorService pool;
    final Object lock = new Object();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();   // phone -> {code, issuedMillis}
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    final Map<String, Integer> ssoTokens = new ConcurrentHashMap<>(); // Access-Token cookie -> staffId
    final AtomicInteger seq = new AtomicInteger(100000);
    final SecureRandom random = new SecureRandom();
    JsonObject st; // the whole state

    // ------------------------------------------------------------------ start / stop

    BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        loadSeed();
        registerRoutes();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Back to the seeded state (for a new test class: each expects the seed). */
    public void reset() {
        synchronized (lock) {
            try {
                loadSeed();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            smsCodes.clear();
            lastSms.clear();
            ssoTokens.clear();
        }
    }

    /** The live state (seed plus every write so far), e.g. for a test to publish a newer app version. */
    public JsonObject state() { return st; }

    /** The last SMS code issued to this phone (null if none). */
    public String lastSmsCode(String phone) { return lastSms.get(phone); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println("backend: " + s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    void loadSeed() throws Exception {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/backend/seed.json")), StandardCharsets.UTF_8);
        }
        text = text.replace("{base}", baseUrl());
        st = new JsonParser().parse(text).getAsJsonObject();
        for (String area : AREAS) mergeSeed("seed-" + area.toLowerCase() + ".json");
        datesFromDaysAgo(st);
        for (JsonObject s : list("staff")) {
            String pw = str(s, "password");
            s.addProperty("pwHash", pw.isEmpty() ? "" : md5Mei(pw));
            s.remove("password");
            if (!s.has("icon")) s.addProperty("icon", baseUrl() + "files/seed/staff" + num(s, "staffId") + ".png");
            s.addProperty("token", "");
            s.addProperty("userToken", "");
        }
    }

    /** The older generation's areas: each may add backend/seed-{area in lower case}.json (merged into the state) and a class Legacy{Area} with static void register(BackendServer). */
    static final String[] AREAS = {"Account", "Home", "Reports", "OtherReports", "Clients", "Marketing", "Sign", "Inspection", "Chat", "Discover", "Artists", "Mall", "MallOrders", "Purchase", "Billing", "StaffManagement", "Wallet", "Profile"};

    /** Top-level arrays of the file are appended to the state's, other keys are set. */
    void mergeSeed(String name) throws Exception {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else if (Files.exists(Paths.get("stubs/server/backend/" + name))) text = new String(Files.readAllBytes(Paths.get("stubs/server/backend/" + name)), StandardCharsets.UTF_8);
            else return;
        }
        JsonObject add = new JsonParser().parse(text.replace("{base}", baseUrl())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : add.entrySet()) {
            if (e.getValue().isJsonArray() && st.has(e.getKey()) && st.get(e.getKey()).isJsonArray()) st.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
            else st.add(e.getKey(), e.getValue());
        }
    }

    /** Every object with "daysAgo" gets "date" (yyyy-MM-dd) and "datetime" (yyyy-MM-dd HH:mm:ss) counted back from today. */
    static void datesFromDaysAgo(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) datesFromDaysAgo(c);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("daysAgo")) {
            String day = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()).format(DAY);
            String time = o.has("time") ? str(o, "time") : "10:00";
            o.addProperty("date", day);
            o.addProperty("datetime", day + " " + time + ":00");
        }
        for (Map.Entry<String, JsonElement> m : o.entrySet()) datesFromDaysAgo(m.getValue());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    void exchange(HttpExchange ex) {
        Object out;
        try {
            Req r = parse(ex);
            Route rt = routes.get(r.path);
            if (rt == null && !r.path.startsWith("/venus/")) rt = routes.get("/venus" + r.path);
            if (rt == null && r.path.startsWith("/files/")) out = file(r.path.substring(7));
            else if (rt == null) { out = fail("未知接口: " + r.path); ((JsonObject) out).addProperty("_notFound", true); }
            else synchronized (lock) {
                JsonObject denied = rt.auth ? checkToken(r) : null;
                out = denied != null ? denied : rt.h.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("服务器错误: " + e);
        }
        try {
            Raw raw;
            if (out instanceof Raw) raw = (Raw) out;
            else {
                raw = new Raw("application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
                if (out instanceof JsonObject && ((JsonObject) out).has("_notFound")) { ((JsonObject) out).remove("_notFound"); raw.code = 404;
                    raw.body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8); }
            }
            Headers h = ex.getResponseHeaders();
            h.set("Content-Type", raw.type);
            raw.headers.forEach(h::add);
            ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) ex.getResponseBody().write(raw.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.headers = ex.getRequestHeaders();
        r.host = r.header("Host").isEmpty() ? "127.0.0.1:" + http.getAddress().getPort() : r.header("Host");
        r.path = ("/" + pct(ex.getRequestURI().getRawPath(), false)).replaceAll("/{2,}", "/");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = r.header("Content-Type").toLowerCase();
        if (body.length == 0) return r;
        if (ct.startsWith("multipart/")) multipart(body, ct, r);
        else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement j = null;
            if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                j = tryJson(text);
                if (j == null) j = tryJson(pct(text, true)); // the old PHP layer posts URL-encoded JSON
            }
            if (j != null) {
                r.json = j;
                if (j.isJsonObject()) for (Map.Entry<String, JsonElement> m : j.getAsJsonObject().entrySet())
                    r.p.put(m.getKey(), m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : m.getValue().toString());
            } else form(text, r.p);
        }
        return r;
    }

    static JsonElement tryJson(String s) {
        try { JsonElement e = new JsonParser().parse(s); return e.isJsonObject() || e.isJsonArray() ? e : null; } catch (Exception e) { return null; }
    }

    /** Form/query parsing that accepts raw (un-percent-encoded) values, as fields declared encoded=true arrive. */
    static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = pct(eq < 0 ? pair : pair.substring(0, eq), true), v = eq < 0 ? "" : pct(pair.substring(eq + 1), true);
            into.put(k.trim(), v);
        }
    }

    /** Lenient percent-decoding: bad escapes stay as they are. */
    static String pct(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 2 < b.length && hex(b[i + 1]) >= 0 && hex(b[i + 2]) >= 0) { out.write(hex(b[i + 1]) * 16 + hex(b[i + 2])); i += 2; }
            else if (b[i] == '+' && plusIsSpace) out.write(' ');
            else out.write(b[i]);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static int hex(byte c) { return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1; }

    static void multipart(byte[] body, String ct, Req r) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1); // 1:1 bytes
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he), content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                r.files.add(new Object[]{name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), type, bytes});
            } else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String base(Req r) { return "http://" + r.host + "/"; }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; } }

    static int num(JsonObject o, String k) { return (int) dbl(o, k); }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    static JsonObject ok(Object data) { return o("status", "1", "message", "成功", "operation", "", "data", data); }

    static JsonObject fail(String msg) { return o("status", "0", "message", msg, "operation", "", "data", null); }

    static JsonObject tokenOut(String status, String msg) { return o("status", status, "message", msg, "operation", "", "data", null); }

    List<JsonObject> list(String name) { return list(st, name); }

    static List<JsonObject> list(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) parent.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject x : list(name)) if (str(x, key).equals(v)) return x;
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(page, 1), from = (p - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String md5Mei(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((plain + ".Mei").getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String newToken() { return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime()); }

    static String today() { return LocalDate.now().format(DAY); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** yyyy-MM-dd from a date the app sends ("2024-01-02", "2024/01/02", "2024-01-02 10:00:00"); "" when absent. */
    static String day(String s) {
        s = s == null ? "" : s.trim().replace('/', '-');
        if (s.length() >= 10 && s.charAt(4) == '-') return s.substring(0, 10);
        if (s.length() == 7 && s.charAt(4) == '-') return s + "-01";
        return "";
    }

    static boolean inRange(String date, String from, String to) {
        String d = day(date);
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    // ------------------------------------------------------------------ domain helpers

    JsonObject staff(Object id) { return find("staff", "staffId", id); }

    JsonObject store(Object id) { return find("stores", "id", id); }

    JsonObject product(Object id) { return find("products", "productId", id); }

    JsonObject client(Object id) { return find("clients", "id", id); }

    JsonObject card(Object id) { return find("cards", "cardId", id); }

    JsonObject rank(Object id) { return find("ranks", "id", id); }

    int role(JsonObject s) { return s == null ? 0 : num(s, "roleId"); }

    /** Staff info in the shape of the app's global.bean.StaffAttr. */
    JsonObject staffInfo(JsonObject s) {
        JsonObject store = store(num(s, "storeId"));
        int id = num(s, "staffId");
        long orders = list("orders").stream().filter(x -> list(x, "items").stream().anyMatch(i -> num(i, "staffId") == id)).count();
        return o("staffInfoId", id, "staffIco", str(s, "icon"), "staffId", id, "staffName", str(s, "name"), "staffNumber", "BV" + id,
                "companyId", num(st.getAsJsonObject("company"), "id"), "storeId", num(s, "storeId"), "storeName", str(store, "name"),
                "storeAddress", str(store, "address"), "hiredType", "全职", "arriveDate", str(s, "arriveDate"), "leaveDate", "",
                "extension", "", "certifiCate", "", "companyRankId", num(s, "rankId"), "phone", str(s, "phone"), "gender", num(s, "gender"),
                "birthDay", "", "idCard", "", "introduction", "", "staffStatus", 1, "rankId", num(s, "rankId"), "pTypeId", 0,
                "starsA", 0, "starsB", 0, "starsC", 0, "starsD", 0, "winning", "", "specialTy", "", "rankingInStore", 0, "rankingInApp", 0,
                "specialityYears", workAge(s), "promPlace", 0, "userLng", "", "userLat", "", "userDis", "", "staffNickName", str(s, "nickName"),
                "upVotes", 0, "staffLogo", str(s, "icon"), "companyRankName", str(rank(num(s, "rankId")), "name"), "stars", 5,
                "brandId", num(store, "brandId"), "ordersNumber", orders, "startingPrice", 0, "roster", "", "userMallScore", str(s, "mallScore"),
                "reservationPhone", str(store, "phone"), "checkInOut", 0, "checkTime", "", "accountBalance", "0.00", "cardNumber", "",
                "bankName", "", "inTime", "", "outTime", "");
    }

    int workAge(JsonObject s) {
        String a = day(str(s, "arriveDate"));
        return a.isEmpty() ? 0 : Math.max(0, LocalDate.now().getYear() - Integer.parseInt(a.substring(0, 4)));
    }

    /** The account object (the app's UserAttr, Login.data.accountDto, Login1.data). */
    JsonObject userAttr(JsonObject s) {
        JsonObject store = store(num(s, "storeId")), company = st.getAsJsonObject("company");
        JsonArray roles = new JsonArray();
        roles.add(o("id", num(s, "roleId"), "name", str(s, "roleName"), "roleName", str(s, "roleName")));
        return o("id", num(s, "accountId"), "token", str(s, "token"), "userToken", str(s, "userToken"),
                "companyId", num(company, "id"), "companyName", str(company, "name"), "storeId", num(s, "storeId"), "storeName", str(store, "name"),
                "roleId", num(s, "roleId"), "roleName", str(s, "roleName"), "roleList", roles, "boundMobile", str(s, "phone"),
                "loginName", str(s, "phone"), "userNickName", str(s, "nickName"), "userIcon", str(s, "icon"), "staffInfo", staffInfo(s));
    }

    JsonObject loginAnswer(JsonObject s) {
        s.addProperty("token", newToken());
        s.addProperty("userToken", newToken());
        JsonObject r = ok(o("isNewUser", str(s, "pwHash").isEmpty() ? 0 : 1, "accountDto", userAttr(s)));
        r.addProperty("message", "登录成功");
        return r;
    }

    JsonObject staffByPhone(String phone) { return find("staff", "phone", phone.trim()); }

    /** The caller named by the headers (userId / auth_staff_id / Authorization), or null. */
    JsonObject caller(Req r) {
        for (String h : new String[]{"userId", "auth_staff_id"}) { JsonObject s = staff(r.header(h)); if (s != null) return s; }
        String a = r.header("Authorization");
        if (a.contains("_")) { JsonObject s = staff(a.substring(0, a.indexOf('_'))); if (s != null) return s; }
        String cookie = r.header("Cookie");
        for (String c : cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].contains("Access-Token") && ssoTokens.containsKey(kv[1])) return staff(ssoTokens.get(kv[1]));
        }
        return null;
    }

    /** "3" when the userToken header is not the user's current one, "2" when the Authorization token is stale. */
    JsonObject checkToken(Req r) {
        JsonObject s = null;
        for (String h : new String[]{"userId", "auth_staff_id"}) if (s == null) s = staff(r.header(h));
        String a = r.header("Authorization");
        if (s == null && a.contains("_")) s = staff(a.substring(0, a.indexOf('_')));
        if (s == null) return null;
        String ut = r.header("userToken");
        if (!ut.isEmpty() && !"null".equals(ut) && !ut.equals(str(s, "userToken")))
            return tokenOut("3", "您的账号已在其他设备登录，请重新登录");
        if (a.contains("_")) {
            String tok = a.substring(a.indexOf('_') + 1);
            if (!tok.isEmpty() && !"null".equals(tok) && !tok.equals(str(s, "token"))) return tokenOut("2", "登录已过期，请重新登录");
        }
        return null;
    }

    /** Staff that a caller of this role sees: boss the company, manager the store, staff themself. */
    Predicate<JsonObject> scopeOf(JsonObject s) {
        int role = role(s);
        if (role >= 90) return x -> true;
        if (role > 30) { int store = num(s, "storeId"); return x -> num(x, "storeId") == store; }
        int id = num(s, "staffId");
        return x -> num(x, "staffId") == id;
    }

    // ------------------------------------------------------------------ performance, computed from orders

    /** One entry per item of each paid order (status 2 and up): perf and commission of the staff who served it. */
    List<JsonObject> perf() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : list("orders")) {
            if (num(ord, "orderStatus") < 2) continue;
            int pay = num(ord, "payType");
            for (JsonObject it : list(ord, "items")) {
                JsonObject p = product(num(it, "productId"));
                JsonObject pt = find("productTypes", "productTypeId", num(p, "productTypeId"));
                double price = it.has("price") ? dbl(it, "price") : dbl(p, "price"), rate = dbl(p, "commRate");
                String kind = str(p, "kind");
                out.add(o("staffId", num(it, "staffId"), "storeId", num(ord, "storeId"), "orderId", num(ord, "orderId"), "date", str(ord, "date"),
                        "productName", str(p, "productName"), "category", str(pt, "category"), "kind", kind, "price", price,
                        "cash", pay != 1 && pay != 6 ? price : 0.0, "server", "service".equals(kind) ? price : 0.0, "card", "card".equals(kind) ? price : 0.0,
                        "comm", Math.round(price * rate * 100) / 100.0, "rate", rate));
            }
        }
        return out;
    }

    static double sum(List<JsonObject> l, String k) { return l.stream().mapToDouble(x -> dbl(x, k)).sum(); }

    static String perfKey(int perfType) { return perfType == 2 ? "server" : perfType == 3 ? "card" : "cash"; }

    // ------------------------------------------------------------------ routes

    void api(String path, Handler h) { routes.put(path, new Route(h, true)); }

    void open(String path, Handler h) { routes.put(path, new Route(h, false)); }

    void venus(String p, Handler h) { api("/venus/" + p, h); }

    void registerRoutes() {
        for (String area : AREAS) {
            try {
                Class.forName("backend.Legacy" + area).getDeclaredMethod("register", BackendServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // this area adds no routes
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // ---- sign-in
        routes.put("/venus/xtsf/account/xtsflogin", new Route(r -> {
            JsonObject s = staffByPhone(r.s("loginName"));
            if (s == null || str(s, "pwHash").isEmpty() || !str(s, "pwHash").equalsIgnoreCase(r.s("password"))) return fail("手机号或密码错误");
            return loginAnswer(s);
        }, false));
        Handler sendCode = r -> {
            String phone = r.has("phone") ? r.s("phone") : r.s("mobile");
            if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            // the older screens ask codes here for a new phone too (rebinding), the account check comes with the next step
            if (staffByPhone(phone) == null && !r.path.endsWith("sendBandBankCardMessage")) return fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            lastSms.put(phone, code);
            System.out.println("backend: SMS code for " + phone + " is " + code);
            System.out.flush();
            JsonObject ok = ok(null);
            ok.addProperty("message", "验证码已发送");
            return ok;
        };
        open("/venus/sms/verification_xtsf", sendCode);
        open("/venus/sms/verification", sendCode);
        open("/venus/xtsf/salary/sendBandBankCardMessage", sendCode);
        open("/venus/xtsf/account/xtsfCodeRegister", r -> {
            String phone = r.s("phone");
            if (!useCode(phone, r.s("code"))) return fail("验证码错误或已过期");
            JsonObject s = staffByPhone(phone);
            return s == null ? fail("该手机号未注册") : loginAnswer(s);
        });
        venus("xtsf/account/setLoginPassword", r -> {
            JsonObject s = staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            String pw = r.s("passWord");
            if (!pw.matches("[0-9a-fA-F]{32}")) return fail("密码格式不正确");
            s.addProperty("pwHash", pw.toLowerCase());
            if (r.has("deviceId")) s.addProperty("deviceId", r.s("deviceId"));
            JsonObject ok = ok(userAttr(s));
            ok.addProperty("message", "密码设置成功");
            return ok;
        });
        open("/venus/xtsf/account/validateXtsfUserEffective", r -> {
            JsonObject s = staff(r.s("userId"));
            if (s == null) return tokenOut("2", "用户不存在，请重新登录");
            if (str(s, "userToken").isEmpty() || !str(s, "userToken").equals(r.s("userToken")))
                return tokenOut("3", "您的账号已在其他设备登录，请重新登录");
            return ok(null);
        });
        venus("xtsf/account/updateUserByUserId", r -> {
            JsonObject s = staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            if (r.has("userIcon")) s.addProperty("icon", r.s("userIcon"));
            if (r.has("userNickName")) s.addProperty("nickName", r.s("userNickName"));
            return ok(userAttr(s));
        });
        open("/sso/login", this::sso);
        open("/sso/authorize", r -> new Raw("application/json; charset=utf-8", "{\"status\":\"1\",\"message\":\"\"}".getBytes(StandardCharsets.UTF_8)));
        open("/venus/appvserion/versionManagerCheck", r -> {
            JsonObject v = st.getAsJsonObject("version");
            int newer = r.has("appVersion") && compareVersions(str(v, "appVersion"), r.s("appVersion")) > 0 ? 1 : 0; // no version sent: nothing to offer
            return ok(o("appType", num(v, "appType"), "isNewAppVersion", newer, "appVersion", str(v, "appVersion"),
                    "appVersionDesc", str(v, "appVersionDesc"), "forceUpdate", newer == 1 ? num(v, "forceUpdate") : 0, "appUrl", str(v, "appUrl")));
        });

        // ---- home
        venus("xtsf/account/selectIndex", this::homeData);
        venus("xtsf/order/selectOrderList", this::orderList);
        venus("dtww/appOrder/dtwwGetOrderDetail", this::orderDetail);
        open("/workflow-system/horizon/workflow/workcenter/todo/list.wf", this::todoList);

        // ---- performance, journal, income
        venus("xtsf/salary/selectCompanyClassPerf", this::companyClassPerf);
        venus("xtsf/salary/getCompanyAccount", this::journal);
        venus("whitelist/staff", this::whiteList);
        venus("xtsf/bonus/getBonusByStaffByDateNew", this::income);
        venus("xtsf/bonus/selectBonusListByStaffIdAndDate", this::commissionSummary);

        // ---- works, products, comments
        venus("xtsf/show/getShowListByStaffId", this::worksList);
        venus("xtsf/show/getShowDetailsByShowId", this::workDetail);
        venus("xtsf/show/upload", this::publishWork);
        venus("dtww/product/getProductTypeInfo", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : list("productTypes"))
                a.add(o("productTypeId", num(t, "productTypeId"), "productTypeName", str(t, "productTypeName"), "showValue", str(t, "productTypeName"),
                        "productCount", list("products").stream().filter(p -> num(p, "productTypeId") == num(t, "productTypeId")).count()));
            return ok(a);
        });
        venus("dtww/product/getProductInfoByPtypeid", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : list("products")) {
                if (r.has("productTypeId") && r.i("productTypeId", -1) > 0 && num(p, "productTypeId") != r.i("productTypeId", -1)) continue;
                if (r.has("search") && !str(p, "productName").contains(r.s("search"))) continue;
                a.add(o("productId", num(p, "productId"), "productName", str(p, "productName"), "price", money(dbl(p, "price")),
                        "productTypeId", num(p, "productTypeId"), "productImage", str(p, "image")));
            }
            return ok(a);
        });
        venus("dtww/comment/getBookCommentByTargetType", r -> {
            List<JsonObject> all = list("comments").stream().filter(c -> num(c, "targetType") == r.i("commentTargetType", 1)
                    && num(c, "targetId") == r.i("commentTargetId", -1)).sorted(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed())
                    .collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (JsonObject c : page(all, r.i("currentPage", 1), r.i("pageSize", 10))) {
                JsonObject cl = client(num(c, "clientId"));
                a.add(o("userName", str(cl, "name"), "userIcon", baseUrl() + "files/seed/client" + num(c, "clientId") + ".png",
                        "commentContent", str(c, "content"), "commentContentUrl", str(c, "contentUrl"), "commentDate", str(c, "datetime"), "reply", str(c, "reply")));
            }
            return ok(o("totalItems", all.size(), "list", a));
        });

        // ---- president mailbox
        venus("xtsf/suggestion/getSuggestionList", this::suggestionList);
        venus("xtsf/suggestion/getAllSuggestion", this::suggestionDetail);
        venus("xtsf/suggestion/updateStatusSuggestion", r -> {
            JsonObject sg = find("suggestions", "id", r.s("id"));
            if (sg == null) return fail("建议不存在");
            int who = r.has("staffid") ? r.i("staffid", 0) : r.i("staffId", 0);
            if (!sg.has("readBy") || !sg.get("readBy").isJsonArray()) sg.add("readBy", new JsonArray());
            if (!readBy(sg, who)) sg.getAsJsonArray("readBy").add(who);
            return ok(null);
        });
        venus("xtsf/suggestion/addSuggestionReply", r -> {
            JsonObject sg = find("suggestions", "id", r.s("id"));
            if (sg == null) return fail("建议不存在");
            if (r.s("content").isEmpty() && r.s("suggestionPicUrl").isEmpty()) return fail("回复内容不能为空");
            sg.getAsJsonArray("replies").add(o("staffId", r.i("staffId", 0), "toStaffId", r.i("tostaffId", 0), "content", r.s("content"),
                    "datetime", now(), "pics", picList(r.s("suggestionPicUrl")), "mids", picList(r.s("suggestionPicUrlMid")), "thumbs", picList(r.s("suggestionPicUrlThumb"))));
            sg.add("readBy", el(List.of(r.i("staffId", 0))));
            return ok(null);
        });
        venus("xtsf/suggestion/addStaffSuggestionStatus", r -> {
            JsonObject from = staff(r.s("fromStaffId"));
            if (from == null) return fail("用户不存在");
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) return fail("标题和内容不能为空");
            int id = seq.incrementAndGet();
            st.getAsJsonArray("suggestions").add(o("id", id, "fromStaffId", num(from, "staffId"), "toStaffId", president(), "title", r.s("title"),
                    "content", r.s("content"), "suggestionType", r.i("suggestionType", 1), "datetime", now(), "date", today(),
                    "pics", picList(r.s("suggestionPicUrl")), "readBy", new JsonArray(), "replies", new JsonArray()));
            return ok(o("id", id));
        });

        // ---- friends, messages, notices
        venus("friend", this::friend);
        venus("friend/deleteFriendById", r -> {
            int me = r.i("userId", 0), other = r.i("snFriendId", 0);
            boolean removed = st.getAsJsonArray("friends").remove(friendLink(me, other));
            return removed ? ok(null) : fail("好友不存在");
        });
        venus("contact/update", r -> {
            JsonObject s = staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            s.add("phoneContacts", tryJson(r.s("data")) == null ? new JsonArray() : tryJson(r.s("data")));
            return ok(null);
        });
        venus("message/get_settings", r -> {
            JsonObject ms = st.getAsJsonObject("messageSettings");
            return ok(ms.has(r.s("userId")) ? str(ms, r.s("userId")) : "[]");
        });
        venus("message/setting", r -> {
            JsonElement j = tryJson(r.s("settings"));
            if (j == null || !j.isJsonArray()) return fail("设置格式不正确");
            st.getAsJsonObject("messageSettings").addProperty(r.s("userId"), j.toString());
            return ok(null);
        });
        venus("notice/messageNew", r -> {
            JsonObject s = staff(r.s("userId"));
            int type = r.i("messageType", 2);
            List<JsonObject> all = list("notices").stream().filter(n -> num(n, "messageType") == type
                    && (s == null || num(n, "companyId") == num(st.getAsJsonObject("company"), "id")))
                    .sorted(Comparator.comparing((JsonObject n) -> str(n, "datetime")).reversed()).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (JsonObject n : page(all, r.i("index", 1), 10))
                a.add(o("id", num(n, "id"), "snTitle", str(n, "snTitle"), "snMessage", str(n, "snMessage"), "snTime", str(n, "datetime"),
                        "snMessageUrl", base(r) + "h5/notice?id=" + num(n, "id"), "messageType", type));
            return ok(a);
        });

        // ---- rating ("inspect") service
        api("/inspect/util/brandAndArea", r -> ok(o("areaList", st.get("areas"), "brandList", st.get("brands"))));
        api("/inspect/valid/roles-scan-store-star-list", r -> ok(o("list", str(st.getAsJsonObject("rating"), "allowedRoles"))));
        api("/inspect/standard/standard-type-item-list", this::standardItems);
        api("/inspect/store/byCondition", this::ratingStores);
        api("/inspect/record/store-record-list", this::storeRecords);
        api("/inspect/record/store-record-particular-lastest", r -> recordDetail(r, "storeRecords", "storeId", r.s("store_id")));
        api("/inspect/staff/reponsible-hairdressing-store-staff-list", this::ratingStaff);
        api("/inspect/record/staff-record-list", this::staffRecords);
        api("/inspect/record/staff-record-particular-lastest", r -> recordDetail(r, "staffRecords", "staffId", r.s("staff_id")));

        // ---- client card history
        venus("card/selectCardHistoryNewByCardId", this::cardHistory);

        // ---- uploads (every upload host answers the same way) and pages
        open("/app/uploadfile.php", this::upload);
        open("/h5/perf", this::perfPage);
        open("/h5/notice", r -> {
            JsonObject n = find("notices", "id", r.s("id"));
            return n == null ? Raw.html("通知", "<p>通知不存在</p>") : Raw.html(str(n, "snTitle"), "<p>" + esc(str(n, "snMessage")) + "</p><p>" + esc(str(n, "datetime")) + "</p>");
        });
        open("/rpt/decision/view/report", this::reportPage);
        open("/rpt/decision/view/form", this::reportPage);
        open("/app/index.php", this::marketPage);
        open("/html/policy.html", r -> Raw.html("隐私政策与免责声明", "<p>本页面由测试用后端替身提供。员工端仅在提供服务所需范围内使用您的手机号、门店与业绩信息，不会向第三方出售。</p>"));
        open("/html/userAgreement.html", r -> Raw.html("用户协议", "<p>使用本应用即表示您同意遵守公司员工管理规定，妥善保管账号与密码，不得转借他人。</p>"));
        open("/workflow-system/pages/h5_todolist/index.html", this::todoPage);
        open("/", r -> Raw.html("关于我们", "<p>" + esc(str(st.getAsJsonObject("company"), "name")) + " 员工端（后端替身）。</p>"));

        // ---- older generation's main calls that share the same paths or are simple
        open("/venus/xtsf/account/login", r -> {
            JsonObject s = staffByPhone(r.s("loginName"));
            if (s == null || str(s, "pwHash").isEmpty() || !str(s, "pwHash").equals(md5Mei(r.s("password"))))
                return o("status", 0, "message", "手机号或密码错误", "data", null);
            s.addProperty("token", newToken());
            s.addProperty("userToken", newToken());
            return o("status", 1, "message", "登录成功", "data", userAttr(s));
        });
        open("/androidupdate/sysconfig.json", r -> {
            JsonObject v = st.getAsJsonObject("version");
            JsonObject info = o("versionCode", 1, "versionName", str(v, "appVersion"), "url", str(v, "appUrl"), "desc", str(v, "appVersionDesc"), "force", num(v, "forceUpdate"));
            return o("status", 1, "message", "", "data", o("xtsf", info, "pad", info));
        });
    }

    // ------------------------------------------------------------------ sign-in helpers

    boolean useCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code.trim()) || System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60_000L) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** SSO: answers without next-action-control when the credentials match (done); NO-LOGIN otherwise. */
    Object sso(Req r) {
        JsonObject s = staffByPhone(r.s("username"));
        boolean good = s != null && ("SMS".equalsIgnoreCase(r.s("type"))
                ? !str(s, "userToken").isEmpty() && str(s, "userToken").equals(r.s("token"))
                : !str(s, "pwHash").isEmpty() && str(s, "pwHash").equalsIgnoreCase(r.s("password")));
        Raw raw;
        if (good) {
            String at = newToken();
            ssoTokens.put(at, num(s, "staffId"));
            raw = new Raw("application/json; charset=utf-8", GSON.toJson(ok(o("staffId", num(s, "staffId")))).getBytes(StandardCharsets.UTF_8));
            raw.headers.put("Set-Cookie", "Access-Token=" + at + "; Path=/; HttpOnly");
        } else {
            raw = new Raw("application/json; charset=utf-8", GSON.toJson(fail("登录信息无效")).getBytes(StandardCharsets.UTF_8));
            raw.headers.put("next-action-control", "NO-LOGIN");
        }
        return raw;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ------------------------------------------------------------------ home

    Object homeData(Req r) {
        JsonObject s = staff(r.s("userId"));
        if (s == null) return fail("用户不存在");
        Predicate<JsonObject> scope = scopeOf(s);
        String today = today(), monthStart = today.substring(0, 8) + "01";
        List<JsonObject> mine = perf().stream().filter(scope).collect(Collectors.toList());
        List<JsonObject> dt = mine.stream().filter(e -> str(e, "date").equals(today)).collect(Collectors.toList());
        List<JsonObject> by = mine.stream().filter(e -> inRange(str(e, "date"), monthStart, today)).collect(Collectors.toList());
        JsonArray rights = new JsonArray();
        for (JsonObject f : list("rights")) if (role(s) >= num(f, "minRole"))
            rights.add(o("funcIco", baseUrl() + "files/seed/func_" + str(f, "funcUrl").replaceAll("[^A-Za-z]", "") + ".png", "funcName", str(f, "funcName"),
                    "funcTitle", str(f, "funcTitle"), "funcUrl", str(f, "funcUrl"), "isFunction", num(f, "isFunction")));
        String u = base(r) + "h5/perf?userId=" + num(s, "staffId") + "&type=";
        return ok(o("byCashPerf", money(sum(by, "cash")), "bySaleCardPerf", money(sum(by, "card")), "byServerPerf", money(sum(by, "server")),
                "byTotalComm", money(sum(by, "comm")), "dtCashPerf", money(sum(dt, "cash")), "dtServerPerf", money(sum(dt, "server")),
                "dtSaleCardPerf", money(sum(dt, "card")), "dtTotalComm", money(sum(dt, "comm")),
                "cashPerfUrl", u + "cash", "serverPerfUrl", u + "server", "cardPerfUrl", u + "card", "rights", rights));
    }

    JsonObject orderRow(JsonObject ord) {
        List<JsonObject> items = list(ord, "items");
        JsonObject cd = card(num(ord, "cardId"));
        return o("orderId", num(ord, "orderId"), "orderNumber", str(ord, "orderNumber"), "orderStatus", str(ord, "orderStatus"),
                "productName", items.stream().map(i -> str(product(num(i, "productId")), "productName")).collect(Collectors.joining("、")),
                "serverTime", str(ord, "datetime"), "payName", PAY_NAMES[Math.min(num(ord, "payType"), 7)],
                "staffName", items.stream().map(i -> str(staff(num(i, "staffId")), "nickName")).distinct().collect(Collectors.joining("、")),
                "cardNum", str(cd, "cardNum"), "cardId", cd == null ? "" : str(cd, "cardId"), "orderAmount", money(orderAmount(ord)),
                "storeName", str(store(num(ord, "storeId")), "name"), "clientName", str(client(num(ord, "clientId")), "name"));
    }

    double orderAmount(JsonObject ord) {
        return list(ord, "items").stream().mapToDouble(i -> i.has("price") ? dbl(i, "price") : dbl(product(num(i, "productId")), "price")).sum();
    }

    Object orderList(Req r) {
        JsonObject s = staff(r.s("staffId"));
        if (s == null) return fail("用户不存在");
        int label = r.i("labelStatus", 0), sid = num(s, "staffId");
        int store = r.has("storeId") ? r.i("storeId", num(s, "storeId")) : num(s, "storeId");
        List<JsonObject> rows = list("orders").stream()
                .filter(ord -> role(s) > 30 ? (role(s) >= 90 && !r.has("storeId") || num(ord, "storeId") == store)
                        : list(ord, "items").stream().anyMatch(i -> num(i, "staffId") == sid))
                .filter(ord -> label == 0 ? num(ord, "orderStatus") <= 2 : num(ord, "orderStatus") == label)
                .sorted(Comparator.comparing((JsonObject ord) -> str(ord, "datetime")).reversed())
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (JsonObject ord : page(rows, r.i("index", 1), 10)) a.add(orderRow(ord));
        return ok(a);
    }

    Object orderDetail(Req r) {
        JsonObject ord = find("orders", "orderId", r.s("orderId"));
        if (ord == null) return fail("订单不存在");
        JsonObject cd = card(num(ord, "cardId"));
        int pay = num(ord, "payType");
        JsonArray details = new JsonArray();
        for (JsonObject it : list(ord, "items")) {
            JsonObject p = product(num(it, "productId")), who = staff(num(it, "staffId"));
            details.add(o("productId", num(p, "productId"), "productImage", str(p, "image"), "productName", str(p, "productName"), "productNum", 1,
                    "serverTime", str(ord, "datetime"), "staffWorkName", str(who, "nickName"), "staffId", num(who, "staffId"),
                    "productPrice", money(it.has("price") ? dbl(it, "price") : dbl(p, "price")),
                    "workOrders", el(List.of(o("workOrderId", num(ord, "orderId") * 10 + num(p, "productId"), "serverStatus", num(it, "serverStatus"), "staffName", str(who, "nickName"))))));
        }
        double amount = orderAmount(ord);
        return ok(o("order", o("orderId", num(ord, "orderId"), "orderNumber", str(ord, "orderNumber"), "orderTime", str(ord, "datetime"),
                "orderAmount", money(amount), "orderValue", money(amount), "orderStatus", num(ord, "orderStatus"), "payType", pay,
                "payName", PAY_NAMES[Math.min(pay, 7)], "couponName", str(ord, "couponName"), "resultCardNum", str(cd, "cardNum"),
                "cardId", cd == null ? "" : str(cd, "cardId"), "cardNum", str(cd, "cardNum"), "bookName", str(client(num(ord, "clientId")), "name"),
                "memo", str(ord, "memo"), "storeName", str(store(num(ord, "storeId")), "name")), "orderDetailList", details));
    }

    List<JsonObject> todosFor(JsonObject s) {
        int role = role(s);
        return list("todos").stream().filter(t -> role >= 90 || role > 30 && num(t, "storeId") == num(s, "storeId")
                || num(t, "fromStaffId") == num(s, "staffId")).collect(Collectors.toList());
    }

    Object todoList(Req r) {
        JsonObject s = caller(r);
        if (s == null) {
            Raw raw = new Raw("application/json; charset=utf-8", GSON.toJson(fail("未登录")).getBytes(StandardCharsets.UTF_8));
            raw.headers.put("next-action-control", "NO-LOGIN");
            return raw;
        }
        JsonArray a = new JsonArray();
        for (JsonObject t : todosFor(s)) {
            JsonObject cd = card(num(t, "cardId"));
            a.add(o("workId", num(t, "workId"), "title", "[" + str(t, "title") + "][" + str(t, "state") + "][" + str(t, "flowName") + "][" + str(t, "project")
                            + "][" + str(cd, "cardNum") + "][" + str(cd, "cardTypeName") + "]", "flowName", str(t, "flowName"),
                    "sendUserName", str(staff(num(t, "fromStaffId")), "name"), "sendTime", str(t, "datetime"), "sendSubjectionName", str(store(num(t, "storeId")), "name")));
        }
        JsonObject body = o("sEcho", r.s("sEcho").isEmpty() ? "1" : r.s("sEcho"), "iTotalRecords", a.size(), "iTotalDisplayRecords", a.size(), "status", "1", "message", "", "data", a);
        return new Raw("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ performance, journal, income

    JsonObject perfRow(String name, int staffId, int selectType, int id, int objectType, List<JsonObject> es, int perfType) {
        String k = perfKey(perfType);
        Map<String, Double> cat = new HashMap<>();
        for (JsonObject e : es) cat.merge(str(e, "category"), dbl(e, k), Double::sum);
        return o("staffId", String.valueOf(staffId), "selectType", selectType, "companyOrStoreId", id, "objectType", objectType, "dateOrName", name,
                "perfCount", money(sum(es, k)), "beautyPerf", money(cat.getOrDefault("beauty", 0.0)), "hairPerf", money(cat.getOrDefault("hair", 0.0)),
                "manicurePerf", money(cat.getOrDefault("manicure", 0.0)), "otherPerf", money(cat.getOrDefault("other", 0.0)),
                "cashPerf", money(sum(es, "cash")), "saleCardPerf", money(sum(es, "card")), "serverPerf", money(sum(es, "server")));
    }

    Object companyClassPerf(Req r) {
        JsonObject s = staff(r.s("userId"));
        if (s == null) return fail("用户不存在");
        String from = day(r.s("fromDate")), to = day(r.s("endDate"));
        int perfType = r.i("perfType", 1), objectType = r.i("objectType", -1), target = r.i("companyOrStoreId", 0);
        List<JsonObject> es = perf().stream().filter(e -> inRange(str(e, "date"), from, to)).collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        List<JsonObject> scoped;
        if (objectType == 2 && store(target) != null || objectType != 3 && role(s) > 30 && role(s) < 90) { // staff rows of a store
            int storeId = objectType == 2 && store(target) != null ? target : num(s, "storeId");
            scoped = es.stream().filter(e -> num(e, "storeId") == storeId).collect(Collectors.toList());
            for (JsonObject x : list("staff")) if (num(x, "storeId") == storeId && role(x) < 90) {
                int id = num(x, "staffId");
                rows.add(perfRow(str(x, "nickName"), id, 0, id, 3, scoped.stream().filter(e -> num(e, "staffId") == id).collect(Collectors.toList()), perfType));
            }
        } else if (objectType == 3 && staff(target) != null || role(s) <= 30) { // day rows of one staff
            int id = objectType == 3 && staff(target) != null ? target : num(s, "staffId");
            scoped = es.stream().filter(e -> num(e, "staffId") == id).collect(Collectors.toList());
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject e : scoped) byDay.computeIfAbsent(str(e, "date"), d -> new ArrayList<>()).add(e);
            byDay.forEach((d, l) -> rows.add(perfRow(d, id, 3, id, 1, l, perfType)));
        } else { // store rows of the company
            scoped = es;
            for (JsonObject x : list("stores")) {
                int id = num(x, "id");
                rows.add(perfRow(str(x, "name"), 0, 2, id, 2, es.stream().filter(e -> num(e, "storeId") == id).collect(Collectors.toList()), perfType));
            }
        }
        rows.add(perfRow("合计", 0, 0, 0, 0, scoped, perfType));
        return ok(rows);
    }

    Object journal(Req r) {
        String from = day(r.s("fromdate")), to = day(r.s("todate"));
        int storeId = r.i("storeId", -1), companyId = r.i("companyId", -1);
        Predicate<JsonObject> inScope = x -> storeId > 0 ? num(x, "storeId") == storeId
                : companyId <= 0 || num(store(num(x, "storeId")), "companyId") == companyId;
        List<JsonObject> orders = list("orders").stream().filter(inScope).filter(x -> inRange(str(x, "date"), from, to)).collect(Collectors.toList());
        String[] ch = {"", "card", "alipay", "weixin", "unionpay", "cash", "coupon", "transfer"};
        Map<String, Double> m = new LinkedHashMap<>();
        for (String c : ch) if (!c.isEmpty()) for (String k : new String[]{"server", "product", "changes", "cancel", "total"}) m.put(c + "_" + k + "_money", 0.0);
        int paid = 0, cardOrders = 0, couponOrders = 0;
        for (JsonObject ord : orders) {
            int pay = Math.min(Math.max(num(ord, "payType"), 1), 7), status = num(ord, "orderStatus");
            if (status < 2) continue;
            String c = ch[pay];
            if (status == 9) { m.merge(c + "_cancel_money", orderAmount(ord), Double::sum); continue; }
            paid++;
            if (pay == 1) cardOrders++;
            if (pay == 6) couponOrders++;
            for (JsonObject it : list(ord, "items")) {
                JsonObject p = product(num(it, "productId"));
                double price = it.has("price") ? dbl(it, "price") : dbl(p, "price");
                String kind = str(p, "kind");
                m.merge(c + "_" + ("service".equals(kind) ? "server" : "card".equals(kind) ? "changes" : "product") + "_money", price, Double::sum);
                m.merge(c + "_total_money", price, Double::sum);
            }
        }
        JsonObject d = new JsonObject();
        m.forEach((k, v) -> d.addProperty(k, Math.round(v * 100) / 100.0));
        double third = m.get("alipay_total_money") + m.get("weixin_total_money") + m.get("unionpay_total_money");
        d.addProperty("alipay_produc_money", d.get("alipay_product_money").getAsDouble());
        d.addProperty("third_total_money", third);
        d.addProperty("total_cash", m.get("cash_total_money") + third + m.get("transfer_total_money"));
        d.addProperty("total_card", m.get("card_total_money"));
        double server = 0, product = 0, changes = 0, cancel = 0;
        for (String c : ch) if (!c.isEmpty()) { server += m.get(c + "_server_money"); product += m.get(c + "_product_money"); changes += m.get(c + "_changes_money"); cancel += m.get(c + "_cancel_money"); }
        d.addProperty("total_server", server);
        d.addProperty("total_product", product);
        d.addProperty("total_salecard_money", changes);
        d.addProperty("total_cancel_money", cancel);
        d.addProperty("card_course_server_money", 0.0);
        d.addProperty("order_count", (double) paid);
        d.addProperty("card_count", (double) cardOrders);
        d.addProperty("count_coupon", (double) couponOrders);
        d.addProperty("manager_bill", 0.0);
        d.addProperty("expend_record", list("expenses").stream().filter(inScope).filter(x -> inRange(str(x, "date"), from, to)).mapToDouble(x -> dbl(x, "amount")).sum());
        return ok(d);
    }

    Object whiteList(Req r) {
        JsonObject s = staff(r.s("staffId"));
        if (s == null) return fail("用户不存在");
        JsonObject company = st.getAsJsonObject("company");
        JsonArray children = new JsonArray();
        for (JsonObject x : list("stores")) if (role(s) >= 90 || num(x, "id") == num(s, "storeId"))
            children.add(o("id", num(x, "id"), "cId", num(x, "id"), "name", str(x, "name"), "identity", "store", "isOptional", true, "isCheck", false, "children", new JsonArray()));
        return ok(o("id", num(company, "id"), "cId", num(company, "id"), "name", str(company, "name"), "identity", "company",
                "isOptional", role(s) >= 90, "isCheck", false, "children", children));
    }

    JsonObject incomeItem(JsonObject e) {
        return o("accountDate", str(e, "date"), "productName", str(e, "productName"), "billAmount", money(dbl(e, "price")),
                "perfAmount", money(dbl(e, "price")), "perflvl", "100%", "commAmount", money(dbl(e, "comm")),
                "commlvl", Math.round(dbl(e, "rate") * 100) + "%", "orderId", num(e, "orderId"));
    }

    Object income(Req r) {
        int id = r.i("staffId", 0);
        if (staff(id) == null) return fail("用户不存在");
        String from = day(r.s("fromdate")), to = day(r.s("todate"));
        List<JsonObject> es = perf().stream().filter(e -> num(e, "staffId") == id && inRange(str(e, "date"), from, to))
                .sorted(Comparator.comparing((JsonObject e) -> str(e, "date")).reversed()).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (JsonObject e : page(es, r.i("index", 1), 10)) a.add(incomeItem(e));
        return ok(o("staffCommSum", money(sum(es, "comm")), "billAmountSum", money(sum(es, "price")), "staffPerfSum", money(sum(es, "price")), "staffSalaryDetailVos", a));
    }

    Object commissionSummary(Req r) {
        int id = r.i("staffId", 0);
        if (staff(id) == null) return fail("用户不存在");
        String from = day(r.s("fromdate")), to = day(r.s("todate"));
        TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject e : perf()) if (num(e, "staffId") == id && inRange(str(e, "date"), from, to)) byDay.computeIfAbsent(str(e, "date"), d -> new ArrayList<>()).add(e);
        JsonArray a = new JsonArray();
        byDay.forEach((d, l) -> a.add(o("dateTime", d, "staffCommSum", money(sum(l, "comm")), "staffPerfSum", money(sum(l, "price")),
                "billAmountSum", money(sum(l, "price")), "staffSalaryDetailVos", el(l.stream().map(this::incomeItem).collect(Collectors.toList())))));
        List<JsonObject> all = byDay.values().stream().flatMap(List::stream).collect(Collectors.toList());
        a.add(o("dateTime", "合计", "staffCommSum", money(sum(all, "comm")), "staffPerfSum", money(sum(all, "price")), "billAmountSum", money(sum(all, "price"))));
        return ok(a);
    }

    // ------------------------------------------------------------------ works

    Object worksList(Req r) {
        int id = r.i("staffId", 0);
        if (staff(id) == null) return fail("用户不存在");
        List<JsonObject> ws = list("works").stream().filter(w -> num(w, "staffId") == id)
                .sorted(Comparator.comparing((JsonObject w) -> str(w, "datetime")).reversed()).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (JsonObject w : page(ws, r.i("pageNumber", 1), 10)) {
            List<JsonObject> imgs = list(w, "images");
            a.add(o("showId", num(w, "showId"), "showName", str(w, "showName"), "showThumburl", imgs.isEmpty() ? "" : str(imgs.get(0), "thumbUrl"), "showImageNum", imgs.size()));
        }
        return ok(o("isEnable", 1, "total", ws.size(), "showVOs", a));
    }

    Object workDetail(Req r) {
        JsonObject w = find("works", "showId", r.s("showId"));
        if (w == null) return fail("作品不存在");
        w.addProperty("clicks", num(w, "clicks") + 1);
        JsonObject s = staff(num(w, "staffId")), store = store(num(s, "storeId"));
        List<JsonObject> imgs = list(w, "images");
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonObject i : imgs)
            images.add(o("id", ++n, "name", "", "code", "", "version", 0, "memo", "", "nameLike", null, "createDate", str(w, "datetime"), "creator", null,
                    "updateDate", null, "updater", null, "owner", 0, "url", str(i, "url"), "showId", num(w, "showId"), "thumbUrl", str(i, "thumbUrl"), "mid", str(i, "mid"), "urlHtml", ""));
        JsonArray cs = new JsonArray();
        for (JsonObject c : list(w, "comments"))
            cs.add(o("COMMENTID", 0, "SHOWID", num(w, "showId"), "STOREID", num(store, "id"), "STAFFID", num(s, "staffId"), "CREATEDATE", str(c, "datetime"),
                    "orderStar", 5, "USERICON", str(c, "userIcon"), "showStar", 5, "staffStar", 5, "PRODUCTID", 0, "USERNICKNAME", str(c, "userNickName"),
                    "COMPLAINID", 0, "COMMENTTIME", str(c, "datetime"), "ORDERID", 0, "CODE", null, "COMMENTSTAR", 5, "isAnonymous", 0, "VERSION", 0,
                    "USERID", 0, "UPDATEDATE", null, "CONTENT", str(c, "content"), "MEMO", null, "audit_type", 1, "storeStar", 5));
        String first = imgs.isEmpty() ? "" : str(imgs.get(0), "url"), thumb = imgs.isEmpty() ? "" : str(imgs.get(0), "thumbUrl");
        JsonObject show = o("id", num(w, "showId"), "name", null, "code", null, "version", 0, "memo", null, "nameLike", null, "createDate", str(w, "datetime"),
                "creator", null, "updateDate", null, "updater", null, "owner", 0, "showId", num(w, "showId"), "showName", str(w, "showName"),
                "showContent", str(w, "showContent"), "userId", num(s, "staffId"), "staffId", num(s, "staffId"), "companyId", num(store, "companyId"),
                "storeId", num(store, "id"), "starId", 0, "showThumburl", thumb, "showsMallurl", thumb, "showImageurl", first, "productId", 0, "showStar", 5,
                "operatorId", num(s, "staffId"), "showTime", str(w, "datetime"), "showEndtime", "", "secondUrl", "", "secondSmall", "", "thirdUrl", "",
                "thirdSmall", "", "fourUrl", "", "fourSmall", "", "fiveUrl", "", "fiveSmall", "", "sixUrl", "", "showUrl", null, "productType", 0,
                "showStatus", 1, "sixSmall", "", "showType", 1, "price", 0, "userName", str(s, "nickName"), "userIcon", str(s, "icon"), "upVotes", 0,
                "storeName", str(store, "name"), "storeAddress", str(store, "address"), "orders", 0, "roleName", str(s, "roleName"), "attributeType", "",
                "clicks", num(w, "clicks"), "shares", 0, "dictionarys", str(w, "dictionarys"), "hot", 0, "headline", 0, "auditType", 1, "address", str(store, "address"),
                "auditName", "", "auditTime", "", "promPlace", 0, "cityId", num(store, "areaId"), "images", images, "product", str(w, "product"));
        return ok(o("commentResultMap", o("commentResult", cs.size(), "commentResultInfo", cs), "staffStore", str(store, "name"), "show", show,
                "craftsmanInfo", o("staffid", num(s, "staffId"), "staffNickName", str(s, "nickName"), "staffIcon", str(s, "icon"), "monthReceipt", "0",
                        "storeCity", str(find("areas", "areaId", num(store, "areaId")), "areaName"), "star", 5,
                        "showNumber", list("works").stream().filter(x -> num(x, "staffId") == num(s, "staffId")).count(),
                        "rankName", str(rank(num(s, "rankId")), "name"), "workingTime", workAge(s) + "年")));
    }

    Object publishWork(Req r) {
        JsonElement j = tryJson(r.s("showVoStr"));
        if (j == null || !j.isJsonObject()) return fail("作品数据格式不正确");
        JsonObject v = j.getAsJsonObject();
        JsonObject s = staff(str(v, "staffId"));
        if (s == null) return fail("用户不存在");
        if (str(v, "showName").isEmpty()) return fail("作品名称不能为空");
        JsonArray images = new JsonArray();
        for (JsonObject im : list(v, "showImages")) { // key names of the app's UploadShowImageVo are unknown: (url, thumb, mid) in order, or by name
            List<String> vals = new ArrayList<>();
            String url = null, thumb = null, mid = null;
            for (Map.Entry<String, JsonElement> e : im.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                String k = e.getKey().toLowerCase(), val = e.getValue().getAsString();
                vals.add(val);
                if (k.contains("thumb") || k.contains("small")) thumb = val; else if (k.contains("mid")) mid = val; else if (url == null) url = val;
            }
            if (url == null && !vals.isEmpty()) url = vals.get(0);
            if (thumb == null) thumb = vals.size() > 1 ? vals.get(1) : url;
            if (mid == null) mid = vals.size() > 2 ? vals.get(2) : url;
            images.add(o("url", url, "thumbUrl", thumb, "mid", mid));
        }
        int id = seq.incrementAndGet();
        JsonObject p = product(str(v, "product")); // the apps send the product's id; works keep its name
        String project = p == null ? str(v, "product") : str(p, "productName");
        st.getAsJsonArray("works").add(o("showId", id, "staffId", num(s, "staffId"), "showName", str(v, "showName"), "showContent", str(v, "content"),
                "product", project, "price", str(v, "price"), "date", today(), "datetime", now(), "clicks", 0, "dictionarys", project, "images", images,
                "comments", new JsonArray(), "raw", v));
        return ok(o("showId", id));
    }

    // ------------------------------------------------------------------ suggestions

    int president() { return 3; } // the app treats staff id "3" as the president (helper/ViewHelper "ZCXX")

    static boolean readBy(JsonObject sg, int who) {
        for (JsonElement e : sg.getAsJsonArray("readBy")) if (e.getAsInt() == who) return true;
        return false;
    }

    static JsonArray picList(String csv) {
        JsonArray a = new JsonArray();
        for (String x : csv.split(",")) if (!x.trim().isEmpty() && !"null".equals(x.trim())) a.add(x.trim());
        return a;
    }

    static String joinPics(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return String.join(",", l);
    }

    static String emptyToNull(String v) { return v.isEmpty() ? null : v; }

    Object suggestionList(Req r) {
        int me = r.i("staffId", 0);
        if (staff(me) == null) return fail("用户不存在");
        List<JsonObject> all = list("suggestions").stream().filter(sg -> me == president() || num(sg, "fromStaffId") == me || num(sg, "toStaffId") == me)
                .sorted(Comparator.comparing((JsonObject sg) -> str(sg, "datetime")).reversed()).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        int pos = 0, pg = r.i("currentPage", 1), size = r.i("pageSize", 10);
        for (JsonObject sg : page(all, pg, size)) {
            JsonObject from = staff(num(sg, "fromStaffId"));
            a.add(o("id", num(sg, "id"), "contentId", num(sg, "id"), "title", str(sg, "title"), "content", str(sg, "content"), "createdDate", str(sg, "datetime"),
                    "fromSaffId", num(from, "staffId"), "fromSaffName", str(from, "name"), "fromStoreName", str(store(num(from, "storeId")), "name"),
                    "isAlreayRead", readBy(sg, me) ? 1 : 0, "postion", (Math.max(pg, 1) - 1) * size + pos++, "suggestionType", num(sg, "suggestionType")));
        }
        return ok(o("total", all.size(), "list", a));
    }

    Object suggestionDetail(Req r) {
        JsonObject sg = find("suggestions", "id", r.s("id"));
        if (sg == null) return fail("建议不存在");
        JsonObject from = staff(num(sg, "fromStaffId")), to = staff(num(sg, "toStaffId"));
        JsonArray replies = new JsonArray();
        for (JsonObject rp : list(sg, "replies")) {
            JsonObject who = staff(num(rp, "staffId"));
            JsonObject target = rp.has("toStaffId") && staff(num(rp, "toStaffId")) != null ? staff(num(rp, "toStaffId")) : from;
            replies.add(o("id", num(sg, "id"), "content", str(rp, "content"), "createdDate", str(rp, "datetime"), "createdName", str(who, "name"),
                    "staffId", num(who, "staffId"), "toStaffId", num(target, "staffId"), "toStaffName", str(target, "name"),
                    "suggestionPicUrl", emptyToNull(joinPics(rp, "pics")), "suggestionPicUrlMid", emptyToNull(joinPics(rp, "mids")), "suggestionPicUrlThumb", emptyToNull(joinPics(rp, "thumbs"))));
        }
        String pics = emptyToNull(joinPics(sg, "pics"));
        return ok(o("suggestionVO", o("id", num(sg, "id"), "title", str(sg, "title"), "content", str(sg, "content"), "createdDate", str(sg, "datetime"),
                "createdName", str(from, "name"), "fromSaffId", num(from, "staffId"), "fromSaffName", str(from, "name"),
                "fromStoreName", str(store(num(from, "storeId")), "name"), "toStaffId", num(to, "staffId"), "toStaffName", str(to, "name"),
                "suggestionType", num(sg, "suggestionType"), "suggestionPicUrl", pics, "picUrls", pics), "list", replies));
    }

    // ------------------------------------------------------------------ friends

    JsonObject friendLink(int a, int b) {
        for (JsonObject f : list("friends"))
            if (num(f, "userId") == a && num(f, "friendId") == b || num(f, "userId") == b && num(f, "friendId") == a) return f;
        return null;
    }

    JsonObject friendCard(JsonObject s) {
        return o("userId", num(s, "staffId"), "userIcon", str(s, "icon"), "userNickname", str(s, "nickName"), "friendCompanyName", str(st.getAsJsonObject("company"), "name"),
                "friendRankName", str(rank(num(s, "rankId")), "name"), "friendStoreName", str(store(num(s, "storeId")), "name"), "mobile", str(s, "phone"));
    }

    Object friend(Req r) {
        String contro = r.s("contro");
        int me = r.i("snUserId", 0);
        if (staff(me) == null) return fail("用户不存在");
        switch (contro) {
            case "searchFriendByPhone": {
                JsonObject f = staffByPhone(r.s("friendPhone"));
                if (f == null) return fail("未找到该用户");
                JsonObject link = friendLink(me, num(f, "staffId"));
                JsonObject res = ok(friendCard(f));
                res.addProperty("operation", GSON.toJson(o("friendStatus", link != null && num(link, "status") == 1 ? 1 : 0)));
                return res;
            }
            case "createFriend": {
                JsonObject f = staff(r.s("snFriendid"));
                if (f == null) return fail("用户不存在");
                if (num(f, "staffId") == me) return fail("不能添加自己为好友");
                JsonObject link = friendLink(me, num(f, "staffId"));
                if (link == null) st.getAsJsonArray("friends").add(o("userId", me, "friendId", num(f, "staffId"), "status", 0, "verificationMessage", r.s("verificationMessage")));
                else if (num(link, "status") == 0) link.addProperty("verificationMessage", r.s("verificationMessage"));
                return ok(friendCard(f));
            }
            case "confirmFriend": { // snUserId = the requester, snFriendid = me
                JsonObject link = friendLink(me, r.i("snFriendid", 0));
                if (link == null) return fail("好友申请不存在");
                link.addProperty("status", 1);
                JsonObject other = staff(me);
                return ok(friendCard(other));
            }
            case "deleteFriend": {
                return st.getAsJsonArray("friends").remove(friendLink(me, r.i("snFriendid", 0))) ? ok(null) : fail("好友不存在");
            }
            case "getFriends": {
                JsonArray a = new JsonArray();
                for (JsonObject f : list("friends")) {
                    boolean mine = num(f, "userId") == me, toMe = num(f, "friendId") == me;
                    if (!mine && !toMe) continue;
                    if (mine && num(f, "status") == 0) continue; // my own pending requests are not contacts yet
                    JsonObject other = staff(mine ? num(f, "friendId") : num(f, "userId"));
                    // An accepted friendship is shown from my side (snUserid me, snFriendid the friend); a request
                    // waiting for me keeps the requester as snUserid and has friendStatus 2, which the client accepts.
                    boolean accepted = num(f, "status") == 1;
                    a.add(o("snUserid", String.valueOf(accepted ? me : num(f, "userId")), "snFriendid", String.valueOf(accepted ? num(other, "staffId") : num(f, "friendId")),
                            "friendId", String.valueOf(num(other, "staffId")),
                            "friendGroupid", "", "friendNickName", str(other, "nickName"), "friendIco", str(other, "icon"), "friendStatus", accepted ? 1 : 2,
                            "verificationMessage", str(f, "verificationMessage"), "friendCompanyName", str(st.getAsJsonObject("company"), "name"),
                            "friendRankName", str(rank(num(other, "rankId")), "name"), "friendStoreName", str(store(num(other, "storeId")), "name"),
                            "mobile", str(other, "phone"), "pinyin", "", "letter", ""));
                }
                JsonArray spare = new JsonArray();
                JsonObject self = staff(me);
                if (self.has("phoneContacts")) {
                    String text = self.get("phoneContacts").toString();
                    for (JsonObject x : list("staff"))
                        if (num(x, "staffId") != me && text.contains(str(x, "phone")) && friendLink(me, num(x, "staffId")) == null)
                            spare.add(o("userId", num(x, "staffId"), "userNickName", str(x, "nickName"), "userIcon", str(x, "icon")));
                }
                JsonObject res = ok(a);
                res.add("spare", spare);
                return res;
            }
            default:
                return fail("未知操作: " + contro);
        }
    }

    // ------------------------------------------------------------------ rating ("inspect")

    JsonObject rating() { return st.getAsJsonObject("rating"); }

    JsonObject standardItem(int itemId) {
        for (JsonObject t : list(rating(), "standards")) for (JsonObject i : list(t, "items")) if (num(i, "id") == itemId) return i;
        return null;
    }

    static int star(double score, double max) { return max <= 0 ? 0 : (int) Math.round(score / max * 5); }

    double[] recordScore(JsonObject rec) {
        double score = 0, max = 0;
        for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("scores").entrySet()) {
            score += e.getValue().getAsDouble();
            max += dbl(standardItem(Integer.parseInt(e.getKey())), "maxScore");
        }
        return new double[]{score, max};
    }

    JsonObject latest(String kind, String key, int id) {
        return list(rating(), kind).stream().filter(x -> num(x, key) == id).max(Comparator.comparing((JsonObject x) -> str(x, "datetime"))).orElse(null);
    }

    Object standardItems(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : list(rating(), "standards")) {
            if (r.has("standard_type_id") && num(t, "standardTypeId") != r.i("standard_type_id", -1)) continue;
            for (JsonObject i : list(t, "items"))
                a.add(o("id", num(i, "id"), "standardTypeItemId", num(i, "id"), "standardTypeId", num(t, "standardTypeId"), "standardTypeName", str(t, "standardTypeName"),
                        "standardTypeItemName", str(i, "name"), "maxScore", num(i, "maxScore"), "score", num(i, "maxScore"), "star", 5,
                        "standardContent", str(i, "content")));
        }
        return ok(a);
    }

    JsonObject ratingStoreRow(JsonObject x) {
        JsonObject rec = latest("storeRecords", "storeId", num(x, "id"));
        double[] sc = rec == null ? new double[]{0, 0} : recordScore(rec);
        return o("id", num(x, "id"), "storeId", num(x, "id"), "storeName", str(x, "name"), "storeLogo", str(x, "logo"), "storeAddr", str(x, "address"),
                "inspectScore", money(sc[0]), "inspectStar", star(sc[0], sc[1]), "inspectTime", rec == null ? "" : str(rec, "datetime"));
    }

    Object ratingStores(Req r) {
        String from = day(r.s("startDate")), to = day(r.s("endDate"));
        List<JsonObject> rows = list("stores").stream()
                .filter(x -> !r.has("brandid") || num(x, "brandId") == r.i("brandid", -1))
                .filter(x -> !r.has("storedistrict") || num(x, "districtId") == r.i("storedistrict", -1) || num(x, "areaId") == r.i("storedistrict", -1))
                .filter(x -> !r.has("storeName") || str(x, "name").contains(r.s("storeName")))
                .map(this::ratingStoreRow)
                .filter(x -> from.isEmpty() && to.isEmpty() || !str(x, "inspectTime").isEmpty() && inRange(str(x, "inspectTime"), from, to))
                .sorted(Comparator.comparingDouble((JsonObject x) -> dbl(x, "inspectScore")))
                .collect(Collectors.toList());
        if (!"asc".equalsIgnoreCase(r.s("inspect_star"))) java.util.Collections.reverse(rows);
        return ok(o("total", rows.size(), "list", el(page(rows, r.i("page", 1), r.i("pageSize", 10)))));
    }

    JsonObject recordRow(JsonObject rec) {
        double[] sc = recordScore(rec);
        boolean reviewed = !str(rec, "reviewStaffName").isEmpty();
        return o("id", num(rec, "id"), "storeId", num(rec, "storeId"), "staffId", num(rec, "staffId"), "createTime", str(rec, "datetime"),
                "score", money(sc[0]), "star", star(sc[0], sc[1]), "maxScore", money(sc[1]), "reviewScore", reviewed ? money(sc[0]) : null,
                "reviewStar", reviewed ? star(sc[0], sc[1]) : 0, "reviewTime", reviewed ? str(rec, "datetime") : "", "standardTypeName", "综合",
                "inspectScore", money(sc[0]), "inspectStar", star(sc[0], sc[1]), "staffName", str(rec, "staffName"), "comment", str(rec, "comment"));
    }

    List<JsonObject> records(Req r, String kind, String key, int id) {
        String from = day(r.s("start_date")), to = day(r.s("end_date"));
        List<JsonObject> l = list(rating(), kind).stream().filter(x -> num(x, key) == id && inRange(str(x, "datetime"), from, to)).map(this::recordRow)
                .collect(Collectors.toList());
        Comparator<JsonObject> c = r.has("order_star") ? Comparator.comparingDouble((JsonObject x) -> dbl(x, "score"))
                : Comparator.comparing((JsonObject x) -> str(x, "createTime"));
        l.sort(r.i("order_star", 0) == 1 ? c : c.reversed());
        return page(l, r.i("page", 1), r.i("pagesize", 10));
    }

    Object storeRecords(Req r) {
        JsonObject x = store(r.s("store_id"));
        if (x == null) return fail("门店不存在");
        JsonObject d = ratingStoreRow(x);
        d.add("list", el(records(r, "storeRecords", "storeId", num(x, "id"))));
        return ok(d);
    }

    Object recordDetail(Req r, String kind, String key, String id) {
        JsonObject rec = r.has("record_id") ? list(rating(), kind).stream().filter(x -> num(x, "id") == r.i("record_id", -1)).findFirst().orElse(null)
                : latest(kind, key, id.isEmpty() ? -1 : (int) Double.parseDouble(id));
        if (rec == null) return fail("暂无评分记录");
        JsonObject scores = rec.getAsJsonObject("scores");
        boolean reviewed = !str(rec, "reviewStaffName").isEmpty();
        JsonArray types = new JsonArray();
        for (JsonObject t : list(rating(), "standards")) {
            JsonArray items = new JsonArray();
            double score = 0, max = 0;
            for (JsonObject i : list(t, "items")) {
                if (!scores.has(str(i, "id"))) continue;
                double v = scores.get(str(i, "id")).getAsDouble(), m = dbl(i, "maxScore");
                score += v; max += m;
                items.add(o("standardTypeItemId", num(i, "id"), "standardTypeItemName", str(i, "name"), "star", star(v, m), "score", money(v), "maxScore", money(m),
                        "comment", str(rec, "comment"), "label", "[]", "photo", "[]", "reviewComment", "", "reviewLabel", "[]", "reviewPhoto", "[]",
                        "reviewScore", reviewed ? money(v) : null, "reviewStar", reviewed ? star(v, m) : -1, "reviewStaffName", str(rec, "reviewStaffName"),
                        "staffName", str(rec, "staffName")));
            }
            if (items.size() == 0) continue;
            types.add(o("standardTypeId", num(t, "standardTypeId"), "standardTypeName", str(t, "standardTypeName"), "score", money(score), "maxScore", money(max),
                    "star", star(score, max), "reviewScore", reviewed ? money(score) : null, "reviewStar", reviewed ? star(score, max) : -1,
                    "staffName", str(rec, "staffName"), "reviewStaffName", str(rec, "reviewStaffName"), "recordTypeItems", items));
        }
        JsonObject d = recordRow(rec);
        JsonObject who = "staffId".equals(key) ? staff(num(rec, "staffId")) : null;
        JsonObject storeObj = who != null ? store(num(who, "storeId")) : store(num(rec, "storeId"));
        d.addProperty("storeName", str(storeObj, "name"));
        d.addProperty("storeLogo", str(storeObj, "logo"));
        d.addProperty("storeImage", str(storeObj, "logo"));
        if (who != null) {
            d.addProperty("staffName", str(who, "name")); d.addProperty("staffIcon", str(who, "icon")); d.addProperty("staffIco", str(who, "icon"));
            d.addProperty("staffRankName", str(rank(num(who, "rankId")), "name")); d.addProperty("workAge", workAge(who));
        }
        d.add("recordTypes", types);
        return ok(d);
    }

    Object ratingStaff(Req r) {
        int storeId = r.i("store_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : list("staff")) {
            if (num(s, "storeId") != storeId || role(s) > 30) continue;
            if (r.has("rank_id") && r.i("rank_id", 0) > 0 && num(s, "rankId") != r.i("rank_id", 0)) continue;
            JsonObject rec = latest("staffRecords", "staffId", num(s, "staffId"));
            double[] sc = rec == null ? new double[]{0, 0} : recordScore(rec);
            if (r.has("star") && r.i("star", 0) > 0 && star(sc[0], sc[1]) != r.i("star", 0)) continue;
            rows.add(o("id", num(s, "staffId"), "staffName", str(s, "name"), "staffIcon", str(s, "icon"), "staffNumber", "BV" + num(s, "staffId"),
                    "rankName", str(rank(num(s, "rankId")), "name"), "workAge", workAge(s), "inspectScore", money(sc[0]), "inspectStar", star(sc[0], sc[1])));
        }
        return ok(o("total", rows.size(), "list", el(page(rows, r.i("page", 1), r.i("pagesize", 10)))));
    }

    Object staffRecords(Req r) {
        JsonObject s = staff(r.s("staff_id"));
        if (s == null) return fail("员工不存在");
        List<JsonObject> rows = records(r, "staffRecords", "staffId", num(s, "staffId"));
        for (JsonObject row : rows) {
            row.addProperty("storeName", str(store(num(s, "storeId")), "name"));
            row.addProperty("staffRankName", str(rank(num(s, "rankId")), "name"));
        }
        JsonObject rec = latest("staffRecords", "staffId", num(s, "staffId"));
        double[] sc = rec == null ? new double[]{0, 0} : recordScore(rec);
        return ok(o("staffName", str(s, "name"), "staffIcon", str(s, "icon"), "staffRankName", str(rank(num(s, "rankId")), "name"),
                "rankName", str(rank(num(s, "rankId")), "name"), "storeName", str(store(num(s, "storeId")), "name"), "workAge", workAge(s),
                "inspectScore", money(sc[0]), "inspectStar", star(sc[0], sc[1]), "list", el(rows)));
    }

    // ------------------------------------------------------------------ card history

    /** A card's movements: the seed's extra entries plus, from the orders, card top-ups (+) and payments by card (-). */
    List<JsonObject> cardEntries(int cardId) {
        List<JsonObject> all = list("cardHistory").stream().filter(h -> num(h, "cardId") == cardId).collect(Collectors.toList());
        for (JsonObject ord : list("orders")) {
            if (num(ord, "cardId") != cardId || num(ord, "orderStatus") < 2 || num(ord, "orderStatus") == 9) continue;
            double topUp = list(ord, "items").stream().filter(i -> "card".equals(str(product(num(i, "productId")), "kind")))
                    .mapToDouble(i -> i.has("price") ? dbl(i, "price") : dbl(product(num(i, "productId")), "price")).sum();
            if (topUp > 0) all.add(o("cardId", cardId, "storeId", num(ord, "storeId"), "datetime", str(ord, "datetime"), "amount", topUp, "operatorTypeName", "充值", "orderId", num(ord, "orderId")));
            if (num(ord, "payType") == 1)
                all.add(o("cardId", cardId, "storeId", num(ord, "storeId"), "datetime", str(ord, "datetime"), "amount", -orderAmount(ord), "operatorTypeName", "消费", "orderId", num(ord, "orderId")));
        }
        all.sort(Comparator.comparing((JsonObject h) -> str(h, "datetime")).reversed());
        return all;
    }

    double cardBalance(JsonObject cd) { return cd == null ? 0 : sum(cardEntries(num(cd, "cardId")), "amount"); }

    Object cardHistory(Req r) {
        JsonObject cd = card(r.s("cardId"));
        if (cd == null) return fail("会员卡不存在");
        List<JsonObject> all = cardEntries(num(cd, "cardId"));
        int size = Math.max(1, r.i("pageSize", 10));
        JsonArray a = new JsonArray();
        for (JsonObject h : page(all, r.i("currentPage", 1), size))
            a.add(o("amount", money(dbl(h, "amount")), "amountValue", money(dbl(h, "amount")), "storeName", str(store(num(h, "storeId")), "name"),
                    "time", str(h, "datetime"), "operatorTypeName", str(h, "operatorTypeName"), "orderId", num(h, "orderId")));
        JsonObject cl = client(num(cd, "clientId"));
        return ok(o("totalPage", (all.size() + size - 1) / size, "total", all.size(), "list", a,
                "userInfo", o("userName", str(cl, "name"), "mobile", str(cl, "mobile"), "cardNum", str(cd, "cardNum"), "cardSub", money(cardBalance(cd)),
                        "amount", money(cardBalance(cd)), "cardTypeName", str(cd, "cardTypeName"))));
    }

    // ------------------------------------------------------------------ upload and files

    Object upload(Req r) {
        JsonArray images = new JsonArray();
        for (Object[] f : r.files) {
            String fileName = (String) f[1], ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
            String name = "u" + seq.incrementAndGet() + ext;
            files.put(name, (byte[]) f[3]);
            fileTypes.put(name, (String) f[2]);
            images.add(o("dir", base(r) + "files/up/", "name", name, "mid_", "mid_" + name, "thumb", "thumb_" + name));
        }
        if (images.size() == 0) return o("status", "1", "message", "没有收到文件", "operation", "", "images", images);
        return o("status", "0", "message", "上传成功", "operation", "", "images", images);
    }

    /** GET /files/up/NAME (uploaded; mid_ and thumb_ variants give the same bytes) and /files/seed/NAME (a generated solid PNG). */
    Object file(String rel) throws Exception {
        if (rel.startsWith("up/")) {
            String name = rel.substring(3).replaceFirst("^(mid_|thumb_)", "");
            byte[] b = files.get(name);
            if (b == null) { Raw raw = new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8)); raw.code = 404; return raw; }
            return new Raw(fileTypes.getOrDefault(name, "application/octet-stream"), b);
        }
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((rel.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(rel.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", out.toByteArray());
    }

    // ------------------------------------------------------------------ H5 pages

    static String table(List<String> head, List<List<String>> rows) {
        StringBuilder sb = new StringBuilder("<table><tr>");
        for (String h : head) sb.append("<th>").append(esc(h)).append("</th>");
        sb.append("</tr>");
        for (List<String> row : rows) {
            sb.append("<tr>");
            for (String c : row) sb.append("<td>").append(esc(c)).append("</td>");
            sb.append("</tr>");
        }
        return sb.append("</table>").toString();
    }

    Object perfPage(Req r) {
        JsonObject s = staff(r.s("userId"));
        if (s == null) return Raw.html("业绩", "<p>用户不存在</p>");
        String type = r.s("type").isEmpty() ? "cash" : r.s("type");
        String title = ("server".equals(type) ? "服务业绩" : "card".equals(type) ? "售卡业绩" : "现金业绩") + "（本月）";
        String today = today(), monthStart = today.substring(0, 8) + "01";
        TreeMap<String, Double> byDay = new TreeMap<>();
        for (JsonObject e : perf()) if (scopeOf(s).test(e) && inRange(str(e, "date"), monthStart, today)) byDay.merge(str(e, "date"), dbl(e, type), Double::sum);
        List<List<String>> rows = new ArrayList<>();
        byDay.forEach((d, v) -> rows.add(List.of(d, money(v))));
        rows.add(List.of("合计", money(byDay.values().stream().mapToDouble(Double::doubleValue).sum())));
        return Raw.html(title, "<p>" + esc(str(s, "name")) + "</p>" + table(List.of("日期", "金额"), rows));
    }

    Object reportPage(Req r) {
        String viewlet = r.s("viewlet");
        int companyId = r.i("companyid", 0), storeId = r.i("storeid", 0);
        String today = today(), monthStart = today.substring(0, 8) + "01";
        Predicate<JsonObject> scope = x -> storeId > 0 ? num(x, "storeId") == storeId : companyId <= 0 || num(store(num(x, "storeId")), "companyId") == companyId;
        List<JsonObject> orders = list("orders").stream().filter(scope).filter(o -> num(o, "orderStatus") >= 2 && inRange(str(o, "date"), monthStart, today)).collect(Collectors.toList());
        List<JsonObject> es = perf().stream().filter(scope).filter(e -> inRange(str(e, "date"), monthStart, today)).collect(Collectors.toList());
        String scopeName = storeId > 0 ? str(store(storeId), "name") : str(st.getAsJsonObject("company"), "name");
        List<List<String>> rows = new ArrayList<>();
        String title;
        List<String> head;
        if (viewlet.contains("ordercount") || viewlet.contains("orderprice")) {
            boolean price = viewlet.contains("orderprice");
            title = price ? "客单价分析" : "开单数分析";
            head = List.of("日期", price ? "客单价" : "开单数");
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>();
            for (JsonObject o : orders) byDay.computeIfAbsent(str(o, "date"), d -> new ArrayList<>()).add(o);
            byDay.forEach((d, l) -> rows.add(List.of(d, price ? money(l.stream().mapToDouble(this::orderAmount).average().orElse(0)) : String.valueOf(l.size()))));
        } else if (viewlet.contains("client_age") || viewlet.contains("client_sex")) {
            boolean sex = viewlet.contains("client_sex");
            title = sex ? "到店客户性别分布" : "到店客户年龄分布";
            head = List.of(sex ? "性别" : "年龄段", "人数");
            Map<String, Set<Integer>> groups = new TreeMap<>();
            for (JsonObject o : orders) {
                JsonObject c = client(num(o, "clientId"));
                if (c == null) continue;
                String g = sex ? (num(c, "sex") == 1 ? "男" : "女") : (num(c, "age") / 10 * 10) + "-" + (num(c, "age") / 10 * 10 + 9) + "岁";
                groups.computeIfAbsent(g, k -> new java.util.TreeSet<>()).add(num(c, "id"));
            }
            groups.forEach((g, ids) -> rows.add(List.of(g, String.valueOf(ids.size()))));
        } else if (viewlet.contains("perf_new_bar_cat")) {
            title = "项目分析";
            head = List.of("项目", "业绩", "单数");
            Map<String, List<JsonObject>> byProduct = new TreeMap<>();
            for (JsonObject e : es) byProduct.computeIfAbsent(str(e, "productName"), k -> new ArrayList<>()).add(e);
            byProduct.forEach((p, l) -> rows.add(List.of(p, money(sum(l, "price")), String.valueOf(l.size()))));
        } else {
            title = "业绩报表";
            head = List.of("门店", "现金业绩", "服务业绩", "售卡业绩");
            for (JsonObject x : list("stores")) {
                if (storeId > 0 && num(x, "id") != storeId) continue;
                List<JsonObject> l = es.stream().filter(e -> num(e, "storeId") == num(x, "id")).collect(Collectors.toList());
                rows.add(List.of(str(x, "name"), money(sum(l, "cash")), money(sum(l, "server")), money(sum(l, "card"))));
            }
        }
        return Raw.html(title, "<p>" + esc(scopeName) + " · " + monthStart + " 至 " + today + "</p>" + table(head, rows));
    }

    Object marketPage(Req r) {
        List<List<String>> rows = new ArrayList<>();
        for (JsonObject p : list("products"))
            rows.add(List.of(str(p, "productName"), str(find("productTypes", "productTypeId", num(p, "productTypeId")), "productTypeName"),
                    "¥" + money(dbl(p, "price")), (int) Math.ceil(dbl(p, "price") * 10) + " 积分"));
        return Raw.html("积分商城", table(List.of("商品", "分类", "价格", "积分兑换"), rows));
    }

    Object todoPage(Req r) {
        JsonObject s = caller(r);
        List<List<String>> rows = new ArrayList<>();
        for (JsonObject t : s == null ? list("todos") : todosFor(s))
            rows.add(List.of(str(t, "title"), str(t, "state"), str(t, "project"), str(staff(num(t, "fromStaffId")), "name"), str(t, "datetime")));
        return Raw.html("待办事项", table(List.of("事项", "状态", "项目", "发起人", "时间"), rows));
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older sign-in / attendance screens. State from seed-sign.json: "signStores" (a store's
 * hours and whether it has a sign box) and "signRecs" (one staff member's day: in/out time, status and remark). A status
 * is 0 normal, 1 late (in), 2 early (out), 3 leave, 4 missing punch. The store's sign box is a raw TCP listener on this
 * machine (its address is the store's signUrl): it reads {deviceId, clientType, staffId} and answers the staffId that
 * the device is bound to (xtsf/account/deviceid binds a device to a staff member once).
 */
final class LegacySign {

    private LegacySign() {
    }

    static void register(BackendServer b) {
        int box = signBox(b);
        b.venus("xtsf/store", r -> {
            JsonObject s = b.store(r.s("storeId")), h = hours(b, r.s("storeId"));
            if (s == null) return fail("门店不存在");
            return ok(o("id", str(s, "id"), "storeName", str(s, "name"), "storeAddress", str(s, "address"), "storeLogo", str(s, "logo"),
                    "storePhone", str(s, "phone"), "startTime", str(h, "startTime"), "closingTime", str(h, "closingTime"),
                    "signUrl", h != null && h.get("signBox").getAsBoolean() ? "http://127.0.0.1:" + box + "/" : ""));
        });
        b.venus("xtsf/account/deviceid", r -> {
            JsonObject s = b.staff(r.s("id"));
            if (s == null || !r.has("deviceId")) return fail("用户不存在");
            boolean taken = b.list("staff").stream().anyMatch(x -> x != s && str(x, "deviceInfo").equals(r.s("deviceId")));
            if (!taken && str(s, "deviceInfo").isEmpty()) s.addProperty("deviceInfo", r.s("deviceId"));
            return ok(o("id", num(s, "staffId"), "deviceInfo", taken ? "" : str(s, "deviceInfo")));
        });
        b.venus("staffinfo/clockin", r -> punch(b, r, true));
        b.venus("staffinfo/logout", r -> punch(b, r, false));
        b.venus("signrec/storesignrec", r -> {
            JsonObject s = b.store(r.s("storeId"));
            if (s == null) return fail("门店不存在");
            String day = day(r.s("signDate"));
            long signed = recs(b, x -> str(x, "storeId").equals(r.s("storeId")) && str(x, "date").equals(day) && !str(x, "in").isEmpty()).size();
            return ok(o("countSignRec", signed, "countStaff", storeStaff(b, r.s("storeId")).size(),
                    "store", o("storeName", str(s, "name"), "storeLogo", str(s, "logo"))));
        });
        b.venus("signrec/staffsignrecbymonth", r -> {
            String month = r.s("signDate");
            List<JsonObject> mine = recs(b, x -> str(x, "staffId").equals(r.s("staffId")) && str(x, "date").startsWith(month + "-"));
            return ok(o("leave", days(mine, x -> num(x, "in_status") == 3 || num(x, "out_status") == 3),
                    "late", days(mine, x -> num(x, "in_status") == 1), "dance", days(mine, x -> num(x, "in_status") == 4 || num(x, "out_status") == 4),
                    "early", days(mine, x -> num(x, "out_status") == 2)));
        });
        b.venus("signrec/staffsignrecbystaffid", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("员工不存在");
            JsonObject h = hours(b, str(s, "storeId")), rec = rec(b, r.s("staffId"), day(r.s("signDate")));
            return ok(o("startTime", str(h, "startTime"), "closingTime", str(h, "closingTime"), "signRec", rec == null ? null : row(rec),
                    "staffInfo", o("staffNickName", str(s, "nickName"), "staffLogo", str(s, "icon"), "companyRankName", str(b.rank(num(s, "rankId")), "name"))));
        });
        b.venus("signrec/updatesignrecbystaff", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            String day = day(r.s("signDate"));
            if (s == null || day.isEmpty()) return fail("员工不存在");
            if (r.i("type", 0) != 1 && r.i("type", 0) != 2) return fail("类型错误");
            JsonObject rec = rec(b, r.s("staffId"), day);
            if (rec == null) b.st.getAsJsonArray("signRecs").add(rec = o("staffId", num(s, "staffId"), "storeId", num(s, "storeId"), "date", day,
                    "in_status", 4, "out_status", 4));
            rec.addProperty(r.i("type", 0) == 1 ? "in_status" : "out_status", r.i("status", 0));
            return ok(null);
        });
        b.venus("signrec/staffsignrecrecord", r -> {
            int type = r.i("type", -1);
            Predicate<JsonObject> kind = type == 1 ? x -> num(x, "in_status") == 1 : type == 2 ? x -> num(x, "out_status") == 2
                    : type == 3 ? x -> num(x, "in_status") == 3 || num(x, "out_status") == 3 : x -> true;
            JsonArray out = new JsonArray();
            for (JsonObject x : recs(b, x -> str(x, "storeId").equals(r.s("storeId")) && str(x, "date").equals(day(r.s("signDate")))))
                if (kind.test(x)) {
                    JsonObject s = b.staff(num(x, "staffId"));
                    out.add(o("staffId", num(s, "staffId"), "staffLogo", str(s, "icon"), "staffName", str(s, "name"),
                            "inStatus", num(x, "in_status"), "outStatus", num(x, "out_status"), "companyName", str(b.st.getAsJsonObject("company"), "name")));
                }
            return ok(out);
        });
    }

    /** Clock in (in) or out: today's record of the caller's staff member gets the time and its status from the store's hours. */
    static Object punch(BackendServer b, Req r, boolean in) {
        JsonObject s = b.staff(r.s("staffId"));
        if (s == null) return fail("用户不存在");
        String today = today(), time = now();
        JsonObject rec = rec(b, r.s("staffId"), today), h = hours(b, str(s, "storeId"));
        if (rec == null) b.st.getAsJsonArray("signRecs").add(rec = o("staffId", num(s, "staffId"), "storeId", num(s, "storeId"), "date", today,
                "in_status", 4, "out_status", 0));
        if (in && !str(rec, "in").isEmpty()) return fail("今天已经签到过了");
        if (!in && str(rec, "in").isEmpty()) return fail("请先签到");
        String clock = time.substring(11);
        if (in) {
            rec.addProperty("in", clock);
            rec.addProperty("in_status", clock.compareTo(str(h, "startTime")) > 0 ? 1 : 0);
            s.addProperty("inTime", time);
        } else {
            rec.addProperty("out", clock);
            rec.addProperty("out_status", clock.compareTo(str(h, "closingTime")) < 0 ? 2 : 0);
            rec.addProperty("memo", r.s("memo"));
            rec.addProperty("out_image", r.has("outImage") ? r.s("outImage") : "");
            s.addProperty("outTime", time);
        }
        JsonObject info = b.staffInfo(s);
        info.addProperty("checkTime", time);
        info.addProperty("inTime", at(rec, "in"));
        info.addProperty("outTime", at(rec, "out"));
        return ok(info);
    }

    static JsonObject hours(BackendServer b, String storeId) {
        return b.find("signStores", "storeId", storeId);
    }

    static List<JsonObject> recs(BackendServer b, Predicate<JsonObject> which) {
        return b.list("signRecs").stream().filter(which).collect(Collectors.toList());
    }

    static JsonObject rec(BackendServer b, String staffId, String date) {
        return recs(b, x -> str(x, "staffId").equals(staffId) && str(x, "date").equals(date)).stream().findFirst().orElse(null);
    }

    static List<JsonObject> storeStaff(BackendServer b, String storeId) {
        return b.list("staff").stream().filter(x -> str(x, "storeId").equals(storeId) && b.role(x) < 90).collect(Collectors.toList());
    }

    /** A record's in or out time, "yyyy-MM-dd HH:mm:ss", or "" when there was none. */
    static String at(JsonObject x, String which) {
        return str(x, which).isEmpty() ? "" : str(x, "date") + " " + str(x, which);
    }

    static JsonObject row(JsonObject x) {
        return o("in_time", at(x, "in"), "in_status", num(x, "in_status"), "out_time", at(x, "out"),
                "out_status", num(x, "out_status"), "memo", str(x, "memo"), "out_image", str(x, "out_image"));
    }

    /** The days of the month lists: each record's sign-in time, or its day at midnight when there was none. */
    static JsonArray days(List<JsonObject> mine, Predicate<JsonObject> which) {
        JsonArray a = new JsonArray();
        mine.stream().filter(which).sorted((x, y) -> str(x, "date").compareTo(str(y, "date")))
                .forEach(x -> a.add(o("in_time", str(x, "in").isEmpty() ? str(x, "date") + " 00:00:00" : at(x, "in"))));
        return a;
    }

    /** One JSON object as the app writes it: no line end, the socket stays open for the answer. */
    static String readObject(Reader in) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        int depth = 0, c;
        boolean quoted = false, escaped = false;
        while ((c = in.read()) >= 0) {
            sb.append((char) c);
            if (escaped) escaped = false;
            else if (quoted) { escaped = c == '\\'; quoted = c != '"'; }
            else if (c == '"') quoted = true;
            else if (c == '{') depth++;
            else if (c == '}' && --depth == 0) break;
        }
        return sb.toString();
    }

    /** The stores' sign box: one raw TCP answer per connection, then the connection is closed. */
    static int signBox(BackendServer b) {
        try {
            ServerSocket server = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
            Thread t = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket c = server.accept()) {
                        c.setSoTimeout(5000);
                        com.google.gson.JsonElement j = tryJson(readObject(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)));
                        JsonObject q = j instanceof JsonObject ? (JsonObject) j : null;
                        String staffId;
                        synchronized (b.lock) {
                            JsonObject s = q == null || str(q, "deviceId").isEmpty() ? null : b.find("staff", "deviceInfo", str(q, "deviceId"));
                            staffId = s == null ? "" : str(s, "staffId");
                        }
                        OutputStream out = c.getOutputStream();
                        out.write(GSON.toJson(o("staffId", staffId)).getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (Exception e) {
                        // a broken connection: the next one is answered
                    }
                }
            }, "sign-box");
            t.setDaemon(true);
            t.start();
            return server.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older chat area: friends through the older HTTP layer, group chats
 * (create, list, detail, members, names) and the friend circle, plus the booking messages. Each
 * answer is computed from the state; writes change the groups, friends and shares the next look reads.
 */
final class LegacyChat {

    private LegacyChat() {
    }

    static void register(BackendServer b) {
        // The older HTTP layer (HttpManager, which sends no auth_staff_id header) posts the same friend
        // requests as the program to the same path, but reads the old envelope: status "success", or
        // the message itself. Its requests are answered here; every other one goes on to the routes.
        b.http.createContext("/venus/friend", ex -> {
            if (!"/venus/friend".equals(ex.getRequestURI().getPath()) || ex.getRequestHeaders().getFirst("auth_staff_id") != null) {
                b.exchange(ex);
                return;
            }
            JsonObject res;
            try {
                Req r = b.parse(ex);
                synchronized (b.lock) {
                    JsonObject denied = b.checkToken(r);
                    JsonObject out = denied != null ? denied : (JsonObject) b.friend(r);
                    boolean good = "1".equals(str(out, "status"));
                    JsonElement data = out.get("data");
                    res = denied != null ? out : old(good ? "success" : str(out, "message"), data == null || data.isJsonNull() ? (good ? "成功" : null) : data);
                    if (denied == null) res.add("operation", out.get("operation"));
                    if (good && "getFriends".equals(r.s("contro")))
                        for (JsonElement f : res.getAsJsonArray("data")) // CrowdCreateChoosePeopleActivity parses it as a number
                            if (str(f.getAsJsonObject(), "friendGroupid").isEmpty()) f.getAsJsonObject().addProperty("friendGroupid", "0");
                    if (good && "searchFriendByPhone".equals(r.s("contro"))) {
                        // AddFriendActivity: friendStatus "2" is an accepted friend (the program reads 1), the phone is userPhone
                        JsonObject op = new JsonParser().parse(str(out, "operation")).getAsJsonObject();
                        res.addProperty("operation", GSON.toJson(o("friendStatus", num(op, "friendStatus") == 1 ? "2" : "0")));
                        res.getAsJsonObject("data").addProperty("userPhone", str(res.getAsJsonObject("data"), "mobile"));
                    }
                }
            } catch (Exception e) {
                res = old("服务器错误: " + e, null);
            }
            byte[] body = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });

        b.venus("group", r -> {
            int me = r.i("snUserId", 0);
            switch (r.s("contro")) {
                case "getGroupsByUser": {
                    JsonArray a = new JsonArray();
                    for (JsonObject g : b.list("groups")) if (member(g, me) != null) a.add(crowd(b, g));
                    return old("success", a);
                }
                case "creategroup": {
                    if (b.staff(me) == null) return old("用户不存在", null);
                    JsonElement j = tryJson(r.s("group"));
                    if (j == null || !j.isJsonObject()) return old("群信息不正确", null);
                    JsonObject in = j.getAsJsonObject();
                    JsonObject g = o("id", b.seq.incrementAndGet(), "name", str(in, "sngroupName"), "icon", str(in, "sngroupIco"),
                            "memo", str(in, "sngroupMemo"), "adminId", me, "members", new JsonArray());
                    g.getAsJsonArray("members").add(o("userId", me, "nickname", ""));
                    if (in.has("snUsers") && in.get("snUsers").isJsonArray())
                        for (JsonElement u : in.getAsJsonArray("snUsers")) addMember(b, g, num(u.getAsJsonObject(), "snuserId"));
                    if (g.getAsJsonArray("members").size() < 2) return old("请选择群成员", null);
                    b.st.getAsJsonArray("groups").add(g);
                    return old("success", crowd(b, g));
                }
                case "findGroupById": { // ServiceAPI.getGroupDetail: the newer envelope
                    JsonObject g = b.find("groups", "id", r.s("groupId"));
                    if (g == null) return fail("群不存在");
                    if (member(g, me) == null) return fail("你不在该群中");
                    JsonObject admin = b.staff(num(g, "adminId"));
                    JsonArray users = new JsonArray();
                    for (JsonObject m : list(g, "members")) {
                        JsonObject s = b.staff(num(m, "userId"));
                        users.add(o("sngroupId", String.valueOf(num(g, "id")), "snuserId", String.valueOf(num(m, "userId")),
                                "snuserIco", str(s, "icon"), "snuserNickname", nick(m, s), "snIsadmin", num(m, "userId") == num(g, "adminId") ? 1 : 0));
                    }
                    return ok(o("name", str(admin, "nickName"), "sngroupName", str(g, "name"), "sngroupIco", str(g, "icon"),
                            "snAdminId", String.valueOf(num(g, "adminId")), "snAdminIco", str(admin, "icon"), "snUsers", users));
                }
                default:
                    return old("未知操作: " + r.s("contro"), null);
            }
        });
        b.venus("group/addGroupUsersById", r -> {
            JsonObject g = b.find("groups", "id", r.s("sngroupId"));
            if (g == null) return fail("群不存在");
            for (String id : r.s("snuserIds").split(","))
                if (id.trim().matches("\\d+")) addMember(b, g, Integer.parseInt(id.trim()));
            return ok(crowd(b, g));
        });
        b.venus("group/deleteGroupsByUser", r -> {
            JsonObject g = b.find("groups", "id", r.s("sngroupId"));
            if (g == null) return fail("群不存在");
            int who = r.i("snuserId", 0), by = r.i("userId", 0);
            if (by != who && by != num(g, "adminId")) return fail("只有群主可以移除成员");
            JsonObject m = member(g, who);
            if (m == null) return fail("该成员不在群中");
            if (who == num(g, "adminId")) return fail("群主不能被移出");
            g.getAsJsonArray("members").remove(m);
            return ok(null);
        });
        b.venus("group/updateGroupById", r -> {
            JsonObject g = b.find("groups", "id", r.s("sngroupId"));
            if (g == null) return fail("群不存在");
            if (r.i("userId", 0) != num(g, "adminId")) return fail("只有群主可以修改群信息");
            if (r.has("sngroupname")) g.addProperty("name", r.s("sngroupname"));
            if (r.has("sngroupico")) g.addProperty("icon", r.s("sngroupico"));
            if (r.has("sngroupmemo")) g.addProperty("memo", r.s("sngroupmemo"));
            return ok(null);
        });
        b.venus("group/updateGroupUserById", r -> {
            JsonObject g = b.find("groups", "id", r.s("sngroupId"));
            JsonObject m = g == null ? null : member(g, r.i("userId", 0));
            if (m == null) return fail("你不在该群中");
            m.addProperty("nickname", r.s("snusernickname"));
            return ok(null);
        });

        // The friend circle: my shares and my friends'.
        b.venus("share", r -> {
            int me = r.i("snUserId", 0);
            if (b.staff(me) == null) return old("用户不存在", null);
            switch (r.s("contro")) {
                case "createShare": {
                    JsonElement images = tryJson(r.s("shareImages"));
                    if (r.s("shareMsg").isEmpty() && (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0))
                        return old("内容不能为空", null);
                    int id = b.seq.incrementAndGet();
                    b.st.getAsJsonArray("shares").add(o("id", id, "userId", me, "msg", r.s("shareMsg"),
                            "images", images == null ? "[]" : images.toString(), "datetime", now()));
                    return old("success", String.valueOf(id));
                }
                case "searchFriendShares": {
                    List<JsonObject> all = b.list("shares").stream().filter(s -> num(s, "userId") == me || accepted(b, me, num(s, "userId")))
                            .sorted(Comparator.comparing((JsonObject s) -> str(s, "datetime")).reversed()).collect(Collectors.toList());
                    JsonArray a = new JsonArray();
                    for (JsonObject s : page(all, r.i("pageIndex", 1), 10)) {
                        JsonObject u = b.staff(num(s, "userId"));
                        a.add(o("shareId", String.valueOf(num(s, "id")), "shareUserid", String.valueOf(num(s, "userId")), "snFriendNickName", str(u, "nickName"),
                                "snFriendico", str(u, "icon"), "shareMsg", str(s, "msg"), "shareImages", str(s, "images"), "snTime", str(s, "datetime"), "shareStatus", "1"));
                    }
                    return old("success", a);
                }
                default:
                    return old("未知操作: " + r.s("contro"), null);
            }
        });

        // ReservationActivity: the booking messages of this staff member (messageType 3), newest first.
        b.venus("notice/message", r -> {
            JsonObject s = b.staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            String type = r.s("messageType");
            List<JsonObject> all = b.list("bookingMessages").stream().filter(m -> num(m, "staffId") == num(s, "staffId") && String.valueOf(num(m, "messageType")).equals(type))
                    .sorted(Comparator.comparing((JsonObject m) -> str(m, "datetime")).reversed()).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (JsonObject m : page(all, r.i("index", 1), 10)) {
                JsonObject c = b.client(num(m, "clientId"));
                a.add(o("title", str(m, "title"), "message", str(m, "message"), "snmessageurl", b.base(r) + "files/seed/booking" + num(m, "id") + ".png",
                        "sntime", str(m, "datetime"), "usernickname", str(s, "nickName"), "productname", str(b.product(num(m, "productId")), "productName"),
                        "servertime", str(m, "serverTime"), "orderstatus", String.valueOf(num(m, "orderStatus")), "clientName", str(c, "name")));
            }
            return ok(a);
        });
    }

    /** The older envelope (CommontActUtil's old ports): status "success", or the message itself. */
    static JsonObject old(String status, Object data) {
        return o("status", status, "message", "success".equals(status) ? "" : status, "operation", "", "data", data);
    }

    static JsonObject member(JsonObject g, int userId) {
        for (JsonObject m : list(g, "members")) if (num(m, "userId") == userId) return m;
        return null;
    }

    static void addMember(BackendServer b, JsonObject g, int userId) {
        if (b.staff(userId) != null && member(g, userId) == null) g.getAsJsonArray("members").add(o("userId", userId, "nickname", ""));
    }

    static String nick(JsonObject m, JsonObject s) {
        return str(m, "nickname").isEmpty() ? str(s, "nickName") : str(m, "nickname");
    }

    static boolean accepted(BackendServer b, int me, int other) {
        JsonObject f = b.friendLink(me, other);
        return f != null && num(f, "status") == 1;
    }

    /** A group as the older screens read it (CrowdAttr with its members). */
    static JsonObject crowd(BackendServer b, JsonObject g) {
        JsonObject admin = b.staff(num(g, "adminId"));
        JsonArray users = new JsonArray();
        List<JsonObject> members = new ArrayList<>(list(g, "members"));
        for (JsonObject m : members) {
            JsonObject s = b.staff(num(m, "userId"));
            users.add(o("sngroupId", num(g, "id"), "snuserId", num(m, "userId"), "snuserIco", str(s, "icon"), "snuserNickname", nick(m, s),
                    "snIsadmin", num(m, "userId") == num(g, "adminId") ? 1 : 0, "snAddStatus", 1, "sngroupUsersId", num(g, "id") * 1000 + num(m, "userId")));
        }
        return o("sngroupId", num(g, "id"), "sngroupName", str(g, "name"), "sngroupIco", str(g, "icon"), "sngroupMemo", str(g, "memo"),
                "snAdminId", num(g, "adminId"), "snAdminIco", str(admin, "icon"), "snAdminNickname", str(admin, "nickName"),
                "sngroupNumber", members.size(), "sngroupStatus", 1, "sngroupType", 0, "creator", str(admin, "name"), "snUsers", users);
    }
}

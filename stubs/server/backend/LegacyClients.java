package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older client management screens on the older main API (/venus/...), paged by 10
 * (a page past the end answers data null). State from seed-clients.json: "staffRelations" (a staff member's client, with
 * the staff's memo and the last visit as daysAgo), "memberTagGroups" (tag groups with their system tags),
 * "memberTags" (a client's chosen tags), "orderTags" (room, member type and sex noted on an order), "reminds" (sent
 * reminders: a client reminded for a status leaves that status's list), "complaints" and "cardTypeInfo" (rule text
 * and course products of a card type). Clients, orders, cards and comments are the shared seed's.
 */
final class LegacyClients {

    private static final int PAGE = 10;

    private LegacyClients() {
    }

    static void register(BackendServer b) {
        b.venus("staffRelation/getStaffRelations", r -> paged(members(b, r, 0), r.i("index", 1)));
        b.venus("staffRelation/getRemindMember", r -> {
            int status = r.i("status", 1);
            List<JsonObject> all = members(b, r, status);
            return r.i("isPage", 1) == 0 ? ok(all.isEmpty() ? null : all) : paged(all, r.i("index", 1));
        });
        b.venus("staffRelation/sendAppReindMsg", r -> {
            if (r.s("content").isEmpty()) return fail("请输入提醒内容");
            if (r.s("sendUserId").isEmpty()) return fail("请至少选择一位会员");
            for (String id : r.s("sendUserId").split(",")) {
                if (b.client(id.trim()) == null) return fail("会员不存在");
                b.st.getAsJsonArray("reminds").add(o("userId", num(b.client(id.trim()), "id"), "staffId", r.s("userId"),
                        "status", r.i("status", 1), "content", r.s("content"), "datetime", now()));
            }
            return ok(null);
        });
        b.venus("xtsf/order/serverRecord", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ord : paidOrders(b)) {
                if (!str(ord, "clientId").equals(r.s("userId"))) continue;
                for (JsonObject it : list(ord, "items")) {
                    JsonObject p = b.product(num(it, "productId"));
                    rows.add(o("ORDERID", str(ord, "orderNumber"), "PRODUCTNAME", str(p, "productName"), "PRODUCTIMAGE", str(p, "image"),
                            "staff_max_name", str(b.staff(num(it, "staffId")), "name"), "server_time", str(ord, "datetime"),
                            "real_amount", it.has("price") ? dbl(it, "price") : dbl(p, "price")));
                }
            }
            return paged(rows, r.i("page", 1));
        });
        b.venus("xtsf/order/userPayOrderRank", r -> {
            boolean byStaff = !"0".equals(r.s("staffId")) && r.has("staffId");
            Map<Integer, Double> sums = new LinkedHashMap<>();
            for (JsonObject ord : paidOrders(b)) {
                for (JsonObject it : list(ord, "items")) {
                    if (byStaff ? !str(it, "staffId").equals(r.s("staffId")) : !str(ord, "storeId").equals(r.s("storeId"))) continue;
                    double price = it.has("price") ? dbl(it, "price") : dbl(b.product(num(it, "productId")), "price");
                    sums.merge(num(ord, "clientId"), price, Double::sum);
                }
            }
            List<JsonObject> rows = sums.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).map(e -> {
                JsonObject c = b.client(e.getKey());
                JsonObject rel = b.list("staffRelations").stream().filter(x -> num(x, "clientId") == e.getKey()
                        && (byStaff ? str(x, "staffId").equals(r.s("staffId")) : str(x, "storeId").equals(r.s("storeId")))).findFirst().orElse(null);
                return o("userName", str(c, "name"), "userIcon", icon(b, e.getKey()), "amount", e.getValue(), "memo", str(rel, "memo"));
            }).collect(Collectors.toList());
            return paged(rows, r.i("page", 1));
        });
        b.venus("card/MemberTag/findMemberAllMsg", r -> {
            JsonObject c = client(b, r);
            if (c == null) return fail("会员不存在");
            JsonObject ot = b.find("orderTags", "orderId", r.s("orderId"));
            JsonArray groups = new JsonArray();
            for (JsonObject g : b.list("memberTagGroups")) {
                JsonArray tags = new JsonArray();
                for (JsonObject t : tags(b, c, str(g, "id"))) tags.add(o("VALUE", str(t, "VALUE"), "TAG_SOURCE", num(t, "TAG_SOURCE"), "TYPE_ID", str(t, "TYPE_ID")));
                groups.add(o("id", str(g, "id"), "tag_Name", str(g, "tag_Name"), "tagList", tags));
            }
            String birth = c.has("birthIn") ? LocalDate.now().plusDays(num(c, "birthIn")).minusYears(num(c, "age")).format(DAY) : "";
            return ok(o("userInfo", o("id", str(c, "id"), "userNickname", str(c, "name"), "userIcon", icon(b, num(c, "id")), "mobile", str(c, "mobile"),
                    "birth", birth, "gender", str(c, "sex")),
                    "orderInfo", ot == null ? null : o("customerType", num(ot, "customerType"), "room", str(ot, "room"), "sex", num(ot, "sex")),
                    "tagInfo", groups));
        });
        b.venus("card/MemberTag/getAllMemberTagMsg", r -> {
            JsonObject c = client(b, r), g = b.find("memberTagGroups", "id", r.s("parentId"));
            if (c == null || g == null) return fail("会员或标签分组不存在");
            List<JsonObject> mine = tags(b, c, str(g, "id"));
            JsonArray staff = new JsonArray(), system = new JsonArray();
            for (JsonObject t : mine) staff.add(o("TYPE_ID", str(t, "TYPE_ID"), "VALUE", str(t, "VALUE")));
            for (JsonObject t : list(g, "system")) {
                if (mine.stream().noneMatch(m -> str(m, "TYPE_ID").equals(str(t, "TYPE_ID")))) system.add(t);
            }
            return ok(o("staffCustmo", staff, "systemCustmo", system));
        });
        b.venus("card/MemberTag/savesStaffTag", r -> {
            JsonObject c = client(b, r), g = b.find("memberTagGroups", "id", r.s("parentId"));
            if (c == null || g == null) return fail("会员或标签分组不存在");
            JsonObject sys = r.json.getAsJsonObject().has("systemCustmoTag") && r.json.getAsJsonObject().get("systemCustmoTag").isJsonObject()
                    ? r.json.getAsJsonObject().getAsJsonObject("systemCustmoTag") : null;
            String value = sys != null ? str(sys, "value") : r.s("staffCustmoTag");
            String type = sys != null ? str(sys, "typeId") : String.valueOf(b.seq.incrementAndGet());
            if (value.isEmpty()) return fail("请输入标签");
            if (tags(b, c, str(g, "id")).stream().anyMatch(t -> str(t, "VALUE").equals(value))) return fail("标签已存在");
            b.st.getAsJsonArray("memberTags").add(o("userId", num(c, "id"), "parentId", str(g, "id"), "TYPE_ID", type, "VALUE", value,
                    "TAG_SOURCE", sys != null ? 0 : 2));
            return ok(null);
        });
        b.venus("card/MemberTag/deleteAppMemberTag", r -> {
            JsonObject c = client(b, r);
            JsonObject t = c == null ? null : tags(b, c, r.s("parentId")).stream().filter(x -> str(x, "TYPE_ID").equals(r.s("typeId"))).findFirst().orElse(null);
            if (t == null) return fail("标签不存在");
            b.st.getAsJsonArray("memberTags").remove(t);
            return ok(null);
        });
        b.venus("card/MemberTag/sudOrderTag", r -> {
            if (b.find("orders", "orderId", r.s("orderId")) == null) return fail("订单不存在");
            JsonObject ot = b.find("orderTags", "orderId", r.s("orderId"));
            if (ot == null) b.st.getAsJsonArray("orderTags").add(ot = o("orderId", r.s("orderId")));
            ot.addProperty("room", r.s("room"));
            ot.addProperty("customerType", r.i("customerType", 0));
            ot.addProperty("sex", r.i("sex", 0));
            return ok(null);
        });
        b.venus("dtww/comment/searchByStaffType", r -> {
            List<JsonObject> rows = b.list("comments").stream().filter(c -> r.i("staffType", 0) == 0
                    ? num(c, "targetType") == 1 && str(c, "targetId").equals(r.s("commentId"))
                    : num(c, "targetType") == 0 ? str(c, "targetId").equals(r.s("storeId")) : str(b.staff(num(c, "targetId")), "storeId").equals(r.s("storeId")))
                    .sorted(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed())
                    .map(c -> o("userIcon", icon(b, num(c, "clientId")), "userNickname", str(b.client(num(c, "clientId")), "name"),
                            "content", str(c, "content"), "commentStar", c.has("star") ? str(c, "star") : "5", "commentTime", str(c, "datetime")))
                    .collect(Collectors.toList());
            List<JsonObject> page = page(rows, r.i("index", 1), PAGE);
            return ok(page.isEmpty() ? null : o("comments", page));
        });
        b.venus("dtww/complain/searchByStaffType", r -> {
            List<JsonObject> rows = b.list("complaints").stream()
                    .filter(c -> r.i("staffType", 0) == 0 ? str(c, "staffId").equals(r.s("userId")) : str(c, "storeId").equals(r.s("storeId")))
                    .sorted(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed())
                    .map(c -> o("id", num(c, "complainId"), "complainId", num(c, "complainId"), "pUserId", num(c, "clientId"), "bepUserId", num(c, "staffId"),
                            "complainTypeName", str(c, "complainTypeName"), "memo", str(c, "memo"), "complainTime", str(c, "datetime"),
                            "pUserNickname", str(b.client(num(c, "clientId")), "name"), "pUserIcon", icon(b, num(c, "clientId")), "orderId", num(c, "orderId")))
                    .collect(Collectors.toList());
            List<JsonObject> page = page(rows, r.i("index", 1), PAGE);
            return ok(page.isEmpty() ? null : o("complainCount", rows.size(), "complains", page));
        });
        b.venus("card/findCardMsgByCardId", r -> {
            JsonObject cd = b.card(r.s("cardId"));
            if (cd == null) return fail("会员卡不存在");
            JsonObject type = b.find("cardTypeInfo", "cardTypeName", str(cd, "cardTypeName")), store = b.store(num(cd, "storeId"));
            double balance = b.cardBalance(cd);
            return ok(o("card", o("cardId", num(cd, "cardId"), "cardNum", str(cd, "cardNum"), "userId", num(cd, "clientId"), "cardName", str(cd, "cardTypeName"),
                    "brandName", str(b.find("brands", "brandId", num(store, "brandId")), "brandName"), "cardBalance", balance, "balance", balance,
                    "cardStage", b.cardEntries(num(cd, "cardId")).isEmpty() ? 2 : 9, "companyId", num(store, "companyId"), "storeId", num(cd, "storeId"),
                    "cardImage", b.baseUrl() + "files/seed/card" + num(cd, "cardId") + ".png", "salt", ""),
                    "cardType", o("intro", str(type, "intro"))));
        });
        b.venus("card/treamStoreExchange/findMsg", r -> {
            JsonObject cd = b.find("cards", "cardNum", r.s("cardNum"));
            if (cd == null) return fail("会员卡不存在");
            JsonArray courses = new JsonArray();
            JsonObject type = b.find("cardTypeInfo", "cardTypeName", str(cd, "cardTypeName"));
            if (type != null) for (JsonElement id : type.getAsJsonArray("productIds")) {
                JsonObject p = b.product(id.getAsInt());
                courses.add(o("productName", str(p, "productName"), "cardImage", str(p, "image")));
            }
            return ok(o("subList", courses));
        });
        b.venus("card/selectCardHistoryByCardId", r -> {
            JsonObject cd = b.card(r.s("cardId"));
            if (cd == null) return fail("会员卡不存在");
            List<JsonObject> all = b.cardEntries(num(cd, "cardId"));
            JsonArray rows = new JsonArray();
            for (JsonObject h : page(all, r.i("currentPage", 1), PAGE))
                rows.add(o("storeName", str(b.store(num(h, "storeId")), "name"), "operatorTypeName", str(h, "operatorTypeName"),
                        "orderPrice", Math.abs(dbl(h, "amount")), "create_date", str(h, "datetime")));
            return ok(o("totalPage", (all.size() + PAGE - 1) / PAGE, "list", rows));
        });
    }

    /** The clients a request's staff member (staffId) or store (storeId) relates to, last visit first; status 1-4 keeps those due for it. */
    private static List<JsonObject> members(BackendServer b, Req r, int status) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        List<JsonObject> rel = b.list("staffRelations").stream()
                .filter(x -> r.has("staffId") ? str(x, "staffId").equals(r.s("staffId")) : !r.has("storeId") || str(x, "storeId").equals(r.s("storeId")))
                .sorted(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed()).collect(Collectors.toList());
        for (JsonObject x : rel) {
            JsonObject c = b.client(num(x, "clientId"));
            int id = num(c, "id");
            if (c == null || out.containsKey(id) || status > 0 && (due(c, x) != status
                    || b.list("reminds").stream().anyMatch(m -> num(m, "userId") == id && num(m, "status") == status))) continue;
            out.put(id, o("id", id, "nickName", str(c, "name"), "userIcon", icon(b, id), "memo", str(x, "memo")));
        }
        return new ArrayList<>(out.values());
    }

    /** 1 to follow up (visited within 7 days), 3 to revisit (8-30 days), 2 to invite (longer ago); 4 a birthday within 30 days comes first. */
    private static int due(JsonObject client, JsonObject relation) {
        if (client.has("birthIn") && num(client, "birthIn") <= 30) return 4;
        long days = ChronoUnit.DAYS.between(LocalDate.parse(str(relation, "date")), LocalDate.now());
        return days <= 7 ? 1 : days <= 30 ? 3 : 2;
    }

    private static JsonObject paged(List<JsonObject> all, int page) {
        List<JsonObject> rows = page(all, page, PAGE);
        return ok(rows.isEmpty() ? null : rows);
    }

    private static List<JsonObject> paidOrders(BackendServer b) {
        return b.list("orders").stream().filter(o -> num(o, "orderStatus") >= 2 && num(o, "orderStatus") != 9)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "datetime")).reversed()).collect(Collectors.toList());
    }

    /** The client a tag request names, by userId or else by the client of its orderId. */
    private static JsonObject client(BackendServer b, Req r) {
        if (r.has("userId")) return b.client(r.s("userId"));
        JsonObject ord = b.find("orders", "orderId", r.s("orderId"));
        return ord == null ? null : b.client(num(ord, "clientId"));
    }

    private static List<JsonObject> tags(BackendServer b, JsonObject client, String group) {
        return b.list("memberTags").stream().filter(t -> num(t, "userId") == num(client, "id") && str(t, "parentId").equals(group)).collect(Collectors.toList());
    }

    private static String icon(BackendServer b, int clientId) {
        return b.baseUrl() + "files/seed/client" + clientId + ".png";
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older marketing screens, on the "Market" host (paths at its root) and the card
 * coupon send on the main API. State from seed-marketing.json: "promotions" (by placement: xtsfyxlb the staff's list,
 * xtsfyxsqlb what may be applied for, xtsfmdmfq the face-to-face coupon), "couponCards" (a coupon card is sent once),
 * "promotionApplications" (status 0 pending, 1 approved, 2 rejected) and "marketStats" (clicks and appointments of a
 * staff member on a promotion on a day).
 */
final class LegacyMarketing {

    private LegacyMarketing() {
    }

    static void register(BackendServer b) {
        b.api("/bmPromotionEngine/getPromotionContent", r -> {
            int storeId = r.i("storeId", -1);
            String place = r.s("placeNo");
            JsonArray out = new JsonArray();
            for (JsonObject p : b.list("promotions")) {
                if (!str(p, "placeNo").equals(place)) continue;
                if (r.has("cardTypeId") && !str(p, "cardTypeId").equals(r.s("cardTypeId"))) continue;
                JsonObject row = p.deepCopy();
                String cardType = str(p, "cardTypeId");
                if ("xtsfyxsqlb".equals(place)) {
                    row.addProperty("functionReturnCode", String.valueOf(b.list("promotionApplications").stream()
                            .filter(a -> str(a, "cardTypeId").equals(cardType) && num(a, "storeId") == storeId && num(a, "status") == 0).count()));
                } else if ("sendTicket".equals(str(p, "mediaType"))) {
                    List<JsonObject> left = unsent(b, cardType, storeId);
                    row.addProperty("functionReturnCode", "xtsfmdmfq".equals(place)
                            ? (left.isEmpty() ? "" : GSON.toJson(ticket(b, left.get(0)))) : String.valueOf(left.size()));
                }
                out.add(row);
            }
            return ok(out);
        });
        b.api("/bmPromotionApplication/addBmPromotionApplication", r -> {
            JsonObject staff = b.staff(r.s("applicationUserId"));
            if (staff == null) return fail("申请人不存在");
            if (r.i("number", 0) <= 0) return fail("申请数量不正确");
            JsonObject a = o("id", String.valueOf(b.seq.incrementAndGet()), "contentId", r.i("contentId", 0), "cardTypeId", r.s("cardTypeId"),
                    "storeId", num(staff, "storeId"), "applicationUserId", num(staff, "staffId"), "number", r.i("number", 0),
                    "remark", "申请" + r.i("number", 0) + "张", "status", 0, "date", today(), "datetime", LocalDate.now().format(DAY) + " 09:00:00");
            synchronized (b.lock) { b.st.getAsJsonArray("promotionApplications").add(a); }
            return ok(null);
        });
        b.api("/bmPromotionApplication/selectBmPromotionApplicationListByPage", r -> {
            int storeId = r.i("storeId", -1), page = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 10));
            List<JsonObject> all = b.list("promotionApplications").stream()
                    .filter(a -> str(a, "cardTypeId").equals(r.s("cardTypeId")) && num(a, "storeId") == storeId).collect(Collectors.toList());
            if ((page - 1) * size >= all.size()) return ok(null);
            JsonArray list = new JsonArray();
            for (JsonObject a : all.subList((page - 1) * size, Math.min(all.size(), page * size))) {
                JsonObject s = b.staff(num(a, "applicationUserId"));
                list.add(o("id", str(a, "id"), "applicationUserName", str(s, "name"), "applicationUserImageUrl", str(s, "icon"),
                        "applicationDate", str(a, "datetime"), "gender", num(s, "gender"), "remark", str(a, "remark"), "status", num(a, "status")));
            }
            return ok(o("total", all.size(), "list", list));
        });
        b.api("/bmPromotionApplication/updateBmPromotionApplicationStatus", r -> {
            JsonObject a = b.find("promotionApplications", "id", r.s("id"));
            int status = r.i("status", 0);
            if (a == null) return fail("申请不存在");
            if (num(a, "status") != 0) return fail("该申请已处理");
            if (status != 1 && status != 2) return fail("审核状态不正确");
            a.addProperty("status", status);
            a.addProperty("approvalUserId", r.s("approvalUserId"));
            return ok(null);
        });
        b.api("/bmPromotionApplication/getPersonalInformationByStaffId", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("员工不存在");
            int storeId = r.has("storeId") ? r.i("storeId", -1) : num(s, "storeId");
            List<JsonObject> mine = stats(b, x -> num(x, "staffId") == num(s, "staffId"));
            int clicks = (int) sum(mine, "clicks"), appointments = (int) sum(mine, "appointments");
            long better = b.list("staff").stream().filter(x -> num(x, "storeId") == storeId && num(x, "staffId") != num(s, "staffId")
                    && sum(stats(b, y -> num(y, "staffId") == num(x, "staffId")), "clicks") > clicks).count();
            return ok(o("staffico", str(s, "icon"), "clickCounts", clicks, "appointmentCounts", appointments,
                    "conversionRate", rate(clicks, appointments), "ranking", (int) better + 1));
        });
        b.api("/bmPromotionApplication/getPromotionHistoryByDateAndStaffId", r -> {
            String from = r.s("startDate"), to = r.s("endDate");
            boolean byDate = !"project".equals(r.s("type"));
            Map<String, int[]> rows = new LinkedHashMap<>();
            List<JsonObject> mine = stats(b, x -> str(x, "staffId").equals(r.s("staffId")) && str(x, "date").compareTo(from) >= 0 && str(x, "date").compareTo(to) <= 0);
            mine.sort((x, y) -> str(x, "date").compareTo(str(y, "date")));
            for (JsonObject x : mine) {
                JsonObject p = b.find("promotions", "contentId", num(x, "contentId"));
                int[] v = rows.computeIfAbsent(byDate ? str(x, "date") : str(p, "name"), k -> new int[2]);
                v[0] += num(x, "clicks");
                v[1] += num(x, "appointments");
            }
            if (rows.isEmpty()) return ok(null);
            JsonArray out = new JsonArray();
            rows.forEach((k, v) -> out.add(o("name", k, "clickCounts", String.valueOf(v[0]), "appointmentCounts", String.valueOf(v[1]), "conversionRate", rate(v[0], v[1]))));
            return ok(out);
        });
        // WebViewActivity: a promotion's page, opened from its link in the marketing list.
        b.open("/h5/promotion", r -> {
            JsonObject p = b.find("promotions", "contentId", r.i("contentId", -1));
            return p == null ? Raw.html("活动", "<p>活动不存在</p>") : Raw.html(str(p, "title"), "<p>" + esc(str(p, "content")) + "</p>");
        });
        b.venus("card/bmPromotionFaceToFaceCoupons", r -> {
            JsonObject card = b.find("couponCards", "cardId", r.i("cardId", -1));
            if (card == null) return fail("优惠券不存在");
            if (!str(card, "sentTo").isEmpty()) return fail("该优惠券已发放");
            if (!r.s("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
            card.addProperty("sentTo", r.s("mobile"));
            return ok(null);
        });
    }

    private static List<JsonObject> unsent(BackendServer b, String cardTypeId, int storeId) {
        return b.list("couponCards").stream().filter(c -> str(c, "cardTypeId").equals(cardTypeId) && num(c, "storeId") == storeId
                && str(c, "sentTo").isEmpty()).collect(Collectors.toList());
    }

    private static JsonObject ticket(BackendServer b, JsonObject c) {
        JsonObject store = b.find("stores", "id", num(c, "storeId"));
        return o("cardid", num(c, "cardId"), "cardnum", str(c, "cardNum"), "cardname", str(c, "cardName"), "cardbalance", str(c, "balance"),
                "starttime", str(c, "date") + " 00:00:00", "endtime", LocalDate.now().plusDays(num(c, "validDays")).format(DAY) + " 23:59:59",
                "storeName", str(store, "name"));
    }

    private static List<JsonObject> stats(BackendServer b, java.util.function.Predicate<JsonObject> f) {
        return new ArrayList<>(b.list("marketStats").stream().filter(f).collect(Collectors.toList()));
    }

    private static String rate(int clicks, int appointments) {
        return clicks == 0 ? "0%" : Math.round(appointments * 100.0 / clicks) + "%";
    }
}

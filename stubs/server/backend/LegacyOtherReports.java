package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older other reports: the member report, the older cash book by period, the
 * cross-store card refunds (PHP report host) and the custom order statistics (PHP data host). Members are the clients holding a card, placed in
 * the district of the card's store; refunds come from seed-otherreports.json's "exitCards"; order statistics sum the paid
 * order items of the period, filtered by project (service or goods orders), area and business.
 */
final class LegacyOtherReports {

    private LegacyOtherReports() {
    }

    static final String PHP = "/php/webroot/index.php/app_store_report/";

    static void register(BackendServer b) {
        // MemberActivity: roleType 2 counts all members per district, 1 sums the card balances of the user's store.
        b.venus("report", r -> {
            if (!"reportUserBy".equals(r.s("contro"))) return fail("未知操作");
            JsonObject user = b.staff(r.s("staffId"));
            if (user == null) return o("status", "用户不存在", "message", "用户不存在", "operation", "", "data", null);
            boolean all = r.i("roleType", 2) == 2;
            Map<String, Double> byArea = new LinkedHashMap<>();
            for (JsonObject cd : b.list("cards")) {
                JsonObject store = b.store(num(cd, "storeId"));
                if (!all && num(store, "id") != num(user, "storeId")) continue;
                byArea.merge(district(b, store), all ? 1 : b.cardBalance(cd), Double::sum);
            }
            JsonArray rows = new JsonArray();
            byArea.forEach((k, v) -> rows.add(o("areaName", k, "totalNumbers", all ? String.valueOf(v.intValue()) : money(v))));
            return o("status", "success", "message", "", "operation", "", "data", rows);
        });
        // JournalActivity (older cash book) by period: type 1 today, 2 this month, 3 this year; the same totals as by date.
        b.venus("xtsf/salary/getCompanyAccountByType", r -> {
            String today = today();
            int type = r.i("type", 1);
            r.p.put("fromdate", type == 3 ? today.substring(0, 5) + "01-01" : type == 2 ? today.substring(0, 8) + "01" : today);
            r.p.put("todate", today);
            return b.journal(r);
        });
        // ExitCardTableFragment: refunds of the period between pairs of companies (card's company, refunding company).
        b.api(PHP + "store_period_cross_store_report_company_data", r -> {
            String from = day(r.s("start_date")), to = day(r.s("end_date")), company = r.s("seach_companyid");
            Map<String, Object[]> pairs = new LinkedHashMap<>();
            for (JsonObject x : exits(b, from, to)) {
                JsonObject g = b.store(num(x, "openStoreId")), t = b.store(num(x, "refundStoreId"));
                if (!company.isEmpty() && !company.equals("-1") && !company.equals(str(g, "companyId")) && !company.equals(str(t, "companyId"))) continue;
                String key = str(g, "companyId") + "-" + str(t, "companyId");
                Object[] p = pairs.computeIfAbsent(key, k -> new Object[]{g, t, 0.0});
                p[2] = (Double) p[2] + dbl(x, "amount");
            }
            JsonArray rows = new JsonArray();
            for (Object[] p : pairs.values()) {
                JsonObject g = (JsonObject) p[0], t = (JsonObject) p[1];
                rows.add(o("p_date_companyname", from + "~" + to, "p_gcompanyid", str(g, "companyId"), "p_gcompanyname", companyName(b, num(g, "companyId")),
                        "p_tcompanyid", str(t, "companyId"), "p_tcompanyname", companyName(b, num(t, "companyId")), "p_amount", money((Double) p[2])));
            }
            return ok(rows);
        });
        // ExitCardTableDetailActivity: the refunds between two companies, store by store.
        b.api(PHP + "store_period_cross_store_report_store_data_detail", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject x : exits(b, day(r.s("start_date")), day(r.s("end_date")))) {
                JsonObject g = b.store(num(x, "openStoreId")), t = b.store(num(x, "refundStoreId"));
                if (!str(g, "companyId").equals(r.s("s_company")) || !str(t, "companyId").equals(r.s("e_company"))) continue;
                rows.add(o("p_date", str(x, "date"), "p_gstorid", str(g, "id"), "p_gstorname", str(g, "name"), "p_gcompanyid", str(g, "companyId"),
                        "p_gcompanyname", companyName(b, num(g, "companyId")), "p_tstorid", str(t, "id"), "p_tstorname", str(t, "name"),
                        "p_tcompanyid", str(t, "companyId"), "p_tcompanyname", companyName(b, num(t, "companyId")), "STORESHORTNUM", str(g, "id"),
                        "p_amount", money(dbl(x, "amount"))));
            }
            return ok(rows);
        });
        // ExitCardTableDetailActivity (a store's row): the refunded cards opened in that store, member and card number.
        b.api(PHP + "store_period_cross_store_report_card_detail", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject x : exits(b, day(r.s("start_date")), day(r.s("end_date")))) {
                if (!str(x, "openStoreId").equals(r.s("table_store_id"))) continue;
                JsonObject cd = b.card(num(x, "cardId"));
                rows.add(o("p_date", str(x, "date"), "p_gstorid", str(x, "openStoreId"), "p_gstorname", str(b.client(num(cd, "clientId")), "name"),
                        "p_tstorid", str(x, "refundStoreId"), "p_tstorname", str(cd, "cardNum"), "p_amount", money(dbl(x, "amount"))));
            }
            return ok(rows);
        });
        // OrderStatisticsActivity (PHP data host): projects, filter chips, summary, paged detail and shares.
        b.api("/report/api.php", r -> {
            switch (r.s("op")) {
                case "project_list":
                    return ok(b.st.get("orderProjects"));
                case "category_list":
                    return ok(categories(b));
                case "report_summary": {
                    List<JsonObject> items = items(b, r);
                    double total = sum(items, "price"), max = items.stream().mapToDouble(x -> dbl(x, "price")).max().orElse(0),
                            min = items.stream().mapToDouble(x -> dbl(x, "price")).min().orElse(0);
                    return ok(o("total", total, "max", money(max), "min", money(min), "avg", items.isEmpty() ? 0 : Math.round(total / items.size() * 100) / 100.0));
                }
                case "report_list": {
                    String cycle = "month".equals(r.s("cycle")) ? "month" : "day";
                    TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
                    for (JsonObject x : items(b, r)) {
                        String d = str(x, "date");
                        groups.computeIfAbsent(("month".equals(cycle) ? d.substring(0, 7) : d) + "|" + str(x, "storeId"), k -> new ArrayList<>()).add(x);
                    }
                    List<JsonObject> rows = new ArrayList<>();
                    for (Map.Entry<String, List<JsonObject>> g : groups.descendingMap().entrySet()) {
                        String[] k = g.getKey().split("\\|");
                        rows.add(o("日期", k[0], "门店", str(b.store(k[1]), "name"), "数量", String.valueOf(g.getValue().size()), "总额", money(sum(g.getValue(), "price"))));
                    }
                    JsonArray out = new JsonArray();
                    for (JsonObject x : page(rows, r.i("index", 1), r.i("limit", 10))) out.add(x);
                    return ok(out);
                }
                case "report_chart": {
                    List<JsonObject> items = items(b, r);
                    double total = sum(items, "price");
                    JsonArray out = new JsonArray();
                    for (JsonObject s : b.list("stores")) {
                        List<JsonObject> mine = new ArrayList<>();
                        for (JsonObject x : items) if (num(x, "storeId") == num(s, "id")) mine.add(x);
                        if (mine.isEmpty()) continue;
                        out.add(o("门店", str(s, "name"), "数量占比", money(mine.size() * 100.0 / items.size()), "总额占比", money(total == 0 ? 0 : sum(mine, "price") * 100 / total)));
                    }
                    return ok(out);
                }
                default:
                    return fail("未知操作");
            }
        });
    }

    static String district(BackendServer b, JsonObject store) {
        for (JsonObject a : b.list("areas")) for (JsonObject d : list(a, "districtList"))
            if (str(d, "areaId").equals(str(store, "districtId"))) return str(d, "areaName");
        return str(store, "name");
    }

    static String companyName(BackendServer b, int id) {
        JsonObject c = id == num(b.st.getAsJsonObject("company"), "id") ? b.st.getAsJsonObject("company") : b.find("companies", "id", id);
        return str(c, "name");
    }

    static List<JsonObject> exits(BackendServer b, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : b.list("exitCards")) if (inRange(str(x, "date"), from, to)) out.add(x);
        return out;
    }

    /** Area chips (type 1: the stores' districts), business chips (type 2: the product categories), cycles (type 3). */
    static JsonArray categories(BackendServer b) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : b.list("stores")) if (!seen.contains(str(s, "districtId"))) {
            seen.add(str(s, "districtId"));
            out.add(o("category_code", "area_" + str(s, "districtId"), "category_name", district(b, s), "type", "1"));
        }
        for (JsonObject t : b.list("productTypes")) if (!seen.contains(str(t, "category"))) {
            seen.add(str(t, "category"));
            out.add(o("category_code", "business_" + str(t, "category"), "category_name", str(t, "productTypeName"), "type", "2"));
        }
        out.add(o("category_code", "day", "category_name", "按日", "type", "3"));
        out.add(o("category_code", "month", "category_name", "按月", "type", "3"));
        return out;
    }

    /** The paid order items of the request's period, company or store, project and checked chips. */
    static List<JsonObject> items(BackendServer b, Req r) {
        String from = day(r.s("begin")), to = day(r.s("end"));
        JsonObject project = b.find("orderProjects", "id", r.s("project"));
        List<String> areas = new ArrayList<>(), business = new ArrayList<>();
        if (r.json != null && r.json.getAsJsonObject().has("category") && r.json.getAsJsonObject().get("category").isJsonArray())
            for (JsonElement c : r.json.getAsJsonObject().getAsJsonArray("category")) {
                String key = str(c.getAsJsonObject(), "key");
                if (key.startsWith("area_")) areas.add(key.substring(5));
                if (key.startsWith("business_")) business.add(key.substring(9));
            }
        Predicate<JsonObject> store = s -> (!r.has("store") || str(s, "id").equals(r.s("store"))) && (!r.has("company") || str(s, "companyId").equals(r.s("company")))
                && (areas.isEmpty() || areas.contains(str(s, "districtId")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : b.perf()) {
            if (!inRange(str(e, "date"), from, to) || !store.test(b.store(num(e, "storeId")))) continue;
            if (project != null && !str(project, "kinds").contains(str(e, "kind"))) continue;
            if (!business.isEmpty() && !business.contains(str(e, "category"))) continue;
            out.add(e);
        }
        return out;
    }
}

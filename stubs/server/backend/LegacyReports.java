package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older performance reports: total performance by company, store, staff or day,
 * the cash / service / card-sale split by category, product-sale performance, the staff ranking and a staff member's
 * card. Every figure is summed from the paid orders of the period (the same entries as BackendServer.perf()), so a
 * company's figure is the sum of its stores', a store's the sum of its staff's. Request "type": 1 the staff of a
 * store, 2 the days, 3 the stores of a company, 4 the companies in the picked city (the stores of the company when no
 * city is picked), 6 the days of one staff member.
 */
final class LegacyReports {

    private LegacyReports() {
    }

    static void register(BackendServer b) {
        // TotalPerformanceActivity, StaffCashServiceCardPerfActivity, StaffPerformanceDetailActivity
        b.venus("xtsf/salary/getStaffClassPerfNode", r -> nodes(b, r, LegacyReports::staffPerf));
        // CashServiceCardPerformanceActivity, ClassifyPerformanceActivity ("1" and "3" the stores)
        b.venus("xtsf/salary/getCompanyClassNode", r -> nodes(b, r, LegacyReports::typePerf));
        // ProductPerformanceActivity, StoreProductPerformanceActivity, StaffProductPerformanceActivity
        b.venus("xtsf/salary/getCompGoodClassPerfNodeByCompanyId", r -> nodes(b, r, LegacyReports::goodsPerf));
        b.venus("xtsf/salary/getStoreGoodClassPerfByStoreId", r -> {
            r.p.put("type", r.i("type", 2) == 1 ? "1" : "2");
            return nodes(b, r, LegacyReports::goodsPerf);
        });
        b.venus("xtsf/salary/getStaffGoodClassByStaffId", r -> {
            r.p.put("type", "6");
            return nodes(b, r, LegacyReports::goodsPerf);
        });
        // StaffPerformanceListActivity: the staff of a store (of one rank, or all with "-1"), best first.
        b.venus("xtsf/salary/getStaffPerfSort", r -> {
            int storeId = r.i("storeId", -1), rankId = r.i("rankid", -1);
            String key = r.s("sortType").isEmpty() ? "cashperf" : r.s("sortType");
            List<JsonObject> es = entries(b, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.list("staff")) {
                if (num(s, "storeId") != storeId || b.role(s) >= 90 || rankId != -1 && num(s, "rankId") != rankId) continue;
                int id = num(s, "staffId");
                rows.add(staffPerf(b, staffRow(b, s), es.stream().filter(e -> num(e, "staffId") == id).collect(Collectors.toList())));
            }
            rows.sort(Comparator.comparingDouble((JsonObject x) -> dbl(x, key)).reversed());
            return ok(rows);
        });
        // StaffPerformanceListActivity, StoreRankListActivity: the ranks held in a store, with their staff count.
        b.venus("xtsf/salary/getStoreCompanyRank", r -> {
            int storeId = r.i("storeId", -1);
            JsonArray out = new JsonArray();
            for (JsonObject rank : b.list("ranks")) {
                long n = b.list("staff").stream().filter(s -> num(s, "storeId") == storeId && num(s, "rankId") == num(rank, "id")).count();
                if (n > 0) out.add(o("rankId", num(rank, "id"), "rankName", str(rank, "name"), "staffcount", n));
            }
            return ok(out);
        });
        // StaffInfoFragment: the staff card with the number of paid orders served in the period.
        b.venus("xtsf/salary/getStaffBillCount", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("员工不存在");
            long bills = entries(b, r).stream().filter(e -> num(e, "staffId") == num(s, "staffId")).map(e -> num(e, "orderId")).distinct().count();
            return ok(o("staffId", str(s, "staffId"), "staffName", str(s, "name"), "staffNickName", str(s, "nickName"),
                    "staffNumber", "BV" + num(s, "staffId"), "staffLogo", str(s, "icon"), "companyRankName", str(b.rank(num(s, "rankId")), "name"),
                    "phone", str(s, "phone"), "billcount", bills));
        });
    }

    interface Figures {
        JsonObject fill(BackendServer b, JsonObject row, List<JsonObject> es);
    }

    /** The paid entries of the period the request names (fromdate / todate), with their payment and goods class. */
    static List<JsonObject> entries(BackendServer b, Req r) {
        String from = day(r.s("fromdate")), to = day(r.s("todate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : b.perf()) {
            if (!inRange(str(e, "date"), from, to)) continue;
            JsonObject ord = b.find("orders", "orderId", num(e, "orderId"));
            JsonObject p = b.find("products", "productName", str(e, "productName"));
            e.addProperty("pay", num(ord, "payType"));
            e.addProperty("companyId", num(b.store(num(e, "storeId")), "companyId"));
            String goods = str(e, "category");
            JsonObject gc = b.find("goodsClasses", "productTypeId", num(p, "productTypeId"));
            if (gc != null) goods = str(gc, "goodsClass");
            e.addProperty("goods", "product".equals(str(e, "kind")) ? goods : "");
            out.add(e);
        }
        return out;
    }

    /** The rows the request's type asks for, each with the figures of its entries. */
    static Object nodes(BackendServer b, Req r, Figures f) {
        JsonObject user = b.staff(r.s("userId"));
        int type = r.i("type", 4), storeId = r.i("storeId", -1), companyId = r.i("companyId", -1), staffId = r.i("staffId", -1);
        String city = r.s("city").equals("-1") ? "" : r.s("city");
        Predicate<JsonObject> seen = user == null ? x -> true : b.scopeOf(user);
        List<JsonObject> es = entries(b, r).stream().filter(seen).collect(Collectors.toList());
        JsonObject company = companyId == 1 ? b.st.getAsJsonObject("company") : b.find("companies", "id", companyId);
        Predicate<JsonObject> storeIn = s -> (b.store(storeId) != null ? num(s, "id") == storeId : num(s, "companyId") == companyId)
                && (city.isEmpty() || LegacyHome.inCity(b, s, city));
        List<JsonObject> rows = new ArrayList<>();
        boolean staffLevel = r.path.endsWith("getStaffClassPerfNode") || r.path.endsWith("getStoreGoodClassPerfByStoreId");
        if (type == 1 && staffLevel) { // the staff of a store
            for (JsonObject s : b.list("staff")) {
                if (num(s, "storeId") != storeId || b.role(s) >= 90) continue;
                int id = num(s, "staffId");
                rows.add(f.fill(b, staffRow(b, s), es.stream().filter(e -> num(e, "staffId") == id).collect(Collectors.toList())));
            }
        } else if (type == 2 || type == 6) { // the days of a staff member, a store or a company
            Predicate<JsonObject> in = type == 6 ? e -> num(e, "staffId") == staffId
                    : e -> b.list("stores").stream().anyMatch(s -> storeIn.test(s) && num(s, "id") == num(e, "storeId"));
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject e : es) if (in.test(e)) byDay.computeIfAbsent(str(e, "date"), d -> new ArrayList<>()).add(e);
            JsonObject s = b.staff(staffId);
            for (Map.Entry<String, List<JsonObject>> d : byDay.entrySet()) {
                JsonObject row = type == 6 && s != null ? staffRow(b, s) : o("nodetype", "date", "companyid", String.valueOf(companyId),
                        "companyname", str(company, "name"), "storeid", String.valueOf(storeId), "storename", str(b.store(storeId), "name"));
                row.addProperty("time", d.getKey());
                row.addProperty("strdate", d.getKey());
                rows.add(f.fill(b, row, d.getValue()));
            }
        } else if ((type == 3 || type == 4) && !city.isEmpty() && user != null) { // the companies with a store in the city
            for (JsonObject c : LegacyHome.companies(b, user)) {
                int id = num(c, "id");
                List<JsonObject> stores = b.list("stores").stream().filter(s -> num(s, "companyId") == id && LegacyHome.inCity(b, s, city)).collect(Collectors.toList());
                if (stores.isEmpty()) continue;
                JsonObject row = o("nodetype", "company", "companyid", String.valueOf(id), "companyname", str(c, "name"),
                        "storeid", String.valueOf(id), "storename", str(c, "name"), "time", "", "strdate", "");
                rows.add(f.fill(b, row, es.stream().filter(e -> stores.stream().anyMatch(s -> num(s, "id") == num(e, "storeId"))).collect(Collectors.toList())));
            }
        } else if (type == 1 || type == 3 || type == 4) { // the stores of a company
            for (JsonObject s : b.list("stores")) {
                if (!storeIn.test(s)) continue;
                int id = num(s, "id");
                JsonObject c = num(s, "companyId") == 1 ? b.st.getAsJsonObject("company") : b.find("companies", "id", num(s, "companyId"));
                JsonObject row = o("nodetype", "store", "companyid", str(s, "companyId"), "companyname", str(c, "name"),
                        "storeid", String.valueOf(id), "storename", str(s, "name"), "time", "", "strdate", "");
                rows.add(f.fill(b, row, es.stream().filter(e -> num(e, "storeId") == id).collect(Collectors.toList())));
            }
        } else {
            return fail("参数错误");
        }
        return ok(rows);
    }

    static JsonObject staffRow(BackendServer b, JsonObject s) {
        JsonObject store = b.store(num(s, "storeId"));
        JsonObject c = num(store, "companyId") == 1 ? b.st.getAsJsonObject("company") : b.find("companies", "id", num(store, "companyId"));
        return o("nodetype", "staff", "time", "", "strdate", "", "companyid", str(store, "companyId"), "companyname", str(c, "name"),
                "staffid", str(s, "staffId"), "staff_number", "BV" + num(s, "staffId"), "staffname", str(s, "name"), "rankid", num(s, "rankId"),
                "storeid", str(s, "storeId"), "storename", str(store, "name"), "staff_icon", str(s, "icon"));
    }

    static double total(List<JsonObject> es, Predicate<JsonObject> which, String key) {
        return Math.round(es.stream().filter(which).mapToDouble(e -> dbl(e, key)).sum() * 100) / 100.0;
    }

    static void put(JsonObject row, String key, double v) {
        row.addProperty(key, v);
    }

    /** StaffPerformance's figures: cash, member-card consumption, card sales, service, goods and commissions. */
    static JsonObject staffPerf(BackendServer b, JsonObject row, List<JsonObject> es) {
        Predicate<JsonObject> all = e -> true, cash = e -> dbl(e, "cash") > 0, byCard = e -> num(e, "pay") == 1, coupon = e -> num(e, "pay") == 6;
        Predicate<JsonObject> service = e -> "service".equals(str(e, "kind")), goods = e -> "product".equals(str(e, "kind")),
                sale = e -> "card".equals(str(e, "kind")), big = e -> service.test(e) && dbl(e, "price") >= 300, small = e -> service.test(e) && dbl(e, "price") < 300;
        put(row, "totalperf", total(es, all, "price"));
        put(row, "totalcomm", total(es, all, "comm"));
        put(row, "cashperf", total(es, all, "cash"));
        put(row, "cashcomm", total(es, cash, "comm"));
        put(row, "cashmaxperf", total(es, big.and(cash), "price"));
        put(row, "cashmaxcomm", total(es, big.and(cash), "comm"));
        put(row, "cashminperf", total(es, small.and(cash), "price"));
        put(row, "cashmincomm", total(es, small.and(cash), "comm"));
        put(row, "cashgoodperf", total(es, goods.and(cash), "price"));
        put(row, "cashgoodcomm", total(es, goods.and(cash), "comm"));
        put(row, "cardperf", total(es, byCard, "price"));
        put(row, "card_total_comm", total(es, byCard, "comm"));
        put(row, "cardmaxperf", total(es, big.and(byCard), "price"));
        put(row, "cardmaxcomm", total(es, big.and(byCard), "comm"));
        put(row, "cardminperf", total(es, small.and(byCard), "price"));
        put(row, "cardmincomm", total(es, small.and(byCard), "comm"));
        put(row, "cardgoodperf", total(es, goods.and(byCard), "price"));
        put(row, "cardgoodcomm", total(es, goods.and(byCard), "comm"));
        put(row, "salecardperf", total(es, all, "card"));
        put(row, "total_card_perf", total(es, all, "card"));
        put(row, "cardcomm", total(es, sale, "comm"));
        put(row, "serviceperf", total(es, all, "server"));
        put(row, "total_service_perf", total(es, all, "server"));
        put(row, "total_service_commission", total(es, service, "comm"));
        put(row, "procomm", total(es, service, "comm"));
        put(row, "goodperf", total(es, goods, "price"));
        put(row, "goodcomm", total(es, goods, "comm"));
        put(row, "otherperf", total(es, e -> "other".equals(str(e, "category")), "price"));
        put(row, "coupon_performance", total(es, coupon, "price"));
        put(row, "coupon_commission", total(es, coupon, "comm"));
        for (String k : new String[]{"course_performance", "course_commission", "manager_performance", "manager_commission"}) put(row, k, 0);
        return row;
    }

    /** TypePerformance's figures: cash, service and card sales, each split by category (beauty, hair, nails, other). */
    static JsonObject typePerf(BackendServer b, JsonObject row, List<JsonObject> es) {
        String[][] cats = {{"cosmetic", "beauty"}, {"hairdress", "hair"}, {"manicure", "manicure"}, {"other", "other"}};
        String[][] kinds = {{"cash", "cash"}, {"server", "server"}, {"card", "card"}};
        for (String[] k : kinds) for (String[] c : cats) put(row, c[0] + "_" + k[0], total(es, e -> c[1].equals(str(e, "category")), k[1]));
        put(row, "totalcashperf", total(es, e -> true, "cash"));
        put(row, "totalservice", total(es, e -> true, "server"));
        put(row, "totalcardperf", total(es, e -> true, "card"));
        return row;
    }

    /** ProductPerformance's figures: the goods sold, beauty and hair. */
    static JsonObject goodsPerf(BackendServer b, JsonObject row, List<JsonObject> es) {
        put(row, "beautygoodperf", total(es, e -> "beauty".equals(str(e, "goods")), "price"));
        put(row, "hairgoodperf", total(es, e -> "hair".equals(str(e, "goods")), "price"));
        return row;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older home dashboards and pickers: the performance totals of a staff member,
 * a store and a company, a staff member's orders of a day, the server function grid, the companies by city,
 * a company's stores, the open cities, the older store/company pickers and the business search. Everything is
 * computed from the state: performance from the paid orders (as the program's own figures), functions from
 * "rights", companies from "company" and seed-home.json's "companies", stores and staff from the seed.
 */
final class LegacyHome {

    private LegacyHome() {
    }

    static final int PAGE = 10;

    static void register(BackendServer b) {
        // StaffFragment, StoreManageFragment, AdminFragment: cash, service and card-sale totals of a period
        // (type 1 today, 2 this month, other values everything).
        b.venus("xtsf/salary/getStaffCommPerfByDate", r -> totals(b, r, e -> num(e, "staffId") == r.i("staffId", -1)));
        b.venus("xtsf/salary/getStaffCommPerfByDateStoreId", r -> totals(b, r, e -> num(e, "storeId") == r.i("storeId", -1)));
        b.venus("xtsf/salary/getStaffCommPerfByDateCompanyId", r -> {
            int company = r.i("companyId", -1);
            return totals(b, r, e -> num(b.store(num(e, "storeId")), "companyId") == company);
        });
        // StaffFragment: the orders of a day in which the staff member serves an item.
        b.venus("account/staff/findServerOrder", r -> {
            int staffId = r.i("staffId", -1);
            String date = day(r.s("date"));
            JsonObject staff = b.staff(staffId);
            if (staff == null) return fail("员工不存在");
            JsonArray out = new JsonArray();
            for (JsonObject ord : b.list("orders")) {
                if (!date.isEmpty() && !date.equals(str(ord, "date"))) continue;
                for (JsonObject it : list(ord, "items")) {
                    if (num(it, "staffId") != staffId) continue;
                    JsonObject p = b.product(num(it, "productId"));
                    out.add(o("orderId", num(ord, "orderId"), "orderNumber", str(ord, "orderNumber"), "orderStatus", num(ord, "orderStatus"),
                            "cardId", num(ord, "cardId") == 0 ? "" : str(ord, "cardId"), "productName", str(p, "productName"),
                            "productImage", str(p, "image"), "staffName", str(staff, "name"), "userIcon", "",
                            "serverTime", str(ord, "datetime")));
                    break;
                }
            }
            return ok(out);
        });
        // StaffMoreActivity, StoreManageMoreActivity, AdminMoreActivity: the functions the role may use.
        b.venus("configuration/roleid", r -> {
            int role = r.i("roleId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject f : b.list("rights")) {
                if (role < num(f, "minRole")) continue;
                String url = str(f, "funcUrl");
                boolean web = url.startsWith("http");
                out.add(o("funcTitle", str(f, "funcTitle"), "funcIco", b.baseUrl() + "files/seed/func_" + url.replaceAll("[^A-Za-z]", "") + ".png",
                        "funcUrl", web ? url : b.baseUrl() + "h5/perf?userId=" + r.s("userId") + "&type=" + url, "funcStatus", web ? 2 : 1));
            }
            return ok(out);
        });
        // CompanyListActivity: the companies the user sees, those with a store in the city when one is given, a page at a time.
        b.venus("xtsf/company/findcompanybycity", r -> {
            JsonObject user = b.staff(r.s("userId"));
            if (user == null) return fail("用户不存在");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : companies(b, user)) {
                int id = num(c, "id");
                if (r.has("cityId") && b.list("stores").stream().noneMatch(s -> num(s, "companyId") == id && inCity(b, s, r.s("cityId")))) continue;
                long stores = b.list("stores").stream().filter(s -> num(s, "companyId") == id).count();
                long staff = b.list("staff").stream().filter(s -> num(b.store(num(s, "storeId")), "companyId") == id).count();
                long brands = b.list("stores").stream().filter(s -> num(s, "companyId") == id).map(s -> num(s, "brandId")).distinct().count();
                all.add(o("companyId", id, "companyName", str(c, "name"), "brandNum", brands, "storeNum", stores, "staffNum", staff));
            }
            List<JsonObject> p = page(all, r.i("index", 1), PAGE);
            return ok(p.isEmpty() ? null : p); // no (more) companies: the screen reads a missing list
        });
        // StoreListActivity: a company's stores with their staff count, a page at a time.
        b.venus("store/getStoreByCompanyId", r -> {
            int company = r.i("companyId", -1);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : b.list("stores")) {
                if (num(s, "companyId") != company) continue;
                int id = num(s, "id");
                all.add(o("id", id, "storeName", str(s, "name"), "storeAddress", str(s, "address"), "storeDoorimage", str(s, "logo"),
                        "count", b.list("staff").stream().filter(x -> num(x, "storeId") == id).count()));
            }
            List<JsonObject> p = page(all, r.i("index", 1), PAGE);
            return ok(p.isEmpty() ? null : p); // no (more) stores: the screen reads a missing list
        });
        // CityListActivity: the backend's id of the map's city code.
        b.venus("areas/citycode", r -> {
            for (JsonObject a : b.list("areas")) if (str(a, "areaId").equals(r.s("cityCode")) || str(a, "cityCode").equals(r.s("cityCode"))) return ok(num(a, "areaId"));
            return fail("该城市暂未开通");
        });
        // ManagerSelectStoreActivity (older HayHttp): the companies a manager runs, their stores, a company's stores.
        b.venus("xtsf/company/all/manager", r -> {
            JsonObject user = b.staff(r.s("manager"));
            if (user == null) return fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonObject c : companies(b, user)) out.add(o("companyId", str(c, "id"), "companyName", str(c, "name"), "shortName", str(c, "name")));
            return ok(out);
        });
        b.venus("xtsf/store/company", r -> ok(storeAttrs(b, s -> str(s, "companyId").equals(r.s("company")))));
        b.venus("xtsf/store/manager/company", r -> {
            JsonObject user = b.staff(r.s("managerId"));
            if (user == null) return fail("用户不存在");
            List<JsonObject> mine = companies(b, user);
            Predicate<JsonObject> in = s -> mine.stream().anyMatch(c -> num(c, "id") == num(s, "companyId"))
                    && (b.role(user) >= 90 || num(s, "id") == num(user, "storeId"));
            return ok(page(storeAttrs(b, in), r.i("index", 1), PAGE));
        });
        // SearchInfoActivity (older HayHttp): stores whose name holds the text.
        b.venus("store", r -> "findStorelikeName".equals(r.s("contro"))
                ? ok(storeAttrs(b, s -> str(s, "name").contains(r.s("storeName")))) : fail("未知操作"));
        // SearchActivity, SearchResultListActivity: orders (1 by number, 2 by service), brands (3), companies (4),
        // stores (5) and staff (6) matching the text; type 0 gives the first few of every type, a type its page.
        b.venus("xtsf/search/home", r -> {
            JsonObject user = b.staff(r.s("userId"));
            if (user == null) return fail("用户不存在");
            String text = r.s("searchText");
            int type = r.i("type", 0), pageIndex = r.i("pageIndex", 1);
            JsonArray out = new JsonArray();
            for (int t = 1; t <= 6; t++) {
                if (type != 0 && type != t) continue;
                List<JsonObject> hits = text.isEmpty() ? new ArrayList<>() : hits(b, user, t, text);
                JsonArray page = new JsonArray();
                for (JsonObject h : type == 0 ? page(hits, 1, 6) : page(hits, pageIndex, PAGE)) page.add(h);
                out.add(o("type", t, "search", page));
            }
            return ok(out);
        });
    }

    static JsonObject totals(BackendServer b, Req r, Predicate<JsonObject> who) {
        int type = r.i("type", 2);
        String today = today(), from = type == 1 ? today : type == 2 ? today.substring(0, 8) + "01" : "";
        double cash = 0, server = 0, card = 0;
        for (JsonObject e : b.perf()) {
            if (!who.test(e) || !inRange(str(e, "date"), from, today)) continue;
            cash += dbl(e, "cash");
            server += dbl(e, "server");
            card += dbl(e, "card");
        }
        return ok(o("cashperf", cash, "total_service_perf", server, "total_card_perf", card));
    }

    /** The seed's company and seed-home.json's: a boss sees all of them, anyone else their own company. */
    static List<JsonObject> companies(BackendServer b, JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        all.add(b.st.getAsJsonObject("company"));
        all.addAll(b.list("companies"));
        if (b.role(user) >= 90) return all;
        int own = num(b.store(num(user, "storeId")), "companyId");
        all.removeIf(c -> num(c, "id") != own);
        return all;
    }

    /** A store lies in a city when the city is its area, or the province that holds its area. */
    static boolean inCity(BackendServer b, JsonObject store, String cityId) {
        if (str(store, "areaId").equals(cityId) || str(store, "districtId").equals(cityId)) return true;
        JsonObject p = b.find("provinces", "areaId", cityId);
        if (p == null || !p.has("cities")) return false;
        for (JsonElement c : p.getAsJsonArray("cities")) if (c.getAsString().equals(str(store, "areaId"))) return true;
        return false;
    }

    /** Stores in the shape of the older StoreAttr. */
    static List<JsonObject> storeAttrs(BackendServer b, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject details = b.st.has("storeDetails") ? b.st.getAsJsonObject("storeDetails") : new JsonObject();
        for (JsonObject s : b.list("stores")) {
            if (!which.test(s)) continue;
            JsonObject d = details.has(str(s, "id")) ? details.getAsJsonObject(str(s, "id")) : null;
            out.add(o("id", str(s, "id"), "storeName", str(s, "name"), "storeAddress", str(s, "address"), "storeLogo", str(s, "logo"),
                    "storePhone", str(s, "phone"), "detail", str(d, "detail")));
        }
        return out;
    }

    static List<JsonObject> hits(BackendServer b, JsonObject user, int type, String text) {
        List<JsonObject> out = new ArrayList<>();
        Predicate<JsonObject> scope = b.scopeOf(user);
        if (type == 1 || type == 2) {
            for (JsonObject ord : b.list("orders")) {
                JsonObject it = list(ord, "items").isEmpty() ? null : list(ord, "items").get(0);
                JsonObject p = b.product(num(it, "productId"));
                boolean mine = list(ord, "items").stream().anyMatch(i -> scope.test(o("staffId", num(i, "staffId"), "storeId", num(ord, "storeId"))));
                if (!mine) continue;
                if (type == 1 && str(ord, "orderNumber").contains(text))
                    out.add(o("name", str(ord, "orderNumber"), "sId", num(ord, "orderId"), "image", str(p, "image")));
                if (type == 2 && str(p, "productName").contains(text))
                    out.add(o("name", str(p, "productName"), "sId", num(ord, "orderId"), "image", str(p, "image")));
            }
        } else if (type == 3) {
            for (JsonObject br : b.list("brands")) if (str(br, "brandName").contains(text))
                out.add(o("name", str(br, "brandName"), "sId", num(br, "brandId"), "image", ""));
        } else if (type == 4) {
            for (JsonObject c : companies(b, user)) if (str(c, "name").contains(text))
                out.add(o("name", str(c, "name"), "sId", num(c, "id"), "image", ""));
        } else if (type == 5) {
            for (JsonObject s : b.list("stores")) if (str(s, "name").contains(text))
                out.add(o("name", str(s, "name"), "sId", num(s, "id"), "image", str(s, "logo")));
        } else {
            for (JsonObject s : b.list("staff")) if (str(s, "name").contains(text) || str(s, "nickName").contains(text))
                out.add(o("name", str(s, "name"), "sId", num(s, "staffId"), "image", str(s, "icon")));
        }
        return out;
    }
}

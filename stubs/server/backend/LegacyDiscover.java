package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older discover screens: stores by area and brand, a store's detail, staff,
 * works and videos, brands and their news, the price list, and the store edit. Answers are computed from the
 * state (seed.json's stores, brands, areas, staff, works, products; seed-discover.json's store details, provinces
 * and promotions); the store edit changes the store that the next look shows.
 */
final class LegacyDiscover {

    private LegacyDiscover() {
    }

    static final int PAGE = 10;

    static void register(BackendServer b) {
        // StoreListFragment, BrandListActivity: stores filtered by brand ("0" or none: all) and area (a district,
        // a city or a province), nearest first when the caller's position is given.
        b.venus("store/findstorebyareaidandbrandid", r -> {
            String brand = r.s("brandId"), area = r.s("areaId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : b.list("stores")) {
                if (r.has("brandId") && !"0".equals(brand) && !brand.equals(str(s, "brandId"))) continue;
                if (r.has("areaId") && !inArea(b, s, area)) continue;
                JsonObject d = storeInfo(b, s);
                d.addProperty("distance", distance(r, d));
                all.add(d);
            }
            if (r.has("lat") && r.has("lng")) all.sort(Comparator.comparingDouble(x -> dbl(x, "distance")));
            return ok(page(all, r.i("index", 1), PAGE));
        });
        // StoreDetailActivity (and the store inspection): one store.
        b.venus("findstore/storeid", r -> {
            JsonObject s = b.store(r.s("storeId"));
            return s == null ? fail("门店不存在") : ok(storeInfo(b, s));
        });
        // StoreDetailActivity, StoreStaffListActivity: the store's staff, a page at a time.
        b.venus("account/staff/store", r -> {
            int store = r.i("storeId", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : b.list("staff")) if (num(s, "storeId") == store) all.add(staffOf(b, s));
            return ok(page(all, r.i("index", 1), PAGE));
        });
        // StoreDetailActivity, StoreWorkActivity: the works of the store's staff, newest first.
        b.venus("dtww/show/store", r -> {
            int store = r.i("storeId", 0);
            List<JsonObject> all = b.list("works").stream()
                    .filter(w -> num(b.staff(num(w, "staffId")), "storeId") == store)
                    .sorted(Comparator.comparing((JsonObject w) -> str(w, "date")).reversed())
                    .map(w -> work(b, w)).collect(Collectors.toList());
            return ok(page(all, r.i("index", 1), PAGE));
        });
        // StoreListFragment: the brands to filter by.
        b.venus("dtww/brand/brands", r -> ok(b.list("brands")));
        // BrandDetailActivity: a brand with its counts, computed from the stores and orders.
        b.venus("dtww/brand/findbranddetail", r -> {
            JsonObject brand = b.find("brands", "brandId", r.s("brandId"));
            if (brand == null) return fail("品牌不存在");
            int id = num(brand, "brandId");
            List<JsonObject> stores = b.list("stores").stream().filter(s -> num(s, "brandId") == id).collect(Collectors.toList());
            long cities = stores.stream().map(s -> str(s, "areaId")).distinct().count();
            long orders = b.list("orders").stream().filter(o -> stores.stream().anyMatch(s -> num(s, "id") == num(o, "storeId"))).count();
            JsonArray types = new JsonArray();
            for (JsonObject t : b.list("productTypes")) types.add(o("PTYPENAME", str(t, "productTypeName")));
            JsonObject d = brand.deepCopy();
            JsonObject profiles = b.st.has("brandProfiles") ? b.st.getAsJsonObject("brandProfiles") : new JsonObject();
            d.addProperty("brandLogo", b.baseUrl() + "files/seed/brand" + id + ".png");
            d.addProperty("backGround", b.baseUrl() + "files/seed/brandbg" + id + ".png");
            d.addProperty("brandProfile", profiles.has(String.valueOf(id)) ? profiles.get(String.valueOf(id)).getAsString() : "");
            d.addProperty("coverCityNum", cities);
            d.addProperty("storeCityNum", stores.size());
            d.addProperty("orderNum", orders);
            d.add("productType", types);
            return ok(d);
        });
        // StoreListFragment, BrandListActivity: the open areas as province > city > district.
        b.venus("areas", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : b.list("provinces")) {
                JsonArray cities = new JsonArray();
                for (JsonElement c : p.getAsJsonArray("cities")) {
                    JsonObject city = b.find("areas", "areaId", c.getAsString());
                    if (city == null) continue;
                    JsonArray districts = new JsonArray();
                    for (JsonObject d : list(city, "districtList")) districts.add(o("areaId", num(d, "areaId"), "areaName", str(d, "areaName")));
                    cities.add(o("areaId", num(city, "areaId"), "areaName", str(city, "areaName"), "areas", districts));
                }
                out.add(o("areaId", num(p, "areaId"), "areaName", str(p, "areaName"), "areas", cities));
            }
            return ok(out);
        });
        // Brand news (BrandDetailHomeFragment, DynamicListActivity) and videos (mediaType 3) of a store or a brand.
        b.venus("promotion/find_promotion_information_dtww", r -> {
            int type = r.has("mediaType") ? r.i("mediaType", 1) : 1;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : b.list("promotions")) {
                if (num(m, "mediaType") != type) continue;
                if (r.has("storeId") && !r.s("storeId").equals(str(m, "storeId"))) continue;
                if (r.has("brandId") && !r.s("brandId").equals(str(m, "brandId"))) continue;
                JsonObject c = m.deepCopy();
                c.addProperty("createDate", str(m, "datetime"));
                c.addProperty("startTime", str(m, "date"));
                all.add(c);
            }
            all.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate")).reversed());
            return ok(page(all, r.i("index", 1), PAGE));
        });
        // StoreDetailActivity, PriceTypeListActivity: the price list's categories with their lowest price.
        b.venus("dtww/producttype/second", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : b.list("productTypes")) {
                if (!r.s("parentId").equals(t.has("parentId") ? str(t, "parentId") : "0")) continue;
                int id = num(t, "productTypeId");
                List<JsonObject> ps = services(b, id);
                if (ps.isEmpty()) continue;
                double min = ps.stream().mapToDouble(p -> dbl(p, "price")).min().orElse(0);
                out.add(o("id", id, "ptypeName", str(t, "productTypeName"), "ptypeIco", b.baseUrl() + "files/seed/ptype" + id + ".png",
                        "basePrice", money(min)));
            }
            return ok(out);
        });
        // PriceListActivity: one category's products, by price (LOWTOHIGH / HIGHTOLOW), as one group.
        b.venus("dtww/product/nuomi/findbyptypeproduct", r -> {
            JsonObject t = b.find("productTypes", "productTypeId", r.s("productTypeId"));
            if (t == null) return fail("分类不存在");
            List<JsonObject> ps = services(b, num(t, "productTypeId"));
            ps.sort(Comparator.comparingDouble(p -> dbl(p, "price")));
            if ("HIGHTOLOW".equals(r.s("productSortType"))) java.util.Collections.reverse(ps);
            JsonArray products = new JsonArray();
            for (JsonObject p : ps) products.add(o("productId", num(p, "productId"), "productName", str(p, "productName"), "price", dbl(p, "price"),
                    "ptypeName", str(t, "productTypeName"), "storeId", r.i("storeId", 0)));
            JsonArray groups = new JsonArray();
            if (products.size() > 0) groups.add(o("title", str(t, "productTypeName"), "productList", products));
            JsonObject out = ok(groups);
            out.addProperty("status", 1);
            return out;
        });
        // StoreEditorActivity: name, address, hours, description and pictures of the store (JSON body).
        b.venus("xtsf/store/update", r -> {
            JsonObject s = b.store(r.s("storeId"));
            if (s == null) return fail("门店不存在");
            if (!r.has("storeName") || !r.has("address")) return fail("门店名称和地址不能为空");
            s.addProperty("name", r.s("storeName"));
            s.addProperty("address", r.s("address"));
            s.addProperty("detail", r.s("detail"));
            if (r.has("startTime")) s.addProperty("startTime", r.s("startTime"));
            if (r.has("closingTime")) s.addProperty("closingTime", r.s("closingTime"));
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("images")
                    && r.json.getAsJsonObject().get("images").isJsonArray()) {
                List<String> urls = new ArrayList<>();
                for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("images")) urls.add(str(e.getAsJsonObject(), "url"));
                // the pictures uploaded in this edit join the store's pictures
                String before = str(storeInfo(b, s), "storeImage");
                if (!urls.isEmpty()) s.addProperty("images", (before.isEmpty() ? "" : before + ",") + String.join(",", urls));
            }
            return ok(storeInfo(b, s));
        });
    }

    /** The store as the older screens read it (Store.DataBean, Store4.DataBean): its own fields over seed-discover's details. */
    static JsonObject storeInfo(BackendServer b, JsonObject s) {
        JsonObject extra = b.st.has("storeDetails") && b.st.getAsJsonObject("storeDetails").has(str(s, "id"))
                ? b.st.getAsJsonObject("storeDetails").getAsJsonObject(str(s, "id")) : new JsonObject();
        JsonObject d = new JsonObject();
        for (String k : extra.keySet()) d.add(k, extra.get(k));
        for (String k : new String[]{"detail", "startTime", "closingTime", "images"}) if (s.has(k)) d.add(k, s.get(k));
        int id = num(s, "id");
        String managers = b.list("staff").stream().filter(x -> num(x, "storeId") == id && b.role(x) > 30 && b.role(x) < 90)
                .map(x -> str(x, "staffId")).collect(Collectors.joining(","));
        d.addProperty("id", id);
        d.addProperty("companyId", num(s, "companyId"));
        d.addProperty("brandId", num(s, "brandId"));
        d.addProperty("storeName", str(s, "name"));
        d.addProperty("storeAddress", str(s, "address"));
        d.addProperty("storePhone", str(s, "phone"));
        d.addProperty("storeLogo", str(s, "logo"));
        d.addProperty("storeDoorimage", str(s, "logo"));
        d.addProperty("storeCity", num(s, "areaId"));
        d.addProperty("storeDistrict", num(s, "districtId"));
        d.addProperty("storeImage", d.has("images") ? str(d, "images") : "");
        d.addProperty("storeManid", managers);
        d.remove("images");
        return d;
    }

    static boolean inArea(BackendServer b, JsonObject s, String area) {
        if (area.equals(str(s, "districtId")) || area.equals(str(s, "areaId"))) return true;
        JsonObject p = b.find("provinces", "areaId", area);
        if (p == null) return false;
        for (JsonElement c : p.getAsJsonArray("cities")) if (c.getAsString().equals(str(s, "areaId"))) return true;
        return false;
    }

    /** Metres between the caller's position and the store (0 when either is unknown). */
    static double distance(Req r, JsonObject d) {
        if (!r.has("lat") || !r.has("lng") || !d.has("storeLat")) return 0;
        double la1 = Math.toRadians(Double.parseDouble(r.s("lat"))), la2 = Math.toRadians(dbl(d, "storeLat"));
        double dl = Math.toRadians(dbl(d, "storeLng") - Double.parseDouble(r.s("lng")));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A staff member as the store lists read him (StaffAttr). */
    static JsonObject staffOf(BackendServer b, JsonObject s) {
        JsonObject rank = b.rank(num(s, "rankId"));
        long votes = b.list("comments").stream().filter(c -> num(c, "targetType") == 1 && num(c, "targetId") == num(s, "staffId")).count();
        return o("staffId", num(s, "staffId"), "staffName", str(s, "name"), "staffNickName", str(s, "nickName"),
                "staffLogo", str(s, "icon"), "staffIco", str(s, "icon"), "companyRankName", str(rank, "name"),
                "storeId", num(s, "storeId"), "upVotes", votes);
    }

    /** A work as the older lists read it (Works.DataBean, WorkInfoAttr). */
    static JsonObject work(BackendServer b, JsonObject w) {
        JsonObject s = b.staff(num(w, "staffId")), store = b.store(num(s, "storeId"));
        JsonObject p = b.find("products", "productName", str(w, "product"));
        if (p == null) p = b.product(str(w, "product")); // the older publish sends the product's id
        JsonArray images = w.has("images") ? w.getAsJsonArray("images") : new JsonArray();
        String thumb = images.size() > 0 ? str(images.get(0).getAsJsonObject(), "thumbUrl") : "";
        return o("showId", num(w, "showId"), "showName", str(w, "showName"), "showContent", str(w, "showContent"),
                "showThumburl", thumb, "showUrl", "", "showStatus", "1", "price", !str(w, "price").isEmpty() ? money(dbl(w, "price")) : money(p == null ? 0 : dbl(p, "price")),
                "orders", num(w, "clicks"), "staffId", num(s, "staffId"), "userId", num(s, "staffId"),
                "userName", str(s, "nickName"), "userIcon", str(s, "icon"), "roleName", str(b.rank(num(s, "rankId")), "name"),
                "storeName", str(store, "name"), "storeAddress", str(store, "address"), "images", images, "createDate", str(w, "date"));
    }

    /** The services of a product type that the price list shows. */
    static List<JsonObject> services(BackendServer b, int type) {
        return b.list("products").stream().filter(p -> num(p, "productTypeId") == type && "service".equals(str(p, "kind")))
                .collect(Collectors.toList());
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older artist and works screens: an artist's profile, services and works,
 * the works and shows lists, artists by area, a staff member's products, comments and the style edit. Answers
 * are computed from the state (seed.json's staff, works, products, orders, comments; seed-artists.json's shows and
 * staff styles); the style edit changes the profile that the next look shows.
 */
final class LegacyArtists {

    static final String PHP = "/php/webroot/index.php/";

    private LegacyArtists() {
    }

    static void register(BackendServer b) {
        // ArtistDetailActivity (and WorkDetailsActivity's publisher): one staff member's profile.
        b.venus("account/staff/detail", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            return s == null ? fail("用户不存在") : ok(profile(b, s));
        });
        // ArtistDetailActivity, ArtistServiceListActivity: the services the staff member has served.
        b.venus("staffinfo/product", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            JsonArray products = new JsonArray();
            for (JsonObject p : served(b, num(s, "staffId"))) products.add(o("productId", num(p, "productId"), "productName", str(p, "productName"), "price", dbl(p, "price")));
            return ok(o("products", products));
        });
        // StaffProductListActivity (publish a work): the products the staff member can link a work to.
        b.venus("dtww/product/staff", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonObject p : served(b, num(s, "staffId"))) out.add(o("productId", str(p, "productId"), "productName", str(p, "productName"), "price", money(dbl(p, "price"))));
            return ok(out);
        });
        // A staff member's works, newest first (ArtistDetailActivity, WorkDetailsActivity, WorksListFragment by staff).
        Handler staffWorks = r -> {
            int id = r.i("staffId", 0);
            List<JsonObject> all = b.list("works").stream().filter(w -> num(w, "staffId") == id)
                    .sorted(Comparator.comparing((JsonObject w) -> str(w, "date")).reversed())
                    .map(w -> LegacyDiscover.work(b, w)).collect(Collectors.toList());
            return ok(page(all, r.i("index", 1), LegacyDiscover.PAGE));
        };
        b.venus("dtww/show/staff", staffWorks);
        b.venus("xtsf/show/findallshowbystaffId", staffWorks);
        // WorksListFragment: all works of an area (cityId "0": all), in the chosen order.
        b.venus("dtww/show/screening", r -> {
            String city = r.s("cityId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject w : b.list("works")) {
                JsonObject store = b.store(num(b.staff(num(w, "staffId")), "storeId"));
                if (!city.isEmpty() && !"0".equals(city) && !LegacyDiscover.inArea(b, store, city)) continue;
                all.add(LegacyDiscover.work(b, w));
            }
            Comparator<JsonObject> order;
            switch (r.s("orderingType")) {
                case "PRICEASC": order = Comparator.comparingDouble(w -> dbl(w, "price")); break;
                case "PRICEDESC": order = Comparator.comparingDouble((JsonObject w) -> dbl(w, "price")).reversed(); break;
                case "POPULARITY": order = Comparator.comparingInt((JsonObject w) -> num(w, "orders")).reversed(); break;
                default: order = Comparator.comparing((JsonObject w) -> str(w, "createDate")).reversed();
            }
            all.sort(order);
            return ok(page(all, r.i("index", 1), LegacyDiscover.PAGE));
        });
        // HairStylistFragment: shows (showType 2) or people (3), newest first, by trend when one is picked.
        b.venus("dtww/show/fashion_new", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : b.list("shows")) {
                if (num(s, "showType") != r.i("showType", 2)) continue;
                if (r.has("trendType") && !r.s("trendType").equals(str(s, "trendType"))) continue;
                JsonObject c = s.deepCopy();
                c.addProperty("showTime", str(s, "date"));
                all.add(c);
            }
            all.sort(Comparator.comparing((JsonObject s) -> str(s, "showTime")).reversed());
            return ok(page(all, r.i("index", 1), LegacyDiscover.PAGE));
        });
        // ArtistListFragment: the districts of a city.
        b.venus("areas/district", r -> {
            JsonObject city = b.find("areas", "areaId", r.s("cityId"));
            if (city == null) return fail("城市不存在");
            JsonArray out = new JsonArray();
            for (JsonObject d : list(city, "districtList")) out.add(o("areaId", str(d, "areaId"), "areaName", str(d, "areaName")));
            return ok(out);
        });
        // ArtistListFragment: artists by district and brand, or all of them near the caller.
        Handler artists = r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : b.list("staff")) {
                if (b.role(s) >= 90) continue;
                JsonObject store = b.store(num(s, "storeId"));
                if (r.has("district") && !r.s("district").equals(str(store, "districtId"))) continue;
                if (r.has("brand") && !"0".equals(r.s("brand")) && !r.s("brand").equals(str(store, "brandId"))) continue;
                all.add(profile(b, s));
            }
            if ("ORDERSNUMBER".equals(r.s("orderingType"))) all.sort(Comparator.comparingInt((JsonObject a) -> num(a, "ordersNumber")).reversed());
            return ok(page(all, r.i("index", 1), LegacyDiscover.PAGE));
        };
        b.venus("account/staff/near", artists);
        b.venus("account/staff/screening", artists);
        // CommentListActivity: the comments about a staff member, newest first.
        b.venus("comment", r -> {
            if (!"findComment".equals(r.s("contro"))) return fail("未知操作");
            int id = r.i("staffId", 0);
            List<JsonObject> all = b.list("comments").stream().filter(c -> num(c, "targetType") == 1 && num(c, "targetId") == id)
                    .sorted(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed()).collect(Collectors.toList());
            JsonArray comments = new JsonArray();
            for (JsonObject c : page(all, r.i("index", 1), LegacyDiscover.PAGE)) {
                JsonObject client = b.client(num(c, "clientId"));
                comments.add(o("userNickname", str(client, "name"), "userIcon", b.baseUrl() + "files/seed/client" + num(c, "clientId") + ".png",
                        "content", str(c, "content"), "commentTime", str(c, "datetime")));
            }
            // CommentListActivity reads the answer as a list of one
            JsonArray out = new JsonArray();
            out.add(o("commentCount", String.valueOf(all.size()), "comments", comments));
            return ok(out);
        });
        // WorkDetailsActivity: the comments on a work (commentType SHOW), newest first.
        b.venus("dtww/comment/search", r -> {
            JsonObject w = b.find("works", "showId", r.s("commentId"));
            if (w == null) return fail("作品不存在");
            List<JsonObject> all = list(w, "comments");
            all.sort(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed());
            JsonArray comments = new JsonArray();
            for (JsonObject c : page(all, r.i("index", 1), LegacyDiscover.PAGE))
                comments.add(o("userNickname", str(c, "userNickName"), "userIcon", str(c, "userIcon"), "content", str(c, "content"), "commentTime", str(c, "datetime")));
            return ok(o("commentCount", String.valueOf(all.size()), "comments", comments));
        });
        // UploadPhotoActivity (PHP flows): a staff member's uploaded photos; a new one waits for approval (1),
        // an approved one (2) may become the staff picture.
        b.api(PHP + "flow_initiate_api/save_form", r -> {
            if (!"16".equals(r.s("flowid"))) return fail("未知流程");
            JsonObject s = b.staff(r.s("staffid"));
            if (s == null) return fail("用户不存在");
            if (!r.has("api_app_user_headimg_update_img_big")) return fail("请上传照片");
            int id = b.list("staffPhotos").stream().mapToInt(x -> num(x, "luf_id")).max().orElse(0) + 1;
            b.st.getAsJsonArray("staffPhotos").add(o("luf_id", String.valueOf(id), "userid", str(s, "staffId"), "is_approve", 1,
                    "api_app_user_headimg_update_img_big", r.s("api_app_user_headimg_update_img_big"),
                    "api_app_user_headimg_update_img_mid", r.s("api_app_user_headimg_update_img_mid"),
                    "api_app_user_headimg_update_img_min", r.s("api_app_user_headimg_update_img_min")));
            return ok(String.valueOf(id));
        });
        b.api(PHP + "flow_own_api/own_flow", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : b.list("staffPhotos")) if (str(x, "userid").equals(r.s("userid"))) out.add(x);
            return ok(out);
        });
        b.api(PHP + "flow_own_api/fake_delete", r -> {
            if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("items")) return fail("请选择照片");
            int removed = 0;
            for (com.google.gson.JsonElement e : r.json.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonArray all = b.st.getAsJsonArray("staffPhotos");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject x = all.get(i).getAsJsonObject();
                    if (str(x, "luf_id").equals(str(item, "luf_id")) && str(x, "userid").equals(str(item, "userid"))) { all.remove(i); removed++; }
                }
            }
            return removed == 0 ? fail("照片不存在") : ok(String.valueOf(removed));
        });
        b.api(PHP + "app_staff_api/set_staff_stafflogo", r -> {
            JsonObject s = b.staff(r.s("userid"));
            if (s == null) return fail("用户不存在");
            boolean approved = b.list("staffPhotos").stream().anyMatch(x -> str(x, "userid").equals(r.s("userid")) && num(x, "is_approve") == 2
                    && (str(x, "api_app_user_headimg_update_img_min").equals(r.s("image_url")) || str(x, "api_app_user_headimg_update_img_big").equals(r.s("image_url"))));
            if (!approved) return fail("照片未通过审核");
            s.addProperty("icon", r.s("image_url"));
            return ok(r.s("image_url"));
        });
        // UserStyleEditActivity: the staff member's speciality, awards and introduction.
        b.venus("staffinfo/updatereward", r -> {
            JsonObject s = b.staff(r.s("userid"));
            if (s == null) return fail("用户不存在");
            if (!r.has("extension") || !r.has("certificate") || !r.has("introduction")) return fail("请填写完整的个人风格");
            s.addProperty("extension", r.s("extension"));
            s.addProperty("certifiCate", r.s("certificate"));
            s.addProperty("introduction", r.s("introduction"));
            return ok(profile(b, s));
        });
    }

    /** A staff member as the artist screens read him (StaffInfo, Artist, StaffAttr): his own fields over seed-artists's styles. */
    static JsonObject profile(BackendServer b, JsonObject s) {
        int id = num(s, "staffId");
        JsonObject style = b.st.has("staffStyles") && b.st.getAsJsonObject("staffStyles").has(String.valueOf(id))
                ? b.st.getAsJsonObject("staffStyles").getAsJsonObject(String.valueOf(id)) : new JsonObject();
        JsonObject p = LegacyDiscover.staffOf(b, s);
        for (String k : new String[]{"extension", "certifiCate", "introduction"}) p.addProperty(k, s.has(k) ? str(s, k) : str(style, k));
        JsonObject store = b.store(num(s, "storeId"));
        long orders = b.list("orders").stream().filter(o -> list(o, "items").stream().anyMatch(it -> num(it, "staffId") == id)).count();
        p.addProperty("ordersNumber", orders);
        p.addProperty("stars", style.has("stars") ? str(style, "stars") : "5");
        p.addProperty("phone", str(s, "phone"));
        p.addProperty("storeName", str(store, "name"));
        p.addProperty("storeAddress", str(store, "address"));
        p.addProperty("districtId", num(store, "districtId"));
        return p;
    }

    /** The service products a staff member has served in orders, else every service. */
    static List<JsonObject> served(BackendServer b, int staffId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.list("orders"))
            for (JsonObject it : list(o, "items")) {
                JsonObject p = b.product(num(it, "productId"));
                if (p != null && "service".equals(str(p, "kind")) && num(it, "staffId") == staffId && !out.contains(p)) out.add(p);
            }
        if (out.isEmpty()) out = b.list("products").stream().filter(p -> "service".equals(str(p, "kind"))).collect(Collectors.toList());
        return out;
    }
}

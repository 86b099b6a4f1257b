package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older stock purchase screens, on the main API's new envelope (int status: 1 done,
 * 0 refused with its message). State from seed-purchase.json: "scGoods" (the catalogue), "scCart" (a staff member's purchase
 * cart lines) and "scOrders" (purchase orders of a store, scOrderStatus an index of the order's status texts). Saving an
 * order takes the picked lines out of the cart and answers the new order.
 */
final class LegacyPurchase {

    private static final int PAGE = 10;

    private LegacyPurchase() {
    }

    static void register(BackendServer b) {
        b.venus("scgoods/product/all", r -> ok(page(b.list("scGoods"), r.i("index", 1), PAGE).stream().map(LegacyPurchase::goods).collect(toArray())));
        b.venus("scgoods/product/findid", r -> {
            JsonObject g = b.find("scGoods", "goodsId", r.s("goodsId"));
            return g == null ? fail("商品不存在") : ok(goods(g));
        });
        b.venus("scgoods/product/joincart", r -> {
            JsonObject g = b.find("scGoods", "goodsId", r.s("scgoodsId"));
            int number = r.i("scgoodsNumber", 0);
            if (g == null || b.staff(r.s("staffId")) == null) return fail("商品或用户不存在");
            if (number < 1) return fail("数量不能小于1");
            synchronized (b.lock) {
                JsonObject line = cart(b, r.s("staffId")).stream().filter(c -> str(c, "scgoodsId").equals(r.s("scgoodsId"))).findFirst().orElse(null);
                if (line != null) {
                    line.addProperty("scgoodsNumber", num(line, "scgoodsNumber") + number);
                } else {
                    b.st.getAsJsonArray("scCart").add(o("scgoodscartId", String.valueOf(b.seq.incrementAndGet()), "scgoodsId", str(g, "goodsId"),
                            "staffId", r.s("staffId"), "scgoodsNumber", number, "cartTime", now()));
                }
            }
            return ok(null);
        });
        b.venus("scgoods/product/getcart", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : cart(b, r.s("staffId"))) {
                JsonObject g = b.find("scGoods", "goodsId", str(c, "scgoodsId"));
                out.add(o("scgoodscartId", str(c, "scgoodscartId"), "scgoodsId", str(c, "scgoodsId"), "userId", str(c, "staffId"),
                        "cartTime", str(c, "cartTime"), "scgoodsNumber", str(c, "scgoodsNumber"), "scgoodsPrice", str(g, "goodsPrice"),
                        "storeId", str(s, "storeId"), "goodsThumb", str(g, "goodsThumb"), "goodsName", str(g, "goodsName")));
            }
            return ok(out);
        });
        b.venus("scgoods/product/updatenum", r -> {
            JsonObject c = b.find("scCart", "scgoodscartId", r.s("scgoodscartId"));
            if (c == null) return fail("采购单中没有该商品");
            if (r.i("scgoodsNumber", 0) < 1) return fail("数量不能小于1");
            c.addProperty("scgoodsNumber", r.i("scgoodsNumber", 1));
            return ok(null);
        });
        b.venus("scgoods/product/deletecart", r -> {
            JsonObject c = b.find("scCart", "scgoodscartId", r.s("scgoodscartId"));
            if (c == null || !str(c, "staffId").equals(r.s("staffId"))) return fail("采购单中没有该商品");
            synchronized (b.lock) { b.st.getAsJsonArray("scCart").remove(c); }
            return ok(null);
        });
        b.venus("web/scorder/appSaveOrder", r -> {
            JsonObject s = b.staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("orderGoods")) return fail("请选择商品");
            JsonArray goods = new JsonArray();
            double amount = 0;
            JsonObject order;
            synchronized (b.lock) {
                for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("orderGoods")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject g = b.find("scGoods", "goodsId", str(line, "goodsId"));
                    if (g == null) return fail("商品不存在");
                    goods.add(o("goodsId", str(g, "goodsId"), "goodsName", str(g, "goodsName"), "goodsIntro", str(g, "goodsIntro"),
                            "goodsNumber", str(line, "goodsNumber"), "goodsPrice", str(g, "goodsPrice"), "goodsThumb", str(g, "goodsThumb")));
                    amount += dbl(g, "goodsPrice") * num(line, "goodsNumber");
                    cart(b, r.s("userId")).stream().filter(c -> str(c, "scgoodsId").equals(str(g, "goodsId")))
                            .forEach(c -> b.st.getAsJsonArray("scCart").remove(c));
                }
                String number = "SC" + b.seq.incrementAndGet();
                order = o("scOrderNum", number, "storeId", num(s, "storeId"), "scOrderStatus", 8,
                        "bookTime", now(), "scOrderAmount", String.format("%.2f", amount), "scOrderGoodsVo", goods,
                        "transportAddress", str(line0(r), "transportAddress"), "congineeTel", str(line0(r), "congineeTel"));
                b.st.getAsJsonArray("scOrders").add(order);
            }
            return ok(order); // the screen's call counts a save without data as failed
        });
        b.venus("web/scorder/history/order", r -> {
            List<JsonObject> mine = b.list("scOrders").stream().filter(x -> str(x, "storeId").equals(r.s("storeId"))).collect(Collectors.toList());
            java.util.Collections.reverse(mine); // newest first
            JsonObject store = b.find("stores", "id", r.s("storeId"));
            return ok(page(mine, r.i("index", 1), PAGE).stream().map(x -> {
                JsonObject row = x.deepCopy();
                row.addProperty("storeLogo", str(store, "logo"));
                if (str(row, "bookTime").isEmpty()) row.addProperty("bookTime", str(row, "datetime"));
                return row;
            }).collect(toArray()));
        });
    }

    private static JsonObject line0(Req r) {
        return r.json.getAsJsonObject();
    }

    private static List<JsonObject> cart(BackendServer b, String staffId) {
        return b.list("scCart").stream().filter(c -> str(c, "staffId").equals(staffId)).collect(Collectors.toList());
    }

    private static JsonObject goods(JsonObject g) {
        JsonArray images = new JsonArray();
        for (JsonElement url : g.getAsJsonArray("images")) images.add(o("url", url.getAsString(), "mid", url.getAsString(), "thumbUrl", url.getAsString()));
        return o("goodsId", str(g, "goodsId"), "goodsName", str(g, "goodsName"), "goodsIntro", str(g, "goodsIntro"),
                "goodsPrice", str(g, "goodsPrice"), "goodsThumb", str(g, "goodsThumb"), "goodsshowImage", images);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static java.util.stream.Collector<JsonObject, JsonArray, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (x, y) -> { x.addAll(y); return x; });
    }
}

/*
 * Registers the mall catalogue routes on the BackendServer: product lists, recommendations,
 * category and brand lists, product detail, comments and an HTML description page. Product lists
 * go through filtered (category, brand, search text, then a price or sales sort), row (each
 * product shaped with its brand's logo) and pageOf, which raises currentPage and pageSize to at
 * least 1 and gets totalPage by rounding up, so 45 goods at size 20 give 3 pages. Recommendations
 * drop the product itself and put same-category goods first; List.sort is stable, so catalogue
 * order holds within each group.
 */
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
 * Stand-in routes of the older mall catalogue on the main API (dtww/mall/...), in the new envelope (status
 * "1"). State from seed-mall.json: "mallTypes" (categories under a parent), "mallBrands", "mallGoods" (the products,
 * also the goods of the mall cart and orders) and "mallComments". Lists page by currentPage/pageSize and answer
 * {currentPage, totalPage, list}; the description page of a product is plain HTML.
 */
final class LegacyMall {

    private LegacyMall() {
    }

    static void register(BackendServer b) {
        b.venus("dtww/mall/getHomeProduct", r -> ok(page(b, r, goods(b))));
        b.venus("dtww/mall/getRecommendProduct", r -> {
            JsonObject self = b.find("mallGoods", "productId", r.s("productId"));
            List<JsonObject> others = goods(b).stream().filter(g -> g != self).collect(Collectors.toList());
            others.sort(Comparator.comparing(g -> num(g, "ptypeId") == num(self, "ptypeId") ? 0 : 1)); // same category first
            return ok(page(b, r, others));
        });
        b.venus("dtww/mall/getProductByPType", r -> ok(page(b, r, filtered(b, r))));
        b.venus("dtww/mall/getProductByBrandId", r -> {
            JsonObject brand = b.find("mallBrands", "brandId", r.s("brandId"));
            if (brand == null) return fail("品牌不存在");
            JsonObject d = page(b, r, filtered(b, r));
            d.addProperty("brandName", str(brand, "brandName"));
            d.addProperty("brandLogo", str(brand, "brandIcon"));
            return ok(d);
        });
        b.venus("dtww/mall/getAllProductBrand", r -> ok(b.list("mallBrands").stream()
                .map(x -> o("brandId", num(x, "brandId"), "brandName", str(x, "brandName"), "brandIcon", str(x, "brandIcon"))).collect(Collectors.toList())));
        b.venus("dtww/mall/getProductTypeByParentId", r -> ok(b.list("mallTypes").stream().filter(t -> num(t, "parentId") == r.i("parentId", 0))
                .map(t -> o("ptypeId", num(t, "ptypeId"), "ptypeName", str(t, "ptypeName"), "ptypeIcon", str(t, "ptypeIcon"))).collect(Collectors.toList())));
        b.venus("dtww/mall/getProductDetailById", r -> {
            JsonObject g = b.find("mallGoods", "productId", r.s("productId"));
            if (g == null) return fail("商品不存在");
            JsonObject brand = b.find("mallBrands", "brandId", num(g, "brandId"));
            JsonObject info = row(b, g);
            info.addProperty("brandId", num(g, "brandId"));
            info.addProperty("brandName", str(brand, "brandName"));
            info.addProperty("inventory", num(g, "inventory"));
            info.addProperty("sellNumber", num(g, "sellNumber"));
            info.addProperty("productDetailUrl", b.base(r) + "venus/dtww/mall/productDetailPage?productId=" + num(g, "productId"));
            JsonArray images = new JsonArray();
            for (JsonElement u : g.getAsJsonArray("images")) images.add(o("url", u.getAsString(), "mid", u.getAsString(), "thumb", u.getAsString()));
            long sum = goods(b).stream().filter(x -> num(x, "brandId") == num(g, "brandId")).count();
            return ok(o("productInfo", info, "productImages", images, "productAttribute", g.get("attributes"), "comment", el(comments(b, num(g, "productId"))),
                    "brandInfo", o("brandName", str(brand, "brandName"), "brandIcon", str(brand, "brandIcon"), "productSum", sum, "collectNumber", num(brand, "collectNumber"))));
        });
        b.venus("dtww/mall/getAllCommentByProductId", r -> ok(pageOf(r, comments(b, r.i("productId", 0)))));
        b.open("/venus/dtww/mall/productDetailPage", r -> {
            JsonObject g = b.find("mallGoods", "productId", r.s("productId"));
            if (g == null) return Raw.html("商品详情", "<p>商品不存在</p>");
            List<List<String>> rows = new ArrayList<>();
            for (JsonObject a : list(g, "attributes")) rows.add(List.of(str(a, "attName"), str(a, "code")));
            return Raw.html(str(g, "productName"), "<p>" + esc(str(g, "productDescription")) + "</p>" + table(List.of("属性", "内容"), rows));
        });
    }

    private static List<JsonObject> goods(BackendServer b) {
        return b.list("mallGoods");
    }

    /** Goods of the request's category, brand and search words, sorted by price or sales when asked. */
    private static List<JsonObject> filtered(BackendServer b, Req r) {
        List<JsonObject> out = goods(b).stream()
                .filter(g -> !r.has("productTypeId") || str(g, "ptypeId").equals(r.s("productTypeId")))
                .filter(g -> !r.has("brandId") || str(g, "brandId").equals(r.s("brandId")))
                .filter(g -> !r.has("search") || (str(g, "productName") + str(g, "productDescription")).contains(r.s("search")))
                .collect(Collectors.toList());
        if (r.has("priceSort")) out.sort(Comparator.comparingDouble((JsonObject g) -> dbl(g, "price") * ("desc".equals(r.s("priceSort")) ? -1 : 1)));
        else if (r.has("productNumSort")) out.sort(Comparator.comparingDouble((JsonObject g) -> dbl(g, "sellNumber") * ("asc".equals(r.s("productNumSort")) ? 1 : -1)));
        return out;
    }

    /** A product row of the lists (Goods / GoodsSearch ListBean). */
    private static JsonObject row(BackendServer b, JsonObject g) {
        return o("productId", num(g, "productId"), "productName", str(g, "productName"), "productDescription", str(g, "productDescription"),
                "price", dbl(g, "price"), "mprice", dbl(g, "mprice"), "discount", dbl(g, "discount"), "productIcon", str(g, "productIcon"),
                "brandLogo", str(b.find("mallBrands", "brandId", num(g, "brandId")), "brandIcon"));
    }

    private static JsonObject page(BackendServer b, Req r, List<JsonObject> goods) {
        return pageOf(r, goods.stream().map(g -> row(b, g)).collect(Collectors.toList()));
    }

    private static JsonObject pageOf(Req r, List<JsonObject> all) {
        int current = Math.max(1, r.i("currentPage", 1)), size = Math.max(1, r.i("pageSize", 20));
        return o("currentPage", current, "totalPage", (all.size() + size - 1) / size, "list", el(BackendServer.page(all, current, size)));
    }

    private static List<JsonObject> comments(BackendServer b, int productId) {
        return b.list("mallComments").stream().filter(c -> num(c, "productId") == productId)
                .sorted(Comparator.comparing((JsonObject c) -> str(c, "datetime")).reversed())
                .map(c -> o("userNickName", str(c, "userNickName"), "userIcon", b.baseUrl() + "files/seed/mallUser" + str(c, "userNickName").hashCode() + ".png",
                        "content", str(c, "content")))
                .collect(Collectors.toList());
    }
}

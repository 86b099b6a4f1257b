/*
 * Registers the mall cart, address, order, rating, refund and collection routes, keyed by the
 * caller's userId matched against each record's staffId: mine lists a caller's records, and own
 * returns a record only when it is the caller's. Creating an order checks every product and count
 * (a count that is not a number becomes 0 and is refused), saves the order placed and unpaid, then
 * removes the caller's cart lines for those products. inTab puts orders into list tabs from
 * orderStatus, payStatus and isComent. Saving an address with often set, or as the caller's only
 * one, clears often on the rest.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older mall's cart, checkout, goods orders and shipping addresses, on the main
 * API's new envelope (status 1 done, 0 refused with its message). State from seed-mallorders.json: "cart" (a staff member's
 * cart lines: productId, num), "addresses", "goodsOrders" (orders of mall goods: items, orderStatus 1 placed ... 5
 * received, 6 cancelled; payStatus; refundStatus; isComent) and "regions" (the names of the province/city/district
 * codes the app's city wheel sends). The goods are the mall's catalogue (seed-mall.json's "mallGoods").
 * Creating an order takes its goods out of the cart; the Alipay stand-in never pays, so a new order stays unpaid.
 */
final class LegacyMallOrders {

    private static final int PAGE = 10;

    private LegacyMallOrders() {
    }

    static void register(BackendServer b) {
        // ShoppingCartActivity, GoodsDetailActivity.getCar: the caller's cart lines.
        b.venus("dtww/cart/getcart", r -> ok(mine(b, "cart", r.s("userId")).stream().map(c -> line(b, c)).collect(toArray())));
        // GoodsDetailActivity.addCar: one more of a product (a new line, or the line's number up).
        b.venus("dtww/cart/addcart", r -> {
            JsonObject g = goods(b, r.s("productId"));
            if (g == null || b.staff(r.s("userId")) == null) return fail("商品或用户不存在");
            int n = r.i("number", 1);
            if (n < 1) return fail("数量不能小于1");
            JsonObject c = mine(b, "cart", r.s("userId")).stream().filter(x -> str(x, "productId").equals(r.s("productId"))).findFirst().orElse(null);
            if (c != null) c.addProperty("num", num(c, "num") + n);
            else b.st.getAsJsonArray("cart").add(c = o("cartId", String.valueOf(b.seq.incrementAndGet()), "staffId", r.i("userId", 0),
                    "productId", r.i("productId", 0), "num", n));
            return ok(line(b, c));
        });
        b.venus("dtww/cart/updatecart", r -> {
            JsonObject c = own(b, "cart", "cartId", r.s("cartId"), r.s("userId"));
            if (c == null) return fail("购物车中没有该商品");
            if (r.i("number", 0) < 1) return fail("数量不能小于1");
            c.addProperty("num", r.i("number", 1));
            return ok(line(b, c));
        });
        b.venus("dtww/cart/deletecart", r -> {
            JsonObject c = own(b, "cart", "cartId", r.s("cartId"), r.s("userId"));
            if (c == null) return fail("购物车中没有该商品");
            b.st.getAsJsonArray("cart").remove(c);
            return ok(r.s("cartId"));
        });

        // UserAddressListActivity, ToPayActivity: the caller's shipping addresses; ModifyActivtity adds and edits.
        b.venus("dtww/address/user", r -> ok(mine(b, "addresses", r.s("userId")).stream().map(a -> address(b, a)).collect(toArray())));
        Handler save = r -> {
            boolean add = r.path.endsWith("/add");
            JsonObject a = add ? null : own(b, "addresses", "addrId", r.s("addressId"), r.s("userId"));
            if (!add && a == null) return fail("地址不存在");
            if (b.staff(r.s("userId")) == null) return fail("用户不存在");
            if (r.s("consignee").isEmpty() || !r.s("phone").matches("1\\d{10}") || r.s("userAddress").isEmpty()) return fail("请填写完整的收货信息");
            if (!b.st.getAsJsonObject("regions").has(r.s("userDistrict")) && !b.st.getAsJsonObject("regions").has(r.s("userCity"))) return fail("请选择所在地区");
            if (add) b.st.getAsJsonArray("addresses").add(a = o("addrId", String.valueOf(b.seq.incrementAndGet()), "staffId", r.i("userId", 0)));
            boolean often = "true".equals(r.s("often")) || mine(b, "addresses", r.s("userId")).size() == 1;
            if (often) for (JsonObject x : mine(b, "addresses", r.s("userId"))) x.addProperty("often", false);
            for (String k : new String[]{"consignee", "phone", "userAddress", "userProvince", "userCity", "userDistrict", "addrMemo"}) a.addProperty(k, r.s(k));
            a.addProperty("often", often);
            return ok(address(b, a));
        };
        b.venus("dtww/address/add", save);
        b.venus("dtww/address/update", save);
        b.venus("dtww/address/delete", r -> {
            JsonObject a = own(b, "addresses", "addrId", r.s("addressId"), r.s("userId"));
            if (a == null) return fail("地址不存在");
            b.st.getAsJsonArray("addresses").remove(a);
            return ok(r.s("addressId"));
        });

        // SelectStoreActivity: the company's stores that hold every one of the goods, a page at a time.
        b.venus("dtww/product/findstorebyproduct", r -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject s : b.list("stores")) {
                boolean all = true;
                for (String id : r.s("productIds").split(",")) {
                    JsonObject g = goods(b, id.trim());
                    all &= g != null && (!g.has("storeIds") || g.getAsJsonArray("storeIds").toString().matches(".*\\b" + str(s, "id") + "\\b.*"));
                }
                if (all) stores.add(o("storeId", num(s, "id"), "storeName", str(s, "name"), "storeAddress", str(s, "address"),
                        "storeLogo", str(s, "logo"), "distance", ""));
            }
            return ok(page(stores, r.i("index", 1), PAGE));
        });

        // ToPayActivity: the order of the goods picked (express to an address, or pickup at a store), unpaid.
        b.venus("dtww/appOrder/bookCreateOrder", r -> {
            JsonObject s = b.staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            String[] ids = r.s("productIds").split(","), nums = r.s("productNum").split(",");
            if (r.s("productIds").isEmpty() || ids.length != nums.length) return fail("请选择商品");
            int trans = r.i("transType", 1);
            JsonObject a = own(b, "addresses", "addrId", r.s("recipientId"), r.s("userId"));
            if (trans == 1 && a == null) return fail("请选择收货地址");
            JsonObject store = trans == 0 ? b.store(r.s("storeId")) : null;
            if (trans == 0 && store == null) return fail("请选择自提门店");
            JsonArray items = new JsonArray();
            for (int i = 0; i < ids.length; i++) {
                JsonObject g = goods(b, ids[i].trim());
                int n;
                try { n = Integer.parseInt(nums[i].trim()); } catch (NumberFormatException e) { n = 0; }
                if (g == null) return fail("商品不存在");
                if (n < 1) return fail("数量不能小于1");
                items.add(o("productId", num(g, "productId"), "num", n, "price", dbl(g, "price")));
            }
            int id = b.seq.incrementAndGet();
            JsonObject order = o("orderId", id, "orderNumber", "GO" + id, "staffId", num(s, "staffId"), "transType", trans,
                    "storeId", store == null ? 0 : num(store, "id"), "addrId", a == null ? "" : str(a, "addrId"),
                    "orderStatus", 1, "payStatus", false, "refundStatus", 0, "isComent", 0, "payType", 2, "memo", r.s("memo"),
                    "datetime", BackendServer.now(), "items", items);
            b.st.getAsJsonArray("goodsOrders").add(order);
            for (JsonObject it : list(order, "items")) {
                mine(b, "cart", r.s("userId")).stream().filter(c -> num(c, "productId") == num(it, "productId")).forEach(c -> b.st.getAsJsonArray("cart").remove(c));
            }
            return ok(info(b, order));
        });
        // PayUtil.payAlipay: the order text handed to Alipay (which, standing in, never pays).
        b.venus("pay/alipayinfo", r -> {
            JsonObject ord = b.find("goodsOrders", "orderId", r.s("orderId"));
            if (ord == null) return fail("订单不存在");
            if (ord.get("payStatus").getAsBoolean()) return fail("订单已支付");
            return ok("out_trade_no=\"" + str(ord, "orderNumber") + "\"&subject=\"" + str(ord, "orderNumber") + "\"&total_fee=\"" + money(value(b, ord)) + "\"");
        });

        // OrderShoppingListActivity: the caller's goods orders, newest first, by the tab's OrderStatus name.
        b.venus("dtww/order/search", r -> {
            List<JsonObject> all = mine(b, "goodsOrders", r.s("userId")).stream().filter(x -> inTab(x, r.s("orderStatus"))).collect(Collectors.toList());
            Collections.reverse(all);
            return ok(page(all, r.i("index", 1), PAGE).stream().map(x -> info(b, x)).collect(toArray()));
        });
        b.venus("dtww/appOrder/getOrderDetail", r -> {
            JsonObject ord = b.find("goodsOrders", "orderId", r.s("orderId"));
            return ord == null ? fail("订单不存在") : ok(info(b, ord));
        });
        // OrderJudgeActivity: the rating of a received order.
        b.venus("dtww/comment/comment", r -> {
            JsonObject ord = own(b, "goodsOrders", "orderId", r.s("orderId"), r.s("userId"));
            if (ord == null) return fail("订单不存在");
            if (num(ord, "orderStatus") < 4 || num(ord, "orderStatus") > 5) return fail("订单未完成，不能评价");
            if (r.s("content").isEmpty()) return fail("评价内容不能为空");
            ord.addProperty("isComent", 1);
            ord.addProperty("star", r.i("star", 0));
            ord.addProperty("comment", r.s("content"));
            ord.addProperty("orderStatus", 5);
            return ok(r.s("orderId"));
        });
        // OrderShoppingListActivity.refund: a paid order's refund request.
        b.venus("order", r -> {
            if (!"updateOrder".equals(r.s("contro"))) return fail("未知操作: " + r.s("contro"));
            JsonObject ord = own(b, "goodsOrders", "orderId", r.s("orderId"), r.s("userId"));
            if (ord == null) return fail("订单不存在");
            if (!ord.get("payStatus").getAsBoolean()) return fail("订单未支付");
            ord.addProperty("refundStatus", r.i("refundStatus", 1));
            ord.addProperty("refundReason", r.s("refundReason"));
            return ok(r.s("orderId"));
        });
        // CollectActivity (older "collect" port): the caller's collections of one kind (typeId 1 staff, 2 stores, 3 works,
        // 4 goods, 5 brands), a page at a time, newest first.
        b.venus("collect", r -> {
            if (!"findCollect".equals(r.s("contro"))) return fail("未知操作: " + r.s("contro"));
            List<JsonObject> all = mine(b, "collects", r.s("userId")).stream().filter(c -> str(c, "typeId").equals(r.s("typeId"))).collect(Collectors.toList());
            Collections.reverse(all);
            JsonArray out = new JsonArray();
            for (JsonObject c : page(all, r.i("index", 1), PAGE)) {
                String id = str(c, "targetId");
                JsonObject x;
                switch (num(c, "typeId")) {
                    case 1:
                        x = b.staff(id);
                        JsonObject store = b.store(num(x, "storeId"));
                        out.add(o("staffId", num(x, "staffId"), "staffNickName", str(x, "nickName"), "staffIco", str(x, "icon"),
                                "companyRankName", str(b.rank(num(x, "rankId")), "name"), "storeAddress", str(store, "address"), "stars", 5,
                                "ordersNumber", b.list("orders").stream().filter(d -> list(d, "items").stream().anyMatch(i -> str(i, "staffId").equals(id))).count()));
                        break;
                    case 2:
                        x = b.store(id);
                        out.add(o("id", str(x, "id"), "storeName", str(x, "name"), "storeAddress", str(x, "address"), "storeLogo", str(x, "logo"), "storePhone", str(x, "phone")));
                        break;
                    case 3:
                        out.add(LegacyDiscover.work(b, b.find("works", "showId", id)));
                        break;
                    case 4:
                        x = goods(b, id);
                        out.add(o("productId", num(x, "productId"), "productName", str(x, "productName"), "productIcon", str(x, "productIcon"), "price", money(dbl(x, "price"))));
                        break;
                    default:
                        x = b.find("mallBrands", "brandId", id);
                        out.add(o("brandId", id, "brandName", str(x, "brandName"), "brandLogo", str(x, "brandIcon")));
                }
            }
            return ok(out);
        });
    }

    /** Whether an order belongs to the list tab (OrderStatus name; none: every order). */
    static boolean inTab(JsonObject x, String tab) {
        int st = num(x, "orderStatus");
        boolean paid = x.get("payStatus").getAsBoolean();
        switch (tab) {
            case "": return true;
            case "PLACEORDER": return st == 1 && !paid;
            case "PAID": return paid && (st == 1 || st == 2);
            case "DISPATCHED": return st == 3;
            case "WAITEVALUATE": return (st == 4 || st == 5) && num(x, "isComent") == 0;
            case "FINISH": return st == 5 && num(x, "isComent") == 1;
            case "CANCELS": return st == 6;
            default: return false;
        }
    }

    static JsonObject goods(BackendServer b, String id) {
        return id.isEmpty() ? null : b.find("mallGoods", "productId", id);
    }

    static List<JsonObject> mine(BackendServer b, String name, String staffId) {
        return b.list(name).stream().filter(x -> str(x, "staffId").equals(staffId)).collect(Collectors.toList());
    }

    static JsonObject own(BackendServer b, String name, String key, String value, String staffId) {
        JsonObject x = b.find(name, key, value);
        return x != null && str(x, "staffId").equals(staffId) ? x : null;
    }

    /** A cart line as ShoppingAttr (and CarGoods.DataBean) reads it. */
    static JsonObject line(BackendServer b, JsonObject c) {
        JsonObject g = goods(b, str(c, "productId"));
        return o("cartId", str(c, "cartId"), "productId", str(c, "productId"), "productName", str(g, "productName"),
                "productIcon", str(g, "productIcon"), "productPrice", money(dbl(g, "price")), "productNumber", str(c, "num"));
    }

    /** An address as UserAddressAttr reads it, with the names of its region codes. */
    static JsonObject address(BackendServer b, JsonObject a) {
        JsonObject names = b.st.getAsJsonObject("regions");
        return o("addrId", str(a, "addrId"), "consignee", str(a, "consignee"), "phone", str(a, "phone"),
                "userProvince", str(a, "userProvince"), "userCity", str(a, "userCity"), "userDistrict", str(a, "userDistrict"),
                "provinceName", str(names, str(a, "userProvince")), "cityName", str(names, str(a, "userCity")),
                "districtName", str(names, str(a, "userDistrict")), "userAddress", str(a, "userAddress"),
                "addrMemo", str(a, "addrMemo"), "often", a.has("often") && a.get("often").getAsBoolean());
    }

    static double value(BackendServer b, JsonObject ord) {
        return list(ord, "items").stream().mapToDouble(i -> dbl(i, "price") * num(i, "num")).sum();
    }

    /** An order as OrderInfoAttr reads it. */
    static JsonObject info(BackendServer b, JsonObject ord) {
        JsonObject s = b.staff(num(ord, "staffId")), store = b.store(num(ord, "storeId"));
        JsonObject a = b.find("addresses", "addrId", str(ord, "addrId"));
        JsonObject addr = a == null ? null : address(b, a);
        JsonArray products = new JsonArray();
        for (JsonObject it : list(ord, "items")) {
            JsonObject g = goods(b, str(it, "productId"));
            products.add(o("productId", str(it, "productId"), "productName", str(g, "productName"), "productImage", str(g, "productIcon"),
                    "productPrice", money(dbl(it, "price")), "productNumber", str(it, "num"), "orderId", str(ord, "orderId")));
        }
        double value = value(b, ord);
        return o("orderId", num(ord, "orderId"), "id", num(ord, "orderId"), "orderNumber", str(ord, "orderNumber"),
                "userId", num(ord, "staffId"), "staffId", num(ord, "staffId"), "userIcon", str(s, "icon"), "bookName", str(s, "phone"),
                "orderTime", str(ord, "datetime"), "orderStatus", num(ord, "orderStatus"), "payStatus", ord.get("payStatus").getAsBoolean(),
                "refundStatus", num(ord, "refundStatus"), "isComent", num(ord, "isComent"), "transType", num(ord, "transType"),
                "needTrans", num(ord, "transType") == 1, "book", false, "payType", num(ord, "payType"), "orderMemo", str(ord, "memo"),
                "orderAmount", money(value), "orderValue", value, "storeId", num(ord, "storeId"), "storeName", str(store, "name"),
                "storeAddress", str(store, "address"), "recipientMan", str(addr, "consignee"), "userPhone", str(addr, "phone"),
                "recipientAddress", addr == null ? "" : str(addr, "provinceName") + str(addr, "cityName") + str(addr, "districtName") + str(addr, "userAddress"),
                "userAddress", str(addr, "userAddress"), "orderproduct", products);
    }

    private static java.util.stream.Collector<JsonObject, JsonArray, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (x, y) -> { x.addAll(y); return x; });
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older billing and service order screens, on the state's "orders" (seed.json;
 * seed-billing.json adds none). An order line is an item {productId, staffId, serverStatus (2 done), opId, staffMinId};
 * the older screens read serverStatus 1 (in service) / 2 (done). A walk-in order has clientId 0 and a hand number.
 * Main API, new envelope (int status), except "screen" (the old one, status "success"). Shared paths hand what is not
 * theirs to the route registered before: getOrderDetail (goods orders, LegacyMallOrders) and staff (other contro values).
 */
final class LegacyBilling {

    private static final int PAGE = 10;

    private LegacyBilling() {
    }

    static void register(BackendServer b) {
        // BillingOrderQueryActivity: status 1 a customer's phone or id (QR, contact), 2 the last digits of a phone or a hand number.
        b.venus("dtww/appOrder/getOrderList", r -> {
            String n = r.s("number");
            if (n.isEmpty()) return fail("请输入手机号或手牌号");
            JsonObject c = b.list("clients").stream().filter(x -> r.i("status", 1) == 1 ? str(x, "mobile").equals(n) || str(x, "id").equals(n)
                    : str(x, "mobile").endsWith(n)).findFirst().orElse(null);
            if (c == null && r.i("status", 1) == 1) return fail("未找到该顾客");
            JsonArray orders = new JsonArray();
            for (JsonObject ord : b.list("orders")) {
                boolean mine = c != null ? num(ord, "clientId") == num(c, "id") : num(ord, "clientId") == 0 && str(ord, "handnumber").equals(n);
                if (mine && str(ord, "storeId").equals(r.s("storeId")) && open(ord)) orders.add(info(b, ord));
            }
            JsonObject user = c == null ? o("id", 0) : o("id", num(c, "id"), "mobile", str(c, "mobile"), "userNickname", str(c, "name"),
                    "userIcon", b.baseUrl() + "files/seed/client" + num(c, "id") + ".png");
            return ok(o("user", user, "order", orders));
        });
        // BillingOrderActivity: the other staff of the store, to help on a line.
        b.venus("staffinfo/aide", r -> ok(b.list("staff").stream().filter(s -> str(s, "storeId").equals(r.s("storeId"))
                && b.role(s) <= 30 && !str(s, "staffId").equals(r.s("staffId"))).map(s -> o("staffId", str(s, "staffId"), "staffName", str(s, "name")))
                .collect(Collectors.toList())));
        // BillingOrderActivity: operationType 1 opens an order, 2 changes one: lines with isDelete 1 go, lines without opId come in.
        b.venus("web/order/createOrder", r -> {
            JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonObject in = body.has("order") ? body.getAsJsonObject("order") : new JsonObject();
            JsonObject staff = b.staff(str(body, "operationId"));
            if (staff == null) return fail("用户不存在");
            if (num(body, "userId") != 0 && b.client(num(body, "userId")) == null) return fail("顾客不存在");
            JsonObject ord;
            if (num(body, "operationType") == 1) {
                int id = b.seq.incrementAndGet();
                ord = o("orderId", id, "orderNumber", "BV" + num(body, "storeId") + id, "storeId", num(body, "storeId"), "clientId", num(body, "userId"),
                        "cardId", 0, "date", today(), "datetime", now(), "orderStatus", 1, "payType", 5, "couponName", "", "memo", "",
                        "handnumber", str(in, "handnumber"), "items", new JsonArray());
            } else {
                ord = b.find("orders", "orderId", num(in, "orderId"));
                if (ord == null || num(ord, "storeId") != num(body, "storeId")) return fail("订单不存在");
                if (!open(ord)) return fail("订单已完成，不能修改");
            }
            JsonArray items = ord.getAsJsonArray("items");
            for (JsonObject line : list(in, "orderproduct")) {
                JsonObject work = list(line, "workOrder").isEmpty() ? new JsonObject() : list(line, "workOrder").get(0);
                JsonObject item = null;
                for (JsonElement e : items) if (num(line, "opId") > 0 && num(e.getAsJsonObject(), "opId") == num(line, "opId")) item = e.getAsJsonObject();
                if (num(line, "isDelete") == 1) {
                    if (item != null) items.remove(item);
                } else if (item != null) {
                    item.addProperty("staffMinId", num(work, "staffMinId"));
                } else {
                    if (b.product(num(line, "productId")) == null) return fail("项目不存在");
                    items.add(o("productId", num(line, "productId"), "staffId", num(work, "staffId"), "serverStatus", 0,
                            "opId", b.seq.incrementAndGet(), "staffMinId", num(work, "staffMinId")));
                }
            }
            if (num(body, "operationType") == 1) b.st.getAsJsonArray("orders").add(ord);
            return ok(info(b, ord));
        });
        // OrderServiceListActivity: 1 in service, 2 served and unpaid, 3 served and paid, 4 rated; of a staff member, a store or all.
        b.venus("xtsf/order/search", r -> {
            int label = r.i("labelStatus", 1);
            List<JsonObject> rows = b.list("orders").stream()
                    .filter(x -> r.i("storeId", 0) == 0 || num(x, "storeId") == r.i("storeId", 0))
                    .filter(x -> r.i("staffId", 0) == 0 || list(x, "items").stream().anyMatch(i -> num(i, "staffId") == r.i("staffId", 0)))
                    .filter(x -> tab(x) == label)
                    .sorted(Comparator.comparing((JsonObject x) -> str(x, "datetime")).reversed()).collect(Collectors.toList());
            return ok(page(rows, r.i("index", 1), PAGE).stream().map(x -> info(b, x)).collect(Collectors.toList()));
        });
        // OrderServiceInfoActivity reads a service order here; the goods orders share the path.
        Route goods = b.routes.get("/venus/dtww/appOrder/getOrderDetail");
        b.venus("dtww/appOrder/getOrderDetail", r -> {
            JsonObject ord = b.find("orders", "orderId", r.s("orderId"));
            if (ord != null) return ok(info(b, ord));
            return goods != null ? goods.h.handle(r) : fail("订单不存在");
        });
        // OrderServiceInfoActivity: the staff member finishes their line.
        b.venus("xtsf/order/completeServer", r -> {
            JsonObject ord = b.find("orders", "orderId", r.s("orderId"));
            JsonObject item = ord == null ? null : list(ord, "items").stream().filter(i -> str(i, "opId").equals(r.s("opId"))).findFirst().orElse(null);
            if (item == null) return fail("订单不存在");
            if (!str(item, "staffId").equals(r.s("staffId"))) return fail("只能完成自己的服务");
            if (num(item, "serverStatus") == 2) return fail("服务已完成");
            item.addProperty("serverStatus", 2);
            return ok(info(b, ord));
        });
        // OrderServiceListActivity / OrderServiceInfoActivity: a walk-in order gets the customer whose code (id or phone) was scanned.
        b.venus("dtww/appOrder/changeUserOrder", r -> {
            JsonObject ord = b.find("orders", "orderNumber", r.s("orderNum"));
            if (ord == null) return fail("订单不存在");
            JsonObject c = b.list("clients").stream().filter(x -> str(x, "id").equals(r.s("userId")) || str(x, "mobile").equals(r.s("userId"))).findFirst().orElse(null);
            if (c == null) return fail("顾客不存在");
            if (num(ord, "clientId") != 0) return fail("该订单已有顾客");
            ord.addProperty("clientId", num(c, "id"));
            return ok(info(b, ord));
        });
        // BillingSelectTimeActivity: a staff member's free hours (10 to 21) of the next seven days, less those of their open orders.
        Route staffRoute = b.routes.get("/venus/staff");
        b.venus("staff", r -> {
            if (!"findTimeByStaff".equals(r.s("contro"))) return staffRoute != null ? staffRoute.h.handle(r) : fail("未知操作: " + r.s("contro"));
            if (b.staff(r.s("staffId")) == null) return fail("用户不存在");
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                String day = java.time.LocalDate.now().plusDays(d).format(DAY);
                List<String> hours = new java.util.ArrayList<>();
                for (int h = 10; h <= 21; h++) {
                    String at = day + String.format(" %02d", h);
                    if (b.list("orders").stream().noneMatch(x -> open(x) && str(x, "datetime").startsWith(at)
                            && list(x, "items").stream().anyMatch(i -> str(i, "staffId").equals(r.s("staffId"))))) hours.add(String.valueOf(h));
                }
                days.add(o("date", day, "canTimeStr", String.join(",", hours)));
            }
            return ok(days);
        });
        // ArrangeOrderListActivity: the store's staff by rank, serving (1) while a line of an open order is theirs; today's open orders.
        b.venus("screen", r -> {
            if (!"screenOrder".equals(r.s("contro"))) return o("status", "未知操作", "data", "");
            List<JsonObject> today = b.list("orders").stream().filter(x -> str(x, "storeId").equals(r.s("storeId")) && today().equals(str(x, "date")) && open(x))
                    .sorted(Comparator.comparing((JsonObject x) -> str(x, "datetime"))).collect(Collectors.toList());
            JsonArray ranks = new JsonArray();
            b.list("staff").stream().filter(s -> str(s, "storeId").equals(r.s("storeId")) && b.role(s) <= 30).map(s -> num(s, "rankId")).distinct().sorted().forEach(rank -> {
                JsonArray staffs = new JsonArray();
                for (JsonObject s : b.list("staff")) {
                    if (!str(s, "storeId").equals(r.s("storeId")) || b.role(s) > 30 || num(s, "rankId") != rank) continue;
                    boolean serving = today.stream().anyMatch(x -> list(x, "items").stream().anyMatch(i -> num(i, "staffId") == num(s, "staffId") && num(i, "serverStatus") != 2));
                    staffs.add(o("staffId", str(s, "staffId"), "staffName", str(s, "name"), "staffNickName", str(s, "nickName"), "staffIco", str(s, "icon"), "staffStatus", serving ? "1" : "0"));
                }
                ranks.add(o("rankId", String.valueOf(rank), "rankName", str(b.rank(rank), "name"), "staffNumbers", String.valueOf(staffs.size()), "staffs", staffs));
            });
            JsonArray appoint = new JsonArray();
            for (JsonObject x : today) {
                JsonObject first = list(x, "items").isEmpty() ? null : list(x, "items").get(0);
                appoint.add(o("orderId", str(x, "orderId"), "userNickname", str(b.client(num(x, "clientId")), "name"), "orderTime", str(x, "datetime"),
                        "staffNickname", first == null ? "" : str(b.staff(num(first, "staffId")), "nickName"),
                        "bookName", first == null ? "" : str(b.product(num(first, "productId")), "productName")));
            }
            return o("status", "success", "message", "", "data", o("staff", ranks, "screenOrder", appoint));
        });
    }

    /** Not yet done: a line still in service, or unpaid. */
    static boolean open(JsonObject ord) {
        return tab(ord) <= 2;
    }

    /** The service order list's tab of an order (labelStatus). */
    static int tab(JsonObject ord) {
        if (list(ord, "items").stream().anyMatch(i -> num(i, "serverStatus") != 2)) return 1;
        return num(ord, "orderStatus") < 2 ? 2 : num(ord, "orderStatus") < 4 ? 3 : 4;
    }

    /** An order as the older OrderInfoAttr reads it (lines get their opId on first look). */
    static JsonObject info(BackendServer b, JsonObject ord) {
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonObject i : list(ord, "items")) {
            if (!i.has("opId")) i.addProperty("opId", b.seq.incrementAndGet());
            JsonObject p = b.product(num(i, "productId")), s = b.staff(num(i, "staffId")), aide = b.staff(num(i, "staffMinId"));
            double price = i.has("price") ? dbl(i, "price") : dbl(p, "price");
            amount += price;
            JsonObject work = o("workOrderId", str(i, "opId"), "productId", str(i, "productId"), "orderId", str(ord, "orderId"), "staffId", str(i, "staffId"),
                    "staffName", str(s, "name"), "staffMinId", aide == null ? "" : str(aide, "staffId"), "staffMinName", str(aide, "name"),
                    "serverStatus", num(i, "serverStatus") == 2 ? 2 : 1);
            lines.add(o("opId", str(i, "opId"), "productId", str(i, "productId"), "productName", str(p, "productName"), "productImage", str(p, "image"),
                    "productPrice", money(price), "serverTime", str(ord, "datetime"), "payStatus", num(ord, "orderStatus") >= 2 ? 1 : 0,
                    "payType", num(ord, "payType"), "workorder", el(List.of(work))));
        }
        JsonObject c = b.client(num(ord, "clientId"));
        JsonObject first = lines.size() == 0 ? new JsonObject() : lines.get(0).getAsJsonObject();
        return o("orderId", num(ord, "orderId"), "orderNumber", str(ord, "orderNumber"), "storeId", num(ord, "storeId"),
                "storeName", str(b.store(num(ord, "storeId")), "name"), "userId", num(ord, "clientId"), "bookName", str(c, "name"),
                "userPhone", str(c, "mobile"), "userIcon", c == null ? "" : b.baseUrl() + "files/seed/client" + num(c, "id") + ".png",
                "orderTime", str(ord, "datetime"), "serverTime", str(ord, "datetime"), "orderStatus", num(ord, "orderStatus"),
                "payType", num(ord, "payType"), "payStatus", num(ord, "orderStatus") >= 2, "orderAmount", money(amount), "orderValue", amount,
                "couponName", str(ord, "couponName"), "orderMemo", str(ord, "memo"), "handnumber", str(ord, "handnumber"),
                "productName", str(first, "productName"), "productImage", str(first, "productImage"), "orderproduct", lines);
    }
}

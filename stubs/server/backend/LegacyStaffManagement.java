package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older staff and store membership screens and the commission settings.
 * State from seed-staffmanagement.json: "staffMoves" (applications to join a store: moveStatus 0 waiting, 1 agreed, 2 rejected;
 * an applicant who is no staff member yet carries a "profile"), "leaveApplications", "staffLeads" (the join-us form),
 * "commissionRates" (a rank's rate of a product in a store, else the product's own) and "staffRevisions" (a staff
 * member's project deduction rates). Agreeing to an application moves (or adds) the applicant into the store.
 * The older HayHttp ports that read the old envelope (findJobHop, findStore, addStaff) get status "success".
 */
final class LegacyStaffManagement {

    private static final int PAGE = 10;

    private LegacyStaffManagement() {
    }

    static void register(BackendServer b) {
        // StaffManagerActivity, StaffManagerNewApplyActivity, StaffManagerNewApplyStaffDetailActivity
        route(b, "/venus/staffMove", r -> {
            if ("findJobHop".equals(r.s("contro"))) {
                List<JsonObject> waiting = b.list("staffMoves").stream()
                        .filter(m -> num(m, "moveStatus") == 0 && str(m, "storeId").equals(r.s("storeId"))).collect(Collectors.toList());
                JsonArray out = new JsonArray();
                for (JsonObject m : page(waiting, r.i("index", 1), PAGE)) out.add(move(b, m));
                return old(out);
            }
            boolean agree = "doAgree".equals(r.s("contro"));
            if (!agree && !"doReject".equals(r.s("contro"))) return null;
            JsonObject me = b.caller(r);
            JsonObject m = b.list("staffMoves").stream().filter(x -> num(x, "moveStatus") == 0 && str(x, "staffId").equals(r.s("staffId"))
                    && (me == null || num(x, "storeId") == num(me, "storeId"))).findFirst().orElse(null);
            if (m == null) return fail("该申请已处理");
            m.addProperty("moveStatus", agree ? 1 : 2);
            if (agree) {
                JsonObject s = b.staff(num(m, "staffId"));
                if (s == null) {
                    s = m.getAsJsonObject("profile").deepCopy();
                    s.addProperty("staffId", num(m, "staffId"));
                    s.addProperty("roleId", 21);
                    s.addProperty("roleName", "员工");
                    s.addProperty("arriveDate", today());
                    s.addProperty("pwHash", "");
                    b.st.getAsJsonArray("staff").add(s);
                }
                s.addProperty("storeId", num(m, "storeId"));
            }
            return ok(o("moveId", num(m, "moveId"), "moveStatus", num(m, "moveStatus")));
        });
        route(b, "/venus/staff", r -> {
            if (!"staffDetail".equals(r.s("contro"))) return null;
            JsonObject p = profile(b, r.s("staffId"));
            if (p == null) return fail("用户不存在");
            return ok(o("user", o("mobile", str(p, "phone"), "idcard", str(p, "idcard"), "certificate", str(p, "certificate"),
                    "introduction", str(p, "introduction"), "userAddress", str(p, "address")),
                    "staff", o("specialTy", str(p, "specialTy"), "specialityYears", str(p, "specialityYears"))));
        });
        // StaffManagerInStoreActivity reads the phone and the role badge beside LegacyDiscover's staff rows.
        Route staffRows = b.routes.get("/venus/account/staff/store");
        b.api("/venus/account/staff/store", r -> {
            JsonObject out = (JsonObject) staffRows.h.handle(r);
            if (out.get("data").isJsonArray()) for (JsonElement e : out.getAsJsonArray("data")) {
                JsonObject row = e.getAsJsonObject(), s = b.staff(num(row, "staffId"));
                int role = b.role(s);
                row.addProperty("phone", str(s, "phone"));
                row.addProperty("companyId", num(b.store(num(s, "storeId")), "companyId"));
                row.addProperty("staffStatus", role >= 90 ? 1 : role > 30 ? 2 : 3);
            }
            return out;
        });
        // ApplyJoinStoreActivity, AddStoreApplyActivity, SearchInfoActivity (old envelope), LeaveStoreApply (new envelope)
        route(b, "/venus/store", r -> {
            switch (r.s("contro")) {
                case "findStore":
                    return old(page(LegacyHome.storeAttrs(b, s -> (!r.has("areaId") || str(s, "areaId").equals(r.s("areaId")) || str(s, "districtId").equals(r.s("areaId")))
                            && (!r.has("brandId") || str(s, "brandId").equals(r.s("brandId")))), r.i("index", 1), PAGE));
                case "findStorelikeName":
                    return old(LegacyHome.storeAttrs(b, s -> str(s, "name").contains(r.s("storeName"))));
                case "staffOutStore": {
                    JsonObject s = b.staff(r.s("userId"));
                    if (s == null || num(s, "storeId") == 0) return fail("您不在任何门店");
                    JsonObject m = new JsonParser().parse(r.s("staffMove")).getAsJsonObject();
                    if (str(m, "moveReason").isEmpty()) return fail("请填写离职原因");
                    b.st.getAsJsonArray("leaveApplications").add(o("id", b.seq.incrementAndGet(), "staffId", num(s, "staffId"),
                            "storeId", num(s, "storeId"), "moveReason", str(m, "moveReason"), "datetime", now(), "status", 0));
                    return ok(o("status", "success"));
                }
                default:
                    return null;
            }
        });
        // JoinWeActivity: a lead for the chain (old envelope).
        route(b, "/venus/account/staff", r -> {
            if (!"addStaff".equals(r.s("contro"))) return null;
            if (!r.has("staffPhone") || !r.has("staffName")) return old("信息不完整", null);
            JsonObject lead = o("id", b.seq.incrementAndGet(), "staffPhone", r.s("staffPhone"), "staffName", r.s("staffName"),
                    "staffSalary", r.s("staffSalary"), "staffMemo", r.s("staffMemo"), "fromStaffId", num(b.caller(r), "staffId"), "datetime", now());
            b.st.getAsJsonArray("staffLeads").add(lead);
            return old(lead);
        });
        // ApplyJoinStoreActivity (PHP flow 17): an application the store's manager sees among the new ones.
        route(b, LegacyArtists.PHP + "flow_initiate_api/save_form", r -> {
            if (!"17".equals(r.s("flowid"))) return null;
            JsonObject s = b.staff(r.s("staffid")), store = b.store(r.s("storeid"));
            if (s == null || store == null) return fail("用户或门店不存在");
            if (num(s, "storeId") == num(store, "id")) return fail("您已在该门店");
            if (b.list("staffMoves").stream().anyMatch(m -> num(m, "moveStatus") == 0 && num(m, "staffId") == num(s, "staffId") && num(m, "storeId") == num(store, "id")))
                return fail("您已申请加入该门店，请等待审核");
            int id = b.seq.incrementAndGet();
            b.st.getAsJsonArray("staffMoves").add(o("moveId", id, "staffId", num(s, "staffId"), "storeId", num(store, "id"),
                    "moveStatus", 0, "moveReason", "", "datetime", now()));
            return ok(String.valueOf(id));
        });

        // CommissinManageActivity: the company's ranks and product types, then a rank's rate of each product of a type.
        b.venus("product/store/product/rank", r -> {
            JsonArray ranks = new JsonArray(), types = new JsonArray();
            for (JsonObject k : b.list("ranks"))
                ranks.add(o("rankId", str(k, "id"), "rankName", str(k, "name"), "companyId", str(b.st.getAsJsonObject("company"), "id"), "parentId", "0"));
            for (JsonObject t : b.list("productTypes")) types.add(o("id", str(t, "productTypeId"), "ptypeName", str(t, "productTypeName")));
            return ok(o("companyRank", ranks, "productType", types));
        });
        b.venus("commision/store", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : b.list("products")) {
                if (!str(p, "productTypeId").equals(r.s("typeId"))) continue;
                JsonObject set = b.list("commissionRates").stream().filter(c -> str(c, "storeId").equals(r.s("storeId"))
                        && str(c, "rankId").equals(r.s("rankId")) && str(c, "productId").equals(str(p, "productId"))).findFirst().orElse(null);
                rows.add(o("id", str(p, "productId"), "name", str(p, "productName"), "commision", dbl(set != null ? set : p, set != null ? "commision" : "commRate")));
            }
            return ok(page(rows, r.i("index", 1), PAGE));
        });
        // CommissinManageShowActivity: the ranks, then the store's staff of a rank.
        b.venus("companyrank/store", r -> ok(b.list("ranks").stream().map(k -> o("rankId", str(k, "id"), "rankName", str(k, "name"))).collect(Collectors.toList())));
        b.venus("staff/companyrank", r -> ok(b.list("staff").stream()
                .filter(s -> str(s, "storeId").equals(r.s("storeId")) && str(s, "rankId").equals(r.s("companyRankId")))
                .map(s -> o("staffId", str(s, "staffId"), "staffName", str(s, "name"), "staffIco", str(s, "icon"), "companyRankName", str(b.rank(num(s, "rankId")), "name")))
                .collect(Collectors.toList())));
        // CommissinCountInfoAcitivity: the staff member's commission of each paid order line in the dates, a page at a time.
        b.venus("xtsf/bonus/getBonusByStaffByDate", r -> {
            String from = day(r.s("fromdate")), to = day(r.s("todate"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : b.perf()) {
                if (!str(e, "staffId").equals(r.s("staffId")) || !inRange(str(e, "date"), from, to)) continue;
                JsonObject ord = b.find("orders", "orderId", num(e, "orderId"));
                rows.add(o("id", String.valueOf(rows.size() + 1), "order_id", str(e, "orderId"), "order_number", str(ord, "orderNumber"),
                        "deduct_type", "card".equals(str(e, "kind")) ? 1 : 0, "deduct_detailtype", 0, "PRODUCTNAME", str(e, "productName"),
                        "CARDNAME", str(e, "productName"), "card_number", str(ord, "cardId"), "OPENDATE", str(e, "date"), "server_time", str(ord, "datetime"),
                        "total_performance", money(dbl(e, "price")), "staff_performance", money(dbl(e, "price")),
                        "commission_ratio", Math.round(dbl(e, "rate") * 100) + "%", "commission_amount", money(dbl(e, "comm")), "allowance", "0.00"));
            }
            return ok(page(rows, r.i("index", 1), PAGE));
        });
        // ProjectDeductionActivity: a staff member's deduction and commission rates; saving replaces them.
        b.venus("apprevision/findStaffRevision", r -> ok(b.find("staffRevisions", "staffId", r.s("staffId"))));
        b.venus("apprevision/saveStaffRevision", r -> {
            JsonObject rev = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().getAsJsonObject("revision") : null;
            if (rev == null || b.staff(num(rev, "staffId")) == null) return fail("员工不存在");
            if (b.role(b.staff(r.s("userId"))) <= 30) return fail("没有权限");
            JsonObject old = b.find("staffRevisions", "staffId", num(rev, "staffId"));
            if (old != null) b.st.getAsJsonArray("staffRevisions").remove(old);
            b.st.getAsJsonArray("staffRevisions").add(rev);
            return ok(rev);
        });
    }

    /** Answers a path with the handler; where it gives null, the route that stood there before answers. */
    static void route(BackendServer b, String path, Handler h) {
        Route before = b.routes.get(path);
        b.api(path, r -> {
            Object out = h.handle(r);
            return out != null ? out : before != null ? before.h.handle(r) : fail("未知操作");
        });
    }

    static JsonObject old(Object data) {
        return old("success", data);
    }

    static JsonObject old(String status, Object data) {
        return o("status", status, "message", "", "operation", "", "data", data);
    }

    /** The staff record, or the profile an applicant sent with a waiting application. */
    static JsonObject profile(BackendServer b, String staffId) {
        JsonObject s = b.staff(staffId);
        if (s != null) return s;
        return b.list("staffMoves").stream().filter(m -> str(m, "staffId").equals(staffId) && m.has("profile"))
                .map(m -> m.getAsJsonObject("profile")).findFirst().orElse(null);
    }

    /** An application as StaffMoveAttr reads it, with up to the applicant's works as shows. */
    static JsonObject move(BackendServer b, JsonObject m) {
        JsonObject p = profile(b, str(m, "staffId"));
        JsonArray shows = new JsonArray();
        for (JsonObject w : b.list("works")) {
            if (num(w, "staffId") != num(m, "staffId")) continue;
            List<JsonObject> imgs = list(w, "images");
            shows.add(o("showId", num(w, "showId"), "showsMallurl", imgs.isEmpty() ? "" : str(imgs.get(0), "thumbUrl")));
        }
        return o("moveId", num(m, "moveId"), "staffId", num(m, "staffId"), "storeId", num(m, "storeId"), "moveStatus", num(m, "moveStatus"),
                "moveReason", str(m, "moveReason"), "moveTime", str(m, "datetime"), "storeName", str(b.store(num(m, "storeId")), "name"),
                "staffName", str(p, "name"), "staffIco", str(p, "icon"), "shows", shows);
    }
}

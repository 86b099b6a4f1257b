package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older store inspection and store notice screens, on the main API's envelope.
 * State from seed-inspection.json: "inspectTemplate" (the parts of an inspection: flag 1 staff, 2 material control; areas of
 * items worth "value" points each), "inspections" (saved ones: the template with each item's deduction "score" of
 * the first trial and "reviewscore" of the review), "cardTypes", "noticeTypes" and more "notices" (the ones a staff
 * member sent carry senderId). The template handed to a user is remembered ("inspectDrafts") as the store that the
 * user's next new inspection is for, since the saved form names no store.
 */
final class LegacyInspection {

    private static final int PAGE = 10;

    private LegacyInspection() {
    }

    static void register(BackendServer b) {
        // InspectListActivity: a store's inspections (the first trial made when one is saved) of a month (date yyyy-MM), state 0 = all, newest first.
        b.venus("web/supervise/getScore", r -> {
            int state = r.i("state", 0);
            JsonArray out = new JsonArray();
            b.list("inspections").stream().filter(x -> str(x, "storeId").equals(r.s("storeid")) && str(x, "datetime").startsWith(r.s("date"))
                    && (state == 0 || num(x, "state") == state)).sorted(Comparator.comparing((JsonObject x) -> str(x, "datetime")).reversed())
                    .forEach(x -> out.add(o("ssid", num(x, "ssid"), "state", num(x, "state"), "username", str(x, "username"),
                            "createdate", str(x, "datetime"), "firsttrialdate", str(x, "datetime"), "reviedate", str(x, "reviedate"))));
            return ok(out);
        });
        // AddInspectActivity (Market host): the empty form for a store.
        b.venus("web/supervise/getDict", r -> {
            if (b.store(r.s("storeid")) == null) return fail("门店不存在");
            JsonObject drafts = b.st.has("inspectDrafts") ? b.st.getAsJsonObject("inspectDrafts") : new JsonObject();
            drafts.add(r.s("userid"), o("storeId", r.s("storeid"), "companyId", r.s("companyid")));
            b.st.add("inspectDrafts", drafts);
            return ok(o("state", 0, "source", r.i("source", 2), "ssid", 0, "supervise", b.st.getAsJsonObject("inspectTemplate").get("supervise").deepCopy()));
        });
        // AddInspectActivity: ssid 0 saves a new inspection of the store of the caller's form, else updates that one.
        b.venus("web/supervise/addScore", r -> {
            JsonObject user = b.caller(r);
            if (user == null || r.json == null || !r.json.isJsonObject()) return fail("参数错误");
            JsonObject form = r.json.getAsJsonObject();
            int ssid = num(form, "ssid"), state = num(form, "state");
            JsonObject x;
            if (ssid == 0) {
                JsonObject draft = b.st.has("inspectDrafts") ? b.st.getAsJsonObject("inspectDrafts").getAsJsonObject(str(user, "staffId")) : null;
                if (draft == null) return fail("请先获取巡检模板");
                x = o("ssid", b.seq.incrementAndGet(), "storeId", str(draft, "storeId"), "companyId", str(draft, "companyId"),
                        "userId", num(user, "staffId"), "username", str(user, "name"), "datetime", now(), "reviedate", "");
                b.st.getAsJsonArray("inspections").add(x);
            } else if ((x = b.find("inspections", "ssid", ssid)) == null) {
                return fail("巡检记录不存在");
            }
            x.add("supervise", form.get("supervise"));
            x.addProperty("state", state);
            if (state == 2) x.addProperty("reviedate", now());
            return ok(num(x, "ssid"));
        });
        // InspectResultActivity: each part's points left, its deduction and rate, of the first trial (state 1) or the review.
        b.venus("web/supervise/getAudit", r -> {
            JsonObject x = b.find("inspections", "ssid", r.s("ssid"));
            if (x == null) return fail("巡检记录不存在");
            String key = r.i("state", 1) == 1 ? "score" : "reviewscore";
            JsonArray parts = new JsonArray();
            int full = 0, lost = 0;
            for (JsonObject part : list(x, "supervise")) {
                List<JsonObject> items = new ArrayList<>(list(part, "items"));
                for (JsonObject area : list(part, "areas")) items.addAll(list(area, "items"));
                int value = items.stream().mapToInt(i -> num(i, "value")).sum(), minus = items.stream().mapToInt(i -> num(i, key)).sum();
                full += value;
                lost += minus;
                parts.add(o("typename", str(part, "typename"), "value", value - minus, "totolScole", minus, "radio", rate(value - minus, value),
                        "classify", items.stream().map(i -> o("typename", str(i, "typename"), "score", num(i, key))).collect(Collectors.toList())));
            }
            return ok(o("totalRadio", rate(full - lost, full), "supervise", parts));
        });

        // SelectNoticeActivity: the notice types.
        b.venus("notice/messageType", r -> ok(b.st.get("noticeTypes")));
        // CompanyListActivity: type 0 the company itself, type 1 its stores (the nodes under it).
        b.venus("web/housechangeorder/findchildrenNodeByTypeAndCompanyId", r -> {
            JsonObject company = companies(b).stream().filter(c -> str(c, "id").equals(r.s("companyId"))).findFirst().orElse(null);
            if (company == null) return fail("公司不存在");
            JsonArray out = new JsonArray();
            if (r.i("type", 1) == 0) out.add(o("id", str(company, "id"), "name", str(company, "name"), "type", "company", "parentId", "0"));
            else for (JsonObject s : b.list("stores")) {
                if (str(s, "companyId").equals(str(company, "id"))) out.add(o("id", str(s, "id"), "name", str(s, "name"), "type", "store", "parentId", str(company, "id")));
            }
            return ok(out);
        });
        // CompanyRankListActivity: the ranks of the companies (a rank without companyId is the main company's).
        b.venus("companyrank/getCompanyRankByCompanyId", r -> {
            List<String> ids = Arrays.asList(r.s("companyIdList").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject k : b.list("ranks")) {
                String company = k.has("companyId") ? str(k, "companyId") : str(b.st.getAsJsonObject("company"), "id");
                if (ids.contains(company)) out.add(o("id", str(k, "id"), "rankId", str(k, "id"), "rankName", str(k, "name"), "companyId", company));
            }
            return ok(out);
        });
        // CardTypeListActivity: the card types of the companies.
        b.venus("xtsf/cardtype/getCardTypeListByCompanyId", r -> {
            List<String> ids = Arrays.asList(r.s("companyIdList").split(","));
            return ok(b.list("cardTypes").stream().filter(c -> ids.contains(str(c, "companyId"))).collect(Collectors.toList()));
        });
        // ReleaseNoticeActivity: a notice to a company (or one store of it), a rank or a card type; sent now or at its date.
        b.venus("notice/moveSendNotice", r -> {
            JsonObject n = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonObject sender = b.staff(str(n, "userId"));
            if (sender == null) return fail("用户不存在");
            if (str(n, "title").isEmpty() || str(n, "content").isEmpty()) return fail("标题和内容不能为空");
            if (b.find("noticeTypes", "snmessageType", str(n, "messageType")) == null) return fail("请选择公告类型");
            b.st.getAsJsonArray("notices").add(o("id", b.seq.incrementAndGet(), "messageType", num(n, "messageType"), "companyId", first(n, "companyId"),
                    "storeId", first(n, "storeId"), "rankId", first(n, "rankId"), "cardType", first(n, "cardType"), "sendType", str(n, "sendType"),
                    "senderId", num(sender, "staffId"), "snTitle", str(n, "title"), "snMessage", str(n, "content"), "url", str(n, "url"),
                    "datetime", str(n, "date").isEmpty() ? now() : str(n, "date")));
            return ok(null);
        });
        // NoticeHistoryActivity / NoticeListFragment: the notices of a type this user sent, newest first, a page at a time.
        b.venus("notice/message/sender", r -> {
            List<JsonObject> all = b.list("notices").stream().filter(n -> str(n, "senderId").equals(r.s("snsendid"))
                    && str(n, "messageType").equals(r.s("snmessagetype"))).sorted(Comparator.comparing((JsonObject n) -> str(n, "datetime")).reversed())
                    .map(n -> o("title", str(n, "snTitle"), "message", str(n, "snMessage"), "snmessageurl", str(n, "url"), "sntime", str(n, "datetime")))
                    .collect(Collectors.toList());
            List<JsonObject> p = page(all, r.i("page", 1), PAGE);
            return ok(p.isEmpty() ? null : p); // nothing (more): the screen reads a missing list
        });
    }

    private static List<JsonObject> companies(BackendServer b) {
        List<JsonObject> all = new ArrayList<>(b.list("companies"));
        all.add(0, b.st.getAsJsonObject("company"));
        return all;
    }

    private static int first(JsonObject n, String key) {
        JsonElement e = n.get(key);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsInt() : 0;
    }

    private static double rate(int part, int whole) {
        return whole == 0 ? 100 : Math.round(part * 1000.0 / whole) / 10.0;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older wallet. A staff member's commissions are the paid order
 * items they served (BackendServer.perf); moving one into the wallet (walletProfitTransfers) adds
 * it to the balance, a withdrawal (walletWithdrawals) takes from it, and the bound card lives in
 * walletAccounts. Every answer is computed from that state.
 */
final class LegacyWallet {

    private LegacyWallet() {
    }

    static void register(BackendServer b) {
        // MyWalletActivity (and the sign-in card): the staff record with its wallet.
        b.venus("staffinfo/detail", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            JsonObject info = b.staffInfo(s), acc = account(b, s);
            info.addProperty("accountBalance", money(balance(b, s)));
            info.addProperty("cardNumber", str(acc, "cardNumber"));
            info.addProperty("bankName", str(acc, "bankName"));
            info.addProperty("reservationPhone", acc.has("cardPhone") ? str(acc, "cardPhone") : str(s, "phone"));
            JsonObject rec = LegacySign.rec(b, str(s, "staffId"), today()); // today's sign record
            info.addProperty("inTime", LegacySign.at(rec, "in"));
            info.addProperty("outTime", LegacySign.at(rec, "out"));
            return ok(info);
        });
        // MyWalletSelectBankInfoActivity: the banks, and a bank's branches in an area.
        b.venus("areas/bank/brand", r -> ok(b.st.get("banks")));
        b.venus("areas/bank/child", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : b.list("bankBranches"))
                if (str(x, "bankId").equals(r.s("bankId")) && str(x, "areaId").equals(r.s("areaId"))) out.add(x);
            return ok(out);
        });
        // MyWalletTieBankCardActivity: the card, with the code sent to its phone.
        b.venus("xtsf/salary/bind/card", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            if (!r.s("cardNumber").matches("\\d{12,19}")) return fail("银行卡号格式不正确");
            if (!b.useCode(r.s("phoneNumber"), r.s("validateCode"))) return fail("验证码错误或已过期");
            JsonObject acc = account(b, s);
            acc.addProperty("cardNumber", r.s("cardNumber"));
            acc.addProperty("bankName", r.s("bankName"));
            acc.addProperty("bankAreaId", r.s("bankAreaId"));
            acc.addProperty("accountName", r.s("accountName"));
            acc.addProperty("cardPhone", r.s("phoneNumber"));
            return ok(r.s("bankName"));
        });
        // MyWalletWithdrawCashActivity: an amount up to the balance, to the bound card.
        b.venus("xtsf/salary/withdraw", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            JsonObject acc = account(b, s);
            if (str(acc, "cardNumber").isEmpty()) return fail("请先绑定银行卡");
            double amount;
            try {
                amount = Double.parseDouble(r.s("amount"));
            } catch (NumberFormatException e) {
                return fail("请输入正确的提现金额");
            }
            if (amount <= 0) return fail("请输入正确的提现金额");
            if (amount > balance(b, s) + 1e-9) return fail("提现金额超过账户余额");
            String phone = acc.has("cardPhone") ? str(acc, "cardPhone") : str(s, "phone");
            if (!b.useCode(phone, r.s("validateCode")) && !b.useCode(str(s, "phone"), r.s("validateCode")))
                return fail("验证码错误或已过期");
            String card = str(acc, "cardNumber");
            b.st.getAsJsonArray("walletWithdrawals").add(o("staffId", num(s, "staffId"), "amount", money(amount),
                    "bankName", str(acc, "bankName"), "number", card.substring(0, 4) + "****" + card.substring(card.length() - 4),
                    "transferDate", now(), "schedule", 0));
            JsonObject ok = ok(null);
            ok.addProperty("message", "提现申请已提交");
            return ok;
        });
        // MyWalletIncomeHistoryActivity (transfer list): the withdrawals, newest first.
        b.venus("transfer/account_logs", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : b.list("walletWithdrawals")) {
                if (!w.has("transferDate")) w.addProperty("transferDate", str(w, "datetime")); // seeded rows: daysAgo
                if (num(w, "staffId") == num(s, "staffId") && since(str(w, "transferDate"), r.s("timeSequenceType"))) out.add(0, w);
            }
            return ok(page(out, r.i("index", 1), 10));
        });
        // MyWalletIncomeHistoryActivity (income list): commissions moved into the wallet.
        b.venus("transfer/profit_logs", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : profits(b, s))
                if (num(p, "comfirmFlag") == 1 && since(str(p, "comfirmTime"), r.s("timeSequenceType"))) out.add(0, p);
            return ok(page(out, r.i("index", 1), 10));
        });
        // MyWalletDrawCashAccountActivity: every commission, newest first, each with its state.
        b.venus("transfer/performance_logs", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            List<JsonObject> out = profits(b, s);
            java.util.Collections.reverse(out);
            return ok(page(out, r.i("index", 1), 10));
        });
        // MyWalletDrawCashAccountActivity: one commission into the balance, once.
        b.venus("transfer/transfer_profit", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            JsonObject p = null;
            for (JsonObject x : profits(b, s)) if (str(x, "id").equals(r.s("profitId"))) p = x;
            if (p == null) return fail("提成记录不存在");
            if (num(p, "comfirmFlag") == 1) return fail("该提成已转入余额");
            b.st.getAsJsonArray("walletProfitTransfers").add(o("staffId", num(s, "staffId"), "profitId", str(p, "id"), "datetime", now()));
            return ok(str(p, "commission"));
        });
    }

    /** The staff member's wallet record (created empty on first use). */
    static JsonObject account(BackendServer b, JsonObject s) {
        for (JsonObject a : b.list("walletAccounts")) if (num(a, "staffId") == num(s, "staffId")) return a;
        JsonObject a = o("staffId", num(s, "staffId"), "balance", 0);
        b.st.getAsJsonArray("walletAccounts").add(a);
        return a;
    }

    /** Opening balance, plus the commissions moved in, less the withdrawals that did not fail. */
    static double balance(BackendServer b, JsonObject s) {
        double sum = dbl(account(b, s), "balance");
        for (JsonObject p : profits(b, s)) if (num(p, "comfirmFlag") == 1) sum += dbl(p, "commission");
        for (JsonObject w : b.list("walletWithdrawals"))
            if (num(w, "staffId") == num(s, "staffId") && num(w, "schedule") != 3) sum -= dbl(w, "amount");
        return Math.round(sum * 100) / 100.0;
    }

    /** The staff member's commissions (IncomeHistoryAttr), oldest first: one per paid order item served. */
    static List<JsonObject> profits(BackendServer b, JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        int id = num(s, "staffId"), n = 0, lastOrder = -1;
        for (JsonObject e : b.perf()) {
            n = num(e, "orderId") == lastOrder ? n + 1 : 0;
            lastOrder = num(e, "orderId");
            if (num(e, "staffId") != id) continue;
            String pid = lastOrder + "-" + n;
            JsonObject ord = b.find("orders", "orderId", lastOrder), card = b.card(num(ord, "cardId"));
            JsonObject moved = null;
            for (JsonObject t : b.list("walletProfitTransfers"))
                if (num(t, "staffId") == id && str(t, "profitId").equals(pid)) moved = t;
            boolean isCard = "card".equals(str(e, "kind"));
            out.add(o("id", pid, "name", str(e, "productName"), "number", str(card, "cardNum"), "orderNumber", str(ord, "orderNumber"),
                    "productName", str(e, "productName"), "productPrice", money(dbl(e, "price")), "cardName", str(card, "cardTypeName"),
                    "total", money(dbl(e, "comm")), "commission", money(dbl(e, "comm")),
                    "commissionRatio", Math.round(dbl(e, "rate") * 100) + "%", "allowance", "0.00",
                    "downloadTime", str(ord, "datetime"), "comfirmTime", moved == null ? "" : str(moved, "datetime"),
                    "deduct_type", isCard ? 1 : 0, "deduct_detailtype", 0, "comfirmFlag", moved == null ? 0 : 1));
        }
        return out;
    }

    /** Whether a "yyyy-MM-dd…" time lies in the period a TimeSequenceType names (ALL, THISWEEK, THISMONTH, THREEMONTH). */
    static boolean since(String time, String type) {
        LocalDate today = LocalDate.now(), from;
        switch (type) {
            case "THISWEEK": from = today.with(DayOfWeek.MONDAY); break;
            case "THISMONTH": from = today.withDayOfMonth(1); break;
            case "THREEMONTH": from = today.minusMonths(3); break;
            default: return true;
        }
        return day(time).compareTo(from.format(DAY)) >= 0;
    }
}

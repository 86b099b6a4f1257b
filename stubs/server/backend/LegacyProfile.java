package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older me tab and profile screens: the me tab's counts, the
 * profile (nickname, sex, avatar), the bound phone, the password and the SMS code check. Each
 * answer is computed from the state and changes the staff record that every later look reads.
 */
final class LegacyProfile {

    private LegacyProfile() {
    }

    static void register(BackendServer b) {
        // MeFragment: counts of the staff member's shopping orders, works and cart items.
        b.venus("staffinfo/findcountinfobystaffid", r -> {
            JsonObject s = b.staff(r.s("staffId"));
            if (s == null) return fail("用户不存在");
            int id = num(s, "staffId");
            long orders = b.list("goodsOrders").stream().filter(x -> num(x, "staffId") == id).count();
            long works = b.list("works").stream().filter(x -> num(x, "staffId") == id).count();
            int cart = b.list("cart").stream().filter(x -> num(x, "staffId") == id)
                    .mapToInt(x -> x.has("num") ? num(x, "num") : 1).sum();
            return ok(o("goodsOrderNum", orders, "showNum", works, "cartNum", cart));
        });
        // TabContentActivity.updateProfile (old envelope: status "success", else the message).
        b.venus("user/updateprofile", r -> {
            JsonObject s = b.staff(r.s("id"));
            if (s == null) return old("用户不存在", null);
            String nick = r.p.get("nickname"); // absent or "null": the caller holds no nickname, it stays
            if (nick != null && nick.trim().isEmpty()) return old("昵称不能为空", null);
            if (r.has("nickname")) s.addProperty("nickName", r.s("nickname"));
            if (r.s("gender").matches("[0-9]")) s.addProperty("gender", Integer.parseInt(r.s("gender")));
            return old("success", legacyUser(b, s));
        });
        // UserInfoActivity: the uploaded picture becomes the avatar.
        b.venus("user/update/icon", r -> {
            JsonObject s = b.staff(r.s("userId"));
            if (s == null) return fail("用户不存在");
            if (!r.has("icon")) return fail("头像地址为空");
            s.addProperty("icon", r.s("icon"));
            return ok(r.s("icon"));
        });
        // ReplaceBindingPhoneVerifyActivity: the new phone, with the account password.
        b.venus("user/updatephone", r -> {
            JsonObject s = b.staff(r.s("id"));
            if (s == null) return fail("用户不存在");
            if (!md5Mei(r.s("password")).equals(str(s, "pwHash"))) return fail("密码错误");
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            JsonObject other = b.staffByPhone(phone);
            if (other != null && other != s) return fail("该手机号已绑定其他账号");
            s.addProperty("phone", phone);
            return ok(phone);
        });
        // ResetPswdActivity (old envelope).
        b.venus("user/updatepassword", r -> {
            JsonObject s = b.staff(r.s("id"));
            if (s == null) return old("用户不存在", null);
            if (str(s, "pwHash").isEmpty() || !md5Mei(r.s("password")).equals(str(s, "pwHash"))) return old("原密码错误", null);
            if (r.s("newpassword").length() < 6) return old("新密码不能少于6位", null);
            s.addProperty("pwHash", md5Mei(r.s("newpassword")));
            return old("success", "密码修改成功");
        });
        // TabContentActivity.checkVerifyCode: the code this phone was last sent, still valid. It is
        // not used up here: the request that follows the check (phone, withdraw…) may check it again.
        b.venus("register/checkcode", r -> {
            String[] c = b.smsCodes.get(r.s("mobile"));
            boolean good = c != null && c[0].equals(r.s("code")) && System.currentTimeMillis() - Long.parseLong(c[1]) <= 10 * 60_000L;
            return good ? ok(null) : fail("验证码错误或已过期");
        });
    }

    /** The older envelope (CommontActUtil's old ports): status "success", or the message itself. */
    static JsonObject old(String status, Object data) {
        return o("status", status, "message", "success".equals(status) ? "" : status, "data", data);
    }

    /** The older account record (com.obtafen.library.attr.account.UserAttr), by UserAttrName's keys. */
    static JsonObject legacyUser(BackendServer b, JsonObject s) {
        JsonObject company = b.st.getAsJsonObject("company");
        return o("id", num(s, "accountId"), "loginName", str(s, "phone"), "mobile", str(s, "phone"),
                "userNickname", str(s, "nickName"), "userIcon", str(s, "icon"), "gender", num(s, "gender"),
                "companyId", num(company, "id"), "companyName", str(company, "name"), "storeId", num(s, "storeId"),
                "roleId", num(s, "roleId"), "token", str(s, "token"));
    }
}

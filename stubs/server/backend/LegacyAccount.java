package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.*;

/**
 * Stand-in routes of the older start and account screens: registering the account of a
 * phone the company has entered and that has no password yet, and setting a new password after the
 * SMS code check (forgot password). Each answer is computed from the state and changes the staff
 * record that the next sign-in reads.
 */
final class LegacyAccount {

    private LegacyAccount() {
    }

    static void register(BackendServer b) {
        // RegisterPagePswdActivity: the phone's last SMS code (already checked by register/checkcode), name, id card, password.
        b.open("/venus/xtsf/account/register", r -> {
            String phone = r.s("mobile");
            JsonObject s = b.staffByPhone(phone);
            if (s == null) return o("status", 0, "message", "该手机号未录入，请联系门店", "data", null);
            if (!str(s, "pwHash").isEmpty()) return o("status", 0, "message", "该手机号已注册，请直接登录", "data", null);
            if (r.s("code").isEmpty() || !r.s("code").equals(b.lastSms.get(phone))) return o("status", 0, "message", "验证码错误", "data", null);
            if (r.s("password").isEmpty() || r.s("nickName").isEmpty()) return o("status", 0, "message", "请填写完整信息", "data", null);
            s.addProperty("pwHash", md5Mei(r.s("password")));
            s.addProperty("name", r.s("nickName"));
            s.addProperty("idCard", r.s("idcard"));
            return o("status", 1, "message", "注册成功", "data", b.userAttr(s));
        });
        // ForgetPassSetPassActivity (old envelope: status "success", else the message itself).
        b.open("/venus/user/forgetpassword", r -> {
            JsonObject s = b.staffByPhone(r.s("phone"));
            if (s == null) return o("status", "该手机号未注册", "message", "", "data", null);
            if (r.s("newpassword").isEmpty()) return o("status", "新密码不能为空", "message", "", "data", null);
            s.addProperty("pwHash", md5Mei(r.s("newpassword")));
            return o("status", "success", "message", "", "data", "密码修改成功");
        });
    }
}

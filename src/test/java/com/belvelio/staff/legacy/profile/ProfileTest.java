/*
 * Robolectric tests of the older profile edit screens: nickname, sex, password, bound phone and
 * the QR card. Each test signs in, opens a screen with SettingsTest.open, and drives it by taps.
 * It then checks the toast text, whether the screen finishes, the backend's staff record and the
 * values kept in HayApp's user info. tapMenu fires the toolbar's first menu action, the save step
 * on these screens. The password and phone tests put the staff record back at their end, since
 * other tests sign in with the seeded values.
 */
package com.belvelio.staff.legacy.profile;

import static com.belvelio.staff.legacy.profile.SettingsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.staff.legacy.account.LegacyStartTest;
import com.google.gson.JsonObject;
import com.obtafen.activity.userinfo.AlertUserInfoActivity;
import com.obtafen.activity.userinfo.ReplaceBindingPhoneActivity;
import com.obtafen.activity.userinfo.ReplaceBindingPhoneVerifyActivity;
import com.obtafen.activity.userinfo.ResetPswdActivity;
import com.obtafen.activity.userinfo.UserInfoActivity;
import com.obtafen.activity.userinfo.UserInfoCodeActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older profile edits: nickname and sex, password, bound phone, QR card. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Returns the first staff record with this id from the backend state, or null.
     */
    static JsonObject staff(int id) {
        for (com.google.gson.JsonElement e : Backend.get().state().getAsJsonArray("staff")) {
            if (e.getAsJsonObject().get("staffId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps the toolbar's first menu item (the screen's "完成"). */
    static void tapMenu(HayBaseActivity screen) {
        Menu menu = screen.app_header.mToolBar.getMenu();
        // performIdentifierAction runs the same handler a tap on the item would, without needing
        // the item's view.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }

    /** Signs in on the older login screen, then opens the profile: its nickname row. */
    static LineView nicknameRowAfterTheOlderLogin(String phone, String password) throws Exception {
        // The login goes through the older login screen, and the wait for that screen to finish
        // marks the sign-in as complete before the profile opens.
        Activity login = LegacyStartTest.login(RuntimeEnvironment.getApplication(), phone, password);
        assertTrue(Screens.waitFor(login::isFinishing));
        // open clears queued intents first, so the caller's next nextStarted reads what the
        // nickname row starts.
        return open(UserInfoActivity.class, new Intent()).findViewById(R.id.userNickNameLL);
    }

    @Test
    public void nicknameAndSexAreSavedOnTheServerAndInTheOlderUserFile() throws Exception {
        // The backend is obtained before the older login screen runs.
        Backend.get();
        LineView row = nicknameRowAfterTheOlderLogin("13800000012", "manager2"); // 周强, nickname 强哥
        assertEquals("强哥", row.rightTextView.getText().toString());
        row.performClick();
        // The row's context is the profile activity, whose next started intent is the nickname
        // editor; it is cast so tapMenu can reach its toolbar.
        HayBaseActivity nick = (HayBaseActivity) Screens.start(Screens.nextStarted((Activity) row.getContext()));
        EditText field = nick.findViewById(R.id.edit_update_userinfo);
        // The counter shows current length over the limit: "强哥" is 2 characters out of 10.
        assertEquals("2/10", ((TextView) nick.findViewById(R.id.tv_update_userinfo)).getText().toString());
        // A value of only spaces counts as empty, so the editor trims before its check.
        field.setText("  ");
        tapMenu(nick);
        assertTrue(Screens.waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast())));
        field.setText("周队长");
        tapMenu(nick);
        // The editor finishes only after a successful save, so the server record, the user info
        // and the toast are all checked after this wait.
        assertTrue(Screens.waitFor(nick::isFinishing));
        assertEquals("周队长", staff(12).get("nickName").getAsString());
        assertEquals("周队长", HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Signing in again and reopening the profile must show the saved nickname.
        assertEquals("周队长", nicknameRowAfterTheOlderLogin("13800000012", "manager2").rightTextView.getText().toString());

        // Type 2 opens the sex editor, and content "0" preselects 男, as the next assertion shows.
        HayBaseActivity sex = (HayBaseActivity) open(AlertUserInfoActivity.class, new Intent().putExtra("type", 2).putExtra("content", "0"));
        Button pick = sex.findViewById(R.id.btn_update_userinfo);
        assertEquals("男", pick.getText().toString());
        pick.performClick();
        androidx.appcompat.app.AlertDialog items = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks 女, which the button shows at once and which saves as gender 1.
        items.getListView().performItemClick(null, 1, 1);
        assertEquals("女", pick.getText().toString());
        tapMenu(sex);
        assertTrue(Screens.waitFor(sex::isFinishing));
        assertEquals(1, staff(12).get("gender").getAsInt());
        assertEquals("1", HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.gender));
        // Saving sex must leave the nickname saved earlier unchanged.
        assertEquals("周队长", staff(12).get("nickName").getAsString());
    }

    @Test
    public void sexSavedWithoutAPickKeepsTheShownOne() throws Exception {
        Session.login("13800000022"); // 刘芳, seeded female (1)
        // Content "1" shows 女; saving without a pick must store that shown value, gender 1.
        HayBaseActivity sex = (HayBaseActivity) open(AlertUserInfoActivity.class, new Intent().putExtra("type", 2).putExtra("content", "1"));
        assertEquals("女", ((Button) sex.findViewById(R.id.btn_update_userinfo)).getText().toString());
        tapMenu(sex);
        assertTrue(Screens.waitFor(sex::isFinishing));
        assertEquals(1, staff(22).get("gender").getAsInt());
    }

    @Test
    public void passwordChangeChecksTheFieldsThenTheOldPasswordOnTheServer() throws Exception {
        Session.login("13800000023");
        Activity reset = open(ResetPswdActivity.class, new Intent());
        EditText old = reset.findViewById(R.id.old_pswd_edit), fresh = reset.findViewById(R.id.new_pswd_edit),
                again = reset.findViewById(R.id.new_pswd_again_edit);
        // The stored hash is kept to prove a failed change leaves it alone and to restore it at
        // the end.
        String before = staff(23).get("pwHash").getAsString();

        // Each tap breaks one rule in turn: empty fields first, then a 3-character new password
        // under the 6 minimum, then "abcdef" against "abcdefg". These toasts come at once without
        // a wait, while the old-password check needs the server reply and is polled.
        reset.findViewById(R.id.update_pswd_btn).performClick();
        assertEquals("请填写完整的密码信息", ShadowToast.getTextOfLatestToast());
        old.setText("staff123");
        fresh.setText("abc");
        again.setText("abc");
        reset.findViewById(R.id.update_pswd_btn).performClick();
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        again.setText("abcdefg");
        fresh.setText("abcdef");
        reset.findViewById(R.id.update_pswd_btn).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        fresh.setText("newpass23");
        again.setText("newpass23");
        old.setText("wrong-one");
        reset.findViewById(R.id.update_pswd_btn).performClick();
        assertTrue(Screens.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong old password must leave the stored hash as it was.
        assertEquals(before, staff(23).get("pwHash").getAsString());

        old.setText("staff123");
        reset.findViewById(R.id.update_pswd_btn).performClick();
        assertTrue(Screens.waitFor(reset::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass23", HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password));
        // Signing in with the new password proves the server stored it.
        assertNotNull(Session.login("13800000023", "newpass23"));
        staff(23).addProperty("pwHash", before); // the other tests sign in with the seeded password
    }

    @Test
    public void boundPhoneChangesAfterTheSmsCodeAndThePassword() throws Exception {
        Session.login("13800000022");
        Activity step1 = open(ReplaceBindingPhoneActivity.class, new Intent().putExtra("abc", 10));
        LineView number = step1.findViewById(R.id.newPhonrNum);
        // Seven digits are rejected; the 11-digit number below passes.
        number.centerEditText.setText("1390000");
        step1.findViewById(R.id.btn_replaceBindingPhone_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        number.centerEditText.setText("13900000022");
        step1.findViewById(R.id.btn_replaceBindingPhone_next).performClick();
        Intent next = Screens.nextStarted(step1);
        assertEquals(ReplaceBindingPhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000022", next.getStringExtra("phonenum"));
        // The first step finishes itself once it starts the verify step.
        assertTrue(step1.isFinishing());

        Activity step2 = Screens.start(next);
        // The verify screen requests a code for the new number when it starts; the wait ends once
        // the backend has recorded one.
        assertTrue(Screens.waitFor(() -> Backend.get().lastSmsCode("13900000022") != null));
        LineView code = step2.findViewById(R.id.get_verify_line), pwd = step2.findViewById(R.id.pwd);
        pwd.centerEditText.setText("staff123");
        // Picks a code sure to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.centerGetVerifyEdit.setText("000000".equals(Backend.get().lastSmsCode("13900000022")) ? "111111" : "000000");
        step2.findViewById(R.id.entert_btn).performClick();
        assertTrue(Screens.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code must leave the stored phone unchanged.
        assertEquals("13800000022", staff(22).get("phone").getAsString());

        code.centerGetVerifyEdit.setText(Backend.get().lastSmsCode("13900000022"));
        step2.findViewById(R.id.entert_btn).performClick();
        assertTrue(Screens.waitFor(step2::isFinishing));
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000022", staff(22).get("phone").getAsString());
        assertEquals("13900000022", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.phone));
        // The new phone must sign in with the unchanged password.
        assertNotNull(Session.login("13900000022", "staff123"));
        staff(22).addProperty("phone", "13800000022"); // the other tests sign in with the seeded phone
    }

    @Test
    public void qrCardDrawsTheCodeUnderItsTitle() throws Exception {
        Session.login(Session.STAFF);
        Activity card = open(UserInfoCodeActivity.class, new Intent().putExtra("content", "DMQR04://device-21").putExtra("title", "设备激活码"));
        // The text shown is the title, then a newline, then the rest.
        assertTrue(((TextView) card.findViewById(R.id.user_code_tv)).getText().toString().startsWith("设备激活码\n"));
        assertNotNull(((ImageView) card.findViewById(R.id.user_code_iv)).getDrawable());
        assertFalse(card.isFinishing());
    }
}

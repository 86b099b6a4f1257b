package com.belvelio.staff.legacy.b7;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.home.sign.SignHelpActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.library.tools.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Area B7, the clock-in card: SignInActivity as the staff "more" menu opens it (the user's store), on the store's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class SignCardTest {

    private static Activity card(String storeId, boolean wifi) throws Exception {
        Session.login(Session.STAFF);
        if (wifi) {
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        intent.putExtra("storeId", storeId);
        Activity a = Screens.start(intent);
        assertTrue(Screens.waitFor(() -> a.findViewById(R.id.inTime) != null && "未签到".equals(text(a, R.id.inTime))));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject today(String staffId) {
        for (JsonElement e : Backend.get().state().getAsJsonArray("signRecs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("staffId").getAsString().equals(staffId) && r.get("date").getAsString().equals(LocalDate.now().toString())) return r;
        }
        return null;
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : Backend.get().state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theFirstSignInOnTheStoreWifiBindsThisPhoneToTheStaffMember() throws Exception {
        Activity a = card("101", true);
        assertEquals("上班时间（09:00）", text(a, R.id.onDutyTime));
        assertEquals("下班时间（21:00）", text(a, R.id.offDutyTime));
        a.findViewById(R.id.signInButton).performClick();
        String device = DeviceUtil.getDeviceID(a);
        JsonObject me = find("staff", "staffId", "21");
        assertTrue(Screens.waitFor(() -> me.has("deviceInfo") && device.equals(me.get("deviceInfo").getAsString())));
    }

    @Test
    public void signingIsRefusedOffWifiWithoutASignBoxAndOnAPhoneOfAnotherStaffMember() throws Exception {
        Activity a = card("101", false);
        a.findViewById(R.id.signInButton).performClick();
        assertTrue(toast("请连接门店的Wi-Fi后再打卡"));

        JsonObject other = find("staff", "staffId", "22");
        other.addProperty("deviceInfo", DeviceUtil.getDeviceID(a));
        Activity taken = card("101", true);
        taken.findViewById(R.id.signInButton).performClick();
        assertTrue(toast("此手机已绑定其他账号，无法打卡"));

        other.addProperty("deviceInfo", "");
        Activity noBox = card("102", true);
        noBox.findViewById(R.id.signInButton).performClick();
        assertTrue(toast("门店未设置签到地址"));
        assertEquals(null, today("21"));
    }

    @Test
    public void helpOpensFromTheTitleBar() throws Exception {
        Activity a = card("101", true);
        ViewGroup bar = a.findViewById(R.id.titleBar); // back, title, right-hand action
        assertEquals("静安旗舰店", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(2).performClick();
        Intent help = Screens.nextStarted(a);
        assertEquals(SignHelpActivity.class.getName(), help.getComponent().getClassName());
        ViewGroup page = Screens.start(help).findViewById(android.R.id.content);
        assertTrue(((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("签到帮助"));
    }
}

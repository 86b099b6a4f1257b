/*
 * Tests the artist list, an artist's service list, the QR card's follow action and the style
 * editor against the backend's state. Where an expected value depends on the data, such as the top
 * artist or a pending friend request, it is computed from the backend's staff, orders and friends
 * tables. Most tests log in through Session. One test clears the login state and request headers
 * and logs in through the login screen itself, then checks that following from a QR card still
 * gets its answer.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.ArtistListFragment;
import com.belvelio.discover.ArtistQRCodeActivity;
import com.belvelio.discover.ArtistServiceListActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtafen.activity.home.user.UserStyleEditActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** An artist's services and QR card (follow), and editing one's own style. */
@RunWith(RobolectricTestRunner.class)
public class ArtistTest {

    /**
     * A bare intent to a screen; callers add their extras with putExtra.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Nothing in the program shows this list: the host puts it in a screen of its own. */
    @Test
    public void artistListShowsTheStaffAndSortsThemByOrders() throws Exception {
        Session.login(Session.STAFF);
        // The list fragment is added to the content view of a plain FragmentActivity and committed
        // at once, so its view exists before the settle.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ArtistListFragment artists = new ArtistListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, artists).commitNow();
        Screens.settle(); // its first refresh comes half a second after it opens
        RecyclerView list = artists.getView().findViewById(R.id.recycler_view);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 6)); // every staff member but the boss
        // the one who served most orders (the first of them in the seed's order) comes first
        int most = -1, top = -1;
        // Finds the staff member who served the most orders, skipping any with roleId 90 or more;
        // because the test is strictly greater, the first of a tie wins: counts 3, 5, 5 pick the
        // second member.
        for (JsonElement e : Backend.get().state().getAsJsonArray("staff")) {
            int id = e.getAsJsonObject().get("staffId").getAsInt(), n = 0;
            if (e.getAsJsonObject().get("roleId").getAsInt() >= 90) continue;
            for (JsonElement o : Backend.get().state().getAsJsonArray("orders")) {
                boolean served = false;
                for (JsonElement it : o.getAsJsonObject().getAsJsonArray("items")) served |= it.getAsJsonObject().get("staffId").getAsInt() == id;
                if (served) n++;
            }
            if (n > most) { most = n; top = id; }
        }
        // The sort view opens a popup whose left list holds the choices; after the second choice
        // is clicked the list reloads and is awaited again.
        artists.getView().findViewById(R.id.sort).performClick();
        RecyclerView orders = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.left);
        DiscoverTest.layout(orders);
        orders.getChildAt(1).performClick();
        Screens.settle();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 6));
        DiscoverTest.layout(list);
        // The first row, after sorting, opens its staff member's profile with the id as a string
        // under staffId.
        list.getChildAt(0).performClick();
        Intent open = Screens.nextStarted(host);
        assertEquals(ArtistDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(top), open.getStringExtra("staffId"));
    }

    @Test
    public void servicesAreThoseTheArtistHasServed() throws Exception {
        Session.login(Session.STAFF);
        Activity a = Screens.start(intent(ArtistServiceListActivity.class).putExtra("staffID", "21"));
        RecyclerView list = a.findViewById(R.id.service_list);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The list is laid out at 1080 by 1920 so both service rows are child views; prices here
        // show one decimal.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("精剪造型", ((TextView) list.getChildAt(0).findViewById(R.id.service_title)).getText().toString());
        assertEquals("￥680.0", ((TextView) list.getChildAt(1).findViewById(R.id.servier_price)).getText().toString());
    }

    @Test
    public void qrCardShowsTheCodeAndFollowSendsAFriendRequest() throws Exception {
        Session.login(Session.MANAGER); // not linked to 21 yet (22 is his friend already)
        Activity card = Screens.start(intent(ArtistQRCodeActivity.class).putExtra("staffID", "21"));
        ImageView code = card.findViewById(R.id.code);
        // The card draws its code into a bitmap, so the drawable is cast to BitmapDrawable and its
        // bitmap must exist.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // Follow sends a request and closes the card; the friends table must then hold a pending
        // row, status 0, from user 11 to 21.
        card.findViewById(R.id.follow).performClick();
        assertTrue(Screens.waitFor(card::isFinishing));
        assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
        boolean requested = false;
        for (JsonElement e : Backend.get().state().getAsJsonArray("friends")) {
            JsonObject f = e.getAsJsonObject();
            requested |= f.get("userId").getAsInt() == 11 && f.get("friendId").getAsInt() == 21 && f.get("status").getAsInt() == 0;
        }
        assertTrue(requested);
    }

    @Test
    public void afterTheOlderLoginTheFollowOfAQrCardIsAnswered() throws Exception {
        Backend.get();
        // Logs out and empties the request headers, so the follow below relies only on what the
        // login screen sets up.
        HayApp.getInstance().exitLoginState();
        com.belvelio.global.net.RetrofitManageHelp.setHeader(new java.util.HashMap<>()); // as a new process has them
        Activity login = Screens.start(intent(com.obtafen.activity.login.LoginPageActivity.class));
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText("13800000022");
        ((EditText) login.findViewById(R.id.login_edit_pss)).setText("staff123");
        // A successful login finishes the login screen; the card for staff 23 is then opened under
        // that session.
        login.findViewById(R.id.login_bt).performClick();
        assertTrue(Screens.waitFor(login::isFinishing));
        Activity card = Screens.start(intent(ArtistQRCodeActivity.class).putExtra("staffID", "23"));
        card.findViewById(R.id.follow).performClick();
        assertTrue(Screens.waitFor(card::isFinishing));
        assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void styleEditNeedsEveryFieldAndSavesThem() throws Exception {
        // Logs in by phone number and opens the editor prefilled from extras, leaving the prize
        // field empty.
        Session.login("13800000022");
        Activity edit = Screens.start(intent(UserStyleEditActivity.class)
                .putExtra("introduction", "细致耐心").putExtra("beGood", "法式美甲").putExtra("prize", ""));
        // Saving with a blank field shows a toast and keeps the screen; once the award field is
        // filled, saving finishes it.
        edit.findViewById(R.id.style_edit_save).performClick();
        assertEquals("请填写完整的个人风格", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.style_edit_bonus)).setText("省级美发大赛金奖");
        edit.findViewById(R.id.style_edit_save).performClick();
        assertTrue(Screens.waitFor(edit::isFinishing));
        // The award is checked in the app's cached user info under certifiCate and in staff 22's
        // row of the backend.
        assertEquals("省级美发大赛金奖", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.certifiCate));
        for (JsonElement e : Backend.get().state().getAsJsonArray("staff")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("staffId").getAsInt() == 22) assertEquals("省级美发大赛金奖", s.get("certifiCate").getAsString());
        }
    }
}

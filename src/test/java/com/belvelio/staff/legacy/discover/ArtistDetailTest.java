/*
 * Follows an artist's profile from a store's detail screen, checking the fields it shows and the
 * screens its buttons open by the intents they record. The first test finds the artist's row in
 * the store's staff list by name, starts the profile from the recorded intent, and compares its
 * order count with one counted from the backend's orders. It then follows the QR card, the works
 * list and the store link. The second test opens the profile directly in edit mode and checks that
 * the title bar's action hands the loaded introduction to the style editor.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.ArtistQRCodeActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.me.MyWorkListActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.user.UserStyleEditActivity;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An artist's profile, opened from his store's staff row: data, services, works, QR card, own style edit. */
@RunWith(RobolectricTestRunner.class)
public class ArtistDetailTest {

    @Test
    public void storeStaffRowOpensTheArtistWithHisServicesAndWorks() throws Exception {
        Session.login(Session.STAFF);
        // StoreTest.detail opens store 101; its staff list is awaited at four members and laid out
        // so that row views exist to search.
        Activity store = StoreTest.detail("101");
        RecyclerView staff = store.findViewById(R.id.star_recyclerView);
        assertTrue(Screens.waitFor(() -> staff.getAdapter().getItemCount() == 4));
        StoreWorksTest.layout(staff);
        // The row is found by its name text rather than by position, so the test does not depend
        // on the order of the staff list.
        int row = -1;
        for (int i = 0; i < staff.getChildCount(); i++) {
            if ("Tony陈".equals(((TextView) staff.getChildAt(i).findViewById(R.id.name)).getText().toString())) row = i;
        }
        staff.getChildAt(row).performClick();
        Intent open = Screens.nextStarted(store);
        assertEquals(ArtistDetailActivity.class.getName(), open.getComponent().getClassName());

        Activity artist = Screens.start(open);
        TextView name = artist.findViewById(R.id.name);
        assertTrue(Screens.waitFor(() -> "Tony陈".equals(name.getText().toString())));
        assertEquals("首席造型师", ((TextView) artist.findViewById(R.id.position)).getText().toString());
        assertEquals("日系染发、层次剪裁", ((TextView) artist.findViewById(R.id.be_good_at)).getText().toString());
        // Counts the orders in which any item was served by staff 21; served is reset per order,
        // so an order with two of his items still counts once.
        int orders = 0;
        for (com.google.gson.JsonElement e : com.belvelio.staff.Backend.get().state().getAsJsonArray("orders")) {
            boolean served = false;
            for (com.google.gson.JsonElement it : e.getAsJsonObject().getAsJsonArray("items")) served |= it.getAsJsonObject().get("staffId").getAsInt() == 21;
            if (served) orders++;
        }
        assertEquals("接单" + orders + "次", ((TextView) artist.findViewById(R.id.order_count)).getText().toString());
        RecyclerView services = artist.findViewById(R.id.service_list);
        RecyclerView works = artist.findViewById(R.id.works);
        // Both lists fill asynchronously, so the two counts are awaited in one condition.
        assertTrue(Screens.waitFor(() -> services.getAdapter().getItemCount() == 2 && works.getAdapter().getItemCount() == 1));

        artist.findViewById(R.id.qr_code).performClick();
        Intent qr = Screens.nextStarted(artist);
        assertEquals(ArtistQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR screen takes the artist id under staffID, while the profile itself is opened with
        // staffId.
        assertEquals("21", qr.getStringExtra("staffID"));
        Screens.idle(); // ButterKnife takes the next click once the looper has run
        artist.findViewById(R.id.works_layout).performClick();
        Intent mine = Screens.nextStarted(artist);
        assertEquals(MyWorkListActivity.class.getName(), mine.getComponent().getClassName());
        Activity myWorks = Screens.start(mine);
        // The works list is settled before its grid is read, and its adapter may still be unset,
        // hence the null check in the wait.
        Screens.settle();
        RecyclerView grid = myWorks.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));
        // his own works: the title bar's action publishes a new one
        ((ViewGroup) myWorks.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        assertEquals(PublishWorkActivity.class.getName(), Screens.nextStarted(myWorks).getComponent().getClassName());

        // The store link leads back to the detail of store 101.
        artist.findViewById(R.id.store).performClick();
        Intent back = Screens.nextStarted(artist);
        assertEquals(StoreDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("101", back.getStringExtra("storeId"));
    }

    @Test
    public void ownProfileInEditModeOpensTheStyleEdit() throws Exception {
        Session.login(Session.STAFF);
        // Opened with the artist's own id and edit set to true, the profile shows an edit action
        // as the title bar's third child.
        Activity artist = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class)
                .putExtra("staffId", "21").putExtra("edit", true));
        TextView info = artist.findViewById(R.id.artist_info);
        assertTrue(Screens.waitFor(() -> "十年从业，擅长根据脸型设计发型。".equals(info.getText().toString())));
        TextView edit = (TextView) ((ViewGroup) artist.findViewById(R.id.title_bar)).getChildAt(2);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        Intent style = Screens.nextStarted(artist);
        assertEquals(UserStyleEditActivity.class.getName(), style.getComponent().getClassName());
        // The editor gets the loaded introduction as an extra, which is why the introduction is
        // awaited before the click.
        assertEquals("十年从业，擅长根据脸型设计发型。", style.getStringExtra("introduction"));
    }
}

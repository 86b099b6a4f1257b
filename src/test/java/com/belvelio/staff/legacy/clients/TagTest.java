/*
 * Tests an order's member-notes screen and the tag picker it leads to, each run opening the order
 * screen through the private order helper as staff. Each change made in a child screen (room
 * number, member type, tags) is checked on that screen, on the order screen after it reloads, and
 * in the backend's orderTags or memberTags table through Clients.state. Child screens are not
 * launched by the clicks themselves, so each recorded intent is taken with Screens.nextStarted and
 * started by hand.
 */
package com.belvelio.staff.legacy.clients;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.clientmanage.AddFeatureActivity;
import com.belvelio.home.clientmanage.AddRoomActivity;
import com.belvelio.home.clientmanage.MemberFeatureActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's member notes (room, member type, sex) and the member's tags, opened as the order's detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class TagTest {

    /**
     * Opens order 5002's notes with the extras the screen reads and blocks until the room number
     * has loaded, so callers can read the other fields at once.
     */
    private static Activity order() throws Exception {
        Session.login(Session.STAFF);
        Activity feature = Screens.start(Clients.intent(AddFeatureActivity.class, "orderID", "5002", "name", "张女士", "userIcon", ""));
        assertTrue(Screens.waitFor(() -> "A3".equals(Clients.text(feature.getWindow().getDecorView(), R.id.mRoomNo))));
        return feature;
    }

    @Test
    public void orderShowsItsNotesAndTakesANewRoom() throws Exception {
        Activity feature = order();
        assertEquals("女", Clients.text(feature.getWindow().getDecorView(), R.id.mSex));
        assertEquals("尊享客户", Clients.text(feature.getWindow().getDecorView(), R.id.mMemberType));
        assertEquals("订单号：5002", Clients.text(feature.getWindow().getDecorView(), R.id.mOrderID));
        // The room row opens the room editor, which is prefilled with the order's current room.
        feature.findViewById(R.id.mClickRoomNo).performClick();
        Intent next = Screens.nextStarted(feature);
        assertEquals(AddRoomActivity.class.getName(), next.getComponent().getClassName());
        Activity room = Screens.start(next);
        EditText number = room.findViewById(R.id.mRoomNumber);
        assertEquals("A3", number.getText().toString());
        // The title bar's third child is the editor's save action; with an empty number it shows a
        // toast and the editor stays open.
        number.setText("");
        ViewGroup bar = room.findViewById(R.id.mTitleBar);
        bar.getChildAt(2).performClick();
        assertTrue(Clients.toast("请输入房间号"));
        // With a number, saving finishes the editor, the order screen shows the new room and the
        // order's orderTags row stores it.
        number.setText("B8");
        bar.getChildAt(2).performClick();
        assertTrue(room.isFinishing());
        assertTrue(Screens.waitFor(() -> "B8".equals(Clients.text(feature.getWindow().getDecorView(), R.id.mRoomNo))));
        assertEquals("B8", Clients.state("orderTags", "orderId", "5002").get(0).get("room").getAsString());

        // The member-type row shows a platform AlertDialog list; clicking position 1 picks the
        // second entry, which the screen shows at once and saves as customerType 0.
        feature.findViewById(R.id.mClickMemberType).performClick();
        android.widget.ListView types = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 1, 1);
        assertEquals("普通客户", Clients.text(feature.getWindow().getDecorView(), R.id.mMemberType));
        // saved, and the screen has its answer (its loading dialog gone)
        assertTrue(Screens.waitFor(() -> Clients.state("orderTags", "orderId", "5002").get(0).get("customerType").getAsInt() == 0
                && ((androidx.fragment.app.FragmentActivity) feature).getSupportFragmentManager()
                .findFragmentByTag(com.yanxing.networklibrary.Transformer.DIALOG_TAG) == null));
    }

    @Test
    public void staffTypesPicksAndDeletesTagsOfAGroup() throws Exception {
        Activity feature = order();
        // The member's tags come in two groups; the first group's edit view opens the picker with
        // the group id 1 under the ID extra.
        RecyclerView groups = Clients.rows(feature.getWindow().getDecorView(), R.id.mFeature, 2);
        assertEquals("性格特质", Clients.text(groups.getChildAt(0), R.id.mName));
        groups.getChildAt(0).findViewById(R.id.tApperaModify).performClick();
        Intent next = Screens.nextStarted(feature);
        assertEquals(MemberFeatureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ID"));

        Activity tags = Screens.start(next);
        ViewGroup chosen = tags.findViewById(R.id.mTagSelected), all = tags.findViewById(R.id.mAllTag);
        // The picker keeps chosen and unchosen tags in separate views; the wait lasts until the
        // unchosen ones have loaded.
        assertTrue(Screens.waitFor(() -> Clients.texts(all).equals(Arrays.asList("安静", "守时"))));
        assertEquals(Arrays.asList("健谈"), Clients.texts(chosen));
        // Saving with an empty edit box only shows a toast; after typing a new tag, saving appends
        // it after the tag already chosen.
        tags.findViewById(R.id.mSave).performClick();
        assertTrue(Clients.toast(Clients.string(R.string.phone_empty)));
        ((EditText) tags.findViewById(R.id.mEdit)).setText("爱聊天");
        tags.findViewById(R.id.mSave).performClick();
        assertTrue(Screens.waitFor(() -> Clients.texts(chosen).equals(Arrays.asList("健谈", "爱聊天"))));
        // Clicking an unchosen tag moves it to the end of the chosen list and out of the other.
        Clients.withText(all, "守时").performClick();
        assertTrue(Screens.waitFor(() -> Clients.texts(chosen).equals(Arrays.asList("健谈", "爱聊天", "守时"))));
        assertEquals(Arrays.asList("安静"), Clients.texts(all));

        // Clicking a chosen tag asks for confirmation; only the positive button removes it.
        Clients.withText(chosen, "健谈").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> Clients.texts(chosen).equals(Arrays.asList("爱聊天", "守时"))));
        // Group 1 keeps two of user 1's tags in memberTags, matching the two chosen tags left on
        // screen, so the typed tag was stored as well.
        assertEquals(2, Clients.state("memberTags", "parentId", "1").stream().filter(t -> t.get("userId").getAsInt() == 1).count());
        // the order's page reloads the member's tags on the change
        assertTrue(Screens.waitFor(() -> Clients.texts(Clients.rows(feature.getWindow().getDecorView(), R.id.mFeature, 2).getChildAt(0).findViewById(R.id.mFeature))
                .equals(Arrays.asList("爱聊天", "守时"))));
    }
}

/*
 * Opens the client-management screens with the extras the home tiles pass, under different
 * signed-in users. Staff 21 pages their client list from ten rows to eleven and then gets the
 * no-more-data toast, and a row opens MemberActivity with the client and staff ids. The member
 * profile must show its fields, tag groups and latest consumptions, and must lead to the full
 * consumption list, a chat and a reminder. The manager ranks store clients by spend, switches to
 * the care tab and pages the store-wide list, and staff 22's ranks must carry that staff member's
 * own note of the client.
 */
package com.belvelio.staff.legacy.clients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.clientmanage.CareFragment;
import com.belvelio.home.clientmanage.ClientListActivity;
import com.obtafen.activity.message.FriendChatActivity;
import com.belvelio.home.clientmanage.ClientListFragment;
import com.belvelio.home.clientmanage.ClientManageActivity;
import com.belvelio.home.clientmanage.ConsumeListActivity;
import com.belvelio.home.clientmanage.ConsumeListFragment;
import com.belvelio.home.clientmanage.MemberActivity;
import com.belvelio.home.clientmanage.RemindActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The client lists, consumption ranks and a member's profile, opened with the extras the home tiles give them. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    @Test
    public void staffPagesTheirClientsAndOpensOne() throws Exception {
        Session.login(Session.STAFF);
        Activity hub = Screens.start(Clients.intent(ClientManageActivity.class, "staffId", "21", "companyId", "1", "storeId", "101"));
        View page = Clients.fragment(hub, ClientListFragment.class).getView();
        // The third argument is the row count expected at each step: ten on the first page, then
        // eleven once more rows are loaded.
        RecyclerView list = Clients.rows(page, R.id.swipe_target, 10);
        assertEquals("吴小姐|偏爱日系染发", Clients.text(list.getChildAt(0), R.id.staff_info_name));
        assertEquals("黄先生", Clients.text(list.getChildAt(1), R.id.staff_info_name));
        SwipeToLoadLayout swipe = page.findViewById(R.id.client_list_fragment_view_1);
        // Setting loading-more acts as the pull-up gesture that fetches the next page; the second
        // call finds nothing further and only raises the no-more-data toast.
        swipe.setLoadingMore(true);
        assertEquals("王女士", Clients.text(Clients.rows(page, R.id.swipe_target, 11).getChildAt(10), R.id.staff_info_name));
        swipe.setLoadingMore(true);
        assertEquals(true, Clients.toast(Clients.string(R.string.no_more_data)));

        // The third row belongs to the client with userId 1, so the started intent must carry that
        // id together with staff 21.
        list.getChildAt(2).performClick();
        Intent next = Screens.nextStarted(hub);
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("userId"));
        assertEquals("21", next.getStringExtra("staffId"));
    }

    @Test
    public void memberProfileShowsTagsAndLatestConsumptions() throws Exception {
        Session.login(Session.STAFF);
        Activity member = Screens.start(Clients.intent(MemberActivity.class, "userId", "1", "staffId", "21", "storeId", "101", "companyId", "1"));
        assertEquals(true, Screens.waitFor(() -> "张女士".equals(Clients.text(member.getWindow().getDecorView(), R.id.user_name))));
        assertEquals("女", Clients.text(member.getWindow().getDecorView(), R.id.sex));
        // The phone number must come back masked, with its middle four digits hidden.
        assertEquals("139****0001", Clients.text(member.getWindow().getDecorView(), R.id.tv_phone));
        RecyclerView groups = Clients.rows(member.getWindow().getDecorView(), R.id.recy_feature, 2);
        assertEquals("性格特质", Clients.text(groups.getChildAt(0), R.id.user_name));
        // Each tag group holds its own nested list under the same id as the outer list, so this
        // one is looked up inside the first group's row.
        assertEquals(Arrays.asList("健谈"), Clients.texts(groups.getChildAt(0).findViewById(R.id.recy_feature)));
        RecyclerView latest = Clients.rows(member.getWindow().getDecorView(), R.id.layout_recy, 3);
        assertEquals("法式美甲", Clients.text(latest.getChildAt(0), R.id.title));
        assertEquals("技师：孙悦", Clients.text(latest.getChildAt(0), R.id.tv_master));

        member.findViewById(R.id.layout_title).performClick();
        Intent next = Screens.nextStarted(member);
        assertEquals(ConsumeListActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView all = Clients.rows(Screens.start(next).getWindow().getDecorView(), R.id.ry_list, 4);
        // The full list holds four consumptions, one more than the three latest on the profile,
        // and its last row is a card top-up.
        assertEquals("金卡充值", Clients.text(all.getChildAt(3), R.id.consume_list_activity_view_1));

        member.findViewById(R.id.photo).performClick();
        next = Screens.nextStarted(member);
        assertEquals(FriendChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("friendid"));
        Screens.idle(); // ButterKnife takes the next click after the main looper runs

        member.findViewById(R.id.remind_marketing).performClick();
        // The marketing button opens a dialog, and its dunning option starts RemindActivity with
        // state 2 and the member's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.dunning).performClick();
        next = Screens.nextStarted(member);
        assertEquals(RemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("state", 0));
        assertEquals("张女士", next.getStringExtra("name"));
    }

    @Test
    public void managerRanksStoreClientsByConsumptionAndListsThem() throws Exception {
        Session.login(Session.MANAGER);
        Intent intent = Clients.intent(ClientManageActivity.class, "storeId", "101", "companyId", "1");
        // With type 1 the hub opens on the consumption-rank fragment, which both rank tests read.
        intent.putExtra("type", 1);
        Activity hub = Screens.start(intent);
        RecyclerView ranks = Clients.rows(Clients.fragment(hub, ConsumeListFragment.class).getView(), R.id.ry_list, 2);
        assertEquals("张女士|金卡会员", Clients.text(ranks.getChildAt(0), R.id.name));
        // Amounts carry the yuan sign and two decimals.
        assertEquals("￥3308.00", Clients.text(ranks.getChildAt(0), R.id.amount));
        assertEquals("2", Clients.text(ranks.getChildAt(1), R.id.rank));
        assertEquals("￥918.00", Clients.text(ranks.getChildAt(1), R.id.amount));
        // This view switches the hub to the care tab; idling lets the fragment change run before
        // the care list is read.
        hub.findViewById(R.id.client_manage_activity_view_3).performClick();
        Screens.idle();
        assertEquals("吴小姐|偏爱日系染发", Clients.text(Clients.rows(Clients.fragment(hub, CareFragment.class).getView(), R.id.rv, 5).getChildAt(0), R.id.name));

        Activity clients = Screens.start(Clients.intent(ClientListActivity.class, "storeId", "101", "companyId", "1"));
        View page = Clients.fragment(clients, ClientListFragment.class).getView();
        // Waiting for the first ten rows keeps the next page from being requested before the first
        // has arrived; store-wide, the second page brings the list to twelve rows, one more than
        // staff 21 sees.
        Clients.rows(page, R.id.swipe_target, 10);
        ((SwipeToLoadLayout) page.findViewById(R.id.client_list_fragment_view_1)).setLoadingMore(true);
        assertEquals("王女士", Clients.text(Clients.rows(page, R.id.swipe_target, 12).getChildAt(11), R.id.staff_info_name));
    }

    @Test
    public void staffConsumptionRanksShowTheirOwnNoteOfTheClient() throws Exception {
        // Staff 22 signs in with the account string directly, not with a Session constant.
        Session.login("13800000022");
        Intent intent = Clients.intent(ClientManageActivity.class, "staffId", "22", "companyId", "1", "storeId", "101");
        intent.putExtra("type", 1);
        Activity hub = Screens.start(intent);
        // Only one client ranks for staff 22, and the row's name text joins the client's name and
        // a note with a bar.
        RecyclerView ranks = Clients.rows(Clients.fragment(hub, ConsumeListFragment.class).getView(), R.id.ry_list, 1);
        assertEquals("吴小姐|美甲常客", Clients.text(ranks.getChildAt(0), R.id.name)); // not 陈晨's note of her
    }
}

/*
 * Drives two client-management screens against the backend's state and checks what they render,
 * logging in through Session first because the rows shown depend on the role. The comment list
 * screen takes a store id extra. Its comments fragment and complaints fragment live in the same
 * activity, and its two tab views switch which one is hidden. The card screen takes a card id. Its
 * summary and course list are read once they load. The records button's intent is then taken from
 * the card and started by hand as the next screen.
 */
package com.belvelio.staff.legacy.clients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.CardDetailActivity;
import com.belvelio.home.CardExpenditureActivity;
import com.belvelio.home.clientmanage.CommentListActivity;
import com.belvelio.home.clientmanage.ComplainListFragment;
import com.belvelio.home.clientmanage.NewCommentFragment;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.view.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A store's comments and complaints (as the manager tile opens them) and a member card with its records (as an order's card opens it). */
@RunWith(RobolectricTestRunner.class)
public class CommentCardTest {

    @Test
    public void managerReadsTheStoresCommentsThenItsComplaints() throws Exception {
        Session.login(Session.MANAGER);
        Activity screen = Screens.start(Clients.intent(CommentListActivity.class, "storeId", "101"));
        // Clients.rows waits for exactly four rows and lays the list out tall enough for
        // getChildAt to reach the fourth; the first and last rows pin the order the comments are
        // listed in.
        RecyclerView comments = Clients.rows(Clients.fragment(screen, NewCommentFragment.class).getView(), R.id.mRecyclerView, 4);
        assertEquals("吴小姐", Clients.text(comments.getChildAt(0), R.id.mName));
        assertEquals("美甲很精致。", Clients.text(comments.getChildAt(0), R.id.content));
        assertEquals("环境不错，停车方便。", Clients.text(comments.getChildAt(3), R.id.content));

        // The second tab view brings the complaints forward; idling lets the fragment transaction
        // run before its rows are awaited.
        screen.findViewById(R.id.comment_list_activity_view_2).performClick();
        Screens.idle();
        RecyclerView complaints = Clients.rows(Clients.fragment(screen, ComplainListFragment.class).getView(), R.id.swipe_target, 2);
        assertEquals("黄先生", Clients.text(complaints.getChildAt(0), R.id.staff_info_name));
        assertEquals("预约后等了半小时", Clients.text(complaints.getChildAt(0), R.id.describe));
        // Switching back hides the complaints fragment rather than removing it, so
        // Clients.fragment still finds both fragments.
        screen.findViewById(R.id.comment_list_activity_view_1).performClick();
        Screens.idle();
        assertFalse(Clients.fragment(screen, NewCommentFragment.class).isHidden());
        assertTrue(Clients.fragment(screen, ComplainListFragment.class).isHidden());
    }

    @Test
    public void staffSeesOnlyTheCommentsOnThemself() throws Exception {
        // The store and screen are the same as in the manager test, but the staff login leaves
        // only two of the store's comments.
        Session.login(Session.STAFF);
        Activity screen = Screens.start(Clients.intent(CommentListActivity.class, "storeId", "101"));
        RecyclerView comments = Clients.rows(Clients.fragment(screen, NewCommentFragment.class).getView(), R.id.mRecyclerView, 2);
        assertEquals("染发效果很自然。", Clients.text(comments.getChildAt(0), R.id.content));
    }

    @Test
    public void cardShowsBalanceRuleAndCoursesThenItsRecords() throws Exception {
        Session.login(Session.STAFF);
        Activity card = Screens.start(Clients.intent(CardDetailActivity.class, "cardId", "9001"));
        View root = card.getWindow().getDecorView();
        // The card loads asynchronously, so the name is awaited first; the other fields are read
        // straight after, so they must arrive with it.
        assertTrue(Screens.waitFor(() -> "金卡".equals(Clients.text(root, R.id.name))));
        assertEquals("2692.00元", Clients.text(root, R.id.balance));
        assertEquals("全场服务9折，护理项目8折", Clients.text(root, R.id.rule));
        // The state line is a resource label followed by the state, so the label is read from
        // resources rather than spelled out.
        assertEquals(Clients.string(R.string.state) + "已激活", Clients.text(root, R.id.state));
        assertEquals("深层补水护理", Clients.text(Clients.rows(root, R.id.course_recyclerView, 3).getChildAt(2), R.id.name));

        // The click only records an intent; Screens.nextStarted takes it and Screens.start
        // launches it.
        card.findViewById(R.id.expenditure).performClick();
        Intent next = Screens.nextStarted(card);
        assertEquals(CardExpenditureActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Screens.start(next);
        // the screen asks for a refresh before it listens for one: the user's pull starts it
        SwipeToLoadLayout swipe = records.findViewById(R.id.swipeToLoadLayout);
        // Clearing the refresh the screen started before its listener existed makes the following
        // true a new change, which reaches the listener and loads the records.
        swipe.setRefreshing(false);
        swipe.setRefreshing(true);
        RecyclerView rows = Clients.rows(records.getWindow().getDecorView(), R.id.recyclerView, 2);
        // Row 0 is a spending record with its amount; row 1 is a top-up, whose note is shown in
        // brackets.
        assertEquals("￥308.00", Clients.text(rows.getChildAt(0), R.id.expenditure));
        assertEquals("[充值]", Clients.text(rows.getChildAt(1), R.id.note));
    }
}

/*
 * Drives the queue board as a manager: it logs in, starts the board with no extras, waits for the
 * rank labels to appear, and checks the first staff row before and after switching to the second
 * rank. It then follows the appointments button and checks the first two appointment rows. Rows
 * are read by inflating them straight from the adapter through text(), so no layout pass is
 * needed.
 */
package com.belvelio.staff.legacy.billing;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.arrange.ArrangeOrderAppointListActivity;
import com.obtafen.activity.home.arrange.ArrangeOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The queue board as the staff "more" menu opens it (no extras), and today's appointments it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeTest {

    /**
     * Unwraps a HeaderViewListAdapter so that position counts from the first data row and not from
     * any header the ListView has added. getView is given a null convertView, so every call
     * inflates a fresh row from the adapter's current data.
     */
    private static String text(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void boardShowsStaffByRankAndTodaysAppointments() throws Exception {
        Session.login(Session.MANAGER);
        Activity board = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ArrangeOrderListActivity.class));
        ListView staff = board.findViewById(R.id.swipe_target);
        TextView[] rank = new TextView[1];
        // The board builds its rank labels after it loads, so the test polls for a view with id 1.
        // The one-element array lets the lambda hand back the view it found.
        assertTrue(Screens.waitFor(() -> (rank[0] = board.findViewById(1)) != null)); // the second rank's label
        assertEquals("陈晨/Tony陈", text(staff, 0, R.id.arrangeStaffItemName));
        assertEquals("服务中", text(staff, 0, R.id.arrangeStaffItemStatus));
        assertEquals("美甲师", rank[0].getText().toString());
        // Clicking the second rank reloads the same ListView, so position 0 now holds that rank's
        // first staff member.
        rank[0].performClick();
        assertEquals("刘芳/芳芳", text(staff, 0, R.id.arrangeStaffItemName));
        assertEquals("待客", text(staff, 0, R.id.arrangeStaffItemStatus));

        board.findViewById(R.id.arrange_order_list_activity_view_3).performClick();
        // The intent the board started is checked for its target first, then launched through
        // Screens.start on the following lines.
        Intent next = Screens.nextStarted(board);
        assertEquals(ArrangeOrderAppointListActivity.class.getName(), next.getComponent().getClassName());
        Activity appointments = Screens.start(next);
        ListView rows = appointments.findViewById(R.id.swipe_target);
        assertEquals("吴小姐", text(rows, 0, R.id.arrangeAppointItemName));
        assertEquals("日系染发", text(rows, 0, R.id.arrangeAppointItemWork));
        assertEquals("黄先生", text(rows, 1, R.id.arrangeAppointItemName));
    }
}

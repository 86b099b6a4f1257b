/*
 * Opens store 101's works, checks they are ordered newest first, and opens the older work's
 * detail. It waits for the reviewer and publisher names, which fill in after start, then follows
 * the all-comments link and counts the comments the list was handed. layout forces the grid's rows
 * into existence so they can be read and clicked.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.finder.WorkDetailsActivity;
import com.obtafen.activity.home.CommentListActivity;
import com.obtafen.activity.home.store.StoreWorkActivity;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store's works, one work's detail with its publisher and first comment, and that staff member's comments. */
@RunWith(RobolectricTestRunner.class)
public class StoreWorksTest {

    /**
     * Measures and lays out the view at a fixed 1080x1920 so a RecyclerView creates its visible
     * rows even though it is never attached to a window.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void storeWorksOpenTheirDetailAndTheComments() throws Exception {
        Session.login(Session.STAFF);
        Activity works = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StoreWorkActivity.class).putExtra("stroeID", "101"));
        RecyclerView grid = works.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2));
        layout(grid);
        // newest first: 302 (two days ago, 法式美甲 238.00) before 301
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.workPrice)).getText().toString().endsWith("238.00"));
        // Row 1 is the older work, 301, whose description is checked next.
        grid.getChildAt(1).performClick();
        Intent open = Screens.nextStarted(works);
        assertEquals(WorkDetailsActivity.class.getName(), open.getComponent().getClassName());

        Activity detail = Screens.start(open);
        assertEquals("低饱和雾感棕，显白不挑肤色。", ((TextView) detail.findViewById(R.id.activity_worklist_details_pager_msg)).getText().toString());
        TextView reviewer = detail.findViewById(R.id.work_details_pager_detail_review_name);
        // The reviewer and publisher names arrive after start, so each is polled rather than read
        // at once.
        assertTrue(Screens.waitFor(() -> "张女士".equals(reviewer.getText().toString())));
        // The review count shows as the string "1", matching the one comment that the comment list
        // later holds.
        assertEquals("1", ((TextView) detail.findViewById(R.id.work_details_pager_detail_review_num)).getText().toString());
        TextView publisher = detail.findViewById(R.id.work_item_my_name);
        assertTrue(Screens.waitFor(() -> "Tony陈".equals(publisher.getText().toString())));

        detail.findViewById(R.id.work_details_pager_allcomment_layout).performClick();
        Intent all = Screens.nextStarted(detail);
        assertEquals(CommentListActivity.class.getName(), all.getComponent().getClassName());
        Activity comments = Screens.start(all);
        ListView list = comments.findViewById(R.id.comment_listview);
        // the work's comments it was handed; further pages come with pulling up
        assertEquals(1, list.getAdapter().getCount());
    }
}

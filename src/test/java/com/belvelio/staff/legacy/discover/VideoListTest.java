/*
 * Checks store 101's video list: the screen opens with no adapter, and a synthetic pull-down
 * gesture loads the single video. The row is then laid out by hand, and tapping play puts a
 * VideoPlayView into the row's frame and leaves it in the playing state.
 */
package com.belvelio.staff.legacy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.common.VideoListActivity;
import com.belvelio.common.video.VideoPlayView;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store's videos: the list, and playing one inside its row (there is no decoder here: the player shows its address). */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void storeVideosListAndPlayInTheirRow() throws Exception {
        Session.login(Session.STAFF);
        Activity videos = Screens.start(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("storeID", "101"));
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        assertEquals(null, list.getAdapter()); // the screen opens empty: the first page comes with a pull down
        View swipe = videos.findViewById(R.id.swipe_to_load_layout);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The gesture goes down at y=100 and then moves and lifts at y=1500, a 1400-pixel downward
        // pull, with event times 0 to 3 so each event follows the one before.
        for (int i = 0; i < actions.length; i++) swipe.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 500, i == 0 ? 100 : 1500, 0));
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // A forced measure and layout makes the RecyclerView create its row, since it has no
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("首席造型师演示雾感棕染发", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.play).performClick();
        FrameLayout frame = row.findViewById(R.id.video);
        // Playing adds the player inside the row's own frame, one child, rather than opening
        // another screen.
        assertEquals(1, frame.getChildCount());
        VideoPlayView player = (VideoPlayView) frame.getChildAt(0);
        assertTrue(player.isPlay());
    }
}

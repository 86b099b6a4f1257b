/*
 * Drives the president mailbox from both sides. The boss's grid entry opens the suggestion list
 * and its detail, while a staff member's same entry opens a form for writing a new suggestion.
 * Replies and new suggestions both attach a picture by answering the photo picker with a small PNG
 * written to the cache directory. Rows are found by title rather than by position, because
 * suggestions added by other tests stay on the list. row binds every row with laidOut before it
 * searches them.
 */
package com.belvelio.staff.tools;

import static com.belvelio.staff.tools.RatingStoreTest.laidOut;
import static com.belvelio.staff.tools.RatingStoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.module.presidentmailbox.SuggestionActivity;
import com.belvelio.module.presidentmailbox.SuggestionDetailActivity;
import com.belvelio.module.presidentmailbox.SuggestionListActivity;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The president mailbox from the home grid: the boss's suggestion list and detail, and a staff member's new suggestion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MailboxTest {

    /**
     * Writes an 8 by 8 blank bitmap as a PNG into the app cache and returns its path; the file
     * name is fixed, so each call overwrites the previous picture.
     */
    static String picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Answers the photo picker the screen started with one picture. */
    static void pickPicture(Activity screen) throws Exception {
        // The click made just before this call must have started the picker as the next started
        // intent, or the class check fails.
        Intent picker = Screens.nextStarted(screen);
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture());
        // The picker answers with RESULT_OK and a list of paths under picker_result; idling
        // afterwards lets the screen handle the result before the caller goes on.
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picker_result", paths));
        Screens.idle();
    }

    /** The row of the list showing this title (other tests may have added suggestions to the stand-in). */
    static View row(RecyclerView rows, String title) {
        laidOut(rows);
        // Matches the title text exactly; a title that is on no bound row throws instead of
        // returning null.
        for (int i = 0; i < rows.getChildCount(); i++) if (title.equals(text(rows.getChildAt(i), R.id.title))) return rows.getChildAt(i);
        throw new AssertionError("no suggestion " + title);
    }

    @Test
    public void bossReadsASuggestionStepsToTheNextAndRepliesWithAPicture() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        Intent intent = Grid.tap(main, "总裁信箱"); // user id 3, the president
        assertEquals(SuggestionListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Screens.start(intent);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // At least two rows rather than exactly two, since other tests may have added suggestions.
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 2));
        // view_read is hidden once the boss has read a suggestion and shown while it is unread.
        assertEquals(View.INVISIBLE, row(rows, "空调维修").findViewById(R.id.view_read).getVisibility()); // read by the boss
        assertEquals(View.VISIBLE, row(rows, "建议增加周末排班").findViewById(R.id.view_read).getVisibility()); // unread
        Screens.shoot(list, "tools-suggestions");

        row(rows, "建议增加周末排班").performClick();
        Intent open = Screens.nextStarted(list);
        assertEquals(SuggestionDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Screens.start(open);
        TextView title = detail.findViewById(R.id.tv_suggestion_title);
        // The title is filled in only after the detail loads, so it is waited for.
        assertTrue(Screens.waitFor(() -> "建议增加周末排班".contentEquals(title.getText())));
        assertEquals("反馈人：陈晨", text(detail.getWindow().getDecorView(), R.id.staff_name));
        assertTrue(Grid.shows(detail.findViewById(R.id.recyclerview_reply), "李静 回复 陈晨:已收到，会和店长排班时考虑。"));
        // opening it told the list, which marked it read on the server and reloaded
        assertTrue(Screens.waitFor(() -> row(rows, "建议增加周末排班").findViewById(R.id.view_read).getVisibility() == View.INVISIBLE));

        detail.findViewById(R.id.iv_up_page_arrow).performClick(); // the newer one
        // The title change confirms the detail moved to the other suggestion, which the reply
        // below is sent to.
        assertTrue(Screens.waitFor(() -> "空调维修".contentEquals(title.getText())));

        detail.findViewById(R.id.img).performClick(); // reply popup, then the picture picker
        pickPicture(detail);
        // Once the picker has answered, the reply popup is the application's latest popup window;
        // its input and send button share a parent view.
        EditText input = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_input);
        input.setText("已安排维修师傅周五上门");
        ((View) input.getParent()).findViewById(R.id.pop_send).performClick();
        // Waiting on the success toast puts the checks below after the send has answered.
        assertTrue(Screens.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView replies = detail.findViewById(R.id.recyclerview_reply);
        assertTrue(Screens.waitFor(() -> replies.getAdapter().getItemCount() >= 1));
        // The new reply is taken as the last item, so the list is read oldest first; laidOut binds
        // every row so that index has a view.
        View reply = laidOut(replies).getChildAt(replies.getAdapter().getItemCount() - 1);
        // The reply line joins the replier's name and the writer's name with the typed text.
        assertTrue(Grid.shows(reply, "王建国 回复 赵磊:已安排维修师傅周五上门"));
        RecyclerView pics = reply.findViewById(R.id.commentImageRecyclerView);
        // Exactly one picture, the one pickPicture supplied.
        assertEquals(1, pics.getAdapter().getItemCount());
        Screens.shoot(detail, "tools-suggestion-detail");
    }

    @Test
    public void staffWritesToThePresidentAndAnEmptyTitleIsRefused() throws Exception {
        Activity main = Grid.home(Session.STAFF);
        Intent intent = Grid.tap(main, "总裁信箱");
        // For a staff member the same grid entry opens the writing form instead of the list.
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        Activity write = Screens.start(intent);
        ((EditText) write.findViewById(R.id.suggestionContent)).setText("前台打印机缺纸");
        write.findViewById(R.id.suggestionCommit).performClick();
        // Content without a title is refused with a toast at once, so no wait is needed here.
        assertEquals("标题和内容必须填写", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.suggestionTitle)).setText("耗材补充");
        // The complaint type chosen here is what the detail later shows as its type.
        write.findViewById(R.id.suggestionTypeComplaint).performClick();
        write.findViewById(R.id.suggestionAddPic).performClick();
        pickPicture(write);
        write.findViewById(R.id.suggestionCommit).performClick();
        // The form finishes itself after a successful submit; the toast is read only after that.
        assertTrue(Screens.waitFor(write::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the staff member's own mailbox list now holds it, with its picture
        Activity list = Screens.start(new Intent(write, SuggestionListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 2)); // 401 and the new one, newest first
        // Index 0 holds the newest row, which is the suggestion just sent.
        assertEquals("耗材补充", text(laidOut(rows).getChildAt(0), R.id.title));
        rows.getChildAt(0).performClick();
        Activity detail = Screens.start(Screens.nextStarted(list));
        assertTrue(Screens.waitFor(() -> "耗材补充".contentEquals(((TextView) detail.findViewById(R.id.tv_suggestion_title)).getText())));
        assertEquals("类型：投诉", text(detail.getWindow().getDecorView(), R.id.suggestion_type));
        // One photo, matching the single picture attached before the submit.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photo_recyclerview)).getAdapter().getItemCount());
    }
}

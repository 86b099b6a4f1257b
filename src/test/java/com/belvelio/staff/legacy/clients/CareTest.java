/*
 * Walks staff member 21's care screen. The default tab lists five clients and the manual tab one,
 * and the warn tab is reselected to remind its first client. The reminder screen refuses an empty
 * text, the picker refuses an empty choice, and picking one candidate leaves two recipients.
 * Sending must succeed, finish the screen and leave two reminds with status 1 in Clients' state. A
 * freshly opened care screen then lists three clients led by a different one.
 */
package com.belvelio.staff.legacy.clients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.clientmanage.CareActivity;
import com.belvelio.home.clientmanage.CareFragment;
import com.belvelio.home.clientmanage.RemindActivity;
import com.belvelio.home.clientmanage.SelectRemindUserActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The care tabs of a staff member's clients and a reminder sent to some of them (CareActivity as the staff tile opens it). */
@RunWith(RobolectricTestRunner.class)
public class CareTest {

    /**
     * Opens a fresh CareActivity with the same staff and company extras and returns its
     * CareFragment's root view, so the care list is read again after the reminder is sent.
     */
    private static View care() throws Exception {
        Activity screen = Screens.start(Clients.intent(CareActivity.class, "staffId", "21", "companyId", "1"));
        return Clients.fragment(screen, CareFragment.class).getView();
    }

    @Test
    public void staffRemindsClientsToFollowUpWhoThenLeaveTheTab() throws Exception {
        Session.login(Session.STAFF);
        Activity screen = Screens.start(Clients.intent(CareActivity.class, "staffId", "21", "companyId", "1"));
        View page = Clients.fragment(screen, CareFragment.class).getView();
        RecyclerView due = Clients.rows(page, R.id.rv, 5);
        assertEquals("吴小姐|偏爱日系染发", Clients.text(due.getChildAt(0), R.id.name));
        // The radio buttons switch the fragment's list in place; after rb_warn the five-row list
        // is fetched again into due before any of its rows are tapped.
        page.findViewById(R.id.rb_manual).performClick();
        assertEquals("李小姐|生日月", Clients.text(Clients.rows(page, R.id.rv, 1).getChildAt(0), R.id.name));
        page.findViewById(R.id.rb_warn).performClick();
        due = Clients.rows(page, R.id.rv, 5);

        due.getChildAt(0).findViewById(R.id.care).performClick();
        Intent next = Screens.nextStarted(screen);
        assertEquals(RemindActivity.class.getName(), next.getComponent().getClassName());
        Activity remind = Screens.start(next);
        ViewGroup bar = remind.findViewById(R.id.titleBar);
        // The send action is the title bar's third child; the same view is clicked again later to
        // send the filled reminder.
        bar.getChildAt(2).performClick();
        assertTrue(Clients.toast("请输入提醒内容"));

        remind.findViewById(R.id.addUsers).performClick();
        next = Screens.nextStarted(remind);
        assertEquals(SelectRemindUserActivity.class.getName(), next.getComponent().getClassName());
        Activity pick = Screens.start(next);
        RecyclerView candidates = Clients.rows(pick.getWindow().getDecorView(), R.id.recyclerView, 5);
        pick.findViewById(R.id.confirm).performClick();
        assertTrue(Clients.toast("请至少选择一位会员"));
        // Picks the second candidate; once the picker finishes, the recipient list holds two rows
        // with the picked client second.
        candidates.getChildAt(1).performClick();
        pick.findViewById(R.id.confirm).performClick();
        assertTrue(pick.isFinishing());
        RecyclerView to = Clients.rows(remind.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals("黄先生", Clients.text(to.getChildAt(1), R.id.name));

        ((EditText) remind.findViewById(R.id.content)).setText("本周有护理活动，欢迎到店");
        bar.getChildAt(2).performClick();
        assertTrue(Clients.toast("发送成功"));
        assertTrue(remind.isFinishing());
        assertEquals(2, Clients.state("reminds", "status", "1").size());
        assertEquals("张女士|金卡会员", Clients.text(Clients.rows(care(), R.id.rv, 3).getChildAt(0), R.id.name));
    }
}

package com.belvelio.staff.legacy.b5;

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

/** Area B5: the care tabs of a staff member's clients and a reminder sent to some of them (CareActivity as the staff tile opens it). */
@RunWith(RobolectricTestRunner.class)
public class CareTest {

    private static View care() throws Exception {
        Activity screen = Screens.start(B5.intent(CareActivity.class, "staffId", "21", "companyId", "1"));
        return B5.fragment(screen, CareFragment.class).getView();
    }

    @Test
    public void staffRemindsClientsToFollowUpWhoThenLeaveTheTab() throws Exception {
        Session.login(Session.STAFF);
        Activity screen = Screens.start(B5.intent(CareActivity.class, "staffId", "21", "companyId", "1"));
        View page = B5.fragment(screen, CareFragment.class).getView();
        RecyclerView due = B5.rows(page, R.id.rv, 5);
        assertEquals("吴小姐|偏爱日系染发", B5.text(due.getChildAt(0), R.id.name));
        page.findViewById(R.id.rb_manual).performClick();
        assertEquals("李小姐|生日月", B5.text(B5.rows(page, R.id.rv, 1).getChildAt(0), R.id.name));
        page.findViewById(R.id.rb_warn).performClick();
        due = B5.rows(page, R.id.rv, 5);

        due.getChildAt(0).findViewById(R.id.care).performClick();
        Intent next = Screens.nextStarted(screen);
        assertEquals(RemindActivity.class.getName(), next.getComponent().getClassName());
        Activity remind = Screens.start(next);
        ViewGroup bar = remind.findViewById(R.id.titleBar);
        bar.getChildAt(2).performClick();
        assertTrue(B5.toast("请输入提醒内容"));

        remind.findViewById(R.id.addUsers).performClick();
        next = Screens.nextStarted(remind);
        assertEquals(SelectRemindUserActivity.class.getName(), next.getComponent().getClassName());
        Activity pick = Screens.start(next);
        RecyclerView candidates = B5.rows(pick.getWindow().getDecorView(), R.id.recyclerView, 5);
        pick.findViewById(R.id.confirm).performClick();
        assertTrue(B5.toast("请至少选择一位会员"));
        candidates.getChildAt(1).performClick();
        pick.findViewById(R.id.confirm).performClick();
        assertTrue(pick.isFinishing());
        RecyclerView to = B5.rows(remind.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals("黄先生", B5.text(to.getChildAt(1), R.id.name));

        ((EditText) remind.findViewById(R.id.content)).setText("本周有护理活动，欢迎到店");
        bar.getChildAt(2).performClick();
        assertTrue(B5.toast("发送成功"));
        assertTrue(remind.isFinishing());
        assertEquals(2, B5.state("reminds", "status", "1").size());
        assertEquals("张女士|金卡会员", B5.text(B5.rows(care(), R.id.rv, 3).getChildAt(0), R.id.name));
    }
}

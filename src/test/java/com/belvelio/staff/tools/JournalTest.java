/*
 * Signs in as the boss, opens the cash book from the home grid and checks the totals it shows for
 * today across the whole company. The date popup only reloads when today is picked and then
 * confirmed. Each load replaces the figures asynchronously, so every read waits for the order
 * count to change first.
 */
package com.belvelio.staff.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvelio.module.journal.JournalActivity;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The cash book opened from the home grid: totals the stand-in computes from its orders for the picked date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JournalTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bossOpensTheCashBookAndPicksTodayForTheWholeCompany() throws Exception {
        Activity main = Grid.home(Session.BOSS);
        Intent intent = Grid.tap(main, "日记账");
        assertEquals(JournalActivity.class.getName(), intent.getComponent().getClassName());
        JournalActivity journal = (JournalActivity) Screens.start(intent);
        // The order count shows the price placeholder until the first load answers, so reading
        // before then would see only the placeholder.
        assertTrue(Screens.waitFor(() -> !text(journal, R.id.kdtjsValue).equals(journal.getString(R.string.price_placeholder))));
        assertEquals("贝维罗美业集团", ((CheckBox) journal.findViewById(R.id.checkbox1)).getText().toString());

        ((CheckBox) journal.findViewById(R.id.checkbox2)).setChecked(true);
        // Checking checkbox2 opened the date popup; the tap on today alone does not reload, the
        // confirm below does.
        journal.datePickPop.getContentView().findViewById(R.id.rb_today).performClick();
        journal.datePickPop.getContentView().findViewById(R.id.tv_confirm).performClick();
        // today: order 5003 by WeChat 238, 5004 by Alipay 680 (store 101), 5007 by bank card 398 (store 102); 5005 is unpaid
        assertTrue(Screens.waitFor(() -> text(journal, R.id.kdtjsValue).startsWith("3")));
        // 238 + 680 + 398 = 1316, the sum of the three paid orders; the unpaid order adds nothing.
        assertEquals("1316.00", text(journal, R.id.zxjyjValue));
        assertEquals("238.00", text(journal, R.id.wxhjValue));
        // Each payment channel gets its own total, here the single order paid that way.
        assertEquals("680.00", text(journal, R.id.zfbhjValue));
        assertEquals("398.00", text(journal, R.id.yhkhjValue));
        assertEquals("120.00", text(journal, R.id.zcdjValue));
        Screens.shoot(journal, "tools-journal");
    }
}

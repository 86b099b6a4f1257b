/*
 * Starts the member picker with the name, icon and description extras the create-group menu
 * passes. Confirming with nobody ticked must give the refusal toast; ticking one friend and
 * confirming must create the group, which then has to appear in the group list. Opening the new
 * group, two texts sent at least a second apart must each add exactly one row and clear the input.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.crowd.CrowdCreateChoosePeopleActivity;
import com.obtafen.activity.message.crowd.CrowdMessageActivity;
import com.obtafen.activity.message.crowd.CrowdListActivity;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Creating a group from my friends: nobody chosen is refused; the new group is in my group list. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {

    @Test
    public void chosenFriendsMakeAGroup() throws Exception {
        Session.login(Session.STAFF);
        Connection connection = OlderChat.broker();
        try {
            OlderChat.startMessageService();
            // as MsgFragment's "create group" menu item starts it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdCreateChoosePeopleActivity.class);
            intent.putExtra("crowdName", "Tony陈的圈");
            intent.putExtra("crowdIcon", "");
            intent.putExtra("crowdDescible", "");
            CrowdCreateChoosePeopleActivity create = (CrowdCreateChoosePeopleActivity) Screens.start(intent);
            ListView list = create.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(list, R.id.name, "芳芳"));
            // Confirm is triggered by calling the menu handler directly with a null item; reaching
            // the toast shows this path does not depend on the item.
            create.onMenuItemClick(null);
            // Read at once without waiting, so an empty selection must be refused synchronously.
            assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());

            // The check box is taken from inside the matched row, so the right friend is ticked
            // whatever the row order.
            OlderChat.row(list, R.id.name, "芳芳").findViewById(R.id.check).performClick();
            create.onMenuItemClick(null);
            assertTrue(Screens.waitFor(() -> "群聊创建成功".equals(ShadowToast.getTextOfLatestToast())));

            Activity groups = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CrowdListActivity.class));
            ListView mine = groups.findViewById(R.id.swipe_target);
            assertTrue(OlderChat.waitForRow(mine, R.id.tv_crowd_name, "Tony陈的圈"));

            // the creator's two texts in the new group both show, each send answered once
            int position = OlderChat.rowIndex(mine, R.id.tv_crowd_name, "Tony陈的圈");
            mine.performItemClick(mine.getAdapter().getView(position, null, mine), position, position);
            Activity chat = Screens.start(OlderChat.started(groups, CrowdMessageActivity.class));
            EditText input = chat.findViewById(R.id.gmb_edittext);
            ListView messages = chat.findViewById(R.id.mam_listview);
            // Captured after opening because the new group already holds rows; the later counts
            // are relative to it.
            int before = messages.getAdapter().getCount(); // the group's creation notice
            input.setText("周五晚上二店聚餐");
            chat.findViewById(R.id.gmb_send).performClick();
            // A new row and a cleared input together mark this send as complete before the next
            // one starts.
            assertTrue(Screens.waitFor(() -> messages.getAdapter().getCount() == before + 1 && input.getText().length() == 0));
            // Without the pause the second tap falls inside the one-second window and counts as
            // the same send, leaving the count at before + 1.
            Thread.sleep(1000); // taps within 1 s are one
            input.setText("七点在门口集合");
            chat.findViewById(R.id.gmb_send).performClick();
            // Exactly before + 2 shows each send produced one row, neither dropped nor duplicated.
            assertTrue(Screens.waitFor(() -> messages.getAdapter().getCount() == before + 2 && input.getText().length() == 0));
        } finally {
            OlderChat.close(connection);
        }
    }
}

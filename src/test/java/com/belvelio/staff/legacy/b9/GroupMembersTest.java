package com.belvelio.staff.legacy.b9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.message.GroupDetailActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.crowd.CrowAllPeopleListActivity;
import com.obtafen.library.R;
import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The group's owner opens all members from the group detail and removes one; the owner's own row can't be removed. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    @Test
    public void ownerRemovesAMember() throws Exception {
        Session.login(Session.MANAGER);
        Connection connection = B9.broker();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
            intent.putExtra("groupId", "301");
            Activity detail = Screens.start(intent);
            TextView people = detail.findViewById(R.id.group_people);
            assertTrue(Screens.waitFor(() -> "3人".equals(people.getText().toString())));
            RecyclerView grid = detail.findViewById(R.id.recycler_view);
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 400);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent all = B9.started(detail, CrowAllPeopleListActivity.class);
            assertTrue(all.getBooleanExtra("isAdmin", false));

            Activity members = Screens.start(all);
            ListView list = members.findViewById(R.id.allpeopleList);
            int owner = B9.rowIndex(list, R.id.friendNickName, "静姐");
            assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, owner, owner));
            int fang = B9.rowIndex(list, R.id.friendNickName, "芳芳");
            assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, fang, fang));
            Screens.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
            assertTrue(Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(-1, B9.rowIndex(list, R.id.friendNickName, "芳芳"));

            Activity again = Screens.start(intent);
            assertTrue(Screens.waitFor(() -> "2人".equals(((TextView) again.findViewById(R.id.group_people)).getText().toString())));
        } finally {
            B9.close(connection);
        }
    }
}

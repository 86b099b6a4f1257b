/*
 * Drives the group rename flow as the manager. The detail screen for group 301 must load its name,
 * member count and management section, and its rename button must start UpdateGroupNameActivity,
 * which is then started from the captured intent. An empty submit must raise the empty-content
 * toast before a filled one succeeds. The name view, taken from the detail activity before the
 * rename, is then polled until it shows the new name, so the detail screen must refresh itself
 * without being restarted.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.message.GroupDetailActivity;
import com.belvelio.message.UpdateGroupNameActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The group detail: its owner renames the group; an empty name is refused; the detail shows the new name. */
@RunWith(RobolectricTestRunner.class)
public class GroupRenameTest {

    @Test
    public void ownerRenamesTheGroup() throws Exception {
        Session.login(Session.MANAGER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("groupId", "301");
        Activity detail = Screens.start(intent);
        TextView name = detail.findViewById(R.id.group_name);
        assertTrue(Screens.waitFor(() -> "静安店同事群".equals(name.getText().toString())));
        assertEquals("3人", ((TextView) detail.findViewById(R.id.group_people)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_manage).getVisibility());

        // The click only records an intent; OlderChat.started skips any other intents the detail
        // activity started and returns the first one for UpdateGroupNameActivity.
        detail.findViewById(R.id.create_group).performClick();
        Intent next = OlderChat.started(detail, UpdateGroupNameActivity.class);
        // A default of true makes this assertion fail when the extra is absent, so the rename
        // screen must be told explicitly that this is not a nickname edit.
        assertFalse(next.getBooleanExtra("updateNickName", true));
        Activity rename = Screens.start(next);
        // The submit action is taken as the third child of the title bar, and the same view is
        // clicked for both submits.
        View submit = ((ViewGroup) rename.findViewById(R.id.titleBar)).getChildAt(2);
        submit.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) rename.findViewById(R.id.edit)).setText("门店骨干群");
        submit.performClick();
        assertTrue(Screens.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> "门店骨干群".equals(name.getText().toString())));
    }
}

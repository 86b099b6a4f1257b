/*
 * Posts to the friend circle from PublishDiscoverActivity as a staff user. An 8 by 8 PNG is
 * written to the app cache and passed as a path in the selectPicList extra. A submit without text
 * must raise the enter-content toast, and a submit with text must report success and finish the
 * screen. The chat state is then reset through OlderChat.broker, the message tab is opened, and
 * the friend-circle list must show the new post.
 */
package com.belvelio.staff.legacy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.message.PublishDiscoverActivity;
import com.obtafen.library.R;

import com.rabbitmq.client.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Posting to the friend circle: an empty text is refused; a text with a picture is uploaded and posted, and the friend circle shows it. */
@RunWith(RobolectricTestRunner.class)
public class PublishDiscoverTest {

    @Test
    public void textWithAPictureIsPosted() throws Exception {
        Session.login(Session.STAFF);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "circle.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Compressing a blank bitmap gives a real, decodable image file, since the activity
            // receives only its path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(picture.getPath());
        // as MsgFragment hands on the pictures its picker returned
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDiscoverActivity.class);
        intent.putExtra("selectPicList", pictures);
        Activity publish = Screens.start(intent);
        // This click comes before any text is set, so the empty-text check must refuse the post
        // even though a picture is already chosen.
        publish.findViewById(R.id.publish_discover_activity_enter).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.publish_discover_activity_edit)).setText("新店开业");
        publish.findViewById(R.id.publish_discover_activity_enter).performClick();
        assertTrue(Screens.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(publish.isFinishing());

        // the next look at the friend circle (message tab) shows the post
        Connection connection = OlderChat.broker();
        try {
            Activity main = OlderChat.messageTab();
            assertTrue(OlderChat.tabShows(main, R.id.hair_friend_circle, R.id.discover_list_adapater_item_msg, "新店开业"));
        } finally {
            OlderChat.close(connection);
        }
    }
}

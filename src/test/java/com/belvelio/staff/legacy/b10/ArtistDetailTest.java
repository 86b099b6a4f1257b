package com.belvelio.staff.legacy.b10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.ArtistQRCodeActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.me.MyWorkListActivity;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.user.UserStyleEditActivity;
import com.obtafen.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An artist's profile, opened from his store's staff row: data, services, works, QR card, own style edit. */
@RunWith(RobolectricTestRunner.class)
public class ArtistDetailTest {


    @Test
    public void ownProfileInEditModeOpensTheStyleEdit() throws Exception {
        Session.login(Session.STAFF);
        Activity artist = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class)
                .putExtra("staffId", "21").putExtra("edit", true));
        TextView info = artist.findViewById(R.id.artist_info);
        assertTrue(Screens.waitFor(() -> "十年从业，擅长根据脸型设计发型。".equals(info.getText().toString())));
        TextView edit = (TextView) ((ViewGroup) artist.findViewById(R.id.title_bar)).getChildAt(2);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        Intent style = Screens.nextStarted(artist);
        assertEquals(UserStyleEditActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("十年从业，擅长根据脸型设计发型。", style.getStringExtra("introduction"));
    }
}

package com.belvelio.staff.legacy.zbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.contact.enmu.LineViewStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TEMPORARY: the base frame, title bar, refresh list and a LineView inflate. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensSmokeTest {

    public static class Probe extends TabContentRefreshActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
            setTitleStyle(1);
            setActivityStyle(4);
            app_header.setTitle("probe");
            refreshModel(3);
            LineView line = new LineView(this);
            line.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
            addActivityHeaderView(line);
        }

        @Override
        public void OnResponse(NetParamsAttr netParamsAttr) {
        }
    }

    @Test
    public void frameInflates() {
        Probe p = Robolectric.buildActivity(Probe.class).setup().visible().get();
        assertEquals("probe", ((TextView) p.findViewById(com.obtafen.R.id.mTitleCenter)).getText().toString());
        View list = p.findViewById(com.obtafen.R.id.swipe_target);
        assertEquals(ListView.class, list.getClass());
        assertEquals(View.VISIBLE, p.findViewById(com.obtafen.R.id.widget_lineview_layout_getverify).getVisibility());
    }
}

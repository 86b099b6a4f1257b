package com.belvelio.staff.legacy.zbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtafen.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PayType;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.weight.PayWelType;
import com.obtafen.weight.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TEMPORARY: the base frame, title bar, refresh layouts, LineView and PayWelType inflate. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensSmokeTest {

    @Test
    public void layoutsInflate() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setContentView(R.layout.app_haybase_layout);
        TitleBar bar = (TitleBar) a.findViewById(R.id.app_header);
        bar.setTitleStyle(9);
        bar.setTitle("probe");
        assertEquals("probe", ((TextView) a.findViewById(R.id.mTitleCenter)).getText().toString());
        LayoutInflater inf = LayoutInflater.from(a);
        int[] layouts = {R.layout.activity_listview_refresh_layout, R.layout.activity_gridview_refresh_layout,
                R.layout.activity_recycleview_refresh_layout, R.layout.activity_scroollview_refresh_layout,
                R.layout.activity_framelayout_layout, R.layout.activity_scrollview_layout,
                R.layout.activity_having_framelayout_layout, R.layout.activity_having_scrollview_layout,
                R.layout.layout_activity_foot_layout, R.layout.layout_activity_head_recycle_foot_layout,
                R.layout.refresh_head, R.layout.refresh_foot, R.layout.general_label_layout, R.layout.general_label_item,
                R.layout.general_layout_label, R.layout.general_layout_label_item, R.layout.general_layout_label1_item,
                R.layout.record_dialog_layout, R.layout.labellayout_item, R.layout.layout_label_text,
                R.layout.layout_general_button_label, R.layout.order_num_chache_layout,
                R.layout.refresh_discount_desc_view_layout, R.layout.text_view_image_layout, R.layout.image_pager_layout};
        inf.inflate(R.layout.filter_lable_view_layout, new android.widget.FrameLayout(a), true);
        for (int id : layouts) {
            assertNotNull(inf.inflate(id, (android.view.ViewGroup) a.findViewById(R.id.app_content_linearlayout), false));
        }
        View list = inf.inflate(0x7f040033, null).findViewById(0x7f0f0022);
        assertEquals(ListView.class, list.getClass());
        LineView line = new LineView(a);
        line.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
        assertEquals(View.VISIBLE, line.findViewById(R.id.widget_lineview_layout_getverify).getVisibility());
        PayWelType pay = new PayWelType(a);
        pay.addPayType(PayType.PAY_CASH_TYPE, PayType.PAY_ALIPAY_TYPE);
        pay.setCurrentSelected(1, true);
        assertEquals(PayType.PAY_ALIPAY_TYPE, pay.getPayType());
    }
}

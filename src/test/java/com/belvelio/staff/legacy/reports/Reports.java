package com.belvelio.staff.legacy.reports;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.staff.Screens;
import com.github.mikephil.charting.charts.BarChart;
import com.obtafen.library.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Opens the report screens as their callers do and reads what their tables show. */
final class Reports {
    private Reports() {
    }

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    static final String REPORTS = "com.belvelio.home.reportform.";

    /** Starts the screen of that class name with the extras its caller passes. */
    static Activity open(String screen, Intent extras) throws Exception {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Activity a = opened(Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), screen).putExtras(extras)));
        // the first answer is in (its loading dialog gone) before a test picks a period: a late one would draw over it
        Screens.waitFor(() -> !loading(((AppCompatActivity) a).getSupportFragmentManager()));
        return a;
    }

    /** A loading dialog shows over the screen or over one of its fragments (a fragment's request shows its own). */
    static boolean loading(FragmentManager fm) {
        if (fm.findFragmentByTag(com.yanxing.networklibrary.Transformer.DIALOG_TAG) != null) return true;
        for (Fragment f : fm.getFragments()) if (f.isAdded() && loading(f.getChildFragmentManager())) return true;
        return false;
    }

    static final List<Activity> OPENED = new ArrayList<>();

    static Activity opened(Activity a) {
        OPENED.add(a);
        return a;
    }

    /** The screen goes to the background (its onStop unregisters it from the bus), as when another covers it. */
    static void leave(Activity a) {
        List<Object> all = new ArrayList<>(((AppCompatActivity) a).getSupportFragmentManager().getFragments());
        all.add(a);
        for (Object o : all) if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }

    /** Leaves every screen the test opened, so none hears the next test's events. */
    static void leaveAll() {
        for (Activity a : OPENED) leave(a);
        OPENED.clear();
    }

    /** The rows a TableView holds under its header ("first|value|value…"), the total row last. */
    static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView first = a.findViewById(R.id.first_column), other = a.findViewById(R.id.other_column);
        if (first == null || other == null || first.getAdapter() == null) return out;
        for (int i = 0; i < first.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder(((TextView) item(first, i)).getText());
            ViewGroup cells = (ViewGroup) item(other, i);
            for (int c = 0; c < cells.getChildCount(); c++) row.append('|').append(((TextView) cells.getChildAt(c)).getText());
            out.add(row.toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The table's row with the expected row's first column comes to read as expected. */
    static void assertRow(Activity a, String expected) {
        String first = expected.substring(0, expected.indexOf('|'));
        Screens.waitFor(() -> expected.equals(row(rows(a), first)));
        assertEquals(expected, row(rows(a), first));
    }

    /** Waits until the table shows a row starting with the given text, then returns the rows. */
    static List<String> waitRows(Activity a, String prefix) {
        Screens.waitFor(() -> rows(a).stream().anyMatch(r -> r.startsWith(prefix)));
        return rows(a);
    }

    static String row(List<String> rows, String prefix) {
        for (String r : rows) if (r.startsWith(prefix + "|")) return r;
        return null;
    }

    /** Picks item "which" of the list dialog the screen shows last (the date presets). */
    static void pick(int which) {
        AlertDialog list = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) list = (AlertDialog) d;
        list.getListView().performItemClick(null, which, which);
        Screens.idle();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Screens.idle();
    }

    /** Taps the middle of a chart with one bar and draws it: returns the marker the chart shows for the bar. */
    static View tapBar(BarChart chart) throws Exception {
        Screens.waitFor(() -> chart.getWidth() > 0 && chart.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        float x = chart.getWidth() / 2f, y = chart.getHeight() * 0.8f;
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        Field marker = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("marker");
        marker.setAccessible(true);
        return (View) marker.get(chart);
    }
}

/*
 * Covers the city picker in two cases. With location permission granted but no position available,
 * it lists the open areas, shows the location failure text, and on a tap posts a CityEvent on the
 * default EventBus and finishes with RESULT_OK; the Picked subscriber records the event for the
 * assertions. Without permission it asks with request code 0 and, on denial, shows the permission
 * error toast.
 */
package com.belvelio.staff.legacy.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.home.CityListActivity;
import com.belvelio.model.eventbus.CityEvent;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The city picker: the stand-in's open areas, the fallback when the map gives no position, a pick posts the city. */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    public static class Picked {
        CityEvent city;

        @Subscribe
        public void onEvent(CityEvent event) {
            city = event;
        }
    }

    @Test
    public void listsTheOpenAreasAndPostsThePickedCity() throws Exception {
        Session.login(Session.BOSS);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the screen goes on to locate; the current-city
        // label then shows the location failure string.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity cities = Screens.start(new Intent(app, CityListActivity.class));
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(cities.getString(R.string.location_faul), ((TextView) cities.findViewById(R.id.current_city)).getText().toString());

        Picked picked = new Picked();
        // The subscriber is registered only around the pick and removed in finally, so a failed
        // assertion does not leave it on the default bus for other tests.
        EventBus.getDefault().register(picked);
        try {
            // Advances the main looper by 100 ms so delayed tasks have run before the row is
            // clicked.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The ViewHolder for adapter position 0 is taken directly, with no forced layout as in
            // the other tests.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("上海市", picked.city.getCityName());
            // The city id comes back as the string "31".
            assertEquals("31", picked.city.getCityId());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cities).getResultCode());
            assertTrue(cities.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    public void withoutTheLocationPermissionItSaysSo() throws Exception {
        Session.login(Session.BOSS);
        Activity cities = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class));
        // No permission was granted here, so starting the screen requests it; the recorded request
        // gives the code and the permissions asked for.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(cities).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        int denied = PackageManager.PERMISSION_DENIED;
        // The denial is delivered by hand as the system's answer to request 0, with both entries
        // denied.
        cities.onRequestPermissionsResult(0, asked.requestedPermissions, new int[]{denied, denied});
        assertEquals(cities.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast());
    }
}

package com.belvelio.staff.legacy.b10;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

/** The app-wide event bus outlives a test: a test takes its screens' fragments off it at its end. */
final class Bus {
    private Bus() {
    }

    static void leave(Activity screen) {
        leave(((FragmentActivity) screen).getSupportFragmentManager());
    }

    static void leave(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
            leave(f.getChildFragmentManager());
        }
    }

}

// Stand-in for the unserved com.yanxing:baselibrary, written for this app: only the members it calls.
package com.yanxing.baselibrary.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The base library's loading dialog (same look as the network library's). */
public class LoadDialog extends com.yanxing.networklibrary.dialog.LoadDialog {
    static final String TAG = "com.yanxing.baselibrary.view.LoadDialog";

    /** Shows the dialog, or removes it when it is already shown. */
    public static void toggle(FragmentManager fm) {
        Fragment shown = fm.findFragmentByTag(TAG);
        if (shown != null) fm.beginTransaction().remove(shown).commitAllowingStateLoss();
        else new LoadDialog().show(fm, TAG);
    }

    public static void dismiss(FragmentManager fm) {
        Fragment shown = fm.findFragmentByTag(TAG);
        if (shown != null) fm.beginTransaction().remove(shown).commitAllowingStateLoss();
    }
}

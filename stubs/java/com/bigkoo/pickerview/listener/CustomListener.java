/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener from
 * Android-PickerView (com.bigkoo.pickerview / com.contrarywind:Android-PickerView, not served by any registry here), written for this app with only the members its code calls.
 * Given the inflated custom layout of a picker, to find its views and set them up.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

/*
 * Shows centered long toasts through one shared Toast, so a new message replaces the current text
 * instead of queuing another toast.
 */
package com.obtafen.library.tools;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static String TAG = ToastUtil.class.getSimpleName();
    private static Toast mToast = null;


    public static void show(Context mContext, String text) {
        if (mContext == null)
            return;
        // The Toast is built once, with the first non-null Context, and kept; later calls with any
        // Context only change its text.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void show(Fragment fragment, String text) {
        if (fragment == null)
            return;
        if (mToast == null) {
            // An attached fragment with an activity is needed only when the Toast has yet to be
            // created.
            if (!fragment.isAdded() || fragment.getActivity() == null)
                return;
            mToast = Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }


    public static void show(Context mContext, int id) {
        show(mContext, PreferUtil.getString(id));
    }


    /**
     * Every resource string is appended, and with isWrap each one, the last included, is followed
     * by a newline.
     */
    public static void show(Context mContext, boolean isWrap, int... id) {
        String text = "";
        for (int x = 0; x < id.length; x++) {
            if (isWrap)
                text += mContext.getString(id[x]) + "\n";
            else
                text += mContext.getString(id[x]);
        }
        show(mContext, text);
    }

}

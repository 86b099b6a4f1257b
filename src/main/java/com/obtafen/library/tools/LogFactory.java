/*
 * Wraps android.util.Log behind one switch read from a boolean resource, so every level can be
 * turned off at once. The two-argument calls split long messages into 4000-character pieces before
 * they reach logcat; the overloads that take a Throwable pass straight to Log.
 */
package com.obtafen.library.tools;

import android.util.Log;

import com.obtafen.library.R;

public class LogFactory {

    /**
     * Read once when the class loads, so the resource, through HayLibrary's context, must be ready
     * before the first log call, and later changes are not seen.
     */
    private static boolean isLog = PreferUtil.getBoolean(R.bool.islog);

    public static void v(String TAG, String msg) {
        if (isLog) {
            println(Log.VERBOSE, TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (isLog) {
            println(Log.ERROR, TAG, msg);
        }
    }

    /**
     * Unlike the two-argument calls, this one does not split long messages.
     */
    public static void e(String TAG, String msg, Throwable tb) {
        if (isLog) {
            Log.e(TAG, msg, tb);
        }
    }

    public static void d(String TAG, String msg) {
        if (isLog) {
            println(Log.DEBUG, TAG, msg);
        }
    }

    public static void d(String TAG, String msg, Throwable tr) {
        if (isLog) {
            Log.d(TAG, msg, tr);
        }
    }

    public static void w(String TAG, String msg) {
        if (isLog) {
            println(Log.WARN, TAG, msg);
        }

    }

    public static void i(String TAG, String msg) {
        if (isLog) {
            println(Log.INFO, TAG, msg);
        }

    }

    private static void println(int key, final String TAG, final String msg) {
        // Logcat cuts off long entries, so each piece stays at or under 4000 characters.
        int maxLogSize = 4 * 1000;
        // Example: 9500 characters give i = 0, 1, 2 and pieces [0,4000), [4000,8000), [8000,9500).
        // Exactly 8000 characters also gives three passes, the last one an empty piece, and an
        // empty message logs one empty line.
        for (int i = 0; i <= msg.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > msg.length() ? msg.length() : end;
            // A level not listed here logs nothing.
            switch (key) {
                case Log.DEBUG:
                    Log.d(TAG, msg.substring(start, end));
                    break;
                case Log.INFO:
                    Log.i(TAG, msg.substring(start, end));
                    break;
                case Log.WARN:
                    Log.w(TAG, msg.substring(start, end));
                    break;
                case Log.ERROR:
                    Log.e(TAG, msg.substring(start, end));
                    break;
                case Log.VERBOSE:
                    Log.v(TAG, msg.substring(start, end));
                    break;
            }
        }
    }
}

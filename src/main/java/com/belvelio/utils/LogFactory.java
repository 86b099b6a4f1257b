/*
 * Logs messages only when the isLog boolean resource is true, splitting long text so the system
 * log does not cut it off. The flag is read once when the class loads, through PreferUtil, so the
 * application instance must already exist by then.
 */
package com.belvelio.utils;

import android.util.Log;

import com.belvelio.R;

public class LogFactory {
    private static boolean isLog = PreferUtil.getBoolean(R.bool.isLog);

    public static void e(String tag, String msg) {
        if (isLog) {
            println(1, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            println(2, tag, msg);
        }
    }

    // 按4000字符分段输出，避免日志被截断
    private static void println(int priority, String tag, String msg) {
        int MAX_LEN = 4000;
        // For a 9000-character message this logs [0,4000), [4000,8000) and [8000,9000); a length
        // that is an exact multiple of 4000 also logs one empty last piece, and an empty message
        // logs one empty line.
        for (int i = 0; i <= msg.length() / MAX_LEN; i++) {
            int newMAX_LEN = (i + 1) * MAX_LEN;
            if (newMAX_LEN > msg.length()) {
                newMAX_LEN = msg.length();
            }
            String str = msg.substring(i * MAX_LEN, newMAX_LEN);

            // Priorities 1 to 5 map to error, debug, warn, info and verbose; any other value logs
            // nothing.
            switch (priority) {
                case 1:
                    Log.e(tag, str);
                    break;
                case 2:
                    Log.d(tag, str);
                    break;
                case 3:
                    Log.w(tag, str);
                    break;
                case 4:
                    Log.i(tag, str);
                    break;
                case 5:
                    Log.v(tag, str);
                    break;
            }

        }
    }
}

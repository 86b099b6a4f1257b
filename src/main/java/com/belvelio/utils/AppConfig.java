/*
 * Stores three independent app flags in private SharedPreferences files: the forced-update flag in
 * "update_version", the first-use flag in "config" and the guide flag in "guide". Each getter and
 * setter opens its own file, so the static field only holds whichever file was opened last.
 * Getters fall back to defaults (0 for the update flag, true for both others), so a fresh install
 * reads as optional update, first use and guide needed.
 */
package com.belvelio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    private static SharedPreferences mPreferences;

    public static void saveMust(Context context, int must) {
        mPreferences = context.getSharedPreferences("update_version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt("must", must);
        // commit() writes synchronously, so a getMust call made right afterwards already sees the
        // new value.
        editor.commit();
    }

    public static int getMust(Context context) {
        mPreferences = context.getSharedPreferences("update_version", Context.MODE_PRIVATE);
        return mPreferences.getInt("must", 0);
    }

    public static boolean isFirstUse(Context context){
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return mPreferences.getBoolean("firstUseApp", true);
    }

    public static void hasfirstUsedApp(Context context){
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("firstUseApp", false);
        // After this call isFirstUse returns false until the app's data is cleared.
        editor.commit();
    }

    public static boolean isNeedGuide(Context context){
        mPreferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
        return mPreferences.getBoolean("guide", true);
    }

    public static void noNeedGuide(Context context){
        mPreferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("guide", false);
        // Once written, isNeedGuide returns false for good; nothing here sets the flag back to
        // true.
        editor.commit();
    }
}

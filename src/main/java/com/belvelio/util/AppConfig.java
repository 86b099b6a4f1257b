/*
 * Reads and writes a few settings in three private SharedPreferences files: a notice count, a
 * group id and user id pair, and a boolean flag. Every method first reloads the shared static
 * mPreferences for its own file, so no call depends on an earlier one.
 */
package com.belvelio.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    private static SharedPreferences mPreferences;

    public static int getNoticeNumber(Context context) {
        mPreferences = context.getSharedPreferences("NOTICE_NUMBER", Context.MODE_PRIVATE);
        return mPreferences.getInt("NUMBER",0);
    }

    public static void saveNoticeNumber(Context context,int number) {
        mPreferences = context.getSharedPreferences("NOTICE_NUMBER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt("NUMBER",number);
        // commit blocks until the value is written to disk.
        editor.commit();
    }

    /**
     * Expects at least two elements: index 0 is stored as the group id and index 1 as the user id.
     * A shorter array throws ArrayIndexOutOfBoundsException before anything is committed.
     */
    public static void saveGroupIdFromUserId(Context context,String[] id) {
        mPreferences = context
                .getSharedPreferences("groupid_userid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("group_id", id[0]);
        editor.putString("user_id",id[1]);
        editor.commit();
    }

    /**
     * Returns a two-element array in the same order as the save; each entry is the string -1 when
     * nothing has been stored.
     */
    public static String[] getGroupIdFromUserId(Context context) {
        mPreferences = context.getSharedPreferences("groupid_userid", Context.MODE_PRIVATE);
        String groupId = mPreferences.getString("group_id","-1");
        String userId = mPreferences.getString("user_id","-1");
        return new String[]{groupId,userId};
    }

    public static void saveMust(Context context,boolean must) {
        mPreferences = context.getSharedPreferences("update_version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("must", must);
        editor.commit();
    }

    public static boolean getMust(Context context) {
        mPreferences = context.getSharedPreferences("update_version", Context.MODE_PRIVATE);
        return mPreferences.getBoolean("must", false);
    }
}

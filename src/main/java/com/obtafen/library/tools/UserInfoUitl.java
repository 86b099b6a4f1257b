/*
 * Stores user attributes as strings in a private SharedPreferences file and reports whether a user
 * is logged in. The preferences and editor are static, so all instances share them and each
 * constructor call rebinds them. An instance must be created before any method can use them.
 */
package com.obtafen.library.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.LocalPreName;

import java.io.File;
import java.lang.reflect.Field;

public class UserInfoUitl {

    private static String TAG = UserInfoUitl.class.getSimpleName();
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mPreEdit;

    public UserInfoUitl(Context mContext) {
        mPreferences = mContext.getSharedPreferences(LocalPreName.LOCAL_USERINFO_NAME,
                Context.MODE_PRIVATE);
        mPreEdit = mPreferences.edit();
    }


    /**
     * Copies each field declared on attr's own class, excluding superclass fields, under the
     * field's name. Values go through String.valueOf, so null fields are stored as the text null,
     * and commit writes synchronously.
     */
    public void saveInfo(Object attr) {
        try {
            if (StringUtil.isEmpty(attr))
                return;
            Class aClass = attr.getClass();
            Field[] fieldID = aClass.getDeclaredFields();
            Field.setAccessible(fieldID, true);
            for (int x = 0; x < fieldID.length; x++) {
                fieldID[x].getGenericType().toString();
                String value = String.valueOf(fieldID[x].get(attr));
                mPreEdit.putString(fieldID[x].getName(), value);
            }
            mPreEdit.commit();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public String getUserInfoValue(String key) {
        return mPreferences.getString(key, null);
    }


    public void updateUserInfoValue(String key, String value) {
        mPreEdit.putString(key, value);
        mPreEdit.commit();
    }

    public void deleteFile(String packageName) {
        // Clears the stored values, then removes the backing XML file under the app's shared_prefs
        // directory if it is present.
        mPreEdit.clear().commit();
        if (isExists(packageName) != null)
            isExists(packageName).delete();
    }

    public File isExists(String packageName) {
        File file = new File("/data/data/" + packageName + "/shared_prefs", LocalPreName.LOCAL_USERINFO_NAME + ".xml");
        if (!file.exists())
            file = null;
        return file;
    }


    public boolean isLogined(String packageName) {
        // True only when the preferences file exists and the staff id value is non-empty per
        // StringUtil.
        boolean isLogined = false;
        if (isExists(packageName) != null) {
            String userid = getUserInfoValue(StaffAttrName.staffId);
            if (StringUtil.isEmpty(userid))
                isLogined = false;
            else
                isLogined = true;
        }
        return isLogined;
    }

}

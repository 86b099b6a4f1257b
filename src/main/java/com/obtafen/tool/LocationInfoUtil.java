/*
 * Persists location data in its own SharedPreferences file, one string entry per field. saveInfo
 * copies the declared fields of a LocationInfoAttr by reflection, keyed by field name;
 * getLocationInfoValue and updateUserInfoValue then read or overwrite single keys in that same
 * file.
 */
package com.obtafen.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtafen.bean.local.LocationInfoAttr;
import com.obtafen.contanct.LocalPreName;
import com.obtafen.library.tools.StringUtil;

import java.lang.reflect.Field;

public class LocationInfoUtil {
    private static final String TAG = LocationInfoUtil.class.getSimpleName();

    private  final SharedPreferences mPreferences;
    private  final SharedPreferences.Editor mPreEdit;

    /**
     * Mode 0 is private mode; the one editor made here is reused by every later write.
     */
    public LocationInfoUtil(Context mContext) {
        mPreferences = mContext.getSharedPreferences(LocalPreName.LOCAL_LOCATIONINFO_NAME, 0);
        mPreEdit = mPreferences.edit();
    }

    /*
    * 利用反射 和 SharedPreferences 保存对象
    * */
    public void saveInfo(LocationInfoAttr attr) {
        try {
            boolean empty = StringUtil.isEmpty(attr);
            if (!empty) {
                Class aClass = attr.getClass();
                // Only fields declared on the object's own class are read, not inherited ones.
                Field[] fieldID = aClass.getDeclaredFields();

                Field.setAccessible(fieldID, true);

                for (int x = 0; x < fieldID.length; x++) {
                    fieldID[x].getGenericType().toString();
                    Object fieldValue = fieldID[x].get(attr);
                    String value = fieldValue == null ? null : String.valueOf(fieldValue);
                    // Null or empty values are skipped, so a key saved earlier keeps its old value
                    // instead of being cleared.
                    if (!TextUtils.isEmpty(value)) {
                        mPreEdit.putString(fieldID[x].getName(), value);
                    }
                }
                // commit writes synchronously before saveInfo returns.
                mPreEdit.commit();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /*
        * 根据key得到value
        * */
    public String getLocationInfoValue(String key) {
        // Returns null when the key was never stored.
        String value = mPreferences.getString(key, null);
        return value;
    }

    /*更新用户某项信息*/
    public void updateUserInfoValue(String key, String value) {
        mPreEdit.putString(key, value);
        mPreEdit.commit();
    }
}

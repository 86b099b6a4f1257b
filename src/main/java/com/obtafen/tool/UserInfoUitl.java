/*
 * Stores the logged-in user's data in a SharedPreferences file and reads it back, passing
 * sensitive entries through DESUtil. saveInfo writes every declared field of any object under its
 * field name; the getter and updater handle single keys, and isExists, deleteFile and isLogined
 * work on the backing XML file. The preference handles are static, so each new instance rebinds
 * them for all others.
 */
package com.obtafen.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvelio.global.util.DESUtil;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.LocalPreName;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.tools.StringUtil;

import java.io.File;
import java.lang.reflect.Field;

public class UserInfoUitl {
    private static SharedPreferences.Editor mPreEdit;
    private static SharedPreferences mPreferences;

    private static String TAG = UserInfoUitl.class.getSimpleName();


    public UserInfoUitl(Context mContext) {
        mPreferences = mContext.getSharedPreferences(LocalPreName.LOCAL_USERINFO_NAME, 0);
        mPreEdit = mPreferences.edit();
    }

    /*登录成功后保存用户的信息*/
    public void saveInfo(Object attr) {
        try {
            boolean empty = StringUtil.isEmpty(attr);
            if (!empty) {
                Class aClass = attr.getClass();
                Field[] fieldID = aClass.getDeclaredFields();

                Field.setAccessible(fieldID, true);

                for (int x = 0; x < fieldID.length; x++) {
                    fieldID[x].getGenericType().toString();
                    // String.valueOf turns a null field into the text "null", and unlike
                    // LocationInfoUtil every field is written, empty or not.
                    String value = String.valueOf(fieldID[x].get(attr));
                    // Only the token field is encrypted here; password values are encrypted only
                    // through updateUserInfoValue.
                    if ("token".equals(fieldID[x].getName())) {
                        value = DESUtil.encrypt(value);
                    }
                    mPreEdit.putString(fieldID[x].getName(), value);
                }
                mPreEdit.commit();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /*根据存储的key值得到value*/
    public String getUserInfoValue(String key) {
        String s;

        // Password and token are decrypted on read; if decryption gives an empty result the raw
        // stored string is returned, so unencrypted values still read back.
        if (UserAttrName.password.equals(key)) {
            String password = mPreferences.getString(key, null);
            s = DESUtil.decrypt(password);
            if (TextUtils.isEmpty(s)) {
                s = password;
            }
        } else if ("token".equals(key)) {
            String token = mPreferences.getString(key, null);
            s = DESUtil.decrypt(token);
            if (TextUtils.isEmpty(s)) {
                s = token;
            }
        } else {
            // Any other key comes back as stored, or null if absent.
            s = mPreferences.getString(key, null);
        }
        return s;
    }

    /*更新用户某项信息*/
    public void updateUserInfoValue(String key, String value) {
        if (UserAttrName.password.equals(key)) {
            value = DESUtil.encrypt(value);
        }

        mPreEdit.putString(key, value);
        mPreEdit.commit();
    }

    public void deleteFile() {
        // isExists is evaluated twice, building a new File each time.
        if (isExists() != null) {
            isExists().delete();
        }

    }

    public File isExists() {
        //判断当前文件是否存在
        File file = new File(HayApp.getInstance().getApplicationInfo().dataDir + "/shared_prefs", LocalPreName.LOCAL_USERINFO_NAME + ".xml");
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }

    //判断用户是否已登录
    public boolean isLogined() {
        boolean isLogined = false;
        // Logged in only when that file exists and the stored staffId is non-empty per
        // StringUtil.isEmpty; a missing file yields false without reading preferences.
        if (isExists() != null) {
            String userid = getUserInfoValue(StaffAttrName.staffId);
            if (StringUtil.isEmpty(userid)) {
                isLogined = false;
            } else {
                isLogined = true;
            }
        }
        return isLogined;
    }
}

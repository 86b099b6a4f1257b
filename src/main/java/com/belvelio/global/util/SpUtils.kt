/*
 * Reads and writes string values in one private SharedPreferences file, and on read passes the
 * value stored under "loginNew" through DESUtil.decrypt.
 */
package com.belvelio.global.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class SpUtils(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            LocalSharePreferenceName.LOCAL_USER_INFO_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
    /**
     * 保存数据
     */
    fun saveData(key: String, value: String){
        val edit=preferences.edit()
        edit.putString(key,value)
        // commit writes to storage before returning, unlike apply.
        edit.commit()
    }

    /**
     * 获取数据
     */
    fun getData(key: String): String? {
        // For "loginNew" the decrypted text is returned when it is non-empty; if decryption yields
        // null or empty, the raw stored string is returned instead.
        if ("loginNew" == key) {
            val values = preferences.getString(key, null)
            val dValues = DESUtil.decrypt(values)
            return if (!TextUtils.isEmpty(dValues)) {
                 dValues
            } else {
                values
            }
        } else {
            val values = preferences.getString(key, null)
            return values
        }
    }

    /**
     * 获取数据
     */
    fun getData(key: String,default:String): String? {
        if ("loginNew" == key) {
            // Same as the one-argument version, but default stands in for a missing value and for
            // "loginNew" is itself passed through decryption.
            val values = preferences.getString(key, default)
            val dValues = DESUtil.decrypt(values)
            return if (!TextUtils.isEmpty(dValues)) {
                 dValues
            } else {
                values
            }
        } else {
            val values = preferences.getString(key, default)
            return values
        }
    }

    /**
     *清除
     */
    fun clearSP(){
        val edit=preferences.edit()
        // Removes every key in this preferences file, not only keys written by saveData.
        edit.clear()
        edit.commit()
    }

    companion object
}

/*
 * Keeps the logged-in session in a private SharedPreferences file and mirrors it into DataHelper's
 * in-memory login and HTTP token. A login response goes through saveUserInfo or saveUserInfo1:
 * they store its JSON under "loginNew", which updateUserInfoValue encrypts with DESUtil, then set
 * the token, derive a UserLevel from the role id and start the chat message service. getLoginInfo
 * and checkDataHelper read that copy back when memory holds no login. Each save and read registers
 * this object as DataHelper's update listener, so later update(login) callbacks rewrite the stored
 * copy. One shared instance is built on the application context through UserSpHolder.
 */
package com.belvelio.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.belvelio.MyApplication
import com.belvelio.global.bean.Login
import com.belvelio.global.bean.Login1
import com.belvelio.global.bean.StaffAttrName
import com.belvelio.global.bean.UserLevel
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.DESUtil
import com.belvelio.global.util.LocalSharePreferenceName
import com.belvelio.global.util.ParseUtil
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.util.ChatHelper
import com.tencent.bugly.crashreport.CrashReport
import com.obtafen.base.HayApp
import java.io.File

class UserSp(private val mContext: Context) : DataHelper.UpdateUserInfoListener {

    /**
     * 本地用户配置文件
     */
    private val mSharedPreferences: SharedPreferences
    var loginedUser: UserLevel? //当前登录身份 (kept on the app object, where the older screens read it)
        get() = HayApp.getInstance().loginedUser
        set(value) { HayApp.getInstance().loginedUser = value }

    /**
     * DataHelper calls this when the user info changes; a null login is ignored, so the stored
     * copy is kept rather than cleared.
     */
    override fun update(login: Login?) {
        if (login != null) {
            saveLoginInfo(login)
        }
    }

    /**
     * 记录用户信息
     *
     * @param login
     * @param activity
     */
    fun saveUserInfo1(login: Login1, activity: Activity) {
        saveLoginInfo1(login)
        val data = login.data
        if (data != null) {
            // Bugly user data has the form companyId-storeId-staffId, with an empty last part when
            // staffInfo is null, for example "12-7-".
            CrashReport.putUserData(
                MyApplication.instance(),
                "userData",
                "" + data.companyId + "-" + data.storeId + "-" + if (data.staffInfo != null) data.staffInfo.staffId else ""
            )
            DataHelper.setHttpToken(login.data)
            // Maps the role id to a level: 29 gives staff, 45 gives store manager and 95 gives
            // boss; 0 counts as staff. The three ranges cover every non-zero id, so a level is
            // always assigned here.
            if (DataHelper.getRoleListId() != 0) {
                if (DataHelper.getRoleListId() < 30) { // 店员
                    loginedUser = UserLevel.USER_STAFF_LEAVE
                } else if (30 <= DataHelper.getRoleListId() && 89 >= DataHelper.getRoleListId()) { //店长
                    loginedUser = UserLevel.USER_STOREMANAGER_LEAVE
                } else if (DataHelper.getRoleListId() >= 90) { // 老板
                    loginedUser = UserLevel.USER_MANAGER_LEAVE
                }
            } else { // 无角色时按店员处理
                loginedUser = UserLevel.USER_STAFF_LEAVE
            }
            // Runs only when the response carries data, after the level is set.
            ChatHelper.initMessageService(activity)
        }
    }

    /**
     * 记录用户信息
     *
     * @param login
     * @param activity
     */
    fun saveUserInfo(login: Login, activity: Activity) {
        saveLoginInfo(login)
        val data = login.data
        if (data != null) {
            //Bugly 记录用户信息
            data.accountDto?.let { dto ->
                CrashReport.putUserData(
                    MyApplication.instance(),
                    "userData",
                    "" + dto.companyId + "-" + dto.storeId + "-" + if (dto.staffInfo != null) dto.staffInfo.staffId else ""
                )
                DataHelper.setHttpToken(login.data!!.accountDto)
                // Any isNewUser value other than 1 opens the set-password screen; the rest of the
                // login still runs.
                if (login.data!!.isNewUser != 1) {
                    IntentHelper.toSetPassword(activity)
                }
                if (DataHelper.getRoleListId() != 0) {
                    if (DataHelper.getRoleListId() < 30) { // 店员
                        loginedUser = UserLevel.USER_STAFF_LEAVE
                    } else if (30 <= DataHelper.getRoleListId() && 89 >= DataHelper.getRoleListId()) { //店长
                        loginedUser = UserLevel.USER_STOREMANAGER_LEAVE
                    } else if (DataHelper.getRoleListId() >= 90) { // 老板
                        loginedUser = UserLevel.USER_MANAGER_LEAVE
                    }
                } else { // 无角色时按店员处理
                    loginedUser = UserLevel.USER_STAFF_LEAVE
                }
                ChatHelper.initMessageService(activity)
            }
        }
    }

    /**
     * 保存登录信息
     *
     * @param login
     */
    private fun saveLoginInfo(login: Login) {
        // The in-memory login is replaced before persisting, so DataHelper and the stored copy
        // hold the same object.
        DataHelper.login = login
        DataHelper.setOnUpdateInfoListener(this)
        val loginValue = ParseUtil.objectToJson(login)
        updateUserInfoValue("loginNew", loginValue)
    }

    /**
     * 保存登录信息
     *
     * @param login
     */
    private fun saveLoginInfo1(login: Login1) {
        // Copies the Login1 data into the loaded Login's accountDto, so it appears in the JSON
        // written below.
        if (DataHelper.login != null && DataHelper.login!!.data != null) {
            DataHelper.login!!.data!!.accountDto = login.data
        }

        DataHelper.setOnUpdateInfoListener(this)
        // The loaded Login is written under the loginNew key that getLoginInfo later parses as a
        // Login; the Login1 itself is written only when no Login is loaded.
        val loginValue = ParseUtil.objectToJson(DataHelper.login ?: login)
        updateUserInfoValue("loginNew", loginValue)
    }

    /**
     * 从sharedpreference中获取登录信息
     *
     * @return
     */
    fun getLoginInfo(): Login? {
        // Registers the listener even on read, so a login restored from disk is rewritten on later
        // updates.
        DataHelper.setOnUpdateInfoListener(this)
        var loginStr: String? =
            getUserInfoValue("loginNew")
        var login: Login? = null
        // A missing key and an empty string both return null; only non-empty text is parsed.
        if (loginStr != null) {
            if (!TextUtils.isEmpty(loginStr)) {
                login = ParseUtil.convertJson(loginStr, Login::class.java)
            } else {
                login = null
            }
            return login
        }
        return null
    }

    /**
     * 保存字段
     *
     * @param key
     * @param value
     */
    fun updateUserInfoValue(key: String, value: String) {
        var value = value
        // Only "loginNew" is encrypted; every other key is stored as plain text.
        if (key == "loginNew") {
            value = DESUtil.encrypt(value)
        }
        val tokenEditor = mSharedPreferences.edit()
        tokenEditor.putString(key, value)
        // commit writes synchronously, so the file exists on disk when this returns.
        tokenEditor.commit()
    }

    fun getUserInfoValue(key: String): String? {
        var value = mSharedPreferences.getString(key, null)
        if (key == "loginNew") {
            // When decryption yields an empty string, the raw stored value is returned instead,
            // including null for a missing key.
            val tempValue = DESUtil.decrypt(value)
            if (!TextUtils.isEmpty(tempValue)) {
                value = tempValue
            }
        }
        return value
    }

    /**
     * Looks for the preferences XML under the app's data directory and returns it, or null when it
     * does not exist.
     */
    private fun isExist(): File? {
        val file = File(
            mContext.applicationInfo.dataDir
                    + "/shared_prefs", LocalSharePreferenceName.LOCAL_USER_INFO_SHARED_PREFERENCE
                    + ".xml"
        )
        return if (!file.exists()) {
            null
        } else file
    }

    val isLogin: Boolean
        get() {
            val staffId: Int? = DataHelper.login?.data?.accountDto?.staffInfo?.staffId
            // True only when the preferences file exists and StringUtil does not treat the
            // in-memory staffId as empty.
            return isExist() != null && !StringUtil.isEmpty(staffId)
        }

    val userId: String?
        get() = getUserInfoValue(StaffAttrName.staffId)


    /**
     * 清空用户文件
     */
    fun clearUserSp() {
        // Removes every key, including "loginNew"; DataHelper.login and loginedUser in memory are
        // left as they are.
        mSharedPreferences.edit().clear().commit()
    }

    class UserSpHolder {
        companion object {
            /**
             * Built on first access with the application context, which outlives any activity.
             */
            val instance: UserSp = UserSp(MyApplication.instance())
        }
    }

    /**
     * 内存中无登录信息时，从本地读取
     */
    fun checkDataHelper() {
        // Restores only when memory is empty, then sets the HTTP token from the stored accountDto.
        if (DataHelper.login == null) {
            val login: Login? = instance.getLoginInfo()
            if (login != null) {
                DataHelper.login = login
                DataHelper.setHttpToken(login.data!!.accountDto)
            }
        }
    }

    /**
     * 初始化本地用户配置文件
     *
     * @param mContext 上下文
     */
    init {
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = mContext.getSharedPreferences(
            LocalSharePreferenceName.LOCAL_USER_INFO_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
    }

    companion object {
        /**
         * Every caller reaches the single holder-created object through this.
         */
        val instance: UserSp
            get() = UserSpHolder.instance
    }

}

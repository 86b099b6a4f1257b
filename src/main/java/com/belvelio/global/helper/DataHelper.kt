/*
 * Process-wide holder of the signed-in account: its getters read through login.data.accountDto and
 * its staffInfo, and return null as soon as any link is missing. The nickname and icon setters
 * edit that stored login in place and then call the single registered listener. setHttpToken
 * builds request headers from a UserAttr and also copies the user into the HayApp instance, while
 * getAuthorization rebuilds the same id_token form from the stored login.
 */
package com.belvelio.global.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.global.api.ConstantAPI
import com.belvelio.global.bean.Login
import com.belvelio.global.bean.UserAttr
import com.belvelio.global.net.RetrofitManageHelp
import com.obtafen.base.HayApp

@SuppressLint("StaticFieldLeak")
/**
 * 用户信息帮助类
 */
object DataHelper {

    /**
     * Null until assigned; meanwhile the getters give null, getRoleListId gives 0 and
     * getAuthorization gives an empty string.
     */
    var login: Login? = null
    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var mUpdateUserInfoListener: UpdateUserInfoListener? = null

    /**
     * Takes the id of the first roleList entry and falls back to accountDto.roleId when the list
     * is missing or empty or its first id is 0; with neither, it returns 0. Example: roleList [id
     * 0] with roleId 35 gives 35.
     */
    fun getRoleListId(): Int {
        var roleId: Int? = null
        login?.data?.accountDto?.roleList?.let {
            if (it != null && !CommonUtil.isEmpty(it)) {
                roleId = it[0].id
            }
        }
        if (roleId == null || roleId == 0) {
            roleId = login?.data?.accountDto?.roleId
        }
        return if (roleId == null) 0 else roleId as Int
    }

    fun getUserId(): String? {
        val staffInfo = login?.data?.accountDto?.staffInfo
        return if (staffInfo != null) {
            staffInfo.staffId.toString()
        } else {
            null
        }
    }

    fun getStaffId(): Int? {
        return login?.data?.accountDto?.staffInfo?.staffId
    }

    fun getRankId(): Int? {
        return login?.data?.accountDto?.staffInfo?.rankId
    }

    fun getMallScore(): String? {
        return login?.data?.accountDto?.staffInfo?.userMallScore
    }

    fun getStoreId(): Int? {
        return login?.data?.accountDto?.staffInfo?.storeId
    }

    fun getStoreName(): String? {
        return login?.data?.accountDto?.staffInfo?.storeName
    }

    fun getUserToken(): String? {
        return login?.data?.accountDto?.userToken
    }


    fun getToken(): String? {
        return login?.data?.accountDto?.token
    }

    fun getCompanyId(): Int? {
        return login?.data?.accountDto?.companyId
    }

    fun getCompanyName(): String? {
        return login?.data?.accountDto?.companyName
    }

    var packageName: String = ""

    fun getStaffNickName(): String? {
        return login?.data?.accountDto?.staffInfo?.staffNickName
    }

    /**
     * With no stored staffInfo the name is dropped, but the listener is still called, possibly
     * with a null login.
     */
    fun setStaffNickName(nickName: String?) {
        login?.data?.accountDto?.staffInfo?.staffNickName = nickName
        mUpdateUserInfoListener?.update(login)
    }

    fun getRankName(): String? {
        return login?.data?.accountDto?.staffInfo?.companyRankName
    }

    fun getStaffIcon(): String? {
        return login?.data?.accountDto?.staffInfo?.staffIco
    }

    fun setStaffIcon(icon: String?) {
        login?.data?.accountDto?.staffInfo?.staffIco = icon
        mUpdateUserInfoListener?.update(login)
    }


    /**
     * 设置token
     * @param userInfo 用户信息实体
     */
    fun setHttpToken(userInfo: UserAttr?) {
        // A null userInfo changes nothing.
        if (userInfo != null) {
            // The id is the staff id when staffInfo exists, else the account id; with staff id 12
            // and token abc the authorization is 12_abc.
            val userId = if (userInfo.staffInfo != null) userInfo.staffInfo!!.staffId.toString() else userInfo.id.toString()
            val authorization = userId + "_" + userInfo.token
            val nowHeads = java.util.HashMap<String, String>(16)
            nowHeads[ConstantAPI.AUTHORIZATION] = authorization
            nowHeads[ConstantAPI.USER_ID] = userId
            nowHeads[ConstantAPI.PLAT_FORM] = "xtsf"
            // The given login's own user token (the stored login may be an earlier one). When it has
            // none, Kotlin's null toString puts the text "null" here.
            nowHeads[ConstantAPI.USER_TOKEN] = userInfo.userToken.toString()
            // Carries the same id, which is the account id when there is no staffInfo.
            nowHeads[ConstantAPI.AUTH_STAFF_ID] = userId
            RetrofitManageHelp.setHeader(nowHeads)
            // The older screens read the same login from the app object's user file and token.
            HayApp.getInstance()?.let { app ->
                app.mUserInfo.saveInfo(userInfo)
                userInfo.staffInfo?.let { app.mUserInfo.saveInfo(it) }
                // the older screens read the nickname, photo and phone under their own names
                userInfo.staffInfo?.let {
                    app.mUserInfo.updateUserInfoValue(com.obtafen.library.attr.account.UserAttrName.userNickname, it.staffNickName)
                    app.mUserInfo.updateUserInfoValue(com.obtafen.library.attr.account.UserAttrName.userIcon, it.staffIco)
                }
                userInfo.boundMobile?.let {
                    app.mUserInfo.updateUserInfoValue(com.obtafen.library.attr.account.UserAttrName.mobile, it)
                    app.mUserInfo.updateUserInfoValue(com.obtafen.library.attr.account.UserAttrName.loginName, it)
                }
                // The app token gets the same id_token string that is sent in the authorization
                // header.
                app.setToken(authorization)
            }
        }
    }

    /**
     * 判断是不是管理者
     */
    fun isManageRole(): Boolean {
        // Roles with an id above 30 count as managers: 31 gives true, 30 gives false.
        return if (getRoleListId() > 30)

            true

        else

            false
    }

    /**
     * 登陆请求头
     */
    fun getAuthorization(): String {
        // Empty only when both parts are empty; if just one is null, string concatenation writes
        // it as null, as in 12_null.
        return if (TextUtils.isEmpty(getToken()) && TextUtils.isEmpty(getUserId())) {
            ""
        } else {
            "" + getUserId() + "_" + getToken()
        }
    }


    fun checkGoLogin(activity: Activity?): Boolean {
        // Without a user id, this opens the login screen by class name, finishes the caller and
        // returns false; a null activity returns true even when signed out.
        if (activity != null && TextUtils.isEmpty(getUserId())) {
            RouterActivityHelper.newBuilder().startActivity(activity, "com.belvelio.module.userinfo.login.LoginActivity")
            activity.finish()
            return false
        }
        return true
    }

    /**
     * 更新用户信息监听接口
     */
    interface UpdateUserInfoListener {
        //更新用户信息
        fun update(result: Login?);
    }

    fun setOnUpdateInfoListener(updateUserInfoListener: UpdateUserInfoListener) {
        // Replaces any earlier listener, so only one is kept.
        mUpdateUserInfoListener = updateUserInfoListener
    }


    fun getbindMobile(): String? {
        return login?.data?.accountDto?.boundMobile
    }

}

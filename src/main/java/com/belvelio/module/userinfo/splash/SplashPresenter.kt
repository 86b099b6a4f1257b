/*
 * Loads saved login data into DataHelper when the view calls start. Constructing it registers it
 * as the view's presenter.
 */
package com.belvelio.module.userinfo.splash

import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.Login
import com.belvelio.global.helper.DataHelper
import com.belvelio.utils.UserSp

/**
 * 闪屏的Presenter
 */
class SplashPresenter(private var context: BaseActivity, private val splashView: SplashContract.View) :
    SplashContract.Presenter {

    init {
        splashView.presenter = this
    }

    /**
     * 恢复本地保存的登录信息
     */
    override fun start() {
        var loginInfo = UserSp.instance.getLoginInfo()
        // If the info, its data or the accountDto is missing, the login is cleared; only a
        // complete record is stored and sets the HTTP token.
        if (loginInfo == null || loginInfo.data == null || loginInfo.data.accountDto == null) {
            DataHelper.login = null
        } else {
            DataHelper.login = loginInfo
            DataHelper.setHttpToken(loginInfo.data.accountDto)
        }
    }
}

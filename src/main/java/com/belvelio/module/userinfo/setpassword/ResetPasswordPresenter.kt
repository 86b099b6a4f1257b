/*
 * Presenter that registers itself on its view when created. It sends the new password through
 * NetworkHelper.resetPassword only when DataHelper.checkGoLogin passes for the activity. The
 * Login1 reply's content is not read; its arrival alone sends the view to the login screen.
 */
package com.belvelio.module.userinfo.setpassword

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.base.CallBack
import com.belvelio.global.bean.Login1
import com.belvelio.global.helper.DataHelper
import com.belvelio.helper.NetworkHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class ResetPasswordPresenter(val resetPasswordView: ResetPasswordContract.View) : ResetPasswordContract.Presenter {

    override fun start() {
    }

    init {
        resetPasswordView.presenter = this

    }

    override fun setPassword(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, password: String) {
        // When this check returns false, nothing is sent and the view gets no notice.
        if(DataHelper.checkGoLogin(activity)){
            NetworkHelper.resetPassword(password,activity,lifecycleProvider,object:CallBack<Login1> {
                override fun CallBack(obj: Login1) {
                    resetPasswordView.toLoginActivity()
                }

            })
        }


    }


}

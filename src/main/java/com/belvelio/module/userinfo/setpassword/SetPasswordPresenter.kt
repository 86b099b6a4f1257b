/*
 * Submits a new password through NetworkHelper.resetPassword and sends the view to the main screen
 * whenever the callback delivers a Login1, without inspecting its content. Constructing it
 * registers it on the view.
 */
package com.belvelio.module.userinfo.setpassword

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.base.CallBack
import com.belvelio.global.bean.Login1
import com.belvelio.helper.NetworkHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class SetPasswordPresenter(val setPasswordView: SetPasswordContract.View) : SetPasswordContract.Presenter {


    override fun start() {

    }

    override fun setPassword(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, password: String) {
        NetworkHelper.resetPassword(
            password,
            activity,
            lifecycleProvider,
            object : CallBack<Login1> {
                override fun CallBack(login: Login1) {
                    setPasswordView.clearStackToMainUI()
                }
            })
    }

    /**
     * The constructor property is already set here, so the view gets this presenter as soon as it
     * is built.
     */
    init {
        setPasswordView.presenter = this
    }

}

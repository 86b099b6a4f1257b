/*
 * Declares the contract of the SMS login screen. The Presenter holds the calls the activity makes
 * to send a code and to log in, and the View is what the activity implements so that error text
 * can be shown on it.
 */
package com.belvelio.module.userinfo.login

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.global.base.BaseActivity
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class CodeLoginContract {

    interface Presenter : BasePresenter {
        fun getVerificationCode(code_btn: EditText, btn: Button, activity: BaseActivity)
        /**
         * The phone and code arrive as plain strings; in CodeLoginActivity both the activity and
         * the lifecycle provider are the activity itself.
         */
        fun loginWithSMS(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>, phone: String, code: String, getuiClientId: String, presenter: HomeFragmentPresenter, callBacView: HomeFragmentContract.View)

    }

    interface View : BaseView<Presenter> {
        fun showErrorMsg(s: String)


    }
}

/*
 * Contract for password recovery. The view can show an error and move to the reset-password
 * screen. The presenter either starts a reset from a phone number and code, or requests a
 * verification code using the phone field, button and activity.
 */
package com.belvelio.module.userinfo.setpassword

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.global.base.BaseActivity
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface RetrievePasswordContract {

    interface View : BaseView<Presenter> {

        fun toResetPassworUI();

        fun showErrorMsg(obj:String);
    }

    interface Presenter : BasePresenter {

        /**
         * RetrievePasswordActivity passes itself as both the activity and the lifecycle provider.
         */
        fun resetPassword(activity: AppCompatActivity,lifecycleProvider: LifecycleProvider<ActivityEvent>,phone:String,code:String)

        /**
         * RetrievePasswordActivity passes the inner et of its phone field and the btn of its
         * verification-code view.
         */
        fun getVerificationCode(et: EditText,btn: Button, act: BaseActivity )

    }
}

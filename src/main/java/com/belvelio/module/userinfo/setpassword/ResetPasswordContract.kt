/*
 * Contract between the reset-password screen and its presenter. The view only has to move on to
 * login, and the presenter sets the password with an activity and a lifecycle provider.
 */
package com.belvelio.module.userinfo.setpassword

import androidx.appcompat.app.AppCompatActivity

import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface ResetPasswordContract {
    interface View : BaseView<Presenter> {

        fun toLoginActivity();
    }

    interface Presenter : BasePresenter {

        /**
         * ResetPasswordActivity passes itself for both the activity and the lifecycle provider.
         */
        fun setPassword(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>,password:String)
    }
}

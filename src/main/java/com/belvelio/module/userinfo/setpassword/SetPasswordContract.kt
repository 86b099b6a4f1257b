/*
 * Pairs a view that can jump to the main screen with a presenter that submits a new password,
 * using an activity and its lifecycle provider.
 */
package com.belvelio.module.userinfo.setpassword

import androidx.appcompat.app.AppCompatActivity

import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface SetPasswordContract {
    interface View : BaseView<Presenter> {
        fun clearStackToMainUI()

    }

    interface Presenter : BasePresenter {
        fun setPassword(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, password: String)
    }
}

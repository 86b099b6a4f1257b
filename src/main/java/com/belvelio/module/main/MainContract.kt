/*
 * Pairs the main screen view, which shows a version-update dialog from CheckVersion data, with a
 * presenter that starts the version check.
 */
package com.belvelio.module.main

import com.belvelio.bean.CheckVersion
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView

class MainContract {

    interface View : BaseView<Presenter> {

        fun updataAlertDialog(data: CheckVersion)

    }

    interface Presenter : BasePresenter {
        fun checkVersion()
    }
}

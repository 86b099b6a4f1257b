/*
 * Runs the version check through NetworkHelper and passes each CheckVersion result to the view's
 * update dialog.
 */
package com.belvelio.module.main

import com.belvelio.base.CallBack
import com.belvelio.bean.CheckVersion
import com.belvelio.global.base.BaseActivity
import com.belvelio.helper.NetworkHelper

class MainPresenter(private var context: BaseActivity, val mainView: MainContract.View) : MainContract. Presenter {

    override fun start() {
    }

    init {
        // Building the presenter is what sets the view's presenter, so the view must construct it
        // before calling checkVersion.
        mainView.presenter = this
    }

    override fun checkVersion() {
        NetworkHelper.checkVersion(context, object : CallBack<CheckVersion> {
            override fun CallBack(obj: CheckVersion) {
                mainView.updataAlertDialog(obj)
            }
        })

    }
}

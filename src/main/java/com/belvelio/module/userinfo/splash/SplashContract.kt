/*
 * Pairs the splash view with a presenter it holds, so the presenter can be started from the view.
 */
package com.belvelio.module.userinfo.splash

import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView

/**
 * 通用的闪屏的界面契约
 */
interface SplashContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter
}

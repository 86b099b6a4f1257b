/*
 * Declares the password-login pair. The presenter takes the activity and its lifecycle, phone,
 * password and an optional state. It also takes the home fragment presenter and view, so it can
 * pass control on after login, and it offers a call to request an SMS code. The view only shows
 * error text. LoginActivity implements the view side and gives a LoginPresenter the presenter
 * role.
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

//密码登录
class LoginContract {
    public interface Presenter : BasePresenter {
        fun loginWithPassword(activity: AppCompatActivity,
                              lifecycle: LifecycleProvider<ActivityEvent>,
                              phoneNumber: String,
                              password: String,
                              state: String?,
                              homefragmentPresenter: HomeFragmentPresenter,
                              homeView: HomeFragmentContract.View
        )

        fun getVerificationCode(etPhoneNumber: EditText, btn: Button, act: BaseActivity)
    }

    public interface View : BaseView<Presenter> {

        fun showErrorMsg(text: String)
    }
}

/*
 * Presenter for the login screen that registers itself on its view when it is created. Password
 * login sends an AccountAPI login request, and LoginObserver handles the reply and any follow-up.
 * Verification-code requests go through NetworkHelper, and any message returned is shown on the
 * view as an error. LoginObserver reaches the view through this presenter's loginView.
 */
package com.belvelio.module.userinfo.login

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.base.CallBack
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.Login
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.helper.NetworkHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.belvelio.net.api.AccountAPI
import com.belvelio.utils.PwdUtil
import com.belvelio.utils.UserSp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer

class LoginPresenter(val loginView: LoginContract.View) : LoginContract.Presenter {


    override fun start() {

    }


    /**
     * Runs at construction, so creating the presenter is enough to wire it to the view.
     */
    init {
        loginView.presenter = this
    }




    override fun loginWithPassword(activity: AppCompatActivity, lifecycle: LifecycleProvider<ActivityEvent>,phoneNumber:String, password:String,state:String?, homefragmentPresenter:HomeFragmentPresenter,homeView:HomeFragmentContract.View) {
        val sp= UserSp.instance

        // The observer is built with showLoading set to false, while the composed Transformer
        // receives the lifecycle and the fragment manager. The password sent here is transformed,
        // and the observer receives the untransformed one for its second request.
        RetrofitManageHelp.getAPI<AccountAPI>(AccountAPI::class.java)
             .login(phoneNumber, PwdUtil.transformPassword(password),2)
            .compose(Transformer<Login>().iOMainHasProgress(lifecycle, activity.supportFragmentManager))
            .subscribe(LoginObserver(sp, activity, activity.getSupportFragmentManager(), false, this,phoneNumber,password,
                lifecycle, activity, state,homeView, homefragmentPresenter))

    }

    override fun getVerificationCode(etPhoneNumber: EditText, btn: Button,act: BaseActivity) {
        NetworkHelper. getVerification(etPhoneNumber,btn,act,object: CallBack<String>{
            // Any string the callback delivers is shown through showErrorMsg, whatever it means.
            override fun CallBack(obj: String) {
                loginView.showErrorMsg(obj)
            }
        })
    }


}

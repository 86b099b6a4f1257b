/*
 * Drives login by SMS verification code. Sending a code goes through NetworkHelper, which reports
 * problems back as text for the view. On login, the phone and code are sent first. A successful
 * reply is saved as user info, then a second call sends the phone, token and state. The headers of
 * that second response pick the next step: either straight to the main screen, or on to the home
 * fragment presenter's authorization step. The init block registers this object as the view's
 * presenter, so creating it is enough to wire the pair.
 */
package com.belvelio.module.userinfo.login

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.base.CallBack
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.Login
import com.belvelio.global.helper.DataHelper
import com.belvelio.helper.NetworkHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.belvelio.utils.Constant
import com.belvelio.utils.UserSp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.util.ErrorCodeUtil

import okhttp3.ResponseBody

import retrofit2.Response

//short message verification code login
class CodeLoginPresenter(val codeLoginView: CodeLoginContract.View) : CodeLoginContract.Presenter {
    override fun getVerificationCode(etPhoneNumber: EditText, btn: Button, act: BaseActivity) {
        NetworkHelper.getVerification(etPhoneNumber, btn, act, object : CallBack<String> {
            override fun CallBack(obj: String) {
                // Any string the helper hands back is shown as error text on the login view.
                codeLoginView.showErrorMsg(obj)
            }

        })
    }

    init {
        codeLoginView.presenter = this
    }

    override fun start() {

    }

    override fun loginWithSMS(activity: AppCompatActivity,
                              lifecycle: LifecycleProvider<ActivityEvent>,
                              phoneNumber: String,
                              sms: String,
                              state: String,
                              homefragmentPresenter: HomeFragmentPresenter,
                              homeView: HomeFragmentContract.View
    ) {
        val instance: UserSp = UserSp.instance;
        NetworkHelper.smsLogin(activity, lifecycle, phoneNumber, sms, object : CallBack<Login> {
            override fun CallBack(obj: Login) {
                if (ErrorCodeUtil.isSuccess(obj.status)) {
                    instance.saveUserInfo(obj, activity)
                    // Runs only after saveUserInfo. Appending "" turns the token into a non-null
                    // String argument.
                    NetworkHelper.nologinBySMS(lifecycle, activity, phoneNumber, DataHelper.getUserToken() + "", state, object : CallBack<Response<ResponseBody>> {
                        override fun CallBack(response: Response<ResponseBody>) {

                            //判断是否有下一步action 有返回
                            val headers = response?.raw()?.headers()?.toMultimap()
                            if (headers != null) {
                                // Only the first value of the NEXT_ACTION header is looked at.
                                val next_actions = headers.get(Constant.NEXT_ACTION)
                                val next = next_actions?.get(0)
                                // Headers present but no next action means login is complete, so
                                // the user goes straight to the main screen and authorization is
                                // skipped.
                                if (next == null) {
                                    homeView.passAll(activity, lifecycle)
                                    return
                                }
                            }
                            // Reached when the response has no headers or a next action exists.
                            // PullToRefreshNoOp fills the refresh slot because there is no list to
                            // refresh here.
                            homefragmentPresenter.getAuthorization(activity, lifecycle, response, PullToRefreshNoOp)
                        }

                    })
                } else {

                    // A failed status shows the server's message, and no user info is saved.
                    codeLoginView.showErrorMsg(obj.message)
                }
            }

        });
    }
}

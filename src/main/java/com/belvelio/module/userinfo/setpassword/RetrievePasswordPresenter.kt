/*
 * Verifies a phone number and SMS code through NetworkHelper and, when the status counts as a
 * success, stores the returned Login through UserSp before sending the view on to the
 * reset-password step. Building the presenter is enough to wire it up, because init assigns it to
 * the view. Verification-code requests pass the view's widgets and activity straight to
 * NetworkHelper, and any string returned is shown through showErrorMsg.
 */
package com.belvelio.module.userinfo.setpassword

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.base.CallBack
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.Login
import com.belvelio.helper.NetworkHelper
import com.belvelio.utils.UserSp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.util.ErrorCodeUtil

class RetrievePasswordPresenter(val retrievePasswordView: RetrievePasswordContract.View) : RetrievePasswordContract.Presenter {

    /**
     * Assigning here means callers only construct the presenter, with no separate attach call.
     */
    init {
        retrievePasswordView.presenter = this
    }

    override fun start() {

    }

    override fun resetPassword(activity: AppCompatActivity, lifecycle: LifecycleProvider<ActivityEvent>, phoneNumber: String, sms: String) {
        val instance = UserSp.instance
        NetworkHelper.smsLoginToResetPassword(
            activity,
            lifecycle,
            phoneNumber,
            sms,
            object : CallBack<Login> {
                override fun CallBack(login: Login) {
                    // Login is saved only on success, so a failed check leaves the stored user
                    // info untouched.
                    if (ErrorCodeUtil.isSuccess(login?.status)) {
                        instance.saveUserInfo(login!!, activity)
                        retrievePasswordView.toResetPassworUI()
                    } else {
                        // Appending an empty string does not change the text, and a null message
                        // becomes the text "null".
                        retrievePasswordView.showErrorMsg(login?.message.toString() + "")
                    }

                }
            })
    }


    override fun getVerificationCode(etPhoneNumber: EditText, btn: Button, act: BaseActivity) {
        NetworkHelper.getVerification(
            etPhoneNumber,
            btn,
            act,
            object : CallBack<String> {
                // Every string the callback delivers is shown through the error display, whatever
                // its content.
                override fun CallBack(obj: String) {
                    retrievePasswordView.showErrorMsg(obj)
                }
            })
    }
}

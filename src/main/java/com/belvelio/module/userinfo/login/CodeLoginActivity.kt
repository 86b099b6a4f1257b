/*
 * Logs a user in with a phone number and an SMS code. afterInstanceView creates the presenter and
 * a HomeFragmentPresenter with its own view, then wires the agreement link, the login button, the
 * send-code button and the phone watcher. Input checks happen here, and validation errors appear
 * in the errorMsg text view. Sending the code and the login request itself are handed to
 * presenter.
 */
package com.belvelio.module.userinfo.login

import android.widget.Button
import android.widget.TextView

import com.belvelio.global.base.BaseActivity
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.helper.ViewHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.belvelio.staff.R
import com.belvelio.widget.GetVerificationCodeView
import com.belvelio.widget.MyEditText

class CodeLoginActivity : BaseActivity(), CodeLoginContract.View {


    /**
     * This is assigned at the start of afterInstanceView; reading it before then throws.
     */
    override lateinit var presenter: CodeLoginContract.Presenter

    override fun showErrorMsg(text: String) {
        findViewById<TextView>(R.id.errorMsg).text = text
    }


    lateinit var mHomeFragmentPresenter: HomeFragmentPresenter
    lateinit var mHomeFragmentView: HomeFragmentContract.View
    override fun afterInstanceView() {

        presenter = CodeLoginPresenter(this)
        mHomeFragmentView = HomeView()
        mHomeFragmentPresenter = HomeFragmentPresenter(mHomeFragmentView)
        ViewHelper.initAgrementButton(findViewById(R.id.agreementLeftText), findViewById(R.id.loginBtn))
        findViewById<TextView>(R.id.xtsfUseAgreement)
                .setOnClickListener({
                    IntentHelper.toAgreementUI(this)

                })

        findViewById<Button>(R.id.loginBtn)
                .setOnClickListener({
                    // Checks stop at the first failure: first the phone number, which is also
                    // given the error view, then the code.
                    if (!StringUtil.isPhoneNums(findViewById<MyEditText>(R.id.etPhoneNumber).getText(), findViewById(R.id.errorMsg))) {
                        return@setOnClickListener
                    }
                    if (findViewById<GetVerificationCodeView>(R.id.getVerificationCodeView).getCodeText().isEmpty()) {
                        // Prompt asking for the SMS verification code
                        val string = getString(R.string.please_enter_verification_code)
                        showErrorMsg(string)
                        return@setOnClickListener
                    }

                    // An empty string fills the getuiClientId parameter, and the home presenter
                    // and view are passed on as they are.
                    presenter.loginWithSMS(this, this, findViewById<MyEditText>(R.id.etPhoneNumber).getText()
                            , findViewById<GetVerificationCodeView>(R.id.getVerificationCodeView).getCodeText(), "", mHomeFragmentPresenter, mHomeFragmentView)

                })

        // The code widget is handed to the phone field's watcher.
        findViewById<MyEditText>(R.id.etPhoneNumber)
                .addWatcher(findViewById(R.id.getVerificationCodeView))

        // The send-code call receives the phone EditText and the send button rather than the text.
        findViewById<GetVerificationCodeView>(R.id.getVerificationCodeView).btn.setOnClickListener({
            presenter.getVerificationCode(findViewById<MyEditText>(R.id.etPhoneNumber).et,
                    findViewById<GetVerificationCodeView>(R.id.getVerificationCodeView).btn,
                    this)
        })

    }

    override fun getLayoutResID(): Int = R.layout.activity_code_login


}

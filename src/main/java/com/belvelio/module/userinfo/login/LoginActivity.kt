/*
 * Password login screen. afterInstanceView first runs the clear-data check. It then builds a
 * HomeView and HomeFragmentPresenter to pass along at login, and reads an optional next state from
 * the intent. It may post FinishAct to close the main screen, and it creates the LoginPresenter
 * and wires every button. The login button checks the phone number and password locally before
 * calling the presenter. The back key sends the app to the home launcher instead of finishing, and
 * a new intent reruns the clear-data check.
 */
package com.belvelio.module.userinfo.login

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.eventbusBean.FinishAct
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.helper.ViewHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.belvelio.module.userinfo.setpassword.RetrievePasswordActivity
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import com.belvelio.utils.Constant

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginContract.View {
    override lateinit var presenter: LoginContract.Presenter
    lateinit var homeFragmentPresenter: HomeFragmentPresenter
    lateinit var homeFragmentView: HomeFragmentContract.View
    // Set only when the launching intent's action equals NO_LOGIN; otherwise it stays null and
    // null is passed to loginWithPassword.
    var state: String? = null
        private set

    fun toRetrievePassword() {
        IntentUtils(this).startActivity(RetrievePasswordActivity::class.java).start()
    }

    override fun showErrorMsg(text: String) {
        // Nothing in this class hides errorMsg again, so once shown it stays visible with the
        // latest text.
        errorMsg.text = text
        errorMsg.visibility = View.VISIBLE
    }


    fun toUserAgreementUI() {
        IntentHelper.toAgreementUI(this)

    }

    override fun afterInstanceView() {
        isClearData()
        homeFragmentView = HomeView()
        homeFragmentPresenter = HomeFragmentPresenter(homeFragmentView)
        val action = intent.getStringExtra("action")
        if (!TextUtils.isEmpty(action)) {
            if (action == Constant.NO_LOGIN) {
                state = intent.getStringExtra(Constant.NEXT_STATE)
            }
        }

        //关闭主界面
        if (intent.getBooleanExtra(GlobalConstant.CLOSE_MAIN, false)) {
            EventBusUtil.getDefault().post(FinishAct())
        }

        // Created after homeFragmentView and homeFragmentPresenter are set, because the login
        // click passes both to it.
        presenter = LoginPresenter(this)

        etPhoneNumber.addWatcher(getVerificationCodeView)
        getVerificationCodeView.btn.setOnClickListener {
            presenter.getVerificationCode(etPhoneNumber.et, getVerificationCodeView.btn, this)
        }


        verificationCode.setOnClickListener { IntentUtils(this).startActivity(CodeLoginActivity::class.java).start() }
        retrievePassword.setOnClickListener { toRetrievePassword() }
        ViewHelper.initAgrementButton(agreementLeftText, loginBtn)
        xtsfUseAgreement.setOnClickListener { toUserAgreementUI() }

        loginBtn.setOnClickListener {
            val phoneNumber = etPhoneNumber.getText().trim().toString()
            val password = etPassword.text.toString()
            val verifactionCodeStr = getVerificationCodeView.getCodeText()
            if(TextUtils.isEmpty(phoneNumber)){
                showErrorMsg(getString(R.string.please_enter_phone_number))
                return@setOnClickListener
            }
            // errorMsg is also handed to the check. On failure the phone_error text is then
            // written over it.
            if (!StringUtil.isPhoneNums(phoneNumber, errorMsg)) {
                showErrorMsg(getString(R.string.phone_error))
                return@setOnClickListener
            }
            // No message is set here on failure; any text comes from isLoginPassword through
            // errorMsg.
            if (!StringUtil.isLoginPassword(password, errorMsg)) {
                return@setOnClickListener
            }
            // The state passed here is null unless the screen was opened with the NO_LOGIN action.
            presenter.loginWithPassword(this, this, phoneNumber, password,state, homeFragmentPresenter, homeFragmentView)

        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_login

    }


    //捕获android物理按键事件，用于关闭app
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key-down of back is consumed; the matching key-up and all other keys go to the
        // superclass.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Moves the whole task behind the launcher, leaving this activity alive rather
                    // than finishing it.
                    performHome()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    // 启动Home界面来实现关闭app
    private fun performHome() {
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs the CLEAR_DATA check again, on the new intent.
        setIntent(intent)
        isClearData()

    }

    fun isClearData() {
        if (intent != null) {
            if (intent.getBooleanExtra(GlobalConstant.CLEAR_DATA, false)) {
                // Clears the login state whenever CLEAR_DATA is true. This runs at setup and again
                // for every new intent.
                AppUtil.exitLoginState()
            }
        }

    }

}

/*
 * Screen for entering a new password. It creates its presenter, lets an eye toggle show or hide
 * the typed characters, and clears the error line once the text passes the password check. On a
 * button press it submits the password through the presenter. When the presenter reports success,
 * toLoginActivity posts a FinishAct event, clears the login state, opens the login screen and
 * finishes this activity.
 */
package com.belvelio.module.userinfo.setpassword

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.eventbusBean.FinishAct
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import kotlinx.android.synthetic.main.activity_reset_pwd.*

class ResetPasswordActivity : BaseActivity(), ResetPasswordContract.View {
    override lateinit var presenter: ResetPasswordContract.Presenter

    override fun toLoginActivity() {
        EventBusUtil.getDefault().post(FinishAct())


        AppUtil.exitLoginState()
        IntentHelper.toLoginUI(this)
        finish()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_reset_pwd
    }

    override fun afterInstanceView() {
        // The presenter's init block assigns itself to presenter, so this call must run before any
        // listener uses presenter; the instance is not kept here.
        ResetPasswordPresenter(this)
        eyeIcon.setOnCheckedChangeListener({
                buttonView, isChecked ->
            if(isChecked){
                etPassword.transformationMethod=HideReturnsTransformationMethod.getInstance()
            }else{
                etPassword.transformationMethod=PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after the transformation method is swapped.
            etPassword.setSelection(etPassword.length());
        })

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The one-argument check only clears an old message once the input becomes valid.
                // It never sets a message itself.
                if (StringUtil.isPassword(s.toString())) {
                    errorMsg.setText("")
                }

            }
        })

        btn.setOnClickListener({
            // The overload that also takes errorMsg gates the request. The activity is passed as
            // both the activity and the lifecycle provider, and the error line is cleared right
            // after the request starts.
            if(StringUtil.isPassword(etPassword.text.toString(), errorMsg)){
                presenter.setPassword(this,this,etPassword.text.toString())
                errorMsg.setText("")

            }

        })

        titleView.setTitleText(getString(R.string.reset_password));

    }



}

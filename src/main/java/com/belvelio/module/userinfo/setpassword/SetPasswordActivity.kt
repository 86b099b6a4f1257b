/*
 * Lets the user choose a new password on a screen the back key cannot leave. afterInstanceView
 * builds the presenter, binds a show/hide toggle, live validation and a submit button, and sets
 * the title. StringUtil.isPassword gates both clearing the error text while typing and sending the
 * password, and clearStackToMainUI is the exit once the presenter's request calls back.
 */
package com.belvelio.module.userinfo.setpassword

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.belvelio.global.base.BaseActivity
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.staff.R
import com.belvelio.widget.TitleView

class SetPasswordActivity : BaseActivity(), SetPasswordContract.View {  //activity禁止返回
    /**
     * The empty body swallows back presses, so the only way out is the presenter calling
     * clearStackToMainUI.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    override fun clearStackToMainUI() {
        IntentHelper.toMainUI(this)
    }


    override fun getLayoutResID(): Int = R.layout.activity_set_password

    override lateinit var presenter: SetPasswordContract.Presenter

    override fun afterInstanceView() {
        // The presenter's init assigns the lateinit presenter, so this must run before any click,
        // or reading presenter throws UninitializedPropertyAccessException.
        SetPasswordPresenter(this)

        val eyeIcon = findViewById<CheckBox>(R.id.eyeIcon)
        val etPassword = findViewById<EditText>(R.id.etPassword)
        val errorMsg = findViewById<TextView>(R.id.errorMsg)
        val btn = findViewById<Button>(R.id.btn)
        val titleView = findViewById<TitleView>(R.id.titleView)

        // Checked shows the password as plain text, unchecked masks it again.
        eyeIcon.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            etPassword.setSelection(etPassword.length()) //光标移到末尾
        }

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // This only clears the error once the text is valid and never sets a message, so a
            // stale message stays until the input passes or is submitted.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (StringUtil.isPassword(p0.toString())) {
                    errorMsg.text = ""
                }
            }
        })

        btn.setOnClickListener {
            // This overload is also given errorMsg, and only a passing password is sent to the
            // presenter before the error text is cleared.
            if (StringUtil.isPassword(etPassword.text.toString(), errorMsg)) {
                presenter.setPassword(this, this, etPassword.text.toString())
                errorMsg.text = ""
            }
        }
        titleView.setTitleText(getString(R.string.set_password))
    }




}

/*
 * Screen for recovering a password with a phone number and a verification code. Setup remembers
 * the bound mobile of a logged-in user, sets the title from the "title" extra when present, and
 * creates the presenter. Both the reset button and the code button run checLoginPhone first, so a
 * logged-in user can only act on their bound number. Errors appear in errorMsg, and
 * toResetPassworUI opens ResetPasswordActivity.
 */
package com.belvelio.module.userinfo.setpassword

import android.text.TextUtils

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.staff.R
import kotlinx.android.synthetic.main.activity_retrieve_password.*

class RetrievePasswordActivity : BaseActivity(), RetrievePasswordContract.View {

    override lateinit var presenter: RetrievePasswordContract.Presenter;
    // Stays empty when no login exists or the bound mobile is null, and an empty value turns off
    // the number check.
    private var  bindMobile:String="";

    override fun toResetPassworUI() {
        IntentUtils(this).startActivity(ResetPasswordActivity::class.java).start()

    }

    override fun showErrorMsg(obj: String) {
        errorMsg.setText(obj);


        var mErrorMsg=errorMsg.text.toString()


    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_retrieve_password;
    }

    override fun afterInstanceView() {

        val title=intent.getStringExtra("title");

        if(DataHelper.login!=null){
            var mobile= DataHelper.getbindMobile();
           mobile?.let{
               bindMobile=mobile;
           }
        }



        title?.let{
            titleView.setTitleText(title);
        }

       RetrievePasswordPresenter(this)


        resetPwdBtn.setOnClickListener({

            if(!checLoginPhone()){
                presenter.resetPassword(this,this,etPhoneNumber.getText(),getVerificationCodeView.getCodeText())
            }



        })

        getVerificationCodeView.btn.setOnClickListener{
            if(!checLoginPhone()){
                presenter.getVerificationCode(etPhoneNumber.et,getVerificationCodeView.btn,this);
            }


        }

        etPhoneNumber.addWatcher(getVerificationCodeView);

    }



    // Returns true only when a bound mobile is known and differs from the typed number, after
    // showing an error. Callers go ahead only on false.
    fun checLoginPhone():Boolean{
        bindMobile?.let{
            if(TextUtils.isEmpty(bindMobile)){
                return false;
            }else{
               if(bindMobile.equals(etPhoneNumber.getText())){
                   return false;
               }else{
                   showErrorMsg("输入手机号与登录的账户不一致!");
                   return true;
               }

            }

        }

        return false;
    }


}

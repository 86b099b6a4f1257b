/*
 * Edits the staff nickname and saves it to the server. The field is filled from the "nickname"
 * extra and limited through AppUtil.filterExpression with 10. A delete button is shown only while
 * the field has text. Saving trims the input and sends it through AccountAPI.updateUserInfo. Only
 * on a successful reply is the new name stored in DataHelper and the screen closed.
 */
package com.belvelio.module.mine

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.AccountAPI
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel
import kotlinx.android.synthetic.main.staff_activity_update_nickname.*

class UpdateNicknameActivity : BaseActivity() {


    override fun getLayoutResID(): Int {
        return R.layout.staff_activity_update_nickname
    }


    override fun afterInstanceView() {
        var nickname = intent.getStringExtra("nickname")
        editText.setText(nickname)
        AppUtil.filterExpression(editText,10)
        // Places the cursor at the end of the prefilled name, capped at position 10. For example,
        // a 12-character name puts the cursor at 10, and a 4-character name puts it at 4.
        if (!TextUtils.isEmpty(nickname)){
            if (nickname.length <= 10){
                editText.setSelection(nickname.length)
            }else{
                editText.setSelection(10)
            }
        }
        editText.addTextChangedListener(object :TextWatcher{
            // Runs on every edit, so the delete button tracks whether the field currently holds
            // any text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)){
                    delete.visibility = View.VISIBLE
                }else{
                    delete.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Clearing the field fires onTextChanged, which then hides the delete button.
        delete.setOnClickListener{
            editText.setText("")
        }
        save.setOnClickListener {
            save()
        }
    }
    fun save() {
        var s = editText.text.toString()
        s = s.trim()
        // Input made only of whitespace trims to empty, so no request is sent and nothing is
        // shown.
        if (TextUtils.isEmpty(s)){
            return
        }
        // Sends null as the second argument and the trimmed name as the third. UserInfoActivity
        // uses the same call with a path in the second slot instead.
        RetrofitManageHelp.getAPI(AccountAPI::class.java)
                .updateUserInfo(CommonUtil.parseInt(DataHelper.getUserId()), null, s)
                .compose(Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object :AbstractTokenObserver<BaseModel>(this,mFragmentManager){
                    override fun onCall(t: BaseModel) {
                        showToast("更新成功")
                        // The local copy is written only after the server accepts the change.
                        // Screens that read DataHelper on resume then show the new name.
                        DataHelper.setStaffNickName(s)
                        finish()
                    }

                })
    }

}

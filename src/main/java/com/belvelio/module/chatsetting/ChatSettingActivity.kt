/*
 * Message settings screen that only supplies activity_message_setting as its layout and does
 * nothing once the views exist.
 */
package com.belvelio.module.chatsetting

import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity

class ChatSettingActivity : BaseActivity(){

    override fun getLayoutResID(): Int {
        return R.layout.activity_message_setting
    }

    override fun afterInstanceView() {
    }

}

package com.belvelio.module.bookmessage

import android.os.Bundle
import com.belvelio.bean.MessageTypeConstant
import com.belvelio.module.systemmessagelist.SystemMessageListActivity
import kotlinx.android.synthetic.main.activity_system_message_list.*

/**
 * Booking messages (notices of message type 3): the notice list screen for that type.
 */
class BookingMessageActivity : SystemMessageListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra("messageType")) {
            intent.putExtra("messageType", MessageTypeConstant.MESSAGE3)
        }
        super.onCreate(savedInstanceState)
        titleView.setTitleText("预约消息")
    }
}

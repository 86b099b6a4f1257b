package com.belvelio.util

class ConstantUtil {

    companion object {
        val NEW_FRIEND_NUMBER: String = "newFriendNumber"
        /**
         * 表示选择模式: 多选
         */
        private const val MODE_MULTI = 1
        /**
         * 是否需要显示相机
         */
        private const val EXTRA_SHOW_CAMERA = "is_show_camera"
        private const val EXTRA_SELECT_MODE = "select_mode"
        private const val EXTRA_MAX_MUN = "max_num"
        private const val REQUEST_CAMERA = 1
        /**
         * 选择结果
         */
        private const val KEY_RESULT = "picker_result"
        /**
         * 表示选择模式: activity 模式
         */
        private const val MODE_ACTIVITY = 1
        private const val PICK_PIC: Int = 10
        /**
         * 消息广播接收者类名
         */
        private const val MESSAGE_BROADCAST_RECEIVER: String = "com.belvelio.receiver.MessageBroadCastReceiver"
        val SEARCH_HISTORY: String = "SEARCH_HISTORY"
    }
}

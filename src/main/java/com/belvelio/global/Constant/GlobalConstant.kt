/*
 * Shared string constants: keys named title and url, a local file scheme prefix, two action names,
 * and a private external-storage cache path.
 */
package com.belvelio.global.Constant

import android.os.Environment

/**
 * 常量
 */
class GlobalConstant {
    companion object {
        // 存储路径
        private val CACHE_PATH = Environment.getExternalStorageDirectory().toString() + "/xtsf"
        private val DISCLAIMER_URL = "https://docs.example/html/policy.html"
        val WEB_TITLE = "title"
        val WEB_URL = "url"
        val LOCAL_FILE = "file://"

        val CLEAR_DATA = "clear_data"
        val CLOSE_MAIN = "close_main"
    }
}

/*
 * Shows a page in a WebViewFragment under a title bar, taking the URL and title from intent
 * extras. An option extra of 1064 replaces both with the disclaimer page and the protocol title. A
 * URL ending in ".mp3" is instead handed to an external audio viewer, and the activity closes. The
 * title-bar back button, the system back key and activity results are all routed according to the
 * same option and mBackHome state.
 */
package com.belvelio.module.homefragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.module.main.MainActivity
import com.belvelio.module.web.WebViewFragment
import com.belvelio.net.api.HttpUrl
import com.belvelio.staff.R
import com.belvelio.widget.TitleView

class TodoTaskActivity : BaseActivity() {
    private lateinit var mWebViewFragment: WebViewFragment
    private var mBackHome: Boolean = false

    override fun getLayoutResID(): Int {
        return R.layout.activity_todo_task
    }

    override fun afterInstanceView() {
        init()
    }

    private fun init() {
        // A missing URL extra becomes an empty string, so the endsWith check below never sees
        // null.
        var url = intent.getStringExtra(GlobalConstant.WEB_URL) ?: ""
        val title = intent.getStringExtra(GlobalConstant.WEB_TITLE)
        val option = intent.getIntExtra("option", 0)
        if (option == 1064) { //显示免责声明
            findViewById<TitleView>(R.id.titleView).setTitleText(getString(R.string.user_protocol))
            url = HttpUrl.DISCLAIMER_URL  //免责声明页面
        } else {
            findViewById<TitleView>(R.id.titleView).setTitleText(title ?: "")
        }
        // The activity finishes and returns before the fragment is created or the back listener is
        // set.
        if (url.endsWith(".mp3")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "audio/*")
            startActivity(intent)
            finish()
            return
        }
        // With mBackHome false and no 1064 option, the back arrow steps back in the web view's
        // history instead of closing the screen.
        findViewById<TitleView>(R.id.titleView).setOnBackClickListener(View.OnClickListener {
            if (mBackHome) {  //返回首页
                IntentUtils(this).startActivity(MainActivity::class.java).start()
                finish()
            } else if (option == 1064) {
                finish()
            } else {
                mWebViewFragment.goBack()
            }
        })
        val bundle = Bundle()
        bundle.putString("url", url)
        mWebViewFragment = WebViewFragment()
        mWebViewFragment.arguments = bundle
        add(mWebViewFragment, R.id.content)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so that the web fragment can handle activities it started itself.
        mWebViewFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The system back key always finishes the activity, and it opens the main screen first only
     * when mBackHome is set.
     */
    override fun onBackPressed() {
        if (mBackHome) {
            IntentUtils(this).startActivity(MainActivity::class.java).start()
        }
        finish()
    }
}

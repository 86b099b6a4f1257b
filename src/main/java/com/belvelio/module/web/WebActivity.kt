/*
 * Displays a web page inside a WebViewFragment under a title bar, with the URL and title taken
 * from intent extras. Option 1064 replaces both with the user-agreement page and title, and .mp3
 * URLs are handed to an external audio player instead. The title-bar back button opens the main
 * screen, closes, or steps back in the page history, while the system back button always closes.
 */
package com.belvelio.module.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.module.main.MainActivity
import com.belvelio.staff.R
import com.belvelio.widget.TitleView

/**
 * app 内嵌 web页面的webview
 */
class WebActivity : BaseActivity() {
    /**
     * When true, either back action opens MainActivity before or instead of closing.
     */
    private var mBackHome: Boolean = false
    private lateinit var mWebViewFragment: WebViewFragment
    override fun getLayoutResID(): Int {
        return R.layout.activity_web
    }

    override fun afterInstanceView() {
        WebViewBugUtil.assistActivity(this)
        init()
    }

    private fun init() {
        //栏目的 webview
        var url = intent.getStringExtra(GlobalConstant.WEB_URL) ?: ""
        val title = intent.getStringExtra(GlobalConstant.WEB_TITLE)
        val option = intent.getIntExtra("option", 0)
        if (option == 1064) {
            findViewById<TitleView>(R.id.titleView).setTitleText(getString(R.string.user_protocol))
            url = "https://res.app.example/html/userAgreement.html"
        } else {
            findViewById<TitleView>(R.id.titleView).setTitleText(title ?: "")
        }
        if (url.endsWith(".mp3")) {
            var intent = Intent(Intent.ACTION_VIEW)
            val content = Uri.parse(url)
            intent.setDataAndType(content, "audio/*")
            startActivity(intent)
            finish()
            return
        }



        findViewById<TitleView>(R.id.titleView).setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mBackHome) {
                    IntentUtils(this@WebActivity)
                        .startActivity(MainActivity::class.java)
                        .start()
                    finish()
                } else if (option == 1064 || option == 1101) {
                    finish()
                } else {
                    mWebViewFragment.goBack()
                }
            }
        })

        // The fragment reads the page address from its "url" argument.
        val bundle = Bundle()
        bundle.putString("url", url)
        mWebViewFragment = WebViewFragment()
        mWebViewFragment.arguments = bundle
        add(mWebViewFragment, R.id.containerView)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the fragment receives results for requests started through this
        // activity.
        mWebViewFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unlike the title-bar back, this never goes back through page history.
     */
    override fun onBackPressed() {
        if (mBackHome) {
            IntentUtils(this)
                .startActivity(MainActivity::class.java)
                .start()
        }
        finish()
    }


}

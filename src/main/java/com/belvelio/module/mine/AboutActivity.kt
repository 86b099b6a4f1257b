/*
 * Shows the app version and handles the taps on the about screen. One entry opens a web page,
 * feedback sends the user to a store listing for this package, the agreement entry opens an
 * agreement screen, and the version check asks the server whether a newer build exists.
 * afterInstanceView wires three views to this activity's onClick and gives the agreement view its
 * own listener. The version check ends either in UpdateManager's update dialog or in showTip.
 */
package com.belvelio.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.PhoneBrandUtil
import com.belvelio.bean.CheckVersion
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.helper.IntentHelper
import com.belvelio.module.web.WebActivity
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.belvelio.utils.UpdateManager
import com.belvelio.utils.VersionUtil
import com.yanxing.networklibrary.Transformer

/**
 * 关于页面
 */
class AboutActivity : BaseActivity(), View.OnClickListener {
    override fun afterInstanceView() {
        val versionName = VersionUtil.getAppVersionName(this)
        // Only element 0 of the value returned by getAppVersionName is shown after the fixed
        // prefix, and the version check below sends that same element to the server.
        findViewById<TextView>(R.id.versionName).text = "小头师傅 " + versionName[0]

        findViewById<TextView>(R.id.feedback).setOnClickListener(this)
        findViewById<TextView>(R.id.about).setOnClickListener(this)
        findViewById<TextView>(R.id.checkVersion).setOnClickListener(this)
        // The agreement entry has its own anonymous listener, so onClick has no branch for this
        // id.
        findViewById<TextView>(R.id.xtsfUseAgreement).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                IntentHelper.toAgreementUI(this@AboutActivity)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.about -> IntentUtils(this).startActivity(WebActivity::class.java)
                    .putExtra(GlobalConstant.WEB_TITLE, getString(R.string.feedback))
                    .putExtra("url", "http://www.maker.example/?from=singlemessage")
                    .start()

            R.id.feedback -> if (PhoneBrandUtil.isSamsung()) {
                PhoneBrandUtil.goToSamsungappsMarket(this, packageName)
            } else {
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no installed app handles the market URI, startActivity throws
                // ActivityNotFoundException. It is caught and ignored, so the tap does nothing
                // instead of crashing the activity.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the store page.
                }
            }

            // The request carries the current version element and the literal 4. The Transformer
            // and the observer are both given this activity and mFragmentManager.
            R.id.checkVersion -> RetrofitManageHelp.getAPI(ServiceAPI::class.java).checkVersion(VersionUtil.getAppVersionName(this)[0], 4)
                    .compose(Transformer<CheckVersion>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(object : AbstractTokenObserver<CheckVersion>(this, mFragmentManager, false) {
                        override fun onCall(checkVersion: CheckVersion) {
                            // The update dialog appears only when the response and its data are
                            // non-null, appType equals the same 4 sent in the request, and
                            // isNewAppVersion is 1. Any other case, including a different flag
                            // value, falls through to showTip.
                            if (null != checkVersion && null != checkVersion.data && 4 == checkVersion.data.appType && 1 == checkVersion.data.isNewAppVersion) {
                                //显示更新提示窗
                                UpdateManager.showUpdateAlert(this@AboutActivity, checkVersion.data, null)
                            } else {
                                showTip()
                            }
                        }
                    })
        }
    }

    /**
     * Shows a dialog with one list item saying the current version is already the newest. The
     * item's click handler is empty, so tapping it only triggers the list's default dismissal.
     */
    private fun showTip() {
        val builder = AlertDialog.Builder(this)
        val items = arrayOf("当前已是最新版本")
        builder.setItems(items) { _, _ -> }
        builder.create().show()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_about
    }
}

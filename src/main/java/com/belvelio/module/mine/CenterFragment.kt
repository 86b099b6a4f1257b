/*
 * Shows the size of the cache directory and handles four taps: change password, clear cache, about
 * screen and logout. Clearing the cache waits one second behind a loading dialog. It then clears
 * Glide's memory cache on the main thread, and on a new thread clears the disk cache and measures
 * the directory again, posting the new size back to the view. Logout asks for confirmation first,
 * then resets the login state, opens the login screen and finishes the host activity.
 */
package com.belvelio.module.mine

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.util.FileUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.module.userinfo.setpassword.RetrievePasswordActivity
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import com.belvelio.utils.Constant
import com.belvelio.GlideApp

/**
 * 我的
 */
class CenterFragment : BaseXTSFfragment(), View.OnClickListener {

    override fun afterInstanceView() {
        val cacheSize = requireView().findViewById<View>(R.id.cacheSize) as TextView
        // The size text is computed from Constant.CACH_PATH once at setup and is changed again
        // only by the clear-cache branch.
        cacheSize.text = FileUtil.getAutoFileOrFilesSize(Constant.CACH_PATH)
        setOnclickListener()
    }

    private fun setOnclickListener() {
        requireView().findViewById<View>(R.id.exit).setOnClickListener(this)
        requireView().findViewById<View>(R.id.updatePwd).setOnClickListener(this)
        requireView().findViewById<View>(R.id.clearCache).setOnClickListener(this)
        requireView().findViewById<View>(R.id.about).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.updatePwd -> {
                // The password screen is opened with a title extra taken from the updatePassword
                // string resource.
                IntentUtils(activity).startActivity(RetrievePasswordActivity::class.java).putExtra("title", getString(R.string.updatePassword)).start()
            }
            R.id.clearCache -> {
                showLoadingDialog()
                Handler().postDelayed({
                    // The fragment may be detached during the 1000 ms delay. If either the
                    // activity or the view is gone, the callback returns without clearing
                    // anything.
                    val act = activity ?: return@postDelayed
                    val root = view ?: return@postDelayed
                    //清理图片缓存
                    GlideApp.get(act).clearMemory()
                    // Glide's clearDiskCache has to run off the main thread, so disk clearing and
                    // the size re-read happen on a new thread. root.post moves the TextView update
                    // back to the UI thread.
                    Thread(Runnable {
                        GlideApp.get(act).clearDiskCache()
                        val size = FileUtil.getAutoFileOrFilesSize(Constant.CACH_PATH)
                        root.post {
                            val cacheSize = root.findViewById<View>(R.id.cacheSize) as TextView
                            cacheSize.text = size
                        }
                    }).start()
                    showToast(getString(R.string.cacheIsCleared))
                    dismissLoadingDialog()
                }, 1000)
            }
            R.id.about -> //关于
                IntentUtils(activity).startActivity(AboutActivity::class.java).start()
            R.id.exit -> AlertDialog.Builder(activity).setMessage(getString(R.string.isQuity))
                    .setPositiveButton(R.string.positiveBn, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            //退出登陆
                            AppUtil.exitLoginState()
                            IntentHelper.toLoginUI(activity)
                            activity?.finish()
                        }
                    }).setNegativeButton(R.string.contentNo,
                            DialogInterface.OnClickListener { di, i -> di.dismiss() }).create().show()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.frag_center
    }
}

/*
 * Runs at launch and routes the user to the guide, login or main screen. It first closes itself if
 * the launcher started it again over a running task. It then sets the notch and status-bar
 * options, starts statistics with the package channel, and installs request headers from stored
 * user data. On first use it records that and opens the guide. Otherwise the presenter restores
 * the saved login and permissions are requested, and the shared runnable then navigates after 500
 * ms. onResume can close the splash early for a forced upgrade, and the runnable's isFinishing
 * check stops navigation from a closed screen.
 */
package com.belvelio.module.userinfo.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import com.baidu.mobstat.StatService
import com.belvelio.base.CallBack
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.NotchPhoneUtil
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.baselibrary.util.StatusBarUtil
import com.belvelio.global.api.ConstantAPI
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.helper.IntentHelper
import com.belvelio.service.DownLoadService
import com.belvelio.staff.R
import com.belvelio.utils.AppConfig
import com.belvelio.utils.UserSp
import com.meituan.android.walle.WalleChannelReader
import com.yanxing.networklibrary.util.ToastUtil
import java.util.HashMap

class SplashActivity : BaseActivity(), SplashContract.View {
    override lateinit var presenter: SplashContract.Presenter
    /**
     * Posted from three places (both requestPermission branches and onRequestPermissionsResult),
     * so navigation logic lives in one object; skipping it when finishing avoids opening a screen
     * after the splash was closed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (!isFinishing) {
                gotoNext()
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_splash
    }

    /**
     * Lets the anonymous permission callback post this same runnable.
     */
    fun getRunnable(): Runnable {
        return runnable
    }

    fun initLocalData() {
        //本地数据初始化填充
        val userSp = UserSp.instance
        // The user ID fills both the USER_ID and AUTH_STAFF_ID headers; this runs before the
        // presenter restores login, so the values come from what is stored at this point.
        val header = HashMap<String, String>(16)
        header[ConstantAPI.AUTHORIZATION] = DataHelper.getAuthorization()
        header[ConstantAPI.USER_ID] = userSp.userId.toString()
        header[ConstantAPI.PLAT_FORM] = "xtsf"
        header[ConstantAPI.USER_TOKEN] = DataHelper.getUserToken().toString()
        header[ConstantAPI.AUTH_STAFF_ID] = userSp.userId.toString()
        RetrofitManageHelp.setHeader(header)
    }

    fun requestPermission() {
        // Runtime permissions exist from API 23; older devices skip the request and wait the same
        // 500 ms.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtil.requestBasePermission(this, object : CallBack<Any> {
                override fun CallBack(obj: Any) {
                    var handler = Handler()
                    handler.postDelayed(getRunnable(), 500)
                }
            })
        } else {
            var handler = Handler()
            handler.postDelayed(runnable, 500)
        }
    }

    fun gotoNext() {
        //判断是否登陆
        if (!UserSp.instance.isLogin) {//进入到登陆界面
            IntentHelper.toLoginUI(this)
        } else {
            IntentHelper.toMainUI(this)
        }
        finish()
    }

    override fun afterInstanceView() {
        //解决重复启动的问题
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        NotchPhoneUtil.setNotchEnable(true, this)
        StatusBarUtil.setTranslucentStatus(this)//沉浸式状态栏

        //设置百度移动统计的渠道
        StatService.setAppChannel(this, WalleChannelReader.getChannel(this, "test"), true)
        StatService.start(this)
        //本地数据初始化及填充
        initLocalData()
        //如果是第一次启动，显示引导页面
        if (AppConfig.isFirstUse(this)) {
            // Recorded before opening the guide, so the next launch takes the else branch; on
            // first launch no presenter or permission request runs here, and the splash closes.
            AppConfig.hasfirstUsedApp(this)
            IntentUtils(this)
                .startActivity(WelcomeActivity::class.java)
                .start()
            finish()
        } else {
            //初始化业务数据模型
            SplashPresenter(this, this)
            presenter.start()
            requestPermission()
        }
    }

    override fun onResume() {
        super.onResume()

        // When a download service instance exists and the stored must flag is 1, the splash closes
        // instead of continuing.
        if (DownLoadService.instance != null && AppConfig.getMust(this) === 1) {
            ToastUtil.showToast(applicationContext, getString(R.string.forceUpgrade))
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled, and only the first permission's result decides whether
        // navigation is scheduled.
        if (requestCode == 100) {//使用权限后的结果
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //表示第一权限以授权
                var handler = Handler()
                handler.postDelayed(runnable, 500)
            } else {
                // On denial only a toast is shown; nothing is posted, so the splash stays open.
                showToast(getString(R.string.permissions_denied_3))
            }
        }
    }
}

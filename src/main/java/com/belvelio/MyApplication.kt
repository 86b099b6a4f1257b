/*
 * Sets up process-wide state when the app starts. attachBaseContext installs MultiDex and Tinker
 * first. onCreate then publishes the singleton, fills DataHelper with the context and package
 * name, and initialises the Retrofit layer, the disk cache utility and Bugly. The static instance
 * holds a value only after onCreate has run.
 */
package com.belvelio

import com.obtafen.base.HayApp
import android.content.Context
import androidx.multidex.MultiDex
import com.belvelio.baselibrary.util.DiskLruCacheUtil
import com.belvelio.global.api.ConstantAPI
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.TokenObserver
import com.belvelio.net.api.HttpUrl
import com.belvelio.utils.Constant
import com.meituan.android.walle.WalleChannelReader
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

class MyApplication : HayApp() {

    companion object{
        var instance: MyApplication? = null
            private set

        /**
         * Throws NullPointerException if called before onCreate has assigned instance.
         */
        fun instance(): MyApplication {
            return instance!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DataHelper.context = applicationContext
        DataHelper.packageName = packageName
        RetrofitManageHelp.init(HttpUrl.url, TokenObserver(this), ConstantAPI.LOG)
        DiskLruCacheUtil.init(Constant.VERSION, Constant.CACH_PATH)//初始化文件操作类
        initBugly()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before any class from a secondary dex is loaded.
        MultiDex.install(base)
        Beta.installTinker()
    }

    /**
     * The channel that Walle reads from the installed APK is handed to Bugly before Bugly.init
     * runs.
     */
    fun initBugly(): Unit {
        //调试模式
        Bugly.setIsDevelopmentDevice(this, false);
        //渠道信息
        Bugly.setAppChannel(this, WalleChannelReader.getChannel(this));
        /**
         * 初始化方法
         * 第一个参数：上下文
         * 第二个参数：bugly官网注册的appID
         * 第三个参数：是否启⽤调试模式
         */
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}

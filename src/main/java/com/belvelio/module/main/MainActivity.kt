/*
 * Hosts the main tabbed screen: a bottom radio group switches among message, show, home, market
 * and center fragments held in one list, and recolors the status bar for each tab.
 * afterInstanceView does the setup in order: it requests the install and base permissions,
 * registers with EventBus and the home-watcher receiver, creates the presenter and starts the
 * version check, builds the fragments, and binds the tab listener. Fragments stay attached and are
 * swapped by hide and show through currentFragment. The market tab hides the bottom bar until Back
 * in its web view runs out of pages. EventBus events refresh message counts, finish the activity,
 * or show a guide overlay on targetLayout.
 */
package com.belvelio.module.main

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.blog.www.guideview.GuideBuilder
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.baselibrary.util.StatusBarColorUtil
import com.belvelio.baselibrary.util.StatusBarUtil
import com.belvelio.bean.CheckVersion
import com.belvelio.bean.eventbusBean.FinishAct
import com.belvelio.bean.eventbusBean.ShowGuideEvent
import com.belvelio.data.MessageNumberViewModel
import com.belvelio.data.ViewModelFactory
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.NotifyGetNewFriendApply
import com.belvelio.global.helper.DataHelper
import com.belvelio.helper.NetworkHelper
import com.belvelio.module.homefragment.ManagerHomeFragment
import com.belvelio.module.homefragment.StaffHomeFragment
import com.belvelio.module.homefragment.guide.StyleLeftTopComponent
import com.belvelio.module.market.MarketFragment
import com.belvelio.module.message.MessageFragment
import com.belvelio.module.mine.ManageCenterFragment
import com.belvelio.module.mine.StaffCenterFragment
import com.belvelio.module.show.ShowFragment
import com.belvelio.module.web.WebViewFragment
import com.belvelio.net.api.HttpUrl
import com.belvelio.staff.R
import com.belvelio.staff.databinding.ActivityMainBinding
import com.belvelio.util.ChatHelper
import com.belvelio.utils.UpdateManager
import com.belvelio.utils.UserSp
import com.yanxing.networklibrary.util.LogUtil
import kotlinx.android.synthetic.main.activity_main.*
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity(), MainContract.View, StaffCenterFragment.OnWorksListener, CancelAdapt {


    override lateinit var presenter: MainContract.Presenter
    /**
     * Created on first access, which happens in onCreate before super.onCreate, and scoped to this
     * activity through ViewModelFactory; the layout binding and ChatHelper share this one
     * instance.
     */
    private val messageNumberViewModel by lazy {
        ViewModelProviders.of(this@MainActivity, ViewModelFactory)
                .get(MessageNumberViewModel::class.java)
    }


    /**
     * Resets the screen to the home tab and rebuilds every fragment. initFragment reads
     * DataHelper.isManageRole again, so the home and center fragments match the current role.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        rbHome.isChecked = true
        bottomLayout.visibility = View.VISIBLE
        val transaction = mFragmentManager.beginTransaction()
        fragments.forEach {
            if (it.isAdded) {
                transaction.remove(it)
            }
        }
        transaction.commitAllowingStateLoss()
        // The list must be empty before initFragment, which only appends, or the fixed indexes
        // would point at the old fragments.
        fragments.clear()
        initFragment()
    }

    /**
     * Index order is fixed by initFragment: 0 message, 1 show, 2 home, 3 market, 4 center. The tab
     * listener, onBackPressed and initFragment index into it directly.
     */
    val fragments = ArrayList<BaseFragment>()

    /**
     * Request code for the unknown-sources settings screen opened by
     * toInstallPermissionSettingIntent.
     */
    private val INSTALL_PERMISS_CODE = 1214

    /**
     * 对于8.0，应用如果需要向用户申请授予“安装未知应用”权限，
     * 必须调用 startActivityForResult()。
     * 用户点“允许”或者“不允许”时，你的主 Activity 将接收 onActivityResult() 回调。
     */
    fun setInstallPermission() {
        // canRequestPackageInstalls exists from API 26, so below that nothing happens.
        if (Build.VERSION.SDK_INT >= 26) {
            // Settings is opened only while the app cannot yet request installs.
            if (!packageManager.canRequestPackageInstalls()) {
                toInstallPermissionSettingIntent()
            }
        }
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun toInstallPermissionSettingIntent() {
        // A "package:" URI makes the settings screen open on this app's own entry.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivityForResult(intent, INSTALL_PERMISS_CODE)
    }

    override fun updataAlertDialog(data: CheckVersion) {

        UpdateManager.showUpdateAlert(this@MainActivity, data.data, null)
    }


    /**
     * 好友申请有变化时刷新消息数量
     */
    @Subscribe
    fun getPaddingFriendNewCount(notifyGetNewFriendApply: NotifyGetNewFriendApply) {
        // Reloads the counts into the same view model the layout is bound to, so the displayed
        // numbers follow friend-request changes.
        ChatHelper.initMessageNuberViewModel(this, messageNumberViewModel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        /**
         * 判断当前屏幕方向
         */
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only logs; no layout is changed for either orientation, and other orientation values
            // log nothing.
            LogUtil.d("onConfigurationChanged", "横屏操作")
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.d("onConfigurationChanged", "竖屏操作")
        }
    }

    /**
     * The layout is inflated through data binding, with the view model attached, before
     * super.onCreate runs. isSetContentView is set to false first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isSetContentView = false
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        binding.setViewmodel(messageNumberViewModel)
        // Counts are loaded right after binding, so the first frame can already show them.
        ChatHelper.initMessageNuberViewModel(this, messageNumberViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_main
    }

    override fun afterInstanceView() {
        setInstallPermission()
        EventBusUtil.getDefault().register(this)
        mHomeWatcherReceiver = HomeWatcherReceiver()
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(mHomeWatcherReceiver, homeFilter)

        PermissionUtil.requestBasePermission(this, null)

        // The presenter's init block assigns this.presenter, so it must be built before the
        // checkVersion call below; otherwise the lateinit property is read uninitialized.
        MainPresenter(this, this)
        /**
         * 检测版本
         */
        presenter.checkVersion()
        UserSp.instance.checkDataHelper()

        // Runs before the tab listener is set, so the rbHome check inside it does not trigger a
        // switch.
        initFragment()

        ChatHelper.updateAddressBook(this, this)
        ChatHelper.initMessageService(this)
        StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.white))
        // Each tab sets the status bar color and icon darkness, then shows its fragment by index.
        // For example, rbMarket gives a white bar with dark icons, hides the bottom bar and shows
        // fragments[3]; dismissWebView later makes the bar visible again.
        bottomLayout.setOnCheckedChangeListener { view, id ->
            when (id) {
                R.id.rbHome -> {
                    StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.home_bgBlack))
                    StatusBarColorUtil.setStatusBarDarkIcon(this, false)
                    switchFragment(fragments[2])
                }
                R.id.rbManage -> {
                    StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.home_bgBlack))
                    StatusBarColorUtil.setStatusBarDarkIcon(this, false)
                    switchFragment(fragments[4])
                }
                R.id.rbMarket -> {
                    StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.white))
                    StatusBarColorUtil.setStatusBarDarkIcon(this, true)
                    bottomLayout.visibility = View.GONE
                    switchFragment(fragments[3])
                }
                R.id.rbMessage -> {
                    StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.white))
                    StatusBarColorUtil.setStatusBarDarkIcon(this, true)
                    switchFragment(fragments[0])
                }
                R.id.rbShow -> {
                    StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.home_bgRed))
                    StatusBarColorUtil.setStatusBarDarkIcon(this, true)
                    switchFragment(fragments[1])
                }
            }
        }
        // Matches the home tab, which initFragment shows by default.
        StatusBarUtil.clearTranslucentStatus(this, resources.getColor(R.color.home_bgBlack))
        StatusBarColorUtil.setStatusBarDarkIcon(this, false)

        /**
         *  检测并获取门店的评价权限
         */
        NetworkHelper.getStoreAppraisalAuthority(this, this)
    }

    /**
     * Appends five fragments in fixed index order; the caller must make sure the list is empty
     * first. Managers get ManagerHomeFragment and ManageCenterFragment, staff get
     * StaffHomeFragment and StaffCenterFragment.
     */
    fun initFragment() {
        fragments.add(MessageFragment())
        fragments.add(ShowFragment())
        if (!DataHelper.isManageRole()) {
            fragments.add(StaffHomeFragment())
        } else {
            fragments.add(ManagerHomeFragment())
        }
        // MarketFragment reads its title and page URL from these "name" and "url" arguments.
        val bundle = Bundle()
        bundle.putString("name", getString(R.string.title1))
        bundle.putString("url", HttpUrl.DEMO_MARKET_URL)
        val fragment_market = MarketFragment()
        fragment_market.arguments = bundle
        fragments.add(fragment_market)

        if (DataHelper.isManageRole()) {
            fragments.add(ManageCenterFragment())

        } else {
            val staffCenterFragment = StaffCenterFragment()
            // Lets StaffCenterFragment call showWorks to jump to the show tab.
            staffCenterFragment.setOnWorksListener(this)
            fragments.add(staffCenterFragment)
        }


        rbHome.isChecked = true

        /**
         * 默认显示首页
         */
        mFragmentManager.beginTransaction().add(R.id.content, fragments[2]).commit()
        // Must be set before any switchFragment call, which hides it first.
        currentFragment = fragments[2]

    }

    override fun showWorks() {
        // Checking rbShow fires the tab listener, which shows fragments[1] with the red status
        // bar.
        rbShow.isChecked = true

    }


    lateinit var currentFragment: BaseFragment
    /**
     * Hides the current fragment and adds or shows the target in one transaction, so fragments
     * keep their state between tabs; currentFragment then tracks the target for the next switch.
     */
    fun switchFragment(targetFragment: BaseFragment) {

        val transaction = mFragmentManager.beginTransaction()

        if (!targetFragment.isAdded) {// 如果没添加

            transaction.hide(currentFragment).add(R.id.content, targetFragment).commitAllowingStateLoss()
        } else {// 存在就显示.
            transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss()
        }

        currentFragment = targetFragment

    }


    private var currenPage = 0

    override fun onBackPressed() {
        // Relies on index 3 being the MarketFragment placed there by initFragment.
        val marketFragment = fragments[3] as MarketFragment
        // With the market hidden or not yet added, Back sends the user to the launcher and leaves
        // this activity running, rather than finishing it.
        if (!marketFragment.isAdded || marketFragment.isHidden) {
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN;
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            // When the market is visible, Back is passed to its web view. When it has no page to
            // go back to, noGoBack returns to the home tab through dismissWebView.
            marketFragment.goBack(object : WebViewFragment.OnGoBackListener {
                override fun noGoBack() {
                    dismissWebView()
                }
            })
        }

    }

    @Subscribe
    fun close(finish: FinishAct) {
        // Any code posting FinishAct on the default EventBus closes this activity.
        finish();
    }


    /**
     * Registered in afterInstanceView and unregistered in onDestroy.
     */
    private lateinit var mHomeWatcherReceiver: HomeWatcherReceiver


    @Subscribe
    fun showGuide(showGuide: ShowGuideEvent) {
        val params = targetLayout.layoutParams as (ConstraintLayout.LayoutParams)
        // Right margin is one fifth of the screen width plus 16 dp; on a 1080-pixel-wide screen
        // that is 216 px plus 16 dp in pixels.
        params.rightMargin = CommonUtil.getScreenMetrics(this).widthPixels / 5 + CommonUtil.dp2px(this, 16)

        targetLayout.layoutParams = params
        // Posting defers the guide until after the layout pass that applies the new margin, so the
        // highlight is placed on the target's final position.
        targetLayout.post {
            val builder = GuideBuilder()
            builder.setTargetView(targetLayout)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setDashedEnabled(true)
                    .setOverlayTarget(false)
                    .setHighTargetPaddingBottom(2)
                    .setOutsideTouchable(false)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {

                }

                override fun onDismiss() {

                }
            })

            builder.addComponent(StyleLeftTopComponent(-CommonUtil.dp2px(this@MainActivity, 70), 0))
            val guide = builder.createGuide()
            guide.setShouldCheckLocInWindow(true)
            guide.show(this@MainActivity)
        }


    }

    fun dismissWebView() {
        // Checking rbHome fires the tab listener, which shows fragments[2] and restores the dark
        // status bar. The bottom bar is made visible again because the market tab hid it.
        currenPage = 2
        rbHome.isChecked = true
        bottomLayout.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // An empty result, such as an interrupted request, or a denied first permission shows
            // the hint; later entries in the array are not checked.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.permission_hint))

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in afterInstanceView.
        unregisterReceiver(mHomeWatcherReceiver)
        EventBusUtil.getDefault().unregister(this)
    }
}

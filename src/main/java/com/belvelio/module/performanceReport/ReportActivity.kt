/*
 * Shows one or two web-view report panes whose URLs are built from base URLs passed in the intent,
 * plus query parameters for company, store and project-type filters. Setup reads the intent,
 * adjusts the layout by title, registers with EventBus, wires the company and store checkboxes to
 * drop-down popups, adds both fragments and asks the presenter for the company list. The presenter
 * answers through initCompanyPop; later selections arrive as EventBus events that rebuild the
 * shared parameter strings and call loadUrl, which reloads the panes. Tapping a pane's overlay
 * opens a landscape screen with a rewritten URL.
 */
package com.belvelio.module.performanceReport

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.FormProjectType
import com.belvelio.bean.WhiteListCompany
import com.belvelio.bean.eventbusBean.SelectStoreEvent
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.GlobalUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.module.web.WebViewFragment
import com.belvelio.staff.R
import com.belvelio.widget.TitleView
import com.yanxing.networklibrary.util.ToastUtil
import org.greenrobot.eventbus.Subscribe

class ReportActivity:BaseActivity(), ReportContact.View {

    /**
     * lateinit, so any access before afterInstanceView creates ReportPresenter throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ReportContact.Presenter
    /**
     * Company the filter parameters are built from; replaced by initCompanyPop and by company
     * events, and the store popup opens only while it is non-null.
     */
    var selectedCompany: WhiteListCompany.DataBean? = null//选中的company
    /**
     * Set only in initCompanyPop; while null, checking the company box requests the list again
     * instead of opening a popup.
     */
    var companyData: WhiteListCompany.DataBean? = null //存放company全数据
    private var baseUrl1: String? = null
    private var baseUrl2: String? = null
    /**
     * Has the form "&companyid=<id>&storeid=<ids>" and stays empty until the first company
     * arrives.
     */
    private var selectedCompanyParam: String = ""
    /**
     * Non-empty only while a single store is picked; getSelectedProjectType then prefers it over
     * the company parameter.
     */
    private var selectedStoreParam: String = ""
    /**
     * Either "&cats=<ids>" or empty, and it is appended after whichever company or store parameter
     * is in effect.
     */
    private var selectedProjectTypeParam: String = ""
    private lateinit var webViewFragment1: WebViewFragment
    private lateinit var webViewFragment2: WebViewFragment
    private var index = 1
    private val projectTypeData = ArrayList<FormProjectType.DataBean>()

    /**
     * Intent extra keys under which callers pass the two base URLs and the screen title.
     */
    companion object {
        @JvmField
        var BASE_URL1 = "baseUrl1"
        @JvmField
        var BASE_URL2 = "baseUrl2"
        @JvmField
        var TITLE = "title"
    }

    /**
     * Whenever the configuration reports landscape, portrait is requested again, so this screen
     * stays portrait and landscape viewing goes through IntentHelper.toLandscapeUI.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mConfiguration = resources.configuration //获取设置的配置信息
        val ori = mConfiguration.orientation //获取屏幕方向
        //横屏
        if (ori == Configuration.ORIENTATION_LANDSCAPE){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun afterInstanceView() {
        // the presenter registers itself with this view
        ReportPresenter(this)
        baseUrl1 = intent.getStringExtra(BASE_URL1)
        // Optional: when it is empty, loadUrl hides the second pane and its overlay.
        baseUrl2 = intent.getStringExtra(BASE_URL2)
        var title = intent.getStringExtra(TITLE)
        // The title picks the layout: report_hot and report_total both show the land button and
        // pin content1 above projectLayout with a 20 px bottom margin, differing only in how the
        // URL is rewritten; in every branch projectLayout ends up hidden.
        if (title == getString(R.string.report_hot)){
            val land = findViewById<TextView>(R.id.land)
            land.visibility = View.VISIBLE
            val layoutParams = findViewById<FrameLayout>(R.id.content1).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = R.id.projectLayout //此处可用自定义id
            layoutParams.bottomMargin = 20
            findViewById<FrameLayout>(R.id.content1).layoutParams = layoutParams

            findViewById<TextView>(R.id.land).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Rewrites the viewlet name before opening landscape, e.g.
                    // "...?viewlet=m/perf_new_bar_cat0.frm&companyid=1" becomes
                    // "...?viewlet=m/perf_new_bar_cat.frm&companyid=1".
                    IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment1.mUrl.replace("?viewlet=m/perf_new_bar_cat0.frm", "?viewlet=m/perf_new_bar_cat.frm"))
                }
            })
            val projectLayout = findViewById<LinearLayout>(R.id.projectLayout)
            projectLayout.visibility = View.GONE
        }
        else {
            if (title == getString(R.string.report_total)){
                val land = findViewById<TextView>(R.id.land)
                land.visibility = View.VISIBLE
                val layoutParams = findViewById<FrameLayout>(R.id.content1).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToTop = R.id.projectLayout //此处可用自定义id
                layoutParams.bottomMargin = 20
                findViewById<FrameLayout>(R.id.content1).layoutParams = layoutParams

                findViewById<TextView>(R.id.land).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Replaces every occurrence, so "...m/perf_new_bar0.frm&storeid=2" becomes
                        // "...m/perf_new_bar.frm&storeid=2".
                        IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment1.mUrl.replace("perf_new_bar0", "perf_new_bar"))
                    }
                })
            }
            val projectLayout = findViewById<LinearLayout>(R.id.projectLayout)
            projectLayout.visibility = View.GONE
        }
        var titleString = intent.getStringExtra(TITLE)
        // A missing or empty title leaves the TitleView's own text unchanged.
        if (!TextUtils.isEmpty(titleString))
            findViewById<TitleView>(R.id.titleView).setTitleText(titleString)
        // Registration has to happen before any selection event can arrive; onDestroy undoes it.
        EventBusUtil.getDefault().register(this)


        // The company and store boxes exclude each other: checking one unchecks the other, and
        // dismissing a popup unchecks its box so the next tap fires this listener again.
        findViewById<CheckBox>(R.id.companyCheckBox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<CheckBox>(R.id.storeCheckBox).isChecked = false
                    // Without company data no popup appears and the presenter is asked to load the
                    // companies again.
                    if (companyData != null) {
                        var pop = CompanyPop(this@ReportActivity as Activity,
                                findViewById(R.id.companyCheckBox),
                                presenter,
                                companyData!!)
                        pop.showAsDropDown(findViewById(R.id.companyCheckBox))
                        findViewById<ImageView>(R.id.img).visibility = View.VISIBLE
                        pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
                            override fun onDismiss() {
                                findViewById<ImageView>(R.id.img).visibility = View.GONE
                                findViewById<CheckBox>(R.id.companyCheckBox).setChecked(false)
                            }
                        })
                    } else
                        presenter.getCompany(DataHelper.getUserId() + "", this@ReportActivity, this@ReportActivity)
                }
            }
        })

        findViewById<CheckBox>(R.id.storeCheckBox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<CheckBox>(R.id.companyCheckBox).isChecked = false
                    // The store popup needs a selected company; otherwise checking the box shows
                    // nothing.
                    if (selectedCompany != null) {
                        var pop = StorePop(this@ReportActivity as AppCompatActivity,
                                findViewById(R.id.storeCheckBox),
                                presenter,
                                selectedCompany!!)
                        pop.showAsDropDown(findViewById(R.id.storeCheckBox))
                        pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
                            override fun onDismiss() {
                                findViewById<CheckBox>(R.id.storeCheckBox).setChecked(false)
                            }
                        })
                    }
                }
            }
        })

        // Both fragments must exist before getCompany below, because its callback initCompanyPop
        // reaches loadUrl, which uses both.
        webViewFragment1 = WebViewFragment()
        webViewFragment2 = WebViewFragment()
        mFragmentManager.beginTransaction().add(R.id.content1,webViewFragment1).commit()
        mFragmentManager.beginTransaction().add(R.id.content2,webViewFragment2).commit()


        // Companies, and so the reports, are requested only when checkGoLogin returns true.
        if (DataHelper.checkGoLogin(this))
            presenter.getCompany(DataHelper.getUserId()!!, this@ReportActivity, this@ReportActivity)

        findViewById<View>(R.id.view1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                view1ToLandscapeUI()
            }
        })
        findViewById<View>(R.id.view2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment2.mUrl)
            }
        })
    }

    /**
     * The first pane's URL decides the rewrite; the perf_new_bar0 check runs first, and any URL
     * matching neither pattern is opened unchanged.
     */
    fun view1ToLandscapeUI() {
        if (webViewFragment1.mUrl.contains("?viewlet=m/perf_new_bar0.frm"))
            IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment1.mUrl.replace("perf_new_bar0", "perf_new_bar"))
        else if (webViewFragment1.mUrl.contains("?viewlet=m/perf_new_bar_cat0.frm"))
            IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment1.mUrl.replace("?viewlet=m/perf_new_bar_cat0.frm", "?viewlet=m/perf_new_bar_cat.frm"))
        else {
            IntentHelper.toLandscapeUI(this@ReportActivity, webViewFragment1.mUrl)
        }
    }

    /**
     * On null, shows a toast and hides every filter and both panes. Otherwise the company becomes
     * both selectedCompany and companyData, and its name is shown on a disabled company box.
     * Because both branches of the loop break, only the first child decides: identity "store"
     * keeps the company box disabled, anything else enables it. A disabled company box with
     * exactly one child also disables the store box and labels it with that child's name.
     */
    override fun initCompanyPop(selectedCompany: WhiteListCompany.DataBean?) {
        if (selectedCompany == null) {
            ToastUtil.showToast(applicationContext, "未获取到相关查询权限")
            findViewById<LinearLayout>(R.id.leftCheckBoxLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rightCheckBoxLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.projectLayout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.content1).visibility = View.GONE
            findViewById<FrameLayout>(R.id.content2).visibility = View.GONE
            findViewById<View>(R.id.view1).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.GONE
        } else {
            findViewById<View>(R.id.view1).visibility = View.VISIBLE
            findViewById<View>(R.id.view2).visibility = View.VISIBLE
            this.selectedCompany = selectedCompany
            findViewById<LinearLayout>(R.id.leftCheckBoxLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rightCheckBoxLayout).visibility = View.VISIBLE
            companyData = selectedCompany
            findViewById<CheckBox>(R.id.companyCheckBox).text = selectedCompany.name
            findViewById<CheckBox>(R.id.companyCheckBox).isEnabled = false
            if (!CommonUtil.isEmpty(selectedCompany!!.children)) {
                for (i in selectedCompany!!.children)
                    if ("store" == i.identity) {
                        findViewById<CheckBox>(R.id.companyCheckBox).isEnabled = false
                        break
                    } else {
                        findViewById<CheckBox>(R.id.companyCheckBox).isEnabled = true
                        break
                    }
                if (!findViewById<CheckBox>(R.id.companyCheckBox).isEnabled && selectedCompany!!.children.size == 1) {
                    findViewById<CheckBox>(R.id.storeCheckBox).isEnabled = false
                    findViewById<CheckBox>(R.id.storeCheckBox).text = selectedCompany!!.children[0].name
                }
            }

            // Element 0 is the company id and element 1 the store ids; for example 12 and "3,4"
            // give "&companyid=12&storeid=3,4".
            var storeIds = presenter.dealPerformParam(this.selectedCompany!!)
            selectedCompanyParam = "&companyid=" + storeIds[0].toString() + "&storeid=" + storeIds[1]
            // The project-type part is still empty here unless an event has already set it.
            loadUrl(selectedCompanyParam + selectedProjectTypeParam)

        }
    }

    /**
     * A company chosen through EventBus resets the store box to the "all" label and re-enables it,
     * clears the store parameter and reloads with the company plus the current project types.
     */
    @Subscribe
    fun getSelectedComapny(selectedCompany: WhiteListCompany.DataBean) {
        this.selectedCompany = selectedCompany
        findViewById<CheckBox>(R.id.companyCheckBox).text = this.selectedCompany?.name
        findViewById<CheckBox>(R.id.storeCheckBox).text = resources.getString(R.string.process_all)
        findViewById<CheckBox>(R.id.storeCheckBox).isEnabled = true
        var storeIds = presenter.dealPerformParam(selectedCompany)
        selectedCompanyParam =  "&companyid=" + storeIds[0].toString() + "&storeid=" + storeIds[1]
        selectedStoreParam = ""

        loadUrl(selectedCompanyParam + selectedProjectTypeParam)
    }

    @Subscribe
    fun getSelectedStore(selectStoreEvent: SelectStoreEvent) {
        // For all stores, the company parameter is rebuilt from selectedCompany, and nothing
        // reloads while that is null.
        if (selectStoreEvent.isAllStore) {
            selectedStoreParam = ""
            if (selectedCompany != null){
                var storeIds = presenter.dealPerformParam(selectedCompany!!)
                selectedCompanyParam = "&companyid=" + storeIds[0].toString() + "&storeid=" + storeIds[1]
                loadUrl(selectedCompanyParam + selectedProjectTypeParam)
            }
        } else {
            // A single store sends only its store id with no company id, e.g. cId 7 gives
            // "&storeid=7".
            selectedStoreParam = "&storeid=" + selectStoreEvent.data.getcId()
            loadUrl(selectedStoreParam + selectedProjectTypeParam)
        }
        // The store label is read from data in both branches, so the all-store event also carries
        // data.
        findViewById<CheckBox>(R.id.storeCheckBox).text = selectStoreEvent.data.getName()
    }

    /**
     * The parameter is appended to the base URL as it is; since every parameter begins with "&",
     * each base URL must already carry a query string.
     */
    fun loadUrl(param: String){
        // The second pane is shown and clickable only when baseUrl2 is non-empty; the first pane
        // is reloaded on every call.
        if (!TextUtils.isEmpty(baseUrl2)){
            webViewFragment2.loadUrl(baseUrl2 + param)
            findViewById<View>(R.id.view2).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.content2).visibility = View.VISIBLE
            findViewById<View>(R.id.view2).isClickable = true
        }
        else{
            findViewById<View>(R.id.view2).visibility = View.GONE
            findViewById<FrameLayout>(R.id.content2).visibility = View.GONE
            findViewById<View>(R.id.view2).isClickable = false
        }
        webViewFragment1.loadUrl(baseUrl1 + param)
    }

    @Subscribe
    fun getSelectedProjectType(data: ArrayList<FormProjectType.DataBean.ChildrenBean>) {
        // Ids 3 and 5 build "3,5," before GlobalUtil.removeEndSymbol is applied with ",".
        val ids = StringBuffer()
        if (!CommonUtil.isEmpty(data)) {
            for (i in data)
                ids.append(i.id.toString()).append(",")
            selectedProjectTypeParam = "&cats=" + GlobalUtil.removeEndSymbol(ids, ",")
            // An active store parameter takes precedence over the company parameter.
            if (!TextUtils.isEmpty(selectedStoreParam))
                loadUrl(selectedStoreParam + selectedProjectTypeParam)
            else
                loadUrl(selectedCompanyParam + selectedProjectTypeParam)
        } else {
            // An empty or null list clears the category filter and reloads with only the location
            // parameter.
            selectedProjectTypeParam = ""
            if (!TextUtils.isEmpty(selectedStoreParam))
                loadUrl(selectedStoreParam)
            else
                loadUrl(selectedCompanyParam)
        }


    }

    override fun onDestroy() {
        // Unregistered before super so no event reaches an activity that is being destroyed.
        EventBusUtil.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutResID(): Int = R.layout.activity_report


}

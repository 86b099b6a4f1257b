package com.belvelio.module.homefragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blog.www.guideview.Guide
import com.blog.www.guideview.GuideBuilder
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.bean.HomeData
import com.belvelio.bean.NewOrderList
import com.belvelio.bean.ToDoTaskEntity
import com.belvelio.bean.eventbusBean.RefreshHomeEvent
import com.belvelio.bean.eventbusBean.ShowGuideEvent
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.IntentHelper
import com.belvelio.helper.ViewHelper
import com.belvelio.module.companyCashPerformance.CompanyPerformanceActivity
import com.belvelio.module.homefragment.guide.StyleBottomComponent
import com.belvelio.module.main.MainActivity
import com.belvelio.module.web.WebViewFragment
import com.belvelio.staff.R
import com.belvelio.utils.AppConfig
import com.belvelio.widget.BadgeRadioButton
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.refresh.PullToRefresh

import org.greenrobot.eventbus.Subscribe

/**
 * 经理首页
 */
class ManagerHomeFragment : BaseFragment(), HomeFragmentContract.View {
    override fun updateOrderListUI(t: NewOrderList) {
        TODO("not implemented")
    }

    /**
     * 是否在首页数据返回后刷新待办任务，由下拉刷新设置
     */
    private var isRefreshHomeData = false

    /** 办公应用列表 */
    val userRights = ArrayList<HomeData.DataBean.RightsBean>()

    /** 代办任务列表 */
    val toDoList = ArrayList<ToDoTaskEntity.DataBean>()

    /*从其他页面返回，需要重新刷新数据*/
    private var mFromHomeBack = false

    /**
     * 设置是否刷新首页数据
     */
    fun setRefreshHomeData(isRefresh: Boolean) {
        this.isRefreshHomeData = isRefresh
    }

    private var level = -1
    /**
     * Adapter bound to userRights. It shows whatever that list holds when update() is called, so
     * updateUI refills userRights before calling update().
     */
    private lateinit var officeApplicationAdapter: RecyclerViewAdapter<HomeData.DataBean.RightsBean>
    /**
     * Child fragment placed in R.id.webContent. It is created with an empty url, and updateUI and
     * the radio listener later point it at the cash, card or service page through loadUrl.
     */
    private lateinit var webviewFragment: WebViewFragment

    override lateinit var presenter: HomeFragmentContract.Presenter

    lateinit var toDoTaskAdapter: RecyclerViewAdapter<ToDoTaskEntity.DataBean>

    /**
     * Holds whichever guide was created last. showGuideView2 overwrites the reference set by
     * showGuideView1.
     */
    private var mGuide: Guide? = null

    /**
     * Runs once the view exists, since every lookup below uses requireView(). It ends with the
     * first home data request, and the task list is requested just before that through
     * startAuthorizontion.
     */
    override fun afterInstanceView() {
        // presenter is a lateinit that this class never assigns itself, so this call stays ahead
        // of every presenter use below.
        HomeFragmentPresenter(this)
        webviewFragment = createWebViewFragment("")
        // Paired with the unregister in onDestroy. While registered, onEvent receives
        // RefreshHomeEvent.
        EventBusUtil.getDefault().register(this)
        childFragmentManager.beginTransaction()
            .add(R.id.webContent, webviewFragment)
            .commitAllowingStateLoss()


        // Binds each office application cell. The icon bitmap loads asynchronously and is tinted
        // through OverlayView, which also gets a tint when loading fails.
        officeApplicationAdapter =
            object : RecyclerViewAdapter<HomeData.DataBean.RightsBean>(userRights, R.layout.item_office_application) {
                // Remembers the Glide request last started for each recycled holder, so that
                // request can be cancelled when the holder is bound again.
                private val targets = HashMap<RecyclerViewAdapter.MyViewHolder, SimpleTarget<Bitmap>>()
                override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                    if (userRights.size > 0) {
                        val rightBean = userRights[position]
                        // Clears the holder's earlier request before starting a new one. Without
                        // this, a slow bitmap for an old position could land in a row that now
                        // shows another application.
                        targets[holder]?.let { GlideApp.with(this@ManagerHomeFragment).clear(it) }
                        targets[holder] = GlideApp.with(this@ManagerHomeFragment)
                            .asBitmap()
                            .load(rightBean.funcIco)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The default tint depends on the row position. The single
                                    // entry whose funcName equals that label is tinted red
                                    // instead.
                                    var color: Int = ViewHelper.getDefaultItemColor(activity!!, position)
                                    if (rightBean.funcName == "师傅请吃") {
                                        val resources = activity!!.resources
                                        color = resources.getColor(R.color.red)
                                    }
                                    (holder.findViewById(R.id.ivIcon) as OverlayView).setOverlay(
                                        resource,
                                        color
                                    )
                                }

                                // Failure path: the same colour rule runs, but a null bitmap is
                                // passed, so the cell shows only the tint.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    var color: Int =
                                        ViewHelper.getDefaultItemColor(activity!!, position)
                                    if (rightBean.funcName == "师傅请吃") {
                                        val resources = activity!!.resources
                                        color = resources.getColor(R.color.red)
                                    }
                                    (holder.findViewById(R.id.ivIcon) as OverlayView).setOverlay(
                                        null,
                                        color
                                    )
                                }
                            })
                        // The title is set right away, outside the callback, so text shows before
                        // the icon arrives.
                        holder.setText(R.id.tvTitle, rightBean.funcName)
                    }
                }
            }

        // 待办任务
        toDoTaskAdapter = object : RecyclerViewAdapter<ToDoTaskEntity.DataBean>(toDoList, R.layout.item_wait_to_do) {
            override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                // The first task row gets the "select" drawable and every later row gets the
                // "button" drawable.
                if (i == 0) {
                    (holder.findViewById(R.id.ivIcon) as ImageView).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.openensupply_select
                        )
                    )
                } else {
                    (holder.findViewById(R.id.ivIcon) as ImageView).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.openensupply_button
                        )
                    )
                }
                val todoBean = toDoList[i]
                val str = todoBean.title
                // The title is a run of bracketed fields. For example, "[A][B][C][D][E][F][G]"
                // loses its "[" characters and splits on "]" into A, B, C, D, E, F, G and a
                // trailing empty string: eight pieces.
                val split = str.replace("[", "").split("]")
                // Needs more than six pieces. Pieces 0, 1, 3, 4 and 5 fill title, state, project,
                // card number and card type, and piece 2 is not shown. Shorter titles set no text
                // here.
                if (split.size > 6) {
                    holder.setText(R.id.title, split[0])
                    holder.setText(R.id.tvTaskState, split[1])
                    holder.setText(R.id.tvCardNumber, split[4])
                    holder.setText(R.id.tvCardType, split[5])
                    holder.setText(R.id.tvProjectName, split[3])
                }
            }
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo)).adapter =
            toDoTaskAdapter
        // Tapping any task opens the full task screen, whatever row was tapped, just like the
        // arrow next to the heading.
        toDoTaskAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, i: Int) {
                IntentHelper.toTodoTaskUI(activity!!)
            }
        })

        /*待办任务 start*/
        val itemLayoutManager = LinearLayoutManager(activity)
        val itemLayoutManager1 = itemLayoutManager as RecyclerView.LayoutManager
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo)
        val itemLayoutManager2 = itemLayoutManager1
        recyclerView.layoutManager = itemLayoutManager2
        (requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo).setNestedScrollingEnabled(false))

        /* 全部应用 start*/
        if (officeApplicationAdapter != null) {
            // Each grid tap hands the tapped RightsBean to ViewHelper, which picks the
            // destination.
            officeApplicationAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, i: Int) {
                    val rightBean = userRights[i]
                    ViewHelper.homeApplicationOnItemClick(
                        rightBean,
                        activity as AppCompatActivity, this@ManagerHomeFragment
                    )
                }
            })
        }
        // Four columns. For example, nine applications take three rows.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication).adapter =
            officeApplicationAdapter

        (requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        (requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication)
            .itemAnimator as DefaultItemAnimator).changeDuration = 0

        // The grid's change animations are already off, so update() redraws cells in place without
        // a crossfade.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication).layoutManager =
            gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication)
            .setNestedScrollingEnabled(false)
        // Requests the task list alongside the home data request at the end of this method. Its
        // result arrives in updateTodoTaskUI.
        startAuthorizontion(activity as AppCompatActivity, this@ManagerHomeFragment)


        /* 待办任务 end*/
        requireView().findViewById<ImageView>(R.id.rightArrow).setOnClickListener {
            IntentHelper.toTodoTaskUI(activity!!)
        }


        /*优化嵌套在NestedScrollView中的RecyclerView布局*/
        ViewHelper.optimizeNestedLayout(
            requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication),
            gridLayoutManager
        )
        // Both lists sit inside the NestedScrollView with nested scrolling disabled, so the outer
        // view does all the scrolling.
        ViewHelper.optimizeNestedLayout(
            requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo), itemLayoutManager1
        )

        // Only pull-down refresh is enabled; load-more stays off because both lists are fully
        // replaced on each load.
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
            .setDefaultRefreshHeaderFooter(activity)
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                // Sets the flag first, so updateUI also reloads the task list once the new home
                // data comes back.
                override fun onRefresh(it: RefreshLayout) {
                    setRefreshHomeData(true)
                    presenter.getHomeData(
                        activity as AppCompatActivity,
                        this@ManagerHomeFragment,
                        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
                    )
                }
            })

        // Initial home data load. The refresh layout is passed along, presumably so the presenter
        // can end the refresh animation.
        presenter.getHomeData(
            activity as AppCompatActivity,
            this@ManagerHomeFragment,
            requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
        )
    }

    /**
     * Contract callback. It reloads tasks using the activity and lifecycle provider the caller
     * supplies, instead of this fragment.
     */
    override fun passAll(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        presenter.getTodoTaskData(
            activity,
            lifecycleProvider,
            requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
        )
    }

    /**
     * Requests the task list, passing this fragment as the lifecycle provider. Called at setup,
     * from resetHomeData and on every return to the home tab.
     */
    fun startAuthorizontion(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        presenter.getTodoTaskData(
            activity,
            this,
            requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
        )
    }

    /**
     * 更新待办任务
     * @param entity 待办任务实体对象
     */
    override fun updateTodoTaskUI(entity: ToDoTaskEntity?) {
        // Cleared first, so a null entity or empty data leaves no tasks and showTodoTaskView hides
        // the section.
        toDoList.clear()
        if (entity != null) {
            if (!CommonUtil.isEmpty(entity.data)) {
                toDoList.addAll(entity.data)
                // Keeps only the first two tasks. For example, five tasks become two once sublist
                // 2 to 5 is cleared.
                if (toDoList.size > 2) {
                    toDoList.subList(2, toDoList.size).clear()
                }
            }
        }
        toDoTaskAdapter.update(toDoList)
        showTodoTaskView()
    }

    /**
     * 更新首页数据
     * @param data  数据对象
     */
    override fun updateUI(data: HomeData?) {
        // True only after a pull-to-refresh. It is reset here, so later home data loads from setup
        // or onResume do not reload tasks a second time.
        if (isRefreshHomeData) {
            presenter.getTodoTaskData(
                activity as AppCompatActivity,
                this@ManagerHomeFragment,
                requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
            )
            isRefreshHomeData = false
        }
        // With null data, or null inner data, the screen keeps whatever it showed before, except
        // for the task reload above.
        if (data != null) {
            val homeData = data.data
            if (homeData != null) {

                (requireView().findViewById<TextView>(R.id.performanceValue)).text =
                    "¥" + StringUtil.addComma(homeData.byCashPerf.toString())
                (requireView().findViewById<TextView>(R.id.performanceValue)).setOnClickListener {
                    // Opens the company performance screen, with the type taken from the radio
                    // button checked at click time: cash 1, service 2, card sale 3.
                    CompanyPerformanceActivity.toCompanyPerformanceUI(
                        activity as Activity,
                        getPerformanceType(
                            requireView().findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
                        )
                    )
                }
                // Once the fragment has lost its activity, the method stops here; by then only the
                // amount and its click handler have been set.
                if (activity == null) {
                    return
                }
                ////获取用户头像
                val context: Context = activity!!
                val staffIcon = DataHelper.getStaffIcon()
                IconHelper.loadIcon(
                    context,
                    staffIcon,
                    requireView().findViewById<ImageView>(R.id.icon)
                )
                //填充数据，展示
                userRights.clear()
                // Replaces the grid contents with the rights from this response.
                val rightsDataEntity = homeData.rights
                userRights.addAll(rightsDataEntity)
                officeApplicationAdapter.update(userRights)
                // Waits 800 ms after the grid update before the first-run guide is tried, so the
                // performance layout has time to lay out before it is highlighted.
                requireView().findViewById<LinearLayout>(R.id.perfLayout).postDelayed({
                    showGuideView1()
                }, 800)

                // Loads the page for whichever button is checked right now. If none is checked,
                // nothing loads here and the cash check below triggers the load.
                when {
                    ((requireView().findViewById<RadioButton>(R.id.cash)).isChecked) ->
                        webviewFragment.loadUrl("${homeData.cashPerfUrl}")
                    ((requireView().findViewById<RadioButton>(R.id.service)).isChecked) ->
                        webviewFragment.loadUrl("${homeData.serverPerfUrl}")
                    ((requireView().findViewById<RadioButton>(R.id.sellCard)).isChecked) ->
                        webviewFragment.loadUrl("${homeData.cardPerfUrl}")
                }


                // The cover over the web content opens the page of the checked type in landscape.
                // The URLs are taken from this response's homeData, captured when the listener is
                // set.
                requireView().findViewById<View>(R.id.webContentCover).setOnClickListener {
                    val checkedRadioButtonId =
                        requireView().findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
                    when (checkedRadioButtonId) {
                        R.id.sellCard -> IntentHelper.toLandscapeUI(
                            activity as Activity,
                            "${homeData.cardPerfUrl}"
                        )
                        R.id.service ->
                            IntentHelper.toLandscapeUI(
                                activity as Activity, "${homeData.serverPerfUrl}"
                            )
                        R.id.cash ->
                            IntentHelper.toLandscapeUI(
                                activity as Activity, "${homeData.cashPerfUrl}"
                            )
                    }

                }

                (requireView().findViewById<RadioGroup>(R.id.radioGroup)).setOnCheckedChangeListener(object :
                    RadioGroup.OnCheckedChangeListener {
                    // Switching type updates three things together: the web page, the heading and
                    // the amount. For example, choosing sellCard shows bySaleCardPerf with the
                    // card-sale heading.
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.cash -> {
                                webviewFragment.loadUrl("${homeData.cashPerfUrl}")
                                requireView().findViewById<TextView>(R.id.performanceHead).text =
                                    resources.getString(R.string.hint_cash_performance)
                                requireView().findViewById<TextView>(R.id.performanceValue).text =
                                    "¥" + StringUtil.addComma(homeData.byCashPerf.toString())
                            }
                            R.id.sellCard -> {
                                webviewFragment.loadUrl("${homeData.cardPerfUrl}")
                                requireView().findViewById<TextView>(R.id.performanceHead).text =
                                    resources.getString(R.string.hint_sell_card_performance)
                                requireView().findViewById<TextView>(R.id.performanceValue).text =
                                    "¥" + StringUtil.addComma(homeData.bySaleCardPerf.toString())
                            }
                            R.id.service -> {
                                webviewFragment.loadUrl("${homeData.serverPerfUrl}")
                                requireView().findViewById<TextView>(R.id.performanceHead).text =
                                    resources.getString(R.string.hint_service_performance)
                                requireView().findViewById<TextView>(R.id.performanceValue).text =
                                    "¥" + StringUtil.addComma(homeData.byServerPerf.toString())
                            }
                        }
                    }
                })
                // Resets the view to cash after every load. The listener fires only if the checked
                // button actually changes, so when cash was already checked the when block above
                // is what loaded its page.
                requireView().findViewById<RadioButton>(R.id.cash).isChecked = true
                // Scrolls back to the top after the content is refilled.
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * 当隐藏状态改变时回调
     *
     * 显示首页时：
     * 1：刷新头像的展示
     * 2：刷新待办事项
     */

    override fun onHiddenChanged(hidden: Boolean) {
        // On being shown again, the avatar is reloaded and tasks are refreshed; nothing happens on
        // hide.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The !! assumes the fragment is still attached whenever it becomes visible.
            val context: Context = activity!!
            val staffIcon = DataHelper.getStaffIcon()
            IconHelper.loadIcon(
                context,
                staffIcon,
                requireView().findViewById<ImageView>(R.id.icon)
            )
            resetHomeData()
        }
    }

    /**
     * 刷新待办任务并显示底部导航栏
     */
    fun resetHomeData() {
        // Refreshes tasks and makes the host's bottom navigation visible. It assumes the host
        // activity is MainActivity.
        startAuthorizontion(activity as AppCompatActivity, this@ManagerHomeFragment)
        (activity as MainActivity).findViewById<RadioGroup>(R.id.bottomLayout).visibility =
            View.VISIBLE
    }


    /**
     * Passes the url through arguments under the "url" key, so WebViewFragment reads it from its
     * Bundle.
     */
    fun createWebViewFragment(url: String): WebViewFragment {
        val webviewFragment1 = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        webviewFragment1.arguments = bundle
        return webviewFragment1
    }


    /**
     * Acts only while the home tab is selected, so resuming with another tab showing leaves the
     * data alone.
     */
    override fun onResume() {
        super.onResume()
        if ((activity as MainActivity).findViewById<BadgeRadioButton>(R.id.rbHome).isChecked) {
            resetHomeData()
            //从其他页面返回，需要重新刷新数据
            if (mFromHomeBack) {
                // The flag is cleared before the request, so one RefreshHomeEvent leads to exactly
                // one reload.
                mFromHomeBack = false
                presenter.getHomeData(
                    activity as AppCompatActivity,
                    this@ManagerHomeFragment,
                    requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
                )
            }
        }
    }

    private fun showTodoTaskView() {
        if (toDoList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvWaitToDo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvWaitToDo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewWaitToDo).visibility = View.VISIBLE
        }
    }


    /**
     * 用户首次使用，加载用户引导页面，展示用户业绩入口
     */
    private fun showGuideView1() {
        // The flag is cleared right away, before the guide is built, so the guide is offered once
        // even if it is never finished.
        if (AppConfig.isNeedGuide(activity)) {
            AppConfig.noNeedGuide(activity)
            val builder = GuideBuilder()
            builder.setTargetView(requireView().findViewById<LinearLayout>(R.id.perfLayout)).setAlpha(150)
                .setHighTargetCorner(90)
                .setDashedEnabled(true).setHighTargetPaddingLeft(15).setHighTargetPaddingRight(30)
                .setOverlayTarget(false).setOutsideTouchable(false)
            // Dismissing the first guide, which highlights the performance layout, chains into the
            // second.
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}
                override fun onDismiss() {
                    showGuideView2()
                }
            })
            builder.addComponent(StyleBottomComponent(CommonUtil.dp2px(activity, 30), 0))

            // The guide is built from the builder's current settings and then shown over the
            // activity.
            mGuide = builder.createGuide()
            mGuide?.setShouldCheckLocInWindow(true)
            mGuide?.show(activity)
        }

    }

    /**
     * 展示业绩类型切换按钮的引导，关闭后发送引导事件
     */
    private fun showGuideView2() {

        // Second guide step, which highlights placeLayout with the tip about switching performance
        // type.
        val builder = GuideBuilder()
        builder.setTargetView(requireView().findViewById<View>(R.id.placeLayout)).setAlpha(150).setHighTargetCorner(100)
            .setHighTargetPaddingLeft(8).setHighTargetPaddingRight(8).setHighTargetPaddingTop(11)
            .setHighTargetPaddingBottom(11)
            .setDashedEnabled(true).setOverlayTarget(false).setOutsideTouchable(false)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {

            }

            // After the last step closes, a ShowGuideEvent goes out on the bus for other
            // subscribers.
            override fun onDismiss() {
                EventBusUtil.getDefault().post(ShowGuideEvent())
            }
        })
        builder.addComponent(
            StyleBottomComponent(
                "点击按钮\n可切换业绩类型",

                CommonUtil.dp2px(activity, 15), 0
            )
        )

        // Replaces the first guide's reference, so only this one remains held.
        mGuide = builder.createGuide()

        mGuide?.setShouldCheckLocInWindow(true)
        mGuide?.show(activity)
    }

    /**
     * Maps the checked button to the type code passed to CompanyPerformanceActivity. Any other id,
     * including -1 when nothing is checked, falls back to 1 (cash).
     */
    fun getPerformanceType(checkedId: Int): Int {
        return when (checkedId) {
            R.id.cash -> 1
            R.id.service -> 2
            R.id.sellCard -> 3
            else -> 1
        }
    }


    /**
     * Only marks the data as stale; the reload itself happens on the next onResume while the home
     * tab is selected.
     */
    @Subscribe
    fun onEvent(refreshHome: RefreshHomeEvent) {
        mFromHomeBack = true
    }

    /**
     * Unregisters from the bus, which registration in afterInstanceView requires so the bus
     * releases this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * Layout inflated by BaseFragment. All the view ids looked up in this class come from it.
     */
    override fun getLayoutResID(): Int {
        return R.layout.fragment_manager_home
    }
}

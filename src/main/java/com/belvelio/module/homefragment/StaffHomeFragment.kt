/*
 * Shows the staff home screen: a profile header, a today/this-month switch over commission, cash
 * and service performance figures, a row of three fixed shortcuts, a four-column grid of rights
 * taken from the home data, and at most two recent orders. afterInstanceView builds the presenter,
 * wires every view once through initUI and asks for home data. The presenter answers through
 * updateUI, which stores homeData, fills the figures and the grid, and then requests the order
 * list that comes back in updateOrderListUI. homeData, userRights and myOrderData are the state
 * that the adapters and click handlers read. A RefreshHomeEvent only sets a flag, and the next
 * onResume on the home tab reloads.
 */
package com.belvelio.module.homefragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.bean.HomeData
import com.belvelio.bean.NewOrderList
import com.belvelio.bean.StaffFunction
import com.belvelio.bean.ToDoTaskEntity
import com.belvelio.bean.eventbusBean.RefreshHomeEvent
import com.belvelio.bean.eventbusBean.ShowGuideEvent
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.StringUtil
import com.belvelio.helper.ViewHelper
import com.belvelio.module.homefragment.guide.StyleBottomComponent
import com.belvelio.module.main.MainActivity
import com.belvelio.module.mine.DatePickPop
import com.belvelio.module.mine.MyIncomeActivity
import com.belvelio.module.mine.comment.CommentActivity
import com.belvelio.module.myOrder.MyOrderActivity
import com.belvelio.module.orderdetail.OrderDetailActivity
import com.belvelio.module.personalCommissionSummary.PersonalCommissionSummaryActivity
import com.belvelio.module.staffPerformance.StaffPerformanceActivity
import com.belvelio.staff.R
import com.belvelio.utils.AppConfig
import com.belvelio.widget.BadgeRadioButton
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

import org.greenrobot.eventbus.Subscribe

class StaffHomeFragment : BaseFragment(), HomeFragmentContract.View {

    /**
     * Holds the guide being shown; showGuideView1 and then showGuideView2 each overwrite it.
     */
    private var mGuide: Guide? = null
    /**
     * Left empty, so to-do task data from the presenter is not shown on this screen.
     */
    override fun updateTodoTaskUI(entity: ToDoTaskEntity?) {
    }

    /**
     * Keeps at most the first two orders. For example, five incoming orders give five after
     * addAll, and subList(2, 5).clear() leaves indices 0 and 1. Clearing first means an empty
     * response leaves the list empty, and the RecyclerView is then hidden.
     */
    override fun updateOrderListUI(t: NewOrderList) {

        myOrderData.clear()
        if (!CommonUtil.isEmpty(t.data)) {
            myOrderData.addAll(t.data)
            if (myOrderData.size > 2) {
                // The subList view removes in place from myOrderData, which is the same list
                // instance myOrderAdapter was built on.
                myOrderData.subList(2, myOrderData.size).clear()
            }
        }

        myOrderAdapter.update(myOrderData)
        if (myOrderData.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerMyOrder).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerMyOrder).visibility = View.VISIBLE
        }

    }

    /**
     * Called by the presenter with home data, which may be null. It stores the data, refreshes the
     * header, resets the figures to today and then always chains the order-list request, even when
     * the data is null.
     */
    override fun updateUI(homeData: HomeData?) {
        this.homeData = homeData
        initUserInfor()
        homeData?.data?.let { databean ->
            requireView().findViewById<RadioButton>(R.id.rbToday).isChecked = true
            requireView().findViewById<TextView>(R.id.tvIncomeValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtTotalComm)
            requireView().findViewById<TextView>(R.id.cashPerformanceValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtCashPerf)
            requireView().findViewById<TextView>(R.id.servicePerformanceValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtServerPerf)

            // The first guide step is posted on tvIncomeValue with an 800 ms delay, so it runs on
            // the UI thread after the current layout pass. Every data callback schedules it, and
            // AppConfig decides whether it actually shows.
            requireView().findViewById<TextView>(R.id.tvIncomeValue).postDelayed({
                showGuideView1()
            }, 800)

            // The rights grid is filled only while userRights is empty. Later refreshes keep the
            // first list even if the rights in the response change.
            if (userRights.size == 0) {
                userRights.clear()
                userRights.addAll(databean.rights)
                officeApplicationAdapter.update(userRights)
            }
            requireView().findViewById<TextView>(R.id.tvMyOrder).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.rightArrow).visibility = View.VISIBLE
        }

        // Needs the fragment to be hosted in MainActivity, because the cast throws otherwise.
        presenter.getOrderList(activity as MainActivity, this)


    }

    /**
     * Built in initUI. updateUI uses it, so initUI must run before any presenter callback.
     */
    lateinit var officeApplicationAdapter: RecyclerViewAdapter<HomeData.DataBean.RightsBean>
    override lateinit var presenter: HomeFragmentContract.Presenter
    /**
     * Backing list of officeApplicationAdapter; the grid's bind and click handlers index into it
     * by position.
     */
    val userRights = ArrayList<HomeData.DataBean.RightsBean>()
    /**
     * Backing list of myOrderAdapter, holding at most two entries after updateOrderListUI.
     */
    val myOrderData = ArrayList<NewOrderList.DataBean>()
    /**
     * Icon view of the first shortcut item, recorded when position 0 is bound. It stays null until
     * then, and the second guide step is skipped while it is null.
     */
    var mTargetView: View? = null

    lateinit var myOrderAdapter: RecyclerViewAdapter<NewOrderList.DataBean>

    override fun getLayoutResID(): Int {
        return R.layout.staff_fragment
    }

    /**
     * The order is required. The lateinit presenter is read right after
     * HomeFragmentPresenter(this), so that constructor has to assign it. initUI builds the
     * adapters before data can arrive. EventBus registration here is matched by unregister in
     * onDestroy.
     */
    override fun afterInstanceView() {
        HomeFragmentPresenter(this)
        //注册
        EventBusUtil.getDefault().register(this)
        initUI()
        initUserInfor()
        presenter.getHomeData(activity as AppCompatActivity, this, requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout))
        // Pull-to-refresh is enabled only downward; load-more is switched off because the screen
        // has no paging.
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout).setDefaultRefreshHeaderFooter(activity);
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                // A pull-down reloads the home data with the same refresh layout as the initial
                // load, which again leads to updateUI and a fresh order list.
                override fun onRefresh(it: RefreshLayout) {
                    presenter.getHomeData(activity as AppCompatActivity, this@StaffHomeFragment, requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout))
                }
            })

        presenter.getHomeData(activity as AppCompatActivity,this,requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout))

    }

    /**
     * Only updateUI writes it through the private setter. It stays null until the first response,
     * so until then the radio listener and the first block of initUI change nothing.
     */
    var homeData: HomeData? = null
        private set

    /**
     * Sets up listeners and adapters once. On the call from afterInstanceView homeData is still
     * null, so the figure block at the top does nothing.
     */
    private fun initUI() {
        homeData?.data?.let { databean ->
            requireView().findViewById<TextView>(R.id.tvIncomeValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtTotalComm)
            requireView().findViewById<TextView>(R.id.cashPerformanceValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtCashPerf)
            requireView().findViewById<TextView>(R.id.servicePerformanceValue).text =
                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtServerPerf)
        }


        // Opens performance details with type 1 for the cash card and 2 for the service card
        // below. Today selected maps to TYPE_YESTERDAY; any other state maps to
        // START_TO_YESTERDAY.
        requireView().findViewById<ConstraintLayout>(R.id.cashPerformance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                StaffPerformanceActivity.toStaffPerformanceUI(activity as Activity, 1,
                        if (requireView().findViewById<RadioButton>(R.id.rbToday).isChecked) DatePickPop.TYPE_YESTERDAY
                        else DatePickPop.START_TO_YESTERDAY)
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.servicePerformance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StaffPerformanceActivity.toStaffPerformanceUI(activity as Activity, 2,
                        if (requireView().findViewById<RadioButton>(R.id.rbToday).isChecked) DatePickPop.TYPE_YESTERDAY
                        else DatePickPop.START_TO_YESTERDAY)
            }
        })



        // Checked before the listener is attached, so this initial selection triggers no listener
        // call.
        requireView().findViewById<RadioButton>(R.id.rbToday).isChecked = true
        // Today shows the dt fields and this month shows the by fields, each with its heading.
        // When homeData is null, the heading does not change either.
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rbToday -> {

                        homeData?.data?.let { databean ->
                            requireView().findViewById<TextView>(R.id.revenueHeading).text = resources.getString(R.string.today_revenue)
                            requireView().findViewById<TextView>(R.id.tvIncomeValue).text = StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtTotalComm)
                            requireView().findViewById<TextView>(R.id.cashPerformanceValue).text =
                                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtCashPerf)
                            requireView().findViewById<TextView>(R.id.servicePerformanceValue).text =
                                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.dtServerPerf)
                        }
                    }
                    R.id.rbThisMonth -> {
                        homeData?.data?.let { databean ->
                            requireView().findViewById<TextView>(R.id.revenueHeading).text = resources.getString(R.string.month_revenue)
                            requireView().findViewById<TextView>(R.id.tvIncomeValue).text =
                                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.byTotalComm)
                            requireView().findViewById<TextView>(R.id.cashPerformanceValue).text =
                                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.byCashPerf)
                            requireView().findViewById<TextView>(R.id.servicePerformanceValue).text =
                                    StringUtil.reduceTheLastTwoDecimalPlaces(databean.byServerPerf)

                        }
                    }
                }
            }

        })

        // A tap with today selected opens income for TYPE_TODAY. With this month selected it opens
        // the commission summary, and with neither checked it does nothing.
        requireView().findViewById<TextView>(R.id.tvIncomeValue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<RadioButton>(R.id.rbToday).isChecked) {
                    MyIncomeActivity.toMyInComeUI(activity as Activity, DatePickPop.TYPE_TODAY)
                } else if (requireView().findViewById<RadioButton>(R.id.rbThisMonth).isChecked) {
                    IntentUtils(activity).startActivity(PersonalCommissionSummaryActivity::class.java).start()
                }
            }
        })

        // Three fixed shortcuts. Their order must match positions 0, 1 and 2 in the click handler
        // below.
        val staffFunctions = ArrayList<StaffFunction>()
        staffFunctions.add(StaffFunction(resources.getString(R.string.attendance_app), R.mipmap.check_on_icon, R.drawable.check_on_bg))
        staffFunctions.add(StaffFunction(resources.getString(R.string.staff_rate_app), R.mipmap.rate_leader_icon, R.drawable.circle_staff_rate_app_bg))
        staffFunctions.add(StaffFunction(resources.getString(R.string.staff_music_chooser_app), R.mipmap.music_icon, R.drawable.music_staff_rate_app_bg))

        val staffFunctionAdapter = object : RecyclerViewAdapter<StaffFunction>(staffFunctions, R.layout.staff_function_item) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val staffFunction = staffFunctions[position]
                holder.setText(R.id.centerOfficeApplicationName, staffFunction.name)
                holder.findViewById<ImageView>(R.id.imgViewOfficeApplication).setImageDrawable(resources.getDrawable(staffFunction.iconRes))
                holder.findViewById<ImageView>(R.id.imageViewBg).setBackgroundResource(staffFunction.bgRes)
                val imgSelectorIcon = holder.findViewById<View>(R.id.imgSelectorIcon)
                // Overwritten each time position 0 is bound, so after recycling it points at
                // whichever view last showed the first item.
                if (position == 0) mTargetView = imgSelectorIcon
            }
        }
        requireView().findViewById<RecyclerView>(R.id.horizontalRecyclerView).adapter = staffFunctionAdapter
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.horizontalRecyclerView).layoutManager = linearLayoutManager

        // Position 0 switches MainActivity's bottom tab by checking rbShow. Position 1 behaves
        // like the income tap, but any state other than today opens the summary. Position 2 opens
        // comments with target type 1 and the user id parsed to an int.
        staffFunctionAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                when (position) {
                    0 -> {
                        (activity as MainActivity).findViewById<BadgeRadioButton>(R.id.rbShow).isChecked = true
                    }
                    1 -> {
                        if (requireView().findViewById<RadioButton>(R.id.rbToday).isChecked) {
                            MyIncomeActivity.toMyInComeUI(activity as Activity, DatePickPop.TYPE_TODAY)
                        } else {
                            IntentUtils(activity).startActivity(PersonalCommissionSummaryActivity::class.java).start()
                        }
                    }

                    2 -> {
                        IntentUtils(activity).startActivity(CommentActivity::class.java)
                                .putExtra("commentTargetType", 1)
                                .putExtra("commentTargetId", CommonUtil.parseInt(DataHelper.getUserId()))
                                .start()
                    }

                }
            }
        })

        val horizontalRecyclerView = requireView().findViewById<RecyclerView>(R.id.horizontalRecyclerView)
        ViewHelper.optimizeNestedLayout(horizontalRecyclerView, linearLayoutManager)

        // The grid adapter loads each right's icon as a bitmap. targets maps each holder to its
        // pending Glide target, and a rebind clears the old request first, so a late bitmap from
        // an earlier position cannot land on a reused holder.
        officeApplicationAdapter = object : RecyclerViewAdapter<HomeData.DataBean.RightsBean>(userRights, R.layout.item_home_office_application) {
            private val targets = HashMap<MyViewHolder, SimpleTarget<Bitmap>>()
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Skips binding when the list is empty, so the index read below cannot go out of
                // range.
                if (userRights.size > 0) {
                    val rightsBean = userRights[position]
                    targets[holder]?.let { GlideApp.with(this@StaffHomeFragment).clear(it) }
                    targets[holder] = GlideApp.with(this@StaffHomeFragment)
                            .asBitmap()
                            .load(rightsBean.funcIco)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // The tint comes from ViewHelper by position and is replaced
                                    // with blue for one fixed funcName literal. onLoadFailed
                                    // applies the same color with a null bitmap, so a failed icon
                                    // still gets its tinted tile.
                                    var defaultItemColor = ViewHelper.getDefaultItemColor(activity!!, position)
                                    if (rightsBean.funcName == "师傅请吃") {
                                        defaultItemColor = activity!!.resources.getColor(R.color.blue)
                                    }
                                    holder.findViewById<OverlayView>(R.id.imgViewOfficeApplication).setOverlay(resource, defaultItemColor)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    var defaultItemColor = ViewHelper.getDefaultItemColor(activity!!, position)
                                    if (rightsBean.funcName == "师傅请吃") {
                                        defaultItemColor = activity!!.resources.getColor(R.color.blue)
                                    }
                                    holder.findViewById<OverlayView>(R.id.imgViewOfficeApplication).setOverlay(null, defaultItemColor)
                                }
                            })
                    holder.setText(R.id.tvAllOfficeApplicationName, rightsBean.funcName)
                }
            }
        }
        // A tap passes the tapped right, this activity and this fragment to ViewHelper, which
        // decides where to go.
        officeApplicationAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                val result = userRights[position]
                ViewHelper.homeApplicationOnItemClick(result, activity as AppCompatActivity, this@StaffHomeFragment)
            }
        })
        val recyclerViewAllOfficeApplication = requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication)
        recyclerViewAllOfficeApplication.adapter = officeApplicationAdapter
        // Lays the rights out in four columns.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication).layoutManager = gridLayoutManager
        val recyclerAllOfficeApplication = requireView().findViewById<RecyclerView>(R.id.recyclerViewAllOfficeApplication)
        ViewHelper.optimizeNestedLayout(recyclerAllOfficeApplication, gridLayoutManager)


        // Binds each order's status text, derived from the numeric orderStatus, plus product,
        // time, payment, number and staff; ViewHelper formats the card number.
        myOrderAdapter = object : RecyclerViewAdapter<NewOrderList.DataBean>(myOrderData, R.layout.item_my_order) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val result = myOrderData[position]
                val orderStatus = result.orderStatus
                holder.setText(
                        R.id.statusTv, ViewHelper.setOrderStatus(orderStatus.toInt())
                )
                holder.setText(R.id.productNameTv, result.productName)
                holder.setText(R.id.tvOrderReserveTime, result.serverTime)
                holder.setText(R.id.tvOrderPayType, result.payName)
                holder.setText(R.id.tvOrderNumber, result.orderNumber)
                holder.setText(R.id.tvStaffName, result.staffName)
                ViewHelper.handleCardNumber(activity!!, result.cardNum, result.cardId, holder.findViewById<TextView>(R.id.cardNumber))
            }
        }
        myOrderAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                // Opens the order detail with its id and the same status text shown in the list.
                OrderDetailActivity.toOrderDetailUI(activity as Activity, myOrderData[position].orderId,
                        ViewHelper.setOrderStatus(myOrderData[position].orderStatus.toInt()))
            }

        })

        requireView().findViewById<RecyclerView>(R.id.recyclerMyOrder).adapter = myOrderAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerMyOrder).layoutManager = LinearLayoutManager(activity)
        // The arrow opens the full order list; updateUI makes it visible only once data has
        // arrived.
        requireView().findViewById<ImageView>(R.id.rightArrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                IntentUtils(activity).startActivity(MyOrderActivity::class.java).start()
            }
        })
    }

    /**
     * Fills the header from values cached in DataHelper, not from homeData. The store line is
     * hidden when the store name is empty and shown otherwise.
     */
    private fun initUserInfor() {
        val staffIcon = requireView().findViewById<ImageView>(R.id.staffIcon)
        IconHelper.loadIcon(this, staffIcon)
        requireView().findViewById<TextView>(R.id.staffName).text = DataHelper.getStaffNickName()
        requireView().findViewById<TextView>(R.id.staffLevel).text = DataHelper.getRankName()
        requireView().findViewById<TextView>(R.id.staffStore).text = DataHelper.getStoreName()
        if (TextUtils.isEmpty(DataHelper.getStoreName())) {
            requireView().findViewById<TextView>(R.id.staffStore).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.staffStore).visibility = View.VISIBLE
        }

    }

    /**
     * When shown again, this reloads only the avatar and nickname, not level or store. It then
     * shows MainActivity's bottom bar and checks rbHome there.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val staffIcon = requireView().findViewById<ImageView>(R.id.staffIcon)
            IconHelper.loadIcon(this, staffIcon)
            requireView().findViewById<TextView>(R.id.staffName).text = DataHelper.getStaffNickName()
            (activity as MainActivity).findViewById<RadioGroup>(R.id.bottomLayout).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<BadgeRadioButton>(R.id.rbHome).isChecked = true

        }
    }

    /**
     * First onboarding step, highlighting perfLayout. The flag is cleared through noNeedGuide
     * before showing, so the guide does not come back even if the app closes during it. Dismissing
     * it chains to showGuideView2.
     */
    private fun showGuideView1() {
        if (activity != null) {
            if (!AppConfig.isNeedGuide(activity)) {
                return
            }
            AppConfig.noNeedGuide(activity)

            // Outside touches are not accepted, so the guide stays until it is dismissed through
            // the guide itself.
            val builder = GuideBuilder()
            val target = requireView().findViewById<LinearLayout>(R.id.perfLayout)
            builder.setTargetView(target)
                    .setAlpha(150)
                    .setHighTargetCorner(160)
                    .setDashedEnabled(true)
                    .setHighTargetPaddingLeft(70)
                    .setHighTargetPaddingRight(70)
                    .setHighTargetPaddingTop(6)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false)

            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {

                }

                override fun onDismiss() {
                    showGuideView2()
                }
            })
            builder.addComponent(StyleBottomComponent("点击提成金额\n可查询提成详情"))
            mGuide = builder.createGuide()
            mGuide?.setShouldCheckLocInWindow(true)
            mGuide?.show(activity)
        }
    }

    /**
     * Second step, highlighting the first shortcut icon. It is posted on that view so it runs
     * after the view's pending layout. Dismissing it posts ShowGuideEvent for other subscribers.
     */
    private fun showGuideView2() {
        if (mTargetView != null) {
            mTargetView!!.post {
                val builder = GuideBuilder()
                builder.setTargetView(mTargetView)
                        .setAlpha(150)
                        .setHighTargetCorner(20)
                        .setDashedEnabled(true)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false)
                builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() {
                        EventBusUtil.getDefault().post(ShowGuideEvent())
                    }
                })
                // The bottom component is given 20 dp values, converted to pixels for this device,
                // plus a zero.
                builder.addComponent(StyleBottomComponent("发布、管理个人作品", CommonUtil.dp2px(activity, 20), 0, CommonUtil.dp2px(activity, 20)))
                mGuide = builder.createGuide()
                mGuide?.setShouldCheckLocInWindow(true)
                mGuide?.show(activity)
            }
        }
    }

    /**
     * Set by onEvent and consumed by onResume, so several events before one resume cause a single
     * reload.
     */
    private var mFromHomeBack = false
    override fun onResume() {
        super.onResume()
        //如果当前在是员工首页
        if ((activity as MainActivity).findViewById<BadgeRadioButton>(R.id.rbHome).isChecked) {
            //如果收到过刷新首页的事件
            if (mFromHomeBack) {
                mFromHomeBack = false
                presenter.getHomeData(activity as AppCompatActivity, this, requireView().findViewById<MySmartRefreshLayout>(R.id.mySmartRefreshLayout))
            }
        }
    }

    /**
     * Only records the request. If the fragment is already resumed, nothing reloads until it is
     * paused and resumed again.
     */
    @Subscribe
    fun onEvent(refreshHome: RefreshHomeEvent) {
        mFromHomeBack = true
    }

    /**
     * Pairs with the register call in afterInstanceView so no event reaches a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * Empty, so this screen ignores the activity and lifecycle provider it receives.
     */
    override fun passAll(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {

    }
}

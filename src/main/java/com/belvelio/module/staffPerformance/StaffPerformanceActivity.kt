/*
 * Shows a list of one staff member's performance figures for a date range, loaded from the server,
 * with a drop-down date picker that changes the range. afterInstanceView reads the launch extras
 * into performanceType, dateType, selectDate and selectedStaffId, then builds the picker and the
 * adapter, and ends by calling getPerformance. getPerformance replaces performanceData with the
 * response and refreshes the adapter. When a SelectDate is posted on the event bus,
 * getPerformanceByDate stores it and fetches again. Event bus registration happens in
 * afterInstanceView and is undone in onDestroy.
 */
package com.belvelio.module.staffPerformance

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.PerformanceEntity
import com.belvelio.bean.SelectDate
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.TimeUtil
import com.belvelio.module.mine.DatePickPop
import com.belvelio.module.mine.MyIncomeActivity
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer

import kotlinx.android.synthetic.main.activity_staff_performance.*

import org.greenrobot.eventbus.Subscribe

import java.io.Serializable
import java.util.ArrayList

class StaffPerformanceActivity : BaseActivity() {

    lateinit var performanceAdapter: RecyclerViewAdapter<PerformanceEntity.DataBean>

    /**
     * Picks the title: 1 is cash, 2 is service and 3 is card sales. The same value is sent to the
     * API as the performance type.
     */
    private var performanceType = 1
    private var dateType = DatePickPop.TYPE_MONTH

    /**
     * Set during afterInstanceView and never null afterwards, so later code unwraps it with !!.
     * getPerformanceByDate replaces it.
     */
    var selectDate: SelectDate? = null
        private set
    /**
     * When this is null or empty, getPerformance queries DataHelper.getUserId() instead.
     */
    var selectedStaffId: String? = null
        private set

    val performanceData = ArrayList<PerformanceEntity.DataBean>()

    lateinit var datePickPop: DatePickPop

    companion object {

        val SELECT_DATE = "select_date"

        val PERFORMANCE_TYPE = "performance_type"

        val DATE_TYPE = "date_type"

        val STAFF_ID = "staff_id"

        /**
         * Only DATE_TYPE and PERFORMANCE_TYPE are put here, so a screen opened this way builds its
         * range from dateType and queries the current user.
         */
        fun toStaffPerformanceUI(activity: Activity, performanceType: Int,  dateType: Int) {
            val intent = IntentUtils(activity).startActivity(StaffPerformanceActivity::class.java)
            intent.putExtra(DATE_TYPE, dateType).putExtra(PERFORMANCE_TYPE, performanceType).start()
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_staff_performance

    override fun afterInstanceView() {

        EventBusUtil.getDefault().register(this)

        dateType = intent.getIntExtra(DATE_TYPE, DatePickPop.TYPE_MONTH)
        val select: Serializable? = intent.getSerializableExtra(SELECT_DATE)
        performanceType = intent.getIntExtra(PERFORMANCE_TYPE, 1)
        selectedStaffId = intent.getStringExtra(STAFF_ID)

        // A SELECT_DATE extra takes priority over dateType and seeds the picker directly.
        if (select != null) {
            selectDate = select as SelectDate
        }

        //存在选择日期直接赋值
        if (selectDate != null) {
            datePickPop = DatePickPop(this, selectDate!!)
        } else {
            // With no passed range, one is built from dateType. For TYPE_YESTERDAY both start and
            // end are yesterday. Any other type uses the first two entries of
            // TimeUtil.getDateStartToday2().
            datePickPop = DatePickPop(this, dateType)
            selectDate = SelectDate("", "")
            if (dateType == DatePickPop.TYPE_YESTERDAY) {
                selectDate!!.startTime = TimeUtil.getYesterDay()
                selectDate!!.endTime = TimeUtil.getYesterDay()
            } else {
                val date = TimeUtil.getDateStartToday2()
                selectDate!!.startTime = date[0]
                selectDate!!.endTime = date[1]
            }
        }

        filter.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // img is shown only while the popup is open. The dismiss listener hides it again.
                datePickPop.showAsDropDownNoResetHeight(filter)
                img.visibility = View.VISIBLE
            } else {
                datePickPop.dismiss()
            }
        }

        img.setOnClickListener {
            if (datePickPop != null && datePickPop.isShowing) {
                datePickPop.dismiss()
            }
        }

        // Dismissing by any route, such as the toggle, img or touching outside, unchecks the
        // filter here, so the toggle state always matches the popup.
        datePickPop.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                img.visibility = View.GONE
                filter.isChecked = false
            }
        })

        // While the picker is open, back only unchecks the filter, which dismisses the popup
        // through the toggle listener. Otherwise back finishes the screen.
        titleView.setOnBackClickListener {
            when {
                filter.isChecked -> filter.isChecked = false
                else -> finish()
            }
        }

        // Any value other than 1, 2 or 3 leaves the title unset.
        when(performanceType){
            1 ->{
                titleView.setTitleText(resources.getString(R.string.cash_performance))
            }
            2 ->{
                titleView.setTitleText(resources.getString(R.string.service_performance))

            }
            3 ->{
                titleView.setTitleText(resources.getString(R.string.sell_card_performance))

            }
        }

        performanceAdapter = object : RecyclerViewAdapter<PerformanceEntity.DataBean>(performanceData, R.layout.item_staff_performance) {

            override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                // Null entries in the list are skipped, leaving the row as the base adapter bound
                // it.
                val data = performanceData[i] ?: return
                val dateTv = holder.findViewById(R.id.date_tv) as TextView
                val costTv = holder.findViewById(R.id.cost_tv) as TextView
                val payTv = holder.findViewById(R.id.pay_tv) as TextView
                val rechargeTv = holder.findViewById(R.id.recharge_tv) as TextView
                val typeIcon = holder.findViewById(R.id.type_icon) as ImageView
                val arrows = holder.findViewById(R.id.arrow_img) as ImageView

                dateTv.text = data.dateOrName ?: ""
                costTv.text = data.cashPerf
                payTv.text = data.serverPerf
                rechargeTv.text = data.saleCardPerf
                //companyOrStoreId 为 0 时不显示右箭头
                if (data.companyOrStoreId == 0)  arrows.visibility = View.GONE else arrows.visibility = View.VISIBLE
                // The total row is green with the statistics icon, and every other row is red with
                // the oval. Both branches set all styles because recycled views may still carry
                // the other style.
                if (TextUtils.equals(data.dateOrName, "合计")) {
                    costTv.setTextColor(resources.getColor(R.color.common_font_green))
                    payTv.setTextColor(resources.getColor(R.color.common_font_green))
                    rechargeTv.setTextColor(resources.getColor(R.color.common_font_green))
                    typeIcon.background = resources.getDrawable(R.drawable.ic_statistics)
                } else {
                    costTv.setTextColor(resources.getColor(R.color.common_font_red))
                    payTv.setTextColor(resources.getColor(R.color.common_font_red))
                    rechargeTv.setTextColor(resources.getColor(R.color.common_font_red))
                    typeIcon.background = resources.getDrawable(R.drawable.ic_oval)
                }

            }
        }

        // The total row has no detail screen, so only the other rows open MyIncomeActivity. They
        // pass the row label, the staff id and the current range.
        performanceAdapter.setOnItemClick { _, i ->
            //合计图标不能点击
            if (!TextUtils.equals(performanceData[i].dateOrName, "合计")) {
                MyIncomeActivity.toMyInComeUI(this, performanceData[i]?.dateOrName, selectedStaffId,selectDate!!)
            }
        }
        recyclerView.adapter = performanceAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Null page number and size request the first load without paging.
        getPerformance(null, null)

    }

    fun getPerformance(pageNum: Int?, pageSize: Int?) {

        // For example, with selectedStaffId empty, the logged-in user's id is queried for the
        // current startTime and endTime.
        val id = if (!TextUtils.isEmpty(selectedStaffId)) selectedStaffId else DataHelper.getUserId()
                RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .getCompanyPerformance(id, selectDate!!.startTime, selectDate!!.endTime, performanceType, 0, pageNum, pageSize)
                .compose(Transformer<PerformanceEntity>().iOMainHasProgress(this, supportFragmentManager))
                .subscribe(object : AbstractTokenObserver<PerformanceEntity>(this, supportFragmentManager, true) {
                    override fun onCall(entity: PerformanceEntity?) {
                        // The list is cleared before adding, so a null or empty response shows an
                        // empty list rather than the previous range's rows.
                        performanceData.clear()
                        if (entity?.data != null && !CommonUtil.isEmpty(entity?.data)) {
                            performanceData.addAll(entity?.data!!)
                        }
                        performanceAdapter.update(performanceData)
                    }
                })

    }

    /**
     * Receives any SelectDate posted on the default bus and reloads the list for that range with
     * the same type and staff id.
     */
    @Subscribe
    fun getPerformanceByDate(selectDate: SelectDate) {
        this.selectDate = selectDate
        getPerformance(null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the registration made in afterInstanceView, so this destroyed activity stops
        // receiving date events.
        EventBusUtil.getDefault().unregister(this)
    }
}

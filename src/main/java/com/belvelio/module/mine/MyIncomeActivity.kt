/*
 * Shows a paged list of salary detail rows for one staff member over a date range, with three
 * summed totals above it. afterInstanceView fixes the starting range from intent extras, and a
 * SelectDate posted on the EventBus can replace it later. Each path resets paging and calls
 * refreshLayout.autoRefresh, which leads to load. load checks the range, fetches the current page
 * with getMyIncome and fills mInComeList, which the adapter is built on. mCurrentPage is shared by
 * the refresh, load-more and event paths, and the listeners keep the filter checkbox, pop and img
 * in step.
 */
package com.belvelio.module.mine

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.DoubleUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.SelectDate
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.TimeUtil
import com.belvelio.module.mine.model.InCome
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer

import kotlinx.android.synthetic.main.activity_myincome.*

import org.greenrobot.eventbus.Subscribe

class MyIncomeActivity : BaseActivity() {
    /**
     * Built in initAdapter, which runs before the first autoRefresh, so onCall can always call
     * update on it.
     */
    private lateinit var mIncomeAdapter: RecyclerViewAdapter<InCome.DataBean.StaffSalaryDetailVosBean>
    /**
     * Assigned only after autoRefresh has been requested, and the filter, img and dismiss
     * listeners below all read it.
     */
    lateinit var pop: DatePickPop
    /**
     * Set non-null in afterInstanceView before any load, and load and getData rely on that through
     * their non-null assertions.
     */
    private var selectDate: SelectDate? = null
    private var staffId: String? = null
    private var dateType = DatePickPop.TYPE_MONTH
    /**
     * Page 1 results replace the contents, while later pages are appended.
     */
    private val mInComeList = ArrayList<InCome.DataBean.StaffSalaryDetailVosBean>()
    /**
     * Page numbers start at 1, and the API call takes this value unchanged.
     */
    private var mCurrentPage = 1
    override fun afterInstanceView() {
        val searchDate = intent?.getStringExtra(SEARCH_DATE)
        staffId = intent?.getStringExtra(STAFF_ID)
        dateType = intent?.getIntExtra(DATE_TYPE, DatePickPop.TYPE_MONTH) ?: DatePickPop.TYPE_MONTH
        // A serialized SelectDate is the starting range; without one both ends start as empty
        // strings.
        val serializableExtra = intent?.getSerializableExtra(SELECT_DATE)
        if (serializableExtra != null) {
            selectDate = serializableExtra as SelectDate
        } else {
            selectDate = SelectDate("", "")
        }
        // A non-empty searchDate wins over everything else. For example, searchDate "X" with
        // TYPE_MONTH gives start = end = "X". Otherwise dateType picks the range, and any other
        // dateType keeps the serialized or empty range.
        if (!TextUtils.isEmpty(searchDate)) {
            selectDate!!.startTime = searchDate
            selectDate!!.endTime = searchDate
        } else if (dateType == DatePickPop.TYPE_TODAY) {
            selectDate!!.startTime = TimeUtil.getToday()
            selectDate!!.endTime = TimeUtil.getToday()
        } else if (dateType == DatePickPop.TYPE_MONTH) {
            // Index 0 is used as the start and index 1 as the end.
            val thisMonth = TimeUtil.getDateStartToday3()
            selectDate!!.startTime = thisMonth[0]
            selectDate!!.endTime = thisMonth[1]
        } else if (dateType == DatePickPop.START_TO_YESTERDAY) {
            val dateStartToday2 = TimeUtil.getDateStartToday2()
            selectDate!!.startTime = dateStartToday2[0]
            selectDate!!.endTime = dateStartToday2[1]
        } else if (dateType == DatePickPop.TYPE_YESTERDAY) {
            selectDate!!.startTime = TimeUtil.getYesterDay()
            selectDate!!.endTime = TimeUtil.getYesterDay()
        }
        // When the filter is open, back only unchecks it, which dismisses pop through the
        // checked-change listener; otherwise back finishes.
        titleView.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (filter.isChecked) {
                    filter.isChecked = false
                } else {
                    finish()
                }
            }
        })
        // Needed so getData receives SelectDate events; onDestroy unregisters.
        EventBusUtil.getDefault().register(this)
        refreshLayout.setDefaultRefreshHeaderFooter(this)
        refreshLayout.setEnableRefresh(true)
        // The page is advanced before load, and load steps it back if it refuses the range.
        refreshLayout.setOnLoadMoreListener {
            mCurrentPage++
            load()
        }
        // Resetting to page 1 makes onCall clear the list before adding rows.
        refreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            load()
        }
        initAdapter()
        // Starts the first load through the refresh listener above.
        refreshLayout.autoRefresh()
        if (searchDate != null && searchDate.isNotEmpty()) {
            pop = DatePickPop(this, searchDate, DatePickPop.SELECTED_DATE)
        } else {
            pop = DatePickPop(this, dateType)
        }
        filter.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Checking opens pop below the filter and shows img; unchecking dismisses pop.
                if (isChecked) {
                    pop.showAsDropDownNoResetHeight(filter)
                    img.visibility = View.VISIBLE
                } else {
                    pop.dismiss()
                }
            }
        })
        img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (pop != null) {
                    pop.dismiss()
                }
            }
        })
        // Runs however pop closes, including a tap on img, so the checkbox and img always end in
        // the closed state.
        pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                img.visibility = View.GONE
                filter.isChecked = false
            }
        })
    }

    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        mIncomeAdapter = object : RecyclerViewAdapter<InCome.DataBean.StaffSalaryDetailVosBean>(
            mInComeList,
            R.layout.item_income
        ) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val bean = mDataList[position]
                holder.setText(R.id.item, bean.productName)
                holder.setText(R.id.time, bean.accountDate)
                // This amount is shown as raw toString output, while the two amounts below are
                // formatted to two decimals.
                holder.setText(R.id.all, bean.commAmount.toString())
                holder.setText(R.id.project, "项目金额：" + DoubleUtil.formatTwoDigits(bean.billAmount))
                holder.setText(R.id.achieve, "业绩金额：" + DoubleUtil.formatTwoDigits(bean.perfAmount))
                holder.setText(R.id.division, "提成比例：" + bean.commlvl)
                holder.setText(R.id.performanceLevel, "业绩比例：" + bean.perflvl)
            }
        }
        recyclerView.adapter = mIncomeAdapter
    }

    private fun load() {
        var startTime = selectDate!!.startTime
        var endTime = selectDate!!.endTime
        // Nothing is requested for a range longer than a year. A load-more that raised the page
        // from 2 to 3 is stepped back to 2, and both indicators are finished so neither keeps
        // spinning.
        if (TimeUtil.isOverOneYear(startTime, endTime)) {
            showToast(getString(com.belvelio.baselibrary.R.string.over_one_year_tip))
            if (mCurrentPage > 1) mCurrentPage--
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return;
        }

        val api = RetrofitManageHelp.getAPI(ServiceAPI::class.java)
        // A staffId extra is parsed with Integer.parseInt, which throws on non-numeric text;
        // without one the logged-in user id is used.
        var staffIdInt = if (!TextUtils.isEmpty(staffId)) {
            Integer.parseInt(staffId!!)
        } else {
            CommonUtil.parseInt(DataHelper.getUserId())
        }
        api.getMyIncome(staffIdInt, mCurrentPage, startTime, endTime)
            .compose(Transformer<InCome>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<InCome>(this, refreshLayout) {
                override fun onCall(t: InCome) {
                    // With null data the list and totals stay as they were, and only the arrow
                    // visibility is recomputed.
                    if (t.data != null) {
                        deduct.text = DoubleUtil.formatTwoDigits(CommonUtil.parseDouble(t.data.staffCommSum))
                        bill.text = DoubleUtil.formatTwoDigits(CommonUtil.parseDouble(t.data.billAmountSum))
                        performance.text = DoubleUtil.formatTwoDigits(CommonUtil.parseDouble(t.data.staffPerfSum))
                        // An empty page empties the list only on page 1; on a later page the
                        // existing rows are simply shown again.
                        if (CommonUtil.isEmpty(t.data.staffSalaryDetailVos)) {
                            if (mCurrentPage == 1)
                                mInComeList.clear()
                            mIncomeAdapter.update(mInComeList)
                        } else {
                            if (mCurrentPage == 1)
                                mInComeList.clear()
                            mInComeList.addAll(t.data.staffSalaryDetailVos)
                            mIncomeAdapter.update(mInComeList)
                        }
                    }
                    // upArrow is visible only while at least one row is listed.
                    if (mInComeList.size == 0) {
                        upArrow.visibility = View.GONE
                    } else {
                        upArrow.visibility = View.VISIBLE
                    }
                }

            })
    }

    /**
     * Copies the dates into the existing selectDate rather than replacing it, then reloads from
     * page 1.
     */
    @Subscribe
    fun getData(data: SelectDate) {
        selectDate!!.startTime = data.startTime
        selectDate!!.endTime = data.endTime
        mCurrentPage = 1
        refreshLayout.autoRefresh()
    }

    override fun getLayoutResID(): Int = R.layout.activity_myincome
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getDefault().unregister(this)
    }

    companion object {
        val DATE_TYPE = "dateType"
        val STAFF_ID = "staffId"
        val SEARCH_DATE = "searchDate"
        val SELECT_DATE = "select_date"

        /**
         * Passes only SEARCH_DATE, so the screen opens on that single date.
         */
        fun toMyInComeUI(activity: Activity, ObjectId: String?) {
            IntentUtils(activity).startActivity(MyIncomeActivity::class.java)
                .putExtra(SEARCH_DATE, ObjectId).start()
        }

        /**
         * Passes only DATE_TYPE, so afterInstanceView derives the range from TimeUtil.
         */
        fun toMyInComeUI(activity: Activity, date: Int) {
            IntentUtils(activity).startActivity(MyIncomeActivity::class.java)
                .putExtra(DATE_TYPE, date).start()
        }

        /**
         * Passes all three extras; a non-empty date still overrides selectDate's range in
         * afterInstanceView.
         */
        fun toMyInComeUI(activity: Activity, date: String?, staffId: String?, selectDate: SelectDate) {
            var startActivity = IntentUtils(activity).startActivity(MyIncomeActivity::class.java)
            startActivity.putExtra(SEARCH_DATE, date).putExtra(STAFF_ID, staffId)
                .putSerializableExtra(SELECT_DATE, selectDate).start()
        }
    }
}

/*
 * Shows one staff member's commission summary, one row per date plus a "合计" row, for a date range
 * fetched from the server. The range comes from the launching intent or, if absent, from
 * TimeUtil.getDateStartToday3. The date popup's choice arrives as a SelectDate event on the event
 * bus; getSelectedData copies it into the held range and calls getData again. getData replaces the
 * list that the adapter shares and redraws it. A tap on a dated row opens MyIncomeActivity. The
 * event bus registration made in afterInstanceView is dropped in onDestroy.
 */
package com.belvelio.module.personalCommissionSummary

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.PersonalCommissionSummaryEntity
import com.belvelio.bean.SelectDate
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.module.mine.DatePickPop
import com.belvelio.module.mine.MyIncomeActivity
import com.belvelio.module.staffPerformance.StaffPerformanceActivity
import com.belvelio.staff.R

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_personal_commission_summary.*

import org.greenrobot.eventbus.Subscribe

/**
 * 说明：员工绩效详情
 */
class PersonalCommissionSummaryActivity : BaseActivity() {
    /**
     * Built in initAdapter, which afterInstanceView calls before getData, so the network callback
     * always finds it initialized.
     */
    lateinit var personalCommissionSummaryAdapter: com.belvelio.baselibrary.adapter.RecyclerViewAdapter<PersonalCommissionSummaryEntity.DataBean>
    /**
     * Either a month-type picker or one seeded with the date range passed in; see
     * afterInstanceView.
     */
    lateinit var datePickPop: com.belvelio.module.mine.DatePickPop
    /**
     * Non-null once afterInstanceView has run; later code dereferences it with !! and
     * getSelectedData mutates it in place rather than replacing it.
     */
    private var selectDate: com.belvelio.bean.SelectDate? = null
    /**
     * When null or empty, getData falls back to DataHelper.getStaffId() (or 0), and a row tap uses
     * the one-argument MyIncomeActivity overload.
     */
    var selectedStaffId: String? = null
        private set
    /**
     * The same list instance is handed to the adapter, so onCall, onBindViewHolder and the click
     * listener all index this one list.
     */
    val personalCommissionSummaryData = ArrayList<PersonalCommissionSummaryEntity.DataBean>()
    private var mCurrentPage = 1//page
    private var performanceType = 1//类型

    override fun getLayoutResID(): Int {
        return R.layout.activity_personal_commission_summary
    }

    override fun afterInstanceView() {
        selectDate = intent.getSerializableExtra(StaffPerformanceActivity.SELECT_DATE) as SelectDate?
        selectedStaffId = intent.getStringExtra(StaffPerformanceActivity.STAFF_ID)
        performanceType = intent.getIntExtra(StaffPerformanceActivity.PERFORMANCE_TYPE, 1)
        // With no range passed, start and end come from the first two elements of
        // getDateStartToday3's result.
        if (selectDate == null) {
            selectDate = SelectDate("", "")
            datePickPop = DatePickPop(this, DatePickPop.TYPE_MONTH)
            val dateStartToday3 = com.belvelio.global.util.TimeUtil.getDateStartToday3()
            selectDate!!.startTime = dateStartToday3[0]
            selectDate!!.endTime = dateStartToday3[1]
        } else datePickPop = DatePickPop(this, selectDate!!)
        titleView.setTitleText(DataHelper.getStaffNickName() ?: "")
        // Registered before the first fetch so getSelectedData can receive the popup's date choice
        // at any time.
        EventBusUtil.getDefault().register(this)
        initAdapter()
        getData()
        // Checking the filter opens the popup and shows img as an overlay; unchecking dismisses
        // the popup.
        filter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                datePickPop.showAsDropDownNoResetHeight(filter)
                img.visibility = View.VISIBLE
            } else {
                datePickPop.dismiss()
            }
        }
        // Back first closes an open popup: unchecking fires the listener above, which dismisses
        // it. Only a second press finishes the activity.
        titleView.setOnBackClickListener(View.OnClickListener {
            if (filter.isChecked()) {
                filter.isChecked = false
            } else {
                finish()
            }
        })
        // However the popup closes, this resets the check box and hides the overlay so the two
        // stay in step.
        datePickPop.setOnDismissListener {
            filter.isChecked = false
            img.visibility = View.GONE
        }
        img.setOnClickListener {
            if (datePickPop != null && datePickPop.isShowing) {
                datePickPop.dismiss()
            }
        }
    }

    fun getData() {
        // Example: selectedStaffId "12" queries staff 12, while null or "" uses the logged-in
        // staff id. A non-numeric id makes Integer.parseInt throw NumberFormatException.
        com.belvelio.global.net.RetrofitManageHelp.getAPI(com.belvelio.net.api.ServiceAPI::class.java).getPersonalCommissionSummary(if (!TextUtils.isEmpty(selectedStaffId)) Integer.parseInt(selectedStaffId) else DataHelper.getStaffId()?:0, selectDate!!.startTime, selectDate!!.endTime)
                .compose(com.yanxing.networklibrary.Transformer<PersonalCommissionSummaryEntity>().iOMainHasProgress(this, supportFragmentManager))
                .subscribe(object : com.belvelio.global.net.AbstractTokenObserver<PersonalCommissionSummaryEntity>(this, supportFragmentManager) {
                    // Clears first, so a null entity or null data leaves an empty list and the
                    // adapter shows no rows.
                    override fun onCall(entity: PersonalCommissionSummaryEntity?) {
                        personalCommissionSummaryData.clear()
                        if (entity != null && entity.data != null)
                            personalCommissionSummaryData.addAll(entity.data)
                        personalCommissionSummaryAdapter.update(personalCommissionSummaryData)
                    }

                })
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(manager)
        personalCommissionSummaryAdapter = object : com.belvelio.baselibrary.adapter.RecyclerViewAdapter<PersonalCommissionSummaryEntity.DataBean>(personalCommissionSummaryData, R.layout.item_personal_commission_sum) {

            override fun onBindViewHolder(holder: com.belvelio.baselibrary.adapter.RecyclerViewAdapter.MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                val bean = personalCommissionSummaryData[i]
                holder.setText(R.id.date, bean.dateTime)
                var comment = holder.findViewById(R.id.comment) as TextView
                var person = holder.findViewById(R.id.person) as TextView
                var stuff = holder.findViewById(R.id.stuff) as TextView
                comment.setText(bean.staffCommSum)
                person.setText(bean.billAmountSum)
                stuff.setText(bean.staffPerfSum)
                // Both branches set every colour and background because holders may be reused.
                // Otherwise a dated row could keep the white "合计" styling, or the reverse.
                if (bean.dateTime == "合计") {
                    var img = holder.findViewById(R.id.img) as ImageView
                    img.setBackgroundResource(R.drawable.rectangle_all)
                    comment.setTextColor(getResources().getColor(R.color.color_white))
                    person.setTextColor(getResources().getColor(R.color.color_white))
                    stuff.setTextColor(getResources().getColor(R.color.color_white))
                } else {
                    comment.setTextColor(getResources().getColor(R.color.color_D78008))
                    person.setTextColor(getResources().getColor(R.color.color_D78008))
                    stuff.setTextColor(getResources().getColor(R.color.color_D78008))
                    (holder.findViewById(R.id.img) as ImageView).setBackgroundResource(R.drawable.rectangle)
                }

            }
        }
        recyclerView.setAdapter(personalCommissionSummaryAdapter)
        personalCommissionSummaryAdapter.setOnItemClick(object : com.belvelio.baselibrary.adapter.RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: com.belvelio.baselibrary.adapter.RecyclerViewAdapter.MyViewHolder?, i: Int) {
                val get = personalCommissionSummaryData[i]
                // The "合计" row is not a date and opens nothing. Dated rows pass the staff id and
                // the current range only when a staff id was supplied.
                if (get.dateTime != "合计") {
                    if (!TextUtils.isEmpty(selectedStaffId)) {
                        MyIncomeActivity.toMyInComeUI(this@PersonalCommissionSummaryActivity, personalCommissionSummaryData[i].dateTime, selectedStaffId, selectDate!!)
                    } else {
                        MyIncomeActivity.toMyInComeUI(this@PersonalCommissionSummaryActivity, personalCommissionSummaryData[i].dateTime)
                    }
                }
            }
        })

    }

    /**
     * Receives the SelectDate posted from the date popup, copies its fields into the existing
     * object and resets the page counter before refetching.
     */
    @Subscribe
    fun getSelectedData(selectDate: SelectDate) {
        this.selectDate!!.startTime = selectDate.startTime
        this.selectDate!!.endTime = selectDate.endTime
        mCurrentPage = 1
        getData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in afterInstanceView.
        EventBusUtil.getDefault().unregister(this)
    }


    companion object {
        val SELECT_DATE = "select_date"
        val STAFF_ID = "staff_id"
        val PERFORMANCE_TYPE = "performance_type"

        /**
         * Puts the range as a Serializable extra under this companion's SELECT_DATE key, along
         * with the staff id and performance type.
         */
        fun toPersonalCommissionSuppmaryActivity(activity: Activity, staffId: String, performanceType: Int, dateType: SelectDate) {
            IntentUtils(activity).startActivity(PersonalCommissionSummaryActivity::class.java).putSerializableExtra(SELECT_DATE, dateType as Serializable).putExtra(STAFF_ID, staffId).putExtra(PERFORMANCE_TYPE, performanceType).start()
        }
    }
}

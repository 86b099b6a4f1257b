/*
 * Shows a list of performance figures for a date range, either for companies and stores or for
 * staff. From a company or store row the user can open a new copy of this screen, and from a staff
 * row the personal commission summary. afterInstanceView reads the launch extras, builds the date
 * popup, the adapter and the listeners, then checks rb2. If that changes the checked button, the
 * radio group listener calls getPerformance for the first load. getPerformance sends the current
 * date range, performanceType, screenType and the selected row's objectType and companyOrStoreId,
 * then refills performanceData, the same list the adapter holds. Picking a date and switching
 * radio buttons both rerun that request with the current field values.
 */
package com.belvelio.module.companyCashPerformance

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.PerformanceEntity
import com.belvelio.bean.SelectDate
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.TimeUtil
import com.belvelio.module.mine.DatePickPop
import com.belvelio.module.personalCommissionSummary.PersonalCommissionSummaryActivity
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.belvelio.widget.TitleView
import com.yanxing.networklibrary.Transformer

import kotlinx.android.synthetic.main.activity_cash_performance.*

class CompanyPerformanceActivity : BaseActivity() {
    //公司和门店
    companion object {
        /**
         * Extra keys: DATE_TYPE carries a serialized SelectDate and SELECTED_PERFORMANCE_ENTITY a
         * serialized PerformanceEntity.DataBean, and afterInstanceView reads both back.
         */
        val PERFORMANCE_TYPE = "performance_type"
        val DATE_TYPE = "dateType"
        private val FROM_TYPE = "fromType"
        val SELECTED_PERFORMANCE_ENTITY = "selectedPerformanceEntity"

        /**
         * Opens the screen with only a performance type. afterInstanceView then falls back to the
         * default date range and leaves selectedPerformanceEntity null, so the request sends
         * objectType and companyOrStoreId as null.
         */
        fun toCompanyPerformanceUI(activity: Activity, performanceType: Int) {
            IntentUtils(activity).startActivity(CompanyPerformanceActivity::class.java)
                .putExtra(PERFORMANCE_TYPE, performanceType).start()
        }

        /**
         * Drill-down launch. The tapped row and the current date range travel as extras, so the
         * new screen queries beneath that row over the same range.
         */
        fun toCompanyPerformanceUI(
            activity: Activity, performanceType: Int, selectedPerformanceEntity: PerformanceEntity.DataBean,
            date: SelectDate
        ) {
            IntentUtils(activity).startActivity(CompanyPerformanceActivity::class.java)
                .putSerializableExtra(SELECTED_PERFORMANCE_ENTITY, selectedPerformanceEntity)
                .putExtra(PERFORMANCE_TYPE, performanceType)
                .putSerializableExtra(DATE_TYPE, date).start()
        }
    }

    // Read from the FROM_TYPE extra with a default of 0; only the value 1 hides the company/store
    // radio group.
    private var fromType: Int = 0  //0 详情页，1 个人提成汇总页面
    lateinit var datePickPop: DatePickPop//选择时间

    // Current query range. afterInstanceView always sets it and the date popup only replaces it
    // with a non-null result, so the later !! uses rely on it being set before any click.
    var selectDate: SelectDate? = null

    // Sent as a request parameter. It is set once from the selected row at startup, then
    // overwritten by the radio group listener on every switch.
    var screenType: Int = 0//筛选公司和门店类型，1公司，2门店

    // Row this screen was opened for; it stays null when the screen is launched without one.
    var selectedPerformanceEntity: PerformanceEntity.DataBean? = null

    // Same instance the adapter is built with. getPerformance clears and refills it in place, so
    // it must not be reassigned.
    val performanceData = arrayListOf<PerformanceEntity.DataBean>()//现金业绩数据

    lateinit var performanceAdapter: RecyclerViewAdapter<PerformanceEntity.DataBean>

    // Drives the title, the item labels and a request parameter. A value other than 1, 2 or 3
    // leaves the title and labels as the layout defines them.
    var performanceType = 1  //1.现金业绩，2.服务业绩，3销卡业绩

    override fun getLayoutResID() = R.layout.activity_cash_performance

    override fun afterInstanceView() {
        // With an incoming range, the popup is created from that SelectDate so it shows the parent
        // screen's choice.
        if (intent?.getSerializableExtra(DATE_TYPE) != null) {
            selectDate = intent?.getSerializableExtra(DATE_TYPE) as SelectDate
            datePickPop = DatePickPop(this, selectDate!!)
        } else {
            // Without one, the default range comes from TimeUtil.getDateStartToday2(): element 0
            // is the start and element 1 the end, tagged with the same START_TO_YESTERDAY type the
            // popup is built with.
            selectDate = SelectDate("", "").apply {
                val dateStartToday2 = TimeUtil.getDateStartToday2()
                setStartTime(dateStartToday2[0])
                setEndTime(dateStartToday2[1])
                setSelectType(DatePickPop.START_TO_YESTERDAY)
            }
            datePickPop = DatePickPop(this, DatePickPop.START_TO_YESTERDAY)//时间筛选
        }


        // The two launchers in this class never put this extra, so screens opened through them
        // always show the radio group.
        fromType = intent.getIntExtra(FROM_TYPE, 0)
        if (fromType == 1) {
            radioGroup.visibility = View.GONE
        } else {
            radioGroup.visibility = View.VISIBLE
        }
        titleView.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Back first closes an open filter: unchecking it dismisses the popup through the
                // filter listener, and only a second back finishes the screen.
                if (filter.isChecked) {
                    filter.isChecked = false
                } else {
                    finish()
                }
            }
        })

        if (intent?.getSerializableExtra(SELECTED_PERFORMANCE_ENTITY) != null) {
            selectedPerformanceEntity =
                intent?.getSerializableExtra(SELECTED_PERFORMANCE_ENTITY) as PerformanceEntity.DataBean
        }

        filter.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Checking shows the popup and the img overlay. Unchecking only dismisses, and the
                // dismiss listener then hides img.
                if (isChecked) {//筛选
                    datePickPop.showAsDropDownNoResetHeight(filter)
                    img.visibility = View.VISIBLE
                    return
                }
                datePickPop.dismiss()
            }
        })
        img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the overlay dismisses the popup, and the dismiss listener unchecks the
                // filter.
                if (datePickPop != null && datePickPop.isShowing()) {
                    datePickPop?.dismiss()
                }
            }

        })

        // Keeps the filter button and overlay in step however the popup closes. Setting isChecked
        // to false when it is already false fires no change, so this does not loop back through
        // the filter listener.
        datePickPop.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                img.visibility = View.GONE
                filter.isChecked = false
            }
        })

        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.rb1 -> {//公司
                        // Company view sends screenType 0 with the same selected row, so the
                        // request differs from the rb2 case only in this parameter.
                        screenType = 0
                        getPerformance(
                            selectedPerformanceEntity?.objectType,
                            selectedPerformanceEntity?.companyOrStoreId
                        )

                    }
                    R.id.rb2 -> {//门店
                        // Store view sends the selected row's selectType, or 1 when no row was
                        // passed in.
                        screenType = selectedPerformanceEntity?.selectType ?: 1//点击那个，传递那个，
                        getPerformance(
                            selectedPerformanceEntity?.objectType,
                            selectedPerformanceEntity?.companyOrStoreId
                        )

                    }
                }
            }
        })

        performanceType = intent.getIntExtra(PERFORMANCE_TYPE, 1)

        //设置业绩标题
        when (performanceType) {
            1 -> {
                titleView.setTitleText(resources.getString(R.string.cash_performance))
            }
            2 -> {
                titleView.setTitleText(resources.getString(R.string.service_performance))
            }
            3 -> {
                titleView.setTitleText(resources.getString(R.string.sell_card_performance))
            }
        }


        // Each item layout holds a company block and a staff block, and binding shows one and
        // hides the other by objectType.
        performanceAdapter =
            object : RecyclerViewAdapter<PerformanceEntity.DataBean>(performanceData, R.layout.layout_cash_performance_item) {
                override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                    val bean: PerformanceEntity.DataBean? = performanceData[position]
                    bean?.let {
                        // Staff rows (objectType 3) show the cash, service and sell-card values of
                        // one person side by side, whatever performanceType is.
                        if (bean.getObjectType() == 3) {//员工
                            holder.findViewById<LinearLayout>(R.id.companyPerformance).visibility =
                                View.GONE
                            holder.findViewById<LinearLayout>(R.id.staffPerformance).visibility =
                                View.VISIBLE
                            val tvDate = holder.findViewById<TextView>(R.id.tvDate1)
                            val cashPerformanceValue =
                                holder.findViewById<TextView>(R.id.cashPerformanceValue)
                            val serverPerformanceValue =
                                holder.findViewById<TextView>(R.id.servicePerformanceValue)
                            val sellcardPerformanceValue =
                                holder.findViewById<TextView>(R.id.sellcardPerformanceValue)
                            val blueLine = holder.findViewById<ImageView>(R.id.blueLine1)
                            val rightArrow = holder.findViewById<ImageView>(R.id.rightArrow1)

                            tvDate.text = bean.getDateOrName() ?: ""
                            cashPerformanceValue.text = bean.getCashPerf()
                            serverPerformanceValue.text = bean.getServerPerf()
                            sellcardPerformanceValue.text = bean.getSaleCardPerf()

                            // The arrow is hidden for rows with companyOrStoreId 0. The click
                            // handler also never opens a company/store drill-down for those rows.
                            if (bean.getCompanyOrStoreId() == 0) {
                                rightArrow.visibility = View.GONE
                            } else {
                                rightArrow.visibility = View.VISIBLE
                            }

                            // Holders are reused by RecyclerView, so both branches set every
                            // colour and the line drawable; otherwise a reused holder would keep
                            // the highlight of the "合计" row.
                            if (bean.getDateOrName() == "合计") {
                                tvDate.setTextColor(resources.getColor(R.color.tab_color))
                                cashPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                serverPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                sellcardPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                blueLine.background =
                                    resources.getDrawable(R.drawable.blue_line_shape)
                            } else {
                                tvDate.setTextColor(resources.getColor(R.color.black2))
                                cashPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                serverPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                sellcardPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                blueLine.background =
                                    resources.getDrawable(R.drawable.gray_line_shape)
                            }


                        } else {
                            holder.findViewById<LinearLayout>(R.id.companyPerformance).visibility =
                                View.VISIBLE
                            holder.findViewById<LinearLayout>(R.id.staffPerformance).visibility =
                                View.GONE

                            val totalCashPerformance =
                                holder.findViewById<TextView>(R.id.totalCashPerformance)
                            val beautyCashPerformance =
                                holder.findViewById<TextView>(R.id.beautyCashPerformance)
                            val hairSalePerformance =
                                holder.findViewById<TextView>(R.id.hairSalePerformance)
                            val naiCashPerformance =
                                holder.findViewById<TextView>(R.id.naiCashPerformance)
                            val otherCashPerformance =
                                holder.findViewById<TextView>(R.id.otherCashPerformance)

                            val tvDate = holder.findViewById<TextView>(R.id.tvDate)
                            val totalCashPerformanceValue =
                                holder.findViewById<TextView>(R.id.totalCashPerformanceValue)
                            val beautyCashPerformanceValue =
                                holder.findViewById<TextView>(R.id.beautyCashPerformanceValue)
                            val hairSalePerformanceValue =
                                holder.findViewById<TextView>(R.id.hairSalePerformanceValue)
                            val naiCashPerformanceValue =
                                holder.findViewById<TextView>(R.id.naiCashPerformanceValue)
                            val otherCashPerformanceValue =
                                holder.findViewById<TextView>(R.id.otherCashPerformanceValue)
                            val blueLine = holder.findViewById<ImageView>(R.id.blueLine)
                            val rightArrow = holder.findViewById<ImageView>(R.id.rightArrow)

                            // Only the labels change with performanceType. The five values always
                            // come from perfCount, beautyPerf, hairPerf, manicurePerf and
                            // otherPerf.
                            when (performanceType) {
                                1 -> {
                                    totalCashPerformance
                                        .setText(resources.getString(R.string.total_cash_performance_value))
                                    beautyCashPerformance
                                        .setText(resources.getString(R.string.occupancy_performance_beauty))
                                    hairSalePerformance
                                        .setText(resources.getString(R.string.occupancy_performance_hair))
                                    naiCashPerformance
                                        .setText(resources.getString(R.string.occupancy_performance_nail))
                                    otherCashPerformance
                                        .setText(resources.getString(R.string.occupancy_performance_other))

                                }
                                2 -> {
                                    totalCashPerformance
                                        .setText(resources.getString(R.string.total_service_performance_value))
                                    beautyCashPerformance
                                        .setText(resources.getString(R.string.total_service_performance_beauty))
                                    hairSalePerformance
                                        .setText(resources.getString(R.string.total_service_performance_hair))
                                    naiCashPerformance
                                        .setText(resources.getString(R.string.total_service_performance_nail))
                                    otherCashPerformance
                                        .setText(resources.getString(R.string.total_service_performance_other))
                                }
                                3 -> {
                                    totalCashPerformance
                                        .setText(resources.getString(R.string.total_sellcard_performance_value))
                                    beautyCashPerformance
                                        .setText(resources.getString(R.string.total_sellcard_performance_beauty))
                                    hairSalePerformance
                                        .setText(resources.getString(R.string.total_sellcard_performance_hair))
                                    naiCashPerformance
                                        .setText(resources.getString(R.string.total_sellcard_performance_nail))
                                    otherCashPerformance
                                        .setText(resources.getString(R.string.total_sellcard_performance_other))
                                }

                            }

                            tvDate.text = bean.getDateOrName() ?: ""
                            totalCashPerformanceValue.text = bean.getPerfCount()
                            beautyCashPerformanceValue.text = bean.getBeautyPerf()
                            hairSalePerformanceValue.text = bean.getHairPerf()
                            naiCashPerformanceValue.text = bean.getManicurePerf()
                            otherCashPerformanceValue.text = bean.getOtherPerf()

                            // Same arrow rule as the staff branch, applied to the company block's
                            // own arrow view.
                            if (bean.getCompanyOrStoreId() == 0) {
                                rightArrow.visibility = View.GONE
                            } else {
                                rightArrow.visibility = View.VISIBLE
                            }

                            // Highlight for the "合计" row. Unlike the staff branch, the tvDate
                            // colour is left untouched here.
                            if (bean.getDateOrName() == "合计") {
                                totalCashPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                beautyCashPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                hairSalePerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                naiCashPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                otherCashPerformanceValue.setTextColor(resources.getColor(R.color.tab_color))
                                blueLine.background =
                                    resources.getDrawable(R.drawable.blue_line_shape)
                            } else {
                                totalCashPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                beautyCashPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                hairSalePerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                naiCashPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                otherCashPerformanceValue.setTextColor(resources.getColor(R.color.black2))
                                blueLine.background =
                                    resources.getDrawable(R.drawable.gray_line_shape)
                            }
                        }
                    }
                }

            }

        recyclerView.adapter = performanceAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)



        performanceAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                // Drill-down is only possible in the store view. While rb1 is checked, taps do
                // nothing.
                if (rb1.isChecked) return//当前已经选中公司，切换跳转无效

                val bean: PerformanceEntity.DataBean? = performanceData[position]
                bean?.let {
                    // Rows with selectType 0 or companyOrStoreId 0 never open another company
                    // screen. For example, a row with objectType 3 and staffId "15" opens the
                    // personal summary, while staffId "0" or an empty one leads nowhere.
                    if (bean.getSelectType() == 0 || bean.getCompanyOrStoreId() == 0) {
                        if (bean.getObjectType() == 3 && !TextUtils.isEmpty(
                                bean
                                    .getStaffId()
                            ) && bean.getStaffId() != 0.toString()
                        ) {
                            //员工，跳转个人提成汇总，以门店形式跳转
                            PersonalCommissionSummaryActivity.toPersonalCommissionSuppmaryActivity(
                                this@CompanyPerformanceActivity,
                                bean.getStaffId(),
                                2,
                                selectDate!!
                            )
                        }
                        return@let
                    }
                    // Any other row opens a new instance of this screen for that row with the
                    // current range. Its rb2 label and request then come from this row's
                    // selectType.
                    selectDate?.let {
                        //公司或门店
                        CompanyPerformanceActivity.toCompanyPerformanceUI(
                            this@CompanyPerformanceActivity,
                            performanceType, bean, selectDate!!
                        )
                    }

                }


            }
        })

        // Example: a row with selectType 2 gives screenType 2 and the label "门店". With no row,
        // screenType is 0 and the label keeps its layout text. Checking rb2 then replaces
        // screenType with selectType, or 1 when there is no row.
        screenType = selectedPerformanceEntity?.selectType ?: 0//筛选类别，1公司，2门店
        if (screenType == 1) {//公司
            rb2.text = "公司"
        } else if (screenType == 2) {//门店
            rb2.text = "门店"
        } else if (screenType == 3) {//员工，这类情况不会出现，进入员工直接进入个人提成汇总页面
            rb2.text = "员工"
        }
        // This must come after the adapter, performanceType and the selected row are set up,
        // because the listener it triggers calls getPerformance, which uses all three.
        rb2.isChecked = true//门店

        // A confirmed date replaces selectDate and reloads with the current screenType and
        // selected row, without touching the radio buttons.
        datePickPop.handleResult = object : DatePickPop.HandleResult {
            override fun handerResult(dateResult: SelectDate) {
                selectDate = dateResult
                getPerformance(
                    selectedPerformanceEntity?.objectType,
                    selectedPerformanceEntity?.companyOrStoreId
                )

            }
        }
    }

    /**
     * 获取现金业绩
     * 公司，门店，员工
     */
    fun getPerformance(objectType: Int?, companyOrStoreId: Int?) {

        // The user id comes from DataHelper. The start and end strings are passed as stored in
        // selectDate, and objectType and companyOrStoreId are null when no row was passed in.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getCompanyPerformance(
                DataHelper.getUserId(), selectDate?.getStartTime(), selectDate?.getEndTime(),
                performanceType, screenType, objectType, companyOrStoreId
            )
            .compose(
                Transformer<PerformanceEntity>().iOMainHasProgress(
                    this,
                    supportFragmentManager
                )
            )
            .subscribe(object : AbstractTokenObserver<PerformanceEntity>(this, supportFragmentManager) {
                override fun onCall(entity: PerformanceEntity?) {
                    // The list is cleared before the null and empty check, so a null entity or
                    // empty data leaves the list empty rather than showing the previous results.
                    performanceData.clear()
                    if (entity != null && !CommonUtil.isEmpty(entity.getData())) {
                        performanceData.addAll(entity.getData())
                    }
                    performanceAdapter.update(performanceData)
                }
            })
    }
}

/*
 * A bottom popup for choosing a date range, either from presets on a radio group (today or
 * yesterday, month to date or month to yesterday) or by picking start and end days in a
 * date-picker dialog. Each constructor sets checkedType and optionally a SelectDate, then calls
 * initUI, which builds the picker, wires the listeners, applies the initial preset and finally
 * makes sure dateResult exists. Radio changes and picker picks write both into the two text fields
 * and into dateResult. Confirm posts dateResult on EventBus, hands it to handleResult and
 * dismisses. checkedType is shared state: whether it is a yesterday variant decides what both
 * radio buttons fill in and which end date the picker uses.
 */
package com.belvelio.module.mine

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.belvelio.R
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.SelectDate
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.TimeUtil
import com.yanxing.networklibrary.util.ToastUtil

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class DatePickPop : BasePopupWindow {

    /**
     * Holds one of the companion constants. Besides recording the preset, it tells the month and
     * day buttons whether to end at today or at yesterday.
     */
    var checkedType: Int = TYPE_MONTH

    lateinit var startTime: TextView
    lateinit var endTime: TextView
    lateinit var pvTime: TimePickerView

    /**
     * Only shown when checkedType is SELECTED_DATE and no SelectDate was supplied; it then fills
     * both fields.
     */
    private var seletedDate: String = ""
    /**
     * Set by the start and end field clicks just before the picker opens; onTimeSelect reads it to
     * know which field to fill.
     */
    var type: Int = 0 //0表示开始 1表示结束时间

    val activity: Activity
    /**
     * Mutated in place by setResultDate and posted on confirm. With the SelectDate constructor
     * this is the caller's own instance.
     */
    var dateResult: SelectDate? = null
        private set
    var handleResult: HandleResult? = null
        get() = field

    constructor(activity: Activity, checkedType: Int) : super() {
        this.checkedType = checkedType
        this.activity = activity
        initUI()
    }

    /**
     * A selectType of -1 keeps the default TYPE_MONTH.
     */
    constructor(activity: Activity, selectDate: SelectDate) : super() {
        if (selectDate.selectType != -1) {
            checkedType = selectDate.selectType
        }
        dateResult = selectDate
        this.activity = activity
        initUI()
    }

    constructor(activity: Activity, selectDate: String, checkedType: Int) : super() {
        seletedDate = selectDate
        this.checkedType = checkedType
        this.activity = activity
        initUI()
    }

    private fun initUI() {
        contentView = View.inflate(activity, R.layout.pop_date_pick, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = false
        var radioGroup = contentView.findViewById<RadioGroup>(R.id.radio_group)
        var rbDay = contentView.findViewById<RadioButton>(R.id.rb_today)
        var rbMonth = contentView.findViewById<RadioButton>(R.id.rb_month)
        startTime = contentView.findViewById<TextView>(R.id.startTime)
        endTime = contentView.findViewById<TextView>(R.id.endTime)
        // Only the SelectDate constructor has set dateResult by this point. Its times may still be
        // replaced when the initial preset check below fires the radio listener.
        if (dateResult != null) {
            startTime.text = dateResult!!.startTime
            endTime.text = dateResult!!.endTime
        }
        var btnCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        var btnConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        // Must run before the click handlers can fire because pvTime is lateinit. The picker's
        // range end is fixed here from the initial checkedType.
        initPvTime(radioGroup)
        // Registered before the initial preset is applied, so setting a button checked further
        // down runs this listener too.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_month -> {
                    // The listener also fires for the button being unchecked, so only the newly
                    // checked state is acted on.
                    if (rbMonth.isChecked) {
                        // On the first day of a month there is nothing from this month before
                        // today. A yesterday variant then covers the previous month's first day to
                        // yesterday and relabels the button; otherwise the range is today only.
                        if (TimeUtil.isFirstDay()) {
                            checkedType = if (checkedType == TYPE_YESTERDAY || checkedType == START_TO_YESTERDAY) START_TO_YESTERDAY else TYPE_MONTH
                            if (checkedType == TYPE_YESTERDAY || checkedType == START_TO_YESTERDAY) {
                                startTime.text = TimeUtil.getPreMonthFirstDay()
                                endTime.text = TimeUtil.getYesterDay()
                                setResultDate(START_TO_YESTERDAY, TimeUtil.getPreMonthFirstDay(), TimeUtil.getYesterDay())
                                rbMonth.text = "上月"
                            } else {
                                startTime.text = TimeUtil.getToday()
                                endTime.text = TimeUtil.getToday()
                                setResultDate(TYPE_MONTH, TimeUtil.getToday(), TimeUtil.getToday())
                                rbMonth.text = "本月"
                            }

                        } else {
                            // Keeps the yesterday family: TYPE_YESTERDAY or START_TO_YESTERDAY
                            // become START_TO_YESTERDAY (month start to yesterday). Anything else
                            // becomes TYPE_MONTH (month start to today).
                            if (checkedType == TYPE_YESTERDAY || checkedType == START_TO_YESTERDAY) {
                                checkedType = START_TO_YESTERDAY
                                startTime.text = TimeUtil.getMonthFirstDay()
                                endTime.text = TimeUtil.getYesterDay()
                                setResultDate(START_TO_YESTERDAY, TimeUtil.getMonthFirstDay(), TimeUtil.getYesterDay())
                            } else {
                                checkedType = TYPE_MONTH
                                startTime.text = TimeUtil.getMonthFirstDay()
                                endTime.text = TimeUtil.getToday()
                                setResultDate(TYPE_MONTH, TimeUtil.getMonthFirstDay(), TimeUtil.getToday())
                            }

                        }
                    }
                }
                R.id.rb_today -> {
                    if (rbDay.isChecked) {
                        // Maps the month presets onto a day: START_TO_YESTERDAY gives
                        // TYPE_YESTERDAY, while TYPE_MONTH or SELECTED_DATE give TYPE_TODAY.
                        if (checkedType == TYPE_YESTERDAY || checkedType == START_TO_YESTERDAY) {
                            startTime.text = TimeUtil.getYesterDay()
                            endTime.text = TimeUtil.getYesterDay()
                            checkedType = TYPE_YESTERDAY
                            setResultDate(TYPE_YESTERDAY, TimeUtil.getYesterDay(), TimeUtil.getYesterDay())
                        } else {
                            checkedType = TYPE_TODAY
                            startTime.text = TimeUtil.getToday()
                            endTime.text = TimeUtil.getToday()
                            setResultDate(TYPE_TODAY, TimeUtil.getToday(), TimeUtil.getToday())
                        }
                    }
                }
            }
        }
        // Clears the fields and marks dateResult with type -1 but keeps the popup open.
        // checkedType is left as it was, so the next radio pick keeps its today or yesterday
        // flavour.
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No button has id 0, so this leaves both unchecked, and 0 matches neither branch
                // of the listener.
                radioGroup.check(0)
                startTime.text = ""
                endTime.text = ""
                setResultDate(-1, "", "")
            }
        })
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both fields must be non-empty before the month check runs.
                if (TextUtils.isEmpty(startTime.text.toString())) {
                    ToastUtil.showToast(DataHelper.context, "必须选择开始时间!")
                    return
                }
                if (TextUtils.isEmpty(endTime.text.toString())) {
                    ToastUtil.showToast(DataHelper.context, "必须选择结束时间")
                    return
                }
                if (TimeUtil.isOneMonth(startTime.text.toString(), endTime.text.toString())) {
                    // The two-argument overload keeps selectType, so picker edits stay
                    // SELECTED_DATE and presets keep their own type.
                    setResultDate(startTime.text.toString(), endTime.text.toString())
                    // dateResult is non-null here because initUI always assigns it before
                    // returning.
                    EventBus.getDefault().post(dateResult)
                    if (handleResult != null) {
                        handleResult!!.handerResult(dateResult!!)
                    }
                    dismiss()
                } else {
                    ToastUtil.showToast(activity, "自定义日期不得跨月")
                }
            }
        })
        startTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 0
                // The picker opens on the default end date, not on the date already shown in the
                // field.
                pvTime.setDate(getDefaultEndDate())
                pvTime!!.show()
            }
        })
        endTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 1
                pvTime.setDate(getDefaultEndDate())
                pvTime!!.show()
            }
        })

        // Applies the initial preset. Setting a button checked runs the listener above, which
        // fills both fields.
        when (checkedType) {
            TYPE_MONTH -> {
                rbMonth.isChecked = true
                rbDay.text = "本日"
            }
            TYPE_TODAY -> {
                rbDay.isChecked = true
                rbDay.text = "本日"
            }
            TYPE_YESTERDAY -> {
                rbDay.isChecked = true
                rbDay.text = "昨日"
            }
            START_TO_YESTERDAY -> {
                rbMonth.isChecked = true
                rbDay.text = "昨日"
            }
            // No button is checked, so the listener does not run and the fields keep seletedDate
            // or the supplied SelectDate values.
            SELECTED_DATE -> {
                rbDay.isChecked = false
                rbMonth.isChecked = false
                if (dateResult == null) {
                    startTime.text = seletedDate
                    endTime.text = seletedDate
                }
            }
        }
        // Created after the preset so it captures the texts the listener just filled.
        // setResultDate is a no-op until then.
        if (dateResult == null) {
            dateResult = SelectDate(startTime.text.toString(), endTime.text.toString(), checkedType)
        }
    }

    fun initPvTime(radioGroup: RadioGroup) {
        // Compares the picked day with the other field as formatted strings. A start after the
        // end, or an end before the start, is rejected with a toast and the field is left
        // unchanged; equal days are accepted.
        pvTime = TimePickerBuilder(activity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                var startDateStr = startTime.text.toString()
                var endDateStr = endTime.text.toString()
                var dateStr = TimeUtil.format(date)
                if (type == 0) {
                    if (!TextUtils.isEmpty(endDateStr)) {
                        if (dateStr.compareTo(endDateStr) > 0) {
                            ToastUtil.showToast(DataHelper.context, activity.getString(R.string.start_time_limit_tip))
                            return
                        }
                    }
                    startTime.text = TimeUtil.format(date)
                    // Unchecks the presets without changing checkedType, and marks the result as a
                    // custom range.
                    radioGroup.check(0)
                    dateResult?.selectType = SELECTED_DATE
                } else {
                    if (!TextUtils.isEmpty(startDateStr)) {
                        if (dateStr.compareTo(startDateStr) < 0) {
                            ToastUtil.showToast(DataHelper.context, activity.getString(R.string.end_time_limit_tip))
                            return
                        }
                    }
                    endTime.text = TimeUtil.format(date)
                    radioGroup.check(0)
                    dateResult?.selectType = SELECTED_DATE
                }
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideColor(0)
                .setRangDate(TimeUtil.getStartTime(), getDefaultEndDate())
                .isDialog(true)
                .setDate(getDefaultEndDate())
                .setLabel("", "", "", "", "", "")
                .build()

        // Stretches the dialog to the screen width with no side margins, docks it at the bottom,
        // and uses a slide animation with a light dim.
        val mDialog = pvTime.getDialog()
        if (null != mDialog) {
            val params = mDialog.getWindow().getAttributes()
            params.width = CommonUtil.getScreenMetrics(activity).widthPixels
            mDialog.getWindow().setAttributes(params)
            val dialogContainerLayout = pvTime.getDialogContainerLayout()
            val params1 = dialogContainerLayout.getLayoutParams() as FrameLayout.LayoutParams
            params1.leftMargin = 0
            params1.rightMargin = 0
            pvTime.getDialogContainerLayout().setLayoutParams(params1)
            val dialogWindow = mDialog.getWindow()
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f)
            }
        }
    }

    /**
     * TYPE_MONTH and TYPE_TODAY end at today. The yesterday types and SELECTED_DATE end at the
     * previous day, for example checkedType 14 gives TimeUtil.getPreviousCalendar.
     */
    fun getDefaultEndDate(): Calendar {
        return if (checkedType == TYPE_MONTH || checkedType == TYPE_TODAY) {
            TimeUtil.getTodayCalendar()
        } else {
            TimeUtil.getPreviousCalendar()
        }
    }

    /**
     * Does nothing while dateResult is null, which holds during the initial preset check for the
     * first and third constructors.
     */
    fun setResultDate(type: Int, startTime: String, endTime: String) {
        if (dateResult != null) {
            dateResult!!.selectType = type
            dateResult!!.startTime = startTime
            dateResult!!.endTime = endTime
        }
    }

    fun setResultDate(startTime: String, endTime: String) {
        if (dateResult != null) {
            dateResult!!.startTime = startTime
            dateResult!!.endTime = endTime
        }
    }

    /**
     * Optional callback run after the EventBus post with the same SelectDate instance.
     */
    interface HandleResult {
        fun handerResult(result: SelectDate)
    }

    /**
     * Values stored in SelectDate.selectType. -1, used by cancel and accepted by the SelectDate
     * constructor, means no preset.
     */
    companion object {
        val TYPE_MONTH = 10
        val TYPE_TODAY = 11
        val TYPE_YESTERDAY = 12
        val START_TO_YESTERDAY = 13
        val SELECTED_DATE = 14
    }

}

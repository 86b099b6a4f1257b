/*
 * Builds a date-range picker dialog, anchored to the bottom of the screen, around a custom layout
 * with a start label, an end label and a finish button. The picker's change listener writes each
 * scrolled date into whichever label is focused. scrollStartDate and scrollEndDate hold the state
 * that both the live warning and the final check read. Pressing finish posts the two label texts
 * and their joined form over the event bus. getMonthDate separately returns a range from the first
 * of the month to today, as strings.
 */
package com.belvelio.global.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.global.R
import com.belvelio.global.bean.SelectDataEntity
import com.belvelio.global.util.TimeUtil
import com.yanxing.networklibrary.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyTimerSelector(actvity: Activity) {
    /**
     * Both stay null until the layout listener runs; after that they hold the last scrolled start
     * and end dates, which both listeners compare.
     */
    var scrollStartDate: Date? = null
    var scrollEndDate: Date? = null
    lateinit var timPicker: MyTimePickView
    val timeBuilder: MyTimePickBuilder

    init {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar.set(year, month, day) takes a zero-based month, so 1 is February; despite its
        // name, this calendar is the early bound and is passed first to setRangDate below.
        endDate[2014, 1] = 23
        val nowDate = Calendar.getInstance()
        timeBuilder = MyTimePickBuilder(true, false, actvity, OnTimeSelectListener { date, v ->
            //选中事件回调
        }).setLayoutRes(R.layout.time_slot_layout,
            CustomListener { v ->
                val endTime = v.findViewById<TextView>(R.id.tv_finish)
                // Runs when the custom layout is inflated: both labels show today in yyyy-MM-dd
                // and both scroll dates are set to now, so the non-null assertions in the change
                // listener have values from the start.
                val startTime:TextView = v.findViewById(R.id.startTime)
                val endTimeTv:TextView = v.findViewById(R.id.endTime)
                endTimeTv.setText("请选择当前时间")
                val formatOutcome = SimpleDateFormat("yyyy-MM-dd")
                val date = formatOutcome.format(Date(System.currentTimeMillis()))
                startTime.text = date
                endTimeTv.text = date
                scrollEndDate = Date(System.currentTimeMillis())
                scrollStartDate = Date(System.currentTimeMillis())
                endTime.setOnClickListener(View.OnClickListener {
                    // An end earlier than the start only shows a toast and keeps the dialog open;
                    // equal times pass.
                    if(scrollEndDate!=null&&scrollStartDate!=null){
                        if(scrollEndDate!!.time<scrollStartDate!!.time){
                            ToastUtil.showToast(actvity,"结束时间必须大于开始时间")
                            return@OnClickListener
                        }
                    }

                    timPicker.dismiss()
                    val selectDataEntity = SelectDataEntity()
                    // The entity is built from the label texts, not from the stored dates, so it
                    // carries whatever the labels last displayed.
                    val startString = startTime.text.toString()
                    selectDataEntity.startDate = startString
                    val endString = endTimeTv.text.toString()
                    selectDataEntity.endDate = endString
                    val showDate = startTime.text.toString()+" 至 "+endTimeTv.text.toString()
                    selectDataEntity.showDate = showDate
                    EventBusUtil.getDefault().post(selectDataEntity)
                })
            })
        // Every wheel change reattaches both label click listeners; the end-label listener
        // captures this callback's date and writes it into the end label when tapped.
        timeBuilder.setTimeSelectChangeListener(OnTimeSelectChangeListener { date ->
            val endTimeTv = timPicker.dialogContainerLayout.findViewById<TextView>(R.id.endTime)
            val startTimeTv = timPicker.dialogContainerLayout.findViewById<TextView>(R.id.startTime)
            startTimeTv.setOnClickListener(View.OnClickListener { v ->
                timeBuilder.startTimeSelected = true
                timeBuilder.endTimeSelected = false
                timeBuilder.changeFocusedTv(startTimeTv, endTimeTv)
            })
            endTimeTv.setOnClickListener(View.OnClickListener { v ->
                timeBuilder.endTimeSelected = true
                timeBuilder.startTimeSelected = false
                timeBuilder.changeFocusedTv(startTimeTv, endTimeTv)
                val dateStr:String = TimeUtil.format(date)
                endTimeTv.text = dateStr
            })
            // While the start field is focused, the end label shows either the warning or the
            // chosen end date.
            if (timeBuilder.startTimeSelected) {
                scrollStartDate = date
                val dateStr:String = TimeUtil.format(date)
                startTimeTv.text = dateStr
                // For instance, scrolling the start to a day after the stored end replaces the end
                // label with the warning, while scrollEndDate keeps its earlier value.
                if(scrollEndDate!!.time<scrollStartDate!!.time){
                    endTimeTv.text = "结束时间必须大于开始时间"
                } else{
                    val dateStrEnd:String = TimeUtil.format(scrollEndDate!!)
                    endTimeTv.text = dateStrEnd
                }

            }
            if (timeBuilder.endTimeSelected) {
                // The date is stored even when it is earlier than the start, so the finish
                // button's check still sees it and refuses; here only the label shows the warning.
                scrollEndDate = date
                if(scrollEndDate!!.time<scrollStartDate!!.time){
                    endTimeTv.text = "结束时间必须大于开始时间"
                    return@OnTimeSelectChangeListener
                }
                val dateStrEnd = TimeUtil.format(date)
                endTimeTv.text = dateStrEnd
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .setDate(nowDate)
            .setRangDate(endDate, startDate)
            .isDialog(true)

        timPicker = timeBuilder.myBuild()
        val lyt = timPicker.dialogContainerLayout.findViewById<TextView>(R.id.endTime)
        timeBuilder.changeFocusedTv(timPicker.dialogContainerLayout.findViewById<TextView>(R.id.startTime), lyt)
        val mDialog: Dialog? = timPicker.dialog
        if (mDialog != null) {
            // Full-width layout params with bottom gravity and zero side margins, together with
            // bottom window gravity and the library's slide animation, place the dialog along the
            // bottom edge of the screen.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timPicker.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
    }

    fun showTimePick() {
        timPicker.show()
    }

    fun getMonthDate():Array<String?>{
        val formatOutcome1 = SimpleDateFormat("yyyy-MM-")
        // "01" is appended to the current time formatted as "yyyy-MM-", so the first element is
        // day one of this month and the second is today. The third joins them with "至" and no
        // spaces, unlike the finish handler's showDate.
        val firstDayString = formatOutcome1.format(Date(System.currentTimeMillis()))+"01"
        val formatOutcome = SimpleDateFormat("yyyy-MM-dd")
        val todayString = formatOutcome.format(Date(System.currentTimeMillis()))
        val showDate = firstDayString+"至"+todayString
        val tempString1 = arrayOfNulls<String>(3)
        tempString1[0] = firstDayString
        tempString1[1] = todayString
        tempString1[2] = showDate
        return tempString1
    }
}

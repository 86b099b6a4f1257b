/*
 * Binds each scored item of a staff member's latest rating into a numbered table row and colours
 * the score red when it is below the maximum, blue otherwise. The only public constructor takes
 * the activity, the standards list and the staff name, which binding needs to load colours and
 * open popups. Rows alternate white and gray backgrounds. Each row has two buttons, one opening a
 * standard detail popup and one opening a detail popup for that item.
 */
package com.belvelio.module.rating

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.bean.StaffLastedRatingResult
import com.belvelio.bean.StandardListEntity
import com.belvelio.home.pop.RatingStandardDetailPop
import com.belvelio.staff.R

/**
 * The primary constructor is private, so every instance goes through the secondary one, which
 * fills the lateinit fields that onBindViewHolder reads.
 */
class StaffRatingAdapter private constructor(mDataList: ArrayList<StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean>) :
        RecyclerViewAdapter<StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean>(mDataList,
                R.layout.item_staff_last_rating) {


    lateinit var act: Activity
    lateinit var standardList: ArrayList<StandardListEntity.DataBean>
    lateinit var staffName:String
    constructor(mDataList: ArrayList<StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean>,
                act: Activity,standards:ArrayList<StandardListEntity.DataBean>,staffName:String) : this(mDataList) {
        this.act = act
        this.standardList = standards
        this.staffName = staffName
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val temp = mDataList[position]
        holder.setText(R.id.no, (position + 1).toString())
        holder.setText(R.id.standard_item_name, temp.standardTypeItemName)
        holder.setText(R.id.total_score, "${temp.maxScore}分")
        // The score is cut to an integer for display, so 7.5 shows as "7分", but the colour test
        // below compares the uncut value.
        holder.setText(R.id.my_score, "${temp.score.toInt()}分")

        if (temp.score < temp.maxScore) {
            holder.findViewById<TextView>(R.id.my_score).setTextColor(act.resources.getColor(R.color.red))
        } else {
            holder.findViewById<TextView>(R.id.my_score).setTextColor(act.resources.getColor(R.color.blue))
        }

        holder.findViewById<TextView>(R.id.lib_btn).setOnClickListener {
            // An empty standards list makes the button do nothing.
            if(standardList.size > 0){
                var pop = RatingStandardDetailPop(act,standardList,position)
                pop.showAtLocation(act.window.decorView, Gravity.START, 0, 0)
            }
        }


        val btn = holder.findViewById<TextView>(R.id.detail_btn)
        if (TextUtils.isEmpty(temp.label)) {
            // INVISIBLE rather than GONE keeps the button's space in the row.
            btn.visibility = View.INVISIBLE

        } else {
            btn.visibility = View.VISIBLE
            btn.setOnClickListener{
               StaffRatingDetailPop(staffName,act,temp).showAtLocation(holder.itemView,Gravity.START,0,0)
            }
        }

        // Position 0, shown as row number 1, is white, and odd positions are gray.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(act.resources.getColor(R.color.white))
        } else {
            holder.itemView.setBackgroundColor(act.resources.getColor(R.color.gray))
        }

    }

}

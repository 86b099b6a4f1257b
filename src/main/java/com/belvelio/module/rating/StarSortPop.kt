/*
 * A popup lists sort options, highlights the current one and broadcasts the chosen position over
 * the event bus. On construction it inflates its layout through initOnlyBg, binds the strings to a
 * RecyclerView and links its dismissal to unchecking the CheckBox that opened it. Listeners
 * receive a StarSortEntity whose sort field is the tapped row's position.
 */
package com.belvelio.module.rating

import android.app.Activity
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.StarSortEntity
import com.belvelio.staff.R

/**
 * index is the position of the option drawn as selected.
 */
class StarSortPop(val act: Activity, checkBox: CheckBox, data: ArrayList<String>, val index:Int) : BasePopupWindow() {

    val checkBox: CheckBox? = checkBox
    lateinit var data: ArrayList<String>

    init {
        this.data = data
        initUi()
    }

    private fun initUi() {
        initOnlyBg(act, com.belvelio.global.R.layout.ly_star_sort)
        val adapter = object : RecyclerViewAdapter<String>(data, com.belvelio.global.R.layout.item_text_list) {
            override fun onBindViewHolder(mContext: MyViewHolder, i: Int) {
                super.onBindViewHolder(mContext, i)
                mContext.setText(R.id.text, mDataList[i])
                // Only the row at index gets orange text, and every other row is reset to the
                // normal colour, because a recycled holder keeps the colour of the row it last
                // showed.
                if(index==i){
                    mContext.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(com.belvelio.global.R.color.text_orange))
                }else{
                    mContext.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(com.belvelio.global.R.color.text_normal))
                }
            }
        }
        adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(mContext: RecyclerViewAdapter.MyViewHolder, i: Int) {
              val entity=StarSortEntity()
                // sort is the list position, so the order of data defines the sort codes: tapping
                // the second string posts sort 1.
                entity.sort=i
                EventBusUtil.getDefault().post(entity)
                dismiss()
            }
        })
        contentView.findViewById<RecyclerView>(com.belvelio.global.R.id.recyclerView).adapter = adapter
        contentView.findViewById<RecyclerView>(com.belvelio.global.R.id.recyclerView).layoutManager = LinearLayoutManager(act)

        // The box is unchecked on every dismissal, including the one after an item tap, so its
        // checked state matches whether the popup is showing.
        if (checkBox != null) {
            setOnDismissListener(PopupWindow.OnDismissListener { checkBox.isChecked = false })
        }
    }


}

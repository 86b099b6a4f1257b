/*
 * Popup for choosing an area and then, optionally, a district from two lists. The main list shows
 * areas and highlights the one whose areaId matches selectResult. Tapping an area writes its id
 * and name into selectResult, then either finishes at once (first row) or fills the second list
 * with that area's districts. Tapping a district stores it as the only entry of
 * selectResult.districtList. Both finishing paths post selectResult on the EventBus and dismiss,
 * and dismissing also unchecks the checkbox given in the constructor.
 */
package com.belvelio.module.rating

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.BrandAndArea
import com.belvelio.staff.R

class TwoLevelRVPop(act: Activity, checkBox: CheckBox, mDataList: ArrayList<BrandAndArea.DataBean.AreaListBean>, selectedItem: BrandAndArea.DataBean.AreaListBean) : BasePopupWindow() {
    /**
     * Index of the highlighted area, set while binding and on click.
     */
    var selectedIndex = 1
    /**
     * Set to the caller's selectedItem in init, so the clicks below change that same object.
     */
    var selectResult = BrandAndArea.DataBean.AreaListBean()
        private set
    val checkBox: CheckBox?
    val act: Activity

    init {
        selectResult = selectedItem
        this.checkBox = checkBox
        this.act = act
        initUi(mDataList)
    }

    private fun initUi(mDataList: ArrayList<BrandAndArea.DataBean.AreaListBean>) {
        initOnlyBg(act, R.layout.pop_two_level)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.mainRecyclerView)
        val recyclerView2 = contentView.findViewById<RecyclerView>(R.id.subRecyclerView)
        // Closes without posting anything.
        contentView.findViewById<View>(R.id.dismissView).setOnClickListener { dismiss() }
        // With an empty area list no adapters are attached; only the dismiss and checkbox handling
        // are set up.
        if (mDataList.size > 0) {
            val adapter = object : RecyclerViewAdapter<BrandAndArea.DataBean.AreaListBean>(mDataList, R.layout.item_text_view) {
                override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, i: Int) {
                    super.onBindViewHolder(holder, i)
                    holder.setText(R.id.text, mDataList[i].areaName)
                    if (mDataList[i].areaId == selectResult!!.areaId) {
                        selectedIndex = i
                        holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.blue))
                        holder.findViewById<View>(R.id.selectedView).visibility = View.VISIBLE
                    } else {
                        holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.gray2))
                        holder.findViewById<View>(R.id.selectedView).visibility = View.GONE
                    }
                }
            }
            // Show the district list at start only if the preselected area has districts.
            val temp = mDataList.find { it.areaId == selectResult!!.areaId && it.districtList.size > 0 }
            if (null != temp) {
                initSubRecyclerView(temp, recyclerView2)
            }
            adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, i: Int) {
                    // Copy the tapped area's fields into selectResult. Its previous district stays
                    // until a district is tapped or row 0 clears it.
                    selectResult.areaName = mDataList[i].areaName
                    selectResult.areaId = mDataList[i].areaId
                    selectedIndex = i
                    adapter.update(mDataList)
                    // Row 0 finishes without a district. Other rows open their district list; for
                    // an area with no districts the second list is hidden, nothing is posted and
                    // the popup stays open.
                    if (i == 0) {
                        if (selectResult.districtList != null)
                            selectResult.districtList.clear()
                        EventBusUtil.getDefault().post(selectResult)
                        dismiss()
                    } else {
                        initSubRecyclerView(mDataList[i], recyclerView2)
                    }
                }
            })
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(act)
        }
        // Only when a checkbox was given, uncheck it whenever the popup closes.
        checkBox?.let {
            this.setOnDismissListener {
                checkBox!!.isChecked = false
            }
        }
    }

    fun initSubRecyclerView(temp: BrandAndArea.DataBean.AreaListBean, recyclerView2: RecyclerView) {
        // A null or empty district list hides the second list instead of building an adapter.
        if (temp.districtList != null && temp.districtList.size > 0) {
            val subList = temp.districtList
            val adapter2 = object : RecyclerViewAdapter<BrandAndArea.DataBean.AreaListBean.DistrictListBean>(subList, R.layout.item_text_view) {
                override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, i: Int) {
                    super.onBindViewHolder(holder, i)
                    val temp = subList[i]
                    holder.setText(R.id.text, temp.areaName)
                    holder.itemView.setBackgroundColor(act.resources.getColor(R.color.gray5))
                    // A highlight colour is set only when a district is already chosen, compared
                    // by areaId with that single entry.
                    if (selectResult.districtList.size > 0) {
                        if (selectResult.districtList[0].areaId == subList[i].areaId) {
                            holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.blue))
                        } else {
                            holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.gray2))
                        }
                    }
                }
            }
            adapter2.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, i: Int) {
                    // Replace any earlier district so the list holds exactly the tapped one.
                    selectResult.districtList.clear()
                    selectResult.districtList.add(temp.districtList[i])
                    EventBusUtil.getDefault().post(selectResult)
                    dismiss()
                }
            })
            recyclerView2.adapter = adapter2
            recyclerView2.layoutManager = LinearLayoutManager(act)
            recyclerView2.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            recyclerView2.visibility = View.INVISIBLE
        }
    }
}

/*
 * Shows a pop-up list of brands and lets the user pick one. Each row is bound from the given list,
 * and the row whose brandId matches the current selection is drawn blue. A tap shows the brand's
 * name on the supplied CheckBox, stores it as the selection, posts the bean on the default
 * EventBusUtil bus and closes the pop-up. Closing the pop-up in any way unchecks the CheckBox.
 */
package com.belvelio.home.pop

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.BrandAndArea
import com.belvelio.staff.R

//点击选品牌等弹出得店铺
class RVPop(
    val checkBox: CheckBox,
    val act: Activity,
    mDataList: java.util.ArrayList<BrandAndArea.DataBean.BrandListBean>,
    selectedResult: BrandAndArea.DataBean.BrandListBean
) :
    BasePopupWindow() {

    /**
     * Holds the brand to highlight; rows are matched to it by brandId alone, so other fields of
     * the bean do not matter.
     */
    var selectedBrand:BrandAndArea.DataBean.BrandListBean = BrandAndArea.DataBean.BrandListBean()

    init {
        // Assigned before initUi so that the adapter compares rows against the caller's choice
        // rather than the empty default.
        this.selectedBrand = selectedResult
        initUi(mDataList)
    }

    private fun initUi(mDataList: java.util.ArrayList<BrandAndArea.DataBean.BrandListBean>) {
        //弹窗布局
        initOnlyBg(act, R.layout.pop_rv)

        // With an empty list no adapter is attached and the pop-up shows nothing, but the dismiss
        // listener below is still installed.
        if (mDataList.size > 0) {
            val adapter = object : RecyclerViewAdapter<BrandAndArea.DataBean.BrandListBean>(
                    mDataList,
                    R.layout.item_rv_brand
            ) {
                override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                    super.onBindViewHolder(holder, i)
                    val dataBean = mDataList[i]
                    holder.setText(R.id.text, dataBean.brandName)
                    //选中的品牌高亮显示
                    if (selectedBrand.brandId == dataBean.brandId){
                        holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.blue))
                    }else{
                        // Both branches set a color because row views are recycled; without this
                        // branch a reused row could stay blue.
                        holder.findViewById<TextView>(R.id.text).setTextColor(act.resources.getColor(R.color.text_normal))
                    }
                }
            }
            adapter.setOnItemClick { holder, i ->
                val text = mDataList[i]
                checkBox.text = text.brandName
                selectedBrand = text
                EventBusUtil.getDefault().post(selectedBrand)
                dismiss()
            }
            val findViewById = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            findViewById.adapter = adapter
            findViewById.layoutManager = LinearLayoutManager(act)

        }
        // Unchecking on dismiss keeps the CheckBox in step with the pop-up, including when it
        // closes without a tap.
        checkBox?.let {
            setOnDismissListener {
                checkBox.isChecked = false
            }
        }

    }
}

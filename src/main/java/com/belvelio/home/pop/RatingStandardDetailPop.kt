/*
 * Fills the popup's list with the rating standards, colouring the row whose index equals position
 * and scrolling to it. The constructor runs initUi() at once. The layout id goes to the base
 * class's init before contentView is searched for the list and the close icon.
 */
package com.belvelio.home.pop

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.StandardListEntity
import com.belvelio.staff.R

/**
 * 评分标准弹窗：列出一个评分类别的全部标准条款，点开的那一条（position）高亮并滚到可见处
 */
class RatingStandardDetailPop(
    val act: Activity,
    val standardList: ArrayList<StandardListEntity.DataBean>,
    val position: Int
) : BasePopupWindow() {

    init {
        initUi()
    }

    private fun initUi() {
        init(act, R.layout.pop_rating_standard_detail)
        val adapter = object : RecyclerViewAdapter<StandardListEntity.DataBean>(standardList, R.layout.item_rating_standard) {
            // The colour is set on every bind because rows are recycled, and the else branch
            // resets a reused row that was highlighted. Row 0 reads "1. " plus its name, and null
            // content shows as an empty string.
            override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                val bean = standardList[i]
                holder.setText(R.id.standardName, "${i + 1}. ${bean.standardTypeItemName}")
                holder.setText(R.id.standardMaxScore, "${bean.maxScore}分")
                holder.setText(R.id.standardContent, bean.standardContent ?: "")
                val color = if (i == position) R.color.theme else R.color.text_black
                holder.findViewById<TextView>(R.id.standardName).setTextColor(act.resources.getColor(color))
            }
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.standardRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(act)
        recyclerView.adapter = adapter
        // A position outside the list, such as 5 in a five-item list, skips the scroll and also
        // highlights no row.
        if (position in standardList.indices) {
            recyclerView.scrollToPosition(position)
        }
        contentView.findViewById<ImageView>(R.id.closeStandard).setOnClickListener { dismiss() }
    }
}

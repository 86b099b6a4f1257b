/*
 * Shows a popup window with the details of one rating item for a staff member. The secondary
 * constructor stores the name, activity and item, then calls initUI, which inflates the layout and
 * fills in the title, person in charge, tags, remark and photo grid. Tags and photos arrive as
 * JSON array strings and are parsed on the spot. Tapping a photo opens the image detail page at
 * that index, and the back button dismisses the popup.
 */
package com.belvelio.module.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.StaffLastedRatingResult
import com.belvelio.global.util.ScreenUtils
import com.belvelio.helper.IntentHelper
import com.belvelio.staff.R

import org.json.JSONArray

/**
 * The no-argument constructor is private and only reached through the secondary one, so initUI
 * always runs after act, data and staffName are assigned.
 */
class StaffRatingDetailPop private constructor() : BasePopupWindow() {
    private lateinit var staffName: String
    lateinit var act: Activity
    private var data: StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean? = null

    constructor(staffName: String, act: Activity, data: StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean) : this() {
        this.act = act
        this.data = data
        this.staffName = staffName
        // initUI must come last because it reads all three fields, and staffName is lateinit, so
        // reading it earlier would throw.
        initUI()
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // The lookups below read contentView from the inflated layout, so this call has to come
        // first.
        this.init(act, R.layout.staff_popup_rating_detail)
        val imgRecyclerView = contentView.findViewById(R.id.imgRecyclerView) as RecyclerView
        val personIncharge = contentView.findViewById(R.id.personIncharge) as TextView
        val tagTv = contentView.findViewById(R.id.tag) as TextView
        val remarkTv = contentView.findViewById(R.id.remark) as TextView
        val remark = contentView.findViewById(R.id.remarkContent) as TextView
        val titleTv = contentView.findViewById(R.id.blueBg) as TextView
        val imgTv = contentView.findViewById(R.id.img) as TextView
        if (data != null) {
            titleTv.text = data!!.standardTypeItemName//预先设置类标题名称。
            personIncharge.text = "负责人：" + staffName
            val ja = JSONArray(data!!.label)
            if (ja.length() > 0) {
                tagTv.text = "标签："
                // Each tag is appended with a trailing 、 separator, and then the last character is
                // cut off. For ["A","B"] the text goes to 标签：A、B、 and then to 标签：A、B.
                for (index in 0 until ja.length()) {
                    tagTv.text = tagTv.text.toString() + ja[index].toString() + "、"
                }
                tagTv.text = tagTv.text.toString().substring(0, tagTv.text.toString().length - 1)
            } else {
                tagTv.text = "标签：无"
            }

            //备注部分
            if (TextUtils.isEmpty(data!!.comment)) {
                remarkTv.text = "备注：无"
                // INVISIBLE rather than GONE keeps the empty content view's space in the layout.
                remark.visibility = View.INVISIBLE
            } else {
                remark.text = data!!.comment
            }

            //图片部分
            if (data!!.photo != null) {
                val array = JSONArray(data!!.photo)
                if (array.length() > 0) {
                    val imgList = ArrayList<String>()
                    for (index in 0 until array.length()) {
                        // Each entry must be a JSON string, or this cast throws
                        // ClassCastException.
                        val imgSrc = array.get(index) as String
                        imgList.add(imgSrc)
                    }
                    val adapter = object : RecyclerViewAdapter<String>(imgList, R.layout.staff_act_rating_detail_img_item) {
                        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                            val img = holder.itemView.findViewById(R.id.img1) as ImageView
                            // Every cell is forced to an 83dp square, converted to pixels for the
                            // current screen.
                            val p = ScreenUtils.dip2px(act, 83f)
                            val params = LinearLayout.LayoutParams(p, p)
                            img.layoutParams = params
                            GlideApp.with(act).load(imgList.get(position)).centerCrop().into(img)
                            holder.itemView.setOnClickListener {
                                // The whole list and the tapped position are passed, so the detail
                                // page can open at that image and still page through the others.
                                IntentHelper.toImageDetail(act, imgList, position)
                            }
                        }
                    }
                    imgRecyclerView.adapter = adapter
                    // Photos are laid out three per row.
                    imgRecyclerView.layoutManager = GridLayoutManager(act, 3)
                }
            } else {
                // Only a null photo field hides the grid. An empty array leaves the grid visible
                // with no items and the heading unchanged.
                imgRecyclerView.visibility = View.GONE
                imgTv.text = "图片：无"
            }


            //事件部分

            val backBtn = contentView.findViewById(R.id.backBtn) as ImageView//关闭
            backBtn.setOnClickListener {
                dismiss()
            }
        }


    }
}

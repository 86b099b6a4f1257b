/*
 * Shows one rated item in a popup, with the original rating and, when a review score exists, a
 * second review section. The public constructor stores the activity, the item and its parent
 * record type, then calls initUI, which inflates the layout and fills every view in one pass.
 * Labels and photos arrive as JSON array text and are parsed with org.json. Photo lists feed
 * three-column grids whose cells load with Glide and open an image viewer at the tapped position.
 */
package com.belvelio.module.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.GlideApp
import com.belvelio.R
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.StoreRatingDetailEntity
import com.belvelio.global.util.ScreenUtils
import com.belvelio.helper.IntentHelper

import org.json.JSONArray

/**
 * The no-argument constructor is private, so every instance comes from the secondary constructor
 * and has its fields set before initUI runs.
 */
class StoreRatingDetailPop private constructor(): BasePopupWindow() {
    private var data: StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean? = null
    private var storeRatingDetailEntity: StoreRatingDetailEntity.DataBean.RecordTypesBean? = null
    lateinit var act: Activity
    /**
     * All three assignments must come before initUI, because initUI reads act, data and
     * storeRatingDetailEntity.
     */
    constructor(storeRatingDetailEntity: StoreRatingDetailEntity.DataBean.RecordTypesBean, act: Activity, data: StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean) : this() {
        this.act = act
        this.data = data
        this.storeRatingDetailEntity= storeRatingDetailEntity
        initUI()
    }
    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // init has to run first; the findViewById calls below depend on the contentView it
        // inflates.
        init(act, R.layout.pop_store_rating_detail)
        val imgRecyclerView = contentView.findViewById<RecyclerView>(R.id.img_recycler_view)
        val imgRecyclerViewReview = contentView.findViewById<RecyclerView>(R.id.img_recycler_view_review)
        val personIncharge = contentView.findViewById<TextView>(R.id.personIncharge)
        val tag = contentView.findViewById<TextView>(R.id.tag)
        val remarkContentReview = contentView.findViewById<TextView>(R.id.remark_content_review)
        val remarkReview = contentView.findViewById<TextView>(R.id.remark_review)
        val remark = contentView.findViewById<TextView>(R.id.remark)
        val remarkContent = contentView.findViewById<TextView>(R.id.remark_content)
        val itemName = contentView.findViewById<TextView>(R.id.item_name)
        val img = contentView.findViewById<TextView>(R.id.img)
        val imgReview = contentView.findViewById<TextView>(R.id.img_review)
        val tagReview = contentView.findViewById<TextView>(R.id.tag_review)
        val personInchargeReview = contentView.findViewById<TextView>(R.id.personIncharge_review)
        val reviewLayout = contentView.findViewById<ConstraintLayout>(R.id.reviewLayout)
        if (data != null) {
            val item = data!!
            itemName.text = item.standardTypeItemName
            // storeRatingDetailEntity is non-null here because the only public constructor assigns
            // it.
            personIncharge.text = "负责人：" + storeRatingDetailEntity!!.staffName
            val label = item.label
            // label is parsed as JSON array text; a value that is not a JSON array makes this
            // constructor throw, since this parse sits outside the try below.
            val labelJSONArray = JSONArray(label)
            if (labelJSONArray.length()>0) {
                tag.text = "标签："
                val length = labelJSONArray.length()
                // Each element is appended with a "、" separator, and the last one is trimmed
                // afterwards. For example, ["a","b"] gives "标签：a、b、" here, then "标签：a、b".
                for (j in 0 until length) {
                    tag.text = tag.text.toString() + labelJSONArray[j] + "、"
                }
                tag.text = tag.text.toString().substring(0, tag.text.toString().length - 1)
            } else {
                tag.text = "标签：无"
            }
            if (TextUtils.isEmpty(item.reviewComment)) {
                remarkReview.text = "备注：无"
                // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
                remarkContentReview.visibility = View.INVISIBLE
            } else {
                remarkContentReview.text = item.reviewComment
            }
            if (TextUtils.isEmpty(item.comment)) {
                remark.text = "备注：无"
                remarkContent.visibility = View.INVISIBLE
            } else {
                remarkContent.text = item.comment
            }
            // The try covers only the original photo grid. A parse or cast failure there leaves
            // that grid unset but still lets the review section below run.
            try {
                val photo = item.photo
                val photoJSONArray = JSONArray(photo)
                if (photoJSONArray.length() > 0) {
                    val imgList = ArrayList<String>()
                    val length = photoJSONArray.length()
                    for (j in 0 until length) {
                        // An element that is not a string throws ClassCastException, which the
                        // surrounding catch absorbs.
                        val url = photoJSONArray[j] as String
                        imgList.add(url)
                    }
                    val adapter = object : RecyclerViewAdapter<String>(
                                    imgList, R.layout.item_rating_img) {
                            // Each bind sizes the cell to an 83dp square and center-crops the
                            // image. The click passes the whole list plus the position, so the
                            // viewer opens on the tapped photo.
                            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                                val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
                                val dip2px = ScreenUtils.dip2px(act, 83F)
                                imageView.layoutParams  = LinearLayout.LayoutParams(dip2px, dip2px)
                                GlideApp.with(act).load(imgList[position]).centerCrop().into(imageView)
                                holder.itemView.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        IntentHelper.toImageDetail(act, imgList, position)
                                    }
                                })
                            }
                        }
                    imgRecyclerView.adapter = adapter
                    // Three columns, so for example 4 photos fill one full row plus one cell.
                    imgRecyclerView.layoutManager = GridLayoutManager(act, 3)
                } else {
                    imgRecyclerView.visibility = View.GONE
                    img.text = "图片：无"
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
            // A null reviewScore is the only test for whether a review exists; it shows or hides
            // the whole review block.
            if (item.reviewScore != null) {
                reviewLayout.visibility = View.VISIBLE
                personInchargeReview.text = "负责人：" + storeRatingDetailEntity!!.reviewStaffName
                val reviewLabel = item.reviewLabel
                // Unlike the original photos, the review label and photo parsing below is not
                // wrapped in a try, so malformed review JSON propagates out of the constructor.
                val reviewLabelJSONArray = JSONArray(reviewLabel)
                if (reviewLabelJSONArray.length()>0) {
                    tagReview.text = "标签："
                    val length = reviewLabelJSONArray.length()
                    for (j in 0 until length) {
                        tagReview.text = tagReview.text.toString() + reviewLabelJSONArray[j] + "、"
                    }
                    // The same trimming applies as for the original labels; substring drops only
                    // the final "、".
                    tagReview.text = tagReview.text.toString().substring(0, tagReview.text.toString().length - 1)
                } else {
                    tagReview.text = "标签：无"
                }
                val reviewPhoto = item.reviewPhoto
                val reviewPhotoJSONArray = JSONArray(reviewPhoto)
                if (reviewPhotoJSONArray.length() > 0) {
                    val imgList = ArrayList<String>()
                    val length = reviewPhotoJSONArray.length()
                    for (j in 0 until length) {
                        val url = reviewPhotoJSONArray[j] as String
                        imgList.add(url)
                    }
                    val adapterReview = object : RecyclerViewAdapter<String>(
                                    imgList, R.layout.item_rating_img){
                            // This binding matches the original grid, but it indexes this
                            // section's own imgList of review photos.
                            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                                val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
                                val dip2px = ScreenUtils.dip2px(act, 83F)
                                imageView.layoutParams  = LinearLayout.LayoutParams(dip2px, dip2px)
                                GlideApp.with(act).load(imgList[position]).centerCrop().into(imageView)

                                holder.itemView.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        IntentHelper.toImageDetail(act, imgList, position)
                                    }
                                })
                            }
                        }

                    imgRecyclerViewReview.adapter = adapterReview
                    imgRecyclerViewReview.layoutManager = GridLayoutManager(act, 3)
                    // Only the review grid gets a divider decoration. initUI runs once per
                    // instance, so the decoration is added once.
                    imgRecyclerViewReview.addItemDecoration(MyGridDivider(act!!, R.drawable.recycleview_grid_divider_drawable))
                } else {
                    imgReview.text = "图片：无"
                    // GONE collapses the empty grid so the "none" text is not followed by blank
                    // space.
                    imgRecyclerViewReview.visibility = View.GONE
                }
            } else {
                reviewLayout.visibility = View.GONE
            }
            // The close button is wired only inside the data check. The constructor always
            // supplies data, so the button is always wired.
            contentView.findViewById<ImageView>(R.id.exit).setOnClickListener{dismiss()}
        }
        // Scrolls back to the top, looking the scroll view up by the Material library's scrollView
        // id rather than an app id.
        contentView.findViewById<NestedScrollView>(com.google.android.material.R.id.scrollView).smoothScrollTo(0, 0)
    }

}

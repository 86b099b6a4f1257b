/*
 * Shows work summaries as image tiles with an image count, each tile half the usable screen width
 * and keeping its thumbnail's aspect ratio. The fragment constructor works out that width once.
 * Each bind then starts a Glide bitmap load whose target resizes the tile when the bitmap arrives,
 * or gives it a fixed height if loading fails.
 */
package com.norvarix.palm.home

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.belvelio.GlideApp
import com.belvelio.R
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.module.show.model.WorkBrief
import com.belvelio.module.show.works.WorkBitmapUtil

class WorksAdapter private constructor(list: List<WorkBrief.DataBean.ShowVOsBean>): RecyclerViewAdapter<WorkBrief.DataBean.ShowVOsBean>(list,R.layout.item_works) {

    private lateinit var mContext: Context
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    private var mMaxImageWidth = 480
    /**
     * Holds the current Glide target of each holder. On every rebind of the same holder, its entry
     * is replaced rather than added.
     */
    private val mTargets = HashMap<MyViewHolder, SimpleTarget<Bitmap>>()
    constructor(fragment: Fragment,
        list: List<WorkBrief.DataBean.ShowVOsBean>
    ): this(list) {
        mFragment = fragment
        mContext = fragment.activity!!
        // Falls back to 1080 px when screen metrics are unavailable, then takes off 30 dp and 11
        // dp and halves the rest. For example, at 1080 px where those come to 90 and 33 px, (1080
        // - 123) / 2 = 478 px per tile.
        mMaxImageWidth = if (CommonUtil.getScreenMetrics(mContext) == null) 1080 else CommonUtil.getScreenMetrics(mContext).widthPixels
        mMaxImageWidth -= CommonUtil.dp2px(mContext, 30)
        mMaxImageWidth -= CommonUtil.dp2px(mContext, 11);
        mMaxImageWidth = mMaxImageWidth / 2;
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Relies on the fragment constructor having run, since mFragment is dereferenced whenever
        // no activity is set.
        val requests = if (mActivity == null) GlideApp.with(mFragment!!) else GlideApp.with(
            mActivity!!
        )

        holder.setText(R.id.image_number_tv, (mDataList[position] as WorkBrief.DataBean.ShowVOsBean)!!.showImageNum.toString() )

        // Clearing the old target stops a load for the holder's previous position from putting its
        // bitmap into this recycled view.
        mTargets[holder]?.let { requests.clear(it) }
        mTargets[holder] = requests
            .asBitmap()
            .load((mDataList[position] as WorkBrief.DataBean.ShowVOsBean)!!.showThumburl)
            .placeholder(R.drawable.photo_place_holder)
            .centerCrop()
            .dontAnimate()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // Empties the image so the previous item's bitmap isn't shown while the new
                    // one loads.
                    holder.findViewById<ImageView>(R.id.image_view).setImageDrawable(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Multiplies before dividing in integer math to keep the aspect ratio. For
                    // example, a 600×800 bitmap at width 478 gives 800 × 478 / 600 = 637 px.
                    val newHeight = resource.height * mMaxImageWidth / resource.width
                    val layoutParams = holder.findViewById<ImageView>(R.id.image_view)?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = mMaxImageWidth
                    layoutParams.height = newHeight
                    holder.findViewById<ImageView>(R.id.image_view)?.layoutParams =
                        layoutParams
                    holder.findViewById<ImageView>(R.id.image_view)
                        .setImageBitmap(
                            WorkBitmapUtil.getNewBitmap(
                                mContext,
                                resource,
                                mMaxImageWidth,
                                newHeight
                            )
                        )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val layoutParams =
                        holder.findViewById<ImageView>(R.id.image_view)?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = mMaxImageWidth
                    // A failed load still gets a tile of full column width and a fixed 174 dp
                    // height.
                    layoutParams.height =
                        CommonUtil.dp2px(mContext, 174)
                    holder.findViewById<ImageView>(R.id.image_view).layoutParams = layoutParams
                    holder.findViewById<ImageView>(R.id.image_view).setImageDrawable(null)
                }
            })

    }



}

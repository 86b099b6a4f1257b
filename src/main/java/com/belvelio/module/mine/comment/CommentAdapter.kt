/*
 * Binds comment rows for a list: user name, text, formatted date, circular avatar, an optional
 * reply, and a nested three-column grid of the comment's images. An instance is built from either
 * an Activity or a Fragment, and whichever one is set becomes the Glide request owner for every
 * image load. The works flag can only be set through the Activity constructor, and it changes
 * which view the content's left edge is anchored to. Tapping a grid image opens an image browser
 * with the comment's full image list and the tapped index.
 */
package com.belvelio.module.mine.comment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.global.util.TimeUtil
import com.belvelio.utils.AppUtil
import com.belvelio.staff.R

/**
 * The primary constructor is private, so callers must use one of the two secondary constructors,
 * which are the only places that set mContext and mWidth.
 */
class CommentAdapter private constructor(dataList: List<Comment.BookCommentListBean>) : RecyclerViewAdapter<Comment.BookCommentListBean>(dataList,R.layout.item_comment) {

    var mActivity :Activity? = null
    private var mWorks = false

    lateinit var mContext :Context

    var mWidth:Int =0

    var mFragment:Fragment? = null


    constructor(activity: Activity, works:Boolean,dataList: List<Comment.BookCommentListBean>):this(dataList){
        mActivity = activity
        mWorks = works
        mContext = activity

        // Falls back to 1080 px when the screen metrics are unavailable.
        val screenWidth = if (CommonUtil.getScreenMetrics(mContext) == null) 1080 else CommonUtil.getScreenMetrics(
            mContext
        )!!.widthPixels

        // image cell size: a third of the screen width less 42dp of margins
        mWidth = screenWidth
        // For example, where 42dp is 126 px, a 1080 px screen gives (1080 - 126) / 3 = 318 px,
        // which is the square size each grid image is loaded at.
        mWidth = (mWidth - CommonUtil.dp2px(mContext,42)) / 3


    }

    /**
     * Leaves mWorks false, so content aligns to the avatar; fragment.activity!! throws if the
     * fragment is not attached to an activity yet.
     */
    constructor(fragment: Fragment,dataList: List<Comment.BookCommentListBean>):this(dataList){
        mFragment = fragment
        mContext = fragment.activity!!

        val screenWidth = if (CommonUtil.getScreenMetrics(mContext) == null) 1080 else CommonUtil.getScreenMetrics(
            mContext
        )!!.widthPixels

        mWidth = screenWidth
        mWidth = (mWidth - CommonUtil.dp2px(mContext,42)) / 3


    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mDataList[position]

        // The divider is hidden only on the last row; because rows are recycled, the other branch
        // must make it visible again.
        if (position == mDataList.size-1){
            val findViewById: View = holder.findViewById<View>(R.id.line)
            findViewById.visibility = View.GONE
        } else {
            holder.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

        holder.setText(R.id.userName,bean.userName)
        holder.setText(R.id.content,bean.commentContent)
        holder.setText(R.id.time, TimeUtil.formatTime1(bean.getCommentDate()))

        val view = holder.findViewById<TextView>(R.id.content)
        val layoutParams = view.layoutParams as (ConstraintLayout.LayoutParams)
        // Works mode anchors the content's left edge to the time view instead of the avatar.
        if (mWorks){
            layoutParams.leftToLeft = R.id.time;
        }
        else{
            layoutParams.leftToLeft = R.id.avatar;
        }



        // mActivity is null only when the Fragment constructor was used, and in that case
        // mFragment is set.
        val requestBuilder = if (mActivity==null) GlideApp.with(mFragment!!) else  GlideApp.with(mActivity!!)

        requestBuilder.load(bean.userIcon)
            .error(R.mipmap.avatar)
            .transform(MultiTransformation<Bitmap>(CenterCrop(), CircleCrop()))
            .into(holder.findViewById<ImageView>(R.id.avatar))

        val view1 = holder.findViewById<RecyclerView>(R.id.image)
        view1.isNestedScrollingEnabled=false

        val gridLayoutManager = GridLayoutManager(mContext, 3)
        view1.layoutManager = gridLayoutManager

        val images2: List<String> = AppUtil.getImages2(bean.commentContentUrl)
        // A new inner adapter is built on every bind; inside it, mDataList and position refer to
        // the list of image URLs, not to the comments.
        view1.adapter=object :RecyclerViewAdapter<String>(images2, R.layout.img) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                val requestBuilder = if (mActivity==null) GlideApp.with(mFragment!!) else  GlideApp.with(mActivity!!)

                requestBuilder.load(mDataList[position])
                        .override(mWidth, mWidth)
                        .centerCrop()
                        .into(holder.findViewById<ImageView>(R.id.image))

                holder.itemView.setOnClickListener(object :View.OnClickListener{

                    override fun onClick(view: View?) {
                        // Passes all of this comment's images plus the tapped index, so the viewer
                        // opens on that image.
                        RouterActivityHelper.newBuilder()
                            .putStringArrayList("imgList",images2 as ArrayList<String>)
                            .putExtra("currentPage",position)
                            .startActivity(mContext,  "com.belvelio.global.module.BrowseImageActivity")
                    }

                })

            }
        }

        // Visibility is set in both branches because a recycled row may still show the state of an
        // earlier comment.
        if (!TextUtils.isEmpty(bean.reply)){
            (holder.findViewById<View>(R.id.reply) as TextView).visibility = View.VISIBLE
            holder.setText(R.id.reply,bean.reply)
        }
        else{
            (holder.findViewById<View>(R.id.reply) as TextView).visibility = View.GONE
            holder.setText(R.id.reply,bean.reply)
        }


    }

}

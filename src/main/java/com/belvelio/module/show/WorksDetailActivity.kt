/*
 * Shows one work's detail screen: it reads the "showId" extra, fetches the work once through
 * ServiceAPI.getWorksDetail and fills the views from the response in onCall. The show part of the
 * response feeds a horizontal image strip (showImage), the title, view count, time, content and
 * topic tags. The comment part is handled on its own, so comments still appear when the show part
 * is absent. Tapping an image opens a full-screen browser over the same images, starting at the
 * tapped one.
 */
package com.belvelio.module.show

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.lujun.androidtagview.TagContainerLayout

import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.TimeUtil
import com.belvelio.module.mine.comment.Comment
import com.belvelio.module.mine.comment.CommentAdapter
import com.belvelio.module.show.model.WorkDetail
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import com.yanxing.networklibrary.Transformer

class WorksDetailActivity : BaseActivity() {

    override fun getLayoutResID(): Int = R.layout.activity_works_detail

    override fun afterInstanceView() {
        // A missing "showId" extra falls back to 0, which is still sent to the server.
        loadWorksDetail(intent.getIntExtra("showId", 0))
    }

    private fun loadWorksDetail(showId: Int) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getWorksDetail(showId)
            .compose(Transformer<WorkDetail>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<WorkDetail>(this@WorksDetailActivity) {

                override fun onCall(workDetail: WorkDetail) {
                    // Images and texts are filled only when both data and show are non-null;
                    // otherwise those views keep their layout defaults.
                    if (null != workDetail.data && null != workDetail.data!!.show) {
                        if (!CommonUtil.isEmpty(workDetail.data!!.show!!.images)) {//有轮播图片
                            showImage(workDetail.data!!.show!!.images)
                        } else {
                            // With no images, a one-item list is built from showImageurl, used
                            // both as the thumbnail (mid) and the full-size address (url), so the
                            // strip and the browser still get one picture.
                            val data = ArrayList<WorkDetail.DataBean.ShowBean.ImagesBean>()
                            data.add(WorkDetail.DataBean.ShowBean.ImagesBean().apply {
                                mid = workDetail.data!!.show!!.showImageurl
                                url = workDetail.data!!.show!!.showImageurl
                            })
                            showImage(data)
                        }

                        findViewById<TextView>(R.id.showName).text = workDetail.data!!.show!!.showName
                        // The click count gets "次浏览" (views) appended, e.g. 12 becomes "12次浏览".
                        findViewById<TextView>(R.id.number).text = workDetail.data!!.show!!.clicks.toString() + "次浏览"
                        findViewById<TextView>(R.id.time).text = TimeUtil.formatTime1(workDetail.data!!.show!!.createDate)
                        findViewById<TextView>(R.id.content).text = workDetail.data!!.show!!.showContent
                        val dictionarys = workDetail.data!!.show!!.dictionarys
                        // The tag row becomes visible only when dictionarys is non-empty;
                        // otherwise its layout visibility stays as it is.
                        if (!TextUtils.isEmpty(dictionarys)) {
                            val dictionaryList = AppUtil.getImages(dictionarys)
                            findViewById<TagContainerLayout>(R.id.topicTag).tags = dictionaryList
                            findViewById<TagContainerLayout>(R.id.topicTag).visibility = View.VISIBLE
                        }
                    }
                    // Checked apart from the show branch above, so comments load even when show is
                    // null.
                    if (null != workDetail.data && null != workDetail.data!!.commentResultMap) {
                        // The commentResult value is shown as text in the refreshcommentTip view.
                        findViewById<TextView>(R.id.refreshcommentTip).text = workDetail.data!!.commentResultMap!!.commentResult.toString()
                        // AppUtil.format turns commentResultInfo into the list of comments handed
                        // to initComment.
                        initComment(AppUtil.format(workDetail.data!!.commentResultMap!!.commentResultInfo))
                    }
                }
            })
    }

    /**
     * 作品
     */
    private fun showImage(images: List<WorkDetail.DataBean.ShowBean.ImagesBean>?) {
        // Lays the images out in one horizontal row with nested scrolling off.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        val mImageAdapter = object :
            RecyclerViewAdapter<WorkDetail.DataBean.ShowBean.ImagesBean>(images, R.layout.item_works_image) {

            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // The row shows the `mid` address of each item, center-cropped; the `url` address
                // is kept for the full-size browser.
                GlideApp.with(this@WorksDetailActivity).load((mDataList[position] as WorkDetail.DataBean.ShowBean.ImagesBean).mid).centerCrop()
                    .into(holder.findViewById(R.id.image) as ImageView)
            }

        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mImageAdapter

        // The urls are collected in the same order as the adapter's items, so the clicked position
        // also indexes this list. A null or empty list leaves it empty.
        val imageStrings = ArrayList<String>()
        if (!CommonUtil.isEmpty(images)) {
            images!!.forEach {
                imageStrings.add(it.url)
            }
        }
        // Opens BrowseImageActivity by class name, passing every url as "imgList" and the tapped
        // position as "currentPage".
        mImageAdapter.setOnItemClick { holder, position ->
            RouterActivityHelper.newBuilder().putStringArrayList("imgList", imageStrings)
                .putExtra("currentPage", position)
                .startActivity(this@WorksDetailActivity, "com.belvelio.global.module.BrowseImageActivity")
        }
    }

    /**
     * 评论
     */
    private fun initComment(data: List<Comment.BookCommentListBean>) {
        // Comments get a plain vertical list with nested scrolling off, filled in one pass from
        // the given list.
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commentRecyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.commentRecyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.commentRecyclerView).adapter = CommentAdapter(this, true, data)
    }
}

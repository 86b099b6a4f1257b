/*
 * Shows the comments for one target in a list backed by a CommentAdapter, fetching them ten at a
 * time from the comment API. afterInstanceView builds the adapter and reads the target type and id
 * from the arguments. If maxShowPageSize is given, it disables load-more for a one-comment
 * preview; otherwise it wires load-more to request the next page. Either way it then loads page 1.
 * Each response updates the total-count label and appends its items to mCommentList, which is
 * cleared on page 1. When the first page is empty, it shows a tip chosen by target type instead.
 */
package com.belvelio.module.mine.comment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.yanxing.networklibrary.Transformer

class CommentFragment :BaseXTSFfragment(){

    lateinit var mCommentAdapter:CommentAdapter

    private var mCommentTargetId = 0

    var mTotalNumber: Int = 0

    private var mCurrentPage = 1

    /**
     * This list is handed to the adapter at construction and again through update after each
     * change.
     */
    var mCommentList:ArrayList<Comment.BookCommentListBean>  = ArrayList()

    var mCommentTargetType=-1

    /**
     * -1 means paged mode; any other value selects preview mode, and only its presence matters,
     * not its size.
     */
    var mMaxShowPageSize = -1

    override fun getLayoutResID(): Int = R.layout.fragment_comment_site2


    override fun afterInstanceView() {
        // With no arguments nothing is set up, not even the adapter.
        if (arguments != null) {
            requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setDefaultRefreshHeaderFooter(activity)
            requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
            initCommentAdapter()
            mCommentTargetType = requireArguments().getInt("commentTargetType",-1)
            mCommentTargetId = requireArguments().getInt("commentTargetId",-1)
            // Without a valid target no request is sent, so the list stays empty and no tip is
            // shown.
            if (mCommentTargetType == -1 || mCommentTargetId == -1) {
                return
            }
            // CommentActivity never puts this key, so when hosted there the fragment always uses
            // paged mode.
            mMaxShowPageSize = requireArguments().getInt("maxShowPageSize", -1)
            if (mMaxShowPageSize != -1) {
                requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            } else {
                requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(it: RefreshLayout) {
                        // mCurrentPage moves forward only once the next page has arrived.
                        getComments(mCurrentPage + 1)
                    }
                })
            }
            // mCurrentPage starts at 1, so this is the first-page request; in preview mode it is
            // the only request made.
            getComments(mCurrentPage)
    }}



    private fun initCommentAdapter() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.commentRefreshRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.commentRefreshRecyclerView).isNestedScrollingEnabled=false
        mCommentAdapter = CommentAdapter(this, mCommentList)
        requireView().findViewById<RecyclerView>(R.id.commentRefreshRecyclerView).adapter = mCommentAdapter
    }

    /**
     * Always asks for 10 items per page; the refresh layout is handed to the observer along with
     * the activity.
     */
    private fun getComments(page: Int) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getComment(mCommentTargetId, mCommentTargetType, page, 10)
            .compose(Transformer<CommentList>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<CommentList>(activity, requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout)) {
                override fun onCall(t: CommentList) {
                    if (t.data != null) {
                        // totalItems is force-unwrapped, so a response that has data but no total
                        // throws here.
                        mTotalNumber = t.data?.totalItems!!
                        requireView().findViewById<TextView>(R.id.refreshcommentTip).text = mTotalNumber.toString()
                        if (!CommonUtil.isEmpty(t.data?.list)) {
                            if (mMaxShowPageSize != -1) {
                                // preview mode: show only the first comment
                                mCommentList.addAll(t.data?.list!!.subList(0, 1));
                                mCommentAdapter.update(mCommentList)
                            } else {
                                // Clearing on page 1 lets a refetch of the first page replace the
                                // list instead of duplicating it.
                                if (page == 1) {
                                    mCommentList.clear()
                                }
                                mCurrentPage = page
                                mCommentList.addAll(t.data?.list!!);
                                mCommentAdapter.update(mCommentList)
                            }
                        } else if (page == 1) {
                            requireView().findViewById<TextView>(R.id.tip).setVisibility(View.VISIBLE)
                            // For any type other than 0, 1 or 2, the tip becomes visible with
                            // whatever text the layout gave it.
                            if (mCommentTargetType == 0) {
                                requireView().findViewById<TextView>(R.id.tip).text = getString(R.string.text_no_comment)
                            } else if (mCommentTargetType == 1) {
                                requireView().findViewById<TextView>(R.id.tip).text =getString(R.string.text_no_comment_1)
                            } else if (mCommentTargetType == 2) {
                                requireView().findViewById<TextView>(R.id.tip).text = getString(R.string.text_no_comment_2)
                            }
                        }
                    }
                }
            })
    }

}

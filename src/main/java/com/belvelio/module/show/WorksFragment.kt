/*
 * Shows a staff member's works as a two-column staggered grid, loaded page by page from
 * ServiceAPI.getWorks. afterInstanceView registers for events, reads "staffId", wires
 * pull-to-refresh and load-more to loadWorks, loads page 1 and builds the adapter. mCurrentPage
 * and mWorksList are shared state between the listeners, the response handler and the click
 * handler. A page-1 response replaces the list and reports through OnWorksListener; a later page
 * is appended through a DiffUtil diff. A PublishSuccessEvent reloads from page 1; registration is
 * undone in onDestroy.
 */
package com.belvelio.module.show

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.module.show.model.PublishSuccessEvent
import com.belvelio.module.show.model.WorkBrief
import com.belvelio.module.show.works.WorksDiffCallBack
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norvarix.palm.home.WorksAdapter
import com.yanxing.networklibrary.Transformer

import org.greenrobot.eventbus.Subscribe

class WorksFragment : BaseXTSFfragment() {

    /**
     * 1-based number of the page last requested; the response handler reads it to choose between
     * replace and append.
     */
    private var mCurrentPage = 1
    /**
     * Holds the works in the same order as the grid; the click handler reads showId from it by
     * position.
     */
    private val mWorksList = arrayListOf<WorkBrief.DataBean.ShowVOsBean>()
    private lateinit var mWorksAdapter: WorksAdapter
    /**
     * Stays 0 when no "staffId" argument is given.
     */
    private var mStaffId: Int = 0
    private var mOnWorksListener:OnWorksListener?=null

    override fun getLayoutResID(): Int = R.layout.fragment_works

    override fun afterInstanceView() {
        EventBusUtil.getDefault().register(this)
        // Without arguments no listeners are set and nothing is loaded, though the empty grid is
        // still built.
        arguments?.let {
            mStaffId = it.getInt("staffId", mStaffId)

            requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setDefaultRefreshHeaderFooter(activity)
            requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is advanced before the request; if it fails, the doOnError in
                    // loadWorks steps it back.
                    mCurrentPage++
                    loadWorks(mStaffId, mCurrentPage);
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts at page 1, so the next response replaces the whole list.
                    mCurrentPage = 1
                    loadWorks(mStaffId, mCurrentPage);
                }
            })

            loadWorks(mStaffId, mCurrentPage)
        }
        initAdapter()
    }

    private fun initAdapter() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = staggeredGridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        mWorksAdapter = WorksAdapter(this, mWorksList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mWorksAdapter
        /**
         * 点击进入作品详情
         */
        mWorksAdapter.setOnItemClick { holder, position ->
            val showId = mWorksList[position].showId
            IntentUtils(activity)
                .startActivity(WorksDetailActivity::class.java)
                .putExtra("showId", showId)
                .start()
        }
    }

    private fun loadWorks(staffId: Int, page: Int) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getWorks(staffId, page)
            .compose(Transformer<WorkBrief>().iOMainNoProgress(this))
            .doOnError { if (page > 1 && mCurrentPage == page) mCurrentPage-- }
            .subscribe(object :
                AbstractTokenObserver<WorkBrief>(activity, requireView().findViewById<MySmartRefreshLayout>(R.id.refreshLayout)) {
                override fun onCall(workBrief: WorkBrief) {
                    if (null != workBrief.data) {

                        // On an empty page 1, the list is cleared and the empty-state image is
                        // shown; an empty later page only shows a toast.
                        if (CommonUtil.isEmpty(workBrief.data!!.showVOs)) {//没有数据
                            if (mCurrentPage == 1) {//第一页-刷新
                                // hasAuth is true only when isEnable equals 1.
                                mOnWorksListener?.hasWorks(false, workBrief.data!!.isEnable == 1)
                                mWorksList.clear()
                                mWorksAdapter.update(mWorksList)
                                requireView().findViewById<ImageView>(R.id.noWorksTip).visibility = View.VISIBLE
                            } else {//其他页-加载
                                showToast(getString(R.string.no_more_works))
                            }

                        } else {
                            requireView().findViewById<ImageView>(R.id.noWorksTip).visibility = View.GONE

                            if (mCurrentPage == 1) {//第一页-刷新
                                mOnWorksListener?.hasWorks(true, workBrief.data!!.isEnable == 1)
                                mWorksList.clear()
                                mWorksList.addAll(workBrief.data!!.showVOs!!)
                                mWorksAdapter.update(mWorksList)
                            } else {//其他页-加载
                                // newList is the old items followed by the new page; diffing it
                                // against mWorksList yields insertions only at the end, with moves
                                // detected.
                                val newList = arrayListOf<WorkBrief.DataBean.ShowVOsBean>()
                                newList.addAll(mWorksList)
                                newList.addAll(workBrief.data!!.showVOs!!)
                                val diffResult = DiffUtil.calculateDiff(
                                    WorksDiffCallBack(
                                        mWorksList,
                                        newList
                                    ), true
                                )
                                diffResult.dispatchUpdatesTo(mWorksAdapter)
                                // The new items are appended after the dispatch, so mWorksList
                                // matches newList and the next page is diffed against the full
                                // list.
                                mWorksList.addAll(workBrief.data!!.showVOs!!)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 创建作品成功后
     */
    @Subscribe
    fun onEvent(publishSuccessEvent: PublishSuccessEvent) {
        // After a new work is published, the grid reloads from page 1 and the listener is notified
        // again.
        mCurrentPage = 1
        loadWorks(mStaffId, mCurrentPage)
    }

    /**
     * Called only for page-1 responses: hasWork says whether that page had any items, and hasAuth
     * whether isEnable was 1.
     */
    interface OnWorksListener{
        fun hasWorks(hasWork: Boolean, hasAuth: Boolean)
    }

    /**
     * A listener set after the page-1 response misses that call until the next refresh.
     */
    fun setOnWorksListener(onWorksListener: OnWorksListener) {
        this.mOnWorksListener = onWorksListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in afterInstanceView so events stop reaching this fragment.
        EventBusUtil.getDefault().unregister(this)
    }


}

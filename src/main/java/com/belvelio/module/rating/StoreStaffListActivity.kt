/*
 * Shows a store's staff ratings as a paged list with pull-to-refresh and load-more. The swipe
 * layout's refresh and load-more callbacks set the page and call getData. getData requests ten
 * rows from the rating API and replaces or extends dataList, the list the adapter is built on. The
 * page counter only moves forward when a response arrives, so a load-more that gets no result is
 * retried with the same page. Tapping a row opens StaffRatingActivity with that row's data.
 */
package com.belvelio.module.rating

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.StoreStaffRatingListEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_swipe_target.*
import java.io.Serializable

class StoreStaffListActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
    override fun getLayoutResID() = R.layout.activity_swipe_target
    /**
     * Page of the last successful load; 1 is the first page.
     */
    var page = 1
    lateinit var adapter: RecyclerViewAdapter<StoreStaffRatingListEntity.DataBean.ListBean>
    /**
     * Backing list shared with the adapter; getData changes it in place and then calls update.
     */
    val dataList = ArrayList<StoreStaffRatingListEntity.DataBean.ListBean>()
    private var storeId = 0
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raise page only long enough for getData to capture it, then restore it; onCall writes
        // the captured value back once data arrives. Example: after page 2 has loaded, this
        // requests page 3, page drops back to 2 and becomes 3 only in onCall.
        page++
        getData()
        page--
    }

    override fun afterInstanceView() {
        swipeToLoadLayout.setOnLoadMoreListener(this)
        swipeToLoadLayout.setOnRefreshListener(this)
        swipeToLoadLayout.initRefreshLoadMore(this)
        // This anonymous listener repeats the same page logic as onRefresh and onLoadMore above.
        swipeToLoadLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
                page--
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
        // Use the store id passed in the intent. 0 means none was given, so fall back to
        // DataHelper's store id, and to 0 if that is null.
        storeId = intent.getIntExtra("storeId", 0)
        if (storeId == 0) {
            storeId = DataHelper.getStoreId() ?: 0
        }
        adapter = object : RecyclerViewAdapter<StoreStaffRatingListEntity.DataBean.ListBean>(dataList, R.layout.item_rate_rank) {
            override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                // Each row shows name, position, years of service, score with a points suffix,
                // staff number and a half-star rating built from inspectStar.
                dataList[i].let {
                    holder.setText(R.id.staffName, it.staffName)
                    holder.setText(R.id.rank, "职位：" + it.rankName)
                    holder.setText(R.id.age, "工龄：" + it.workAge + "年")
                    holder.setText(R.id.score, it.inspectScore.toString() + "分")
                    holder.setText(R.id.number, "工号：" + it.staffNumber.toString())
                    StarUtil.setStarWithHalf(
                        holder.findViewById<ImageView>(R.id.starImg),
                        it.inspectStar
                    )

                    // Load the avatar, with icon_head as the placeholder and as the fallback on
                    // error.
                    GlideApp.with(this@StoreStaffListActivity)
                        .load(it.staffIcon)
                        .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                        .into(holder.findViewById<ImageView>(R.id.pic))
                }
            }
        }

        adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, i: Int) {
                // Pass the id as a string, plus the whole row cast to Serializable for the intent.
                IntentUtils(this@StoreStaffListActivity)
                    .putExtra("staffId", dataList[i].id.toString())
                    .putSerializableExtra("data", dataList[i] as Serializable)
                    .startActivity(StaffRatingActivity::class.java)
                    .start()
            }
        })
        swipe_target.adapter = adapter
        swipe_target.addItemDecoration(MyGridDivider(this, R.drawable.divider_bg_margin))
        swipe_target.layoutManager = LinearLayoutManager(this)
        // Triggers the first refresh, which loads page 1.
        swipeToLoadLayout.autoRefresh()
    }

    fun getData() {
        // Capture the page before the async call so that onCall records the page that was actually
        // requested, even if page changes in the meantime.
        val requestPage = page
        RetrofitManageHelp.getAPI(RatingApi::class.java)
            .getStoreStaffRatingList(requestPage, 10, null, storeId, null)
            .compose(Transformer<StoreStaffRatingListEntity>().iOMainNoProgress(this))
            .subscribe(object :
                AbstractTokenObserver<StoreStaffRatingListEntity>(this, swipeToLoadLayout) {
                override fun onCall(t: StoreStaffRatingListEntity) {
                    page = requestPage
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1)
                        dataList.clear()
                    // Null data adds nothing and leaves noMore unchanged. An empty later page also
                    // leaves it unchanged, so the marker appears only when page 1 is empty.
                    t.data?.let {
                        if (!CommonUtil.isEmpty(it.list)) {
                            dataList.addAll(t.data!!.list)
                            noMore.visibility = View.GONE
                        } else {
                            if (page == 1)
                                noMore.visibility = View.VISIBLE
                        }
                    }
                    adapter.update(dataList)
                }
            })
    }
}

/*
 * Shows a store's rating records as a paged pull-to-refresh list, filtered by a date range and
 * optionally sorted by stars, above a horizontal header of per-category scores from the latest
 * rating detail. afterInstanceView registers for event-bus date selections, builds the screen in
 * initUi, and then requests the latest detail. initUi seeds the current month's range and starts
 * the first refresh. The fields page, starSort, startDate and endDate are read by getRatingList on
 * every request, so each trigger (refresh, load more, checkbox toggle, date event) sets them
 * before refreshing. ratingData backs the list adapter; it is cleared on page 1 and appended to on
 * later pages.
 */
package com.belvelio.home

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.bean.RatingStoreEntity
import com.belvelio.bean.StoreRatingDetailEntity
import com.belvelio.bean.StoreRatingListEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.SelectDataEntity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.ScreenUtils
import com.belvelio.global.util.StarUtil
import com.belvelio.global.util.TimeFactory
import com.belvelio.global.util.TimeUtil
import com.belvelio.global.widget.MyTimerSelector
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanxing.networklibrary.AbstractObserver
import com.yanxing.networklibrary.Transformer

import org.greenrobot.eventbus.Subscribe

class StoreRatingRecordListActivity : BaseActivity() {
    lateinit var timePicker: MyTimerSelector
    lateinit var adapter: RecyclerViewAdapter<StoreRatingListEntity.DataBean.ListBean>


    /**
     * Store passed in the "data" intent extra; only a non-null value with a non-zero id supplies
     * storeId.
     */
    private var data: RatingStoreEntity.DataBean.ListBean? = null

    /**
     * Stays 0 when neither the extra nor DataHelper provides a store, and is sent as-is to both
     * requests.
     */
    private var storeId = 0
    /**
     * One-based page for getRatingList; onLoadMore increments it before requesting, and a failed
     * later page is stepped back in onError.
     */
    var page: Int = 1

    /**
     * Null until the star checkbox is first toggled, then 1 when checked and 0 when unchecked;
     * passed straight through as the sort argument.
     */
    var starSort: Int? = null
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Same list instance handed to the adapter constructor; binding and row clicks index into it,
     * so it must always match what the adapter shows.
     */
    val ratingData: ArrayList<StoreRatingListEntity.DataBean.ListBean> = ArrayList()
    /**
     * Filled in getlastRatingDetail's callback; the header cell width is computed from its size.
     */
    val titleList: ArrayList<StoreRatingDetailEntity.DataBean.RecordTypesBean> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in afterInstanceView.
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * Receives a date range posted on the event bus, shows its label, and restarts from page 1, so
     * the refresh requests the new range.
     */
    @Subscribe
    fun getDate(result: SelectDataEntity) {
        startDate = result.startDate
        endDate = result.endDate
        val selectDateTV = findViewById<TextView>(R.id.selectDate)
        selectDateTV.text = result.showDate
        page = 1
        val swipeToLoadLayout = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
        swipeToLoadLayout.autoRefresh()

    }

    override fun afterInstanceView() {
        // initUi must run before getlastRatingDetail, because it sets the storeId that the detail
        // request sends.
        EventBusUtil.getDefault().register(this)

        initUi()
        getlastRatingDetail()
    }

    /**
     * Opens the detail screen for the record in the detail response, passing the tapped header
     * column as "index"; list row taps pass 0 instead.
     */
    fun showRatingDetail(i: Int, storeRatingDetailEntity: StoreRatingDetailEntity) {
        IntentUtils(this).startActivity(StoreRatingDetailActivity::class.java)
            .putExtra("storeId", storeRatingDetailEntity.data.storeId)
            .putExtra("recordId", storeRatingDetailEntity.data.id)
            .putExtra("index", i).start()
    }

    private fun initUi() {
        val context = this
        // The nullable cast turns a missing extra into null; a null value or id 0 falls back to
        // the store kept by DataHelper.
        data = intent.getSerializableExtra("data") as RatingStoreEntity.DataBean.ListBean?
        if (data != null && data!!.id != 0) {
            storeId = data!!.id
            val storeNameTV = findViewById<TextView>(R.id.storeName)
            storeNameTV.text = data!!.storeName
            val storeIconIV = findViewById<ImageView>(R.id.storeIcon)
            IconHelper.loadIcon(context, data!!.storeLogo, storeIconIV)
            // Zero stars and a placeholder score stay on screen until a detail response with
            // record types overwrites them.
            StarUtil.setStarWithHalf(findViewById<ImageView>(R.id.storeStars), 0.0)
            val storeScoresTV = findViewById<TextView>(R.id.storeScores)
            storeScoresTV.text = "未评分"
        } else {
            // A null store id from DataHelper becomes 0.
            storeId = DataHelper.getStoreId() ?: 0
            val storeNameTV = findViewById<TextView>(R.id.storeName)
            storeNameTV.text = DataHelper.getStoreName()

            StarUtil.setStar(findViewById<ImageView>(R.id.storeStars), 0)
        }

        timePicker = MyTimerSelector(this)

        val sortLayout = findViewById<LinearLayout>(R.id.sortLayout)
        sortLayout.setOnClickListener {
            timePicker.showTimePick()
        }

        // The array is read as start date at index 0, end date at index 1 and display label at
        // index 2.
        val array = timePicker.getMonthDate()
        val selectDateTV = findViewById<TextView>(R.id.selectDate)
        selectDateTV.text = array[2]
        startDate = array[0]
        endDate = array[1]

        val swipeToLoadLayout = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
        swipeToLoadLayout.setDefaultRefreshHeaderFooter(context)
        val swipeToLoadLayout1 = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
        // Both callbacks share getRatingList; after page 1 has loaded, a load more asks for page
        // 2.
        swipeToLoadLayout1.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page++
                getRatingList()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                getRatingList()
            }

        })
        adapter = object : RecyclerViewAdapter<StoreRatingListEntity.DataBean.ListBean>(
            ratingData, R.layout.item_store_rating
        ) {

            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val bean = ratingData[position]
                // Reviewed records show reviewTime and others show createTime, both parsed with
                // TimeFactory.df1; the date is set only when createTime is non-null.
                if (bean.createTime != null) {
                    holder.setText(
                        R.id.storeDate, TimeUtil.format(
                            TimeFactory.df1.parse(
                                if (bean.reviewScore != null) bean.reviewTime
                                else bean.createTime
                            )
                        )
                    )
                }
                holder.setText(R.id.selfScore, bean.score.toString() + "分")
                // A self score below the maximum is highlighted, e.g. 8 of 10 uses the theme color
                // and 10 of 10 stays black.
                if (bean.score < bean.maxScore) {
                    holder.findViewById<TextView>(R.id.selfScore)
                        .setTextColor(resources.getColor(R.color.theme))
                } else {
                    holder.findViewById<TextView>(R.id.selfScore)
                        .setTextColor(resources.getColor(R.color.text_black))
                }
                // An unreviewed record below the maximum gets a "not rechecked" label, and any
                // other unreviewed record gets empty text. A reviewed one shows reviewScore
                // truncated by toInt, so 7.5 becomes "7分".
                holder.setText(
                    R.id.checkScore,
                    if (bean.reviewScore == null && bean.score < bean.maxScore) "未复查" else
                        if (bean.reviewScore == null && bean.score == bean.maxScore) ""
                        else if (bean.reviewScore == null) ""
                        else bean.reviewScore.toInt().toString() + "分"
                )
                if (bean.reviewScore != null && bean.reviewScore < bean.maxScore) {
                    holder.findViewById<TextView>(R.id.checkScore)
                        .setTextColor(resources.getColor(R.color.theme))
                } else {
                    holder.findViewById<TextView>(R.id.checkScore)
                        .setTextColor(resources.getColor(R.color.text_black))
                }

                // Once a record is reviewed, its reviewStar replaces the original star value.
                StarUtil.setStarWithHalf(
                    holder.findViewById<ImageView>(R.id.starEvaluation),
                    if (bean.reviewScore != null) bean.reviewStar else bean.star
                )

                // Rows alternate backgrounds by position: even rows are white, odd rows gray.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.gray_normal))
                }
            }

        }
        val swipeTargetRV = findViewById<RecyclerView>(R.id.swipe_target)
        swipeTargetRV.adapter = adapter
        val swipeTargetRV1 = findViewById<RecyclerView>(R.id.swipe_target)
        swipeTargetRV1.layoutManager = LinearLayoutManager(context)

        // Each row opens the detail screen for that record's store and id.
        adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                IntentUtils(this@StoreRatingRecordListActivity).startActivity(StoreRatingDetailActivity::class.java)
                    .putExtra("storeId", ratingData[position].storeId)
                    .putExtra("recordId", ratingData[position].id)
                    .putExtra("index", 0).start()
            }

        })

        val starEvaluationTV = findViewById<CheckBox>(R.id.starEvaluationTV)
        // Either state resets to page 1 and refreshes, so the list is reloaded with the new sort
        // value.
        starEvaluationTV.setOnCheckedChangeListener { buttonView, checked ->
            if (checked) {
                starSort = 1
                page = 1
                val swipeToLoadLayout = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
                swipeToLoadLayout.autoRefresh()
            } else {
                starSort = 0
                page = 1
                val swipeToLoadLayout = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
                swipeToLoadLayout.autoRefresh()
            }

        }

        val swipeToLoadLayout2 = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
        // Initial list load; it depends on autoRefresh reaching the onRefresh listener set above.
        swipeToLoadLayout2.autoRefresh()
    }


    /**
     * Requests ten records per page for the current range, sort and store. requestedPage captures
     * the page at call time, so the error handler only steps back when nothing has changed page
     * since. Example: load more moves page from 1 to 2 and the request fails, so page returns to 1
     * and the next load more asks for 2 again. If a refresh had meanwhile reset page to 1, page no
     * longer equals requestedPage and nothing is rolled back.
     */
    private fun getRatingList() {
        val api = RetrofitManageHelp.getAPI(RatingApi::class.java)
        val requestedPage = page
        api.getStoreRatingList(startDate, endDate, page, starSort, 10, storeId)
            .compose(Transformer<StoreRatingListEntity>().iOMainNoProgress(this))
            .subscribe(object : AbstractObserver<StoreRatingListEntity>(this, findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)) {
                override fun onCall(result: StoreRatingListEntity?) {
                    // This checks the current page field rather than requestedPage. Page 1
                    // replaces the rows and later pages append; a missing list adds nothing, but
                    // the adapter is still notified.
                    if (page == 1) {
                        ratingData.clear()
                    }
                    if (result?.data != null && result.data.list!= null) {
                        ratingData.addAll(result.data.list)
                    }
                    adapter.update(ratingData)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed later page is requested again on the next load-more.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--
                    }
                }
            })

    }


    /**
     * Fetches the latest rating detail for storeId with a null first argument. The header, store
     * info and scores are filled only when the response has at least one record type; otherwise
     * the values set in initUi remain.
     */
    private fun getlastRatingDetail() {
        val api = RetrofitManageHelp.getAPI(RatingApi::class.java)
            api.getStoreRatingDetail(null, storeId)
            .compose(Transformer<StoreRatingDetailEntity>().iOMainNoProgress(this))
            .subscribe(object : AbstractObserver<StoreRatingDetailEntity>(this, findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)) {
                override fun onCall(result: StoreRatingDetailEntity?) {
                    if (result?.data != null && result.data.recordTypes != null && result.data.recordTypes.size > 0) {
                        val time = findViewById<TextView>(R.id.evaluationDateTitle)
                        // The evaluation time prefers reviewTime and falls back to createTime.
                        time.text = resources.getString(R.string.storeEvaluationTime) + ":" +
                                TimeFactory.formatTime(if (result.data.reviewTime != null) result.data.reviewTime else result.data.createTime)
                        titleList.addAll(result.data.recordTypes)


                        // The adapter captures result, so every header cell reads the record-level
                        // reviewScore to decide which per-type score to show.
                        val titleAdapter = object : RecyclerViewAdapter<StoreRatingDetailEntity.DataBean.RecordTypesBean>(
                            titleList, R.layout.item_store_rating_title
                        ) {
                            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                                super.onBindViewHolder(holder, position)
                                val typeName = holder.findViewById<TextView>(R.id.standardTypeNameTv)
                                val score = holder.findViewById<TextView>(R.id.selfScore)
                                val lineView = holder.findViewById<View>(R.id.lineView)
                                typeName.text = titleList[position].standardTypeName
                                // For a reviewed record, each type shows its own reviewScore
                                // truncated to an integer; otherwise it shows its self score.
                                if (result.data.reviewScore != null) {
                                    score.text = titleList[position].reviewScore.toInt().toString() + "分"
                                } else {
                                    score.text = titleList[position].score.toString() + "分"
                                }
                                // The divider is hidden only on the last column.
                                if (titleList.size > 0 && position == titleList.size - 1) {
                                    lineView.visibility = View.GONE
                                } else {
                                    lineView.visibility = View.VISIBLE
                                }
                                // Up to six columns share the screen width; more than six scroll horizontally
                                if (titleList.size <= 6) {
                                    val width = ScreenUtils.getScreenWidth(this@StoreRatingRecordListActivity)
                                    // With a screen width of 1080 and 4 types, each cell is 270
                                    // wide; with 8 types each cell is 180, so six fit and the rest
                                    // scroll.
                                    holder.itemView.layoutParams.width = (width / 1f / titleList.size).toInt()
                                    findViewById<RecyclerView>(R.id.titleRecyclerView).isNestedScrollingEnabled = false
                                } else {
                                    val width = ScreenUtils.getScreenWidth(this@StoreRatingRecordListActivity)
                                    holder.itemView.layoutParams.width = (width / 1f / 6).toInt()
                                    findViewById<RecyclerView>(R.id.titleRecyclerView).isNestedScrollingEnabled = true
                                }
                            }
                        }
                        val titleRecyclerView = findViewById<RecyclerView>(R.id.titleRecyclerView)
                        titleRecyclerView.adapter = titleAdapter
                        val titleRecyclerView1 = findViewById<RecyclerView>(R.id.titleRecyclerView)
                        titleRecyclerView1.layoutManager = LinearLayoutManager(this@StoreRatingRecordListActivity, LinearLayoutManager.HORIZONTAL, false)

                        // The tapped column position becomes the "index" extra passed through
                        // showRatingDetail.
                        titleAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
                            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                                showRatingDetail(position, result)
                            }

                        })

                        // Store name and image from the response replace the values taken from the
                        // intent or DataHelper.
                        val storeNameTV = findViewById<TextView>(R.id.storeName)
                        storeNameTV.text = result.data.storeName
                        IconHelper.loadIcon(
                            this@StoreRatingRecordListActivity,
                            result.data.storeImage, findViewById<ImageView>(R.id.storeIcon)
                        )
                        StarUtil.setStarWithHalf(
                            findViewById<ImageView>(R.id.storeStars),
                            if (result.data.reviewScore != null) result.data.reviewStar else result.data.star
                        )
                        // The store score shows reviewScore truncated to an integer once reviewed,
                        // and the self score otherwise.
                        if (result.data.reviewScore != null) {
                            val storeScoresTV = findViewById<TextView>(R.id.storeScores)
                            storeScoresTV.text = result.data.reviewScore.toInt().toString() + "分"
                        } else {
                            val storeScoresTV = findViewById<TextView>(R.id.storeScores)
                            storeScoresTV.text = result.data.score.toString() + "分"
                        }


                    }
                    // Runs whether or not the header was filled, and re-notifies the rating list
                    // with its current rows.
                    adapter.update(ratingData)
                }
            })
    }

    override fun getLayoutResID(): Int = R.layout.activity_store_rating_record_list

}

/*
 * Shows one staff member's rating records as a paged, pull-to-refresh list under a header that
 * summarizes their latest rating. afterInstanceView resolves staffId, wires the sort checkbox and
 * date picker, then fires two independent requests: getRatingList fills ratingData for the
 * adapter, and getLastRatingData stores staffLastedRatingResult and rebuilds the header and
 * per-category tabs. page, starSort, startDate and endDate are shared state that getRatingList
 * reads on every call. Sort toggles, date events and pull-to-refresh reset page to 1, while
 * load-more asks for the next page. Tapping a row or a category tab opens
 * StaffRatingSingleListActivity.
 */
package com.belvelio.module.rating

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.bean.StaffLastedRatingResult
import com.belvelio.bean.StaffRatingListEntity
import com.belvelio.bean.StoreStaffRatingListEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.SelectDataEntity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.global.util.TimeFactory
import com.belvelio.global.widget.MyTimerSelector
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanxing.networklibrary.Transformer

import org.greenrobot.eventbus.Subscribe

/**
 * The activity implements the refresh and load-more listeners itself, but initView registers a
 * separate anonymous listener on the refresh layout.
 */
class StaffRatingActivity : BaseActivity(),OnLoadMoreListener,OnRefreshListener{

    private var startDate: String? = null
    private var endDate: String? = null
    private lateinit var timePicker: MyTimerSelector
    private var staffId: String? = null
    /**
     * Stays null until the sort checkbox is first toggled, so the first requests send no sort
     * value.
     */
    var starSort: Int? = null
    /**
     * Holds the last page that loaded successfully; getRatingList commits a new value only when
     * its response arrives.
     */
    var page = 1
    /**
     * Backs the adapter directly; rows are bound by indexing into this list, so it must match what
     * the adapter last saw.
     */
    val ratingData = arrayListOf<StaffRatingListEntity.DataBean.ListBean>()
    lateinit var adapter: RecyclerViewAdapter<StaffRatingListEntity.DataBean.ListBean>
    var staffLastedRatingResult: StaffLastedRatingResult? = null

    /**
     * Raises page just long enough for getRatingList to capture it, then restores it. A failed
     * request leaves page unchanged, so the next load-more retries the same page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getRatingList()
        page--
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * EventBus registration comes first so getDate can receive date selections, and it is paired
     * with unregister in onDestroy.
     */
    override fun afterInstanceView() {
        EventBusUtil.getDefault().register(this)

        val checkBox: CheckBox = findViewById(R.id.starEvaluationTV)
        checkBox.compoundDrawablePadding = 15
        staffId = intent.getStringExtra("staffId")
        // Falls back from the intent extra to the logged-in user id, and then to "0" when both are
        // empty.
        if (TextUtils.isEmpty(staffId)) staffId = if (!TextUtils.isEmpty(DataHelper.getUserId())) DataHelper.getUserId() else "0"

        initListener()
        // initView must run before getRatingList because it assigns the lateinit adapter and the
        // initial startDate/endDate that the request sends.
        initView()

        getRatingList()
        getLastRatingData()
    }

    private fun initListener() {
        val checkBox: CheckBox = findViewById(R.id.starEvaluationTV)
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Checked sorts with starSort 1 and unchecked with 0. Both reset page to 1 so the
                // response replaces the list instead of appending to it.
                if (isChecked) {
                    starSort = 1
                    page = 1
                    getRatingList()
                } else {
                    starSort = 0
                    page = 1
                    getRatingList()
                }
            }
        })
    }

    private fun initView() {
        timePicker = MyTimerSelector(this)

        val sortLayout = findViewById<LinearLayout>(R.id.sortLayout)
        sortLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                timePicker.showTimePick()
            }
        })

        // getMonthDate's result is used as index 0 start date, index 1 end date, and index 2 the
        // label shown to the user.
        val dates = timePicker.getMonthDate()
        val tv = findViewById<TextView>(R.id.selectDate)
        tv.text = dates[2]
        startDate = dates[0]
        endDate = dates[1]

        val swipeToLoadLayout = findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout)
        swipeToLoadLayout.setDefaultRefreshHeaderFooter(this)
        swipeToLoadLayout.setEnableLoadMore(true)
        swipeToLoadLayout.setEnableAutoLoadMore(true)
        swipeToLoadLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A refresh reloads from page 1, which makes onCall clear the old rows.
                page = 1
                getRatingList()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page++
                getRatingList()
                page--
            }
        })

        adapter = object : RecyclerViewAdapter<StaffRatingListEntity.DataBean.ListBean>(ratingData, R.layout.staff_rating_item_layout) {
            override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
                super.onBindViewHolder(myViewHolder, position)
                val listBean = ratingData[position]

                myViewHolder.setText(R.id.shopTitle, listBean.storeName)
                myViewHolder.setText(R.id.staffTitle, listBean.staffRankName)
                val stars: View = myViewHolder.findViewById(R.id.starEvaluation)
                StarUtil.setStarWithHalf(stars as ImageView, listBean.star)
                // Reviewed records (reviewScore non-null) show reviewTime; unreviewed ones show
                // createTime.
                myViewHolder.setText(R.id.time, TimeFactory.formatTime(if (listBean.reviewScore!=null) listBean.reviewTime else listBean.createTime))

                // Stripes the rows: even positions such as 0 and 2 are white, and odd positions
                // such as 1 and 3 are grey.
                if (position % 2 == 0) {
                    myViewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white))
                } else {
                    myViewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.backgroudll_grey))
                }
            }
        }

        val swipeTarget = findViewById<RecyclerView>(R.id.swipe_target)
        swipeTarget.adapter = adapter
        swipeTarget.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(myViewHolder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                // Reads the record type count from the latest rating result, and sends 0 while
                // getLastRatingData has not delivered any record types.
                IntentUtils(this@StaffRatingActivity).putExtra("arrayLength", staffLastedRatingResult?.data?.recordTypes?.size ?: 0)
                        .putExtra("recordId", ratingData[position].id)
                        .startActivity(StaffRatingSingleListActivity::class.java).start()
            }
        })

        // If a serialized store-list bean was passed, the header is filled from it. Otherwise it
        // falls back to the logged-in staff data with zero stars and a fixed not-scored label.
        // getLastRatingData may later overwrite either version.
        var serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            val listBean: StoreStaffRatingListEntity.DataBean.ListBean = serializableExtra as StoreStaffRatingListEntity.DataBean.ListBean
            val headImg = listBean.staffIcon
            IconHelper.loadIcon(this, headImg, findViewById(R.id.staffIcon))
            findViewById<TextView>(R.id.staffName).setText(listBean.staffName)
            val stars: ImageView = findViewById(R.id.staffStars)
            StarUtil.setStarWithHalf(stars, listBean.inspectStar)
            val staffScores: TextView = findViewById(R.id.staffScores)
            staffScores.text = "${listBean.inspectScore}分"
            findViewById<TextView>(R.id.station_).text = "${resources.getString(R.string.post)}${listBean.rankName}    ${resources.getString(R.string.number_of_working_years)}${listBean.workAge}年"
        } else {
            IconHelper.loadIcon(this, findViewById(R.id.staffIcon))
            findViewById<TextView>(R.id.staffName).text = DataHelper.getStaffNickName()
            val stars: ImageView = findViewById(R.id.staffStars)
            StarUtil.setStarWithHalf(stars, 0.0)
            findViewById<TextView>(R.id.staffScores).text = "未打分"
            findViewById<TextView>(R.id.station_).text = "${resources.getString(R.string.post)}${DataHelper.getRankName()}"
        }
    }

    /**
     * Copies page into requestPage at call time, so the load-more increment and decrement around
     * the call don't affect which page is requested. Requests 10 rows per page and shows a
     * progress dialog.
     */
    private fun getRatingList() {
        val requestPage = page
        RetrofitManageHelp.getAPI(RatingApi::class.java)
                .getStaffRatingList(endDate, startDate, requestPage, 10, staffId,starSort)
                .compose(Transformer<StaffRatingListEntity>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object : AbstractTokenObserver<StaffRatingListEntity>(this, findViewById<MySmartRefreshLayout>(R.id.swipeToLoadLayout), mFragmentManager, false) {
                    override fun onCall(data: StaffRatingListEntity?) {
                        // Commits the page only on success. For example, with page 1 loaded (10
                        // rows), load-more requests 2, and on success page becomes 2 and the list
                        // grows to 20 rows.
                        page = requestPage
                        if (page == 1) ratingData.clear()
                        // A null list still triggers update, so a page-1 response without data
                        // leaves the list empty.
                        if (data?.data?.list != null) ratingData.addAll(data.data.list)
                        adapter.update(ratingData)
                    }
                })
    }

    /**
     * Loads the latest rating summary without a progress dialog. A null response is ignored,
     * leaving the header from initView in place.
     */
    private fun getLastRatingData() {
        RetrofitManageHelp.getAPI(RatingApi::class.java)
                .getLastedStaffRatingResult(staffId, null)
                .compose(Transformer<StaffLastedRatingResult>().iOMainNoProgress(this))
                .subscribe(object : AbstractTokenObserver<StaffLastedRatingResult>(this) {
                    override fun onCall(data: StaffLastedRatingResult?) {
                        if (data != null) {
                            staffLastedRatingResult = data
                            updateLastRatingUi()
                        }
                    }
                })
    }

    /**
     * Appends views to titleLayout rather than replacing them, so each call adds a fresh set of
     * tabs.
     */
    private fun updateLastRatingUi() {

        if (staffLastedRatingResult?.data?.recordTypes != null) {
            findViewById<LinearLayout>(R.id.titleLayout).visibility = View.VISIBLE
            val recordTypes = staffLastedRatingResult!!.data.recordTypes
            // Puts a divider only between tabs. For example, three record types give tab, line,
            // tab, line, tab, which is five children.
            for ((index, bean) in recordTypes.withIndex()) {
                addTab(bean, index, findViewById(R.id.titleLayout))
                if (index != recordTypes.size - 1) addLine(findViewById(R.id.titleLayout))
            }

            val headImg = staffLastedRatingResult!!.data.staffIco
            // Keeps the icon loaded by initView when the latest result has no image.
            if (!TextUtils.isEmpty(headImg)) {
                IconHelper.loadIcon(this, headImg!!, findViewById(R.id.staffIcon))
            }
            findViewById<TextView>(R.id.staffName).setText(staffLastedRatingResult!!.data.staffName)
            val stars: ImageView = findViewById(R.id.staffStars)
            StarUtil.setStarWithHalf(stars, staffLastedRatingResult!!.data.star)
            val staffScores: TextView = findViewById(R.id.staffScores)
            staffScores.text = "${staffLastedRatingResult!!.data.score}分"
            findViewById<TextView>(R.id.station_).text = "${resources.getString(R.string.post)}${staffLastedRatingResult!!.data.staffRankName}    ${resources.getString(R.string.number_of_working_years)}${staffLastedRatingResult!!.data.workAge}年"
        } else {
            // INVISIBLE rather than GONE keeps the tab row's space in the layout when there are no
            // record types.
            findViewById<LinearLayout>(R.id.titleLayout).visibility = View.INVISIBLE
        }
    }

    /**
     * Adds a 1-pixel-wide, full-height grey divider with an 11-pixel bottom margin.
     */
    private fun addLine(parent: ViewGroup) {
        val view = View(this@StaffRatingActivity)
        val layoutParams = LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.bottomMargin = 11
        view.layoutParams = layoutParams
        view.setBackgroundColor(getResources().getColor(R.color.backgroudll_grey))
        parent.addView(view)
    }

    fun addTab(data: StaffLastedRatingResult.DataBean.RecordTypesBean, index: Int, parent: ViewGroup) {
        val linearLayout = LinearLayout(this@StaffRatingActivity)
        // Zero width with weight 1 makes every tab take an equal share of the row's width.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        layoutParams.weight = 1f
        linearLayout.layoutParams = layoutParams
        linearLayout.gravity = Gravity.CENTER

        val categoryTv = TextView(this@StaffRatingActivity)
        var tv1Param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        categoryTv.setTextColor(getResources().getColor(R.color.backgroudll_grey))
        categoryTv.setTextSize(11f)
        categoryTv.setLayoutParams(tv1Param)
        categoryTv.setText(data.standardTypeName)
        linearLayout.addView(categoryTv)

        // score
        val scoreTv = TextView(this@StaffRatingActivity)
        tv1Param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        scoreTv.setTextColor(getResources().getColor(R.color.backgroudll_grey))
        scoreTv.setTextSize(13f)
        scoreTv.setLayoutParams(tv1Param)
        scoreTv.text = "${data.score}分"
        linearLayout.addView(scoreTv)

        parent.addView(linearLayout)

        // The !! is only reached through tabs built in updateLastRatingUi, which runs after
        // staffLastedRatingResult is assigned. The extras pass the tab's index and the latest
        // record's id, not a list row's id.
        linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                IntentUtils(this@StaffRatingActivity).startActivity(StaffRatingSingleListActivity::class.java)
                        .putExtra("arrayLength", staffLastedRatingResult!!.data.recordTypes.size)
                        .putExtra("index", index)
                        .putExtra("recordId", staffLastedRatingResult!!.data.id)
                        .start()
            }
        })
    }

    /**
     * Receives every posted SelectDataEntity, replaces the date range and label, and reloads the
     * list from page 1.
     */
    @Subscribe
    fun getDate(result: SelectDataEntity) {
        startDate = result.startDate
        endDate = result.endDate
        val tv = findViewById<TextView>(R.id.selectDate)
        tv.text = result.showDate
        page = 1
        getRatingList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getDefault().unregister(this)
    }

    override fun getLayoutResID(): Int {
        return R.layout.staff_rating_layout
    }
}

/*
 * Shows a paged list of stores with their rating score, stars and date, and lets the user filter
 * by brand, area, star sort order and date range. Filter choices arrive as EventBus events. Each
 * handler stores the choice, resets page to 1 and calls autoRefresh. The refresh listener then
 * calls getStoreByCondition, which builds the request from the selected fields. The "type" intent
 * extra set to 1 hides the date, star and card views, drops the dates from the request, and opens
 * the staff list instead of the rating record list on click.
 */
package com.belvelio.module.rating

import android.view.View
import android.widget.ImageView

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.BrandAndArea
import com.belvelio.bean.RatingStoreEntity
import com.belvelio.bean.StarSortEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.SelectDataEntity
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.global.widget.MyTimerSelector
import com.belvelio.home.StoreRatingRecordListActivity
import com.belvelio.home.pop.RVPop
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_rating_list_store.*

import org.greenrobot.eventbus.Subscribe

class RatingStoreListActivity : BaseActivity() {

    /**
     * Built in initUI over storeList, so the adapter and the network callback share the same list
     * instance.
     */
    lateinit var storeAdapter: RecyclerViewAdapter<RatingStoreEntity.DataBean.ListBean>
    /**
     * Current page, starting at 1; a response for page 1 replaces storeList, while any later page
     * appends to it.
     */
    var page = 1
    val storeList = ArrayList<RatingStoreEntity.DataBean.ListBean>()
    val areaList = ArrayList<BrandAndArea.DataBean.AreaListBean>()
    val brandList = ArrayList<BrandAndArea.DataBean.BrandListBean>()
    /**
     * An areaId of 0 stands for the "all areas" entry that getBrandAndArea puts at index 0 of
     * areaList.
     */
    var selectedArea = BrandAndArea.DataBean.AreaListBean()
        private set
    /**
     * A brandId of 0 stands for the "all brands" entry; it is sent to the server as null, meaning
     * no brand filter.
     */
    var selectedBrand = BrandAndArea.DataBean.BrandListBean()
        private set
    lateinit var timeSelector: MyTimerSelector
    private val starSortArray = ArrayList<String>()
    /**
     * Index into starSortArray: 0 requests "asc" (low to high), any other value requests "desc".
     */
    var selectedStarSort = 0
        private set
    /**
     * While null, no start date is sent; only getDate sets it.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Read from the intent in afterInstanceView; 1 switches the screen to its store-only mode.
     */
    var type = 0
        private set
    override fun getLayoutResID(): Int = R.layout.activity_rating_list_store

    override fun afterInstanceView() {
        EventBusUtil.getDefault().register(this)
        // type must be read before initUI, because initUI uses it for view visibility and click
        // routing.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            dateLayout.visibility = View.GONE
        } else {
            dateLayout.visibility = View.VISIBLE
        }
        titleBar.setTitleText("选择门店")
        initUI()
        getBrandAndArea()
        // Starts the first load: the refresh callback sets page to 1 and calls
        // getStoreByCondition.
        swipeToLoadLayout.autoRefresh()
    }

    @Subscribe
    fun getAreaResult(result: BrandAndArea.DataBean.AreaListBean) {
        // Area 0 is the placeholder with an empty districtList, so its own name is shown. For any
        // other area, the label and the request id both come from districtList[0], so that list
        // must not be empty.
        if (result.areaId == 0) {
            areaCheckBox.text = result.areaName
        } else {
            areaCheckBox.text = result.districtList[0].areaName
        }
        selectedArea = result
        page = 1
        swipeToLoadLayout.autoRefresh()
    }

    @Subscribe
    fun getBrandResult(result: BrandAndArea.DataBean.BrandListBean) {
        selectedBrand = result
        page = 1
        brandCheckBox.text = result.brandName
        swipeToLoadLayout.autoRefresh()
    }

    @Subscribe
    fun getStarSort(result: StarSortEntity) {
        // result.sort indexes starSortArray, so it must be 0 or 1.
        starCheckBox.text = starSortArray[result.sort]
        page = 1
        selectedStarSort = result.sort
        swipeToLoadLayout.autoRefresh()
    }

    @Subscribe
    fun getDate(result: SelectDataEntity) {
        startDate = result.startDate
        endDate = result.endDate
        dateTv.text = result.showDate
        page = 1
        swipeToLoadLayout.autoRefresh()
    }

    private fun initUI() {
        starSortArray.add("从低到高排序")
        starSortArray.add("从高到低排序")
        // The default is 1, so the first load is sorted high to low.
        selectedStarSort = 1
        if (type == 1) {
            starTitleLayout.visibility = View.GONE
        } else {
            starTitleLayout.visibility = View.VISIBLE
        }
        starCheckBox.text = starSortArray[selectedStarSort]
        storeId = intent.getIntExtra("storeId", 0)

        titleBar.getRightView().setOnClickListener {
            IntentUtils(this).startActivity(SearchRatingStoreActivity::class.java)
                .putExtra("type", type)
                .start()
        }
        swipeToLoadLayout.initRefreshLoadMore(this)
        swipeToLoadLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Load more moves to the next page; the page size is fixed at 10 in
                // getStoreByCondition, so page 3 requests the third block of 10.
                page += 1
                getStoreByCondition()

            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                getStoreByCondition()
            }
        })
        //设置日期选择开始日期和结束日期
        timeSelector = MyTimerSelector(this@RatingStoreListActivity)
        dateLayout.setOnClickListener {
            timeSelector.showTimePick()
        }
        // 获取当月的开始日期和结束日期
        timeSelector.getMonthDate()
        // Clears the label and both dates after getMonthDate, so requests carry no date range
        // until getDate receives a selection.
        dateTv.text = "请选择时间"
        endDate = null
        startDate = null
        brandCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The pop opens only once getBrandAndArea has filled the list. While nothing is
                // chosen (brandId 0), the selection takes the name of the "all brands" placeholder
                // at index 0, so that entry appears selected.
                if (brandList != null && brandList.size > 0) {
                    if (selectedBrand.brandId == 0) {
                        selectedBrand.brandName = brandList[0].brandName
                        selectedBrand.brandId = 0
                    }
                    val popWindow = RVPop(brandCheckBox, this, brandList, selectedBrand)
                    popWindow.showAsDropDown(brandTitleLayout)
                }
            }
        }

        areaCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (areaList != null && areaList.size > 0) {
                    // Same as for brands, but only the id and name are copied from the
                    // placeholder. selectedArea keeps its own districtList, which stays null or
                    // empty, so the request still sends no area.
                    if (selectedArea.areaId == 0) {
                        selectedArea.areaId = areaList[0].areaId
                        selectedArea.areaName = areaList[0].areaName
                    }
                    val popWindow = TwoLevelRVPop(this, areaCheckBox, areaList, selectedArea)
                    popWindow.showAsDropDown(brandTitleLayout)
                }
            }
        }
        starCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val popWindow = StarSortPop(this, starCheckBox, starSortArray, selectedStarSort)
                popWindow.showAsDropDown(brandTitleLayout)
            }
        }
        storeAdapter = object :
            RecyclerViewAdapter<RatingStoreEntity.DataBean.ListBean>(
                storeList,
                R.layout.item_rating_store
            ) {
            // Binds from storeList by position, not from the list passed to the constructor, so
            // storeList must be the data the adapter was last updated with.
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.title, storeList[position].storeName)
                holder.setText(R.id.address, "地址:" + storeList[position].storeAddr)
                if (type == 1) {
                    holder.findViewById<View>(R.id.cardView).visibility = View.GONE
                } else {
                    holder.findViewById<View>(R.id.cardView).visibility = View.VISIBLE
                }
                // A null inspectTime shows only the label, with nothing after it.
                holder.setText(R.id.date, "评估日期:" + if (storeList[position].inspectTime == null) {
                    ""
                } else {
                    storeList[position].inspectTime
                })
                holder.setText(R.id.scoreTv, "${storeList[position].inspectScore}分")
                StarUtil.setStarWithHalf(holder.findViewById(R.id.stars) as ImageView, (storeList[position].inspectStar))
                //门店图标
                IconHelper.loadIcon(
                    this@RatingStoreListActivity,
                    storeList[position].storeLogo,
                    holder.findViewById(R.id.storeIcon) as ImageView
                )
            }
        }
        swipe_target.adapter = storeAdapter
        swipe_target.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        val mGridDivider =
            MyGridDivider(this, R.drawable.divider_linear_list_selector)
        swipe_target.addItemDecoration(mGridDivider)
        // Type 0 opens the rating record list with the whole store object serialized; any other
        // type opens the staff list with only the store id.
        storeAdapter!!.setOnItemClick { holder, position ->
            if (type == 0) {
                IntentUtils(this).startActivity(StoreRatingRecordListActivity::class.java)
                    .putSerializableExtra("data", storeList[position])
                    .start()
            } else {
                IntentUtils(this).startActivity(StoreStaffListActivity::class.java)
                    .putExtra("storeId", storeList[position].id)
                    .start()
            }


        }
    }

    private var storeId = 0
    private fun getBrandAndArea() {
        (RetrofitManageHelp.getAPI(RatingApi::class.java) as RatingApi).getBrandAndArea()
            .compose(Transformer<BrandAndArea>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<BrandAndArea>(this) {
                // Both lists are rebuilt on each response. The placeholders with id 0 are added
                // only when data is present, so a null response leaves both lists empty, and the
                // brand and area pops will not open.
                override fun onCall(t: BrandAndArea?) {
                    areaList.clear()
                    brandList.clear()
                    if (t != null && t.data != null) {
                        val areaListBean = BrandAndArea.DataBean.AreaListBean()
                        areaListBean.areaName = "全部区域"
                        areaListBean.districtList = ArrayList()
                        areaListBean.areaId = 0
                        areaList.add(0, areaListBean)
                        val brandListBean = BrandAndArea.DataBean.BrandListBean()
                        brandListBean.brandName = "全部品牌"
                        brandListBean.brandId = 0
                        brandList.add(0, brandListBean)
                        if (t.data.areaList != null) {
                            areaList.addAll(t.data.areaList)
                        }
                        if (t.data.brandList != null) {
                            brandList.addAll(t.data.brandList)
                        }
                    }
                }
            })
    }

    /**
     * Unregisters the subscriber registered in afterInstanceView, so filter events stop arriving
     * after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * Sends the current filters. A brandId of 0 becomes null. The area id comes from the first
     * district, so the "all areas" placeholder sends null. selectedStarSort 0 gives "asc",
     * anything else "desc". Type 1 sends no dates.
     */
    private fun getStoreByCondition() {
        // Scrolls to the top before every request, including load-more pages.
        swipe_target.scrollToPosition(0)
        (RetrofitManageHelp.getAPI(RatingApi::class.java) as RatingApi).getStoreByCondition(
            if (selectedBrand.brandId == 0) null else selectedBrand.brandId,
            page,
            10,
            if (selectedStarSort == 0) "asc" else "desc",
            null,
            if (selectedArea.districtList != null && selectedArea.districtList.size > 0) selectedArea.districtList[0].areaId else null,
            if (type == 1) null else startDate,
            if (type == 1) null else endDate
        )
            .compose(Transformer<RatingStoreEntity>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<RatingStoreEntity>(
                this,
                swipeToLoadLayout,
                mFragmentManager,
                false
            ) {
                override fun onCall(t: RatingStoreEntity) {

                    // Page 1 clears the old results before appending. If data is null, page 1
                    // still ends up empty and noMore keeps its previous state.
                    if (page == 1) storeList.clear()
                    if (t.data != null) {
                        if (!CommonUtil.isEmpty(t.data.list)) {
                            storeList.addAll(t.data.list)
                            noMore.visibility = View.GONE
                        } else {
                            // The empty-result hint appears only when the first page is empty. An
                            // empty later page leaves it as it was.
                            if (page == 1)
                                noMore.visibility = View.VISIBLE
                        }
                    }
                    // Passes the shared storeList back to the adapter to redraw after the list was
                    // changed in place.
                    storeAdapter!!.update(storeList)

                }
            })
    }
}

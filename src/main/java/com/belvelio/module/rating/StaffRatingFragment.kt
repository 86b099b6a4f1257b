/*
 * Shows one record type's rating for a staff member: the overall score, star rating, date and a
 * list of scored items. The secondary constructor stores the record type as JSON and the date as a
 * string in the arguments, and afterInstanceView reads them back, builds the adapter and then
 * calls initUI. initUI keeps only items that carry a score. The rating standards are fetched by id
 * whenever standardList is still empty, from initUI, onResume or onHiddenChanged, and are added in
 * step with the scored items, so their positions line up with mDataList.
 */
package com.belvelio.module.rating

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.GlideApp
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.bean.StaffLastedRatingResult
import com.belvelio.bean.StandardListEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.global.util.TimeFactory
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.google.gson.Gson
import com.yanxing.networklibrary.Transformer

import kotlinx.android.synthetic.main.staff_fragment_rating.*

/**
 * 人员评分界面
 * Its record type and date travel in its arguments, so the system can make the page again.
 */
class StaffRatingFragment() : BaseFragment() {

    constructor(data: StaffLastedRatingResult.DataBean.RecordTypesBean, createTime: String) : this() {
        arguments = Bundle().apply {
            // Gson turns the bean into a string so it fits in a Bundle, and afterInstanceView
            // reverses this with the same class.
            putString("data", Gson().toJson(data))
            putString("createTime", createTime)
        }
    }

    // Created in afterInstanceView. initUI calls update on it, so initUI must not run before that
    // point.
    private lateinit var recyclerviewAdapter: StaffRatingAdapter


    // Holds only the items whose score is non-null. It is cleared and refilled on each initUI call
    // and is the list handed to the adapter.
    private val mDataList = ArrayList<StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean>()

    override fun getLayoutResID(): Int {
        return R.layout.staff_fragment_rating
    }

    override fun afterInstanceView() {
        // requireArguments throws if the fragment was made without the secondary constructor's
        // arguments, and the !! below throws if the createTime key is missing.
        staffRatingEntity = Gson().fromJson(requireArguments().getString("data"), StaffLastedRatingResult.DataBean.RecordTypesBean::class.java)
        createTime = requireArguments().getString("createTime")!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // standardList is passed as the same object that getStandardList fills later, possibly
        // after this adapter is already showing items.
        recyclerviewAdapter = StaffRatingAdapter(mDataList, activity as BaseActivity, standardList, staffRatingEntity.staffName)
        recyclerView.adapter = recyclerviewAdapter
        optimizeRecyclerView(recyclerView, activity as BaseActivity)
        initUI(staffRatingEntity, createTime)
    }

    private fun optimizeRecyclerView(recyclerView: RecyclerView, activity: BaseActivity) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Image loads are paused while a fling settles and resumed once scrolling
                    // stops. Dragging leaves the current state unchanged.
                    RecyclerView.SCROLL_STATE_IDLE -> GlideApp.with(activity as FragmentActivity).resumeRequests()
                    RecyclerView.SCROLL_STATE_SETTLING ->{
                        GlideApp.with(activity as FragmentActivity).pauseRequests()
                    }
                }
            }
        })
    }

    val standardList = ArrayList<StandardListEntity.DataBean>()//评定标准表

    fun initUI(data: StaffLastedRatingResult.DataBean.RecordTypesBean, createTime: String) {

        staffRatingEntity = data
        staffScore.text = staffRatingEntity.score.toString() + "分"
        StarUtil.setStarWithHalf(staffStars, staffRatingEntity.star)
        dateTv.text = TimeFactory.formatTime(createTime)


        // Clearing first keeps repeated initUI calls from stacking duplicate items.
        mDataList.clear()
        for (index in 0 until staffRatingEntity.recordTypeItems.size) {
            if (staffRatingEntity.recordTypeItems[index].score != null) {//注意 这里说的是每个事件的评分项。
                mDataList.add(staffRatingEntity.recordTypeItems[index])
            }
        }
        recyclerviewAdapter.update(mDataList)

        // Standards are fetched only while the list is empty. A response that adds nothing leaves
        // it empty, so the next trigger asks again.
        if (standardList.isEmpty()) {
            getStandardList(staffRatingEntity.standardTypeId, staffRatingEntity.recordTypeItems)
        }
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // staffRatingEntity is lateinit, so this needs afterInstanceView to have run first;
        // otherwise reading it throws.
        if (standardList.isEmpty()) {
            getStandardList(staffRatingEntity.standardTypeId, staffRatingEntity.recordTypeItems)
        }

    }

    override fun onResume() {
        super.onResume()
        // Same guard as in initUI and onHiddenChanged, and it likewise reads the lateinit
        // staffRatingEntity.
        if (standardList.isEmpty()) {
            getStandardList(staffRatingEntity.standardTypeId, staffRatingEntity.recordTypeItems)
        }
    }

    // Set from the arguments and replaced on every initUI call.
    private lateinit var staffRatingEntity: StaffLastedRatingResult.DataBean.RecordTypesBean
    // Read from the arguments in afterInstanceView and formatted into dateTv by initUI.
    private lateinit var createTime: String

    private fun getStandardList(id: Int, list: List<StaffLastedRatingResult.DataBean.RecordTypesBean.RecordTypeItemsBean>) {
        RetrofitManageHelp.getAPI(RatingApi::class.java).getStandardList(id)
                .compose(Transformer<StandardListEntity>().iOMainHasProgress(this, fragmentManager))
                .subscribe(object : AbstractTokenObserver<StandardListEntity>(activity, fragmentManager) {
                    override fun onCall(entity: StandardListEntity?) {
                        if (entity != null) {
                            // A null entity, null data or empty data adds nothing.
                            if (entity.data != null && entity.data.size > 0) {
                                for (index in 0 until list.size) {
                                    if (list[index].score != null) {
                                        // Standards are matched to items by index and only for
                                        // scored items. For scores [5, null, 3] and data [A, B,
                                        // C], the list becomes [A, C], lining up with mDataList.
                                        // Indexes past the end of data are skipped.
                                        if (index < entity.data.size) {
                                            standardList.add(entity.data[index])
                                        }
                                    }
                                }
                            }
                        }
                    }

                })


    }


    override fun onDestroy() {
        super.onDestroy()
    }

}

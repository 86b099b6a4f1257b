/*
 * Shows one tab of a store's rating detail: a score header, a star image and a striped list of
 * rated items for one record type. afterInstanceView must run first, because it adds a scroll
 * listener that pauses Glide requests while the list settles and builds the adapter. initUi then
 * stores data, fills the header and, only while the lists are empty, copies the items into
 * ratingList and starts a request that fills standardList. The two buttons on each row open popups
 * that read data, ratingList and standardList, and they do nothing until those are filled.
 */
package com.belvelio.home

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.bean.StandardListEntity
import com.belvelio.bean.StoreRatingDetailEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.home.pop.RatingStandardDetailPop
import com.belvelio.module.rating.StoreRatingDetailPop
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer

class StoreRatingDetailFragment : BaseFragment() {

    // The page's place travels in its arguments, so the system can make the page again.
    val index: Int
        get() = requireArguments().getInt("index")

    /**
     * Set in init(), so initUi throws if it is called before afterInstanceView, because it calls
     * adapter.update.
     */
    lateinit var adapter:RecyclerViewAdapter<StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean>
    /**
     * The adapter and both click handlers share this list, so it is filled in place rather than
     * replaced.
     */
    val ratingList: ArrayList<StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean> =
        ArrayList<StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean>()
    /**
     * Filled later by the response to getStandardList, so the standard button opens nothing until
     * that request has added items.
     */
    val standardList = ArrayList<StandardListEntity.DataBean>()
    /**
     * 数据
     */
    var data: StoreRatingDetailEntity.DataBean? = null
        /**
         * Only initUi sets this, so the info popup stays closed until initUi has run.
         */
        private set

    /**
     * The scroll listener is added before init() attaches the adapter and layout manager to the
     * same RecyclerView.
     */
    override fun afterInstanceView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        optimizeRecyclerView(recyclerView, getActivity() as BaseActivity)
        init()
    }

    private fun init() {
        // Indexes 0 to 3 each pick a coloured score background; any other index keeps the layout's
        // own background.
        when(index){
            0->requireView().findViewById<ImageView>(R.id.scoreBg).setBackgroundResource(R.drawable.rating_score_bg_red)
            1->requireView().findViewById<ImageView>(R.id.scoreBg).setBackgroundResource(R.drawable.rating_score_bg_orange)
            2->requireView().findViewById<ImageView>(R.id.scoreBg).setBackgroundResource(R.drawable.rating_score_bg_green)
            3->requireView().findViewById<ImageView>(R.id.scoreBg).setBackgroundResource(R.drawable.rating_score_bg_blue)
        }
        adapter =  object :RecyclerViewAdapter<StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean>(ratingList,R.layout.item_store_rating_detail) {

            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                // Rows are striped by position: row 0 is gray, row 1 is white, row 2 is gray
                // again.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.gray_normal))
                } else {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.white))
                }
                val bean: StoreRatingDetailEntity.DataBean.RecordTypesBean.RecordTypeItemsBean = ratingList.get(position)
                val score_1 = holder.findViewById(R.id.score_1) as TextView
                val score = holder.findViewById(R.id.score) as TextView
                // Rows are numbered from one, so position 0 shows "1".
                holder.setText(R.id.num, (position + 1).toString())
                holder.setText(R.id.projectName, bean.standardTypeItemName)
                holder.setText(R.id.standardScore, bean.maxScore.toString() + "分")
                //初始分数
                holder.setText(R.id.score_1, bean.score.toString() + "分")
                (holder.findViewById(R.id.info) as TextView).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        // Opens the popup only when data is set and has a record type at this
                        // fragment's index; a tap before initUi does nothing.
                        if (data!=null&&data!!.recordTypes!=null&&data!!.recordTypes.size>index){
                            val recordTypesBean = data!!.recordTypes.get(index)
                            StoreRatingDetailPop(recordTypesBean,activity!!,ratingList[position]).showAtLocation(holder.itemView,Gravity.START, 0,0)
                        }
                    }
                })
                (holder.findViewById(R.id.standard) as TextView).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        if (standardList.size>0){
                            // The popup gets the whole standard list and the tapped row's
                            // position.
                            RatingStandardDetailPop(activity!!,standardList,position).showAtLocation(requireView().findViewById<ConstraintLayout>(R.id.layout),Gravity.START, 0,0)
                        }
                    }
                })
                // With no review score, an item below its maximum shows "未复查" and a full-score
                // item shows nothing. With a review score, the toInt() value of that score is
                // shown with "分". For example, score 3 of 5 with no review gives "未复查".
                holder.setText(R.id.score,if (bean.reviewScore==null&&bean.score<bean.maxScore){
                        "未复查"
                }else if (bean.reviewScore==null&&bean.score==bean.maxScore){
                    ""
                }else if (bean.reviewScore!=null) {

                    bean.reviewScore.toInt().toString()+"分"
                }else {""} )

                // A review score below the maximum is red; a full review score, or no review at
                // all, is blue.
                if (bean.reviewScore!=null&&bean.maxScore>bean.reviewScore){
                    score.setTextColor(resources.getColor(R.color.red))
                }else{
                    score.setTextColor(resources.getColor(R.color.blue))
                }

                //扣分
                if (bean.maxScore>bean.score){
                    score_1.setTextColor(resources.getColor(R.color.red))
                }else{
                    score_1.setTextColor(resources.getColor(R.color.blue))
                }
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(getActivity() as Context?)
    }

    /**
     * Pauses Glide requests while a fling settles and resumes them when the list is idle; a drag
     * leaves them as they are.
     */
    private fun optimizeRecyclerView(recyclerView: RecyclerView, activity: BaseActivity) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GlideApp.with(activity).resumeRequests()
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    GlideApp.with(activity).pauseRequests()
                }
            }
        })
    }


    /**
     * 初始化数据
     */
    fun initUi(data: StoreRatingDetailEntity.DataBean, index: Int) {
        // Returns before storing data if the header image is not in the view.
        if (requireView().findViewById<ImageView>(R.id.scoreBg) == null) {
            return
        }
        this.data = data
        // The index argument must be inside recordTypes, or this line throws; it is used apart
        // from the fragment's own index.
        val recordTypesBean: StoreRatingDetailEntity.DataBean.RecordTypesBean = data.recordTypes[index]
        //设置分数
        if (recordTypesBean.reviewScore!=null){
            val score = requireView().findViewById<TextView>(R.id.score)
            score.setText(recordTypesBean.reviewScore.toInt().toString()+"分")
        }else{
            val score = requireView().findViewById<TextView>(R.id.score)
            score.setText(recordTypesBean.score.toString()+"分")
        }
        // A reviewStar of -1.0 makes the stars use star instead.
        StarUtil.setStarWithHalf(requireView().findViewById<View>(R.id.starImg) as ImageView, if (recordTypesBean.reviewStar != -1.0) recordTypesBean.reviewStar else recordTypesBean.star)
        // Items are copied only while the list is empty, so repeated calls add no duplicate rows,
        // but later data does not refresh the list.
        if (ratingList.size == 0) {
            //只有第一次加载的时候有效

            ratingList.addAll(data.recordTypes[index].recordTypeItems)
            adapter.update(ratingList)
        }
        if (standardList.isEmpty()) {
            //只有第一次加载的时候有效

            getStandardList(data.recordTypes[index].standardTypeId)
        }
    }

    //标准条款
    private fun getStandardList(standardId:Int) {

        // A null or empty response leaves standardList empty, so the next initUi call sends the
        // request again.
        RetrofitManageHelp.getAPI(RatingApi::class.java)
            .getStandardList(standardId)
            .compose(Transformer<StandardListEntity>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<StandardListEntity>(getActivity() as Context?) {
                override fun onCall(entity: StandardListEntity?) {
                    entity?.let {
                        if (entity.data != null && entity.data.size > 0) {
                            standardList.addAll(entity.data)
                        }
                    }
                }
            })
    }

    companion object {
        fun newInstance(index: Int): StoreRatingDetailFragment {
            // The index is kept in the arguments Bundle, where the index getter reads it.
            return StoreRatingDetailFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_store_rating_detail
    }

}

/*
 * Lets a user type a store name, query the rating API for matching stores and show each one as a
 * list row; tapping a row opens that store's rating records. The search box listener resets page
 * to 1 and calls search(), whose response callback clears storeList on page 1, appends the
 * returned items and hands the list to storeAdapter. storeList is shared between that callback and
 * the row binding, which reads it by position. The "type" extra read during setup decides on every
 * bind whether a row's cardView is shown.
 */
package com.belvelio.module.rating

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.RatingStoreEntity
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StarUtil
import com.belvelio.home.StoreRatingRecordListActivity
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_search_update_store.*

class SearchRatingStoreActivity : BaseActivity() {

    // Set from the launching intent's "type" extra, defaulting to 0; a value of 1 hides each row's
    // cardView.
    public var type = 0
        private set
    // Backing data for storeAdapter; the search callback changes it in place, and the bind and
    // click handlers index into it by position.
    val storeList = ArrayList<RatingStoreEntity.DataBean.ListBean>()
    public lateinit var storeAdapter: RecyclerViewAdapter<RatingStoreEntity.DataBean.ListBean>
    // Set back to 1 before each new search so that the next response replaces storeList instead of
    // adding to it.
    public var page = 1

    override fun afterInstanceView() {
        iniUI()
    }

    fun iniUI() {
        // Read before the adapter is created, since onBindViewHolder checks type on every bind.
        type = intent.getIntExtra("type", 0)
        cancel.setOnClickListener {
            finish()
        }

        search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles the keyboard's search action or a hardware Enter key; any other action
                // returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    //搜索功能
                    if (search.text.toString().trim { it <= ' ' }.isNotEmpty() && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                        // Reached only for non-blank text and only when the event is null (an IME
                        // action) or a key-down, so one Enter press, which also sends a key-up,
                        // starts just one search.
                        page = 1
                        search()
                    }
                    // The action is consumed even when the text is blank, so a blank search does
                    // nothing.
                    return true
                }
                return false
            }

        })

        storeAdapter = object : RecyclerViewAdapter<RatingStoreEntity.DataBean.ListBean>(storeList, R.layout.item_rating_store) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val temp = storeList.get(position)
                holder.setText(R.id.title, temp.storeName)
                holder.setText(R.id.address, "地址:${temp.storeAddr}")
                holder.setText(R.id.date, "评估日期:${temp.inspectTime ?: ""}")
                holder.setText(R.id.scoreTv, "${temp.inspectScore}分")
                // With type 1 the cardView is set to GONE and takes no layout space; any other
                // type shows it.
                if (type == 1) {
                    holder.findViewById<View>(R.id.cardView).visibility = View.GONE
                } else {
                    holder.findViewById<View>(R.id.cardView).visibility = View.VISIBLE
                }
                StarUtil.setStarWithHalf(holder.findViewById<ImageView>(R.id.stars), temp.inspectStar)

                IconHelper.loadIcon(this@SearchRatingStoreActivity, temp.storeLogo, holder.findViewById<ImageView>(R.id.storeIcon))
            }
        }

        swipe_target.adapter = storeAdapter
        swipe_target.layoutManager = LinearLayoutManager(this)

        swipe_target.addItemDecoration(MyGridDivider(this, R.drawable.divider_linear_list_selector))

        storeAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                // Passes the tapped store entity as a Serializable extra under "data".
                IntentUtils(this@SearchRatingStoreActivity).startActivity(StoreRatingRecordListActivity::class.java)
                        .putSerializableExtra("data", storeList.get(position)).start()

            }
        })
    }
    /**
     * 搜索
     */
    fun search() {
        RetrofitManageHelp.getAPI(RatingApi::class.java).getStoreByCondition(null, 1, 10, null,
                search.text.toString(), null, null, null)
                .compose(Transformer<RatingStoreEntity>().iOMainNoProgress(this@SearchRatingStoreActivity))
                .subscribe(object : AbstractTokenObserver<RatingStoreEntity?>(this@SearchRatingStoreActivity, swipeToLoadLayout, mFragmentManager, false) {
                    override fun onCall(t: RatingStoreEntity?) {
                        // The list is cleared inside the callback, not before the request, so the
                        // old rows stay visible until the response arrives.
                        if (page == 1) {
                            storeList.clear()
                        }
                        // A null body, data or list adds nothing, so after the page-1 clear an
                        // empty result shows an empty list.
                        if (t != null && t.data != null) {
                            if (t.data.list != null) {
                                storeList.addAll(t.data.list!!)
                            }
                        }
                        storeAdapter.update(storeList)
                    }
                })
    }

    override fun getLayoutResID(): Int = R.layout.activity_search_update_store
}

/*
 * Shows a store's rating record as tabbed pages. The activity reads storeId and recordId from the
 * intent and requests the detail. From the response it builds one tab and one
 * StoreRatingDetailFragment for each record type, and sets the title to the store name. Fragments
 * are created with only their index. The response data reaches each page later through initUi,
 * which runs when a page is selected and once for the starting page.
 */
package com.belvelio.home

import androidx.viewpager.widget.ViewPager

import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.bean.StoreRatingDetailEntity
import com.belvelio.discover.adapter.MyFragmentPagerAdapter
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.yanxing.networklibrary.AbstractObserver
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_store_rating_detail.*

class StoreRatingDetailActivity : BaseActivity() {

    // Both ids default to 0 when the intent lacks them. They go to the request in the order
    // recordId, then storeId.
    private var storeId = 0
    private var recordId = 0
    // This is assigned only when a response has at least one record type. The page listener reads
    // it, but that listener is added only after the assignment.
    lateinit var pagerAdapter: MyFragmentPagerAdapter
    // Filled only from the response and never cleared, with tabsTtite[i] naming fragmentList[i].
    val tabsTtite = arrayListOf<String>()
    val fragmentList = arrayListOf<BaseFragment>()
    override fun getLayoutResID(): Int {
        return R.layout.activity_store_rating_detail
    }

    override fun afterInstanceView() {
        storeId = intent.getIntExtra("storeId", 0)
        recordId = intent.getIntExtra("recordId", 0)
        getData()
    }

    fun getData() {
        // The transformer runs the call with a progress indicator tied to this activity. The
        // observer then hands the parsed entity to onCall.
        RetrofitManageHelp.getAPI(RatingApi::class.java)
            .getStoreRatingDetail(recordId, storeId)
            .compose<StoreRatingDetailEntity>(
                Transformer<StoreRatingDetailEntity>().iOMainHasProgress(
                    this,
                    mFragmentManager
                )
            )
            .subscribe(object : AbstractObserver<StoreRatingDetailEntity>(this, mFragmentManager) {
                override fun onCall(entity: StoreRatingDetailEntity?) {
                    // A null entity, null data or an empty recordTypes list leaves the pager empty
                    // and the title unchanged.
                    if (entity != null && entity.data != null && entity.data.recordTypes.size > 0) {
                        for (index in 0 until entity.data.recordTypes.size) {
                            tabsTtite.add(entity.data.recordTypes[index].standardTypeName)
                            // The fragment gets only its index here; its content comes later
                            // through initUi.
                            val fragment = StoreRatingDetailFragment.newInstance(index)
                            fragmentList.add(fragment)
                        }
                        pagerAdapter = MyFragmentPagerAdapter(mFragmentManager, tabsTtite, fragmentList)
                        viewPager.adapter = pagerAdapter
                        tabLayout.setupWithViewPager(viewPager)

                        viewPager.addOnPageChangeListener(object :
                            ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Pages are filled on selection with the full data plus their own
                            // index. The page shown is the pager's (after a restore, the one the
                            // system made again), not always the one made above.
                            override fun onPageSelected(position: Int) {
                                (pagerAdapter.instantiateItem(viewPager, position) as StoreRatingDetailFragment).initUi(
                                    entity.data,
                                    position
                                )
                            }

                        })
                        // Up to six pages on each side of the current one stay alive. With seven
                        // or fewer record types, every page stays built and keeps what initUi put
                        // into it.
                        viewPager.offscreenPageLimit = 6
                        // The listener is added first so a non-zero "index" fires onPageSelected.
                        // ViewPager clamps an out-of-range index to the last page.
                        // Pages are selected and filled after the pager has laid out its fragments.
                        viewPager.post {
                            // When index is 0 or missing, the pager is already on page 0, so
                            // setCurrentItem fires no onPageSelected. The explicit initUi below is
                            // then what fills that page. For any other index the page is filled
                            // twice, once by the listener and once here.
                            viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
                            (pagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as StoreRatingDetailFragment).initUi(
                                entity.data,
                                viewPager.currentItem
                            )
                        }

                        // The title is set only in this branch, where the response carried at
                        // least one record type.
                        titleBar.setTitleText(entity.data!!.storeName)
                    }
                }
            })
    }


}

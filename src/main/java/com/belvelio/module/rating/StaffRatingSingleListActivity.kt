/*
 * Shows one staff member's latest rating record as swipeable tabs, one page per record type.
 * afterInstanceView reads the staff id, record id and starting page from the launching intent,
 * then requests the latest rating result. The callback stores that result, rebuilds the tab titles
 * and fragments, and attaches a MyFragmentPagerAdapter to the ViewPager that the TabLayout
 * follows. initUi has to run before getData, because the request uses the staffId and recordId set
 * there.
 */
package com.belvelio.module.rating

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.bean.StaffLastedRatingResult
import com.belvelio.discover.adapter.MyFragmentPagerAdapter
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.RatingApi
import com.belvelio.staff.R
import com.google.android.material.tabs.TabLayout
import com.yanxing.networklibrary.Transformer

class StaffRatingSingleListActivity : BaseActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.activity_staff_rating_single_list
    }
    var staffLastedRatingResult: StaffLastedRatingResult? = null
    private var staffId: String? = null
    private val tabsTitle: ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<BaseFragment> = ArrayList()
    /**
     * Record to fetch; it is 0 when the intent does not supply one.
     */
    private var recordId = 0
    /**
     * Page shown once the data arrives; other code can read it, but it is set only from the
     * intent.
     */
    var index = 0
        private set
    lateinit var pagerAdapter: MyFragmentPagerAdapter
    private var arrayLength=0

    override fun afterInstanceView() {
        initUi()
        getData()
    }

    private fun initUi() {
        staffId = intent.getStringExtra("staffId")
        // Without a staffId in the intent, this falls back to the logged-in user id, and to "0"
        // when that is empty too, so the request never sends an empty id.
        if (TextUtils.isEmpty(staffId)){
            staffId = if (TextUtils.isEmpty(DataHelper.getUserId()))
                "0"
            else
                DataHelper.getUserId()!!
        }
        recordId = intent.getIntExtra("recordId", 0)
        index = intent.getIntExtra("index", 0)
        arrayLength = intent.getIntExtra("arrayLength", 0)
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            finish()
        }
    }

    fun getData() {
        RetrofitManageHelp.getAPI(RatingApi::class.java)
            .getLastedStaffRatingResult(staffId, recordId)
            .compose(Transformer<StaffLastedRatingResult>().iOMainNoProgress(this))
            .subscribe(object : AbstractTokenObserver<StaffLastedRatingResult>(this) {
                override fun onCall(value: StaffLastedRatingResult?) {
                    if (value != null) {
                        // Stored on the activity so other code can read the full result after
                        // loading.
                        this@StaffRatingSingleListActivity.staffLastedRatingResult = value
                        if (value.data != null && value.data.recordTypes != null && value.data.recordTypes.size >= 0) {
                            // Both lists are cleared so a reload cannot append duplicates, and
                            // titles stay paired with fragments by position, e.g. three record
                            // types give three titles and three fragments in the same order.
                            tabsTitle.clear()
                            fragmentList.clear()
                            for (entity in value.data.recordTypes) {
                                tabsTitle.add(entity.standardTypeName)
                            }
                            // Each fragment gets its own record type plus the createTime shared by
                            // the whole record.
                            for (i in 0..value.data.recordTypes.size - 1) {
                                fragmentList.add(StaffRatingFragment(value.data.recordTypes.get(i),value.data.createTime))
                            }
                            // The TabLayout follows later adapter changes, so its tabs are filled
                            // when the adapter is set below.
                            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
                            pagerAdapter = MyFragmentPagerAdapter(
                                supportFragmentManager,
                                tabsTitle,
                                fragmentList
                            )
                            findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
                            // The first tab is selected only when a type exists, and then the
                            // pager jumps to the intent's index, e.g. index 2 with three types
                            // opens the third page.
                            if(value.data.recordTypes.size>0)
                                findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
                            findViewById<ViewPager>(R.id.viewPager).currentItem = index
                        }
                    }
                }
            })
    }
}

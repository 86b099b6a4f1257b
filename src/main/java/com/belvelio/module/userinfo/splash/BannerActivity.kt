/*
 * Supplies the banner layout and, once the view exists, fills a list with four banner drawable
 * resource IDs.
 */
package com.belvelio.module.userinfo.splash

import com.belvelio.global.base.BaseActivity
import com.belvelio.staff.R

class BannerActivity : BaseActivity() {
    /**
     * Holds drawable IDs in display order, banner1 through banner4.
     */
    private val mBannerList = ArrayList<Int>()
    override fun getLayoutResID(): Int {
        return R.layout.activity_banner
    }

    override fun afterInstanceView() {
        mBannerList.add(R.drawable.banner1)
        mBannerList.add(R.drawable.banner2)
        mBannerList.add(R.drawable.banner3)
        mBannerList.add(R.drawable.banner4)
    }
}

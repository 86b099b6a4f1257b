/*
 * Shows a web page by hosting a WebViewFragment in R.id.content and handing it this fragment's own
 * arguments. Page views go to Baidu StatService under the "name" argument, starting when the page
 * appears and ending when it is hidden. Hiding removes the child outright and showing again builds
 * a new one, so the page reloads on each return.
 */
package com.belvelio.module.market

import com.baidu.mobstat.StatService
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.module.web.WebViewFragment
import com.belvelio.staff.R

class MarketFragment : BaseXTSFfragment() {
    private var mWebViewFragment: WebViewFragment? = null
    private var mTitleName = ""
    override fun getLayoutResID(): Int {
        return R.layout.fragment_market
    }

    override fun afterInstanceView() {
        mWebViewFragment=WebViewFragment()
        mTitleName = arguments?.getString("name") ?: ""
        StatService.onPageStart(activity, mTitleName)
        mWebViewFragment?.arguments = arguments
        add(mWebViewFragment!!, R.id.content)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            StatService.onPageEnd(activity, mTitleName)
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Allowing state loss lets the removal go through even after the host has saved its
            // state.
            fragmentTransaction.remove(mWebViewFragment!!).commitAllowingStateLoss()
        } else {
            mWebViewFragment = WebViewFragment()
            mWebViewFragment!!.arguments = arguments
            StatService.onPageStart(activity, mTitleName)
            add(mWebViewFragment!!, R.id.content)
        }
    }

    fun goBack(onGoBackListener: WebViewFragment.OnGoBackListener) {
        if (mWebViewFragment != null) {
            mWebViewFragment!!.goBack(onGoBackListener)
        }
    }
}

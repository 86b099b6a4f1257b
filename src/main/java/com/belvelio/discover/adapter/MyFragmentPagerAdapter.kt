/*
 * Pager adapter that serves pages from a fragment list and tab titles from a parallel title list.
 * The page count comes from the titles, so each title index needs a fragment at the same index.
 */
package com.belvelio.discover.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belvelio.baselibrary.base.BaseFragment

class MyFragmentPagerAdapter : FragmentStatePagerAdapter {
    lateinit var fm: FragmentManager
    lateinit var titleList: ArrayList<String>
    lateinit var fragmentList: ArrayList<BaseFragment>

    /**
     * Leaves the lists unset, so getCount throws until titleList is assigned.
     */
    constructor(fm: FragmentManager) : super(fm)


    constructor(fm: FragmentManager, titleList: ArrayList<String>, fragmentList: ArrayList<BaseFragment>) : this(fm) {
        this.titleList = titleList
        this.fragmentList = fragmentList
        this.fm = fm
    }


    override fun getItem(position: Int): BaseFragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return this.titleList[position]
    }

    override fun getCount(): Int {
        return this.titleList.size
    }
}

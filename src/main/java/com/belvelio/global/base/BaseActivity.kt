/*
 * Base activity that adds fragment helpers and back-icon handling to BaseLibraryActivity; add and
 * replace work on the inherited mFragmentManager and tag each fragment with its class name.
 */
package com.belvelio.global.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.belvelio.baselibrary.base.BaseLibraryActivity
import com.belvelio.global.R

abstract class BaseActivity : BaseLibraryActivity() {

    /**
     * 添加fragment
     *
     * @param fragment 需要添加的fragment
     * @param to   添加到的布局
     */
    protected fun add(fragment: Fragment, to: Int) {
        // The class-name tag lets findFragmentByTag locate the fragment later, and two instances
        // of one class share a tag.
        val fromTag = fragment.javaClass.toString()
        mFragmentManager.beginTransaction().add(to, fragment, fromTag).commitAllowingStateLoss()
    }

    /**
     * fragment替换
     *
     * @param fragment 新fragment
     * @param to       添加到的布局
     */
    protected fun replace(fragment: Fragment, to: Int) {
        val fromTag = fragment.javaClass.toString()
        mFragmentManager.beginTransaction().replace(to, fragment, fromTag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initBackIcon() {
        // The icon is optional: when the layout has no leftIcon view, nothing is wired.
        val leftIcon = (findViewById<View>(android.R.id.content) as ViewGroup).findViewById<View>(R.id.leftIcon) as ImageView?
        if (leftIcon != null) {
            leftIcon.setOnClickListener { finish() }
        }
    }

}

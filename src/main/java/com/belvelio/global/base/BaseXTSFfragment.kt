/*
 * Fragment base that adds child fragments, shows toasts through ToastUtil and manages a single
 * loading dialog. showLoadingDialog and dismissLoadingDialog find the dialog by the same tag in
 * the inherited mFragmentManager, so a dismiss removes what a show put there.
 */
package com.belvelio.global.base

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.belvelio.baselibrary.base.BaseFragment
import com.yanxing.networklibrary.dialog.LoadDialog
import com.yanxing.networklibrary.util.ToastUtil

abstract class BaseXTSFfragment : BaseFragment() {


    /**
     * 添加fragment
     *
     * @param fragment 需要添加的fragment
     * @param to   添加到的布局
     */
    protected fun add(fragment: Fragment, to: Int) {
        val fromTag = fragment.javaClass.toString()
        // Uses childFragmentManager, unlike the dialog methods, so the target layout must be
        // inside this fragment's view.
        childFragmentManager.beginTransaction().add(to, fragment, fromTag).commitAllowingStateLoss()
    }

    fun showLoadingDialog() {
        // An empty message leaves the dialog without a tip argument.
        showLoadingDialog("")
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(activity, msg)
    }

    /**
     * 显示加载对话框
     *
     * @param msg 显示的文字
     */
    fun showLoadingDialog(msg: String) {
        // When mFragmentManager is null, the transaction is null and no dialog is shown.
        val transaction = mFragmentManager?.beginTransaction()
        val fragment = mFragmentManager?.findFragmentByTag("com.yanxing.networklibrary.dialog.BaseDialog")
        // An existing dialog under this tag is kept showing instead of a second
        // one being shown.
        if (fragment != null) {
            return
        } else {
            val newFragment = LoadDialog()
            if (!msg.isEmpty()) {
                val bundle = Bundle()
                bundle.putString("tip", msg)
                newFragment.arguments = bundle
            }
            transaction?.let { newFragment.show(it, "com.yanxing.networklibrary.dialog.BaseDialog") }
        }
    }


    /**
     * 关闭加载对话框
     */
    fun dismissLoadingDialog() {
        val transaction = mFragmentManager?.beginTransaction()
        val fragment = mFragmentManager?.findFragmentByTag("com.yanxing.networklibrary.dialog.BaseDialog")
        // Does nothing when no dialog carries the tag or mFragmentManager is null.
        if (fragment != null && transaction != null) {
            transaction.remove(fragment)?.commitAllowingStateLoss()
        }
    }
}

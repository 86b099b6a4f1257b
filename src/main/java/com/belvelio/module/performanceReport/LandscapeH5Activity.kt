/*
 * Hosts a WebViewFragment that loads the "url" extra of the launching intent, with a back button
 * that finishes the activity. On notch phones, the fragment container is shifted right by the
 * notch size.
 */
package com.belvelio.module.performanceReport

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.belvelio.baselibrary.util.NotchPhoneUtil
import com.belvelio.baselibrary.util.StatusBarUtil
import com.belvelio.global.base.BaseActivity
import com.belvelio.module.web.WebViewFragment
import com.belvelio.staff.R

class LandscapeH5Activity : BaseActivity() {
    override fun getLayoutResID(): Int {
        return com.belvelio.staff.R.layout.act_landscape_h5
    }

    /**
     * Notch support and a translucent status bar are enabled before the fragment is added.
     */
    override fun afterInstanceView() {
        NotchPhoneUtil.setNotchEnable(true,this)
        StatusBarUtil.setTranslucentStatus(this)
        val fragment = WebViewFragment()
        val bundle = Bundle()
        // A missing extra is passed on as a null "url" argument.
        bundle.putString("url", intent.getStringExtra("url"))
        fragment.arguments = bundle
        // R here is the material library's R. Its id.content must name the same container that
        // com.belvelio.staff.R.id.content finds below.
        mFragmentManager.beginTransaction().add(R.id.content, fragment as Fragment).commit()
        findViewById<ImageView>(com.belvelio.staff.R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        if (NotchPhoneUtil.isNotchPhone(this)){
            //刘海屏 左侧留出刘海大小的距离
            val mContent = findViewById<FrameLayout>(com.belvelio.staff.R.id.content)
            // The cast requires the container's parent in act_landscape_h5 to be a RelativeLayout.
            // Reassigning the params makes the new left margin take effect.
            val params = mContent.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(NotchPhoneUtil.getNotchHigh(this), 0, 0, 0)
            findViewById<FrameLayout>(com.belvelio.staff.R.id.content).layoutParams = params
        }
    }
}

/*
 * Full-screen image viewer that pages through a list of image URLs passed in the starting Intent.
 * afterInstanceView reads the list and the start index, attaches the inner DraweePagerAdapter to a
 * HackyViewPager, and keeps the titleBar text in the form position/total in step with the selected
 * page. The adapter reads mImageList from the activity, so the list is set before the adapter is
 * attached. Tapping any page closes the activity.
 */
package com.belvelio.global.module

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.belvelio.baselibrary.util.StatusBarUtil
import com.belvelio.global.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.widget.HackyViewPager

class BrowseImageActivity : BaseActivity() {
    /**
     * Null when the Intent carries no "imgList" extra, and then afterInstanceView sets up no views
     * at all.
     */
    private var mImageList : ArrayList<String>? = null
    override fun getLayoutResID(): Int = R.layout.activity_browse_image

    override fun afterInstanceView() {
        this.apply {
            StatusBarUtil.setTranslucentStatus(this)
        }
        mImageList = intent.getStringArrayListExtra("imgList")
        mImageList?.apply {
            val currentPage = intent.getIntExtra("currentPage", 0)
            // Setup runs only when the start index is below the list size, so index 5 with 5
            // images leaves the screen unset.
            if (currentPage < size) {
                // Pages are zero-based but shown one-based, so currentPage 2 of 5 images shows
                // "3/5".
                findViewById<TextView>(R.id.titleBar).text = "${currentPage + 1}/${mImageList?.size}"
                findViewById<HackyViewPager>(R.id.viewPager).adapter = DraweePagerAdapter()
                findViewById<HackyViewPager>(R.id.viewPager).currentItem = currentPage

                setFull()
                setNotchEnable(true, this@BrowseImageActivity)
                // A counter means nothing for a single image, so the title is hidden.
                if(mImageList?.size==1) {
                    findViewById<TextView>(R.id.titleBar).visibility = View.GONE
                }

                findViewById<HackyViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        findViewById<TextView>(R.id.titleBar).text = "${position + 1}/${mImageList?.size}"
                    }
                })

            }
        }
    }

    /**
     * 全屏
     */
    fun setFull() {
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Only acts on API 28 or later, where layoutInDisplayCutoutMode exists. SHORT_EDGES lets the
     * window draw into a cutout on the short screen edges, and NEVER keeps it out of the cutout.
     */
    fun setNotchEnable(enable: Boolean, activity: Activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = activity.window.attributes
            if (enable) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            }
            // Assigning the attributes back to the window is what applies the changed mode.
            activity.window.attributes = lp
        }
    }

    inner class DraweePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return mImageList?.size ?: 0
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches its view
         * by identity and destroyItem can cast the key back to a View.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iv = ImageView(container.context)
            Glide.with(this@BrowseImageActivity).load(mImageList?.get(position)).into(iv)
            iv.setOnClickListener {
                finish()
            }
            // -1 for both width and height is MATCH_PARENT, so each image fills the pager.
            container.addView(iv, -1, -1)
            return iv
        }
    }
}

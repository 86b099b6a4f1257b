/*
 * A TabLayout whose addTab first checks, through reflection on Tab's private "parent" field, that
 * the tab belongs to this layout. A tab from any other layout is swapped for a fresh newTab()
 * before it is added.
 */
package com.belvelio.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

class MyTabLayout : TabLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun addTab(tab: Tab) {
        super.addTab(checkTabParent(tab))
    }

    /**
     * 检查Tab的父视图是否是当前TabLayout，如果不是，则重新创建一个
     */
    private fun checkTabParent(tab: Tab): Tab {
        try {
            val field: Field = Tab::class.java.getDeclaredField("parent")
            field.isAccessible = true
            // A tab from newTab() has this layout as its parent, so the recursion ends after one
            // swap. The swap is blank, so text and icon set on the original tab are not carried
            // over.
            if (field.get(tab) != this) return checkTabParent(newTab())
            else return tab
        } catch (e: Exception) {
            // Any reflection failure is rethrown unchecked, so addTab throws instead of adding
            // anything.
            throw RuntimeException("创建Tab失败！", e)
        }
    }
}

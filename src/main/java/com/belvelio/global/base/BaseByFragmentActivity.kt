/*
 * Abstract base over BaseFragmentActivity whose onCreate only forwards to the parent
 * implementation.
 */
package com.belvelio.global.base

import android.os.Bundle

import com.belvelio.baselibrary.base.BaseFragmentActivity

abstract class BaseByFragmentActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}

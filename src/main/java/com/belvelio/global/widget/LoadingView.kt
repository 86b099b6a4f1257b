package com.belvelio.global.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Small indeterminate spinner shown beside a message that is still being sent.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleSmall) :
        ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }
}

/*
 * A search field inflated into this layout, with a hint that can be set from XML or in code. The
 * clear-icon behaviour is handed to GViewHelper, and the inner EditText is exposed so callers can
 * attach their own listeners.
 */
package com.belvelio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelio.global.R
import com.belvelio.global.util.GViewHelper

class SearchEditText : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_seach_edittext, this)
        // Reuses the MyEditText styleable, so XML sets the hint here with the same et_hint
        // attribute.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyEditText)
        if (ta.hasValue(R.styleable.MyEditText_et_hint)) {
            val et = findViewById<EditText>(R.id.et)
            et.hint = ta.getText(R.styleable.MyEditText_et_hint)
        }
        ta.recycle()

        val et = findViewById<EditText>(R.id.et)
        val clearIv = findViewById<ImageView>(R.id.clearIcon)
        // The icon's show, hide and clear behaviour comes entirely from
        // GViewHelper.addClearListener.
        GViewHelper.addClearListener(et, clearIv)
    }

    fun setHint(text: String) {
        // Overrides any hint set through et_hint in XML.
        val et = findViewById<EditText>(R.id.et)
        et.hint = text
    }

    fun setText(s: CharSequence) {
        findViewById<EditText>(R.id.et).setText(s)
    }

    val et: EditText
        get() = findViewById(R.id.et)
}

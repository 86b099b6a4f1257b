/*
 * A text field with a clear icon, inflated into this layout. The icon is shown while the field has
 * text and hidden when it is empty. Pressing it empties the field. addWatcher also lets the
 * field's content enable or disable a GetVerificationCodeView button.
 */
package com.belvelio.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelio.global.R
import com.belvelio.global.util.StringUtil

class MyEditText : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Must run before any findViewById below, since the children only exist after inflation.
        LayoutInflater.from(context).inflate(R.layout.view_my_edittext, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyEditText)
        if (ta.hasValue(R.styleable.MyEditText_et_hint)) {
            val et = findViewById<EditText>(R.id.et)
            et.hint = ta.getText(R.styleable.MyEditText_et_hint)
        }
        ta.recycle()

        val clearIv = findViewById<ImageView>(R.id.clearIcon)
        val et = findViewById<EditText>(R.id.et)

        clearIv.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val et = findViewById<EditText>(R.id.et)
                // Clearing fires onTextChanged with empty text, which hides the icon again.
                et.text.clear()
            }
        })

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The layout sets the icon's first visibility; this only changes it after the first
            // edit, including programmatic setText.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    val clearIcon =
                        findViewById<ImageView>(R.id.clearIcon)
                    clearIcon.visibility = View.VISIBLE
                } else {
                    val clearIcon =
                        findViewById<ImageView>(R.id.clearIcon)
                    clearIcon.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    fun getText(): String {
        val et = findViewById<EditText>(R.id.et)
        return et.text.toString()
    }

    fun setText(s: CharSequence) {
        findViewById<EditText>(R.id.et).setText(s)
    }

    val et: EditText
        get() = findViewById(R.id.et)

    /**
     * Enables the button only when StringUtil.isPhoneNums accepts the current text; empty text is
     * passed as "". The button keeps its current state until the first change, and each call adds
     * one more watcher.
     */
    fun addWatcher(getVerificationCodeView: GetVerificationCodeView) {
        val et = findViewById<EditText>(R.id.et)
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getVerificationCodeView.btn.setEnabled(
                    StringUtil.isPhoneNums(
                        if (TextUtils.isEmpty(
                                s
                            )
                        ) ""
                        else s.toString()
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}

/*
 * A compound view that inflates the verification-code layout into itself and can override the
 * button text and field hint through the btn_text and et_hint attributes. It exposes the typed
 * code and the button, which other views enable or disable.
 */
package com.belvelio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelio.global.R

class GetVerificationCodeView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_get_verification_code, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GetVerificationCodeView)
        // When an attribute is absent, the layout's own text or hint stays in place.
        if (ta.hasValue(R.styleable.GetVerificationCodeView_btn_text)) {
            val btn = findViewById<Button>(R.id.btnGetVerificationCode)
            btn.text = ta.getText(R.styleable.GetVerificationCodeView_btn_text)
        }
        if (ta.hasValue(R.styleable.GetVerificationCodeView_et_hint)) {
            val et = findViewById<EditText>(R.id.etVerificationCode)
            et.hint = ta.getText(R.styleable.GetVerificationCodeView_et_hint)
        }
        // Recycled only after both attributes are read, since a TypedArray cannot be used after
        // recycle.
        ta.recycle()
    }

    fun getCodeText(): String {
        val et = findViewById<EditText>(R.id.etVerificationCode)
        return et.text.toString()
    }

    val btn: Button
        get() = findViewById(R.id.btnGetVerificationCode)
}

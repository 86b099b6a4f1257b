/*
 * Attaches listeners to an EditText: a clear icon that empties it and shows only while there is
 * text, and an Enter key hook that calls back once per press.
 */
package com.belvelio.global.util

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.belvelio.base.CallBack

class GViewHelper {

    companion object {
        fun addClearListener(et: EditText, clearIcon: ImageView) {
            // Clearing the text fires onTextChanged with an empty sequence, which hides the icon
            // again.
            clearIcon.setOnClickListener {
                et.text.clear()
            }
            et.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (s!!.isNotEmpty()) {
                        clearIcon.visibility = View.VISIBLE
                    } else {
                        clearIcon.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        fun addEnterListener(et: EditText, callBack: CallBack<Any>) {
            et.setOnKeyListener { view, keyCode, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    // Enter produces a down and an up event; acting only on ACTION_UP runs the
                    // callback once per press.
                    if (event.action == KeyEvent.ACTION_UP) {
                        callBack.CallBack(Any())
                    }
                    // Returning false in every case leaves the key event to the view's default
                    // handling.
                    return@setOnKeyListener false
                }
                return@setOnKeyListener false
            }
        }
    }
}

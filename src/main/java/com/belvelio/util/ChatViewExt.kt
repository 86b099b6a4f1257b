@file:JvmName("ChatViewExt")

package com.belvelio.util

import androidx.databinding.ObservableField

fun getNumbers(number: ObservableField<String>): String {
    return ChatHelper.getNumber(number.get()?.toInt()!!)
}

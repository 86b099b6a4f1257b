/*
 * Holds observable message counters for data binding; the total is summed once at construction
 * from the starting values, 0 + 0 = 0.
 */
package com.belvelio.data

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.belvelio.global.util.ObservableViewModel

class MessageNumberViewModel : ObservableViewModel() {

    val acceptNewFriend = ObservableField<String>("0")
    val friendMessageNumber = ObservableInt(0)
    var totalMessageNumber = ObservableInt(acceptNewFriend.get()!!.toInt() + friendMessageNumber.get())
        private set

}

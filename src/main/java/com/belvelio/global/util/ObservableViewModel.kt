/*
 * A ViewModel that data binding can observe: callbacks the binding layer adds or removes are kept
 * in a PropertyChangeRegistry created on first use.
 */
package com.belvelio.global.util

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel: ViewModel(),Observable{
    private val callbacks:PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}

/*
 * Builds MessageNumberViewModel instances for ViewModelProvider; any unrelated class throws
 * IllegalArgumentException.
 */
package com.belvelio.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields a
        // MessageNumberViewModel.
        if (modelClass.isAssignableFrom(MessageNumberViewModel::class.java)) {
            return MessageNumberViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

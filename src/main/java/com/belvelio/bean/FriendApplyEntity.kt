/*
 * A data class, so equality and hashing compare all four fields.
 */
package com.belvelio.bean

data class FriendApplyEntity(
    var data: Int,
    var message: String,
    var operation: String,
    var status: Int
)

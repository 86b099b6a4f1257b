/*
 * Mutable name and mobile pair, filled from the constructor's arguments.
 */
package com.belvelio.bean

class CallHistoryEntity (name:String, mobile:String){
    var mobile = ""
    var name = ""

    init {
        this.mobile = mobile
        this.name = name
    }
}

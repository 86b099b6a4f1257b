package com.belvelio.bean

/**
 * Search keys: the saved search history (as JSON) and, posted on the EventBus, the key picked in
 * the search popup. isClose asks the search screen to close instead of searching.
 */
class DictionaryEntity {
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var name: String = ""
        var isClose: Boolean = false
    }
}

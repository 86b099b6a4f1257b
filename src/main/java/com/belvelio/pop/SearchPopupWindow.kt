/*
 * A full-screen search popup that shows up to three recent searches from a disk cache and lets the
 * user pick one, type a new query, clear the history or cancel. Each action posts an event on the
 * shared event bus and then dismisses. The dismiss listener finishes the host activity unless the
 * action first set needFinishActivity to false. Picked and typed entries go through
 * saveTagToCache, which keeps the cached history newest-first with one entry per name.
 */
package com.belvelio.pop

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView

import com.belvelio.baselibrary.util.DiskLruCacheUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.ClearEvent
import com.belvelio.bean.DictionaryEntity
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.util.ParseUtil
import com.belvelio.util.ConstantUtil

class SearchPopupWindow(val act: BaseActivity, data: ArrayList<DictionaryEntity.DataBean>) : BasePopupWindow() {
    private val data = ArrayList<DictionaryEntity.DataBean>()
    /**
     * Loaded from the cache while the view is built. Tag clicks index into its list, so tag
     * positions 0 to 2 match its first three entries.
     */
    var searchHistoryEntity: DictionaryEntity? = null
        private set
    /**
     * Actions that should keep the activity open set this to false before calling dismiss. The
     * dismiss listener then sets it back to true.
     */
    var needFinishActivity = true

    init {
        this.data.addAll(data)
        init()
    }

    fun init() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val view = View.inflate(act, R.layout.pop_search_layout, null)
        val searchHistoryTagLayout = view.findViewById<TagContainerLayout>(R.id.searchHistoryLayout)
        val tvRecentSearch = view.findViewById<TextView>(R.id.tvRecentSearch)
        val searchEt = view.findViewById<EditText>(R.id.etSearch)
        val clearSearchHistoryIcon = view.findViewById<TextView>(R.id.clear_search_history)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        contentView = view
        setBackgroundDrawable(BitmapDrawable())
        // Wipes the cached history, posts ClearEvent, hides the history widgets and dismisses
        // without finishing the activity.
        clearSearchHistoryIcon.setOnClickListener {
            DiskLruCacheUtil.clear(ConstantUtil.SEARCH_HISTORY)
            EventBusUtil.getDefault().post(ClearEvent())
            searchHistoryTagLayout.visibility = View.GONE
            tvRecentSearch.visibility = View.GONE
            searchHistoryTagLayout.removeAllTags()
            clearSearchHistoryIcon.visibility = View.GONE
            needFinishActivity = false
            dismiss()
        }
        // Resetting the flag here means any later dismissal that did not clear it, such as one
        // from the cancel button, finishes the activity.
        setOnDismissListener {
            if (!needFinishActivity) {
                needFinishActivity = true
            } else {
                act.finish()
            }
        }
        // Posts one entry with id -1, an empty name and isClose true. The flag stays true, so the
        // activity finishes after dismissal.
        tvCancel.setOnClickListener {
            val entity = DictionaryEntity()
            val bean = DictionaryEntity.DataBean()
            bean.id = -1
            bean.name = ""
            bean.isClose = true
            entity.data.add(bean)
            EventBusUtil.getDefault().post(entity)
            dismiss()
        }
        // When convertJson returns null, the history widgets are hidden. A parsed entity with an
        // empty list still shows the label and the clear button, but no tags.
        searchHistoryEntity = ParseUtil.convertJson(DiskLruCacheUtil.getData(ConstantUtil.SEARCH_HISTORY), DictionaryEntity::class.java)
        if (searchHistoryEntity != null) {
            val searchEntity = this.searchHistoryEntity
            var i = 0
            val dataSize = searchEntity!!.data.size
            // show at most the three most recent entries
            while ((i < dataSize) and (i <= 2)) {
                searchHistoryTagLayout.addTag(searchEntity.data[i].name)
                ++i
            }
            searchHistoryTagLayout.visibility = View.VISIBLE
            tvRecentSearch.visibility = View.VISIBLE
            clearSearchHistoryIcon.visibility = View.VISIBLE
        } else {
            searchHistoryTagLayout.visibility = View.GONE
            tvRecentSearch.visibility = View.GONE
            clearSearchHistoryIcon.visibility = View.GONE
        }
        searchHistoryTagLayout.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                val entity = DictionaryEntity()
                // Re-saving the picked entry moves it to the front of the cache, but
                // searchHistoryEntity in memory keeps its old order.
                entity.data.add(searchHistoryEntity!!.data[position])
                saveTagToCache(entity.data[0])
                EventBusUtil.getDefault().post(entity)
                needFinishActivity = false
                dismiss()
            }

            override fun onTagLongClick(position: Int, text: String) {

            }

            override fun onTagCrossClick(position: Int) {

            }
        })
        isOutsideTouchable = true
        // Focus lets the EditText receive keyboard input inside the popup.
        isFocusable = true

        // Done and Next are turned into a synthetic Enter key-up on the same field, so the key
        // listener below handles every submit.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                searchEt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                true
            } else {
                false
            }
        }
        searchEt.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only Enter key-up acts, so one press submits once. The listener always returns
                // false, leaving the event unconsumed.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        val bean = DictionaryEntity.DataBean()
                        bean.name = searchEt.text.toString()
                        bean.id = -1
                        // An empty query closes the popup without saving or posting anything and
                        // keeps the activity open.
                        if (bean.name.isEmpty()) {
                            needFinishActivity = false
                            dismiss()
                            return false
                        }
                        saveTagToCache(bean)
                        val entity = DictionaryEntity()
                        entity.data.add(bean)
                        needFinishActivity = false
                        EventBusUtil.getDefault().post(entity)
                        dismiss()
                        return false
                    }
                }
                return false
            }

        })
    }

    /**
     * Rereads the cache rather than using searchHistoryEntity, matches entries by name only and
     * writes the whole list back without a size limit. For example, [b, a, c] with a saved becomes
     * [a, b, c], and then saving d gives [d, a, b, c].
     */
    fun saveTagToCache(dictionaryEntity: DictionaryEntity.DataBean) {
        var entity = ParseUtil.convertJson(DiskLruCacheUtil.getData(ConstantUtil.SEARCH_HISTORY), DictionaryEntity::class.java)
        if (entity != null) {
            var contain = false
            var i = 0
            val size = entity.data.size
            // move an existing entry with the same name to the front
            while (i < size) {
                if (entity.data[i].name == dictionaryEntity.name) {
                    entity.data.removeAt(i)
                    entity.data.add(0, dictionaryEntity)
                    contain = true
                    // Stopping here is needed because the remove and insert shift the indices, and
                    // the loop compares against a size captured before it started.
                    break
                }
                i++
            }
            if (!contain) {
                entity.data.add(0, dictionaryEntity)
            }
        } else {
            // When convertJson returns null, a new history is started that holds only this entry.
            entity = DictionaryEntity()
            val beans = ArrayList<DictionaryEntity.DataBean>()
            beans.add(dictionaryEntity)
            entity.data = beans
        }
        DiskLruCacheUtil.save(ConstantUtil.SEARCH_HISTORY, ParseUtil.objectToJson(entity))
    }
}

package com.belvelio.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.bean.ContactsAttr
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale

/**
 * Sorts the address book by the pinyin initials of the nicknames and keeps the letter index and
 * the pinned letter header in step with the list. The list shows one fixed row ("new contact")
 * above the contacts, so contact i sits at adapter position i + 1.
 */
class SortUtil {

    private var sortedData: List<ContactsAttr> = ArrayList()

    /**
     * Sorts the contacts in place (letters A-Z, then "#"), marks the first contact of each letter
     * and returns the letters present, in order.
     */
    fun sortDatas(data: MutableList<ContactsAttr>): List<String> {
        for (contact in data) {
            val pinyin = initials(contact.friendNickName ?: "")
            contact.pinyin = pinyin
            val first = if (pinyin.isEmpty()) '#' else pinyin[0]
            contact.letter = if (first in 'A'..'Z') first.toString() else "#"
        }
        Collections.sort(data, PinyinComparator())
        val letters = ArrayList<String>()
        for (contact in data) {
            val isFirst = !letters.contains(contact.letter)
            contact.setIsLetter(isFirst)
            if (isFirst) {
                letters.add(contact.letter)
            }
        }
        sortedData = data
        return letters
    }

    /**
     * Scrolls so the first contact under the touched letter is at the top.
     */
    fun onChange(pos: Int, s: String?, recyclerView: RecyclerView) {
        val index = sortedData.indexOfFirst { it.letter == s }
        if (index < 0) {
            return
        }
        val manager = recyclerView.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(index + 1, 0)
    }

    /**
     * Shows the letter of the first visible contact in the pinned header, hidden while the fixed
     * row is at the top.
     */
    fun onScrolled(recyclerView: RecyclerView, pinyinTitleLayout: LinearLayout, tvFirstLetter: TextView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        if (first < 1 || first > sortedData.size) {
            pinyinTitleLayout.visibility = View.GONE
            return
        }
        pinyinTitleLayout.visibility = View.VISIBLE
        tvFirstLetter.text = sortedData[first - 1].letter
    }

    companion object {
        private val GB2312: Charset = Charset.forName("GB2312")

        /**
         * Start of each initial's block in the GB2312 table of level-1 hanzi (ordered by pinyin),
         * from A to Z without I, U and V.
         */
        private val BLOCK_STARTS = intArrayOf(0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
                0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA)
        private const val BLOCK_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"

        /**
         * Upper-case initials: "张三" gives "ZS", "Amy" gives "AMY"; characters without an initial
         * give "#".
         */
        fun initials(text: String): String {
            val builder = StringBuilder()
            for (c in text) {
                builder.append(initial(c))
            }
            return builder.toString()
        }

        private fun initial(c: Char): Char {
            if (c.code < 0x80) {
                return if (c.isLetter()) c.toString().uppercase(Locale.ROOT)[0] else if (c.isDigit()) c else '#'
            }
            val bytes = c.toString().toByteArray(GB2312)
            if (bytes.size < 2) {
                return '#'
            }
            val code = (bytes[0].toInt() and 0xff shl 8) or (bytes[1].toInt() and 0xff)
            if (code < BLOCK_STARTS[0] || code >= BLOCK_STARTS[BLOCK_STARTS.size - 1]) {
                return '#'
            }
            for (i in BLOCK_LETTERS.indices) {
                if (code < BLOCK_STARTS[i + 1]) {
                    return BLOCK_LETTERS[i]
                }
            }
            return '#'
        }
    }
}

/*
 * Orders contact entries for an indexed list by their pinyin text, with the "#" group rule applied
 * first.
 */
package com.belvelio.util;

import android.text.TextUtils;

import com.belvelio.bean.ContactsAttr;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactsAttr> {

    @Override
    public int compare(ContactsAttr lhs, ContactsAttr rhs) {
        // entries under "#" sort after all lettered entries
        if (TextUtils.equals(lhs.getLetter(), "#") && !TextUtils.equals(rhs.getLetter(), "#")) {
            return 1;
        } else if (TextUtils.equals(rhs.getLetter(), "#") && !TextUtils.equals(lhs.getLetter(), "#")) {
            return -1;
        } else {
            // Also reached when both entries are "#", so that group is ordered by pinyin among
            // itself.
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }

    }
}

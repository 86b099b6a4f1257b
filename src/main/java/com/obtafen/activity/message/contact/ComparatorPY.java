/*
 * Sorts contacts by their PY strings in case-insensitive alphabetical order, so "li" comes before
 * "Wang".
 */
package com.obtafen.activity.message.contact;

import com.obtafen.library.attr.friend.ContactsAttr;

import java.util.Comparator;

public class ComparatorPY implements Comparator<ContactsAttr> {

    @Override
    public int compare(ContactsAttr logt1, ContactsAttr logt2) {
        String PY1 = logt1.PY;
        String PY2 = logt2.PY;
        return PY1.compareToIgnoreCase(PY2);
    }
}

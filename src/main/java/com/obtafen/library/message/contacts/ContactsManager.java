/*
 * Lazily created singleton that stores ContactsAttr rows in one SQLite table through the DBUtils
 * helper. Every query or write first calls getDatabase, which opens a writable database once and
 * keeps it in a shared field. clearSqlDatabase closes that handle and drops it, so the next call
 * to any other method opens a fresh one.
 */
package com.obtafen.library.message.contacts;

import android.database.sqlite.SQLiteDatabase;

import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.database.DBUtils;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.tools.StringUtil;

import java.util.HashMap;
import java.util.List;

public class ContactsManager implements ContactsInterface {

    /**
     * Holds the single instance; it stays null until newInstace is first called.
     */
    public static ContactsInterface mContactsInterface = null;

    /**
     * Shared by all methods; null both before first use and after clearSqlDatabase.
     */
    private SQLiteDatabase mSqliteDatabase;

    private ContactsManager() {
    }

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists, and the second test inside the lock stops two threads from each building one.
     */
    public static ContactsInterface newInstace() {
        if (mContactsInterface == null) {
            synchronized (ContactsManager.class) {
                if (mContactsInterface == null) {
                    mContactsInterface = new ContactsManager();
                }
            }
        }
        return mContactsInterface;
    }


    @Override
    public List<ContactsAttr> getAllContactsList() {
        getDatabase();
        return DBUtils.instance().queryData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, ContactsAttr.class);
    }

    @Override
    public void insertAllContactList(List<ContactsAttr> contactsAttrs) {
        getDatabase();
        // Every existing row is deleted first, so the given list replaces the table rather than
        // adding to it. If insertData throws IllegalAccessException, the loop stops and no later
        // entries are written.
        DBUtils.instance().deleteDataFromList(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR);
        try {
            for (ContactsAttr att : contactsAttrs) {
                DBUtils.instance().insertData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, att);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdate(List<ContactsAttr> contactsAttrs) {
        getDatabase();
        HashMap<String, String> map = new HashMap<>();
        try {
            for (ContactsAttr attr : contactsAttrs) {
                // One map is reused for every item, so clearing it keeps the friend id as the only
                // match key. A contact whose friend id already has a row is updated through that
                // same key; an unseen id is inserted.
                map.clear();
                map.put(DBConfig.DB_TABLE_NAME_FRIENDID, attr.getFriendId());
                List<ContactsAttr> tempList = DBUtils.instance().queryData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, map, ContactsAttr.class);
                if (!StringUtil.isListEmpty(tempList)) {
                    DBUtils.instance().updateData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, map, attr);
                } else {
                    DBUtils.instance().insertData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, attr);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ContactsAttr> getFriendList() {
        getDatabase();
        HashMap<String, String> map = new HashMap<>();
        // Rows whose friend status equals "1" make up the friend list.
        map.put(DBConfig.DB_TABLE_NAME_FRIENDSTATUS, String.valueOf(1));
        return DBUtils.instance().queryData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, map, ContactsAttr.class);
    }

    @Override
    public int getAddFriendNum() {
        getDatabase();
        HashMap<String, String> map = new HashMap<>();
        map.put(DBConfig.DB_TABLE_NAME_FRIENDSTATUS, String.valueOf(2));
        List<ContactsAttr> templist = DBUtils.instance().queryData(mSqliteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, map, ContactsAttr.class);
        // Counts rows with friend status "2"; an empty result returns 0.
        if (!StringUtil.isListEmpty(templist)) {
            return templist.size();
        }
        return 0;
    }

    @Override
    public void clearSqlDatabase() {
        if (mSqliteDatabase != null) {
            mSqliteDatabase.close();
            // Nulling the field lets getDatabase reopen the database on the next call.
            mSqliteDatabase =null;
        }
    }


    /**
     * Opens the writable database only while the field is null, checking again under the lock.
     */
    private void getDatabase() {
        if (mSqliteDatabase == null) {
            synchronized (MessageManager.class) {
                if (mSqliteDatabase == null) {
                    mSqliteDatabase = HayLibrary.newInstance().getSqlHelper().getWritableDatabase();
                }
            }
        }
    }
}

/*
 * Implements MessageInterface as a process-wide singleton. Each insert, query, paged load, update
 * and delete is passed to DBUtils against one writable SQLiteDatabase, which is taken lazily from
 * HayLibrary's SQL helper. Every public method is synchronized on the instance and calls
 * getDatabase first, so a connection closed by clearSqlDatabase is reopened on the next call.
 * insertOrUpdate chooses between updateMessage and insertChatMessage from a queryData result. The
 * two paged loaders fetch 10 rows per page ordered on DBConfig.DB_SINGLE_MESSAGETIME, then reverse
 * each page.
 */
package com.obtafen.library.message;

import android.database.sqlite.SQLiteDatabase;

import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.database.DBUtils;
import com.obtafen.library.tools.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MessageManager implements MessageInterface {
    /**
     * Holds the single instance created in newInstance; it is public, so other code reads the same
     * reference.
     */
    public static MessageInterface mMessageInterface = null;
    /**
     * One connection shared by every method; it is null before the first getDatabase and again
     * after clearDatabase.
     */
    private SQLiteDatabase mSqliteDatabase = null;

    private MessageManager() {

    }

    /**
     * 单例模式创建消息管理对象
     *
     * @return 消息管理对象
     */
    public static MessageInterface newInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from creating two managers.
        if (mMessageInterface == null) {
            synchronized (MessageManager.class) {
                if (mMessageInterface == null) {
                    mMessageInterface = new MessageManager();
                }
            }
        }
        return mMessageInterface;
    }

    /***
     * 描述：初始化数据库
     */
    private void getDatabase() {
        // Locks on the class object, so a connection is opened at most once even if two first
        // calls race.
        if (mSqliteDatabase == null) {
            synchronized (MessageManager.class) {
                if (mSqliteDatabase == null) {
                    mSqliteDatabase = HayLibrary.newInstance().getSqlHelper().getWritableDatabase();
                }
            }
        }
    }

    /***
     * 描述：关闭数据库连接
     */
    private void clearDatabase() {
        // Resetting the field to null after close makes the next getDatabase open a fresh
        // connection instead of using a closed one.
        if (mSqliteDatabase != null) {
            mSqliteDatabase.close();
            mSqliteDatabase = null;
        }
    }

    /***
     * 接收一条数据
     * @param tabName 表名
     * @param chatMessageAttr 数据实体
     */
    @Override
    public synchronized void insertChatMessage(String tabName, ChatMessageAttr chatMessageAttr) {
        getDatabase();
        try {
            // A failed insert only prints the stack trace, so the caller gets no sign that nothing
            // was written.
            DBUtils.instance().insertData(mSqliteDatabase, tabName, chatMessageAttr);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /***
     * 查询某一条数据
     * @param tabName 表名
     * @param map 查询条件
     * @return 数据集合
     */
    @Override
    public synchronized List<ChatMessageAttr> queryData(String tabName, HashMap<String, String> map) {
        getDatabase();
        return DBUtils.instance().queryData(mSqliteDatabase, tabName, map, ChatMessageAttr.class);
    }

    /***
     * 插入或更新消息
     * @param tabName 表名
     * @param map 查询条件
     * @param chatMessageAttr 插入的实体
     */
    @Override
    public synchronized void insertOrUpdate(String tabName, HashMap<String, String> map, ChatMessageAttr chatMessageAttr) {
        getDatabase();
        // The nested calls re-enter this instance's monitor, which Java allows. The whole check
        // and write then runs under one lock, so no other call on this manager runs in between.
        List<ChatMessageAttr> tempList = queryData(tabName, map);
        // If any row matches map, those rows are updated with the entity; otherwise the entity is
        // inserted as a new row.
        if (!StringUtil.isListEmpty(tempList)) {
            updateMessage(tabName, map, chatMessageAttr);
        } else {
            insertChatMessage(tabName, chatMessageAttr);
        }
    }

    /***
     * 加载聊天数据
     * @param tabName 表名
     * @param ownerUserId 查询条件
     * @param orderBykey 排序条件
     * @return 查询的数据
     */
    @Override
    public synchronized List<ChatMessageAttr> loadMessage(String tabName, String ownerUserId, String orderBykey) {
        getDatabase();
        return DBUtils.instance().queryAllData(mSqliteDatabase, tabName, ownerUserId, orderBykey, ChatMessageAttr.class);
    }

    /***
     * 加载所有聊天数据，每页10条
     * @param tabName 表名
     * @param andMap 查询条件
     * @param orMap 查询条件2
     * @param currentPage 查询的页数
     * @return 聊天消息数据
     */
    @Override
    public synchronized List<ChatMessageAttr> loadMessage(String tabName, HashMap<String, String> andMap, HashMap<String, String> orMap, int currentPage) {
        getDatabase();
        // currentPage counts from 1: page 1 gives offset 0 and page 3 gives offset 20. Reversing
        // then flips the order of only this page's rows (at most 10), not the order of the pages.
        List<ChatMessageAttr> tempList = DBUtils.instance().queryData(mSqliteDatabase, tabName, andMap, orMap, 10, DBConfig.DB_SINGLE_MESSAGETIME,
                true, (currentPage - 1) * 10, ChatMessageAttr.class);
        if (!StringUtil.isListEmpty(tempList)) {
            Collections.reverse(tempList);
        }
        return tempList;
    }

    /***
     * 加载所有聊天数据，每页10条
     * @param tabName 表名
     * @param map 查询条件
     * @param currentPage 查询的页数
     * @return 聊天消息数据
     */
    @Override
    public synchronized List<ChatMessageAttr> loadMessage(String tabName, HashMap<String, String> map, int currentPage) {
        getDatabase();
        // Same paging as the other loader, with one condition map: page 2 gives offset 10, and the
        // returned rows are reversed within that page.
        List<ChatMessageAttr> tempList = DBUtils.instance().queryData(mSqliteDatabase, tabName, map,
                10, DBConfig.DB_SINGLE_MESSAGETIME, true, (currentPage -1)* 10,ChatMessageAttr.class);
        if (!StringUtil.isListEmpty(tempList)) {
            Collections.reverse(tempList);
        }
        return tempList;
    }

    /***
     * 更新聊天数据
     * @param tabName 表名
     * @param oldValue 更新条件
     * @param newValue 更新的数据
     */
    @Override
    public synchronized void updateMessage(String tabName, HashMap<String, String> oldValue, HashMap<String, String> newValue) {
        getDatabase();
        DBUtils.instance().updateData(mSqliteDatabase, tabName, oldValue, newValue);
    }

    /***
     * 更新聊天数据
     * @param tabName 表名
     * @param oldValue 更新条件
     * @param newValue 更新的数据
     */
    @Override
    public synchronized void updateMessage(String tabName, HashMap<String, String> oldValue, ChatMessageAttr newValue) {
        getDatabase();
        try {
            // As with insert, an IllegalAccessException is printed and swallowed, so the update
            // may silently not happen.
            DBUtils.instance().updateData(mSqliteDatabase, tabName, oldValue, newValue);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /***
     * 删除聊天数据
     * @param tabName 表名
     * @param map 删除的条件
     */
    @Override
    public synchronized boolean deleteMessage(String tabName, HashMap<String, String> map) {
        getDatabase();
        return DBUtils.instance().deleteData(mSqliteDatabase,tabName,map);
    }

    /***
     * 描述：清除聊天数据库链接
     */
    @Override
    public synchronized void clearSqlDatabase() {
        // Closes the shared connection; any later public call reopens it through getDatabase.
        clearDatabase();
    }
}

/*
 * Contract for a locally stored contact list: read all contacts, replace or upsert them, filter
 * friends by status, count added friends, and close the database.
 */
package com.obtafen.library.message.contacts;

import com.obtafen.library.attr.friend.ContactsAttr;

import java.util.List;

public interface ContactsInterface {
    //获取所有好友
    List<ContactsAttr> getAllContactsList();

    //读取好友列表插入到本地数据库
    void insertAllContactList(List<ContactsAttr> contactsAttrs);

    //插入或更新好友
    void insertOrUpdate(List<ContactsAttr> contactsAttrs);

    //获取是好友列表
    List<ContactsAttr> getFriendList();

    //获取添加的朋友数
    int getAddFriendNum();

    //关闭数据库连接
    void clearSqlDatabase();
}

/*
 * Holds the names the message database code works with: a database-name prefix, table names, and
 * the column names that conditions match on. Every value is a public static String that is not
 * final, so any code can read it and also reassign it while the app runs.
 */
package com.obtafen.library.database;

public class DBConfig {
    /**消息数据的数据库名称*/
    public static  String DB_NAME = "hay_db_" ;
    /**单聊记录的消息Id*/
    public static  String DB_SINGLE_MESSAGEID="messageId";
    /**数据表的登录用户id*/
    public static  String DB_SINGLE_USERID="userId";
    /**单聊数据表的登录用户id*/
    public static  String DB_MESSAGE_OWNER_USERID="ownerUserId";
    /**单聊记录的接收者id*/
    public static  String DB_SINGLE_RECEIVE_USERID="receiveUserId";
    /**单聊记录的发送者id*/
    public static  String DB_SINGLE_FROME_USERID="fromUserId";
    /**群消息表 群id*/
    public static  String DB_CROWD_GROUPID = "groupId";
    /**单聊记录的发送时间*/
    public static  String DB_SINGLE_MESSAGETIME="messageTime";
    /**单聊记录的消息类型*/
    public static  String DB_SINGLE_MESSAGE_Type="messageType";
    /**消息列表的列表实体表名*/
    public static  String DB_TABLE_NAME_MESSAGELISTATTR = "MessageListAttr";
    /**消息实体  消息未读总数*/
    public static  String DB_TABLE_MESSAGELISTATTR_MESSAGENUMBER = "messageNumber";
    /**单聊的列表实体表名*/
    public static  String DB_TABLE_NAME_MESSAGESINGLEATTR ="MessageSingleAttr";
    /**群消息的列表实体表名*/
    public static  String DB_TABLE_NAME_MESSAGECROWDATTR ="MessageCrowdAttr";
    /**系统消息的列表实体表名*/
    public static  String DB_TABLE_NAME_MESSAGESYSTEMATTR = "MessageSystemAttr";
    /**
     * Table name for contact entities. This line and the two below carry no description of their
     * own.
     */
    public static  String DB_TABLE_NAME_CONTACTSATTR = "ContactsAttr";
    public static  String DB_TABLE_NAME_FRIENDID = "friendId";
    public static  String DB_TABLE_NAME_FRIENDSTATUS = "friendStatus";
    
}

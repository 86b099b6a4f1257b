package com.obtafen.library.message;

import com.obtafen.library.attr.message.ChatMessageAttr;

import java.util.HashMap;
import java.util.List;

/**
 * tabName picks the table, so one implementation serves every chat table. Each HashMap is a set of
 * key-to-value conditions. In MessageManager, the paged loads take currentPage starting at 1 with
 * 10 rows per page. Page 0 would give a negative offset. deleteMessage returns whatever the
 * storage layer reports.
 */
public interface MessageInterface {
    /***
     * 接收一条数据
     * @param tabName 表名
     * @param chatMessageAttr 数据实体
     */
    void insertChatMessage(String tabName,ChatMessageAttr chatMessageAttr);

    /***
     * 查询某一条数据
     * @param tabName 表名
     * @param map 查询条件
     * @return 数据集合
     */
    List<ChatMessageAttr> queryData(String tabName, HashMap<String,String> map);

    /***
     * 插入或更新消息
     * @param tabName 表名
     * @param map 查询条件
     * @param chatMessageAttr 数据实体
     */
    void insertOrUpdate(String tabName, HashMap<String,String> map, ChatMessageAttr chatMessageAttr);

    /***
     * 加载所有聊天数据
     * @param tabName 表名
     * @param ownerUserId 拥有者ID
     * @param orderBykey 排序键
     * @return 返回聊天消息数据
     */
    List<ChatMessageAttr> loadMessage(String tabName, String ownerUserId, String orderBykey);

    /***
     * 加载所有聊天数据
     * @param tabName 表名
     * @param andMap 查询条件1
     * @param orMap 查询条件2
     * @param currentPage 页数
     * @return 返回聊天消息数据
     */
    List<ChatMessageAttr> loadMessage(String tabName, HashMap<String, String> andMap, HashMap<String, String> orMap, int currentPage);

    /***
     * 加载聊天数据
     * @param tabName 表名
     * @param map 查询条件
     * @param currentPage 页数
     * @return 返回聊天消息数据
     */
    List<ChatMessageAttr> loadMessage(String tabName, HashMap<String, String> map, int currentPage);

    /***
     * 更新聊天数据
     * @param tabName 表名
     * @param map 更新条件
     * @param newValue 更新的数据
     */
    void updateMessage(String tabName,HashMap<String,String> map,HashMap<String,String> newValue);

    /***
     * 更新聊天数据
     * @param tabName 表名
     * @param map 更新条件
     * @param newValue 更新的数据
     */
    void updateMessage(String tabName,HashMap<String,String> map,ChatMessageAttr newValue);

    /***
     * 删除聊天数据
     * @param tabName 表名
     * @param map 删除的条件
     */
    boolean deleteMessage(String tabName, HashMap<String,String> map);

    /***
     * 描述：清除聊天数据库链接
     */
    void clearSqlDatabase();
}

package com.obtafen.library.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.obtafen.library.database.attr.DatabaseAttr;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the reflection-based table helpers; DBUtils.instance() supplies the implementation.
 * Table names, map keys and order-by fields are placed into the SQL text as given, while map
 * values are bound as ? arguments, so the statements in the method docs show the meaning rather
 * than the literal text sent. Where two maps are taken, the entries inside each map are joined
 * with and, and the two groups are joined with or. Because HashMap order can vary, the order of
 * conditions in the text is not fixed. Query methods return null rather than an empty list when
 * nothing matches or an error occurs, so callers must check for null. Entities are stored field by
 * field as TEXT, in a table whose columns are the declared field names plus an autoincrement id.
 * Reading back needs a no-argument constructor, a setter per column, and String or boxed field
 * types. Fields left empty are written as empty strings.
 */
public interface DBUtilsInterface {

    /**
     * 创建数据表
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param cls 数据类型
     * @throws SQLException 异常
     */
    void createTable(SQLiteDatabase mSqlDatabase, String tabName, Class<?> cls) throws SQLException ;

    /**
     * 插入单条数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param data 数据实体
     * @throws SQLException sql异常
     * @throws IllegalAccessException 非法访问异常
     */
    void insertData(SQLiteDatabase mSqlDatabase, String tabName, DatabaseAttr data) throws SQLException, IllegalAccessException;

    /**
     * 删除满足某个条件或者多个条件的数据
     * 多个条件的关系是and
     * 用法案例：
     * 前提是：包含2个字段field1,field2,表名tab
     * 执行语句：delete from tab where field1 = 6 ;
     * @param mSqlDatabase 数据库操作对象
     * @param tabName  数据表名称
     * @param map  指定的单个条件 或者 多个条件
     */
    boolean deleteData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map);

    /**
     * 删除满足多个条件的数据
     * 两个条件的关系是：or
     * 用法案例：
     * 前提是：包含2个字段field1,field2,表名tab
     * 执行语句：delete from tab where ( field1 = 6 or field2 = 6 ) ;
     * @param mSqlDatabase 数据库操作对象
     * @param tabName  数据表名称
     * @param andMap 指定的单个条件 或者 多个条件
     * @param andMap1 另一个指定的单个条件 或者 多个条件
     */
    boolean deleteData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1);

    /**
     * 根据指定的单个条件 或者 多个条件 更新指定表名的数据
     * 多个条件的关系是：and
     * 注意：data中没有赋值的项是""空字符串
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名称
     * @param map 指定的单个条件 或者 多个条件
     * @param data 数据实体
     * @throws IllegalAccessException 非法访问
     */
    void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, DatabaseAttr data) throws IllegalAccessException;

    /**
     * 根据指定的多个条件 更新数据，多个条件用 or 连接
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名称
     * @param andMap 指定的单个条件 或者 多个条件
     * @param andMap1  指定的单个条件 或者 多个条件
     * @param data 数据实体
     */
    void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, DatabaseAttr data);

    /**
     * 根据指定的多个条件 更新数据，多个条件用 or 连接
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名称
     * @param andMap 指定的单个条件 或者 多个条件
     * @param andMap1  指定的单个条件 或者 多个条件
     * @param newValue 数据实体
     */
    void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, HashMap<String, String> newValue);

    /**
     * 根据指定的单个条件 或者 多个条件 更新数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名称
     * @param andMap 指定的单个条件 或者 多个条件
     * @param newValue 数据实体
     */
    void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> newValue);

    /**
     * 查询某个数据表单个/多个数据实体数据
     * 多条件的关系是：and
     * 用法案例：
     * 前提是：包含2个字段field1,field2,表名tab
     * 执行语句：select * from tab where field1 = 6 ;
     * 结果：返回List<data>
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据库表名
     * @param map 查询条件
     * @param data 数据实体
     * @return
     */
    <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, Class<T> data);

    /**
     * 查询某个数据表单个/多个数据实体数据
     * 多条件的关系是：or
     * 用法案例：
     * 前提是：包含2个字段field1,field2,表名tab
     * 执行语句：select * from tab where ( field1 = 6 or field2 = 6 ) ;
     * 结果：返回List<data>
     * @param mSqlDatabase 数据操作对象
     * @param tabName 数据表名
     * @param andMap 查询条件
     * @param andMap1 查询条件
     * @param data 数据实体
     * @return
     */
    <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, Class<T> data);

    /**
     * 查询某个数据表全部数据实体数据
     * 结果：返回List<data>
     * @param mSqlDatabase 数据操作对象
     * @param tabName 数据表名
     * @param data 数据实体
     * @return
     */
    <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, Class<T> data);

    /**
     * 获取满足条件数据库的limit条数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param map 键值对数据条件
     * @param limit 每页记录条数  20
     * @param orderby 排序字段
     * @param offset 偏移记录数
     * @param data 返回针对的数据实体
     * @return
     */
    <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, int limit, String orderby, boolean sequence, int offset, Class<T> data);

    /**
     * 获取满足条件数据库的limit条数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param andMap 键值对数据条件
     * @param andMap1 键值对数据条件1
     * @param limit 每页记录条数  20
     * @param offset 偏移记录数
     * @param data 返回针对的数据实体
     * @return
     */
    <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1,int limit, String orderby, boolean sequence, int offset, Class<T> data);

    /**
     * 根据用户id 获取按指定字段降序的所有数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param ownerUserId 用户id
     * @param orderBykey 排序字段
     * @param data 返回针对的数据实体
     * @return 多个数据实体
     */
    <T> List<T> queryAllData(SQLiteDatabase mSqlDatabase, String tabName, String ownerUserId, String orderBykey, Class<T> data);

    /**
     * 获取表中某个字段的和
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param columName 列名
     * @return
     */
    int qeuryColumSum(SQLiteDatabase mSqlDatabase, String tabName, String columName);

    /**
     * 获取所有的表名称
     * @param mSqlDatabase 数据库操作对象
     * @return 包含所有表名的集合
     */
    List<String> queryAllTableName(SQLiteDatabase mSqlDatabase);

    /**
     * 通过两个key值查询，若不存在则新增，存在则更新数据
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名称
     * @param andMap 查询条件
     * @param andMap1 查询条件
     * @param data 数据实体
     * @return
     */
    boolean insertOrUpdate(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, DatabaseAttr data);

    /**
     * 删除数据表所有数据
     * @param mSqlDatabase 数据库操作对象
     * @param str 数据表名称
     */
    void deleteDataFromList(SQLiteDatabase mSqlDatabase, String str);

}

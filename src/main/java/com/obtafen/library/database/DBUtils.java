/*
 * Maps plain Java entity classes onto SQLite tables by reflection, and runs insert, update, delete
 * and query calls for them through a lazily created singleton. Writes go through createTable,
 * which makes an autoincrement id plus one TEXT column per declared field, and through
 * getContentValues, which turns an entity or a map into column values. Conditions come from
 * HashMaps. getStrWithAnd or getStrKeyWithArgs turn each map into "key = ?" clauses joined by and,
 * and a second map is joined to the first by or. Reads turn each cursor row back into an entity
 * through setter methods and typeConversion. Query methods return null when the cursor has no
 * rows.
 */
package com.obtafen.library.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtafen.library.database.attr.DatabaseAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有数据库操作工具类
 */
public class DBUtils implements DBUtilsInterface {

    /**
     * Shared instance, created on the first call to instance() and reused after that.
     */
    public static  DBUtilsInterface mDBUtils = null ;
    /**
     * Log tag passed to LogFactory.
     */
    private static final String TAG = "DBUtils" ;

    /**
     * Private, so instances come only from instance().
     */
    private DBUtils(){}

    /**
     * 单例
     * @return
     */
    public static DBUtilsInterface instance(){

        // Double-checked creation. This first test skips the lock once the instance exists. The
        // second test, inside the lock, stops two threads that both saw null from each creating an
        // instance.
        if (mDBUtils==null){

            synchronized (DBUtils.class){

                if (mDBUtils==null){
                    mDBUtils = new DBUtils() ;
                }
            }
        }


        return mDBUtils ;

    }

    /**
     * 创建一张数据表
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param cls 数据表的字段名和类型
     * @throws SQLException
     */
    @Override
    public void createTable(SQLiteDatabase mSqlDatabase, String tabName,Class<?> cls) throws SQLException {
        // Each declared field becomes a TEXT column named after it, placed after an autoincrement
        // id. Because of IF NOT EXISTS, a table that already exists keeps its columns even if the
        // class has since gained fields.
        String sqlString = "CREATE TABLE IF NOT EXISTS " + tabName + " (id integer primary key autoincrement, ";
        String attr = "";
        Field[] fields = cls.getDeclaredFields();

        // Fields are walked from last to first. A comma follows every kept field except the one at
        // index 0, and if field 0 is filtered out, the trailing comma is cut below. Example:
        // fields a, b give "b TEXT ,a TEXT ".
        for(int i=fields.length-1;i >=0; i--){
            String name = fields[i].getName();

            // Fields whose names contain "$change" or "serialVersionUID" are left out.
            // getContentValues uses the same filter and the same order, so the columns made here
            // match the keys written later.
            if (!name.contains("$change")&&!name.contains("serialVersionUID")){
                attr += name+" TEXT ";
                if(i != 0){
                    attr += ",";
                }
            }
        }
        if(attr.endsWith(",")){
            attr = attr.substring(0,attr.length()-1);
        }
        // Example result: "CREATE TABLE IF NOT EXISTS t (id integer primary key autoincrement, b
        // TEXT ,a TEXT )".
        sqlString += attr +")";
        mSqlDatabase.execSQL(sqlString);
    }

    @Override
    public void insertData(SQLiteDatabase mSqlDatabase, String tabName, DatabaseAttr data) throws SQLException, IllegalAccessException {
        // The table is created first so the insert works on a fresh database. Values are stored as
        // strings under the field names.
        createTable(mSqlDatabase,tabName,data.getClass());
        ContentValues contentValues = getContentValues(data);
        mSqlDatabase.insert(tabName,null,contentValues);




    }

    /**
     * 根据指定的单个条件 或者 多个条件 删除数据
     * and 连接
     */
    @Override
    public boolean deleteData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map) {
        Object[] objects = getStrWithAnd(map) ;
        String whereClause = (String)objects[0];
        String[] whereArgs = (String[])objects[1] ;
        // With a null map, the clause and args are null, which SQLiteDatabase treats as no WHERE,
        // so every row is deleted. The method returns true when at least one row was removed.
        int result = mSqlDatabase.delete(tabName,whereClause,whereArgs ) ;
        return  result == 0 ? false : true ;
    }

    /**
     * 根据指定的多个条件 删除数据，多个条件用 or 连接
     */
    @Override
    public boolean deleteData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1) {
        // Returns false only when execSQL throws SQLException. Matching no rows still gives true.
        boolean result = true ;

        try {

            List<String> args = new ArrayList<>() ;
            // Both maps append to the same args list, first map then second, which matches the
            // order of the placeholders in the statement. Example: {a:1} and {b:2} give "delete
            // from t where ( a = ?  or b = ?  )" with args [1, 2].
            String map = getStrKeyWithArgs(andMap, args) ;
            String map1 = getStrKeyWithArgs(andMap1, args) ;
            String sqlStr = "delete from " + tabName + " where ( " + map + " or " + map1 + " )";
            mSqlDatabase.execSQL(sqlStr, args.toArray());
        } catch (SQLException e) {
            e.printStackTrace();
            result = false ;
        }
        return result ;
    }

    /**
     * 根据指定的单个条件 或者 多个条件 更新数据
     */
    @Override
    public void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, DatabaseAttr data) throws IllegalAccessException {

        // Every kept field of data is written, so matching rows take all of data's values, not
        // only the ones the caller changed.
        ContentValues values = getContentValues(data) ;
        Object[] objects = getStrWithAnd(map) ;
        // A null map gives a null clause, which updates every row.
        mSqlDatabase.update(tabName,values,(String)objects[0],(String[])objects[1]);

    }

    /**
     * 根据指定的多个条件 更新数据，多个条件用 or 连接
     */
    @Override
    public void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, DatabaseAttr data) {

        ContentValues contentValues = null;
        try {
            // If reflection fails, the error is printed and contentValues stays null.
            contentValues = getContentValues(data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Object[] o1 = getStrWithAnd(andMap) ;
        Object[] o2 = getStrWithAnd(andMap1) ;

        List<String> tempList = new ArrayList<>() ;

        // Arguments of the first map come before those of the second, which is the order their
        // placeholders appear in the joined clause.
        for(int x = 0 ; x<((String[])o1[1]).length; x++){
            tempList.add(((String[])o1[1])[x] ) ;
        }
        for(int x = 0 ; x<((String[])o2[1]).length; x++){
            tempList.add(((String[])o2[1])[x] ) ;
        }

        // No parentheses are added. Because SQL binds and tighter than or, "a=? and b=? or c=?"
        // still means (a and b) or c.
        mSqlDatabase.update(tabName,contentValues,o1[0]+" or "+o2[0],tempList.toArray(new String[tempList.size()]));
    }

    /**
     * 根据指定的多个条件 更新数据，多个条件用 or 连接
     */
    @Override
    public void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, HashMap<String, String> newValue) {
        // Conditions are built as in the entity overload. Only the new values differ: they come
        // straight from a map of column to value.
        Object[] o1 = getStrWithAnd(andMap) ;
        Object[] o2 = getStrWithAnd(andMap1) ;

        List<String> tempList = new ArrayList<>() ;

        for(int x = 0 ; x<((String[])o1[1]).length; x++){
            tempList.add(((String[])o1[1])[x] ) ;
        }
        for(int x = 0 ; x<((String[])o2[1]).length; x++){
            tempList.add(((String[])o2[1])[x] ) ;
        }
        ContentValues contentValues = null;
        try {
            contentValues = getContentValues(newValue);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        mSqlDatabase.update(tabName,contentValues,o1[0]+" or "+o2[0],tempList.toArray(new String[tempList.size()]));
    }

    /**
     * 根据指定的单个条件 或者 多个条件 更新数据
     */
    @Override
    public void updateData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> newValue) {
        Object[] o1 = getStrWithAnd(andMap) ;
        ContentValues contentValues = null;
        try {
            contentValues = getContentValues(newValue);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Only the columns named in newValue change. Other columns keep their values.
        mSqlDatabase.update(tabName,contentValues,(String)o1[0],(String[])o1[1]);
    }

    /**
     * 查询某个数据表单个/多个数据实体数据
     * 多个条件的关系是：and
     * 结果：返回List<data>
     */
    @Override
    public <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, Class<T> data) {
        Object[] objects = getStrWithAnd(map) ;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        List<T> dataFromCursor = null;
        try {
            // Selects all columns. groupBy, having and orderBy stay null, so rows come back in
            // whatever order SQLite returns them.
            Cursor cursor = mSqlDatabase.query(tabName, null, (String) objects[0], (String[]) objects[1], groupBy, having, orderBy);
            // Rows go to getDataFromCursor, which closes the cursor, so only the empty branch
            // closes it here. An empty mapped list is also turned into null, so callers see null
            // both for no rows and for no mapped rows.
            if (cursor != null && cursor.getCount() != -1 && cursor.getCount() != 0) {
                dataFromCursor = getDataFromCursor(cursor, data);
                if (StringUtil.isListEmpty(dataFromCursor)) {
                    dataFromCursor = null;
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                dataFromCursor = null;
            }
        }catch (Exception e){
            e.printStackTrace();
            dataFromCursor = null;
        }

        return dataFromCursor;
    }

    /**
     * 查询某个数据表单个/多个数据实体数据
     * 两个条件的关系是：or
     * 结果：返回List<data>
     */
    @Override
    public <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, Class<T> data) {
        List<T> list = null ;
        try {
            List<String> args = new ArrayList<>() ;
            String map = getStrKeyWithArgs(andMap, args) ;
            String map1 = getStrKeyWithArgs(andMap1, args) ;
            String sqlStr = "select * from " + tabName + " where ( " + map + " or " + map1 + " ) ";

            // rawQuery binds the collected args in the same order as the placeholders. A failure
            // is printed and null is returned.
            Cursor cursor = mSqlDatabase.rawQuery(sqlStr,args.toArray(new String[args.size()]) ) ;
            if (cursor!=null){
                if (cursor.getCount()==-1 || cursor.getCount() == 0){
                    cursor.close();
                }else{
                    list = getDataFromCursor(cursor,data) ;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, Class<T> data) {
        List<T> dataFromCursor ;
        try {
            // No conditions are applied, so every row of the table is read.
            Cursor cursor = mSqlDatabase.query(tabName, null, null, null, null, null, null);

            if (cursor != null&& cursor.getCount()!=-1&&cursor.getCount()!=0) {

                dataFromCursor = getDataFromCursor(cursor, data);

            } else {
                if (cursor != null) {
                    cursor.close();
                }
                dataFromCursor = null;
            }
        }catch (Exception e){
            e.printStackTrace();
            dataFromCursor=null  ;
        }
        return dataFromCursor;

    }

    /**
     *
     * @param mSqlDatabase 数据库操作对象
     * @param tabName 数据表名
     * @param map 键值对数据条件
     * @param limit 每页记录条数  20
     * @param orderby 排序字段
     * @param sequence 顺序 倒序 true 倒序   false 顺序 asc
     * @param offset 偏移记录数
     * @param data 返回针对的数据实体
     * 获取满足条件数据库的limit条数据
     */
    @Override
    public <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> map, int limit, String orderby, boolean sequence, int offset, Class<T> data) {
        List<T> list = null ;
        String andMap ="";
        try {
            List<String> args = new ArrayList<>() ;
            andMap = getStrKeyWithArgs(map, args) ;
            // Only the condition values are bound. The table, order column, limit and offset go
            // into the SQL text. Example: limit 20, offset 40 and sequence true give "order by ...
            // desc limit 20 offset 40", which is the third page of 20.
            String sqlStr =  "select * from "+tabName+ " where ( "+andMap +" ) "+" order by "+orderby+" "+(sequence ? "desc":"asc")+" limit " +limit+ " offset " + offset ;
            Cursor cursor = mSqlDatabase.rawQuery(sqlStr,args.toArray(new String[args.size()]) ) ;
            if (cursor!=null){
                if (cursor.getCount() == -1 || cursor.getCount() == 0){
                    cursor.close();
                }else{
                    list = getDataFromCursor(cursor,data) ;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;

    }

    @Override
    public <T> List<T> queryData(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1,int limit, String orderby, boolean sequence, int offset, Class<T> data) {
        List<T> list = null ;
        try {
            List<String> args = new ArrayList<>() ;
            String map = getStrKeyWithArgs(andMap, args) ;
            String map1 = getStrKeyWithArgs(andMap1, args) ;

                String sqlStr = "";
            // An empty second map drops the or part, so the query runs on the first map alone.
            if(TextUtils.isEmpty(map1)){
                sqlStr = "select * from "+tabName+ " where ( "+map +" ) "+" order by "+orderby+" "+(sequence ? "desc":"asc")+" limit " +limit+ " offset " + offset ;

            }else{
                sqlStr = "select * from " + tabName + " where ( " + map + " or " + map1 + " ) "+" order by "+orderby+" "+(sequence ? "desc":"asc")+" limit " +limit+ " offset " + offset ;
            }


            Cursor cursor = mSqlDatabase.rawQuery(sqlStr,args.toArray(new String[args.size()]) ) ;
            if (cursor!=null){
                if (cursor.getCount()==-1 || cursor.getCount() == 0){
                    cursor.close();
                }else{
                    list = getDataFromCursor(cursor,data) ;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public <T> List<T> queryAllData(SQLiteDatabase mSqlDatabase, String tabName, String ownerUserId, String orderBykey, Class<T> data) {
        List<T> list = null ;
        try {
            // Rows are filtered on the ownerUserId column and sorted descending by orderBykey.
            // orderBykey goes into the SQL text without being bound.
            String sqlStr = "select * from " + tabName+" where ownerUserId=? order by " + orderBykey + " DESC ";
            Cursor cursor = mSqlDatabase.rawQuery(sqlStr,new String[]{ownerUserId} );
            if (cursor!=null){
                if (cursor.getCount()==-1 || cursor.getCount() == 0){
                    cursor.close();
                }else{
                    list = getDataFromCursor(cursor,data) ;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;
    }

    /**
     * 获取表中某个字段的和
     */
    @Override
    public int qeuryColumSum(SQLiteDatabase mSqlDatabase, String tabName, String columName) {
        int i = 0;

        // The sum is aliased to the column's own name. It is read back as text, parsed as a
        // number and truncated to int, and 0 is returned when the value is judged empty.
        String sqlStr = "select sum( " + columName + " ) as " + columName + " from " + tabName;
        Cursor cursor = mSqlDatabase.rawQuery(sqlStr, null);
        if (cursor != null) {
            if (cursor.getCount() != -1 && cursor.getCount() != 0) {
                // This helper reads column x of row x. With the single row a sum query returns,
                // that is column 0, which holds the sum. The helper does not close the cursor, so
                // the cursor is closed below.
                String num = getDataFromCursor(cursor, columName);
                if (!StringUtil.isEmpty(num)){
                    i = (int) Double.parseDouble(num) ;
                }

            }
            cursor.close();


        }


        return i;
    }

    /**
     *
     * 获取所有的表名称
     */
    @Override
    public List<String> queryAllTableName(SQLiteDatabase mSqlDatabase) {
        List<String> list = null;
        List<String> strings = new ArrayList<>();
        try {
            // sqlite_master lists every table. SQLite's own tables, such as sqlite_sequence, which
            // exists once an autoincrement table has been made, are therefore included.
            String sqlStr = "select name from sqlite_master where type='table' order by name";
            Cursor cursor = mSqlDatabase.rawQuery(sqlStr, null);
            if (cursor != null) {
                if (cursor.getCount() == -1 || cursor.getCount() == 0) {
                    cursor.close();
                } else {
                    // Collects column 0 of each row and closes the cursor.
                    list = getDataFromCursor(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 通过两个key值查询，若不存在则新增，存在则更新数据
     */
    @Override
    public boolean insertOrUpdate(SQLiteDatabase mSqlDatabase, String tabName, HashMap<String, String> andMap, HashMap<String, String> andMap1, DatabaseAttr data) {
        boolean result = true;
        // Existence is probed with the two-map OR query, reading rows as the class of data; only
        // whether the list is empty matters. A match updates every matching row; otherwise data is
        // inserted as one new row.
        List<? extends DatabaseAttr> tempList = queryData(mSqlDatabase,tabName,andMap,andMap1,data.getClass()) ;
        if (!StringUtil.isListEmpty(tempList)){
            updateData(mSqlDatabase,tabName,andMap,andMap1,data) ;

        }else{
            try {
                // The insert also creates the table if it is missing. Only an
                // IllegalAccessException yields false; an SQLException is not caught here.
                insertData(mSqlDatabase, tabName, data);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                LogFactory.e(TAG, "add failed");
                return false ;
            }
        }
        return result;
    }

    @Override
    public void deleteDataFromList(SQLiteDatabase mSqlDatabase, String tabName) {
        try {
            String sqlStr ="delete from " + tabName;
            // Removes all rows but keeps the table and its columns.
            mSqlDatabase.execSQL(sqlStr);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 根据指定的单个条件 或者 多个条件 获取插入数据库数据实体转成的ContentValues
     * @param object 数据实体
     * @return
     * @throws IllegalAccessException
     */
    private ContentValues getContentValues(DatabaseAttr object) throws IllegalAccessException {

        ContentValues contentValues = new ContentValues() ;
        String key ;
        String value ;

        // Field order and the name filter match createTable, so each key names a column that
        // createTable made.
        Class cls =  object.getClass();
        Field[] fields = cls.getDeclaredFields();
        Field.setAccessible(fields,true);
        for(int i = fields.length-1; i >= 0; i--){
            key = fields[i].getName() ;
            if (!key.contains("$change")&&!key.contains("serialVersionUID")){
                // Values that StringUtil.isEmpty judges empty are stored as "". The rest go
                // through String.valueOf, so a Long 5 is stored as "5".
                value = String.valueOf(StringUtil.isEmpty(fields[i].get(object)) ? "" : fields[i].get(object)  ) ;
                contentValues.put(key,value);
            }

        }
        return  contentValues;
    }

    /**
     * 根据指定的单个条件 或者 多个条件 获取插入数据库数据实体转成的ContentValues
     * @param map 多键值对条件
     * @return
     * @throws IllegalAccessException
     */
    private ContentValues getContentValues(HashMap<String, String> map) throws IllegalAccessException {
        ContentValues contentValues = new ContentValues() ;
        // 遍历map中的键
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Keys are used as column names exactly as given, and values are put as strings.
            contentValues.put(entry.getKey(),entry.getValue());
        }

        return  contentValues ;
    }

    /**
     * 根据指定的单个条件 或者 多个条件  来获取拼好的字符串条件
     * 多个条件连接符是 and
     * @param map 指定的单个条件 或者 多个条件
     * @return
     */
    private String getStrKeyWithValue(HashMap<String, String> map) {
        String whereClause ="";
        if ((map != null) && (map.size() > 0)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {

                whereClause +=entry.getKey()+" = "+entry.getValue()+" and ";

            }
            whereClause = whereClause.substring(0,whereClause.lastIndexOf("and ")) ;
        }


        return whereClause;
    }

    /**
     * 根据指定的单个条件 或者 多个条件  来获取带占位符的字符串条件，条件值依次加入args
     * 多个条件连接符是 and
     * @param map 指定的单个条件 或者 多个条件
     * @param args 条件值集合
     * @return
     */
    private String getStrKeyWithArgs(HashMap<String, String> map, List<String> args) {
        // Each key and its value are added in the same pass, so placeholders and args stay aligned
        // whatever order the HashMap gives. A null or empty map gives "" and adds no args.
        // Example: {a:1, b:2} gives "a = ? and b = ? " and appends 1, 2.
        String whereClause ="";
        if ((map != null) && (map.size() > 0)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                whereClause +=entry.getKey()+" = ? and ";
                args.add(entry.getValue());
            }
            whereClause = whereClause.substring(0,whereClause.lastIndexOf("and ")) ;
        }
        return whereClause;
    }

    /**
     * 根据指定的单个条件 或者 多个条件  来获取拼好的字符串条件
     * 多个条件连接符是 and
     * @param map 指定的单个条件 或者 多个条件
     * @return
     */
    private Object[] getStrWithAnd(HashMap<String, String> map){

        // Returns {clause, String[] args}. A null map leaves both slots null. A non-null map needs
        // at least one entry, because the last "and " is cut at its index. Example: {a:1} gives
        // "a=? " and [1].
        Object[] objects = new Object[2] ;
        String whereClause ="";
        if (map!=null){
            List<String> whereArgs = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                whereClause += entry.getKey()+"=? and ";
                whereArgs.add(entry.getValue());
            }
            whereClause = whereClause.substring(0,whereClause.lastIndexOf("and ")) ;
            objects[0] = whereClause ;
            objects[1] = whereArgs.toArray(new String[whereArgs.size()]);
        }

        return objects;

    }

    /**
     * 从cursor或得某个列名或得指记录字段集合
     */
    private List<String> getDataFromCursor(Cursor cursor) {
        List<String> tempList = new ArrayList<>();

        if (cursor != null) {
            //遍历所有查询的数据
            while (cursor.moveToNext()) {
                // Takes only the first column of each row, then closes the cursor.
                tempList.add((cursor.getString(0)));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return tempList;
    }


    /**
     * 从cursor或得某个列名对应的值
     */
    private String getDataFromCursor(Cursor cursor, String column) {
        String tempStr = "";

        if (cursor != null) {
            //遍历所有查询的数据
            for(int x = 0 ; x < cursor.getCount() ;x++){
                if (cursor.moveToNext()) {
                    tempStr = cursor.getString(x);
                }
            }
        }
        return tempStr;
    }

    /**
     * 从cursor中获取解析成数据实体data
     */
    private <T> List<T> getDataFromCursor(Cursor cursor, Class<T> cls) {
        List<T> tempList = new ArrayList<>();
        if (cursor != null){

            try {
                // moveToNext steps one row per pass, so each row becomes one new instance.
                for(int x = 0 ; x < cursor.getCount() ;x++){
                    //遍历所有查询的数据
                    if (cursor.moveToNext()) {
                        // cls needs a no-argument constructor that newInstance can reach.
                        T obj = cls.newInstance();//生成查询实体对象的实例

                        // 为查询的那行数据的每一列循环遍历，对查询实体对象的每个属性进行赋值
                        for (int j = 0; j < cursor.getColumnCount(); j++) {

                            // The autoincrement id column added by createTable is skipped. Every
                            // other column must match a field declared on cls itself, plus a
                            // setter named "set" followed by the capitalised name that takes the
                            // field's type. Example: column messageTime with a String field needs
                            // setMessageTime(String).
                            if (!cursor.getColumnName(j).equals("id")) {

                                //利用反射得到查询实体类的所有属性
                                Field field = cls.getDeclaredField(cursor.getColumnName(j));
                                Class<?> clsType = field.getType();

                                //获取查询实体类对象属性名称
                                String name = field.getName();

                                //获取查询实体类的属性的set方法的字符串、查询实体类的属性的set方法名称
                                String strSet = "set" + name.substring(0, 1).toUpperCase() + name.substring(1, name.length());

                                //得到查询实体类的属性的set方法
                                Method methodSet = cls.getDeclaredMethod(strSet, clsType);

                                //得到cursor对象遍历到的当前行的当前属性的值
                                String valueString = cursor.getString(cursor.getColumnIndex(name));

                                //转换类型
                                Object objValue = typeConversion(clsType, valueString);

                                //查询实体类对象调用set方法，给对应属性赋值
                                methodSet.invoke(obj, objValue);
                            }
                        }
                        //将赋好值的查询实体类对象加入一个临时的集合中。
                        tempList.add(obj);

                    }
                }
            } catch (java.lang.InstantiationException e) {
                // Any of these exceptions is printed and stops the loop. Entities built before it
                // are still returned.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in every case, including when a NumberFormatException from
                // typeConversion passes up to the caller.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }

        return tempList;
    }

    /**
     * 数据类型转换
     * @param cls 数据类型
     * @param str 数据值
     * @return
     */
    public Object typeConversion(Class<?> cls, String str) {

        // Types are matched by simple name, so only String and the boxed types listed are
        // recognised; any other type, including primitives such as int, gives null. A null or
        // empty string gives null for numeric types and Character, and Boolean is true only for
        // "true" in any letter case.
        String  nameType= cls.getSimpleName();
        if (TextUtils.isEmpty(str) && !"String".equals(nameType) && !"Boolean".equals(nameType)) {
            return null;
        }

        Object value = null;
        if("Integer".equals(nameType)){
            // A non-numeric string makes valueOf throw NumberFormatException, which is not caught
            // here.
            value = Integer.valueOf(str);
        }
        if("String".equals(nameType)){
            value = str;
        }
        if("Float".equals(nameType)){
            value = Float.valueOf(str);
        }
        if("Double".equals(nameType)){
            value = Double.valueOf(str);
        }
        if("Boolean".equals(nameType)){
            value = Boolean.valueOf(str);
        }
        if("Long".equals(nameType)){
            value = Long.valueOf(str);
        }
        if("Short".equals(nameType)){
            value = Short.valueOf(str);
        }
        if("Character".equals(nameType)){
            // Character keeps only the first character of the string.
            value = str.charAt(0);
        }
        return value;
    }

    /**
     * 获取key=value,key=value格式
     * @param dataAttr 数据实体参数
     * @return
     */
    private String getKeyValueFromData(DatabaseAttr dataAttr){
        String tempStr = "" ;
        try {
            String key ;
            String value ;
            Class cls = dataAttr.getClass();
            Field[] fields = cls.getDeclaredFields();
            Field.setAccessible(fields, true);
            for (int i = fields.length - 1; i >= 0; i--) {
                key = fields[i].getName();
                if (!key.contains("$change") && !key.contains("serialVersionUID")) {
                    value = String.valueOf(StringUtil.isEmpty(fields[i].get(dataAttr)) ? "" : fields[i].get(dataAttr));
                    tempStr += key + " = " + value + " , ";
                }

            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return tempStr.substring(0,tempStr.lastIndexOf(", ")) ;

    }

}

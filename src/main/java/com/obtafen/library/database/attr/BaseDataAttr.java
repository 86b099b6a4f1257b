/*
 * Base class whose only state is a public singleId string.
 */
package com.obtafen.library.database.attr;

/**
 * 数据库基类
 */
public class BaseDataAttr {

    public String singleId;
}

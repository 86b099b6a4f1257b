package com.obtafen.library.database.attr;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * 数据库基类
 */
public class DatabaseAttr extends HayBaseAttr {

}

package com.obtafen.library.attr;

import java.io.Serializable;

/**
 * hay 的Base数据类
 * 
 */
public class HayBaseAttr implements Serializable {

}

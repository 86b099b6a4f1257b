/*
 * Holds the names under which user and location info are stored locally.
 */
package com.obtafen.contanct;

/**
 * 用于管理本地数据库保存的名字
 * 
 */
public class LocalPreName {
	public static String LOCAL_USERINFO_NAME = "staffattr";
	public static String LOCAL_LOCATIONINFO_NAME = "locationinfo";
}

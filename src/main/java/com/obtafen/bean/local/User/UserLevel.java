package com.obtafen.bean.local.User;

/**
 * Declaration order sets ordinal() and compareTo results, so reordering changes them.
 */
public enum UserLevel {

    USER_STAFF_LEAVE,//普通员工
    USER_STOREMANAGER_LEAVE,//店长

    USER_MANAGER_LEAVE,//管理员

}

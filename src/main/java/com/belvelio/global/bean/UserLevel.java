/*
 * Names three user levels, staff, store manager and manager, in that ordinal order.
 */
package com.belvelio.global.bean;

public enum UserLevel {
    USER_STAFF_LEAVE, USER_STOREMANAGER_LEAVE, USER_MANAGER_LEAVE
}

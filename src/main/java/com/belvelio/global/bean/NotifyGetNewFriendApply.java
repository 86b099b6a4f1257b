/*
 * Empty type with no fields or methods; only its class identifies it.
 */
package com.belvelio.global.bean;

public class NotifyGetNewFriendApply {
}

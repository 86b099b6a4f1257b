/*
 * Four constants; values() and ordinal() follow declaration order, with COMPANY first.
 */
package com.belvelio.model;

public enum ShowMode {
    COMPANY,
    DATE,
    STORE,
    STAFF;
}

/*
 * Time units, declared from the largest (year) down to minute.
 */
package com.obtafen.library.contact.enmu;

public enum SelectTimeType {
    YEAR,MOUNTH,DAY,HOUR,MINUTE
}

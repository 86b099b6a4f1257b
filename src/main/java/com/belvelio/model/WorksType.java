/*
 * A fixed set of four constants; ordinal() runs from DEFAULT at 0 to POPULARITY at 3.
 */
package com.belvelio.model;

public enum  WorksType {
    DEFAULT,PRICEASC,PRICEDESC,POPULARITY
}

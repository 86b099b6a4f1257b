/*
 * Public int codes 1, 2, 3, 5, 8 and 11; the values 4, 6, 7, 9 and 10 have no name here.
 */
package com.belvelio.bean;

public class MessageTypeConstant {
    public static final int MESSAGE1 = 1;
    public static final int MESSAGE2 = 2;
    public static final int MESSAGE3 = 3;
    public static final int MESSAGE5 = 5;
    public static final int MESSAGE8 = 8;
    public static final int MESSAGE11 = 11;
}

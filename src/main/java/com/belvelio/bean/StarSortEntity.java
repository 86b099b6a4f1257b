/*
 * Holds a single int sort flag, which is 0 until setSort is called.
 */
package com.belvelio.bean;


/**
 * 星级排序：0 从低到高，1 从高到低
 */
public class StarSortEntity {
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

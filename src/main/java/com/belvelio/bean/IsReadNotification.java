/*
 * An immutable event carrying one list position, set once in the constructor and never changed.
 */
package com.belvelio.bean;

/**
 * 诤言/提议详情页通知列表页：postion 处的一条已读（-1 表示要加载下一页）
 */
public class IsReadNotification {
    private int postion;

    public IsReadNotification(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}

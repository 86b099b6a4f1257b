/*
 * Immutable holder of a label and two int values for one shortcut entry; all three fields are
 * final, set once in the constructor, and have no setters.
 */
package com.belvelio.bean;

/**
 * 员工首页的快捷功能：名称、图标与图标底色
 */
public class StaffFunction {
    private final String name;
    private final int iconRes;
    private final int bgRes;

    public StaffFunction(String name, int iconRes, int bgRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBgRes() {
        return bgRes;
    }
}

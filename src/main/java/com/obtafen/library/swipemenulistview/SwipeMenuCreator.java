/*
 * Fills in a SwipeMenu it is given, so menus are built when needed.
 */
package com.obtafen.library.swipemenulistview;

/**
 * 动态创建SwipeMenu
 *
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}

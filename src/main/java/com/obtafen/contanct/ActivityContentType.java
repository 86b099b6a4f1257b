package com.obtafen.contanct;

/**
 * 该类用于管理活动的类型
 * 
 */
public enum ActivityContentType {
    /**活动内容有根布局，且根布局为Scrollview,包含刷新和底部布局**/
    ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT,
    /**活动内容有根布局，且根布局为listview,包含刷新和底部布局**/
    ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT, 
    /**活动内容有根布局，且根布局为gridview,包含刷新和底部布局**/
    ACTIVITY_HAVE_GRIDVIEW_REFRESH_FOOT, 
    /**活动内容有根布局，且根布局为RecyclerView,包含刷新和底部布局**/
    ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT,
    /**活动内容有根布局，且根布局为RecyclerView,拥有头部和自定义刷新**/
    ACTIVITY_HEAD_AND_RECYCLERVIEW_REFRESH,
    /**活动内容有根布局，且根布局为Scrollview,只包含底部布局**/
    ACTIVITY_HAVE_SCROLLVIEW_FOOT,
    /**活动内容有根布局，且根布局为FrameLayout,只包含底部布局**/
    ACTIVITY_HAVE_FRAMELAYOUT_FOOT,    
    /**只有底部布局**/
    ACTIVITY_FOOT;
}

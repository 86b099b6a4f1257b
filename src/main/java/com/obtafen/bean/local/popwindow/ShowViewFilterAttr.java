/*
 * A filter entry built on HayBaseAttr whose mList holds child entries of the same type, so filters
 * can nest to any depth.
 */
package com.obtafen.bean.local.popwindow;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class ShowViewFilterAttr extends HayBaseAttr {

    private List<ShowViewFilterAttr> mList;

    public List<ShowViewFilterAttr> getmList() {
        return mList;
    }

    public void setmList(List<ShowViewFilterAttr> mList) {
        this.mList = mList;
    }
}

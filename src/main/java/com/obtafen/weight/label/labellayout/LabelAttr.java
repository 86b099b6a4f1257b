/*
 * One tab's data for LabelLayout: a function ID, a display name and an optional icon resource,
 * attached to the tab as its tag.
 */
package com.obtafen.weight.label.labellayout;

import com.obtafen.library.function.FunctionID;

public class LabelAttr {

    public FunctionID functionID;
    /**
     * 图标资源，0 表示无图标
     */
    public int  labelIcon=0;
    public String labelName;

    public LabelAttr(FunctionID functionID, String labelName) {
        this.functionID = functionID;
        this.labelName = labelName;
    }
}

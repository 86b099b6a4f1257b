/*
 * Holds one product type of the commission settings as a text id and a type name; each is stored
 * unchecked through its setter and is null until set.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A product type of the commission settings.
 */
public class CommissinProductTypeAttr extends HayBaseAttr {
    private String id;
    private String ptypeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPtypeName() {
        return ptypeName;
    }

    public void setPtypeName(String ptypeName) {
        this.ptypeName = ptypeName;
    }
}

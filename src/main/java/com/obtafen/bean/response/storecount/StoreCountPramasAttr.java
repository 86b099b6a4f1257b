/*
 * One selectable parameter of the store count report: an id paired with the name shown for it,
 * both strings with plain accessors.
 */
package com.obtafen.bean.response.storecount;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A parameter of the store count report.
 */
public class StoreCountPramasAttr extends HayBaseAttr {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

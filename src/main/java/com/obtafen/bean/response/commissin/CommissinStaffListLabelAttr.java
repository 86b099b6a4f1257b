/*
 * Holds one rank tab of the commission staff list as a plain bean. It keeps a rank id and the name
 * shown for that rank, both as strings, and reads or writes them only through plain getters and
 * setters.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A rank tab of the commission staff list.
 */
public class CommissinStaffListLabelAttr extends HayBaseAttr {
    private String rankId;
    private String rankName;

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }
}

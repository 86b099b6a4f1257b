package com.obtafen.bean.response.label;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A label (rank) of a label bar, with the local icon it shows.
 */
public class LabelResponseAttr extends HayBaseAttr {
    private String rankId;
    private String rankName;
    private int labelLocalIcon;

    public LabelResponseAttr() {
    }

    public LabelResponseAttr(String rankName, int rankId) {
        this.rankName = rankName;
        this.rankId = String.valueOf(rankId);
    }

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

    /**
     * The text the label shows: its rank name.
     */
    public String getName() {
        return rankName;
    }

    public int getLabelLocalIcon() {
        return labelLocalIcon;
    }

    public void setLabelLocalIcon(int labelLocalIcon) {
        this.labelLocalIcon = labelLocalIcon;
    }
}

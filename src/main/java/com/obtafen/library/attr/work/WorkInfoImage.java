/*
 * One image of a work in three forms (a full url, a mid value and a thumbnail url) plus an id, all
 * strings with plain accessors.
 */
package com.obtafen.library.attr.work;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An image of a work, in its three sizes.
 */
public class WorkInfoImage extends HayBaseAttr {
    private String id;
    private String url;
    /**
     * Any of the three forms can be null if it was never set, so a caller picking one size should
     * fall back to another.
     */
    private String mid;
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}

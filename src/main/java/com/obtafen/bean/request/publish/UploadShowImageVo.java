/*
 * Holds the three URLs of one uploaded work image, filled either by the full constructor or field
 * by field through setters.
 */
package com.obtafen.bean.request.publish;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * One uploaded image of a published work, in its three sizes.
 */
public class UploadShowImageVo extends HayBaseAttr {
    private String showImageurl;
    private String showThumburl;
    private String showMallurl;

    /**
     * Leaves all three URLs null until they are set.
     */
    public UploadShowImageVo() {
    }

    /**
     * Arguments go in the order full image, thumbnail, mall image and are stored unchecked; all
     * are String, so swapping two compiles without warning.
     */
    public UploadShowImageVo(String showImageurl, String showThumburl, String showMallurl) {
        this.showImageurl = showImageurl;
        this.showThumburl = showThumburl;
        this.showMallurl = showMallurl;
    }

    public String getShowImageurl() {
        return showImageurl;
    }

    public void setShowImageurl(String showImageurl) {
        this.showImageurl = showImageurl;
    }

    public String getShowThumburl() {
        return showThumburl;
    }

    public void setShowThumburl(String showThumburl) {
        this.showThumburl = showThumburl;
    }

    public String getShowMallurl() {
        return showMallurl;
    }

    public void setShowMallurl(String showMallurl) {
        this.showMallurl = showMallurl;
    }
}

/*
 * Holds one knowledge item's id, title, content, image URL and creation time, all as text set and
 * read through plain accessors.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An item of the knowledge list.
 */
public class BaseLoreInfo extends HayBaseAttr {
    private String id;
    private String title;
    private String content;
    private String imageUrl;
    /**
     * The time is a string kept as received; no date parsing or format check happens here, so any
     * ordering or formatting by date must parse it first.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

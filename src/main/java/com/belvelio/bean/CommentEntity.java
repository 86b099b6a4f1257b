/*
 * A plain holder for one reply, not a BaseModel response: its text, and its image addresses kept
 * as one comma-separated string that callers split themselves.
 */
package com.belvelio.bean;


/**
 * 一条回复：文字与图片（逗号分隔）
 */
public class CommentEntity {
    private String content;
    private String picUrls;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }
}

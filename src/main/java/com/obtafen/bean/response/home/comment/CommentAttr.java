/*
 * One client comment on a work: author icon, author nickname, text and time, each a string behind
 * a plain getter and setter.
 */
package com.obtafen.bean.response.home.comment;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A client's comment on a work.
 */
public class CommentAttr extends HayBaseAttr {
    private String userIcon;
    private String userNickname;
    private String content;
    /**
     * Time kept as the received string; no parsing or time zone handling happens here.
     */
    private String commentTime;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}

/*
 * Groups the comments on a work with their count. The count is a separate string, not derived from
 * the list, so the two can differ.
 */
package com.obtafen.bean.response.home.comment;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;

/**
 * The comments on a work and their count.
 */
public class UserCommentAttr extends HayBaseAttr {
    private String commentCount;
    /**
     * Null until set, so callers iterating it must check first.
     */
    private ArrayList<CommentAttr> comments;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public ArrayList<CommentAttr> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentAttr> comments) {
        this.comments = comments;
    }
}

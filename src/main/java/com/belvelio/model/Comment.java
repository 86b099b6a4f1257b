/*
 * The comments sit one level down: getData().getComments() yields CommentsBean items, each with
 * the commenter's icon and nickname, the text, a star value and a time. All fields are strings
 * with getter and setter pairs, and nothing is computed.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of dtww/comment/searchByStaffType: the comments.
 */
public class Comment extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * comments may be null or empty when nothing came back, so callers should check before
         * iterating.
         */
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public static class CommentsBean {
            private String userIcon;
            private String userNickname;
            private String content;
            /**
             * commentStar is a String, not a number, so showing it as a rating needs parsing, and
             * the caller must handle a value that is not numeric.
             */
            private String commentStar;
            /**
             * commentTime is text as well, and nothing here parses or checks it.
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

            public String getCommentStar() {
                return commentStar;
            }

            public void setCommentStar(String commentStar) {
                this.commentStar = commentStar;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }
        }
    }
}

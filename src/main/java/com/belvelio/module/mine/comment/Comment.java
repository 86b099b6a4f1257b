/*
 * Holds a single nested bean that describes one comment and serves as the element type of comment
 * lists. Every field is a String that its setter stores and its getter returns unchanged. Nothing
 * is validated, parsed or defaulted, so unset fields read null.
 */
package com.belvelio.module.mine.comment;

/**
 * 评论
 */
public class Comment {

    /**
     * 一条评论：评论人、头像、内容、评论图片（逗号分隔的地址）、时间和回复
     */
    public static class BookCommentListBean {
        private String userName;
        private String userIcon;
        private String commentContent;
        /**
         * Kept as one string and never split here, so readers must separate the comma-joined
         * addresses themselves.
         */
        private String commentContentUrl;
        /**
         * Kept as text, with no date parsing or formatting in this class.
         */
        private String commentDate;
        private String reply;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentContentUrl() {
            return commentContentUrl;
        }

        public void setCommentContentUrl(String commentContentUrl) {
            this.commentContentUrl = commentContentUrl;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}

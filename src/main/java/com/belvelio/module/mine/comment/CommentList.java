/*
 * Response model that adds to BaseModel a DataBean holding one page of comments and a total count,
 * all through plain getter/setter pairs.
 */
package com.belvelio.module.mine.comment;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 评论列表（一页）和评论总数
 */
public class CommentList extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A boxed Integer, so it stays null when absent; check it before unboxing.
         */
        private Integer totalItems;
        private List<Comment.BookCommentListBean> list;

        public Integer getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public List<Comment.BookCommentListBean> getList() {
            return list;
        }

        public void setList(List<Comment.BookCommentListBean> list) {
            this.list = list;
        }
    }
}

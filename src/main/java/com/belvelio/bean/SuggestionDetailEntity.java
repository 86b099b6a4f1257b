/*
 * Holds the detail of one suggestion together with its replies. The outer object carries a
 * DataBean, which pairs one SuggestionVOBean with a list of ListBean replies. Every member is a
 * plain getter or setter with no checks, so a null data, a null list or an unset field passes
 * straight through to whoever reads it.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 诤言/提议详情与回复
 */
public class SuggestionDetailEntity extends BaseModel {
    /**
     * Stays null until setData is called, and getData returns it as it is, so a caller must check
     * it before reading the suggestion or the replies.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The suggestion itself. The replies are kept apart from it in list.
         */
        private SuggestionVOBean suggestionVO;
        /**
         * May be null when no replies were set. No empty list is put in its place.
         */
        private List<ListBean> list;

        public SuggestionVOBean getSuggestionVO() {
            return suggestionVO;
        }

        public void setSuggestionVO(SuggestionVOBean suggestionVO) {
            this.suggestionVO = suggestionVO;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * suggestionType: 0 complaint, 1 suggestion; suggestionPicUrl: picture URLs joined by commas.
         */
        public static class SuggestionVOBean {
            /**
             * Primitive ints default to 0 when unset, so an id of 0 cannot be told apart from a
             * missing one. The same holds for the other int fields.
             */
            private int id;
            private String title;
            private String content;
            /**
             * Kept as a raw int. A value outside the documented ones is stored without complaint.
             */
            private int suggestionType;
            private int fromSaffId;
            private String fromSaffName;
            private String fromStoreName;
            private int toStaffId;
            /**
             * Kept as text exactly as set. Nothing here parses the date or checks its format.
             */
            private String createdDate;
            /**
             * Stays one string and is not split here. A caller that needs the separate pictures
             * splits it on commas itself, so "a.png,b.png" gives two entries.
             */
            private String suggestionPicUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public int getSuggestionType() {
                return suggestionType;
            }

            public void setSuggestionType(int suggestionType) {
                this.suggestionType = suggestionType;
            }

            public int getFromSaffId() {
                return fromSaffId;
            }

            public void setFromSaffId(int fromSaffId) {
                this.fromSaffId = fromSaffId;
            }

            public String getFromSaffName() {
                return fromSaffName;
            }

            public void setFromSaffName(String fromSaffName) {
                this.fromSaffName = fromSaffName;
            }

            public String getFromStoreName() {
                return fromStoreName;
            }

            public void setFromStoreName(String fromStoreName) {
                this.fromStoreName = fromStoreName;
            }

            public int getToStaffId() {
                return toStaffId;
            }

            public void setToStaffId(int toStaffId) {
                this.toStaffId = toStaffId;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getSuggestionPicUrl() {
                return suggestionPicUrl;
            }

            public void setSuggestionPicUrl(String suggestionPicUrl) {
                this.suggestionPicUrl = suggestionPicUrl;
            }
        }

        /**
         * One reply.
         */
        public static class ListBean {
            private String createdName;
            private String toStaffName;
            private String content;
            /**
             * Kept as a single string, with no splitting or checking in this class.
             */
            private String suggestionPicUrl;

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public String getToStaffName() {
                return toStaffName;
            }

            public void setToStaffName(String toStaffName) {
                this.toStaffName = toStaffName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSuggestionPicUrl() {
                return suggestionPicUrl;
            }

            public void setSuggestionPicUrl(String suggestionPicUrl) {
                this.suggestionPicUrl = suggestionPicUrl;
            }
        }
    }
}

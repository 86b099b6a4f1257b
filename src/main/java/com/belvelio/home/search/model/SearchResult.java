/*
 * Holds a parsed search response as a list of groups, each with an integer type and a list of
 * entries that carry a name, a numeric id and an image string. Every field is read-only through
 * its getter and stays null or zero until a deserializer fills it.
 */
package com.belvelio.home.search.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class SearchResult extends BaseModel{
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<SearchBean> search;
        private int type;

        public int getType() {
            return type;
        }

        public List<SearchBean> getSearch() {
            return search;
        }

        public static class SearchBean {

            private String name;
            private int sId;
            private String image;

            public String getName() {
                return name;
            }

            public int getSId() {
                return sId;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

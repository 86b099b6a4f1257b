/*
 * Monthly model that groups sign records into four lists, and each entry carries only an in_time
 * string. The nested Bean type is shared by all four lists.
 */
package com.belvelio.home.sign.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class SignStaffMonthInfo extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of these lists is null rather than empty when not set, so check each one before
         * iterating.
         */
        private List<Bean> leave;
        private List<Bean> late;
        private List<Bean> dance;
        private List<Bean> early;

        public List<Bean> getLeave() {
            return leave;
        }

        public List<Bean> getLate() {
            return late;
        }

        public List<Bean> getDance() {
            return dance;
        }

        public List<Bean> getEarly() {
            return early;
        }

        public static class Bean {

            /**
             * Kept as a raw string and never parsed here.
             */
            private String in_time;

            public String getIn_time() {
                return in_time;
            }
        }
    }
}

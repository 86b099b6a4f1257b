/*
 * Response model for one staff member's sign-in day: it extends the shared BaseModel and holds one
 * DataBean, which nests the day's sign record and the staff profile. Nothing here assigns any
 * field, so they are only set reflectively from outside. Keep the field names, including the
 * snake_case ones in SignRecBean, in step with whatever fills them.
 */
package com.belvelio.home.sign.model;

import com.yanxing.networklibrary.model.BaseModel;

public class SignStaffDayInfo extends BaseModel {

    /**
     * Defaults to null until set, and getData returns it unchecked, so callers must handle null
     * before reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Start and closing times stay raw strings, with no parsing or format check here.
         */
        private String startTime;
        private String closingTime;
        private SignRecBean signRec;
        private StaffInfoBean staffInfo;

        public String getStartTime() {
            return startTime;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public SignRecBean getSignRec() {
            return signRec;
        }

        public StaffInfoBean getStaffInfo() {
            return staffInfo;
        }

        public static class SignRecBean {

            private String in_time;
            /**
             * Both status ints default to 0 when unset, so a 0 here cannot be told apart from a
             * missing value.
             */
            private int in_status;
            private String out_time;
            private int out_status;
            /**
             * Memo and out_image stay null when absent, and their getters pass that null on.
             */
            private String memo;
            private String out_image;

            public String getMemo() {
                return memo;
            }

            public String getIn_time() {
                return in_time;
            }

            public int getIn_status() {
                return in_status;
            }

            public String getOut_time() {
                return out_time;
            }

            public int getOut_status() {
                return out_status;
            }

            public String getOut_image() {
                return out_image;
            }
        }

        public static class StaffInfoBean {

            private String staffNickName;
            private String staffLogo;
            private String companyRankName;

            public String getStaffNickName() {
                return staffNickName;
            }

            public String getStaffLogo() {
                return staffLogo;
            }

            public String getCompanyRankName() {
                return companyRankName;
            }
        }
    }
}

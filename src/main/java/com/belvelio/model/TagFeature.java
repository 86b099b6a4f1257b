package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of card/MemberTag/getAllMemberTagMsg: the staff's and the system's tags.
 */
public class TagFeature extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StaffCustmoBean> staffCustmo;
        private List<SystemCustmoBean> systemCustmo;

        public List<StaffCustmoBean> getStaffCustmo() {
            return staffCustmo;
        }

        public void setStaffCustmo(List<StaffCustmoBean> staffCustmo) {
            this.staffCustmo = staffCustmo;
        }

        public List<SystemCustmoBean> getSystemCustmo() {
            return systemCustmo;
        }

        public void setSystemCustmo(List<SystemCustmoBean> systemCustmo) {
            this.systemCustmo = systemCustmo;
        }

        public static class StaffCustmoBean {
            private String TYPE_ID;
            private String VALUE;

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public void setTYPE_ID(String TYPE_ID) {
                this.TYPE_ID = TYPE_ID;
            }

            public String getVALUE() {
                return VALUE;
            }

            public void setVALUE(String VALUE) {
                this.VALUE = VALUE;
            }
        }

        public static class SystemCustmoBean {
            private String TYPE_ID;
            private String VALUE;

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public void setTYPE_ID(String TYPE_ID) {
                this.TYPE_ID = TYPE_ID;
            }

            public String getVALUE() {
                return VALUE;
            }

            public void setVALUE(String VALUE) {
                this.VALUE = VALUE;
            }
        }
    }
}

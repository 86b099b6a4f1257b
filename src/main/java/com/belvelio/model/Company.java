/*
 * Company holds a list of DataBean entries. DataBean implements Parcelable so a single entry can
 * be passed in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same
 * field order, and Android uses CREATOR to rebuild the bean.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A page of companies (getCompanyList); a picked company is handed on as a parcelled DataBean.
 */
public class Company extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int companyId;
        private String companyName;
        private int brandNum;
        private int storeNum;
        private int staffNum;

        public DataBean() {
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getBrandNum() {
            return brandNum;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public int getStaffNum() {
            return staffNum;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors, which is true here because only ints
            // and one string are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is int, String, int, int, int. With companyId 7 and name A, 7 is
            // written first and then A, and the Parcel constructor reads them back in that exact
            // order. A new field must be added at the same position in both methods.
            dest.writeInt(companyId);
            dest.writeString(companyName);
            dest.writeInt(brandNum);
            dest.writeInt(storeNum);
            dest.writeInt(staffNum);
        }

        protected DataBean(Parcel in) {
            companyId = in.readInt();
            companyName = in.readString();
            brandNum = in.readInt();
            storeNum = in.readInt();
            staffNum = in.readInt();
        }

        /**
         * Android looks up this static CREATOR by name to unparcel the bean, and newArray supplies
         * arrays of the right type.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

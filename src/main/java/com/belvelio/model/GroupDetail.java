/*
 * Models a group answer: one DataBean with the group's names, icon and admin, plus a list of
 * members. Only the member type implements Parcelable, so a single member can be passed between
 * Android components in an Intent or Bundle while the enclosing beans cannot. Its Parcel
 * constructor and writeToParcel must handle the five fields in the same order.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of group (contro findGroupById): a chat group and its members.
 */
public class GroupDetail extends BaseModel {
    /**
     * Null until it is set or filled, and getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String sngroupName;
        private String sngroupIco;
        private String snAdminId;
        private String snAdminIco;
        /**
         * May be null when the answer has no members; the setter stores the given list reference
         * rather than a copy.
         */
        private List<SnUsersBean> snUsers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSngroupName() {
            return sngroupName;
        }

        public void setSngroupName(String sngroupName) {
            this.sngroupName = sngroupName;
        }

        public String getSngroupIco() {
            return sngroupIco;
        }

        public void setSngroupIco(String sngroupIco) {
            this.sngroupIco = sngroupIco;
        }

        public String getSnAdminId() {
            return snAdminId;
        }

        public void setSnAdminId(String snAdminId) {
            this.snAdminId = snAdminId;
        }

        public String getSnAdminIco() {
            return snAdminIco;
        }

        public void setSnAdminIco(String snAdminIco) {
            this.snAdminIco = snAdminIco;
        }

        public List<SnUsersBean> getSnUsers() {
            return snUsers;
        }

        public void setSnUsers(List<SnUsersBean> snUsers) {
            this.snUsers = snUsers;
        }

        public static class SnUsersBean implements Parcelable {
            private String sngroupId;
            private String snuserId;
            private String snuserIco;
            private String snuserNickname;
            private int snIsadmin;

            /**
             * Sits beside the Parcel constructor so code can also create an empty member and fill
             * it through the setters.
             */
            public SnUsersBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: four strings, then
             * an int. If two lines on one side were swapped, the user id would land in sngroupId
             * and no error would be raised.
             */
            protected SnUsersBean(Parcel in) {
                sngroupId = in.readString();
                snuserId = in.readString();
                snuserIco = in.readString();
                snuserNickname = in.readString();
                snIsadmin = in.readInt();
            }

            /**
             * Android finds this static field by name to rebuild members from a Parcel, so it must
             * stay public static final and be named CREATOR.
             */
            public static final Creator<SnUsersBean> CREATOR = new Creator<SnUsersBean>() {
                @Override
                public SnUsersBean createFromParcel(Parcel in) {
                    return new SnUsersBean(in);
                }

                @Override
                public SnUsersBean[] newArray(int size) {
                    // Returns an array of the requested size in which every slot is null.
                    return new SnUsersBean[size];
                }
            };

            @Override
            public int describeContents() {
                // No file descriptors are written, so no special content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the contract the Parcel constructor reads back; a new field must
                // be added at the same position on both sides. The flags argument is not used.
                dest.writeString(sngroupId);
                dest.writeString(snuserId);
                dest.writeString(snuserIco);
                dest.writeString(snuserNickname);
                dest.writeInt(snIsadmin);
            }

            public String getSngroupId() {
                return sngroupId;
            }

            public void setSngroupId(String sngroupId) {
                this.sngroupId = sngroupId;
            }

            public String getSnuserId() {
                return snuserId;
            }

            public void setSnuserId(String snuserId) {
                this.snuserId = snuserId;
            }

            public String getSnuserIco() {
                return snuserIco;
            }

            public void setSnuserIco(String snuserIco) {
                this.snuserIco = snuserIco;
            }

            public String getSnuserNickname() {
                return snuserNickname;
            }

            public void setSnuserNickname(String snuserNickname) {
                this.snuserNickname = snuserNickname;
            }

            public int getSnIsadmin() {
                return snIsadmin;
            }

            public void setSnIsadmin(int snIsadmin) {
                this.snIsadmin = snIsadmin;
            }
        }
    }
}

/*
 * A response model for a version check. data carries the app type, whether a newer version exists,
 * that version's string and description, whether installing it is required, and the download
 * address.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * 版本检查结果
 */
public class CheckVersion extends BaseModel {
    /**
     * Null when the response has no data; check it before reading DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * isNewAppVersion: 1 when a newer version than the one sent exists; forceUpdate: 1 when it must be installed
     */
    public static class DataBean {
        private int appType;
        /**
         * These are int flags, not booleans. An absent key reads as 0, which is not 1, so a
         * missing value means neither a newer version nor a forced update.
         */
        private int isNewAppVersion;
        /**
         * Only a display string; nothing here compares it with the installed version.
         */
        private String appVersion;
        private String appVersionDesc;
        private int forceUpdate;
        private String appUrl;

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public int getIsNewAppVersion() {
            return isNewAppVersion;
        }

        public void setIsNewAppVersion(int isNewAppVersion) {
            this.isNewAppVersion = isNewAppVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppVersionDesc() {
            return appVersionDesc;
        }

        public void setAppVersionDesc(String appVersionDesc) {
            this.appVersionDesc = appVersionDesc;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}

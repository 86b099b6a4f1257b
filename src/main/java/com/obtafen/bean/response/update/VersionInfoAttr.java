package com.obtafen.bean.response.update;

import com.belvelio.bean.CheckVersion;

/**
 * One app's entry of the update file (sysconfig.json: versionName, url, desc, force). It is the
 * program's CheckVersion.DataBean, so the program's UpdateManager shows and downloads it.
 */
public class VersionInfoAttr extends CheckVersion.DataBean {

    private String versionName;
    private String url;
    private String desc;
    private int force;

    public String getVersion() {
        return versionName;
    }

    @Override
    public String getAppVersion() {
        return versionName;
    }

    @Override
    public String getAppVersionDesc() {
        return desc;
    }

    @Override
    public int getForceUpdate() {
        return force;
    }

    @Override
    public String getAppUrl() {
        return url;
    }
}

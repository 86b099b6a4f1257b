/*
 * Builds a JSON description of the device, app and session for use as a custom user agent.
 * getCustomUserAgent gathers device identity, the channel read through Walle, network type, screen
 * orientation and resolution, versions, user id and tokens into the private Data holder, then
 * serialises it with Gson. The JSON keys are the holder's field names, so renaming a field changes
 * what the receiver sees.
 */
package com.belvelio.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.global.helper.DataHelper;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.yanxing.networklibrary.util.NetworkStateUtil;

public class DeviceUtil {
    public static String getCustomUserAgent(Context context, String userId) {
        Data data = new Data();
        data.setSoftName("XTSF");
        data.setIMEI(CommonUtil.getDeviceId(context));
        data.setDeviceProducer(CommonUtil.getDeviceBrand());
        data.setDeviceType(CommonUtil.getSystemModel());
        data.setMarket(WalleChannelReader.getChannel(context));

        // Only TYPE_MOBILE and -1 are told apart; any other connected type, such as ethernet, is
        // reported as "WIFI".
        int connectedType = NetworkStateUtil.getConnectedType(context);
        String network = "";
        if (connectedType == ConnectivityManager.TYPE_MOBILE) {
            network = "mobile";
        } else if (connectedType == -1) {
            network = "NONE";
        } else {
            network = "WIFI";
        }
        data.setNetworkStaus(network);

        // Any orientation other than landscape, including undefined, is reported as "portrait".
        String screenOrientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
        data.setScreenOrientation(screenOrientation);

        DisplayMetrics screenMetrics = CommonUtil.getScreenMetrics(context);
        // Width is written before height as they are at the time of the call, for example
        // "1080X1920", so it changes when the device rotates.
        data.setScreenResolution(screenMetrics.widthPixels + "X" + screenMetrics.heightPixels);
        data.setSoftName("XTSF");
        data.setSoftwareVersion(CommonUtil.getVersionName(context));
        data.setSystemVersion(CommonUtil.getSystemVersion());
        data.setUserId(userId);

        // Tokens are read from the global session when this is called, so the result has to be
        // rebuilt after login or logout.
        data.setToken(DataHelper.INSTANCE.getToken());
        data.setUserToken(DataHelper.INSTANCE.getUserToken());
        Gson gson = new Gson();
        // Gson by default leaves out null fields, so a missing token or user id makes its key
        // absent instead of null.
        String json = gson.toJson(data);
        return json;
    }

    /**
     * Holds only the values to serialise; Gson reads the private fields directly, so their exact
     * names, such as IMEI and networkStaus, are the JSON keys.
     */
    private static class Data {
        private String IMEI;
        private String deviceProducer;
        private String deviceType;
        private String market;
        private String networkStaus;
        private String screenOrientation;
        private String screenResolution;
        private String softName;
        private String softwareVersion;
        private String systemVersion;
        private String userId;
        private String token;
        private String userToken;

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setIMEI(String IMEI) {
            this.IMEI = IMEI;
        }

        public void setDeviceProducer(String deviceProducer) {
            this.deviceProducer = deviceProducer;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNetworkStaus(String networkStaus) {
            this.networkStaus = networkStaus;
        }

        public void setScreenOrientation(String screenOrientation) {
            this.screenOrientation = screenOrientation;
        }

        public void setScreenResolution(String screenResolution) {
            this.screenResolution = screenResolution;
        }

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

/*
 * Builds a JSON string describing the device, the app and the current user, for use as a custom
 * user agent. getCustomUserAgent gathers values from CommonUtil, the Walle channel reader,
 * NetworkStateUtil and the context's configuration into a nested pair of private holder classes,
 * then hands the outer one to Gson. The JSON keys are the holder field names as spelled, so
 * renaming a field changes the output.
 */
package com.belvelio.util;

import android.content.Context;
import android.view.Display;

import com.belvelio.baselibrary.util.CommonUtil;
import com.google.gson.Gson;
import com.yanxing.networklibrary.util.NetworkStateUtil;
import com.meituan.android.walle.WalleChannelReader;

public class DeviceUtil {
    public static String getCustomUserAgent(Context context,String userId) {
        Data data = new Data();
        data.setSoftName("XTSF");
        Data.DataBean dataBean = new Data.DataBean();
        dataBean.setIMEI(CommonUtil.getDeviceId(context));
        dataBean.setDeviceProducer(CommonUtil.getDeviceBrand());
        dataBean.setDeviceType(CommonUtil.getSystemModel());
        dataBean.setMarket(WalleChannelReader.getChannel(context));
        // Maps the connection type to text: 0 gives mobile, -1 gives NONE, and any other value
        // gives WIFI.
        int type = NetworkStateUtil.getConnectedType(context);
        dataBean.setNetworkStaus(type == 0 ? "mobile" : type == -1 ? "NONE" : "WIFI");
        // 2 is Configuration.ORIENTATION_LANDSCAPE; every other value, including undefined, is
        // reported as portrait.
        dataBean.setScreenOrientation(context.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait");
        Display display = CommonUtil.getScreenDisplay(context);
        // Width comes first, joined by an upper-case X, e.g. 1080X1920.
        dataBean.setScreenResolution(display.getWidth() + "X" + display.getHeight());
        dataBean.setSoftName("XTSF");
        dataBean.setSoftwareVersion(CommonUtil.getVersionName(context));
        dataBean.setSystemVersion(CommonUtil.getSystemVersion());
        data.setDataBean(dataBean);
        // The user id still appears in the output even though it is set after attaching the bean,
        // because data holds this same bean object.
        dataBean.setUserId(userId);
        Gson gson = new Gson();
        // Gson reads the private fields by reflection and by default leaves out null fields, such
        // as a null userId.
        return gson.toJson(data);
    }

    /**
     * Serializes as a top-level softName plus a nested object under the key DataBean, matching the
     * field name.
     */
    private static class Data {

        private String softName;
        private DataBean DataBean;

        public void setSoftName(String softName) {
            this.softName = softName;
        }

        public void setDataBean(DataBean DataBean) {
            this.DataBean = DataBean;
        }

        private static class DataBean {

            private String softwareVersion;
            private String userId;
            private String deviceType;
            private String screenResolution;
            private String screenOrientation;
            private String networkStaus;
            private String IMEI;
            private String systemVersion;
            private String deviceProducer;
            private String market;
            private String softName;

            public void setSoftName(String softName) {
                this.softName = softName;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setScreenResolution(String screenResolution) {
                this.screenResolution = screenResolution;
            }

            public void setScreenOrientation(String screenOrientation) {
                this.screenOrientation = screenOrientation;
            }

            public void setNetworkStaus(String networkStaus) {
                this.networkStaus = networkStaus;
            }

            public void setIMEI(String IMEI) {
                this.IMEI = IMEI;
            }

            public void setSystemVersion(String systemVersion) {
                this.systemVersion = systemVersion;
            }

            public void setDeviceProducer(String deviceProducer) {
                this.deviceProducer = deviceProducer;
            }

            public void setMarket(String market) {
                this.market = market;
            }
        }
    }
}

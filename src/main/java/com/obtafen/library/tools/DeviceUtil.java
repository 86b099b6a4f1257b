/*
 * Builds a device identifier string from the telephony device ID, the SIM serial number and the
 * Android ID, then logs the parts and the result. Reading the telephony values needs phone-state
 * permission on the device.
 */
package com.obtafen.library.tools;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备帮助类
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    /**
     * 获取设备唯一标识
     * @param mContext
     * @return
     */
    public static String getDeviceID(Context mContext) {
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing "" turns a null value into the text "null", so the hashCode calls below never
        // see null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LogFactory.d(TAG,"[tmDevice:"+tmDevice+"]"+"[tmSerial: "+tmSerial+"][androidId: "+androidId+"]");
        // The Android ID hash forms the high 64 bits; the device ID hash shifted left 32 bits,
        // OR'd with the SIM serial hash, forms the low 64 bits. The same three inputs always give
        // the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        LogFactory.d("debug", "uuid=" + uniqueId);
        return uniqueId;
    }
}

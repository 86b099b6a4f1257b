package com.belvelio.baselibrary.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvelio.base.CallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：找出未授予的权限、发起申请、启动时申请基础权限
 */
public class PermissionUtil {

    /**
     * 基础权限的申请码，结果回到 Activity.onRequestPermissionsResult（如 SplashActivity 判断 100）
     */
    private static final int REQUEST_BASE_PERMISSION = 100;

    private PermissionUtil() {
    }

    /**
     * 返回 permissions 中尚未授予的权限（保持原顺序），都已授予时返回空数组
     */
    public static String[] findNeedRequestPermissions(Context context, String[] permissions) {
        List<String> need = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    need.add(permission);
                }
            }
        }
        return need.toArray(new String[0]);
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 由 Fragment 申请权限，结果回到该 fragment 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestPermission(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * 申请基础权限（存储、读手机状态）。都已授予时立即回调 callBack（可为 null）；
     * 否则只申请缺少的那些，申请码 100，回调不调用，由 onRequestPermissionsResult 接着处理
     */
    public static void requestBasePermission(Activity activity, CallBack<Object> callBack) {
        String[] need = findNeedRequestPermissions(activity, basePermissions());
        if (need.length == 0) {
            if (callBack != null) {
                callBack.CallBack(Boolean.TRUE);
            }
        } else {
            requestPermission(activity, need, REQUEST_BASE_PERMISSION);
        }
    }

    /**
     * Android 13 起写外部存储的权限不再授予（应用私有目录无需权限），只在更早的系统上申请
     */
    private static String[] basePermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        }
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }
}

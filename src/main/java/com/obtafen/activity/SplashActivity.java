/*
 * Launch screen that deletes a leftover update package, asks for location, storage and phone-state
 * permissions, and then routes the user. Once all three are granted, startApp sends a first run to
 * WelcomeActivity and later runs to the login page or the main screen, passing on a requested page
 * ID. The first-run flag is kept in the "version" preferences and is read before it is cleared.
 * While a mandatory update download is running, the screen closes on resume, and Back sends the
 * app to the background instead of closing it.
 */
package com.obtafen.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;

import com.belvelio.util.AppConfig;
import com.obtafen.R;
import com.obtafen.activity.login.LoginPageActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.belvelio.service.DownLoadService;

import java.io.File;

public class SplashActivity extends TabContentActivity {

    public static String TAG = SplashActivity.class.getSimpleName();
    private SharedPreferences mPreferences;
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that only brought an existing task forward closes the splash at once, so the
        // startup flow does not run a second time.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0) {
            finish();
        } else {
            installContentView(R.layout.activity_splash, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
            setHeaderFoot();
            init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; AppConfig.getMust decides whether a running
        // download counts as a required update.
        if (DownLoadService.instance != null && AppConfig.getMust(this)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.toast_update_tip));
            finish();
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(1);
    }

    private void init() {
        initInfo();
    }

    private void initInfo() {
        // getExternalFilesDir returns null when shared storage is unavailable, and then no cleanup
        // happens.
        File f = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (null != f) {
            File file = new File(f.getPath() + File.separator + "xtsf_release.apk");
            if (file.exists())
                file.delete();
        }
        mPreferences = getSharedPreferences("version", MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data counts as the first run.
        isFirst = mPreferences.getBoolean("isFirst", true);
        requestPerimission();
    }

    private void startApp() {
        mPreferences.edit().putBoolean("isFirst", false).commit();//将第一次安装的标志设置为false
        // isFirst still holds the value read in initInfo, so the write above does not change this
        // launch's route.
        if (isFirst) { //若是首次进入，跳转到介绍页
            Intent intent = new Intent();
            intent.setClass(mContext, WelcomeActivity.class);
            moveToNextActivity(intent);
            finish();
        } else { // 非首次进入
            gotoMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code passed by requestPerimission.
        if (requestCode == 100) {
            // All three permissions must be granted, in the order requested. A denial only shows a
            // toast and leaves the user on this screen without asking again.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startApp();
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.error_permission));
            }
        }
    }

    private void gotoMain() {
        if (!HayApp.getInstance().mUserInfo.isLogined()) {
            LogFactory.d(TAG, "no have user data!");
            startActivity(new Intent(mContext, LoginPageActivity.class));
        } else {
            Intent intent = new Intent(mContext, BaseMainActivity.class);
            // Forwards a page ID from the launching intent so the main screen can open on that
            // page.
            if (getIntent() != null && !StringUtil.isEmpty(getIntent().getStringExtra(BaseMainActivity.PAGE_ID_KEY)))
                intent.putExtra(BaseMainActivity.PAGE_ID_KEY, getIntent().getStringExtra(BaseMainActivity.PAGE_ID_KEY));
            startActivity(intent);
        }
        // Finishing in both branches keeps the splash off the back stack.
        finish();
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
    }

    /**
     * request permission
     */
    private void requestPerimission() {
        // 6.0以上动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The system dialog is skipped only when all three permissions are already held.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE")
                    == PackageManager.PERMISSION_GRANTED) {

                startApp();
            } else {

                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"},
                        100);
            }
        } else {
            // Before Android 6.0 these permissions are granted at install time, so no request is
            // needed.
            startApp();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {//主页点击back后隐藏
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            performHome(); //按下后功能和home键的功能一样
            // Returning true consumes Back, so the activity is not finished.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

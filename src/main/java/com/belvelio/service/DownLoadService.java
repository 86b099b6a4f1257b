/*
 * Downloads an app package through the system DownloadManager and opens the installer when that
 * download finishes. Each start command reads the URL and version from the Intent, deletes any
 * earlier file of the same name, registers a completion receiver and then enqueues the request.
 * startDownload stores the enqueue id in mDownloadId, and the receiver acts only on the broadcast
 * carrying that id. After launching the installer the service stops itself, and onDestroy
 * unregisters the receiver.
 */
package com.belvelio.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.belvelio.global.util.FileUtil;
import com.belvelio.utils.LogFactory;

import java.io.File;

/**
 * 下载服务
 */
public class DownLoadService extends Service {
    /**
     * Extra keys a caller puts in the start Intent: the version feeds the saved file name and the
     * URL is what gets downloaded.
     */
    public static String APP_VERSION = "app_version";
    public static String DOWNLOAD_URL = "download_url";

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists.
     */
    public static DownLoadService instance = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogFactory.e("DownLoadService", "onstartcommand");
        // START_STICKY restarts can deliver a null Intent; in that case nothing is downloaded.
        if (intent != null) {
            downUrl = intent.getStringExtra(DOWNLOAD_URL);
            mAppVersion = intent.getStringExtra(APP_VERSION);
            // For example, version "2.3.1" gives "xtsf_2.3.1.apk"; a missing version extra
            // concatenates to "xtsf_null.apk".
            mAppName = "xtsf_" + mAppVersion + ".apk";
            // Creates the folder first and removes any file left under the same name, so the
            // installer cannot open a leftover package from an earlier run.
            new File(FileUtil.getStoragePath() + Environment.DIRECTORY_DOWNLOADS).mkdirs();
            File file = new File(FileUtil.getStoragePath() + Environment.DIRECTORY_DOWNLOADS + "/" + mAppName);
            if (file.exists()) {
                file.delete();
            }
            // 注册广播，监听apk是否下载完成了
            if (receiver != null) {
                // A repeated start command replaces the earlier receiver, so only the most recent
                // download is watched.
                unregisterReceiver(receiver);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished DownloadManager
                    // download, so any id other than the one this service enqueued is ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mDownloadId) {
                        return;
                    }
                    try {
                        Intent intent_ = new Intent(Intent.ACTION_VIEW);
                        intent_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                            intent_.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri apkUri = FileProvider.getUriForFile(context, "com.belvelio.staff.fileprovider", new File(FileUtil.getStoragePath() + Environment.DIRECTORY_DOWNLOADS + "/" + mAppName));
                            intent_.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent_.setDataAndType(Uri.fromFile(new File(FileUtil.getStoragePath() + Environment.DIRECTORY_DOWNLOADS + "/" + mAppName)), "application/vnd.android.package-archive");
                        }
                        context.startActivity(intent_);
                        // Stopping here runs onDestroy, which unregisters this receiver and clears
                        // instance.
                        stopSelf();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            registerReceiver(receiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // 开始下载
            startDownload(downUrl);
        }
        // Asks the system to recreate the service after it is killed; the null-Intent check above
        // covers that restart.
        return Service.START_STICKY;
    }

    /**
     * Builds a request that avoids roaming and shows in the system downloads UI, then records the
     * returned id for the completion receiver to match.
     */
    private void startDownload(String downUrl) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
        //允许移动网络和wifi下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //禁止漫游
        request.setAllowedOverRoaming(false);
        //获取扩展名
        String extension = MimeTypeMap.getFileExtensionFromUrl(downUrl);
        //根据扩展名获取MIME类型
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        request.setMimeType(type);
        request.setTitle("小头师傅");
        request.setDescription(downUrl);
        //在系统下载管理界面中可见
        request.setVisibleInDownloadsUi(true);
        //保存到公共下载目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mAppName);
        // The receiver is registered before enqueue, and the id it compares against is stored
        // immediately after enqueue returns.
        long downId = downloadManager.enqueue(request);
        mDownloadId = downId;
        LogFactory.e("DownLoadService", "downId====" + downId);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the service is destroyed without any start command ever
        // registering a receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        instance = null;
    }

    private BroadcastReceiver receiver;
    /**
     * Stays -1 until the first enqueue.
     */
    private long mDownloadId = -1;
    private String downUrl;
    private String mAppName;
    private String mAppVersion;
}

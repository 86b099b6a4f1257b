/*
 * Shows the new-version dialog and starts the download service when the user accepts. Before the
 * dialog is shown, the server's force flag is saved through AppConfig.saveMust so other code can
 * read it later. A forced update cannot be dismissed: its only other choice ends the process, and
 * accepting sends the user to the home screen while the download runs.
 */
package com.belvelio.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;

import com.belvelio.bean.CheckVersion;
import com.belvelio.service.DownLoadService;

public class UpdateManager {

    public static void showUpdateAlert(final Context context, final CheckVersion.DataBean info, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("新版本" + "(" + info.getAppVersion() + ")");
        builder.setMessage(info.getAppVersionDesc());
        final int isMustUpdate = info.getForceUpdate();
        AppConfig.saveMust(context, isMustUpdate);
        // Only the value 1 counts as forced; any other value gives an optional, dismissible
        // dialog.
        if (isMustUpdate == 1) {
            builder.setCancelable(false);
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                    // killProcess ends the process at once; System.exit(1) follows it.
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }
            });
        } else {
            builder.setCancelable(true);
            // For an optional update the caller's listener decides what "later" does.
            builder.setNegativeButton("下次再说", listener);
        }
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The download URL and version go to DownLoadService, which carries out the
                // download.
                Intent intent = new Intent(context, DownLoadService.class);
                intent.putExtra(DownLoadService.DOWNLOAD_URL, info.getAppUrl());
                intent.putExtra(DownLoadService.APP_VERSION, info.getAppVersion());
                context.startService(intent);

                if (isMustUpdate == 1) {
                    Intent home = new Intent();
                    home.setAction(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    context.startActivity(home);
                }
            }
        });
        builder.show();
    }

}

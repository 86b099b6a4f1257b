/*
 * Shows the app name and version above three tappable rows: one opens the app's store listing, one
 * opens the company website in the in-app web screen, and one checks for an update. The update
 * check shows a loading dialog and sends a version request tagged "AboutUsActivity". The base
 * class hands the reply to OnResponse, which acts only on the version port with that tag. It then
 * dismisses the dialog and shows either an update prompt or an "already newest" alert.
 */
package com.obtafen.activity.userinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.update.UpdateVersionAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.LineView;
import com.belvelio.utils.UpdateManager;
import com.obtafen.utils.AlertUtil;
import com.obtafen.library.tools.CommonUtil;
import com.obtafen.utils.VersionUtil;

public class AboutUsActivity extends TabContentActivity implements View.OnClickListener {

    private LineView mLineView1, mLineView2,mLineView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up in initView come from this layout, so it must be installed before
        // initView runs.
        installContentView(R.layout.act_userinfo_about_us, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        setHeaderFoot();
        initView();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.app_name));
    }

    private void initView() {
        TextView versionTv=(TextView) findViewById(R.id.app_version);
        // The app name and the first element of the version-name array are joined with no
        // separator.
        versionTv.setText(getString(R.string.app_name)+ VersionUtil.getAppVersionName(mContext)[0]);
        mLineView1 = (LineView) findViewById(R.id.lineView1);
        mLineView1.leftText.setText(R.string.about_us_tip1);
        mLineView1.setOnClickListener(this);
        mLineView2 = (LineView) findViewById(R.id.lineView2);
        mLineView2.leftText.setText(R.string.company_website);
        mLineView2.setOnClickListener(this);
        mLineView3 = (LineView) findViewById(R.id.lineView3);
        mLineView3.leftText.setText(R.string.check_update);
        mLineView3.setOnClickListener(this);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // The tag must equal the string passed to checkVersion in onClick, so replies to other
        // screens on the same port are ignored here; change both together.
        if (portID == PortID.HAYAPP_GETVERSION_PORTID && tag.equals("AboutUsActivity")) {
            // Only a non-empty reply dismisses the loading dialog opened by showDiaLog(2).
            if (!StringUtil.isEmpty(response)) {
                dismiss();
                UpdateVersionAttr versionInfo = (UpdateVersionAttr) response;
                // The server version from getXtsf is compared with the installed one: a newer
                // server version opens the update alert, and any other result shows the up-to-date
                // message.
                if (VersionUtil.isNewVersion(getApplicationContext(), versionInfo.getXtsf().getVersion())) {
                    UpdateManager.showUpdateAlert(mContext, versionInfo.getXtsf(), null);
                } else {
                    AlertUtil.showAlert(mContext, getString(R.string.alert_title), getString(R.string.is_newest_verison), null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.lineView1:
                // A market: URI with this app's own package name opens its store listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The catch below keeps the tap from crashing when no app can handle the store
                    // URI.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device can open the store page.
                }
                break;
            case R.id.lineView2:
                mIntent.setClass(mContext, WebActivity.class);
                // The page address and title go in as the "webUrl" and "page_title_key" extras for
                // WebActivity.
                mIntent.putExtra("webUrl", "http://www.dianmeicn.com");
                mIntent.putExtra("page_title_key", getString(R.string.company_website));
                moveToNextActivity(mIntent);
                break;
            case R.id.lineView3:
                // A tap that CommonUtil.isFastDoubleClick reports as a quick repeat is ignored, so
                // rapid taps do not stack dialogs and requests.
                if (!CommonUtil.isFastDoubleClick()) {
                    showDiaLog(2);
                    checkVersion("AboutUsActivity", false);
                }
                break;
        }
    }

}

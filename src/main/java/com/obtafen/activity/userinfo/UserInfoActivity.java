/*
 * Shows the signed-in user's profile rows (icon, nickname, gender, phone, role, password, account
 * code, device code, address) and sends each tap to the screen or action that changes that value.
 * Every value is read from the shared HayApp user-info object, and refreshUI runs on each resume,
 * so edits made in child screens appear when the user comes back. Changing the icon is a chain of
 * steps: the photo picker returns a local path, that file is uploaded, and the upload response
 * starts a second request that stores the uploaded file's dir and name as the icon. OnResponse
 * tells these stages apart by port ID. The device-code row checks the phone-state permission
 * before it opens the code page.
 */
package com.obtafen.activity.userinfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.belvelio.util.ListDialog;
import com.obtafen.activity.UserAddressListActivity;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.base.activity.TabContentActivity;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.DeviceUtil;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends TabContentActivity implements View.OnClickListener{
    /**
     * Passed as the request tag to updateProfile and uploadFile.
     */
    private static String TAG = UserInfoActivity.class.getSimpleName();

    private LineView mIconLineView;
    private LineView mNickNameLineView;
    private LineView mSexLineView;
    private LineView mPhoneLineView;
    private LineView mRoleNameLineView;
    private LineView mAlertPswdLineView;
    private LineView mAccountCodeLineView;
    private LineView mDeviceCodeLineView;
    private LineView mAddressLineView;
    /**
     * Set in onCreate before any row is filled; refreshUI and the click handlers read their values
     * from it.
     */
    private UserInfoUitl mUserInfo;
    /**
     * First entry of the latest upload response; updateIcon builds the stored icon value from its
     * dir and name, so it must be set before updateIcon runs.
     */
    private UploadFileAttr uploadFileAttr;
    /**
     * Local file path of the picked photo, set in onActivityResult and shown in the icon row once
     * the icon-update response succeeds.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be installed before setHeaderFoot and initView, because both look up
        // views inside it.
        installContentView(R.layout.user_info_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // Assigned here so it is ready before onResume calls refreshUI, since onCreate always runs
        // before onResume.
        mUserInfo = HayApp.getInstance().mUserInfo;
        setHeaderFoot();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in the nickname, phone or other
        // child screens show up without a result callback.
        refreshUI();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.user_config));
    }

    private void initView(){
        mIconLineView = (LineView) findViewById(R.id.userIconLL);
        mNickNameLineView = (LineView) findViewById(R.id.userNickNameLL);
        mSexLineView = (LineView) findViewById(R.id.userSexLL);
        mPhoneLineView = (LineView) findViewById(R.id.bindingPhoneLL);
        mRoleNameLineView = (LineView) findViewById(R.id.userRoleNameLL);
        mAlertPswdLineView = (LineView) findViewById(R.id.alertPswdLL);
        mAccountCodeLineView = (LineView) findViewById(R.id.userCodeLL);
        mDeviceCodeLineView = (LineView) findViewById(R.id.deviceCodeLL);
        mAddressLineView = (LineView) findViewById(R.id.AddressLL);

        // The role row gets no listener, so it only displays a value; refreshUI also hides its
        // arrow image.
        mIconLineView.setOnClickListener(this);
        mNickNameLineView.setOnClickListener(this);
        mSexLineView.setOnClickListener(this);
        mPhoneLineView.setOnClickListener(this);
        mAlertPswdLineView.setOnClickListener(this);
        mAccountCodeLineView.setOnClickListener(this);
        mDeviceCodeLineView.setOnClickListener(this);
        mAddressLineView.setOnClickListener(this);

        mIconLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFTTITLE_RIGHTICON_RIGHTIMAGE_CENTER);
        mIconLineView.leftText.setText(R.string.user_icon);

        mNickNameLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mNickNameLineView.leftText.setText(R.string.user_nick_name);
        mNickNameLineView.rightTextView.setTextColor(PreferUtil.getColor(R.color.new_common_hint_color));

        mSexLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mSexLineView.leftText.setText(getString(R.string.user_sex));

        mPhoneLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mPhoneLineView.leftText.setText(getString(R.string.user_phone));

        mRoleNameLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mRoleNameLineView.leftText.setText(R.string.user_role);

        mAlertPswdLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mAlertPswdLineView.leftText.setText(R.string.user_alert_pswd);
        // The password and address rows show only the title and arrow, with no right-hand text.
        mAlertPswdLineView.rightTextView.setVisibility(View.GONE);

        mAccountCodeLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFTTITLE_RIGHTICON_RIGHTIMAGE_CENTER);
        mAccountCodeLineView.leftText.setText(R.string.user_code);
        mAccountCodeLineView.mRightIcon.setBackgroundResource(R.drawable.new_common_qr_code);

        mDeviceCodeLineView.setLineStyle(LineViewStyle.LINEVIEW_LEFTTITLE_RIGHTICON_RIGHTIMAGE_CENTER);
        mDeviceCodeLineView.leftText.setText(R.string.device_code);
        mDeviceCodeLineView.mRightIcon.setBackgroundResource(R.drawable.new_common_qr_code);

        mAddressLineView.setLineStyle( LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mAddressLineView.leftText.setText(R.string.address_manger);
        mAddressLineView.rightTextView.setVisibility(View.GONE);
    }

    private void refreshUI() {
        // The stored userIcon string is used as the image URI.
        mIconLineView.mRightIcon.setImageURI(mUserInfo.getUserInfoValue(UserAttrName.userIcon));
        mRoleNameLineView.rightTextView.setText(mUserInfo.getUserInfoValue(StaffAttrName.companyRankName));
        mRoleNameLineView.rightImage.setVisibility(View.INVISIBLE);
        mNickNameLineView.rightTextView.setText(mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        // The phone text is replaced only when a number is stored; otherwise the row keeps the
        // text it already had.
        String mobile = mUserInfo.getUserInfoValue(StaffAttrName.phone);
        if (!StringUtil.isEmpty(mobile)) {
            mPhoneLineView.rightTextView.setText(TextUtil.handPhoneNumber(mobile));
        }
        String sex = mUserInfo.getUserInfoValue(UserAttrName.gender);
        // Gender "0" shows as man and any other value as women, which matches onSexSelect sending
        // 0 for man and 1 for women.
        mSexLineView.rightTextView.setText(sex.equals("0") ? getString(R.string.user_man) : getString(R.string.user_women));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by requestPermission is handled here; other request codes go to
        // super alone.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Request for permission.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCodePage();
            } else {
                ToastUtil.show(getApplicationContext(),getString(R.string.setting_permissions_phone_desc));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userIconLL:
                // Opens the picker with the camera allowed, select_mode 0 and at most one image;
                // the result comes back to onActivityResult under request code 100.
                Intent intent=new Intent(mContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera",true);
                intent.putExtra("select_mode", 0);
                intent.putExtra("max_num",1);
                startActivityForResult(intent, 100);
                break;
            case R.id.userNickNameLL:
                Intent alertIntent = new Intent(mContext, AlertUserInfoActivity.class);
                // Type 1, with the current nickname passed as the text to edit.
                alertIntent.putExtra("type", 1);
                alertIntent.putExtra("content", mUserInfo.getUserInfoValue(UserAttrName.userNickname));
                moveToNextActivity(alertIntent);
                break;
            case R.id.userSexLL:
                onSexSelect();
                break;
            case R.id.bindingPhoneLL:
                Intent phoneIntent = new Intent(getApplicationContext(),ReplaceBindingPhoneActivity.class);
                phoneIntent.putExtra("abc",10);
                // Started for result with code 10, but onActivityResult handles only 100, so a
                // changed phone number appears through refreshUI on resume.
                moveToNextActivityForResult(phoneIntent,10);
                break;
            case R.id.userCodeLL:
                Intent userCodeIntent = new Intent(mContext, UserInfoCodeActivity.class);
                // The content is a fixed scheme prefix followed by the user's mobile; "me" true
                // makes the code page try to put the user's icon into the code.
                userCodeIntent.putExtra("content","DMQR01://" + mUserInfo.getUserInfoValue(UserAttrName.mobile));
                userCodeIntent.putExtra("title",getString(R.string.my_code));
                userCodeIntent.putExtra("me", true);
                moveToNextActivity(userCodeIntent);
                break;
            case R.id.deviceCodeLL:
                // The device-code page opens only after the permission check in requestPermission.
                requestPermission();
                break;
            case R.id.alertPswdLL:
                Intent intent8 = new Intent(getApplicationContext(),ResetPswdActivity.class);
                moveToNextActivity(intent8);
                break;
            case R.id.AddressLL:
                Intent intent1 = new Intent(mContext, UserAddressListActivity.class);
                intent1.putExtra("isShow", true);
                moveToNextActivity(intent1);
                break;
        }
    }

    public void onSexSelect() {
        // Menu order is women then man, so which is an index into this array: 0 (women) sends 1
        // and 1 (man) sends 0.
        String [] menu = new String[]{this.getString(R.string.user_women),this.getString(R.string.user_man)};
        new ListDialog(this, menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    updateProfile(TAG, 0, null);
                } else if (which == 0) {
                    updateProfile(TAG, 1, null);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips all handling.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 100:
                    // Only the first path is used, since the picker was limited to one image.
                    ArrayList<String> list = data.getStringArrayListExtra("picker_result");
                    if (!StringUtil.isListEmpty(list)){
                        path = list.get(0);
                    }
                    // uploadIcon runs whether or not the list had entries; with an empty list,
                    // path keeps its earlier value.
                    uploadIcon();
                    break;
            }
        }
    }

    private void uploadIcon(){
        // The progress dialog opened here is closed by dismiss() in OnResponse after the profile
        // or icon update succeeds.
        showDiaLog(2);
        // The upload answer arrives in OnResponse under HAYAPP_UPLOAD_FILE_PORTID.
        uploadFile("images",null,path,TAG);
    }

    private void updateIcon(){
        List<Object> params = new ArrayList<>();
        // The userId parameter is filled from the staffId value.
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // Dir and name are joined with no separator, so dir "a/b/" and name "x.png" give
        // "a/b/x.png".
        params.add(new RequestParams("icon", uploadFileAttr.getDir().concat(uploadFileAttr.getName())));
        NetParamsAttr netParamsAttr = new NetParamsAttr( PortID.HAYAPP_USER_UPDATE_ICON_PORTID, false, NetParamsAttr.RequestType.POST);
        netParamsAttr.setGetResponse(true);
        // The answer is handled in OnResponse under HAYAPP_USER_UPDATE_ICON_PORTID.
        addTask("user/update/icon", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        netParamsAttr.isSuccess();

        // saveInfo replaces the stored user fields with the response, so the password is read
        // first and written back afterwards to keep it across the replacement.
        if (portID == PortID.HAYAPP_USERUPDATEPROFILE_PORTID){
            // With an empty response there is no save, no toast, and the dialog is not dismissed.
            if (!StringUtil.isEmpty(response)) {
                UserAttr userAttr = (UserAttr) response;
                UserInfoUitl mUser = HayApp.getInstance().mUserInfo;
                String password = mUser.getUserInfoValue(UserAttrName.password);
                mUser.saveInfo(userAttr);
                mUser.updateUserInfoValue(UserAttrName.password,password);
                ToastUtil.show(getApplicationContext(),getString(R.string.service_update_success));
                dismiss();
                refreshUI();
            }
        }else if (portID == PortID.HAYAPP_USER_UPDATE_ICON_PORTID){
            if (netParamsAttr.isSuccess()){
                // The server's response string is stored as the new icon value, but the row shows
                // the local picked file, so no second download is needed.
                mUserInfo.updateUserInfoValue(UserAttrName.userIcon ,(String) response);
                mIconLineView.mRightIcon.setImageURI(Uri.fromFile(new File(path)));
                ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.user_icon_update_success));
                dismiss();
            }
        }else if (portID == PortID.HAYAPP_UPLOAD_FILE_PORTID){
            if (!StringUtil.isEmpty(response)){
                // For this port the response is cast to a list of UploadFileAttr, and only its
                // first entry is used.
                List<UploadFileAttr> tempList = (List<UploadFileAttr>)response;
                if(!StringUtil.isListEmpty(tempList)){
                    uploadFileAttr = tempList.get(0);
                    // The uploaded image is shown from its remote dir plus name right away, and
                    // then updateIcon links it to the user.
                    HayApp.getInstance().getImageLoader().load( ImageType.IMAGE_USERICON_TYPE,uploadFileAttr.getDir() +  uploadFileAttr.getName(),mIconLineView.mRightIcon);
                    updateIcon();
                }
            }
        }
    }

    /**
     * The request code for the phone-state permission request; onRequestPermissionsResult matches
     * on it.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 100;

    private void requestPermission() {
        // In Android 6.0 and above, dynamic authorization is required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is already granted the page opens at once; otherwise the answer
            // comes back in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED ){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},REQUEST_CODE_CAMERA_PERMISSION);
            } else {
                startCodePage();
            }
        } else {
            startCodePage();
        }
    }
    private void startCodePage() {
        Intent intent1 = new Intent(mContext, UserInfoCodeActivity.class);
        // The content is a fixed scheme prefix plus DeviceUtil's device ID; with no "me" extra,
        // the code page draws a plain code.
        intent1.putExtra("content","DMQR04://" + DeviceUtil.getDeviceID(mContext));
        intent1.putExtra("title",getString(R.string.activite_device_code_text));
        moveToNextActivity(intent1);
    }
}

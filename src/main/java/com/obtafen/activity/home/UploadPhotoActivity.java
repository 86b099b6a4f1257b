/*
 * Shows the signed-in staff member's uploaded photos in a three-column grid and lets the user add
 * a photo, delete selected photos, or set an approved photo as the staff logo. Every server call
 * goes through addTask tagged with this class's simple name, and OnResponse routes replies by
 * PortID. Adding a photo is a chain: bottom button, camera permission, picker, onActivityResult,
 * file upload, uploadPhoto saving the form, then loadPhotoList refreshing the grid. Shared state
 * ties requests to their replies: mItems must hold the delete body until the delete reply, and
 * mCurrentPhoto/mCurrentPosition must be set before the logo reply arrives.
 */
package com.obtafen.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.home.UploadPhotoRecyclerViewAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.base.recycle.decortion.UploadPhotoListDecortion;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.bean.response.home.UploadPhotoAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.AlertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the toolbar menu listener, the bottom-button click listener and the grid item
 * listener, so all user input for this screen arrives in the three callbacks below.
 */
public class UploadPhotoActivity extends TabContentRefreshActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener,
    HayBaseRecyclerViewAdapter.OnItemClickLitener<UploadPhotoAttr> {

    // 上传图片布局
    private UploadPhotoRecyclerViewAdapter mAdapter;
    /**
     * Backing list handed to the adapter; replaced wholesale by each successful list load and
     * pruned in place after a delete.
     */
    private List<UploadPhotoAttr> mData;
    /**
     * Body of the most recent delete request; the delete reply reads it to know which luf_id
     * values to drop from mData.
     */
    private Items mItems;
    private Button bottomBtn;
    /**
     * Mirrored into mAdapter.isEditMode and decides whether the bottom button uploads (false) or
     * deletes (true).
     */
    private boolean isEditMode = false; // 编辑模式
    // 当前位置
    private UploadPhotoAttr mCurrentPhoto;
    /**
     * Set on every item click, even when no dialog follows; used only by the logo reply to refresh
     * that grid cell.
     */
    private int mCurrentPosition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY,
            ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        setHeaderFoot();
        initView();
    }

    /****
     * toolbar设置
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        // 顶部标题
        app_header.setTitle(PreferUtil.getString(R.string.upload_photo_title));
        // 更多菜单
        app_header.mToolBar.getMenu()
            .add(Menu.NONE, 1, Menu.NONE, "")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    /*****
     * 初式化视图
     */
    private void initView() {
        mData = new ArrayList<>();
        // One footer button whose text, colour and background switch between upload and
        // delete-selected in the branches below.
        View view = setActivityFootView(R.layout.upload_photo_foot);
        bottomBtn = (Button) view.findViewById(R.id.upload_bottom_btn);
        bottomBtn.setOnClickListener(this);

        mAdapter = new UploadPhotoRecyclerViewAdapter(mContext, mData, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRefreshRecycleView.setLayoutManager(gridLayoutManager);
        mRefreshRecycleView.setHorizontalFadingEdgeEnabled(true);
        mRefreshRecycleView.setAdapter(mAdapter);
        mRefreshRecycleView.addItemDecoration(new UploadPhotoListDecortion(mContext,
            PreferUtil.getDimension(R.dimen.view_margin_5),
            PreferUtil.getColor(R.color.color_eeeeee)));

        // First fetch happens at creation; the reply lands in the FLOW_OWN_API_OWN_FLOW branch of
        // OnResponse.
        loadPhotoList();
    }

    /**
     * 更多菜单选择
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        // Id 1 is the only item added in setHeaderFoot; every other id is ignored but still
        // reported as handled by the true below.
        if (item.getItemId() == 1) {

            // 切换编辑模式
            if (isEditMode) {
                isEditMode = false;
                item.setTitle(getString(R.string.upload_menu_edit));
                // The adapter flag is set before setAdapter so the rebind draws the cells in the
                // new mode.
                mAdapter.isEditMode = false;
                mAdapter.setAdapter(mData);
                // 底部按钮
                bottomBtn.setText(getString(R.string.upload_photo_button));
                bottomBtn.setTextColor(PreferUtil.getColor(R.color.color_ffffff));
                bottomBtn.setBackgroundResource(R.drawable.upload_btn_upload_bg);
            } else {
                isEditMode = true;
                item.setTitle(getString(R.string.upload_menu_cancel));
                mAdapter.isEditMode = true;
                mAdapter.setAdapter(mData);
                // 全选
                mAdapter.selectAll();
                // 底部按钮
                bottomBtn.setText(getString(R.string.upload_delete_selected));
                bottomBtn.setTextColor(PreferUtil.getColor(R.color.label_selected));
                bottomBtn.setBackgroundResource(R.drawable.upload_btn_delete_bg);
            }
        }
        return true;
    }

    /**
     * 列表item点击事件
     */
    @Override public void onItemClick(View view, int position, final UploadPhotoAttr data) {
        // Stored before the approval check, so a click on an unapproved photo still moves this
        // position.
        mCurrentPosition = position;

        // Only is_approve equal to 2 opens the confirm dialog; for example "2" opens it, while "1"
        // or an empty value does nothing.
        if (!StringUtil.isEmpty(data.getIs_approve())
            && Integer.valueOf(data.getIs_approve()) == 2) {

            // 显示对话框alert
            AlertUtil.showAlert(mContext, getString(R.string.upload_set_logo_title),
                getString(R.string.upload_set_logo_message), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Assigned only when the dialog is confirmed, so the logo reply updates
                        // the photo the user actually chose; the smallest image URL is what gets
                        // sent.
                        mCurrentPhoto = data;
                        setPhoto(data.getApi_app_user_headimg_update_img_min());
                    }
                });

        }
    }

    /**
     * Long clicks have no action on this screen.
     */
    @Override public void onItemLongClick(View view, int position, UploadPhotoAttr data) {

    }

    /***
     * 处理事件分发
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_bottom_btn:
                // 上传按钮
                if (!isEditMode) {
                    requestPermsison();
                    // 删除按钮
                } else {
                    // In edit mode, a null or empty selection sends no request and leaves the mode
                    // unchanged.
                    if (mAdapter.selected != null && mAdapter.selected.size() != 0) {
                        deletePhoto(mAdapter.selected);
                    }
                }
                break;
        }
    }

    /*****
     * 选择图片返回
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 matches selectPhoto; a cancelled picker or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {

            // 选择图片返回
            List<String> result = data.getStringArrayListExtra("picker_result");
            showDiaLog(2);
            // The tag passed last must equal the name OnResponse compares against, or the upload
            // reply is ignored.
            uploadFile("images", null, result.get(0),
                UploadPhotoActivity.class.getSimpleName());
        }
    }

    /**
     * 权限申请返回
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the requestPermissions call; only the first result is checked because CAMERA
        // is the only permission asked for.
        if (requestCode == 100) {
            // 有权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
                // 无权限
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.upload_no_permission));
            }
        }
    }

    /****
     * 权限申请，申请相机权限
     */
    private void requestPermsison() {
        // Below API level M no runtime request is made and the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有相机权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 需要弹框授权
                requestPermissions(new String[] { Manifest.permission.CAMERA }, 100);

            } else {
                // 不需要授权直接选择图片
                selectPhoto();
            }
        } else {
            // 不需要授权直接选择图片
            selectPhoto();
        }
    }

    /*****
     * 打开图片选择
     */
    private void selectPhoto() {
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        // The picked paths come back in onActivityResult under the "picker_result" extra.
        intent.putExtra("select_mode", 0);
        startActivityForResult(intent, 1000);
    }

    /*****
     * 上传图片
     */
    private void uploadPhoto(UploadFileAttr uploadFileAttr) {
        // The upload reply dismisses the earlier dialog just before this call, so a fresh one
        // covers the form save.
        showDiaLog(2);

        HashMap<String, String> params = new HashMap<>();

        // Same flowid as loadPhotoList, so a saved form shows up in the next list load.
        params.put("flowid", "16");
        params.put("storeid", mUserInfo.getUserInfoValue(StaffAttrName.storeId));
        params.put("companyid", mUserInfo.getUserInfoValue(StaffAttrName.companyId));
        params.put("staffid", mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        params.put("storename", mUserInfo.getUserInfoValue(StaffAttrName.storeName));
        params.put("username", mUserInfo.getUserInfoValue(UserAttrName.userNickname));

        // 图片key
        params.put("api_app_user_headimg_update_img_big", uploadFileAttr.getDir() + uploadFileAttr.getName());
        // Each of the three image keys is the upload directory joined directly to a file name,
        // with no separator added; for example dir "a/" and thumb "t.jpg" give "a/t.jpg".
        params.put("api_app_user_headimg_update_img_mid", uploadFileAttr.getDir() + uploadFileAttr.getMid_());
        params.put("api_app_user_headimg_update_img_min", uploadFileAttr.getDir() + uploadFileAttr.getThumb());

        // Every request here uses the same setup: get the response, PHP server type, no host
        // added, and the class name as tag.
        NetParamsAttr attr = new NetParamsAttr(PortID.FLOW_INITIATE_API_SAVE_FORM, false,
            UploadPhotoActivity.class.getSimpleName());
        attr.setGetResponse(true);
        attr.setServerType(NetParamsAttr.RequestServerType.PHP);
        attr.setAddHost(false);
        addTask("flow_initiate_api/save_form", params, attr);
    }

    /**
     * 网络请求返回
     */
    @SuppressWarnings("unchecked")
    @Override public void OnResponse(NetParamsAttr attr) {

        // Each branch also checks the activity name, so replies tagged for other screens fall
        // through untouched.
        Object object = attr.getResponseObject();
        PortID portID = attr.getPortID();
        String activityName = attr.getActivityName();
        boolean isSuccess = attr.isSuccess();

        // 图片上传接口
        if (portID == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
            if (activityName.equals(UploadPhotoActivity.class.getSimpleName())) {
                if (!StringUtil.isEmpty(object)) {
                    // The first uploaded file's names build the form save; the dialog is dismissed
                    // before uploadPhoto shows its own.
                    List<UploadFileAttr> list = (List<UploadFileAttr>) object;
                    dismiss();
                    // 图片上传
                    uploadPhoto(list.get(0));
                }

            }
            // 图片上传保存
        } else if (portID == PortID.FLOW_INITIATE_API_SAVE_FORM) {
            if (activityName.equals(UploadPhotoActivity.class.getSimpleName())) {
                // A successful save triggers a full list reload rather than inserting the new
                // photo locally.
                if (isSuccess) {
                    dismiss();
                    // 刷新列表
                    loadPhotoList();
                }
            }
            // 读取图片
        } else if (portID == PortID.FLOW_OWN_API_OWN_FLOW) {
            if (activityName.equals(UploadPhotoActivity.class.getSimpleName())) {
                if (!StringUtil.isEmpty(object)) {
                    String data = (String) object;
                    List<UploadPhotoAttr> responseList = (List<UploadPhotoAttr>) CommonInPacket.analysisListTwo(data,
                        UploadPhotoAttr.class);
                    // The new list replaces mData; when it is null or empty the adapter and menu
                    // title keep their old state, but the dialog is dismissed either way.
                    mData = responseList;
                    if (mData != null && mData.size() > 0) {
                        app_header.mToolBar.getMenu().getItem(0).setTitle(getString(R.string.upload_menu_edit));
                        // 设置数据
                        mAdapter.setAdapter(mData);
                    }
                }
                dismiss();
            }
            // 删除图片
        } else if (portID == PortID.FLOW_OWN_API_FAKE_DELETE) {
            if (activityName.equals(UploadPhotoActivity.class.getSimpleName())) {
                dismiss();
                if (isSuccess) {
                    // 提示已删除
                    ToastUtil.show(getApplicationContext(), getString(R.string.upload_deleted));
                    // 删除数据
                    for (Iterator<UploadPhotoAttr> iterator = mData.iterator(); iterator.hasNext();) {
                        UploadPhotoAttr f = iterator.next();
                        for (Iterator<ItemsChild> iteratorChild = mItems.getItems().iterator(); iteratorChild.hasNext();) {
                            ItemsChild fc = iteratorChild.next();
                            if (f.getLuf_id().equals(fc.getLuf_id())) {
                                iterator.remove();
                                iteratorChild.remove();
                                break;
                            }
                        }
                    }
                    // Resets edit mode and the footer exactly as the menu toggle does when leaving
                    // edit mode.
                    isEditMode = false;
                    // 刷新视图
                    mAdapter.isEditMode = false;
                    mAdapter.setAdapter(mData);
                    app_header.mToolBar.getMenu().getItem(0).setTitle(getString(R.string.upload_menu_edit));
                    // 底部按钮
                    bottomBtn.setText(R.string.upload_photo_button);
                    bottomBtn.setTextColor(PreferUtil.getColor(R.color.color_ffffff));
                    bottomBtn.setBackgroundResource(R.drawable.upload_btn_upload_bg);
                }
            }
        } else if (portID == PortID.SET_STAFF_STAFFLOGO) {
            if (activityName.equals(UploadPhotoActivity.class.getSimpleName())) {
                if (isSuccess) {
                    // 缓存
                    mUserInfo.updateUserInfoValue(StaffAttrName.staffLogo,
                        mCurrentPhoto.getApi_app_user_headimg_update_img_min());
                    // 更新图片
                    mAdapter.notifyItemChanged(mCurrentPosition, mCurrentPhoto);
                    // 提示设置成功
                    ToastUtil.show(getApplicationContext(),
                        PreferUtil.getString(R.string.upload_set_logo_success));
                    dismiss();
                }
            }
        }
    }

    /****
     * 加载相册数据
     */
    private void loadPhotoList() {
        HashMap<String, String> params = new HashMap<>();
        // Lists are fetched by the staff id sent as userid, together with the same flowid used
        // when saving.
        params.put("userid", mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        params.put("flowid", "16");
        NetParamsAttr attr = new NetParamsAttr(PortID.FLOW_OWN_API_OWN_FLOW, false,
            UploadPhotoActivity.class.getSimpleName());
        attr.setGetResponse(true);
        attr.setServerType(NetParamsAttr.RequestServerType.PHP);
        attr.setAddHost(false);
        addTask("flow_own_api/own_flow", params, attr);
    }

    /****
     * 删除图片
     */
    private void deletePhoto(List<UploadPhotoAttr> list) {
        Items items = new Items();
        List<ItemsChild> children = new ArrayList<>();
        // Each selected photo becomes one child carrying only its luf_id and userid.
        for (UploadPhotoAttr attr : list) {
            ItemsChild child = new ItemsChild();
            child.setLuf_id(attr.getLuf_id());
            child.setUserid(attr.getUserid());
            children.add(child);
        }
        // Stored before the request is queued so the delete reply can match ids; a second delete
        // before that reply replaces it.
        mItems = items;
        items.setItems(children);

        NetParamsAttr attr = new NetParamsAttr(PortID.FLOW_OWN_API_FAKE_DELETE, false,
            UploadPhotoActivity.class.getSimpleName());
        attr.setGetResponse(true);
        attr.setServerType(NetParamsAttr.RequestServerType.PHP);
        attr.setAddHost(false);
        // Unlike the other requests, the Items object itself is passed as the request body instead
        // of a string map.
        addTask("flow_own_api/fake_delete", items, attr);
    }

    /****
     * 保存设置头像
     */
    private void setPhoto(String url) {
        // Called only from the confirm dialog; the reply handler relies on mCurrentPhoto already
        // being set.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        params.put("image_url", url);

        NetParamsAttr attr = new NetParamsAttr(PortID.SET_STAFF_STAFFLOGO, false,
            UploadPhotoActivity.class.getSimpleName());
        attr.setGetResponse(true);
        attr.setServerType(NetParamsAttr.RequestServerType.PHP);
        attr.setAddHost(false);
        addTask("app_staff_api/set_staff_stafflogo", params, attr);

    }

    /**
     * Delete request body: a single list of children under the field items.
     */
    class Items {
        private List<ItemsChild> items;

        public List<ItemsChild> getItems() {
            return items;
        }

        public void setItems(List<ItemsChild> items) {
            this.items = items;
        }
    }

    /**
     * One photo to delete; luf_id links it back to mData in the delete reply, while userid is only
     * ever set.
     */
    class ItemsChild {
        private String userid;
        private String luf_id;

        public String getLuf_id() {
            return luf_id;
        }

        public void setLuf_id(String luf_id) {
            this.luf_id = luf_id;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}

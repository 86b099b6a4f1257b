/*
 * Collects a work post (a title, a numeric price, an optional product, a description and pictures)
 * and publishes it. The send menu item runs checkData, shows a dialog and hands selectedPicList to
 * the inherited uploadFile. OnResponse then takes the uploaded file list from the upload port and
 * passes it to publishWork, which serializes the post with Gson and sends it through
 * ServiceAPI.sendShow. Pictures come from PhotoPickerActivity after a camera permission check, and
 * the product arrives as an event from StaffProductListActivity. EventBus registration and the
 * pending request are both released in onDestroy.
 */
package com.obtafen.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.belvelio.api.ServiceAPI;
import com.belvelio.home.StaffProductListActivity;
import com.belvelio.model.Product;
import com.belvelio.model.Result;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.util.ListDialog;
import com.google.gson.Gson;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.home.PublishWorkAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.request.publish.UploadShowImageVo;
import com.obtafen.bean.request.publish.UploadWorkAttr;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.weight.MyGridView;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 发表作品
 */

public class PublishWorkActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener,View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Used as the log tag and as the tag argument to uploadFile.
     */
    private static String TAG = PublishWorkActivity.class.getSimpleName();
    /**
     * Preset titles offered by the title dialog. They are filled in onCreate because getString
     * needs the activity's resources.
     */
    private String[] workTitle;
    private LineView mWorkTitleLine, mWorkPriceLine,mSelectProductLine;
    private EditText mWorkDescText;
    private MyGridView mWorkListGridView;
    /**
     * Local paths of the chosen pictures. The adapter holds this same list instance;
     * onActivityResult adds to it and onItemClick removes from it, and its size sets the picker's
     * limit.
     */
    private List<String> selectedPicList;
    private PublishWorkAdapter mAdapter;
    private List<UploadFileAttr> uploadFileAttrs;
    /**
     * Kept from onSubscribe so onDestroy can dispose a sendShow call that is still running.
     */
    private Disposable mSubscription;
    /**
     * Stays null until a product event arrives. While it is null, publishWork leaves the product
     * field of the request unset.
     */
    private Product.DataBean mProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without it, onEvent never receives the product
        // chosen in StaffProductListActivity.
        EventBusUtil.getDefault().register(this);
        workTitle = new String[]{getString(R.string.string_my_work), getString(R.string.string_beauty_works), getString(R.string.string_haircut_class_consultation)};
        installContentView(R.layout.nhair_activity_public_work, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.title_send_work));
        // Adds the send action. Because this activity is the toolbar's listener, a tap reaches
        // onMenuItemClick, which starts publishing without checking which item was tapped.
        app_header.mToolBar.getMenu().add(PreferUtil.getString(R.string.send)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void init() {
        selectedPicList = new ArrayList<>();
        mWorkTitleLine = (LineView) findViewById(R.id.nhair_public_work_title_line);
        mWorkPriceLine = (LineView) findViewById(R.id.nhair_product_list_line);
        mSelectProductLine = (LineView) findViewById(R.id.nhair_public_product_list_line);
        mWorkListGridView = (MyGridView) findViewById(R.id.nhair_public_work_gridview);
        mWorkDescText = (EditText) findViewById(R.id.nhair_public_work_desc);
        mWorkListGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        selectedPicList.clear();
        // The adapter gets the list reference itself, so each later change is followed by
        // mAdapter.setAdapter to redraw the grid.
        mAdapter = new PublishWorkAdapter(selectedPicList, mContext);
        mWorkListGridView.setAdapter(mAdapter);
        mWorkListGridView.setOnItemClickListener(this);
        initLineView();
    }

    private void initLineView() {
        mWorkTitleLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTINPUTEDIT_RIGHTBTN_CENTER);
        mWorkTitleLine.mInputLaoutLeftEdit.setHint(R.string.string_work_title);
        mWorkTitleLine.mInputLaoutLeftEdit.setHintTextColor(getResources().getColor(R.color.color_hint));
        mWorkTitleLine.mInputLaoutLeftEdit.setTextColor(getResources().getColor(R.color.color_343434));
        // Caps the title field at five characters.
        mWorkTitleLine.mInputLaoutLeftEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mWorkTitleLine.mInputLaoutRightBtn.setText(R.string.string_select);
        mWorkTitleLine.mInputLaoutRightBtn.setOnClickListener(this);

        mWorkPriceLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTINPUTEDIT_RIGHTBTN_CENTER);
        mWorkPriceLine.mInputLaoutLeftEdit.setHint(R.string.string_work_price_);
        mWorkPriceLine.mInputLaoutLeftEdit.setHintTextColor(getResources().getColor(R.color.color_hint));
        mWorkPriceLine.mInputLaoutLeftEdit.setTextColor(getResources().getColor(R.color.color_343434));
        // Opens the numeric keyboard; the price is still sent to the server as the raw string.
        mWorkPriceLine.mInputLaoutLeftEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // INVISIBLE rather than GONE keeps the button's space, so the price row keeps the same
        // layout as the title row.
        mWorkPriceLine.mInputLaoutRightBtn.setVisibility(View.INVISIBLE);
        mSelectProductLine.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_IMAGE_CENTER);
        mSelectProductLine.leftText.setHint(getString(R.string.select_product));
        mSelectProductLine.leftText.setHintTextColor(getResources().getColor(R.color.color_hint));
        // The whole product row is clickable; onClick matches it by the row's id.
        mSelectProductLine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nhair_public_work_title_line_right:
                new ListDialog(this, workTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into workTitle; for example, 1 puts the second
                        // preset title into the title field.
                        mWorkTitleLine.mInputLaoutLeftEdit.setText(workTitle[which]);
                    }
                });
                break;
            case R.id.nhair_public_product_list_line:
                Intent intent = new Intent(mContext, StaffProductListActivity.class);
                // Passes the current staff id. The chosen product comes back through onEvent, not
                // as an activity result, which is why startActivity is used here.
                intent.putExtra("staffId",HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results count. Request code 1 matches the one used by selectPhoto.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                    // New picks are appended to earlier ones. The total stays at nine or fewer
                    // because selectPhoto limits each pick to the free slots.
                    selectedPicList.addAll(result);
                    mAdapter.setAdapter(selectedPicList);
                    LogFactory.e(TAG, "size():" + selectedPicList.size());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the product posted on the bus registered in onCreate and shows its name. A later
     * event replaces the earlier product.
     */
    @Subscribe
    public void onEvent(Product.DataBean dataBean){
        mProduct = dataBean;
        mSelectProductLine.leftText.setText(mProduct.getProductName());
    }

    /**
     * Checks the title, then the price, then the pictures, then the description. The first check
     * that fails shows its toast and returns false, so the user sees one message at a time.
     * Whitespace-only text fails because it is trimmed first. A product is not required.
     */
    private boolean checkData() {
        boolean isCheck = false;
        if (!StringUtil.isEmpty(mWorkTitleLine.mInputLaoutLeftEdit.getText().toString().trim())) {
            if (!StringUtil.isEmpty(mWorkPriceLine.mInputLaoutLeftEdit.getText().toString().trim())) {
                if (!StringUtil.isListEmpty(selectedPicList)) {
                    if (!StringUtil.isEmpty(mWorkDescText.getText().toString().trim())) {
                        isCheck = true;
                    } else {
                        ToastUtil.show(getApplicationContext(), getString(R.string.string_work_desc_not_null));
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.string_mywork_not_null));
                }
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.string_work_price_not_null));
            }
        } else {
            ToastUtil.show(getApplicationContext(), getString(R.string.string_work_title_not_null));
        }
        return isCheck;
    }

    /**
     * Builds an UploadWorkAttr from the untrimmed field text and the staff id. Each uploaded file
     * becomes three paths made by joining its dir with name, thumb and mid_; for example, dir "a/"
     * and name "b.jpg" give "a/b.jpg". The result is sent as one Gson JSON string.
     */
    private void publishWork(List<UploadFileAttr> attrs) {
        String price = mWorkPriceLine.mInputLaoutLeftEdit.getText().toString();
        UploadWorkAttr attr = new UploadWorkAttr();
        attr.setContent(mWorkDescText.getText().toString());
        attr.setPrice(StringUtil.isEmpty(price) ? "" : price);
        attr.setShowName(mWorkTitleLine.mInputLaoutLeftEdit.getText().toString());
        attr.setStaffId(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        if(mProduct != null){
            attr.setProduct(mProduct.getProductId());
        }
        if (!StringUtil.isListEmpty(attrs)) {
            List<UploadShowImageVo> tempList = new ArrayList<>();
            for (UploadFileAttr fileAttr : attrs) {
                tempList.add(new UploadShowImageVo(fileAttr.getDir() + fileAttr.getName(), fileAttr.getDir() + fileAttr.getThumb(), fileAttr.getDir() + fileAttr.getMid_()));
            }
            attr.setShowImages(tempList);
        }
        Gson gson = new Gson();
        String result = gson.toJson(attr);
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
            // The first subscribeOn puts the network call on the io scheduler. The later
            // subscribeOn(mainThread) makes the doOnSubscribe callback, and so the dialog, run on
            // the main thread. observeOn delivers the results on the main thread.
            serviceAPI.sendShow(result)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDiaLog(2);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            // Both onError and onComplete close the dialog, so it closes on either
                            // ending.
                            dismiss();
                            ToastUtil.show(PublishWorkActivity.this.getApplicationContext() , ErrorCodeUtil.getException(e));
                        }

                        @Override
                        public void onComplete() {
                            dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription = d;
                        }

                        @Override
                        public void onNext(Result response) {
                            // On success the activity shows a toast and closes. Any other status
                            // shows the server's message and keeps the form open so the user can
                            // retry.
                            if (ErrorCodeUtil.isSuccess(response.getStatus())) {
                                ToastUtil.show(PublishWorkActivity.this.getApplicationContext() , getString(R.string.string_send_success));
                                finish();
                            } else {
                                ToastUtil.show(PublishWorkActivity.this.getApplicationContext() , response.getMessage());
                                // Status 2 starts whatever activity handles the
                                // "token.past.due.login" action.
                                if(response.getStatus() == 2){
                                    Intent intent = new Intent();
                                    intent.setAction("token.past.due.login");
                                    PublishWorkActivity.this.startActivity(intent);
                                }
                            }
                        }

                    });

    }

    /**
     * Dispatches by port id. The upload port must answer with a List of UploadFileAttr; the cast
     * is unchecked, so a different type fails later, when publishWork iterates the list. The
     * show-upload port posts SuccessEvent(true) and closes the screen, but only when the call
     * succeeded.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portid = netParamsAttr.getPortID();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portid == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
            // With an empty response, publishWork is never called, so nothing is published.
            if (!StringUtil.isEmpty(response)) {
                uploadFileAttrs = (List<UploadFileAttr>) response;
                publishWork(uploadFileAttrs);
            }
        } else if (portid == PortID.HAYAPP_XTSF_SHOW_UPLOAD_PORTID) {
            if (isSuccess) {
                ToastUtil.show(getApplicationContext(), getString(R.string.string_send_success));
                EventBus.getDefault().post(new SuccessEvent(true));
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A cell that holds a path removes that path; List.remove drops only the first equal
        // string, so only one copy of a duplicate goes. Any other cell, or any cell when the list
        // is empty, starts picture selection.
        if (!StringUtil.isListEmpty(selectedPicList)) {
            String clickedItem = (String) parent.getItemAtPosition(position);
            if (!StringUtil.isEmpty(clickedItem)) {
                selectedPicList.remove(clickedItem);
                mAdapter.setAdapter(selectedPicList);
                return;
            }
        }
        requestPermsison();
    }

    private void selectPhoto(){
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        // Asks only for the free slots; for example, with 4 pictures already chosen, max_num is 5.
        // An empty list gives 9, the same as 9 - 0.
        intent.putExtra("max_num", StringUtil.isListEmpty(selectedPicList) ? 9 : 9 - selectedPicList.size());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty grantResults, which comes from a cancelled request, is treated as a
                // denial and shows the camera-permission toast.
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPhoto();
                }else {
                    ToastUtil.show(getApplicationContext() , getString(R.string.string_permissoin_camera));
                }
                break;
        }
    }

    private void requestPermsison(){
        // Runtime permissions exist only from API 23. Below that, the permission is granted at
        // install time and the picker opens straight away.
        if(Build.VERSION.SDK_INT >= 23){
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},100);
                // Returns and waits for onRequestPermissionsResult with code 100, which opens the
                // picker if the permission is granted.
                return;
            }else{
                selectPhoto();
            }
        }else{
            selectPhoto();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Publishing is done in two steps: this call uploads the pictures, and publishWork runs
        // only once OnResponse receives the upload result.
        if (checkData()) {
            showDiaLog(2);
            uploadFile("images", null, selectedPicList, TAG);
        }
        // Returns true to mark the click as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposes the pending sendShow call so its callbacks do not run against a destroyed
        // activity. Unregistering drops the bus's reference to this activity; both happen before
        // super.onDestroy.
        if(mSubscription != null){
            mSubscription.dispose();
        }
        EventBusUtil.getDefault().unregister(this);
        super.onDestroy();
    }
}

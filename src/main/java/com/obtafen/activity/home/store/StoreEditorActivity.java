/*
 * Edits an existing store's name, address, description, opening and closing times and photo grid,
 * then saves them to the server. The store arrives as a Parcelable under "store" and fills the
 * form. The photo list mixes remote URLs that are already stored with local paths from the picker.
 * On save, the form is checked first; if any local paths exist they are uploaded, and the upload
 * reply in OnResponse triggers the update request. Otherwise the update is sent at once. Both
 * requests carry the tag "StoreEditorActivity", and a successful update returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.obtafen.activity.home.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.model.Store4;
import com.belvelio.utils.AppUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.home.PublishWorkAdapter;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.request.UpdateStoreInofAttr;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.weight.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * 类描述：修改门店属性
 */

public class StoreEditorActivity  extends TabContentActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    /** 描述 **/
    private EditText mDescibleEdit;
    /**
     * Grid of selected photos; tapping a photo removes it, and tapping a cell without a path opens
     * the picker.
     */
    private MyGridView mGridView;
    private PublishWorkAdapter mAdapter;

    private LineView mOpenStoreLine;            // 营业时间
    private LineView mColseStoreLine;          // 打烊时间
    private LineView mStoreNameLine;             // 门店名称
    private LineView mStoreAddLine;             // 门店地址

    private boolean isChooseOpenStore = false; // 是否选择营业时间结束时间
    private ArrayList<String> selectedPicList; // 存储选择的图片


    private Store4.DataBean mStore;             // 带过来的门店信息
    /**
     * String form of the store id, sent as storeId in every update.
     */
    private String sotreID ; // 信息ID,不变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.store_editor_activity, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle !=null){
            mStore = bundle.getParcelable("store");
            // A bundle without a "store" entry would leave mStore null here, so callers need to
            // pass the store.
            sotreID = String.valueOf(mStore.getId());
        }
    }
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.self_medium_edit));
        // Leaving through the toolbar only finishes, so the caller gets the default
        // RESULT_CANCELED.
        app_header.mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreEditorActivity.this.finish();
            }
        });
    }

    private void init(){
        selectedPicList = new ArrayList<>();
        mDescibleEdit = (EditText) findViewById(R.id.store_det_edit);
        mGridView = (MyGridView) findViewById(R.id.store_det_mygridview);

        mOpenStoreLine = (LineView)findViewById(R.id.store_open_time);
        mOpenStoreLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mOpenStoreLine.centerTextRight.setTextSize(14);
        mOpenStoreLine.leftText.setText(R.string.open_store);
        // The defaults 08:00 and 18:00 stay only when no store was passed; selectTime compares new
        // picks against whatever text these rows show.
        mOpenStoreLine.centerTextRight.setText("08:00");
        mOpenStoreLine.setOnClickListener(this);

        mColseStoreLine = (LineView)findViewById(R.id.store_close_time);
        mColseStoreLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mColseStoreLine.leftText.setText(R.string.close_store);
        mColseStoreLine.centerTextRight.setText("18:00");
        mColseStoreLine.centerTextRight.setTextSize(14);

        mColseStoreLine.setOnClickListener(this);

        mStoreNameLine = (LineView)findViewById(R.id.store_name);
        mStoreNameLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mStoreNameLine.leftText.setText(R.string.store_name_);
        mStoreNameLine.centerEditText.setHint(R.string.the_store_name);
        mStoreNameLine.centerEditText.setTextSize(14);

        mStoreAddLine = (LineView)findViewById(R.id.store_address);
        mStoreAddLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mStoreAddLine.leftText.setText(R.string.store_add_);
        mStoreAddLine.centerEditText.setHint(R.string.the_shop_add_not_empty);
        mStoreAddLine.centerEditText.setTextSize(14);

        Button saveBtn = (Button)findViewById(R.id.save_store_attr_btn);
        saveBtn.setOnClickListener(this);

        mAdapter = new PublishWorkAdapter(selectedPicList, mContext);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);

        // Without a passed store, the defaults and empty fields remain.
        if(mStore!=null){
            mOpenStoreLine.centerTextRight.setText(mStore.getStartTime());
            mColseStoreLine.centerTextRight.setText(mStore.getClosingTime());
            mStoreNameLine.centerEditText.setText(mStore.getStoreName());
            mStoreAddLine.centerEditText.setText(mStore.getStoreAddress());
            mDescibleEdit.setText(mStore.getDetail());
            // Puts the cursor after the loaded description, or at 0 when the description is null.
            mDescibleEdit.setSelection(mStore.getDetail() == null ? 0 : mStore.getDetail().length());
            List<String> stringList = AppUtil.getImages2(mStore.getStoreImage());
            // Existing store images go into the shared list first, so pictures picked later are
            // added after them.
            if(stringList.size() > 0){
                selectedPicList.addAll(stringList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks description, then store name, then address, all trimmed. Only the first empty one
     * gets a toast, and the result is true only when all three have text.
     */
    private boolean checkData(){
        boolean isValid = false;
        String des =  mDescibleEdit.getText().toString().trim();
        if(TextUtils.isEmpty(des)){
            ToastUtil.show(getApplicationContext(),getString(R.string.description_not_empty));
        }else{
           String storeName =  mStoreNameLine.centerEditText.getText().toString().trim();
           if(TextUtils.isEmpty(storeName)){
               ToastUtil.show(getApplicationContext(),getString(R.string.the_store_name));
           }else{
               String storeAddress =  mStoreAddLine.centerEditText.getText().toString().trim();
               if(TextUtils.isEmpty(storeAddress)){
                   ToastUtil.show(getApplicationContext(),getString(R.string.the_shop_add_not_empty));
               }else{
                   isValid = true;
               }
           }
        }
        return isValid;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.store_open_time:
                selectTime(0);
                break;
            case R.id.store_close_time:
                selectTime(1);
                break;
            case R.id.save_store_attr_btn:
                // 保存
                if(checkData()){
                    // Collects the local paths. If there are any, the upload runs first and saving
                    // continues from OnResponse; otherwise the update is sent with no image list.
                    List<String> list = new ArrayList<>();
                    for (int i=0;i<selectedPicList.size();i++){
                        if(!selectedPicList.get(i).startsWith("http://")&&!selectedPicList.get(i).startsWith("https://")){
                            list.add(selectedPicList.get(i));
                        }
                    }
                    if (!StringUtil.isListEmpty(list)) {
                        uploadStoreImage();
                    }else {
                        saveStoreInfo(null);
                    }
                }
                break;
        }
    }

    /**
     * 时间选择
     */
    public  void selectTime(final int type){
        /** 时间选择 **/
        // 默认选中的时间
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the matching default hour (8:00 or 18:00), not on the row's current
        // text. The fixed date part is never used, because the picker shows only hours and
        // minutes.
        if(type==0){
            calendar.set(2017, 8,31,8,0);
        }else{
            calendar.set(2017, 8,31,18,0);
        }
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both rows are read when the pick arrives, so the check uses the latest accepted
                // times.
                String startTime = mOpenStoreLine.centerTextRight.getText().toString();
                String endTime = mColseStoreLine.centerTextRight.getText().toString();
                   String time = TimeUtil.format3(date);
                if (type == 0) {
                    // 营业时间
                    if(time.compareTo(endTime)>0){
                        ToastUtil.show(getApplicationContext(),getString(R.string.store_start_time_must_biger_than_time));
                    }else{
                        mOpenStoreLine.centerTextRight.setText(time);
                    }

                } else {
                    // 打烊时间
                    if(time.compareTo(startTime)<0){
                        ToastUtil.show(getApplicationContext(),getString(R.string.end_time));
                    }else{
                        mColseStoreLine.centerTextRight.setText(time);
                    }

                }
            }
        }).setType(TimePickerView.Type.HOURS_MINS).setDate(calendar)
                .setLabel("", "", "", getString(R.string.hour),getString(R.string.minute), "")
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> result2 = data.getStringArrayListExtra("picker_result");
                    // The HashSet removes repeats within the returned batch only, and it does not
                    // keep the picker's order.
                    ArrayList<String> result1 = new ArrayList<String>(new HashSet<String>(result2));
                    selectedPicList.addAll(result1);
                    mAdapter.setAdapter(selectedPicList);
                    break;
            }
        }
    }

    /**
     * Builds the update body from the current field text, untrimmed even though checkData tested
     * trimmed values. Images are set only when the upload returned at least one file. Paths
     * already in the list as remote URLs are not added to this image list.
     */
    private void saveStoreInfo(List<UploadFileAttr> uploadFileAttrs ){
        UpdateStoreInofAttr updateStoreInofAttr = new UpdateStoreInofAttr();
        updateStoreInofAttr.setStoreId(sotreID);
        updateStoreInofAttr.setStoreName(mStoreNameLine.centerEditText.getText().toString());
        updateStoreInofAttr.setDetail(mDescibleEdit.getText().toString());
        updateStoreInofAttr.setAddress(mStoreAddLine.centerEditText.getText().toString());
        String mOpenTime = mOpenStoreLine.centerTextRight.getText().toString();
        String mCloseTime = mColseStoreLine.centerTextRight.getText().toString();
        updateStoreInofAttr.setStartTime(mOpenTime);
        updateStoreInofAttr.setClosingTime(mCloseTime);
        if (!StringUtil.isListEmpty(uploadFileAttrs)) {
            List<WorkInfoImage> tempList = new ArrayList<>();
            for (UploadFileAttr uploadFileAttr:uploadFileAttrs
                 ) {
                WorkInfoImage workInfoImage = new WorkInfoImage();
                // Each stored path is the upload's dir joined to the file part; for example, dir
                // "a/" with name "b.jpg" gives url "a/b.jpg", and mid and thumb are built the same
                // way.
                workInfoImage.setMid(uploadFileAttr.getDir()+uploadFileAttr.getMid_());
                workInfoImage.setUrl(uploadFileAttr.getDir()+uploadFileAttr.getName());
                workInfoImage.setThumbUrl(uploadFileAttr.getDir()+uploadFileAttr.getThumb());
                tempList.add(workInfoImage);
            }
            updateStoreInofAttr.setImages(tempList);
        }
          // OnResponse reads this tag back via getActivityName to match the update reply.
          // setJson(true) marks the body to be sent as JSON.
          NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_XTSF_STORE_UPDATE_PORTID, false,"StoreEditorActivity");
          netParamsAttr.setJson(true);
        addTask("xtsf/store/update",updateStoreInofAttr, netParamsAttr);
    }
    private void uploadStoreImage() {
        /** 首先上传店铺的图片 **/
        showDiaLog(2);
        // Uses the same filter as the save click, so only non-URL entries are uploaded.
        List<String> list = new ArrayList<>();
        for (int i=0;i<selectedPicList.size();i++){
            if(!selectedPicList.get(i).startsWith("http://")&&!selectedPicList.get(i).startsWith("https://")){
                list.add(selectedPicList.get(i));
            }
        }

        // The reply comes back on HAYAPP_UPLOAD_FILE_PORTID, and OnResponse then calls
        // saveStoreInfo with the uploaded file list.
        uploadFile("images", null, list, "StoreEditorActivity");
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
            // An empty upload reply does not continue to the save step.
            if (!StringUtil.isEmpty(response)) {
                List<UploadFileAttr> uploadFileAttrs = (List<UploadFileAttr>) response;
                saveStoreInfo(uploadFileAttrs);
            }
        } else if (portID == PortID.HAYAPP_XTSF_STORE_UPDATE_PORTID && tag.equals("StoreEditorActivity")) {
            if (isSuccess) {
                 /** 保存成功 **/
                ToastUtil.show(getApplicationContext(),PreferUtil.getString(R.string.save_store_success));
                // Closes the progress dialog opened in uploadStoreImage. RESULT_OK tells the
                // caller that the store changed.
                dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!StringUtil.isListEmpty(selectedPicList)) {
            String clickedItem = (String) parent.getItemAtPosition(position);
            if (!StringUtil.isEmpty(clickedItem)) {
                // Removes by value, so the first entry equal to the tapped path is dropped and the
                // grid is rebound.
                selectedPicList.remove(clickedItem);
                mAdapter.setAdapter(selectedPicList);
                return;
            }
        }

            Intent intent2 = new Intent(mContext, PhotoPickerActivity.class);
            intent2.putExtra("is_show_camera", true); // 显示拍摄按钮
            intent2.putExtra("select_mode", 1); // 多选
            // The limit is the remaining slots out of 9; for example, with 4 photos already in the
            // list the picker allows 5 more.
            intent2.putExtra("max_num",
                    StringUtil.isListEmpty(selectedPicList) ? 9 : 9 - selectedPicList.size()); // 最多选择多张
            startActivityForResult(intent2, 1);
    }
}

/*
 * Shows the join-store form for the store passed in from the search screen, then lets the user
 * pick one photo for the round image. The store arrives as a Serializable extra and fills a
 * read-only name row. The other six LineView rows are set up as empty input fields with hints. A
 * photo pick goes out with request code 1 and comes back in onActivityResult, which loads the
 * first chosen path into the image view. Network replies are received but not handled.
 */
package com.obtafen.activity.home.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.weight.RoundImageView;

import java.util.ArrayList;

/**
 * 类描述：编辑资料
 */

public class EditSelfInfoActivity extends TabContentActivity  implements View.OnClickListener{
    private RoundImageView mImageView; // 头像

    private LineView mLineView1; // 门店名称
    /**
     * Rows 2 to 7 are set up in initLineView as inputs: 2 for address, 3 for mobile number, 4 for
     * store phone, 5 for the row with the store detail hint, 6 for contact name and 7 for contact
     * phone.
     */
    private LineView mLineView2;

    private LineView mLineView3; // 手机号
    private LineView mLineView4;

    private LineView mLineView5;
    private LineView mLineView6;

    private LineView mLineView7;

    private EditText mInfoEdit; // 个性心情宣言

    private Button mInfoEnterBtn; // 确定按钮
    private StoreAttr mStoreAttr; // 店铺属性

    /**
     * Local file path of the chosen picture; it is set only in onActivityResult, and stays null
     * until a pick succeeds.
     */
    private String picPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.edit_self_info_activity, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // The intent is read before initLineView runs, because initLineView reads the store name
        // from mStoreAttr.
        getDataFromIntent();
        setHeaderFoot();
        init();
        initLineView();
    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        if(intent!=null){
            // The key must match the spelling the sender uses ("sotreAttr"). initLineView calls
            // mStoreAttr.getStoreName(), so this screen needs to be started with that extra.
            mStoreAttr = (StoreAttr) intent.getSerializableExtra("sotreAttr");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.insert_store_msg));
    }

    private void init(){
        mImageView = (RoundImageView)findViewById(R.id.edit_info_image);
        mLineView1 = (LineView)findViewById(R.id.edit_info_linview1);
        mLineView2 = (LineView)findViewById(R.id.edit_info_linview2);

        mLineView3 = (LineView) findViewById(R.id.edit_info_linview3);
        mLineView4 = (LineView) findViewById(R.id.edit_info_linview4);

        mLineView5 = (LineView)findViewById(R.id.edit_info_linview5);
        mLineView6 = (LineView)findViewById(R.id.edit_info_linview6);

        mLineView7 = (LineView)findViewById(R.id.edit_info_linview7);

        mInfoEdit = (EditText)findViewById(R.id.edit_self_info_edit);

        mInfoEnterBtn = (Button)findViewById(R.id.edit_self_info_btn);

        // onClick switches on the view id; the image opens the photo picker.
        mImageView.setOnClickListener(this);
        mInfoEnterBtn.setOnClickListener(this);
    }
    private void initLineView(){
        /** 门店名称 **/
        mLineView1.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        // The first row is display-only: a label plus the store name from the search result, not
        // an edit field.
        mLineView1.leftText.setText(R.string.store_name);
        mLineView1.centerTextRight.setText(mStoreAttr.getStoreName());

        /** 门店地址 **/
        mLineView2.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView2.leftText.setText(R.string.store_address);
        mLineView2.centerEditText.setHint(R.string.store_address_hint);

        /** 手机号 **/
        mLineView3.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView3.leftText.setText(getString(R.string.mobile_number));
        mLineView3.centerEditText.setHint(R.string.call_phone_hint);
        // Numeric keyboard, and a LengthFilter caps the input at 18 characters.
        mLineView3.centerEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mLineView3.centerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        /** 门店电话 **/
        mLineView4.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView4.leftText.setText(R.string.call_phone);
        mLineView4.centerEditText.setHint(R.string.store_phone_hint);

        /**门店介绍 **/
        mLineView5.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView5.leftText.setText(getString(R.string.login_password));
        mLineView5.centerEditText.setHint(R.string.store_detail_hint);

        /** 联系人 **/
        mLineView6.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView6.leftText.setText(R.string.my_name);
        mLineView6.centerEditText.setHint(R.string.my_name_hint);

        /** 联系人电话 **/
        mLineView7.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView7.leftText.setText(R.string.contacts_phone);
        mLineView7.centerEditText.setHint(R.string.contacts_phone_hint);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /** 上传图片 **/
            case R.id.edit_info_image:
                Intent intent2 = new Intent(mContext, PhotoPickerActivity.class);
                intent2.putExtra("is_show_camera", true); // 显示拍摄按钮
                intent2.putExtra("select_mode", 0); // 单选
                intent2.putExtra("max_num", 1); // 最多选择一张
                // Request code 1 is the case matched in onActivityResult.
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has a non-OK result code and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                    if (!StringUtil.isListEmpty(result)) {
                        picPath = result.get(0);
                        HayApp.getInstance().getImageLoader().load("file://" + picPath, mImageView);
                    }

                    break;
            }
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }
}

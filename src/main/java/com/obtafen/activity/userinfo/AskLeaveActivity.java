/*
 * Collects a leave request: a text field plus start and end dates and times. Each date or time row
 * opens a picker from DialogUtil, with this activity as the listener. isStartDate records which
 * side was tapped, so the shared callbacks onDateSet and onTimeSet write into the matching
 * TextViews. The enter button runs checkData, which builds "date time:00" strings for both ends
 * and rejects the pair, with a toast, when TimeFactory.compareTime returns true.
 */
package com.obtafen.activity.userinfo;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.dialog.DialogUtil;

public class AskLeaveActivity extends TabContentActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private EditText mAskLeaveEdit;
    private TextView mStartDate,mStartTime, mEndDate, mEndTime;
    private Button mEnterBtn;
    /**
     * Set by each row tap before its picker opens; read by the picker callbacks to choose start or
     * end.
     */
    private boolean isStartDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_userinfo_ask_leave, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.user_item_askLeave));
    }

    private void init() {
        mAskLeaveEdit = (EditText) findViewById(R.id.askLeaveEdit);
        mStartDate = (TextView) findViewById(R.id.start_date);
        mStartTime = (TextView) findViewById(R.id.start_time);
        mEndDate = (TextView) findViewById(R.id.end_date);
        mEndTime = (TextView) findViewById(R.id.end_time);
        mEnterBtn = (Button) findViewById(R.id.enterBtn);
        mEnterBtn.setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndDate.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date :
                isStartDate =true;
                DialogUtil.selectStoreDate(mContext,this);
                break;
            case R.id.start_time:
                isStartDate =true;
                DialogUtil.selectStoreTime(mContext,this);
                break;
            case R.id.end_date :
                isStartDate =false;
                DialogUtil.selectStoreDate(mContext,this);
                break;
            case R.id.end_time :
                isStartDate =false;
                DialogUtil.selectStoreTime(mContext,this);
                break;

            case R.id.enterBtn:
                if(checkData()){

                }
                break;
        }
    }

    private boolean checkData(){

        // Date text, a space, the time text, then ":00" for seconds; e.g. time text 9:30 gives
        // "<date> 9:30:00".
        String startDate=mStartDate.getText().toString().trim()+" "+mStartTime.getText().toString().trim()+":"+"00";
        String endDate =mEndDate.getText().toString().trim()+" "+mEndTime.getText().toString().trim()+":"+"00";

        // A true result from compareTime rejects the range.
        if(TimeFactory.compareTime(startDate, endDate)){
            ToastUtil.show(getApplicationContext(),getString(R.string.com_date_tip2));
            return false;
        }

        return true;
    }


    /**
     * This screen handles no network replies.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if(isStartDate){
            // Hour and minute are not zero-padded: 9 and 5 produce "9:5".
            mStartTime.setText(hourOfDay+":"+minute);
        }else{
            mEndTime.setText(hourOfDay+":"+minute);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        if(isStartDate){
            // DatePicker months are zero-based, so January arrives as 0 and is passed as 1.
            mStartDate.setText(TimeFactory.getFactoryTime(year, monthOfYear + 1,  dayOfMonth));
        }else{
            mEndDate.setText(TimeFactory.getFactoryTime(year, monthOfYear + 1,  dayOfMonth));
        }
    }
}

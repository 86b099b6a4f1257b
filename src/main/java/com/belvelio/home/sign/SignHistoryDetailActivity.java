/*
 * Shows one staff member's sign-in and sign-out record for a single day, loaded from the sign API
 * using the staff id and date passed in the launching intent. Tapping the date opens a day picker;
 * the chosen day replaces mDate and the record is fetched again. Tapping either update label opens
 * a list dialog, and the choice is sent to the server as a status code with type 1 (sign-in) or 2
 * (sign-out). The choice is kept in mState so that the success callback can repaint the matching
 * badge without reloading, and then posts an UpdateEvent for other EventBus subscribers.
 */
package com.belvelio.home.sign;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.SignAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.sign.model.SignStaffDayInfo;
import com.belvelio.home.sign.model.UpdateEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.util.ListDialog;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.in_time)
    TextView mInTime;
    @BindView(R.id.on_duty_time)
    TextView mOnDutyTime;
    @BindView(R.id.out_time)
    TextView mOutTime;
    @BindView(R.id.off_duty_time)
    TextView mOffDutyTime;
    @BindView(R.id.in_state)
    TextView mInState;
    @BindView(R.id.out_state)
    TextView mOutState;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.out_img)
    SimpleDraweeView mOutImg;
    @BindView(R.id.update_in_status)
    TextView mUpdateInStatus;
    @BindView(R.id.update_out_status)
    TextView mUpdateOutStatus;
    /**
     * Staff id and date from the intent; mDate is later replaced by the picker, so later loads and
     * updates use the day on screen.
     */
    private String mStaffId;
    private String mDate;
    /**
     * Status code of the last dialog choice, written before the request and read back in update's
     * success callback to pick the badge text.
     */
    private int mState=0;
    @Override
    protected int getLayoutResID() {
        return R.layout.sign_history_detail_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        // The date extra is shown as given before the request returns; both extras go to load
        // unchanged.
        Intent intent=getIntent();
        mStaffId=intent.getStringExtra("staffId");
        mDate=intent.getStringExtra("date");
        mTime.setText(mDate);
        load(mStaffId,mDate);
        // Both update labels are hidden for a user at the USER_STAFF_LEAVE level, or when the
        // record is the logged-in staff member's own, so only other users can change someone
        // else's status.
        if(HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE ||
                HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId).equals(mStaffId)){
            mUpdateInStatus.setVisibility(View.GONE);
            mUpdateOutStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.update_in_status, R.id.update_out_status, R.id.time_layout})
    public void onClick(View v){
        List<String> list=new ArrayList<>();
        // Each dialog position maps to a status code that is not always equal to the position.
        switch (v.getId()){
            case R.id.update_in_status:
                list.clear();
                list.add(getString(R.string.sign_history_detail_activity_text_1));
                list.add(getString(R.string.sign_history_detail_activity_text_2));
                list.add(getString(R.string.sign_history_detail_activity_text_3));
                list.add(getString(R.string.sign_history_detail_activity_text_4));
                new ListDialog(this, list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For sign-in, positions 0,1,2,3 send codes 0,1,3,4; picking the third
                        // item sends status 3 with type 1.
                        if(which==0){
                            mState=0;
                            update(mStaffId,mDate,0,1);
                        }else if(which==1){
                            mState=1;
                            update(mStaffId,mDate,1,1);
                        }else if(which==2){
                            mState=3;
                            update(mStaffId,mDate,3,1);
                        }else if(which==3){
                            mState=4;
                            update(mStaffId,mDate,4,1);
                        }
                    }
                });
                break;
            case R.id.update_out_status:
                list.clear();
                list.add(getString(R.string.sign_history_detail_activity_text_1));
                list.add(getString(R.string.sign_history_detail_activity_text_5));
                list.add(getString(R.string.sign_history_detail_activity_text_3));
                new ListDialog(this, list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For sign-out, positions 0,1,2 send codes 0,2,3, the same codes
                        // updateOutSignState tells apart; the second item sends status 2 with type
                        // 2.
                        if(which==0){
                            mState=0;
                            update(mStaffId,mDate,0,2);
                        }else if(which==1){
                            mState=2;
                            update(mStaffId,mDate,2,2);
                        }else if(which==2){
                            mState=3;
                            update(mStaffId,mDate,3,2);
                        }
                    }
                });
                break;
            case R.id.time_layout:
                selectTime();
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    public void selectTime() {

        // The picker shows year, month and day only, between TimeUtil.getStartTime() and now, and
        // opens on today; the empty labels leave no unit text beside the wheels.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Storing the formatted day in mDate makes a later status update target this day,
                // not the one first passed in.
                mDate= TimeUtil.format(date);
                mTime.setText(mDate);
                load(mStaffId,mDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).
                setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).
                setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }

    /**
     * Fetches the day record and fills the views. The transformer runs the call with a progress
     * indicator, and onCall receives the successful result.
     */
    public void load(String staffId,String date){
        RetrofitManageHelp.getJAVAAPI(SignAPI.class)
                .getSignDayByStaffId(staffId,date)
                .compose(new Transformer<SignStaffDayInfo>().iOMainHasProgress(this,mFragmentManager))
                .subscribe(new AbstractTokenObserver<SignStaffDayInfo>(this,mFragmentManager) {
                    @Override
                    public void onCall(SignStaffDayInfo signStaffDayInfo) {
                        SignStaffDayInfo.DataBean dataBean = signStaffDayInfo.getData();
                        // Each part (data, staff info, sign record) is checked separately; a
                        // missing part leaves its views with whatever they showed before,
                        // including values from a previously loaded date.
                        if(dataBean != null) {
                            SignStaffDayInfo.DataBean.StaffInfoBean staffInfoBean =  dataBean.getStaffInfo();
                            if(staffInfoBean !=null) {
                                mHead.setImageURI(staffInfoBean.getStaffLogo());
                                mName.setText(staffInfoBean.getStaffNickName());
                                mRank.setText(staffInfoBean.getCompanyRankName());
                            }
                            if (mOnDutyTime != null) {
                                // The label string is followed by the formatted start time and a
                                // closing full-width parenthesis; the closing time line is built
                                // the same way.
                                mOnDutyTime.setText(getString(R.string.sign_history_detail_activity_text_6)+TimeUtil.formatTime3(dataBean.getStartTime())+"）");
                            }
                            if (mOffDutyTime != null) {
                                mOffDutyTime.setText(getString(R.string.sign_history_detail_activity_text_7)+TimeUtil.formatTime3(dataBean.getClosingTime())+"）");
                            }
                            SignStaffDayInfo.DataBean.SignRecBean signRecBean =dataBean .getSignRec();
                            if(signRecBean !=null) {
                                mInTime.setText(TimeUtil.formatTime3(signRecBean.getIn_time()));
                                mOutTime.setText(TimeUtil.formatTime3(signRecBean.getOut_time()));
                                // The raw in and out status codes from the server are turned into
                                // text and background by the two helpers below.
                                int inState=signRecBean.getIn_status();
                                updateInSignState(inState);
                                int outStatus=signRecBean.getOut_status();
                                updateOutSignState(outStatus);
                                mRemark.setText(signRecBean.getMemo());
                                mOutImg.setImageURI(signRecBean.getOut_image());
                            }

                        }
                    }
                });
    }

    /**
     * 修改退勤记录状态
     * @param outStatus
     */
    private void updateOutSignState(int outStatus) {
        // Codes 0, 2 and 3 have their own text and background; any other code, including 1, falls
        // to the default text_8 with image_4.
        if(outStatus==0){
            mOutState.setText(getString(R.string.sign_history_detail_activity_text_1));
            mOutState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_1);
        }else if(outStatus==2){
            mOutState.setText(R.string.sign_history_detail_activity_text_5);
            mOutState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_2);
        }else if(outStatus==3){
            mOutState.setText(R.string.sign_history_detail_activity_text_3);
            mOutState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_3);
        }else {
            mOutState.setText(R.string.sign_history_detail_activity_text_8);
            mOutState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_4);
        }
    }

    /**
     * 修改签到记录状态
     * @param inState
     */
    private void updateInSignState(int inState) {
        // Codes 0, 1 and 3 have their own text; any other code, such as 4 from the dialog, shows
        // text_4. Codes 1 and default share the image_4 background.
        if(inState==0){
            mInState.setText(R.string.sign_history_detail_activity_text_1);
            mInState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_1);
        }else if(inState==1){
            mInState.setText(R.string.sign_history_detail_activity_text_2);
            mInState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_4);
        }else if(inState==3){
            mInState.setText(R.string.sign_history_detail_activity_text_3);
            mInState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_3);
        }else {
            mInState.setText(R.string.sign_history_detail_activity_text_4);
            mInState.setBackgroundResource(R.drawable.sign_history_detail_activity_image_4);
        }
    }

    /**
     * Sends the new status for the given staff, date and type (1 sign-in, otherwise sign-out),
     * using the same progress handling as load.
     */
    public void update(String staffId,String date,int status,int type){
        RetrofitManageHelp.getJAVAAPI(SignAPI.class)
                .updateSignDayByStaffId(staffId,date,status,type)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this,mFragmentManager))
                .subscribe(new AbstractTokenObserver<BaseModel>(this,mFragmentManager) {
                    @Override
                    public void onCall(BaseModel baseModel) {
                        // The badge is repainted from mState, the value chosen before the request,
                        // and no reload is done; type selects which badge changes.
                        if(type==1){
                            updateInSignState(mState);
                        }else {
                            updateOutSignState(mState);
                        }
                        // Posted only after the server accepts the change, so subscribers refresh
                        // only for saved updates.
                        EventBus.getDefault().post(new UpdateEvent());
                    }
                });
    }

}

/*
 * Shows one staff member's project deduction and commission rates as percentages, and lets a
 * permitted user change each rate through a dialog. On start it reads the staff and company ids,
 * name, rank and avatar from the launching Intent. It then decides whether editing is allowed and
 * fetches the rates into mCommision. Tapping a rate opens UpdateProjectDeductionDialog with the
 * current value and a type code from 1 to 14. The dialog answers with a DeductionEvent, which this
 * activity receives on the event bus, applies to mCommision, sends to the server and redraws from
 * the reply, so the type codes in onClick and updateProjectDeduction must stay in step.
 */
package com.belvelio.home.deduction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;

import org.greenrobot.eventbus.Subscribe;

public class ProjectDeductionActivity extends BaseActivity {


    @BindView(R.id.posting_avat)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.min_cost)
    TextView mMinCost;
    @BindView(R.id.max_cost)
    TextView mMaxCost;
    @BindView(R.id.card_cost)
    TextView mCardCost;
    @BindView(R.id.coupon_cost)
    TextView mCouponCost;
    @BindView(R.id.min_cash_commision)
    TextView mMinCashCommision;
    @BindView(R.id.max_cash_commision)
    TextView mMaxCashCommision;
    @BindView(R.id.min_men_commision)
    TextView mMinMenCommision;
    @BindView(R.id.max_men_commision)
    TextView mMaxMenCommision;
    @BindView(R.id.course_cash_commision)
    TextView mCourseCashCommision;
    @BindView(R.id.course_men_commision)
    TextView mCourseMenCommision;
    @BindView(R.id.card_commision)
    TextView mCardCommision;
    @BindView(R.id.course_commision)
    TextView mCourseCommision;
    @BindView(R.id.coupon_commision)
    TextView mCouponCommision;
    @BindView(R.id.ticket_commision)
    TextView mTicketCommision;
    /**
     * Rates being shown and edited, stored as fractions, so 0.125 is shown as 12.5%; it stays null
     * until load answers, and clicks are ignored while it is null.
     */
    private ProjectDeduction.DataBean mCommision;
    /**
     * Set once in afterInstanceView; while false, onClick opens no dialog.
     */
    private boolean mEdit = false;
    /**
     * Staff whose rates are shown, taken from the Intent; when it is null nothing is loaded and
     * editing stays off.
     */
    private String mStaffId;
    /**
     * Sent with the staff id in load, and parsed to an int when load has to build an empty bean.
     */
    private String mCompanyId;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_project_deduction;
    }

    @Override
    protected void afterInstanceView() {
        // Registration happens before any dialog can post an answer and is paired with the
        // unregister in onDestroy.
        EventBusUtil.getDefault().register(this);
        Intent intent=getIntent();
        mStaffId=intent.getStringExtra("staffId");
        mCompanyId=intent.getStringExtra("companyId");
        String name=intent.getStringExtra("name");
        String rankName=intent.getStringExtra("rankName");
        String headUrl=intent.getStringExtra("headUrl");

        mName.setText(name);
        mRank.setText(rankName);
        mSimpleDraweeView.setImageURI(headUrl);

        // Editing is allowed only for another staff member's deductions and not for staff who have left
        String operationId= HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        if(mStaffId!=null&&!mStaffId.equals(operationId)&&
                HayApp.getInstance().loginedUser!= UserLevel.USER_STAFF_LEAVE){
            mEdit=true;
        }

        // Without a staff id there is nothing to query, so the rate labels keep their layout text
        // and mCommision stays null.
        if(mStaffId!=null){
            load();
        }
    }

    /**
     * Handles the dialog's answer. Every event, cancel or not, first removes the dialog found
     * under the tag it was shown with, so the dialog closes only through this method.
     */
    @Subscribe
    public void updateProjectDeduction(DeductionEvent event){
        if(event!=null){

            if(mFragmentManager.findFragmentByTag("com.belvelio.home.deduction.UpdateProjectDeductionDialog")!=null){

                mFragmentManager.beginTransaction()
                        .remove(mFragmentManager.findFragmentByTag("com.belvelio.home.deduction.UpdateProjectDeductionDialog"))
                        .commit();
            }

            // Type codes match those set in onClick: 1 to 4 are the four cost rates and 5 to 14
            // the commission rates. A code outside 1 to 14, such as the 0 of a dialog opened
            // without arguments, changes no field but still sends the update.
            if(!event.isCancel()){
                if(event.getType()==1){
                    mCommision.setMinCost(event.getDeduction());
                }else if(event.getType()==2){
                    mCommision.setMaxCost(event.getDeduction());
                }else if(event.getType()==3){
                    mCommision.setCardCost(event.getDeduction());
                }else if(event.getType()==4){
                    mCommision.setCouponCost(event.getDeduction());
                }else if(event.getType()==5){
                    mCommision.setMinCashCommision(event.getDeduction());
                }else if(event.getType()==6){
                    mCommision.setMaxCashCommision(event.getDeduction());
                }else if(event.getType()==7){
                    mCommision.setMinMenCommision(event.getDeduction());
                }else if(event.getType()==8){
                    mCommision.setMaxMenCommision(event.getDeduction());
                }else if(event.getType()==9){
                    mCommision.setCourseCashCommision(event.getDeduction());
                }else if(event.getType()==10){
                    mCommision.setCourseMenCommision(event.getDeduction());
                }else if(event.getType()==11){
                    mCommision.setCardCommision(event.getDeduction());
                }else if(event.getType()==12){
                    mCommision.setCourseCommision(event.getDeduction());
                }else if(event.getType()==13){
                    mCommision.setCouponCommision(event.getDeduction());
                }else if(event.getType()==14){
                    mCommision.setTicketCommision(event.getDeduction());
                }

                // The request carries the signed-in user's staff id as userId, not mStaffId; the
                // target staff is identified by the ids inside mCommision, which already holds the
                // new value at this point.
                String staffId=HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
                UpdateProjectDeduction updateProjectDeduction=new UpdateProjectDeduction(staffId,mCommision);
                // Unlike load, this call uses the progress variant of the Transformer with the
                // activity's fragment manager.
                RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                        .updateProjectDeductionByStaff(updateProjectDeduction)
                        .compose(new Transformer<ProjectDeduction>()
                                .iOMainHasProgress(this,mFragmentManager))
                        .subscribe(new AbstractTokenObserver<ProjectDeduction>(this,mFragmentManager) {
                            @Override
                            public void onCall(ProjectDeduction projectDeduction) {
                                showToast(getString(R.string.change_success));
                                // A reply without data keeps the locally edited bean and redraws
                                // it, so the screen still shows the change.
                                if(projectDeduction.getData()!=null){
                                    mCommision=projectDeduction.getData();
                                    setCommision(mCommision);
                                }else{
                                    setCommision(mCommision);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches the rates for mStaffId and mCompanyId. onCall stores the reply's data and draws it
     * when present, and the onNext override afterwards covers a reply without data.
     */
    private void load() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getProjectDeductionByStaff(mStaffId,mCompanyId)
                .compose(new Transformer<ProjectDeduction>()
                        .iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<ProjectDeduction>(this,false) {
                    @Override
                    public void onCall(ProjectDeduction projectDeduction) {
                        mCommision=projectDeduction.getData();
                        if(mCommision!=null){
                            setCommision(mCommision);
                        }
                    }

                    @Override
                    public void onNext(ProjectDeduction projectDeduction) {
                        super.onNext(projectDeduction);
                        // When the reply had no data, an empty bean carrying the company and staff
                        // ids is created so the rates can still be shown and edited. Both ids must
                        // be decimal integer strings, because Integer.parseInt throws
                        // NumberFormatException otherwise, including on null.
                        if(mCommision==null){
                            mCommision=new ProjectDeduction.DataBean();
                            mCommision.setCompanyId(Integer.parseInt(mCompanyId));
                            mCommision.setStaffId(Integer.parseInt(mStaffId));
                            setCommision(mCommision);
                        }
                    }
                });
    }

    /**
     * Writes all 14 rates as percents: each stored fraction is multiplied by 100, passed through
     * DoubleUtil.formatOneDigits and suffixed with %, so 0.125 becomes 12.5 before formatting.
     */
    private void setCommision(ProjectDeduction.DataBean commision) {
        mMinCost.setText(DoubleUtil.formatOneDigits(commision.getMinCost()*100)+"%");
        mMaxCost.setText(DoubleUtil.formatOneDigits(commision.getMaxCost()*100)+"%");
        mCardCost.setText(DoubleUtil.formatOneDigits(commision.getCardCost()*100)+"%");
        mCouponCost.setText(DoubleUtil.formatOneDigits(commision.getCouponCost()*100)+"%");

        mMinCashCommision.setText(DoubleUtil.formatOneDigits(commision.getMinCashCommision()*100)+"%");
        mMaxCashCommision.setText(DoubleUtil.formatOneDigits(commision.getMaxCashCommision()*100)+"%");
        mMinMenCommision.setText(DoubleUtil.formatOneDigits(commision.getMinMenCommision()*100)+"%");
        mMaxMenCommision.setText(DoubleUtil.formatOneDigits(commision.getMaxMenCommision()*100)+"%");

        mCourseCashCommision.setText(DoubleUtil.formatOneDigits(commision.getCourseCashCommision()*100)+"%");
        mCourseMenCommision.setText(DoubleUtil.formatOneDigits(commision.getCourseMenCommision()*100)+"%");
        mCardCommision.setText(DoubleUtil.formatOneDigits(commision.getCardCommision()*100)+"%");
        mCourseCommision.setText(DoubleUtil.formatOneDigits(commision.getCourseCommision()*100)+"%");

        mCouponCommision.setText(DoubleUtil.formatOneDigits(commision.getCouponCommision()*100)+"%");
        mTicketCommision.setText(DoubleUtil.formatOneDigits(commision.getTicketCommision()*100)+"%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops DeductionEvents from reaching the activity once it is destroyed.
        EventBusUtil.getDefault().unregister(this);
    }


    /**
     * Each rate view sends its current fraction, its label and its type code to the dialog under
     * the key updateResult, which the dialog reads back in afterInstanceView.
     */
    @OnClick({R.id.min_cost, R.id.max_cost, R.id.card_cost, R.id.coupon_cost,
            R.id.min_cash_commision, R.id.min_men_commision, R.id.max_cash_commision,
            R.id.max_men_commision, R.id.card_commision, R.id.course_commision,
            R.id.course_cash_commision, R.id.course_men_commision,
            R.id.coupon_commision, R.id.ticket_commision})
    public void onClick(View view) {
        // No dialog opens while editing is off or before load has produced mCommision, which also
        // keeps updateProjectDeduction from working on a null bean.
        if(mEdit && mCommision!=null){
            Bundle bundle=new Bundle();
            switch (view.getId()) {
                case R.id.min_cost:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMinCost(),getString(R.string.min_cost),1));
                    break;
                case R.id.max_cost:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMaxCost(),getString(R.string.max_cost),2));
                    break;
                case R.id.card_cost:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCardCost(),getString(R.string.card_cost),3));
                    break;
                case R.id.coupon_cost:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCouponCost(),getString(R.string.coupon_cost),4));
                    break;
                case R.id.min_cash_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMinCashCommision(),getString(R.string.min_cash_commision),5));
                    break;
                case R.id.max_cash_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMaxCashCommision(),getString(R.string.max_cash_commision),6));
                    break;
                case R.id.min_men_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMinMenCommision(),getString(R.string.min_men_commision),7));
                    break;
                case R.id.max_men_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getMaxMenCommision(),getString(R.string.max_men_commision),8));
                    break;
                case R.id.course_cash_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCourseCashCommision(),getString(R.string.course_cash_commision),9));
                    break;
                case R.id.course_men_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCourseMenCommision(),getString(R.string.course_men_commision),10));
                    break;
                case R.id.card_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCardCommision(),getString(R.string.card_commision),11));
                    break;
                case R.id.course_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCourseCommision(),getString(R.string.course_commision),12));
                    break;
                case R.id.coupon_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getCouponCommision(),getString(R.string.coupon_commision),13));
                    break;
                case R.id.ticket_commision:
                    bundle.putParcelable("updateResult",
                            new UpdateResult(mCommision.getTicketCommision(),getString(R.string.ticket_commision),14));
                    break;
            }
            // The tag must equal the one updateProjectDeduction looks up, or the dialog would not
            // be removed after an answer.
            UpdateProjectDeductionDialog dialog=new UpdateProjectDeductionDialog();
            dialog.setArguments(bundle);
            dialog.show(mFragmentManager,"com.belvelio.home.deduction.UpdateProjectDeductionDialog");
        }
    }
}

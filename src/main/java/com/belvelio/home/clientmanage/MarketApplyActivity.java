/*
 * Shows a three-column grid of promotions fetched from the market service and lets staff apply for
 * one by entering a number. afterInstanceView reads the company and store ids from the launching
 * Intent, attaches the grid adapter over mDataList, then calls load. Tapping a cell opens
 * showApplyDialog, and its confirm button calls apply with the entered number plus that cell's
 * content id and card type id. mDataList is shared by the adapter callbacks and load's response,
 * and both requests take the current staff id from the logged-in user info.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.ApplyRequestJson;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

// 营销申请
public class MarketApplyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list read by position inside the adapter's bind and click callbacks; load replaces
     * the field with the response list, so later clicks read from whatever list load last stored.
     */
    private List<Promotion.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<Promotion.DataBean> mRecyclerViewAdapter;
    /**
     * Read from the Intent extras and passed to the request as is, so it is null when the launcher
     * did not supply it.
     */
    private String mCompanyId;
    private String mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        // The three columns here must match the (position + 1) % 3 check in onBindViewHolder that
        // hides the divider on the last cell of each row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Promotion.DataBean>(mDataList, R.layout.list_apply_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {

                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getMediaUrl());
                holder.setText(R.id.title, mDataList.get(position).getName());

                // Positions 2, 5, 8 and so on are the third cell of a row, e.g. position 5 gives 6
                // % 3 == 0, so the right divider is hidden; the else branch resets it to visible
                // because recycled holders keep their previous visibility.
                if ((position + 1) % 3 == 0) {
                    // 每行的最后一个没有右边的竖线
                    holder.findViewById(R.id.right_line).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.right_line).setVisibility(View.VISIBLE);

                }

                // position is captured as final, so when tapped the listener reads mDataList at
                // that index, after load may have replaced the list.
                holder.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 申请
                        showApplyDialog(mDataList.get(position).getContentId(),mDataList.get(position).getCardTypeId());
                        // 弹起键盘
                        CommonUtil.showInputKeyboard(getApplicationContext());
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Called after the adapter is attached so the response's update call has an adapter to
        // refresh.
        load();

    }

    // 弹出申请框
    public void showApplyDialog(final int contentId, final String cardTypeId){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_apply,null);
        // show() returns the dialog so the cancel and confirm listeners below can dismiss it.
        final AlertDialog dialog = builder.setView(view).show();
        final EditText editText = (EditText)view.findViewById(R.id.number);

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard that was raised when the cell was tapped, then closes
                // the dialog.
                CommonUtil.hideInputKeyBoard(getApplicationContext(), (EditText) view.findViewById(R.id.number));
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before validation, so whitespace-only input counts as empty.
                String number = editText.getText().toString().trim();
                // Empty text or exactly "0" is rejected with a toast and the dialog stays open;
                // text such as "00" is not equal to "0" and goes through to apply.
                if(TextUtils.isEmpty(number) || number.equals("0")){
                    showToast(getString(R.string.number_empty));
                }else {
                    // apply only starts the request, so the dialog is dismissed without waiting
                    // for the response.
                    apply(number,contentId,cardTypeId);
                    CommonUtil.hideInputKeyBoard(getApplicationContext(), (EditText) view.findViewById(R.id.number));
                    dialog.dismiss();
                }
            }
        });

        // Non-cancelable so the dialog closes only through its two buttons, both of which also
        // hide the keyboard.
        dialog.setCancelable(false);

    }

    // 申请提交
    public void apply(String number,int contentId,String cardTypeId){
        // Packs the number as typed, the card type id and the content id converted to text, with
        // the current staff id as the applicant.
        ApplyRequestJson applyRequestJson = new ApplyRequestJson();
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);

        applyRequestJson.setApplicationUserId(staffId);
        applyRequestJson.setCardTypeId(cardTypeId);
        applyRequestJson.setNumber(number);
        applyRequestJson.setContentId(String.valueOf(contentId));


        // The transformer shows a progress indicator while the request runs; only a successful
        // result reaches onCall, which shows a success toast and changes nothing else.
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getPromotionContent(applyRequestJson)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {

                    @Override
                    public void onCall(BaseModel baseModel) {
                        showToast(getString(R.string.apply_success));
                    }
                });
    }

    public void load(){
        PromotionRequestJson promotionRequestJson = new PromotionRequestJson();
        promotionRequestJson.setCompanyId("0");

        // Fixed place code, the same one MarketApplyManageActivity.load sends for its promotion
        // list.
        promotionRequestJson.setPlaceNo("xtsfyxsqlb");
        promotionRequestJson.setStoreId(mStoreId);
        promotionRequestJson.setCompanyId(mCompanyId);
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        promotionRequestJson.setStaffid(staffId);

        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getPromotionContent(promotionRequestJson)
               .compose(new Transformer<Promotion>().iOMainHasProgress(this, mFragmentManager))
               .subscribe(new AbstractTokenObserver<Promotion>(this, mFragmentManager) {
                   @Override
                   public void onCall(Promotion promotion) {
                       // The field is replaced by the response list; when that list is null or
                       // empty, the adapter is not updated and an empty-list toast is shown
                       // instead.
                       mDataList = promotion.getData();
                       if(mDataList != null && mDataList.size() > 0){
                           mRecyclerViewAdapter.update(mDataList);
                       }else {
                           showToast(getString(R.string.list_empty));
                       }
                   }
               });
    }

}

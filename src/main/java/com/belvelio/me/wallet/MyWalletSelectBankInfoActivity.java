/*
 * Lists either bank brands or the branches of one bank, and returns the tapped entry to the
 * caller. The "selectType" extra sets the mode: true loads brands at once, while false reads
 * "bankID" and adds a toolbar item that opens a province/city/area picker. Picking an area then
 * fetches the branches for that bank and area. Both requests share one response handler that
 * replaces the whole list, and a tap hands the BankAttr back under the "bankAttr" key with
 * RESULT_OK.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obtafen.adapter.home.wallet.WalletSelectBankInfoAdapter;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.home.wallet.BankAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.popwindow.chooseadd.PopWindowUtil;
import com.obtafen.popwindow.chooseadd.city.Area;
import com.obtafen.popwindow.chooseadd.city.City;
import com.obtafen.popwindow.chooseadd.city.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 用来选择银行或支行
 */

public class MyWalletSelectBankInfoActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener {
    private ListView mListView;
    private WalletSelectBankInfoAdapter mAdapter;
    private List<BankAttr> mList;
    private boolean mSelectType;//true 表示选择银行，false 表示选择支行
    private int mBankID;//银行id
    /**
     * Kept so the selection callback can close the picker window once an area is chosen.
     */
    private PopupWindow mShowCityWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.wallet_select_bank_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();

    }

    private void getDataFromIntent() {
        Intent preWalletIntent = getIntent();
        if(preWalletIntent!=null){
            // Brand mode is the default when the extra is missing.
            this.mSelectType = preWalletIntent.getBooleanExtra("selectType",true);
            if (!this.mSelectType){
                // The bank ID is read only in branch mode, and 0 is used when it is absent.
                this.mBankID=preWalletIntent.getIntExtra("bankID",0);
            }
        }
    }
    //设置头部和底部
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        this.app_header.setTitle(PreferUtil.getString(R.string.select_bank_title));
        // Branch queries need an area, so only branch mode gets the area-picker menu item.
        if (!this.mSelectType){
            this.app_header.mToolBar.getMenu().add(getString(R.string.select_area)).setIcon(R.mipmap.select_company_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            this.app_header.mToolBar.setOnMenuItemClickListener(this);
        }
    }

    private void initView() {
        this.mList=new ArrayList<>();
        this.mListView = (ListView) findViewById(R.id.wallet_select_bank_list);
        this.mAdapter=new WalletSelectBankInfoAdapter(mList,mContext);
        this.mListView.setAdapter(mAdapter);
        this.mListView.setOnItemClickListener(this);
        // In branch mode the list stays empty until an area is picked from the menu.
        if(this.mSelectType){
            loadBankList();
        }
    }

    private void loadBankList(){
        showDiaLog(2);
        addTask("areas/bank/brand",null,new NetParamsAttr(PortID.HAYAPP_AREAS_BANK_BRAND_PORTID, true,"MyWalletSelectBankInfoA"));
    }

    private void loadBranchBank(int bankID,String areaID){
        showDiaLog(2);
        List<RequestParams> params=new ArrayList<>();
        params.add(new RequestParams("bankId",String.valueOf(bankID)));
        // areaId is the GID of the area chosen in the picker.
        params.add(new RequestParams("areaId",areaID));
        addTask("areas/bank/child",params,new NetParamsAttr(PortID.HAYAPP_AREAS_BANK_CHILD_PORTID, true,"MyWalletSelectBankInfoA"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object object = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String activityAttr =netParamsAttr.getActivityName();
        // Brand and branch replies are handled alike: the list is replaced, not appended to.
        if (portID == PortID.HAYAPP_AREAS_BANK_BRAND_PORTID||portID==PortID.HAYAPP_AREAS_BANK_CHILD_PORTID) {
            if (activityAttr.equals("MyWalletSelectBankInfoA")) {
                // An empty reply leaves the shown list unchanged.
                if (!StringUtil.isEmpty(object)) {
                    this.mList=(List<BankAttr>) object;
                    this.mAdapter.setAdapter(mList);
                    this.dismiss();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter view, so it is the row as displayed; the "bankAttr"
        // key is the one MyWalletTieBankCardActivity reads in onActivityResult.
        BankAttr mAttr=(BankAttr)parent.getItemAtPosition(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("bankAttr",mAttr);
        moveToNextActivitySetResult(RESULT_OK,resultIntent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.mShowCityWindow= new PopWindowUtil().showCityWindow(mContext, new View(mContext), new PopWindowUtil.GetCityInfo() {
            @Override
            public void cityInfo(Province currentProvice, City currentCity, Area currentArea) {
                // Only the area is used in the branch query; province and city are not sent.
                loadBranchBank(mBankID,currentArea.getGID());
                if(mShowCityWindow!=null){
                    mShowCityWindow.dismiss();
                }
            }
        });
        // Returning true marks the menu click as handled.
        return true;
    }
}

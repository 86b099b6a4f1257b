/*
 * Lists the logged-in user's shipping addresses and refetches them from the server on every
 * resume. The "isShow" extra sets the mode: when it is false, tapping a row returns that address
 * to the caller as the result. A long press offers edit, which opens ModifyActivtity, or delete.
 * The toolbar add icon opens ModifyActivtity for a new address. Server replies come back through
 * OnResponse, told apart by PortID, and each reply refills the shared mAddressList and hands it to
 * the adapter.
 */
package com.obtafen.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.obtafen.adapter.address.UserAddressListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.UserAddressAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyListView;
import com.obtafen.tool.dialog.DialogUtil;

import java.util.ArrayList;
import com.obtafen.R;

public class UserAddressListActivity extends TabContentActivity
        implements Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static String TAG = UserAddressListActivity.class.getSimpleName();
    private UserAddressListAdapter mAdapter;
    private MyListView mListView;
    private ArrayList<UserAddressAttr> mAddressList;
    /**
     * Row index saved by onItemLongClick; the delete reply removes this index from mAddressList
     * instead of refetching the whole list.
     */
    private int update_address_postion;
    /**
     * Defaults to true, in which mode taps do nothing and only long presses act; false turns a tap
     * into picking an address.
     */
    private boolean isShow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and content type must be installed before any findViewById call in init can
        // find the list view.
        installContentView(R.layout.activity_useraddressadd_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        // init must create mAddressList and the adapter here, before onResume sends the first
        // query whose reply fills them.
        init();
    }

    private void getDataFromIntent(){
        Intent intent=getIntent();
        if(intent!=null){
            // A missing extra keeps display mode (true).
            isShow=intent.getBooleanExtra("isShow",true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on each resume fetches the list on first display and again after returning from
        // the add or edit screen.
        queryAddressList();
    }

    /**
     * 设置头部和底部
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(getString(R.string.is_mine_shipping_address));
        //添加图标
        app_header.mToolBar.getMenu().add(R.string.is_add).setIcon(R.mipmap.add).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        //监听menu点击事件
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void init() {
        mAddressList=new ArrayList<>();
        mListView = (MyListView) findViewById(R.id.activity_address_add_listview);
        mAdapter = new UserAddressListAdapter(mContext, mAddressList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    //查询地址列表
   private void queryAddressList(){
       // Opens the loading dialog; OnResponse closes it with dismiss().
       showDiaLog(2);
       ArrayList<Object> mList = new ArrayList<>();
       // The userId parameter carries the staffId value from the logged-in user's info.
       mList.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
       // The PortID given here is how OnResponse recognises this reply.
       addTask("dtww/address/user", mList, new NetParamsAttr(PortID.HAYAPP_DTWW_ADDRESS_USER_PORTID,true, NetParamsAttr.RequestType.POST));
   }

    /**
     * 删除地址
     */
    private void deleteAddress(String addr_id) {
        showDiaLog(2);
        ArrayList<Object> mList = new ArrayList<>();
        mList.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        mList.add(new RequestParams("addressId", addr_id));
        // The reply to this PortID reaches the delete branch of OnResponse.
        addTask("dtww/address/delete", mList, new NetParamsAttr(PortID.HAYAPP_DELETEADDRESS_PORTID,false, NetParamsAttr.RequestType.POST));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // In display mode (isShow true) a tap does nothing.
        if(!isShow) {
            UserAddressAttr attr = (UserAddressAttr) adapterView.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("attr", attr);
            // The tapped address goes back under the "attr" key to whichever screen started this
            // one for a result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Remembered so the delete reply knows which row to drop.
        update_address_postion=position;
        final UserAddressAttr attr = (UserAddressAttr) adapterView.getItemAtPosition(position);
        String [] item={getString(R.string.is_edit),getString(R.string.is_delete)};
        DialogUtil.editAddressDialog(mContext, item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // This position is the index into the item array, not the list row: 0 is edit and
                // 1 is delete.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(mContext, ModifyActivtity.class);
                        // currentType false marks an edit of an existing address; the add menu
                        // passes true.
                        intent.putExtra("currentType",false);
                        intent.putExtra("attr",attr);
                        moveToNextActivityForResult(intent,1);
                        break;
                    case 1:
                        deleteAddress(attr.getAddrId());
                        break;
                    default:
                        break;
                }
            }
        });
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response=netParamsAttr.getResponseObject();
        PortID portID=netParamsAttr.getPortID();
        if(portID==PortID.HAYAPP_DTWW_ADDRESS_USER_PORTID){
            // Only a non-empty reply replaces the list contents.
            if(!StringUtil.isEmpty(response)) {
                // Clearing and refilling keeps the same list object that the adapter was built
                // with in init.
                mAddressList.clear();
                ArrayList<UserAddressAttr> mList = (ArrayList<UserAddressAttr>) response;
                mAddressList.addAll(mList);
                dismiss();
                mAdapter.setAdapter(mAddressList);
            }
        }else if(portID==PortID.HAYAPP_DELETEADDRESS_PORTID){
            if(netParamsAttr.isSuccess()){
                ToastUtil.show(getApplicationContext(),getString(R.string.is_delete_success));
                // Drops the row locally at the position saved by the long press instead of
                // querying again.
                mAddressList.remove(update_address_postion);
                dismiss();
                mAdapter.setAdapter(mAddressList);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(mContext, ModifyActivtity.class);
        intent.putExtra("currentType",true);
        // Request code 2 marks add; the edit path uses 1.
        moveToNextActivityForResult(intent,2);
        return true;
    }
}

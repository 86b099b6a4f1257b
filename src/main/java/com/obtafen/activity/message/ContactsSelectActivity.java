/*
 * Lets the user pick a friend from a plain list, filled first from ContactsManager and then
 * refreshed by a getFriends request whose reply is parsed, sorted with ComparatorPY, stored and
 * read back. A tap reuses the launching intent. If its "invite" or "share" extra is set, the tap
 * opens a chat with that friend. Otherwise the tap returns the chosen ContactsAttr as the activity
 * result. The activity finishes after every tap.
 */
package com.obtafen.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtafen.activity.message.contact.ComparatorPY;
import com.obtafen.adapter.message.ContactsSelectAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.message.contacts.ContactsManager;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打开好朋友页面,实现排序功能，进入好友聊天界面
 */
public class ContactsSelectActivity extends TabContentActivity implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private ContactsSelectAdapter mAdapter;
    private List<ContactsAttr> friendList;
    /**
     * Used only to parse the getFriends response.
     */
    private ContactsAttr friend_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_contacts_select, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        setHeaderFoot();
        initView();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.contacts_select_title));
    }

    private void initView() {
        friend_info = new ContactsAttr();
        friendList = new ArrayList<ContactsAttr>();
        friendList = ContactsManager.newInstace().getFriendList();
        mListView = (ListView) findViewById(R.id.activity_listView);
        mListView.setOnItemClickListener(this);
        // The adapter starts on the stored list, so friends appear before the server replies.
        mAdapter = new ContactsSelectAdapter(friendList, mContext);
        mListView.setAdapter(mAdapter);
        loadFriendList();
    }
    /**
     * Sends the same contro/snUserId request as the contacts tab, but tags it with the literal
     * "ContactsSelectActivity", which OnResponse checks for.
     */
    private void loadFriendList() {
        // 拼接查询参数
        ArrayList<Object> parmas = new ArrayList<Object>();
        RequestParams params = new RequestParams("contro", "getFriends");
        parmas.add(params);
        RequestParams params1 = new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        parmas.add(params1);
        // 添加查询数据
        addTask("friend", parmas, new NetParamsAttr(PortID.HAYAPP_GETFRIENDS_PORTID, false, "ContactsSelectActivity"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        String result = netParamsAttr.getResponse();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (porID == PortID.HAYAPP_GETFRIENDS_PORTID && tag.equals("ContactsSelectActivity")) {
            // A failed or empty response keeps the stored list on screen.
            if (netParamsAttr.isSuccess() && !StringUtil.isEmpty(result)) {
                friendList = friend_info.getFriendInfo(result);
                Collections.sort(friendList, new ComparatorPY());
                ContactsManager.newInstace().insertAllContactList(friendList);
                friendList = ContactsManager.newInstace().getFriendList();
                mAdapter.setAdapter(friendList);
            }
        }
    }

    // 列表Item的点击事件，返回所选联系人或进入好友聊天界面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The incoming intent is changed and reused, so all its extras, such as "invite", "share"
        // and "content", travel on to FriendChatActivity or back to the caller.
        Intent intent = getIntent();
        if(intent.getBooleanExtra("invite", false)){
            intent.setClass(getApplicationContext(), FriendChatActivity.class);
            // This list adds no header view, so position indexes friendList directly.
            intent.putExtra("friendname", friendList.get(position).getFriendNickName());
            intent.putExtra("friendicon", friendList.get(position).getFriendIco());
            intent.putExtra("friendid", friendList.get(position).getFriendId());
            startActivity(intent);
        }
        // The flags are checked in one chain: "invite" starts a chat, "share" starts a chat with
        // the content, and otherwise the contact is returned.
        else if(intent.getBooleanExtra("share", false)){
            intent.setClass(getApplicationContext(), FriendChatActivity.class);
            intent.putExtra("friendname", friendList.get(position).getFriendNickName());
            intent.putExtra("friendicon", friendList.get(position).getFriendIco());
            intent.putExtra("friendid", friendList.get(position).getFriendId());
            intent.putExtra("content", intent.getStringExtra("content"));
            startActivity(intent);
        }else{
            // Here the contact comes from the adapter rather than friendList. The caller reads it
            // from the "contact" extra.
            ContactsAttr contactsAttr = (ContactsAttr) parent.getItemAtPosition(position);
            intent.putExtra("contact", contactsAttr);
            setResult(RESULT_OK, intent);
        }
        // Every branch ends here, so the picker closes after one tap whatever it did.
        finish();
    }
}

/*
 * Finds a user by phone number, then lets the current user add them as a friend or, if the
 * returned status says they already are one, open a chat. A search response fills friendInfo and
 * parses the operation string into friendOperation, and refreshFrendInfo uses the status to choose
 * between the add and chat buttons. A successful add call declares a RabbitMQ queue, a direct
 * exchange and a binding named after the friend's id, then sends an add-friend message over them.
 * A "mobile" extra pre-fills the box and triggers the search at once.
 */
package com.obtafen.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.friend.CreateFriend_Inif;
import com.obtafen.bean.response.friend.FriendOperation;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.MessageAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.message.rabbitmq.MessageSendlisener;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.TextUtil;
import com.rabbitmq.client.BuiltinExchangeType;

import java.util.ArrayList;

/**
 * 新增好友
 */
public class AddFriendActivity extends TabContentActivity implements View.OnClickListener {

    private static String TAG = AddFriendActivity.class.getSimpleName();

    private EditText editText;
    private LinearLayout friendInfoLayout;

    /**
     * Set only by a search response. The add and chat buttons get listeners only in
     * refreshFrendInfo, so these are set by the time those clicks arrive.
     */
    private CreateFriend_Inif friendInfo;
    private FriendOperation friendOperation;

    /**
     * The empty default is replaced by the extra whenever an intent is present.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.addfriends_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);

        getDataFromIntent();
        setHeaderFoot();
        init();

    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        if(intent != null){
            mobile = intent.getStringExtra("mobile");
        }
    }

    private void setHeaderFoot(){
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.addfriend_manager));
    }

    private void init(){
        // The edit box and search button sit in the header view added here, so they are looked up
        // on it, while the result layout is looked up on the activity.
        View mHeaderView = setActivityHeaderView(R.layout.add_friend_edit_layout);
        editText = (EditText) mHeaderView.findViewById(R.id.add_friend_edit);
        Button searchBtn = (Button) mHeaderView.findViewById(R.id.add_friend_btn);
        friendInfoLayout = (LinearLayout) findViewById(R.id.friend_info_layout);

        searchBtn.setOnClickListener(this);

        if(!StringUtil.isEmpty(mobile)){
            editText.setText(mobile);
            // performClick goes through onClick, so the pre-filled number gets the same empty
            // check and search as a tap; the listener set above must already be in place.
            searchBtn.performClick();
        }
    }

    //刷新检索出的好友
    private void refreshFrendInfo(){
        ImageView friendIcon = (ImageView)findViewById(R.id.friend_icon);
        TextView friendName = (TextView)findViewById(R.id.friend_name);
        TextView friendDetail = (TextView)findViewById(R.id.friend_detail);
        Button friendSendMsg = (Button)findViewById(R.id.friend_sendmsg);
        Button friendAdd = (Button)findViewById(R.id.friend_add);

        friendInfoLayout.setVisibility(View.VISIBLE);
        HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(friendInfo.getUserIcon()), friendIcon);
        friendName.setText(friendInfo.getUserNickname());
        friendDetail.setText(friendInfo.getUserPhone());

        LogFactory.e(TAG,"friendStatus:"+friendOperation.getFriendStatus());

        // A status string equal to "2" shows only the send-message button; any other value shows
        // only the add button. The visible button gets this activity as its listener.
        if(friendOperation.getFriendStatus().equals(String.valueOf(2))){
            friendSendMsg.setVisibility(View.VISIBLE);
            friendAdd.setVisibility(View.GONE);
            friendSendMsg.setOnClickListener(this);
        }else{
            friendAdd.setVisibility(View.VISIBLE);
            friendSendMsg.setVisibility(View.GONE);
            friendAdd.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            //点击搜索按钮
            case R.id.add_friend_btn:

                if(!StringUtil.isEmpty(editText.getText().toString().trim())) {
                    searchFriend();
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.pleach_input_phoneno));
                }

                break;
            //添加好友
            case R.id.friend_add:
                addFriend();
                break;

            case R.id.friend_sendmsg:
                // The chat screen receives the friend's id, icon and nickname from the last
                // search.
                Intent intent = new Intent(mContext,FriendChatActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("friendid", friendInfo.getUserId());
                intent.putExtra("friendicon", friendInfo.getUserIcon());
                intent.putExtra("friendname", friendInfo.getUserNickname());
                moveToNextActivity(intent);
                // This screen is closed after opening the chat.
                finish();
                break;
            default:

                break;
        }
    }

    //搜索好友
    private void searchFriend(){
        showDiaLog(2);
        ArrayList<Object> arrayList = new ArrayList<Object>();
        arrayList.add(new RequestParams("contro", "searchFriendByPhone"));
        // snUserId is the signed-in user's staffId taken from the app's user info.
        arrayList.add(new RequestParams("snUserId",  HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        arrayList.add(new RequestParams("friendPhone",  editText.getText().toString()));
        addTask("friend", arrayList, new NetParamsAttr(PortID.HAYAPP_SEARCH_FRIEND_PORTID, true));
    }

    //添加好友
    private void addFriend(){
        showDiaLog(2);
        ArrayList<Object> arrayList = new ArrayList<Object>();
        arrayList.add(new RequestParams("contro", "createFriend"));
        arrayList.add(new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // The friend id comes from the last search result, so this depends on refreshFrendInfo
        // having run.
        arrayList.add(new RequestParams("snFriendid", friendInfo.getUserId()));
        addTask("friend", arrayList, new NetParamsAttr(PortID.HAYAPP_ADD_FRIEND_PORTID, false));
    }

    /**
     * 数据返回
     * @param netParamsAttr
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        PortID porid = netParamsAttr.getPortID();
        Object object = netParamsAttr.getResponseObject();
        String operation = netParamsAttr.getOperation();
        boolean isSuccess = netParamsAttr.isSuccess();

        if(porid == PortID.HAYAPP_SEARCH_FRIEND_PORTID){

            // The progress dialog is dismissed before the result check, so an empty result also
            // closes it and leaves any earlier result on screen.
            dismiss();
            if(!StringUtil.isEmpty(object)){
                friendInfo = (CreateFriend_Inif)object;
                CommonInPacket<FriendOperation> inPacket = new CommonInPacket<FriendOperation>();
                // The relationship status is parsed from the separate operation string, not from
                // the response object.
                friendOperation = (FriendOperation)CommonInPacket.analysisData(operation,FriendOperation.class);
                refreshFrendInfo();
            }

        }else if(porid == PortID.HAYAPP_ADD_FRIEND_PORTID){

            if(!StringUtil.isEmpty(object)){
                //创建rabbit实例
                String sendQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE+friendInfo.getUserId();
                String sendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE+friendInfo.getUserId();
                String sendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY+friendInfo.getUserId();
                RabbitMQManager.newInstance().queueDeclare(sendQueue);
                RabbitMQManager.newInstance().exchangeDeclare(sendExchange, BuiltinExchangeType.DIRECT);
                RabbitMQManager.newInstance().queueBindExchange(sendExchange, sendQueue, sendRoutingkey);

                //发送addfriend request
                MessageAttr messageAttr = RabbitMQManager.newInstance().createMessageAddFriendBody(null);
                // The send callbacks are empty, so the send result does not affect what the user
                // sees next.
                RabbitMQManager.newInstance().sendMessage(sendExchange, sendRoutingkey, messageAttr, new MessageSendlisener() {
                    @Override
                    public void sendScuess(long deliveryTag) {

                    }

                    @Override
                    public void sendFailed(long deliveryTag, String errorInfo) {

                    }
                });

                // The message is sent before this check; isSuccess only picks the toast and
                // whether the screen closes.
                if(isSuccess){
                    ToastUtil.show(getApplicationContext(), getString(R.string.add_friend_success));
                    finish();
                    dismiss();
                }else{
                    ToastUtil.show(getApplicationContext(), getString(R.string.add_friend_failed));
                }
            }

        }
    }

}

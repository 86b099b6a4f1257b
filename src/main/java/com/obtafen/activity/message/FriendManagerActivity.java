/*
 * Lists the user's contacts and pending friend requests and lets the user accept or refuse them.
 * The list first shows contacts from ContactsManager's store, then loadData fetches them from the
 * server; OnResponse saves the result in the store, reads it back into the adapter and broadcasts
 * a refresh. The adapter posts accept or refuse choices to the Handler, which sends confirmFriend
 * or deleteFriend with the contact attached. A successful answer sends a notice to that user over
 * RabbitMQ and reloads the list. Every request carries the tag "FriendManagerActivity", and
 * OnResponse ignores answers without it.
 */
package com.obtafen.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obtafen.adapter.message.FriendStatusAdapter;
import com.obtafen.base.BaseBroadCastReceiver;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.broadreceiver.MessageTypeFrom;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.message.MessageAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.ChatMessageAttrName;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.contacts.ContactsManager;
import com.obtafen.library.message.rabbitmq.MessageSendlisener;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.library.tools.ToastUtil;
import com.rabbitmq.client.BuiltinExchangeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendManagerActivity extends TabContentRefreshActivity implements RefreshRealizeListener{
	/**
	 * Refilled from the contact store after each server fetch, so the screen shows what was
	 * stored.
	 */
	private List<ContactsAttr> mList;
	/**
	 * Used only to parse the getFriends response through getFriendInfo.
	 */
	private ContactsAttr mContactsAttr;
	private FriendStatusAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT); 
		setHeaderFoot();
		init();
	}
	private void setHeaderFoot() {
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil.getString(R.string.FriendManagerActivityTag));
		refreshModel(1);
		// Pull refresh reloads the whole list; loadMore does nothing, as the server list is not
		// paged.
		setRefreshRealizeListener(this);
	}
	private void init() {
		mList = new ArrayList<ContactsAttr>();
		mContactsAttr = new ContactsAttr();
		// Stored contacts are shown at once, before the server answers.
		mList = ContactsManager.newInstace().getAllContactsList();
		// The handler is passed so the adapter's accept and refuse actions reach handleMessage
		// below.
		mAdapter = new FriendStatusAdapter(getApplicationContext(), mList,handler);
		mRefreshListView.setAdapter(mAdapter);
		loadData();
	}
	private void loadData() {
		// This dialog is closed in the getFriends branch of OnResponse.
		showDiaLog(2);
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(new RequestParams("contro", "getFriends"));
		params.add(new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
		addTask("friend",params,new NetParamsAttr(PortID.HAYAPP_GETFRIENDS_PORTID, false,"FriendManagerActivity"));
	}
	private void agree(ContactsAttr contactsAttr) {
		List<Object> params = new ArrayList<>();
		params.add(new RequestParams("contro", "confirmFriend"));
		params.add(new RequestParams("snUserId", contactsAttr.getSnUserid()));
		params.add(new RequestParams("snFriendid", contactsAttr.getSnFriendid()));
		NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.FRIEND_CONFIRMFRIEND, false, "FriendManagerActivity");
		netParamsAttr.setGetResponse(true);
		// The contact rides along with the request so OnResponse can pass it to sendMsgSave;
		// setGetResponse(true) is set the same way in refuse.
		netParamsAttr.setPageSelfObj(contactsAttr);
		addTask("friend", params, netParamsAttr);
	}
	private void refuse(ContactsAttr contactsAttr) {
		List<Object> params = new ArrayList<>();
		params.add(new RequestParams("contro", "deleteFriend"));
		params.add(new RequestParams("snUserId", contactsAttr.getSnUserid()));
		params.add(new RequestParams("snFriendid", contactsAttr.getSnFriendid()));
		
		NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.FRIEND_DELETEFRIEND, false ,"FriendManagerActivity");
		netParamsAttr.setGetResponse(true);
		netParamsAttr.setPageSelfObj(contactsAttr);
		addTask("friend", params, netParamsAttr);
	}
	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {
		PortID porID = netParamsAttr.getPortID();
		Object object = netParamsAttr.getResponseObject();
		String tag = netParamsAttr.getActivityName();
		boolean isSuccess = netParamsAttr.isSuccess();
		Object tempObject = netParamsAttr.getPageSelfObj();
		if(porID == PortID.HAYAPP_GETFRIENDS_PORTID){
			// The tag check skips answers on this port that other screens asked for.
			if(tag.equals("FriendManagerActivity")){
				dismiss();
				if(!StringUtil.isEmpty(object)){  
					mList = mContactsAttr.getFriendInfo((String)object);
					ContactsManager.newInstace().insertAllContactList(mList);
					// The list is read back from the store after inserting, so the adapter shows
					// the stored rows, not the freshly parsed ones.
					mList = ContactsManager.newInstace().getAllContactsList();
					mAdapter.setAdapter(mList);
					MessageTypeFrom messageTypeFrom =new MessageTypeFrom();
					messageTypeFrom.setMessageContact(true);
					messageTypeFrom.setMessageMain(true);
					Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
					// An empty chat message is sent with the contact and main flags set, telling
					// receivers to refresh those views rather than carrying a real message.
					intent.putExtra("message", new ChatMessageAttr());
					intent.putExtra("message_type", messageTypeFrom);
					HayApp.getInstance().sendBroadcast(intent);
				}
				// Runs even when the response is empty, so the pull-refresh indicator always
				// stops.
				mRefreshFinish.refreshFinish();
			}		
		}else if(porID == PortID.FRIEND_CONFIRMFRIEND){
			// Only on success: the requester is notified and the list reloaded so the request's
			// status updates.
			if(tag.equals("FriendManagerActivity") && isSuccess){
				sendMsgSave(true, (ContactsAttr) tempObject);
				loadData();
			}			
		}else if(porID == PortID.FRIEND_DELETEFRIEND){
			if(tag.equals("FriendManagerActivity") && isSuccess){
				sendMsgSave(false, (ContactsAttr) tempObject);
				loadData();
			}	
		}
	}

	@Override
	public void pullRefresh() {
		loadData();
	}
	@Override
	public void loadMore() {
	}
	/**
	 * 加好友后加是否接受好友请求
	 * @param isAgree
	 * @param contactsAttr
	 */
	private  void sendMsgSave(final boolean isAgree,ContactsAttr contactsAttr){
		// Queue, exchange and routing key all end with the contact's snUserid, and the queue is
		// declared and bound to a direct exchange before sending so the message has somewhere to
		// land.
		String friendQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + contactsAttr.getSnUserid();
		String friendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + contactsAttr.getSnUserid();
		String friendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + contactsAttr.getSnUserid();
		RabbitMQManager.newInstance().queueDeclare(friendQueue);
		RabbitMQManager.newInstance().exchangeDeclare(friendExchange, BuiltinExchangeType.DIRECT);
		RabbitMQManager.newInstance().queueBindExchange(friendExchange,friendQueue, friendRoutingkey);
		
		// Accepting sends a chat message with the agree text; refusing sends the body built by
		// createMessageAddFriendBody(null).
		final MessageAttr messageAttr  =   (isAgree ? createMessage(getString(R.string.friend_agree_message), contactsAttr):
		RabbitMQManager.newInstance().createMessageAddFriendBody(null));
		
		RabbitMQManager.newInstance().sendMessage(friendExchange,friendRoutingkey,messageAttr,new MessageSendlisener() {
			@Override
			public void sendScuess(long deliveryTag) {
				// Only an accept notice is saved locally, as a chat message owned by the current
				// staff id, with its message id passed as the match condition for insertOrUpdate.
				if(isAgree){
					ChatMessageAttr fromAttr = (ChatMessageAttr) messageAttr.getBody();
					fromAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
					HashMap<String, String> andMap= new HashMap<String, String>();
					andMap.put(DBConfig.DB_SINGLE_MESSAGEID, fromAttr.getMessageId());
					MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap, fromAttr);
				}
			}
			
			@Override
			public void sendFailed(long deliveryTag,String errorInfo ) {
				// A failed send shows the error text and closes any open dialog; the list is still
				// reloaded by OnResponse.
				ToastUtil.show(getApplicationContext(), errorInfo);
				dismiss();
			}
		});
	}
	/**
	 * Builds a chat message map with the text, the current time and type and content type both 1,
	 * the contact as receiver and the current user as sender; createMessageBody wraps it with the
	 * current staff id.
	 */
	private MessageAttr createMessage(String msgContent,ContactsAttr qiEntity) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(ChatMessageAttrName.messageContent,msgContent);
		map.put(ChatMessageAttrName.messageTime, TimeFactory.getCurrentTime());
		map.put(ChatMessageAttrName.messageType, String.valueOf(1));
		map.put(ChatMessageAttrName.messageContentType, String.valueOf(1));
		
		
		map.put(ChatMessageAttrName.receiveUserIcon, qiEntity.getFriendIco());
		map.put(ChatMessageAttrName.receiveUserId, qiEntity.getSnUserid());
		map.put(ChatMessageAttrName.receiveUserName, qiEntity.getFriendNickName());
		
		map.put("ownerUserId", mUserInfo.getUserInfoValue(StaffAttrName.staffId));
		map.put(ChatMessageAttrName.fromUserIcon, mUserInfo.getUserInfoValue(UserAttrName.userIcon));
		map.put(ChatMessageAttrName.fromUserId, mUserInfo.getUserInfoValue(StaffAttrName.staffId));
		map.put(ChatMessageAttrName.fromUserName, mUserInfo.getUserInfoValue(UserAttrName.userNickname));
		
		MessageAttr messageAttr = RabbitMQManager.newInstance().createMessageBody(mUserInfo.getUserInfoValue(StaffAttrName.staffId), map);
		return messageAttr;
	}
	/**
	 * Created when the activity is constructed, so it runs on the main thread; what 0 means accept
	 * and 1 refuse, any other value is ignored, and obj must be a ContactsAttr.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ContactsAttr contactsAttr = (ContactsAttr)msg.obj;
			switch (msg.what) {
			case 0:
				agree(contactsAttr);
				break;
			case 1:
				refuse(contactsAttr);
				break;
			default:
				break;
			}
		}
	};
}

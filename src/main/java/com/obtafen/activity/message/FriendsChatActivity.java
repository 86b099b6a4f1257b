/*
 * Shows the current user's message list as a tab fragment and routes taps to the matching screen.
 * loadMessage rebuilds the shared mList from default system rows plus rows stored for the current
 * staff id. refreshUI then regroups that list so the first three rows act as the notice,
 * reservation and customer-service slots. The list is reloaded on creation, on resume, on
 * pull-to-refresh, on each broadcast message and after a delete. A tap marks its row read at once
 * in memory and later in the database on a background thread. A long press on a row past the three
 * slots stores it in mCurrentMessageAttr, and the delete dialog's click handler then acts on it.
 */
package com.obtafen.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belvelio.message.NoticeMessageActivity;
import com.belvelio.message.ReservationActivity;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.activity.message.contact.ContactUtils;
import com.obtafen.activity.message.crowd.CrowdMessageActivity;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.adapter.message.FriendsChatAdapter;
import com.obtafen.base.fragment.TabContentFragment;
import com.obtafen.broadreceiver.MessageBroadCastRevicer;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.contanct.message.PullMessage;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.AlertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsChatActivity extends TabContentFragment implements
		DialogInterface.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, RefreshRealizeListener,
		PullMessage {
	private static String TAG = FriendsChatActivity.class.getSimpleName();

	/**
	 * Single backing list handed to the adapter; loadMessage and refreshUI clear and refill it in
	 * place rather than replacing it.
	 */
	private List<ChatMessageAttr> mList;
	private FriendsChatAdapter mAdapter;
	/**
	 * Row picked by the last long press; onClick reads it, so the delete dialog must only be shown
	 * after a long press has set it.
	 */
	private ChatMessageAttr mCurrentMessageAttr;
	/**
	 * Menu entries for the long-press dialog; it holds one entry, so onClick ignores which item
	 * was chosen.
	 */
	private String[] items = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (null == savedInstanceState)
			savedInstanceState = new Bundle();
		// A fresh Bundle is made when nothing was saved, so the refresh-list-view flag can always
		// be set before the bundle goes to the base class.
		savedInstanceState.putString(BUNDLE_KAY, BUNDLE_VALUE_REFRESH_LISTVIEW);
		items = new String[] { getString(R.string.alert_delete_message) };

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	private void init() {
		// Registers this fragment for messages from the message-list source; each one arrives in
		// pullMessage, which reloads everything.
		MessageBroadCastRevicer.setMessagePullListener(
				MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_MESSAGELIST, this);
		mTabActivity.setActivityHeaderVisible(false);

		mList = new ArrayList<ChatMessageAttr>();
		mAdapter = new FriendsChatAdapter(mContext, mList);
		refreshModel(1);
		setRefreshRealizeListener(this);
		mRefreshListView.setOnItemClickListener(this);
		mRefreshListView.setOnItemLongClickListener(this);
		mRefreshListView.setAdapter(mAdapter);
		mRefreshListView.setDividerHeight(0);
		// Loads the data only after the adapter and listeners are in place, so refreshUI can push
		// the list into the adapter.
		loadMessage();
	}

	/**
	 * Puts the default system rows first and then the stored rows for the current staff id. A null
	 * or empty database result leaves only the defaults before refreshUI regroups the list.
	 */
	private void loadMessage() {
		mList.clear();
		List<ChatMessageAttr> defaultStstemMsg = ContactUtils
				.getDefaultStstemMsg(getActivity());
		mList.addAll(defaultStstemMsg);
		LogFactory.d(TAG, "加载数据   DB_TABLE_NAME_MESSAGELISTATTR");
		List<ChatMessageAttr> tempList = MessageManager.newInstance()
				.loadMessage(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR,
						mUserInfo.getUserInfoValue(StaffAttrName.staffId),
						DBConfig.DB_SINGLE_MESSAGETIME);

		if(tempList != null && tempList.size() > 0)
			mList.addAll(tempList);
		refreshUI();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		ChatMessageAttr mMessage = (ChatMessageAttr) parent
				.getItemAtPosition(position);
		// The type string must be numeric; a non-numeric value throws NumberFormatException before
		// any navigation.
		int messageType = Integer.parseInt(mMessage.getMessageType());
		// Both maps are final so the background thread below can use them: andMap selects the row
		// by message id, and newValue resets its unread count to 0.
		final HashMap<String, String> andMap = new HashMap<String, String>();
		final HashMap<String, String> newValue = new HashMap<String, String>();
		andMap.put(DBConfig.DB_SINGLE_MESSAGEID, mMessage.getMessageId());
		newValue.put(DBConfig.DB_TABLE_MESSAGELISTATTR_MESSAGENUMBER,
				String.valueOf(0));
		Intent intent = new Intent();
		switch (messageType) {
			case 1:
				String mFriendName = "";
				String mFriendId = "";
				String mFriendIcon = "";
				// In a one-to-one chat the friend is the other party. If the current user sent the
				// message, the receiver's fields are used; otherwise the sender's are.
				if (mMessage.getFromUserId().equals(
						mUserInfo.getUserInfoValue(StaffAttrName.staffId))) {
					mFriendName = mMessage.getReceiveUserName();
					mFriendId = mMessage.getReceiveUserId();
					mFriendIcon = mMessage.getReceiveUserIcon();
				} else {
					mFriendName = mMessage.getFromUserName();
					mFriendId = mMessage.getFromUserId();
					mFriendIcon = mMessage.getFromUserIcon();
				}
				intent.putExtra("friendname", mFriendName);
				intent.putExtra("friendid", mFriendId);
				intent.putExtra("friendicon", mFriendIcon);
				intent.setClass(mContext, FriendChatActivity.class);
				break;
			case 2:	// 点击系统通知
				if (mList.size() > 0) {
					// Type 2 clears the count shown on row 0, the notice slot; type 3 and type 8
					// below do the same for rows 1 and 2. Each size check guards a list shorter
					// than that slot.
					mList.get(0).setMessageNumber("0");
					mAdapter.notifyDataSetChanged();
				}
				intent.setClass(getActivity(), NoticeMessageActivity.class);
				break;
			case 3:	// 点击预约消息
				if (mList.size() > 1) {
					mList.get(1).setMessageNumber("0");
					mAdapter.notifyDataSetChanged();
				}
				intent.setClass(getActivity(), ReservationActivity.class);
				break;
			case 4:
				intent.setClass(mContext, WebActivity.class);
				intent.putExtra("webUrl",
						mMessage.getMessageUrl());
				intent.putExtra("page_title_key", mMessage.getFromUserName());
				break;
			case 5:	// 点击群消息
				intent.setClass(mContext, CrowdMessageActivity.class);
				intent.putExtra("crowdIcon",
						mMessage.getGroupIcon());
				intent.putExtra("crowdId",
						String.valueOf(mMessage.getGroupId()));
				intent.putExtra("crowdName",
						mMessage.getGroupName());
				break;
			case 6:
				intent.setClass(mContext, WebActivity.class);
				break;
			case 7:
				intent.setClass(mContext, WebActivity.class);
				break;
			case 8:	// 点击客服消息
				if (mList.size() > 2) {
					mList.get(2).setMessageNumber("0");
					mAdapter.notifyDataSetChanged();
				}
				intent.putExtra("messageType", 8);
				intent.setClass(getActivity(), NoticeMessageActivity.class);
				break;
			case 9:
				break;
			case 10:
				intent.setClass(mContext, WebActivity.class);
				break;
			// Any other type opens WebActivity with no extras.
			default:
				intent.setClass(mContext, WebActivity.class);

		}
		mTabActivity.moveToNextActivity(intent);
		// The tapped row is shown as read at once, and the database write runs on a plain thread
		// so disk work stays off the UI thread.
		mList.get(position).setMessageNumber("0");
		mAdapter.notifyDataSetChanged();
		new Thread() {
			public void run() {
				super.run();
				// 修改数据库：消息设置成已读
				MessageManager.newInstance().updateMessage(
						DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap, newValue);
			}
		}.start();
	}

	@Override
	protected void onFragmentOnPause() {
	}

	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {
	}

	@Override
	protected void onFragmentOnResume() {
		if (null != mAdapter) {
			LogFactory.e(TAG, "onFragmentOnResume");
			loadMessage();
		}

	}

	/**
	 * Does nothing with fewer than three rows, and then refreshFinish is not called either. From
	 * index 3 on, rows of type "2", "3" and "8" compete for slots 0, 1 and 2. A row takes its slot
	 * when TimeUtil.compartTo(slot time, row time) returns false, and other types keep their order
	 * in tempList. For example, if rows 3 and 5 are both type "2", each is compared with the
	 * current slot-0 row and only the one left in the slot stays; the other is dropped from the
	 * list.
	 */
	private void refreshUI(){
		if(mList != null && mList.size()>= 3){
			ChatMessageAttr messageAttr_1 = mList.get(0);
			ChatMessageAttr messageAttr_2 = mList.get(1);
			ChatMessageAttr messageAttr_3 = mList.get(2);
			List<ChatMessageAttr> tempList = new ArrayList<ChatMessageAttr>();
			for(int i = 3; i < mList.size(); i++){
				ChatMessageAttr messageAttr = mList.get(i);
				// A String switch on a null type throws NullPointerException.
				switch (messageAttr.getMessageType()){
					case "3":
						// 代表会预约消息
						if(!TimeUtil.compartTo(messageAttr_2.getMessageTime(), messageAttr.getMessageTime())){
							messageAttr_2 = messageAttr;
						}
						break;
					case "2":
						// 代表会系统通知消息
						if(!TimeUtil.compartTo(messageAttr_1.getMessageTime(), messageAttr.getMessageTime())){
							messageAttr_1 = messageAttr;
						}
						break;
					case "8":
						// 代表会客服消息
						if(!TimeUtil.compartTo(messageAttr_3.getMessageTime(), messageAttr.getMessageTime())){
							messageAttr_3 = messageAttr;
						}
						break;
					default:
						tempList.add(messageAttr);
				}
			}
			// Rebuilt as slot 0, slot 1, slot 2, then the rest; onItemClick and onItemLongClick
			// rely on these fixed positions.
			mList.clear();
			mList.add(messageAttr_1);
			mList.add(messageAttr_2);
			mList.add(messageAttr_3);
			mList.addAll(tempList);
			mAdapter.setAdapter(mList);
			// Ends the pull-to-refresh indicator only after the list has been regrouped.
			mFragmentRefreshFinish.refreshFinish();
		}
	}

	@Override
	public void pullRefresh() {
		loadMessage();
	}

	@Override
	public void loadMore() {
	}

	@Override
	public void pullMessage(final ChatMessageAttr messageAttr) {
		// The pushed message itself is not used; the list is reloaded in full from the database
		// instead.
		loadMessage();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
								   int position, long id) {
		// Rows 0–2 are the pinned slots and offer no delete; returning false leaves the long press
		// unconsumed.
		if (position != 0 && position != 1 && position != 2) {
			mCurrentMessageAttr = (ChatMessageAttr) parent
					.getItemAtPosition(position);
			String currentID = mUserInfo
					.getUserInfoValue(StaffAttrName.staffId);
			// The message id is rebuilt from the current staff id before the dialog, and onClick
			// deletes by this id.
			mCurrentMessageAttr.setMessageId(mCurrentMessageAttr
					.getMakeMessageID(currentID));
			if (!mCurrentMessageAttr.getMessageType().equals(
					String.valueOf(2))
					|| !mCurrentMessageAttr.getMessageType().equals(
					String.valueOf(3))
					|| !mCurrentMessageAttr.getMessageType().equals(
					String.valueOf(8))) {
				AlertUtil.showDefaultSelctAlert(mContext, items, this);
			}
			return true;
		}

		return false;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LogFactory.d(TAG, "onclick.........");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(DBConfig.DB_SINGLE_MESSAGEID,
				mCurrentMessageAttr.getMessageId());
		// The delete runs on the UI thread; on success the list is reloaded from the database,
		// otherwise a toast is shown and the list stays as it was.
		boolean isSuccess = MessageManager.newInstance().deleteMessage(
				DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, map);
		if (isSuccess) {
			loadMessage();
		} else {
			ToastUtil.show(getActivity().getApplicationContext(),
					getString(R.string.alert_delete_message_processing));
		}
	}

}

/*
 * Shows the current user's friends in a tab's pull-to-refresh list, under a header with entries
 * for new friends and group chats. init shows the list stored in ContactsManager at once and
 * queues a getFriends request. OnResponse parses the reply, sorts it with ComparatorPY, stores it,
 * shows the stored list again and sets the new-friend badge. Pull-to-refresh and messages pushed
 * to the contacts listener repeat the request. Typing filters the stored list, the alphabet bar
 * jumps to a letter group, a tap opens a chat, and a long press deletes a friend through a
 * Retrofit call after the user confirms.
 */
package com.obtafen.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.activity.message.contact.ComparatorPY;
import com.obtafen.activity.message.contact.ContactUtils;
import com.obtafen.activity.message.crowd.CrowdListActivity;
import com.obtafen.adapter.message.MyFriendAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.fragment.TabContentFragment;
import com.obtafen.broadreceiver.MessageBroadCastRevicer;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.contanct.message.PullMessage;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.message.contacts.ContactsManager;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.weight.AlphabetScrollBar;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsActivity extends TabContentFragment implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RefreshRealizeListener, PullMessage,
        AlphabetScrollBar.OnTouchBarListener {
    /**
     * TAG is also the tag on the friend request, and OnResponse handles a getFriends response only
     * when it carries this tag.
     */
    private static String TAG = ContactsActivity.class.getSimpleName();
    private View mHeaderView;
    /**
     * The list the adapter shows. A reload or a cleared filter replaces it with ContactsManager's
     * list, and a filter with matches refills it in place.
     */
    private List<ContactsAttr> friendList;
    /**
     * Used only to parse the getFriends response into ContactsAttr objects.
     */
    private ContactsAttr friend_info;
    private MyFriendAdapter mAdapter;
    private LineView mLineView1;
    private LineView mLineView2;
    /**
     * Holds the pending delete request so that onDestroy can dispose it.
     */
    private Disposable mSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        // A bundle is created when none is passed, so that the BUNDLE_KAY flag always reaches the
        // base class's onCreateView. The view from that second call is the one returned.
        savedInstanceState.putString(BUNDLE_KAY,BUNDLE_VALUE_REFRESH_LISTVIEW);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, after the view exists, because it attaches listeners, a header and an
        // adapter to mRefreshListView.
        init();
    }

    private void init() {

        friendList = new ArrayList<ContactsAttr>();
        friend_info = new ContactsAttr();
        // Registers this fragment for contacts messages, so each pushed message calls pullMessage
        // and reloads the list.
        MessageBroadCastRevicer.setMessagePullListener(MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_CONTACTS,this);
        mTabActivity.mAlphable_layout.setVisibility(View.VISIBLE);
        refreshModel(1);
        setRefreshRealizeListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setOnItemLongClickListener(this);
        mTabActivity.mAlphabetscrollbar.setOnTouchBarListener(this);
        mTabActivity.mAlphabetscrollbar.setTextView(mTabActivity.maLphabetCenterText);
        mTabActivity.refreshModel(1);

        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.contacts_header, null);
        // The header takes list position 0, so list positions are one ahead of friendList indexes
        // in onTouch and onItemLongClick.
        mRefreshListView.addHeaderView(mHeaderView);
        mLineView1 = (LineView) mHeaderView.findViewById(R.id.lineview1);
        mLineView1.setLineStyle(LineViewStyle.LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER);
        mLineView1.mFunctionLeftImage.setBackgroundResource(R.drawable.contacts_new_friend_icon);
        mLineView1.mFunctionRightText.setText("新朋友");
        mLineView1.setOnClickListener(this);
        mLineView1.mFunctionBadeView.setVisibility(View.GONE);

        mLineView2 = (LineView) mHeaderView.findViewById(R.id.lineview2);
        mLineView2.setLineStyle(LineViewStyle.LINEVIEW_LEFTIMAGE_RIGHTTEXT_CENTER);
        mLineView2.mFunctionLeftImage.setBackgroundResource(R.drawable.contacts_crowd_icon);
        mLineView2.mFunctionRightText.setText("群聊");
        mLineView2.setOnClickListener(this);
        mLineView2.mFunctionBadeView.setVisibility(View.GONE);

        // Making the header focusable lets onFragmentOnResume move focus onto it with
        // requestFocus.
        mHeaderView.setFocusable(true);
        mHeaderView.setFocusableInTouchMode(true);

        mRefreshListView.setDividerHeight(0);
        // The stored list fills the screen before the server replies. loadFriendList then
        // refreshes it through OnResponse.
        friendList = ContactsManager.newInstace().getFriendList();
        mAdapter = new MyFriendAdapter(mContext, friendList);
        mRefreshListView.setAdapter(mAdapter);

        loadFriendList();
    }

    /**
     * Sends the two parameters contro=getFriends and snUserId=the current staffId as task
     * "friend". The reply comes back to OnResponse tagged with PortID HAYAPP_GETFRIENDS_PORTID and
     * TAG.
     */
    private void loadFriendList() {
        // 拼接查询参数
        ArrayList<Object> parmas = new ArrayList<Object>();
        RequestParams params = new RequestParams("contro", "getFriends");
        parmas.add(params);
        RequestParams params1 = new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        parmas.add(params1);
        // 添加查询数据
        addTask("friend", parmas, new NetParamsAttr(PortID.HAYAPP_GETFRIENDS_PORTID, false, TAG));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (friendList != null) {
            // The text is trimmed, so whitespace-only input counts as empty and restores the full
            // stored list and the alphabet bar.
            if (!"".equals(s.toString().trim())) {
                List<ContactsAttr> tempList = ContactUtils.getFilterContacts(this.getActivity(), s.toString().trim(),
                        ContactsManager.newInstace().getFriendList());
                // The stored contacts are filtered. An empty filter result leaves the shown list
                // unchanged. A non-empty one overwrites friendList's own contents.
                if (!StringUtil.isListEmpty(tempList)) {
                    friendList.clear();
                    friendList.addAll(tempList);
                    mAdapter.setAdapter(friendList);
                }
                // The alphabet bar stays hidden for any non-empty filter, even when nothing
                // matched and the old list is still shown.
                mTabActivity.mAlphabetscrollbar.setVisibility(View.GONE);
            } else {
                mTabActivity.mAlphabetscrollbar.setVisibility(View.VISIBLE);
                friendList = ContactsManager.newInstace().getFriendList();
                mAdapter.setAdapter(friendList);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lineview1:// 新朋友
                intent.setClass(mContext, FriendManagerActivity.class);
                // Passes the list as currently shown, so while a filter is active the new-friend
                // screen gets only the filtered subset.
                intent.putExtra("array", (ArrayList<ContactsAttr>)friendList);
                mTabActivity.moveToNextActivity(intent);
                break;
            case R.id.lineview2: // 群聊
                intent.setClass(mContext, CrowdListActivity.class);
                mTabActivity.moveToNextActivity(intent);
                break;
        }
    }

    @Override
    public void onTouch(String letter) {
        // Finds the first friend whose PY starts with the touched letter, ignoring case. Because
        // the list is sorted by PY, this is the start of that letter's group. Position i + 1 skips
        // the header. Example: for "b" with friends at indexes 0 "A…" and 1 "B…", the list selects
        // row 2. If no friend matches, the list does not move.
        if (!StringUtil.isListEmpty(friendList)) {
            for (int i = 0; i < friendList.size(); i++) {
                if (friendList.get(i).PY.substring(0, 1).compareToIgnoreCase(letter) == 0) {
                    mRefreshListView.setSelection(i + 1);
                    return;
                }
            }
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        String result = netParamsAttr.getResponse();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // Both the port and the tag must match, because other requests' responses may reach this
        // callback as well.
        if (porID == PortID.HAYAPP_GETFRIENDS_PORTID && tag.equals(TAG)) {
            if (netParamsAttr.isSuccess() && !StringUtil.isEmpty(result)) {
                // After parsing and sorting, the result is written to ContactsManager, and the
                // stored list is read back so that the screen and the store agree.
                friendList = friend_info.getFriendInfo(result);
                Collections.sort(friendList, new ComparatorPY());
                ContactsManager.newInstace().insertAllContactList(friendList);
                friendList = ContactsManager.newInstace().getFriendList();
                mAdapter.setAdapter(friendList);
                int num = ContactsManager.newInstace().getAddFriendNum();
                if(num != 0){
                    mLineView1.mFunctionBadeView.setVisibility(View.VISIBLE);
                    // The badge caps at two digits: 150 new requests show "99+", 7 show "7", and 0
                    // hides the badge.
                    if(num > 99){
                        mLineView1.mFunctionBadeView.setText("99+");
                    } else {
                        mLineView1.mFunctionBadeView.setText(String.valueOf(num));
                    }
                }else{
                    mLineView1.mFunctionBadeView.setVisibility(View.GONE);
                }
            }
            // Ends the pull-to-refresh indicator for every matching response, whether it succeeded
            // or failed.
            mFragmentRefreshFinish.refreshFinish();
        }
    }

    // 列表Item的点击事件，进入好友聊天界面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent;
        // getItemAtPosition goes through the adapter that wraps the header, so position needs no
        // minus-one offset here.
        ContactsAttr tempInfo = (ContactsAttr) parent.getItemAtPosition(position);
        intent = new Intent(mContext, FriendChatActivity.class);
        intent.putExtra("friendname", tempInfo.getFriendNickName());
        intent.putExtra("friendicon", tempInfo.getFriendIco());
        intent.putExtra("friendid", tempInfo.getSnFriendid());
        mTabActivity.moveToNextActivity(intent);
    }

    @Override
    protected void onFragmentOnResume() {
        LogFactory.e(TAG, "ContactsActivity:onFragmentOnResume");
        // Both checks let this run safely before init has set up the header or the tab activity.
        if (mTabActivity != null) {
            mTabActivity.setActivityHeaderVisible(true);
            mTabActivity.mAlphable_layout.setVisibility(View.VISIBLE);
        }
        if (mHeaderView != null) {
            mHeaderView.requestFocus();

        }
    }

    @Override
    protected void onFragmentOnPause() {
        // Hides the alphabet layout at once, and hides the activity header 100 ms later on a new
        // main-thread Handler.
        setGone();
        mTabActivity.mAlphable_layout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mTabActivity.setActivityHeaderVisible(false);
            }
        }, 100);
    }

    @Override
    public void pullRefresh() {
        // OnResponse calls refreshFinish when the reply arrives, which closes the pull indicator.
        loadFriendList();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void pullMessage(ChatMessageAttr messageAttr) {
        // Any message routed to the contacts listener reloads the whole list, whatever the message
        // contains.
        loadFriendList();
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The id is read when the row is pressed. For example, a long press on list row 3 takes
        // friendList.get(2).
        final String friendId = friendList.get(position - 1).getSnFriendid();
        new AlertDialog.Builder(getActivity()).setMessage(R.string.delete_friend_confirm)
                .setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position - 1 turns the list position into a friendList index. The friend
                        // is the one pressed, even if the list reloads while the dialog is open.
                        deleteFriends(position - 1,friendId);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_cancel), null).show();
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }
    /**
     * position is a friendList index. The friend's entry is removed only after the server reports
     * success (found by its id, as the list may have reloaded meanwhile), and the shortened list is
     * then written back to ContactsManager.
     */
    public void deleteFriends(final int position, String friendId) {
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The request runs on the io scheduler. The subscribeOn(mainThread) placed after
        // doOnSubscribe makes showAlert run on the main thread, and observeOn delivers the result
        // there too.
        serviceAPI.deleteFriendById(staffId, friendId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showAlert();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    @Override
                    public void onComplete() {
                        // The alert is closed on completion or on error, not in onNext.
                        dissMissAlert();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (ErrorCodeUtil.isSuccess(baseModel.getStatus())) {
                            // The loop runs backward so that removing by index does not skip the
                            // next entry. Every entry with this id is removed, including
                            // duplicates.
                            for (int i = friendList.size() - 1; i >= 0; i--) {
                                if (friendId.equals(friendList.get(i).getSnFriendid())) friendList.remove(i);
                            }
                            mAdapter.notifyDataSetChanged();
                            ContactsManager.newInstace().insertAllContactList(friendList);
                            ToastUtil.show(getActivity().getApplicationContext(), getString(R.string.delete_friend_success));
                        } else {
                            ToastUtil.show(getActivity().getApplicationContext(),baseModel.getMessage());
                            // Status "2" also starts the activity for action
                            // "token.past.due.login". Any other failure only shows the server's
                            // message.
                            if(baseModel.getStatus().equals("2")){
                                Intent intent = new Intent();
                                intent.setAction("token.past.due.login");
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissMissAlert();
                        // ErrorCodeUtil turns the throwable into the text shown to the user.
                        String error = ErrorCodeUtil.getException(e);
                        ToastUtil.show(getActivity().getApplicationContext(), error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a delete that is still pending from calling back into the destroyed
        // fragment.
        if(mSubscription != null)
            mSubscription.dispose();
    }
}

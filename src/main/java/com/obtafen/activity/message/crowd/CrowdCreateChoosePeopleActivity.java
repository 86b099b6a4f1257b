/*
 * Lets the user pick friends from a pinyin-sorted list, either to create a new group chat or, when
 * the intent carries addGroupUser, to add them to an existing group. The friend list is fetched on
 * start and handed to an adapter together with mHandler. A what-1 message on mHandler redraws the
 * avatar strip from the adapter's PersonsList. Confirming either posts a creategroup request or
 * calls the Retrofit add-member API. Both paths store the group in mCrowdAttr and call
 * createMessageQueue, which declares a fanout exchange and member queues and sends an announcement
 * whose outcome returns to mHandler as what 2. createMessageQueue must run before
 * sendCrowdMessage, which reads groupExchange and mCrowdAttr.
 */
package com.obtafen.activity.message.crowd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.belvelio.api.ServiceAPI;
import com.belvelio.model.AddGroup;
import com.belvelio.model.eventbus.AddGroupEvent;
import com.belvelio.global.net.RetrofitManageHelp;
import com.google.gson.Gson;
import com.obtafen.activity.message.contact.ComparatorPY;
import com.obtafen.adapter.message.CrowdCreateChoosePeopleAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.friend.CrowdAttr;
import com.obtafen.bean.response.friend.CrowdMenberAttr;
import com.obtafen.contanct.ActivityContentType;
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
import com.obtafen.library.message.rabbitmq.MessageSendlisener;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.AlphabetScrollBar;
import com.obtafen.weight.RoundImageView;
import com.rabbitmq.client.BuiltinExchangeType;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 创建群组  选择好友的界面
 */
public class CrowdCreateChoosePeopleActivity extends TabContentRefreshActivity implements Toolbar.OnMenuItemClickListener, AlphabetScrollBar.OnTouchBarListener {

    /**
     * Also passed with the create request, so OnResponse can recognise its own reply by activity
     * name.
     */
    private String TAG = CrowdCreateChoosePeopleActivity.class.getSimpleName();
    /**
     * In create mode it holds the group returned by the server, and in add mode the group rebuilt
     * by format; sendCrowdMessage reads name, icon and id from it.
     */
    private CrowdAttr mCrowdAttr;//群组信息
    private String crowdName;
    private String crowdIcon;
    private String crowdDescible;
    private CrowdCreateChoosePeopleAdapter mAdapter;
    private LinearLayout mHLinearLayout;
    private UserInfoUitl mUserInfo;
    private ContactsAttr contactsAttr;
    /**
     * Starts empty in init and is replaced and sorted in place when friends arrive; the adapter
     * receives this same list, and onTouch searches it by index.
     */
    private List<ContactsAttr> friendList;

    /**
     * Set in createMessageQueue to the exchange prefix plus the group id; sendCrowdMessage
     * publishes to it, so it must be set first.
     */
    private String groupExchange;//群聊交换机

    /**
     * True only when the intent carries addGroupUser; it picks the title and menu label and
     * decides whether confirming adds members or creates a group.
     */
    private boolean mIsAddGroupUser = false;
    /*
     * 创建监听对象
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 1:
                    if (mAdapter.PersonsList != null) {
                        mHLinearLayout.removeAllViews();//clear all the iamge_icon form the group
                        int x = 0;
                        while (x < mAdapter.PersonsList.size()) {
                            View view2 = LayoutInflater.from(mContext).inflate(R.layout.crowd_choose_head_item, null);//加载头像
                            RoundImageView crowdimageIcon = (RoundImageView) view2.findViewById(R.id.crowd_choose_head_icon);
                            String url = TextUtil.handUserIcon(mAdapter.PersonsList.get(x).getFriendIco());
                            HayApp.getInstance().getImageLoader().load(url, crowdimageIcon);
                            // Inserting at index 0 reverses the order: PersonsList [A, B, C] is
                            // shown as C, B, A, so the last entry appears first.
                            mHLinearLayout.addView(view2, 0);
                            x++;
                        }
                    }
                    break;
                case 2:
                    // arg1 0 means the announcement was sent and 1 means it failed; both branches
                    // close the progress dialog opened by createCrowd or addGroupUser.
                    if (msg.arg1 == 0) {
                        dismiss();
                        ToastUtil.show(getApplicationContext(), getString(R.string.crowd_create_success));
                    } else if (msg.arg1 == 1) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.crowd_create_failed));
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // The intent is read before init so the mode, title and menu item exist before the friend
        // list starts loading.
        getDataFromIntent();
        init();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false, so without the extra the screen creates a new group.
            mIsAddGroupUser = intent.getBooleanExtra("addGroupUser", false);
            setActivityStyle(4);
            setTitleStyle(1);
            if (mIsAddGroupUser) {
                app_header.setTitle(PreferUtil.getString(R.string.add_members));
                app_header.mToolBar.getMenu().add(getString(R.string.dialog_confirm)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                // Only add mode needs a group id; addGroupUser sends it with the chosen friend
                // ids.
                mGroupId = intent.getStringExtra("groupId");
            } else {
                // Create mode keeps the name, description and icon passed in; createCrowd copies
                // them into the new group.
                crowdName = intent.getStringExtra("crowdName");
                crowdDescible = intent.getStringExtra("crowdDescible");
                crowdIcon = intent.getStringExtra("crowdIcon");
                app_header.setTitle(PreferUtil.getString(R.string.create_crowd_title));
                app_header.mToolBar.getMenu().add(getString(R.string.create_crowd_done)).setIcon(R.mipmap.crowd_create_done_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            // The listener is set only inside the intent check, so the menu item added above
            // routes to onMenuItemClick.
            app_header.mToolBar.setOnMenuItemClickListener(this);
        }
    }

    private String mGroupId;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // mAdapter stays null until the friend list arrives, so a tap before that also gets the
        // no-selection toast.
        if (mAdapter == null || StringUtil.isListEmpty(mAdapter.PersonsList)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.choose_no_people));
        } else {
            if (mIsAddGroupUser) {
                addGroupUser();
            } else {
                createCrowd();
            }
        }
        // Returning true marks the click as handled in every branch.
        return true;
    }

    private void init() {
        // The shared user info supplies the staff id, nickname and icon used by every request and
        // message on this screen.
        mUserInfo = HayApp.getInstance().mUserInfo;
        contactsAttr = new ContactsAttr();
        friendList = new ArrayList<ContactsAttr>();

        // The inflated header holds the row that mHandler fills with avatars of the selected
        // friends.
        View view1 = setActivityHeaderView(R.layout.crowd_choose_header);
        mHLinearLayout = (LinearLayout) view1.findViewById(R.id.crowd_choose_heads);
        mAlphabetscrollbar.setOnTouchBarListener(this);
        mAlphabetscrollbar.setTextView(maLphabetCenterText);
        mAlphable_layout.setVisibility(View.VISIBLE);

        loadFriendList();
    }

    /**
     * get all the friend from server.
     */
    private void loadFriendList() {
        ArrayList<Object> mRequestParamsList = new ArrayList<Object>();
        mRequestParamsList.add(new RequestParams("contro", "getFriends"));
        mRequestParamsList.add(new RequestParams("snUserId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // The reply arrives in OnResponse under HAYAPP_GETFRIENDS_PORTID.
        addTask("friend", mRequestParamsList, new NetParamsAttr(PortID.HAYAPP_GETFRIENDS_PORTID, false));
    }

    /**
     * create the crowd if click send to server.and get the success crowd info.
     */
    private void createCrowd() {
        //跟新群组的数据到服务端
        showDiaLog(2);
        //创建群组的实体类对象，获取到群组的信息
        Gson gson = new Gson();
        // This local hides the field of the same name; the field is set only when the server's
        // reply reaches OnResponse.
        CrowdAttr mCrowdAttr = new CrowdAttr();
        mCrowdAttr.setSnAdminIco(mUserInfo.getUserInfoValue(StaffAttrName.staffIco));
        // staffId must be a numeric string, otherwise parseInt throws NumberFormatException.
        mCrowdAttr.setSnAdminId(Integer.parseInt(mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        mCrowdAttr.setSnAdminNickname(mUserInfo.getUserInfoValue(UserAttrName.loginName));
        mCrowdAttr.setSngroupIco(crowdIcon);
        mCrowdAttr.setCreateDate(null);
        mCrowdAttr.setCreator("0");
        mCrowdAttr.setSngroupMemo(crowdDescible);
        mCrowdAttr.setSngroupName(crowdName);

        // Id, member count, status and type go out as zero; it is the server's reply, not this
        // object, that later drives the queue setup.
        mCrowdAttr.setSngroupId(0);
        mCrowdAttr.setSngroupNumber(0);
        mCrowdAttr.setSngroupStatus(0);
        mCrowdAttr.setSngroupType(0);


        // Members come from the adapter's current selection, which onMenuItemClick has checked is
        // not empty.
        mCrowdAttr.setSnUsers(crowdFactory(mAdapter.PersonsList));
        String group = gson.toJson(mCrowdAttr);

        ArrayList<Object> mRequestParamsList = new ArrayList<Object>();
        mRequestParamsList.add(new RequestParams("contro", "creategroup"));
        mRequestParamsList.add(new RequestParams("userId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        mRequestParamsList.add(new RequestParams("snUserId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        mRequestParamsList.add(new RequestParams("group", group));
        // Passing TAG lets OnResponse accept only replies to this request.
        addTask("group", mRequestParamsList, new NetParamsAttr(PortID.HAYAPP_CREATEGROUP_PORTID, true, TAG));
    }

    /*
     * 将联系人数据转成群组信息
     */
    private ArrayList<CrowdMenberAttr> crowdFactory(List<ContactsAttr> tempList) {
        // Makes one member record per selected contact, in the same order; each contact's group id
        // and friend id must parse as ints, or parseInt throws.
        ArrayList<CrowdMenberAttr> menberList = new ArrayList<CrowdMenberAttr>();
        int x = 0;
        while (x < tempList.size()) {
            CrowdMenberAttr mCrowdMenberAttr = new CrowdMenberAttr();
            mCrowdMenberAttr.setSngroupId(Integer.parseInt(tempList.get(x).getFriendGroupid()));
            mCrowdMenberAttr.setSnAddStatus(0);
            mCrowdMenberAttr.setSngroupUsersId(0);
            mCrowdMenberAttr.setSnIsadmin(0);
            mCrowdMenberAttr.setSnuserIco(tempList.get(x).getFriendIco());
            mCrowdMenberAttr.setSnuserId(Integer.parseInt(tempList.get(x).getSnFriendid()));
            mCrowdMenberAttr.setSnuserNickname(tempList.get(x).getFriendNickName());
            // Profile fields the contact list does not carry are sent as empty strings.
            mCrowdMenberAttr.setSnuserBirth("");
            mCrowdMenberAttr.setSnUserMemo("");
            mCrowdMenberAttr.setSnuserSex("");
            mCrowdMenberAttr.setSnuserTaga("");
            mCrowdMenberAttr.setSnuserTagb("");
            mCrowdMenberAttr.setSnuserTagc("");
            menberList.add(mCrowdMenberAttr);

            x++;
        }
        return menberList;
    }

    @Override
    public void OnResponse(final NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (porID == PortID.HAYAPP_GETFRIENDS_PORTID) {
            // An empty reply leaves mAdapter null, so later menu taps keep showing the
            // no-selection toast.
            if (StringUtil.isEmpty(response)) {
                return;
            }
            //格式化数据
            ArrayList<ContactsAttr> contactsList = (ArrayList<ContactsAttr>) contactsAttr.getFriendInfo((String) response);
            friendList = contactsList;
            LogFactory.e(TAG, "friendList.size():" + friendList.size());
            // Sorting in place before the adapter gets the list keeps the row order and the
            // indices that onTouch uses aligned.
            Collections.sort(friendList, new ComparatorPY());//拼音排序
            // mHandler is passed so the adapter can post the what-1 redraw messages.
            mAdapter = new CrowdCreateChoosePeopleAdapter(mContext, friendList, mHandler);
            mRefreshListView.setAdapter(mAdapter);
        } else if (porID == PortID.HAYAPP_CREATEGROUP_PORTID) {
            //创建群组
            if (tag.equals(TAG)) {
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                // Kept in the field because sendCrowdMessage reads the group name, icon and id
                // from it.
                mCrowdAttr = (CrowdAttr) response;
                createMessageQueue(mCrowdAttr);
            }
        }
    }

    /**
     * 创建群聊队列
     * crowdList :群组信息（含群聊成员）
     */
    private void createMessageQueue(final CrowdAttr crowdList) {
        // One Message carries the result; the send callback sets arg1 before handing it to
        // mHandler.
        final Message message = Message.obtain();
        message.what = 2;
        //自己的名字+“create crowd，加入群聊的人”
        String tempMsg = mUserInfo.getUserInfoValue(UserAttrName.userNickname) + getString(R.string.crowd_invite_text);

        // For example, group id 42 gives MESSAGE_CROWD_EXCHANGE followed by "42".
        groupExchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + crowdList.getSngroupId();
        //声明群聊交换机
        RabbitMQManager.newInstance().exchangeDeclare(groupExchange, BuiltinExchangeType.FANOUT);

        //群聊的成员接受用户.借此队列进行消息的接收
        for (CrowdMenberAttr mCrowdMenberAttr : crowdList.getSnUsers()) {
            // Each member's own receive queue is declared before it is bound, so the bind has a
            // queue to attach to.
            final String reciverQueueName = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + mCrowdMenberAttr.getSnuserId();
            RabbitMQManager.newInstance().queueDeclare(reciverQueueName);

            //队列和交换机和绑定
            RabbitMQManager.newInstance().queueBindExchange(groupExchange, reciverQueueName, "");

            //拼接，提示自己添加了谁
            if (!mUserInfo.getUserInfoValue(StaffAttrName.staffId).equals(String.valueOf(mCrowdMenberAttr.getSnuserId()))) {
                tempMsg += mCrowdMenberAttr.getSnuserNickname() + " 、";//显示用户名头部显示的文字
            }
        }
        // Drops the last separator: "...B 、C 、" becomes "...B 、C" before the join text is
        // appended.
        String msg = tempMsg.substring(0, tempMsg.lastIndexOf(" 、"));
        msg += getString(R.string.crowd_join_text);

        sendCrowdMessage(message, msg);
    }

    /**
     * 发送到后台消息
     *
     * @param data 消息内容
     */
    private void sendCrowdMessage(final Message message, String data) {
        HashMap<String, String> map = new HashMap<>();
        map.put(ChatMessageAttrName.fromUserId, mUserInfo.getUserInfoValue(StaffAttrName.staffId));//自己的ID
        map.put(ChatMessageAttrName.fromUserName, mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        map.put(ChatMessageAttrName.fromUserIcon, mUserInfo.getUserInfoValue(UserAttrName.userIcon));
        map.put(ChatMessageAttrName.groupName, mCrowdAttr.getSngroupName());
        map.put(ChatMessageAttrName.groupIcon, mCrowdAttr.getSngroupIco());
        map.put(ChatMessageAttrName.groupId, String.valueOf(mCrowdAttr.getSngroupId()));
        map.put(ChatMessageAttrName.messageContent, data);
        map.put(ChatMessageAttrName.messageType, String.valueOf(5));//发送群聊的消息类型
        map.put(ChatMessageAttrName.messageTime, TimeFactory.getCurrentTime());//发送时间
        map.put(ChatMessageAttrName.messageContentType, String.valueOf(1));
        map.put("ownerUserId", mUserInfo.getUserInfoValue(StaffAttrName.staffId));

        // The body is built under the user's staffInfoId from the sender, group and content fields
        // above.
        final MessageAttr messageAttr = RabbitMQManager.newInstance().createMessageBody(mUserInfo.getUserInfoValue(StaffAttrName.staffInfoId), map);

        // Publishes to the exchange set in createMessageQueue with an empty routing key, so every
        // bound member queue receives a copy.
        RabbitMQManager.newInstance().sendMessage(groupExchange, "", messageAttr, new MessageSendlisener() {
            @Override
            public void sendScuess(long deliveryTag) {
                //构造成数据库存储的部分，然后进行持久存储
                MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, (ChatMessageAttr) messageAttr.getBody());
                //发送成功的handler
                message.arg1 = 0;//标识发送成功
                mHandler.sendMessage(message);
            }

            @Override
            public void sendFailed(long deliveryTag, String errorInfo) {
                //发送失败的handler
                message.arg1 = 1;//标识发送不成功
                // On failure nothing is stored; mHandler shows the failure toast.
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onTouch(String letter) {
        // Before the friend list arrives the list is empty, so touches on the letter bar do
        // nothing.
        if (!StringUtil.isListEmpty(friendList)) {
            for (int i = 0; i < friendList.size(); i++) {
                // Because friendList is pinyin-sorted, the first match is the top of that letter's
                // section; with no match the list keeps its position.
                if (friendList.get(i).PY.substring(0, 1).compareToIgnoreCase(letter) == 0) {
                    mRefreshListView.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Holds the add-member subscription; onDestroy disposes it, so no callbacks reach the activity
     * after it is destroyed.
     */
    private Disposable mSubscription;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    public void addGroupUser() {
        List<ContactsAttr> contactsAttrList = mAdapter.PersonsList;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the selected friend ids with commas and no trailing comma: [7, 9, 12] gives
        // "7,9,12".
        for (int i = 0; i < contactsAttrList.size(); i++) {
            if (i != contactsAttrList.size() - 1) {
                stringBuilder.append(contactsAttrList.get(i).getSnFriendid()).append(",");
            } else {
                stringBuilder.append(contactsAttrList.get(i).getSnFriendid());
            }
        }

        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The request runs on the io scheduler; the later subscribeOn(mainThread) makes
        // doOnSubscribe show the dialog on the main thread, and results are observed there too.
        serviceAPI.addGroupByUserId(mGroupId, stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDiaLog(2);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription = d;
                    }

                    @Override
                    public void onNext(AddGroup addGroup) {
                        // format must fill mCrowdAttr before createMessageQueue reads its id and
                        // members.
                        if (ErrorCodeUtil.isSuccess(addGroup.getStatus())) {
                            ToastUtil.show(getApplicationContext(), getString(R.string.add_member_success));
                            format(addGroup.getData());
                            createMessageQueue(mCrowdAttr);
                            // Other EventBus subscribers learn that members were added.
                            EventBus.getDefault().post(new AddGroupEvent(true));
                        } else {
                            ToastUtil.show(getApplicationContext(), addGroup.getMessage());
                            // Besides the toast, status 2 starts whichever activity handles the
                            // "token.past.due.login" action.
                            if (addGroup.getStatus() == 2) {
                                Intent destory = new Intent();
                                destory.setAction("token.past.due.login");
                                startActivity(destory);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On error the dialog is closed here, since onComplete is not called after
                        // onError.
                        dismiss();
                        ToastUtil.show(getApplicationContext(), ErrorCodeUtil.getException(e));
                    }

                    @Override
                    public void onComplete() {
                        // After a normal onNext the dialog closes when the stream completes.
                        dismiss();
                    }
                });

    }


    /**
     * Copies only the group id, name and icon and each member's id and nickname, the fields that
     * createMessageQueue and sendCrowdMessage read; when the reply lists no users, the member list
     * is left unset.
     */
    public void format(AddGroup.DataBean data) {
        mCrowdAttr = new CrowdAttr();
        mCrowdAttr.setSngroupId(data.getSngroupId());
        mCrowdAttr.setSngroupName(data.getSngroupName());
        mCrowdAttr.setSngroupIco(data.getSngroupIco());

        List<AddGroup.DataBean.SnUsersBean> list = data.getSnUsers();
        if (list.size() > 0) {
            ArrayList<CrowdMenberAttr> crowdMenberAttrList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CrowdMenberAttr crowdMenberAttr = new CrowdMenberAttr();
                crowdMenberAttr.setSnuserId(list.get(i).getSnuserId());
                crowdMenberAttr.setSnuserNickname(list.get(i).getSnuserNickname());
                crowdMenberAttrList.add(crowdMenberAttr);
            }
            mCrowdAttr.setSnUsers(crowdMenberAttrList);
        }

    }
}

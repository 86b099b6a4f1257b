/*
 * Shows a one-to-one chat with the friend whose id, name and icon come from the launching intent.
 * It loads history from the local database page by page, and sends text, image and voice messages
 * to a RabbitMQ direct exchange keyed by the friend's id. Each outgoing message is built by
 * createMessage, written to the single-message table and the message list table, and broadcast so
 * the main screen can refresh its list. It is also appended to mList, which backs the adapter.
 * Incoming messages arrive through the pullMessage callback, which reloads the first page. On
 * destroy, each message in mList whose status is not "1" is marked "-1" in the database.
 */
package com.obtafen.activity.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.buihha.audiorecorder.Mp3Recorder;
import com.belvelio.common.upload.CallbackHelp;
import com.belvelio.common.upload.FileUploadHelper;
import com.belvelio.common.upload.ProgressRequestBody;
import com.belvelio.model.UploadImage;
import com.belvelio.util.AppConfig;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.global.util.FileUtil;
import com.belvelio.util.ParseUtil;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.belvelio.widget.RecordDialog;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.message.ChatMsgAdapter;
import com.obtafen.base.BaseBroadCastReceiver;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.broadreceiver.MessageBroadCastRevicer;
import com.obtafen.broadreceiver.MessageTypeFrom;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.message.PullMessage;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.message.MessageAttr;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.message.ChatMessageAttrName;
import com.obtafen.library.message.MessageManager;
import com.obtafen.library.message.rabbitmq.MessageSendlisener;
import com.obtafen.library.message.rabbitmq.RabbitMQManager;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.xlistview.MsgListView;
import com.rabbitmq.client.BuiltinExchangeType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements PullMessage so the message broadcast receiver can hand it new messages. It also
 * implements the list view listener, where pull-down loads older pages and pull-up opens the
 * keyboard.
 */
public class FriendChatActivity extends TabContentActivity implements PullMessage, MsgListView.IXListViewListener {

    private MsgListView mListView = null;
    private EditText mContentEdittext = null;
    private ChatMsgAdapter mAdapter = null;

    /**
     * Backing list shared with mAdapter and every send, upload and load path. It is mutated in
     * place and redrawn with notifyDataSetChanged or setAdapter, so it must not be replaced after
     * the adapter is built.
     */
    private List<ChatMessageAttr> mList= null;
    private String mFriendID;
    private String mFriendName;
    private String mFriendIcon;

    /**
     * Page number passed to loadLocalMessage. Page 1 replaces the list and higher pages are
     * prepended as older history. onRefresh increases it and pullMessage resets it to 1.
     */
    private int currentPage = 1;

    /**
     * True while the attachment menu is open or about to open. The menu button toggles it, and
     * touches on the list or the input field clear it.
     */
    private boolean mShowMenu =false;

    private Button mVoiceButton;
    private ImageView mMenuButton;
    private View mMenu,mSend,mVoice;

    /**
     * True while the foot bar is in press-to-talk mode. The voice button's touch listener ignores
     * every event unless it is set.
     */
    private boolean mIsVoice = false;
    private Mp3Recorder mMp3Recorder;
    private RecordDialog mRecordDialog;
    private View mRoot;
    /**
     * Whether the clip being recorded should be kept. Each press sets it to true, sliding up past
     * the threshold clears it, and sliding back down sets it again. onStop builds a message only
     * when it is true.
     */
    private boolean mIsSave=true;
    /**
     * Raw screen Y of the last finger position that crossed the 77 px slide threshold. Each move
     * event is compared against it.
     */
    private float mLastY;
    /**
     * Time of the last accepted tap on the send button, used to ignore taps that come within 1000
     * ms of it.
     */
    private long mLastTime;


    /**
     * Everything after installing the layout runs only when an intent is present. The order
     * matters: setHeaderFoot needs mFriendName, initRabbit inside init needs mFriendID, and
     * controlInputKeyAndMenu attaches listeners to views that init looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.layout_friend_message, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        Intent intent = getIntent();
        if (null != intent) {
            mFriendIcon = intent.getStringExtra("friendicon");
            mFriendID = intent.getStringExtra("friendid");
            mFriendName = intent.getStringExtra("friendname");
            // Stores the friend id through AppConfig with an empty first element. onDestroy writes
            // {"-1","-1"} over it.
            AppConfig.saveGroupIdFromUserId(this,new String[]{"",mFriendID});
            setHeaderFoot();
            init();
            controlInputKeyAndMenu();
        }
    }


    /**
     * Each time the screen comes back, broadcasts an empty ChatMessageAttr with the
     * MessageTypeFrom flags (false, true, false, false) to the message receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent broadIntent = new Intent(MessageBroadCastRevicer.message_reveiver);
        broadIntent.putExtra("message", new ChatMessageAttr());
        broadIntent.putExtra("message_type", new MessageTypeFrom(false, true, false, false));
        sendBroadcast(broadIntent);
    }

    /**
     * When RECORD_AUDIO still needs granting, requests it with code 101, and the answer arrives in
     * onRequestPermissionsResult. Otherwise it shows the voice toggle and calls recordVoice at
     * once.
     */
    public void requestAudioPermission(){
        if (PermissionUtil.findNeedRequestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}).length > 0){
            PermissionUtil.requestPermission(this, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        }else {
            if (mVoice != null) {
                mVoice.setVisibility(View.VISIBLE);
            }
            recordVoice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101 is handled here. An empty result array, as when the dialog is dismissed,
        // counts as a denial: the voice toggle is hidden and a toast explains why.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordVoice();
            } else {
                if (mVoice != null) {
                    mVoice.setVisibility(View.GONE);
                }
                ToastUtil.show(getApplicationContext(), getString(R.string.no_record_permission_intro));
            }
        }
    }


    /**
     * Style numbers are passed to the base class as they stand. The header title is the friend's
     * name from the intent.
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
		app_header.setTitle(mFriendName);
    }

    /**
     * Registers for incoming messages, declares the broker queues, finds the foot views, wires
     * their listeners and finally loads page 1. The load comes last because it fills mList and
     * uses mAdapter and mListView.
     */
    private void init() {
        // The same key is used in onDestroy to remove this registration.
        MessageBroadCastRevicer.setMessagePullListener(MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_MESSAGECHAT,this);
        initRabbit();
        mList = new ArrayList<ChatMessageAttr>();
        mListView = (MsgListView) findViewById(R.id.friend_follow_content);
        mRoot = findViewById(R.id.root);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        View footview = setActivityFootView(R.layout.layout_chat_foot);
        mVoiceButton = footview.findViewById(R.id.activity_foot_button);
        mSend = footview.findViewById(R.id.activity_friend_foot_send);
        mMenu = footview.findViewById(R.id.activity_foot_menu);
        mVoice = footview.findViewById(R.id.activity_foot_voice);
        mMenuButton = footview.findViewById(R.id.activity_foot_menu_button);
        mContentEdittext = (EditText) footview.findViewById(R.id.activity_friend_foot_content);
        mRecordDialog = new RecordDialog(this);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1000 ms of the last accepted one is ignored. For example, taps at 0
                // ms and 600 ms send once, and a third at 1200 ms sends again. The time is
                // recorded even when the text turns out empty, and the first tap always passes
                // because mLastTime starts at 0.
                if(System.currentTimeMillis()-mLastTime>=1000){
                    mLastTime = System.currentTimeMillis();
                    String msg = mContentEdittext.getText().toString().trim();
                    // Text that is only whitespace trims to empty and is not sent. The field is
                    // cleared only after the broker confirms a send.
                    if (!msg.isEmpty()) {
                        sendMessage(msg);
                    }
                }
            }
        });
        mVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the mode as it was before the tap, and mIsVoice is flipped
                // after it, so each tap swaps between text and voice input.
                if(mIsVoice){//切换到文字输入
                    CommonUtil.showInputKeyboard(getApplicationContext());
                    mContentEdittext.setVisibility(View.VISIBLE);
                    mContentEdittext.requestFocus();
                    mVoiceButton.setVisibility(View.GONE);
                }else{
                    // The permission request starts before the views switch. The switch to the
                    // press-to-talk button happens whatever the answer, though a denial hides the
                    // voice toggle.
                    requestAudioPermission();
                    mMenu.setVisibility(View.GONE);
                    mVoiceButton.setVisibility(View.VISIBLE);
                    mContentEdittext.setVisibility(View.GONE);
                    mSend.setVisibility(View.GONE);
                    mMenuButton.setVisibility(View.VISIBLE);
                    CommonUtil.hideInputKeyBoard(getApplicationContext(), mContentEdittext);
                }
                mIsVoice = !mIsVoice;
            }
        });
        // Opens the photo picker for a single image with the camera allowed. The path comes back
        // in onActivityResult under request code 100.
        footview.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 0);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, 100);
            }
        });
        mContentEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The send button shows whenever the untrimmed text is non-empty, and the menu button
            // takes its place when the text is empty. Whitespace therefore shows the send button,
            // even though tapping it sends nothing.
            @Override
            public void afterTextChanged(Editable s) {
                String msg = mContentEdittext.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    mSend.setVisibility(View.GONE);
                    mMenuButton.setVisibility(View.VISIBLE);
                } else {
                    mSend.setVisibility(View.VISIBLE);
                    mMenuButton.setVisibility(View.GONE);
                }
            }
        });
        mContentEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Scrolls to the last row when the input gains focus, so the newest message
                    // stays in view. An empty list gives index -1.
                    mListView.setSelection(mListView.getCount() - 1);
                }
            }
        });
        mContentEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
        // Any touch on the list closes the menu and the keyboard. Returning false lets the list
        // still scroll and handle its pull gestures.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mMenu.setVisibility(View.GONE);
                mShowMenu = false;
                CommonUtil.hideInputKeyBoard(getApplicationContext(), mContentEdittext);
                return false;
            }
        });
        // The adapter is given this list instance, so all later paths must add to it rather than
        // assign a new list.
        mList = new ArrayList<ChatMessageAttr>();
        mAdapter = new ChatMsgAdapter(mContext, mList, false);
        mListView.setAdapter(mAdapter);
        loadLocalMessage(currentPage);
    }

    public void recordVoice() {
        // The recorder and its listeners are set only on the first call; each press gives it a new
        // file. Later calls only re-attach the touch listener to mVoiceButton.
        if (mMp3Recorder == null) {
            mMp3Recorder = new Mp3Recorder();
            // Each file is named by the current time in milliseconds. The touch listener sets a
            // fresh name on every press, so each clip gets its own file.
            mMp3Recorder.setMp3File(FileUtil.getStoragePath()+"xtsf/file/"+System.currentTimeMillis()+".mp3");
            mMp3Recorder.setOnAudioStatusUpdateListener(new Mp3Recorder.OnAudioStatusUpdateListener() {
                @Override
                public void onUpdate(double db, final long time) {
                    LogFactory.d(FriendChatActivity.class.getSimpleName(), "音量分贝db="+db);
                    // The dialog, button and recorder are only touched inside this Runnable posted
                    // to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // At 59000 ms or more, recording stops automatically with mIsSave set
                            // to true, so onStop keeps the clip. Below that, only the level meter
                            // is updated.
                            if(time>=59000){
                                mRecordDialog.setTip(getString(R.string.tooshort));
                                mRecordDialog.dismiss();
                                mVoiceButton.setText(getString(R.string.buttonPushtalk));
                                mMp3Recorder.stopRecording();
                                mIsSave = true;

                            }else{
                                // The level maps decibels linearly as 3000 + 60 × db. For example,
                                // db 0 gives 3000, db 50 gives 6000 and db 100 gives 9000.
                                mRecordDialog.setLevel((int) (3000.0+6000.0*db/100));
                            }
                        }
                    });
                }
                @Override
                public void onStop(String filePath, long time) {
                    // Clips recorded while cancelled are dropped. Kept clips of 1000 ms or less
                    // only show a toast, so no message is built.
                    if (mIsSave) {
                        if (time <= 1000) {
                            ToastUtil.show(getApplicationContext(), getString(R.string.timetoshort));
                        } else {
                            // Reads the whole file and Base64-encodes it into the message's
                            // voiceData. The audio travels inside the message body rather than
                            // through the file upload used for images.
                            String voice = Base64.encodeToString(FileUtil.filebyte(filePath), Base64.DEFAULT);
                            LogFactory.d(FriendChatActivity.class.getSimpleName(),voice);
                            // Content type 3 marks voice. createMessage is given 1 for text and 2
                            // for images.
                            final MessageAttr message = createMessage(getString(R.string.voice),voice,3);
                            ChatMessageAttr messageAttr = (ChatMessageAttr) message.getBody();
                            // Duration is stored in whole seconds by integer division, so 4500 ms
                            // becomes "4" and 1999 ms becomes "1".
                            messageAttr.setVoiceTime(String.valueOf(time/1000));
                            messageAttr.setVoicePath(filePath);
                            // Starts at "0" before the send. The send callbacks then write "1" on
                            // success or "-1" on failure, and onDestroy turns any remaining "0"
                            // into "-1".
                            messageAttr.setUploaded("0");
                            messageAttr.setMessageNumber(String.valueOf(0));
                            messageAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                            // Voice messages are stored before they are sent, unlike text
                            // messages, which are stored only after the broker confirms.
                            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR,messageAttr);
                            //修改消息列表数据
                            HashMap<String, String> andMap = new HashMap<>();
                            andMap.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());
                            // The message list row, matched by message id, is inserted or updated
                            // so the conversation row reflects this message.
                            MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap,messageAttr);
                            //通知到主界面更新消息列表
                            MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
                            messageTypeFrom.setMessageList(true);
                            Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
                            intent.putExtra("message", messageAttr);
                            intent.putExtra("message_type", messageTypeFrom);
                            sendBroadcast(intent);
                            // Targets the friend's exchange and routing key, which initRabbit
                            // declared and bound to the friend's queue.
                            String sendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + mFriendID;
                            String sendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + mFriendID;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // The clip is added to the shared list on the main looper, the
                                    // same place the adapter reads it.
                                    mList.add(messageAttr);
                                    mAdapter.notifyDataSetChanged();
                                    mListView.setSelection(mListView.getCount() - 1);
                                }
                            });
                            RabbitMQManager.newInstance().sendMessage(sendExchange, sendRoutingkey, message, new MessageSendlisener() {
                                @Override
                                public void sendScuess(long deliveryTag) {
                                    LogFactory.d(FriendChatActivity.class.getSimpleName(), "发送成功");
                                    HashMap<String, String> messageListMap = new HashMap<>();
                                    // The status is set on this clip's own message object, the
                                    // one that is added to mList.
                                    messageAttr.setUploaded("1");
                                    messageListMap.put("messageUnitID", messageAttr.getMessageUnitID());
                                    // Writes the new status to the single-message row matched by
                                    // messageUnitID.
                                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageListMap, messageAttr);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.notifyDataSetChanged();
                                            mListView.setSelection(mListView.getCount() - 1);
                                        }
                                    });
                                }

                                @Override
                                public void sendFailed(long deliveryTag, String errorInfo) {
                                    HashMap<String, String> messageListMap = new HashMap<>();
                                    // A failed send keeps the row in the list but stores "-1" so
                                    // the adapter can show its state.
                                    messageAttr.setUploaded("-1");
                                    messageListMap.put("messageUnitID", messageAttr.getMessageUnitID());
                                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageListMap, messageAttr);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.notifyDataSetChanged();
                                            mListView.setSelection(mListView.getCount() - 1);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            });
        }

        // Reattached on every call. Returning false leaves the button's own touch handling in
        // place.
        mVoiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsVoice) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A press resets mIsSave, shows the dialog centred on the root view,
                            // gives the recorder a fresh file and starts recording.
                            mIsSave = true;
                            mRecordDialog.setTip(getString(R.string.push_talk));
                            mRecordDialog.setRecordImage(getResources().getDrawable(R.drawable.dialog_voice02));
                            mRecordDialog.getPopupWindow().showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                            mVoiceButton.setText(R.string.buttonPushtalk1);
                            mMp3Recorder.setMp3File(FileUtil.getStoragePath()+"xtsf/file/"+System.currentTimeMillis()+".mp3");
                            mMp3Recorder.startRecording();
                            break;
                        // On lift, the recorder stops when the clip is kept and cancels when the
                        // finger slid up. The dialog closes and the button label is restored
                        // either way.
                        case MotionEvent.ACTION_UP:
                            if(mIsSave){
                                mMp3Recorder.stopRecording();
                            }else{
                                mMp3Recorder.cancelRecord();
                            }
                            mRecordDialog.dismiss();
                            mVoiceButton.setText(getString(R.string.buttonPushtalk));
                            break;
                        // A move only counts once the finger is more than 77 px from mLastY. For
                        // example, with mLastY at 900 a move to 800 differs by 100 and is upward,
                        // so the clip is marked cancelled and mLastY becomes 800. A later move to
                        // 890 differs by 90 downward and restores saving.
                        case MotionEvent.ACTION_MOVE:
                                float y = event.getRawY();
                            LogFactory.d(FriendChatActivity.class.getSimpleName(),"y="+y+"  mLastY="+mLastY);
                                if(Math.abs(mLastY-y)>77){
                                    if(y<mLastY){
                                        mRecordDialog.setTip(getString(R.string.cancel_speak));
                                        mRecordDialog.setRecordImage(getResources().getDrawable(R.drawable.ic_wechat_cancel_speak));
                                        mIsSave = false;
                                    }else{
                                        mRecordDialog.setTip(getString(R.string.push_talk));
                                        mRecordDialog.setRecordImage(getResources().getDrawable(R.drawable.dialog_voice02));
                                        mIsSave = true;
                                    }
                                    mLastY = y;
                                }
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only request code 100 from the image picker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:{
                    // Only the first path is used, matching the picker's limit of one image.
                    ArrayList<String> result=data.getStringArrayListExtra("picker_result");
                    if (!StringUtil.isListEmpty(result)) {
                        String path = result.get(0);
                        //在这里要在本地保存图片信息，创建个临时的messageAttr
                        MessageAttr message = createMessage(getString(R.string.image),null,2);
                        ChatMessageAttr messageAttr = (ChatMessageAttr) message.getBody();
                        messageAttr.setLocalUrl("file://" + path);
                        messageAttr.setMessageNumber(String.valueOf(0));
                        messageAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                        // The image is stored, broadcast and shown before the upload starts. Its
                        // status stays "0" from createMessage until upload progress or the send
                        // result changes it.
                        MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR,messageAttr);
                        //修改消息列表数据
                        HashMap<String, String> andMap = new HashMap<>();
                        andMap.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());
                        MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap,messageAttr);
                        //通知到主界面更新消息列表
                        MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
                        messageTypeFrom.setMessageList(true);
                        Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
                        intent.putExtra("message", messageAttr);
                        intent.putExtra("message_type", messageTypeFrom);
                        sendBroadcast(intent);
                        mList.add(messageAttr);
                        mAdapter.notifyDataSetChanged();
                        mListView.setSelection(mListView.getCount() - 1);
                        // Must come after mList.add, because upload tags the request with the
                        // messageUnitID of the last element in mList.
                        upload(path,message);
                    }
            }
            break;
        }
    }
    }

    /**
     * Uploads the file as form field "images[0]", tagged with the messageUnitID of the last row in
     * mList. The response and progress callbacks find the row by that tag through getPosition.
     * When the response lists at least one image, the row is marked "1", the remote URLs are
     * copied into the message body, and only then is the message sent to the friend.
     */
    public void upload(String path, final MessageAttr messageAttr){
        File tempFile = new File(path);
        FileUploadHelper.uploadFile("http://res.upload.example/app/uploadfile.php", "images[0]", tempFile, new CallbackHelp(mList.get(mList.size()-1).getMessageUnitID()) {
            @Override
            public void onResponse(Call call, Response response, String tag) throws IOException {
                super.onResponse(call, response, tag);
                // getPosition returns the matching index, or the last index of mList when nothing
                // matches. It returns -1 only when mList is empty.
                final int position = getPosition(mList,tag);
                if(position!=-1){
                // The response body can be read only once, so it is read here as a single string.
                String re = response.body().string();
                UploadImage uploadImage = ParseUtil.convertJson(re,UploadImage.class);
                if(uploadImage!=null) {
                List<UploadImage.ImagesBean> imageList = uploadImage.getImages();
                if (imageList != null && imageList.size() > 0) {
                    final UploadImage.ImagesBean imagesBean = imageList.get(0);
                    LogFactory.d("Response", "上传完成");
                    // The list may have changed while the upload ran, so the index is checked
                    // against the current size before use.
                    if (mList.size() > position) {
                        mList.get(position).setUploaded("1");
                        String sendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + mFriendID;
                        String sendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + mFriendID;
                        ChatMessageAttr chatMessageAttr = (ChatMessageAttr) messageAttr.getBody();
                        // Each URL is the returned dir joined with a file name field. For example,
                        // dir "img/" and thumb "t.jpg" give "img/t.jpg".
                        chatMessageAttr.setMidUrl(imagesBean.getDir() + imagesBean.getMid_());
                        chatMessageAttr.setThumbUrl(imagesBean.getDir() + imagesBean.getThumb());
                        chatMessageAttr.setUrl(imagesBean.getDir() + imagesBean.getName());
                        // The image message is sent to the friend only after the upload returns
                        // URLs. A send failure is logged and the message is marked "-1".
                        RabbitMQManager.newInstance().sendMessage(sendExchange, sendRoutingkey, messageAttr, new MessageSendlisener() {
                            @Override
                            public void sendScuess(long deliveryTag) {
                                // The database update and redraw are posted to the main looper.
                                // The URLs are set again to the same values used before sending.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> messageListMap = new HashMap<>();
                                        chatMessageAttr.setUrl(imagesBean.getDir() + imagesBean.getName());
                                        chatMessageAttr.setMidUrl(imagesBean.getDir() + imagesBean.getMid_());
                                        chatMessageAttr.setThumbUrl(imagesBean.getDir() + imagesBean.getThumb());
                                        messageListMap.put("messageUnitID", chatMessageAttr.getMessageUnitID());
                                        // Saves the URLs into the single-message row matched by
                                        // messageUnitID.
                                        MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageListMap, chatMessageAttr);
                                        mAdapter.setAdapter(mList);
                                        mListView.setSelection(mListView.getCount() - 1);
                                    }
                                });
                            }

                            @Override
                            public void sendFailed(long deliveryTag, String errorInfo) {
                                LogFactory.d(FriendChatActivity.class.getSimpleName(), errorInfo);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> messageListMap = new HashMap<>();
                                        // A failed send marks the image "-1" in both the body
                                        // object and its database row.
                                        chatMessageAttr.setUploaded("-1");
                                        messageListMap.put("messageUnitID", chatMessageAttr.getMessageUnitID());
                                        MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageListMap, chatMessageAttr);
                                        mAdapter.setAdapter(mList);
                                    }
                                });
                            }
                        });
                    }
                }
                }
            }
            }
        }, mList.get(mList.size() - 1).getMessageUnitID(), new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(String tag, long currentLength, long length) {
                LogFactory.d("Response",  currentLength + "   " + length);
                final int position = getPosition(mList,tag);
                if(position!=-1) {
                    if(mList.size()>position){
                        ChatMessageAttr chatMessageAttr = mList.get(position);
                        // Progress is stored as a fraction string: 2500 of 10000 bytes gives
                        // "0.25". The final callback, where both lengths are equal, is skipped, so
                        // "1" comes only from the response. With a length of 0 both values are
                        // equal, so no division takes place.
                        if (currentLength != length) {
                            chatMessageAttr.setUploaded(String.valueOf(currentLength * 1.0 / length));
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setAdapter(mList);
                                    mListView.setSelection(mListView.getCount() - 1);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Linear search over the given list, returning the first row whose messageUnitID equals the
     * tag. When there is no match, when the tag is null or when the list is null, it returns
     * mList.size()-1 computed from the field rather than the argument. For example, with three
     * rows in mList an unknown tag gives 2, and an empty mList gives -1.
     */
    public int getPosition(List<ChatMessageAttr> list, String messageUnitID){
        if(list!=null){
            for(int x =0;x<list.size();x++){
                if(messageUnitID!=null&&messageUnitID.equals(list.get(x).getMessageUnitID())){
                    return x;
                }
            }
            return mList.size()-1;
        }
        return mList.size()-1;
    }

    /**
     * Must run after init, since it attaches listeners to mContentEdittext and mMenuButton, which
     * init looks up.
     */
    public void controlInputKeyAndMenu() {
        // 输入框触碰
        mContentEdittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mShowMenu) {
                    mMenu.setVisibility(View.GONE);
                    mShowMenu = false;
                }
                return false;
            }
        });
        // 插入按钮触碰
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening or closing the menu always brings back the text field in place of the
                // press-to-talk button.
                if(mVoiceButton!=null){
                    mVoiceButton.setVisibility(View.GONE);
                    mContentEdittext.setVisibility(View.VISIBLE);
                }
                if (mShowMenu) {
                    mMenu.setVisibility(View.GONE);
                    mContentEdittext.requestFocus();
                    CommonUtil.showInputKeyboard(getApplicationContext());
                } else {
                    // The keyboard is hidden first, and the menu is shown 400 ms later on the main
                    // thread by an RxJava timer. mShowMenu flips at once, so it reads true during
                    // that delay.
                    CommonUtil.hideInputKeyBoard(getApplicationContext(), mContentEdittext);
                    Observable.timer(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mMenu.setVisibility(View.VISIBLE);
                        }
                    });
                }
                mShowMenu = !mShowMenu;
            }
        });
    }

    /**
     * Declares a queue, a direct exchange and a binding for the signed-in staff id, then the same
     * three for the friend's id. Messages published to the friend's exchange with the friend's
     * routing key therefore reach the friend's queue. The staff id here comes from the HayApp
     * singleton, and mFriendID must already be set.
     */
    private void initRabbit(){
        String staffID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        String recivedQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + staffID;
        String recivedExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + staffID;
        String recivedRoutingKey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + staffID;
        String otherID = this.mFriendID;
        String sendQueue  = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + otherID;
        String sendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + otherID;
        String sendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + otherID;
        RabbitMQManager.newInstance().queueDeclare(recivedQueue);
        RabbitMQManager.newInstance().exchangeDeclare(recivedExchange, BuiltinExchangeType.DIRECT);
        RabbitMQManager.newInstance().queueBindExchange(recivedExchange, recivedQueue, recivedRoutingKey);
        RabbitMQManager.newInstance().queueDeclare(sendQueue);
        RabbitMQManager.newInstance().exchangeDeclare(sendExchange, BuiltinExchangeType.DIRECT);
        RabbitMQManager.newInstance().queueBindExchange(sendExchange, sendQueue, sendRoutingkey);
    }

    /**
     * Passes two maps to loadMessage, one for rows from the friend to the user and one for rows
     * from the user to the friend, together with the page number. Page 1 replaces the list and
     * later pages are inserted at index 0 as older history. An empty result leaves the list
     * unchanged but still stops the refresh indicator.
     */
    private void loadLocalMessage(int currentPage){
        HashMap<String, String> andMap = new HashMap<>();
        HashMap<String, String> andMap1 = new HashMap<>();
        String selfID = mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        andMap.put(DBConfig.DB_SINGLE_FROME_USERID, mFriendID);
        andMap.put(DBConfig.DB_SINGLE_RECEIVE_USERID, selfID);
        andMap1.put(DBConfig.DB_SINGLE_FROME_USERID, selfID);
        andMap1.put(DBConfig.DB_SINGLE_RECEIVE_USERID, mFriendID);
        List<ChatMessageAttr> tempList = MessageManager.newInstance().loadMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, andMap, andMap1,currentPage);
        if (!StringUtil.isListEmpty(tempList)) {
            if(currentPage==1){
                mList.clear();
                mList.addAll(tempList);
            }else{
                mList.addAll(0,tempList);
            }
            mAdapter.setAdapter(mList);
        }
        mListView.stopRefresh();
        // Posted so the selection runs after the list has taken the new rows and its count is
        // current.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.requestFocusFromTouch();
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    public void sendMessage(String message) {
        // Text messages use content type 1 and carry no voice data.
        MessageAttr messageAttr = createMessage(message,null,1);
        sendMessage(messageAttr);
    }

    /**
     * Text is stored only after the broker confirms. On success, if the body is not already in
     * mList, it is marked "1", inserted into both tables, broadcast, then appended on the main
     * looper, where the input is cleared. A failure is only logged, so nothing is stored and the
     * typed text stays in the field.
     */
    private void sendMessage(final MessageAttr messageAttr) {
        String sendExchange = RabbitMQManager.MESSAGE_SINGLE_EXCHANGE + mFriendID;
        String sendRoutingkey = RabbitMQManager.MESSAGE_SINGLE_ROUTINGKEY + mFriendID;
        RabbitMQManager.newInstance().sendMessage(sendExchange,sendRoutingkey,messageAttr,new MessageSendlisener() {
            @Override
            public void sendScuess(long deliveryTag) {
                final ChatMessageAttr chatMessageAttr = (ChatMessageAttr) messageAttr.getBody();
                // The contains check keeps a second confirmation for the same body from storing
                // and showing it twice.
                if (!mList.contains(chatMessageAttr)) {
                    chatMessageAttr.setUploaded("1");
                    chatMessageAttr.setMessageNumber(String.valueOf(0));
                    chatMessageAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                    MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR,chatMessageAttr);
                    //修改消息列表数据
                    HashMap<String, String> andMap = new HashMap<>();
                    andMap.put(DBConfig.DB_SINGLE_MESSAGEID, chatMessageAttr.getMessageId());
                    MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap,chatMessageAttr);
                    //通知到主界面更新消息列表
                    MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
                    messageTypeFrom.setMessageList(true);
                    Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
                    intent.putExtra("message", chatMessageAttr);
                    intent.putExtra("message_type", messageTypeFrom);
                    sendBroadcast(intent);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mList.add(chatMessageAttr);
                            mAdapter.setAdapter(mList);
                            mContentEdittext.setText("");
                            mListView.setSelection(mListView.getCount() - 1);
                        }
                    });
                }
            }

            @Override
            public void sendFailed(long deliveryTag, String errorInfo) {
                LogFactory.d(FriendChatActivity.class.getSimpleName(),errorInfo);
            }
        });
    }

    /**
     * Builds the flat field map that createMessageBody wraps under the sender's staff id, and
     * getBody is cast to ChatMessageAttr by every caller. messageUnitID is the current time in
     * milliseconds, so two messages made in the same millisecond share it. messageType is always
     * "1", and content type is the caller's value. The URL fields start empty, and voiceData is
     * null except for voice.
     */
    private MessageAttr createMessage(String message,String voiceData,int type){
        HashMap<String, String> map = new HashMap<>();
        map.put(ChatMessageAttrName.messageContent, message);
        map.put("messageUnitID", String.valueOf(System.currentTimeMillis()));
        map.put("uploaded","0");
        map.put(ChatMessageAttrName.messageTime, TimeFactory.getCurrentTime());
        map.put(ChatMessageAttrName.messageType, String.valueOf(1));
        map.put(ChatMessageAttrName.messageContentType, String.valueOf(type));
        map.put(ChatMessageAttrName.receiveUserIcon, mFriendIcon);
        map.put(ChatMessageAttrName.receiveUserId, mFriendID);
        map.put(ChatMessageAttrName.receiveUserName, mFriendName);
        map.put("thumbUrl","");
        map.put("midUrl","");
        map.put("url","");
        map.put("voiceData",voiceData);
        map.put("ownerUserId",mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        map.put(ChatMessageAttrName.fromUserIcon, mUserInfo.getUserInfoValue(UserAttrName.userIcon));
        map.put(ChatMessageAttrName.fromUserId, mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        map.put(ChatMessageAttrName.fromUserName, mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        return RabbitMQManager.newInstance().createMessageBody(mUserInfo.getUserInfoValue(StaffAttrName.staffId), map);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    @Override
    public void onRefresh() {
        // Pull-down loads the next older page. The page number grows on every pull, even when the
        // previous pull returned nothing.
        currentPage++;
        loadLocalMessage(currentPage);
    }

    /**
     * Pull-up loads nothing. It focuses the input, asks for the soft keyboard and stops the list's
     * refresh indicator.
     */
    @Override
    public void onLoadMore() {
        mContentEdittext.requestFocus();
        InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mContentEdittext, 0);
        mListView.stopRefresh();
    }

    @Override
    public void pullMessage(ChatMessageAttr messageAttr) {
        // Reloads from the first page, then sets this conversation's unread count in the
        // message list table to 0.
        currentPage = 1;
        loadLocalMessage(currentPage);
        //修改消息列表数据
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> newValue = new HashMap<>();
        // The message list row is matched by the incoming message's id, and only its unread count
        // column is set.
        map.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());
        newValue.put(DBConfig.DB_TABLE_MESSAGELISTATTR_MESSAGENUMBER, String.valueOf(0));
        MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR,map ,newValue);
        //通知到主界面更新消息列表
        MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
        messageTypeFrom.setMessageList(true);
        Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
        intent.putExtra("message", messageAttr);
        intent.putExtra("message_type", messageTypeFrom);
        sendBroadcast(intent);
    }

    /**
     * Resets the stored id pair and removes the pull listener, then marks every row not at "1" as
     * "-1" in the single-message table. This includes rows still at "0" and images mid-upload: a
     * row at "0.25" becomes "-1". Loaded history goes through the same check.
     */
    @Override
    protected void onDestroy() {
        AppConfig.saveGroupIdFromUserId(this,new String[]{"-1","-1"});
        MessageBroadCastRevicer.resetMessagePullListener(MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_MESSAGECHAT);
        if(mList!=null){
            for(int x=0;x<mList.size();x++){
                if(!"1".equals(mList.get(x).getUploaded())){
                    mList.get(x).setUploaded("-1");
                    HashMap<String, String> messageListMap = new HashMap<>();
                    messageListMap.put("messageUnitID", mList.get(x).getMessageUnitID());
                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, messageListMap, mList.get(x));
                }
            }
        }
        super.onDestroy();
    }
}

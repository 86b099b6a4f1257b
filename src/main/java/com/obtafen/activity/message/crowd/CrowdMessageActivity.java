/*
 * Runs a group chat screen. It loads this crowd's history page by page from the local message
 * database, and sends text, picked images and recorded voice clips by publishing them to a fanout
 * exchange whose name ends with the crowd id. The crowd id, icon and name come from the launching
 * intent and must be set before init runs, because initRabbit and createMessage read them. Text is
 * stored only after the broker confirms it. Image and voice messages are stored, shown and
 * broadcast first, and their uploaded field is later rewritten to "1" on success or "-1" on
 * failure; image rows hold a progress fraction while the file uploads. mList backs the adapter and
 * is shared by the send and upload callbacks and by onDestroy, which marks every row not yet "1"
 * as failed.
 */
package com.obtafen.activity.message.crowd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.buihha.audiorecorder.Mp3Recorder;
import com.belvelio.common.upload.CallbackHelp;
import com.belvelio.common.upload.FileUploadHelper;
import com.belvelio.common.upload.ProgressRequestBody;
import com.belvelio.message.GroupDetailActivity;
import com.belvelio.model.UploadImage;
import com.belvelio.model.eventbus.AddGroupEvent;
import com.belvelio.util.AppConfig;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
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
import com.obtafen.tool.UserInfoUitl;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the toolbar menu callback for the group-detail item, PullMessage so the message
 * receiver can report incoming crowd messages, and the list's pull listener so that pulling down
 * pages in older history.
 */
public class CrowdMessageActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, PullMessage, MsgListView.IXListViewListener {

    /**
     * Anchor view; the recording popup is shown centred on it while the voice button is held.
     */
    private View mRoot;
    private RecordDialog mRecordDialog;
    /**
     * Created on the first recordVoice call and then reused; each press points it at a new mp3
     * file.
     */
    private Mp3Recorder mMp3Recorder;


    private View mSend;
    private View mMenu;
    private View mVoice;
    private ImageView mMenuButton;

    /**
     * True while the extra input menu panel is meant to be shown. It is toggled at once when the
     * menu button is pressed, even though the panel itself appears 400 ms later.
     */
    private boolean mShowMenu = false;
    /**
     * True while the footer is in hold-to-talk mode. The voice button's touch listener ignores
     * every touch while this is false.
     */
    private boolean mIsVoice = false;
    /**
     * Decides whether releasing the voice button keeps the clip. Each press sets it to true,
     * sliding up sets it to false, and sliding back down sets it to true again.
     */
    private boolean mIsSave = true;

    private EditText mContentEdittext;
    private Button mVoiceButton;
    private UserInfoUitl mUserInfo;
    private MsgListView mListView;
    /**
     * The crowd id, icon and name are read from the launching intent. They are copied into every
     * outgoing message and used to build the exchange name.
     */
    private String mCrowdID;
    private String mCrowdIcon;
    private String mCrowdName;


    private ChatMsgAdapter mAdapter;
    /**
     * Messages ordered oldest first, shared with the adapter. Upload and send callbacks find their
     * row in it by messageUnitID, because older pages prepended by onRefresh shift the indexes.
     */
    private List<ChatMessageAttr> mList;
    private SQLiteDatabase mDatabase;

    /**
     * Raw screen Y of the last move that passed the 20 pixel threshold. It is used to tell sliding
     * up from sliding down.
     */
    private float mLastY;

    /**
     * History page last requested. It starts at 1, each pull-down adds one, and pullMessage resets
     * it to 1.
     */
    private int currentPage = 1;
    /**
     * Time of the last accepted send click, used to ignore repeated clicks within one second.
     */
    private long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that onEvent receives AddGroupEvent. onDestroy unregisters it.
        EventBusUtil.getDefault().register(this);
        // The layout type with a foot frame is what lets init place the input bar through
        // setActivityFootView.
        installContentView(R.layout.activity_crowd_message, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        Intent intent = getIntent();
        // Without an intent none of the setup below runs, so the views and the broker binding stay
        // unset.
        if (intent != null) {
            mCrowdIcon = intent.getStringExtra("crowdIcon");
            mCrowdID = intent.getStringExtra("crowdId");
            mCrowdName = intent.getStringExtra("crowdName");
            // Saves this crowd id, paired with "-1", through AppConfig. onDestroy overwrites both
            // entries with "-1".
            AppConfig.saveGroupIdFromUserId(this, new String[]{mCrowdID, "-1"});
            setFootHeader();
            init();
            controlInputKeyAndMenu();
        }
    }

    private void setFootHeader() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(mCrowdName);
        // Adds one toolbar item, so any menu click reaching onMenuItemClick opens the group
        // details.
        app_header.mToolBar.getMenu().add(getString(R.string.group_detail)).setIcon(R.drawable.crowd_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }


    /**
     * If RECORD_AUDIO is missing, it asks for it with request code 101 and returns; recording is
     * then set up from onRequestPermissionsResult. If the permission is already held, it shows the
     * voice toggle and sets up recording straight away.
     */
    public void requestAudioPermission() {
        // 检查权限
        String permission = "android.permission.RECORD_AUDIO";
        String[] needRequestPermissions = PermissionUtil.findNeedRequestPermissions(this,
                new String[]{permission});
        if (needRequestPermissions.length > 0) {
            PermissionUtil.requestPermission(this,
                    new String[]{permission},
                    101);
            return;
        } else if (mVoice != null) {
            mVoice.setVisibility(View.VISIBLE);
        }
//        有录音权限就直接开始录音
        recordVoice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested under code 101, so the first result alone decides. An
        // empty result array, as from a cancelled request, changes nothing.
        if (requestCode == 101 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordVoice();
            } else {
//            如果没有权限的话要把这个按钮给隐藏起来
                if (mVoice != null) {
                    mVoice.setVisibility(View.GONE);
                }
                ToastUtil.show(getApplicationContext(), getString(R.string.add_no_permission));
            }
        }
    }

    private void init() {
        // Registers this screen under the crowd source, so the receiver calls pullMessage when a
        // crowd message arrives.
        MessageBroadCastRevicer.setMessagePullListener(MessageBroadCastRevicer.MessageListenerFrom.MESSAGE_FROM_MESSAGECROWD, this);
        // Binds the user's receive queue to this crowd's exchange before anything can be sent or
        // received.
        initRabbit();
        mDatabase = HayApp.getInstance().getSqlHelper().getWritableDatabase();
        mList = new ArrayList<>();
        mUserInfo = HayApp.getInstance().mUserInfo;
        mRoot = findViewById(R.id.message_crowd_root);
        View footView = setActivityFootView(R.layout.view_crowd_activity_message_bottom);
        mContentEdittext = (EditText) footView.findViewById(R.id.gmb_edittext);
        mListView = (MsgListView) findViewById(R.id.mam_listview);
        // Only pull-down refresh is used, and it loads older pages, so onLoadMore is left empty.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mList = new ArrayList<>();
        mRecordDialog = new RecordDialog(this);
        mAdapter = new ChatMsgAdapter(mContext, mList, true);
        mVoiceButton = (Button) footView.findViewById(R.id.gmb_voice);
        mSend = footView.findViewById(R.id.gmb_send);
        mMenu = footView.findViewById(R.id.gmb_menu);
        mVoice = footView.findViewById(R.id.gmb_voice_button);
        mMenuButton = (ImageView) footView.findViewById(R.id.gmb_menu_button);
        mContentEdittext = (EditText) footView.findViewById(R.id.gmb_edittext);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click less than 1000 ms after the last accepted one is dropped. For example,
                // clicks at 10000, 10600 and 11100 ms send at 10000 and 11100 only, because
                // mLastTime moves only on accepted clicks.
                if (System.currentTimeMillis() - mLastTime < 1000) {
                    return;
                }
                mLastTime = System.currentTimeMillis();
                // Text is trimmed before the check, so text made only of spaces sends nothing and
                // stays in the field. Otherwise the trimmed text is what gets sent.
                String msg = mContentEdittext.getText().toString().trim();
                if (!msg.isEmpty()) {
                    sendMessage(msg);
                }
            }
        });

        // In text mode it asks for the audio permission and swaps the text field, send button and
        // menu panel for the hold-to-talk button. In voice mode it brings back the text field with
        // the keyboard. The flag flips only after the branch has run.
        mVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsVoice) {
                    CommonUtil.showInputKeyboard(getApplicationContext());
                    mContentEdittext.setVisibility(View.VISIBLE);
                    mContentEdittext.requestFocus();
                    mVoiceButton.setVisibility(View.GONE);
                } else {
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


        // Opens the photo picker with the camera allowed and at most one image. The result comes
        // back to onActivityResult under request code 100.
        footView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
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

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed text decides which button shows, so typing a space shows the send
                // button even though a click then sends nothing.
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
                    // Getting focus scrolls to the newest message, which sits at the bottom.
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

        // Any touch on the list closes the menu panel and the keyboard. Returning false lets the
        // list still scroll and handle the pull.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mMenu.setVisibility(View.GONE);
                mShowMenu = false;
                CommonUtil.hideInputKeyBoard(getApplicationContext(), mContentEdittext);
                return false;
            }
        });

        mListView.setAdapter(mAdapter);
        mListView.setSelection(mListView.getCount() - 1);
        // Loads page 1, which replaces the list and scrolls to the end.
        loadLocalMessage(currentPage);
    }


    /**
     * Called when voice mode is entered with the permission granted. It makes sure the recorder
     * exists and attaches the press, slide and release handling to the voice button.
     */
    public void recordVoice() {
        // The recorder and its listener are set up once. Each press gives it a new output file,
        // and later calls only reattach the touch listener.
        if (mMp3Recorder == null) {
            mMp3Recorder = new Mp3Recorder();
            mMp3Recorder.setMp3File(FileUtil.getStoragePath() + "xtsf/file/" + System.currentTimeMillis() + ".mp3");
            mMp3Recorder.setOnAudioStatusUpdateListener(new Mp3Recorder.OnAudioStatusUpdateListener() {
                @Override
                public void onUpdate(final double db, long time) {
                    // At 60000 ms a clip is stopped and kept. mIsSave is forced to true so that
                    // onStop stores it rather than dropping it.
                    if (time >= 1 * 60 * 1000) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mRecordDialog.setTip(getString(R.string.record_over_time));
                                mRecordDialog.dismiss();
                                mVoiceButton.setText(getString(R.string.record_down));
                                mMp3Recorder.stopRecording();
                                mIsSave = true;
                            }
                        });
                    } else {
                        LogFactory.d("CrowdMessageActivity", "音量分贝db=" + db);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Maps the reported level onto the dialog's range: db 0 gives
                                // 3000, db 50 gives 6000, and db 100 gives 9000.
                                mRecordDialog.setLevel((int) (3000 + 6000 * db / 100));
                            }
                        });
                    }
                }

                @Override
                public void onStop(final String filePath, long time) {
                    // Nothing is stored unless mIsSave is true, which drops clips released after
                    // sliding up.
                    if (mIsSave) {
                        // Clips of 1000 ms or less are rejected. A 3500 ms clip is kept, and its
                        // voiceTime becomes "3" because 3500 / 1000 truncates.
                        if (time <= 1000L) {
                            ToastUtil.show(getApplicationContext(), getString(R.string.record_too_short));
                        } else {
                            // The whole file is read and Base64-encoded into voiceData. Android's
                            // DEFAULT flag wraps the output with line breaks.
                            String voice = Base64.encodeToString(FileUtil.filebyte(filePath), Base64.DEFAULT);
                            LogFactory.d("CrowdMessageActivity", voice);
                            // Voice messages are stored, listed and broadcast before sending,
                            // unlike text. The send result then rewrites uploaded on this
                            // message.
                            final MessageAttr message = createMessage(getString(R.string.record_audio), voice, 3);
                            final ChatMessageAttr messageAttr = (ChatMessageAttr) message.getBody();
                            messageAttr.setVoiceTime(String.valueOf(time / 1000L));
                            messageAttr.setVoicePath(filePath);
                            // "0" marks the clip as pending until the broker's send result
                            // rewrites it to "1" or "-1".
                            messageAttr.setUploaded("0");
                            messageAttr.setMessageNumber(String.valueOf(0));
                            messageAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageAttr);
                            HashMap<String, String> andMap = new HashMap<>();
                            andMap.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());
                            // Inserts or updates the conversation-list row whose message id
                            // matches, so the conversation list shows this message as the latest.
                            MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap, messageAttr);
//                            发送消息给消息列表发送消息列表更新
                            MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
                            messageTypeFrom.setMessageList(true);
                            Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
                            intent.putExtra("message", messageAttr);
                            intent.putExtra("message_type", messageTypeFrom);
                            CrowdMessageActivity.this.sendBroadcast(intent);
                            final String crowdExchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + mCrowdID;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.add(messageAttr);
                                    mAdapter.notifyDataSetChanged();
                                    mListView.setSelection(mListView.getCount() - 1);
                                }
                            });
                            // Publishes with an empty routing key; the exchange is declared
                            // fanout, so the key is ignored. Either result rewrites uploaded on
                            // the same object, updates its row matched by messageUnitID and
                            // refreshes the list.
                            RabbitMQManager.newInstance().sendMessage(crowdExchange, "", message, new MessageSendlisener() {
                                @Override
                                public void sendScuess(long deliveryTag) {
                                    LogFactory.d("CrowdMessageActivity", "发送成功");
                                    final HashMap<String, String> messageListMap = new HashMap<>();
                                    messageAttr.setUploaded("1");
                                    messageListMap.put("messageUnitID", messageAttr.getMessageUnitID());
                                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageListMap, messageAttr);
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
                                    LogFactory.d("CrowdMessageActivity", errorInfo);
                                    final HashMap<String, String> messageListMap = new HashMap<>();
                                    messageAttr.setUploaded("-1");
                                    messageListMap.put("messageUnitID", messageAttr.getMessageUnitID());
                                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageListMap, messageAttr);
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
        // The listener is attached again on every call, replacing the earlier one. Touches are
        // ignored unless voice mode is on.
        mVoiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mIsVoice) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mIsSave = true;
                        mRecordDialog.setTip(getString(R.string.record_slide_up_cancel));
                        mRecordDialog.setRecordImage(getResources().getDrawable(R.drawable.microphone));
                        mRecordDialog.getPopupWindow().showAtLocation(mRoot,
                                Gravity.CENTER, 0, 0);
                        mVoiceButton.setText(R.string.record_up);
                        // Each press records into a new file named after the current millisecond,
                        // so an earlier clip is not overwritten.
                        mMp3Recorder.setMp3File(FileUtil.getStoragePath() + "xtsf/file/" + System.currentTimeMillis() + ".mp3");
                        mMp3Recorder.startRecording();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing while in save mode stops the recording and leads to onStop.
                        // Releasing after sliding up cancels it.
                        if (mIsSave) {
                            mMp3Recorder.stopRecording();
                        } else {
                            mMp3Recorder.cancelRecord();
                        }
                        mRecordDialog.dismiss();
                        mVoiceButton.setText(getString(R.string.record_down));

                        break;
                    case MotionEvent.ACTION_MOVE:
//                向上滑动
                        float y = event.getRawY();
                        LogFactory.d("CrowdMessageActivity", "y=" + y + "  mLastY=" + mLastY);
                        // A move counts only after it passes 20 pixels from mLastY. For example,
                        // with mLastY at 800, y 770 is a slide up and turns on cancel, y 790
                        // changes nothing, and y 830 turns save back on.
                        if (Math.abs(mLastY - y) > 20) {
                            if (y < mLastY) {
                                mRecordDialog.setTip(getString(R.string.record_cancel));
                                mRecordDialog.setRecordImage(getResources().getDrawable(R.mipmap.record_cancel));
                                mIsSave = false;
                            } else {
                                mRecordDialog.setTip(getString(R.string.record_slide_up_cancel));
                                mRecordDialog.setRecordImage(getResources().getDrawable(R.drawable.microphone));
                                mIsSave = true;
                            }
                            mLastY = y;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK, so a cancelled pick does nothing.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 100:
                        ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                        if (!StringUtil.isListEmpty(result)) {
                            // Only the first picked path is used; the picker was limited to one
                            // image.
                            final String path = result.get(0);
                            final MessageAttr message = createMessage(getString(R.string.chat_pic), null, 2);
                            final ChatMessageAttr messageAttr = (ChatMessageAttr) message.getBody();
                            // The local file URL lets the row show the picture before the upload
                            // finishes. The remote URLs are filled in from the upload response.
                            messageAttr.setLocalUrl("file://" + path);
                            messageAttr.setMessageNumber(String.valueOf(0));
                            messageAttr.setOwnerUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                            MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageAttr);
                            HashMap<String, String> andMap = new HashMap<>();
                            andMap.put(DBConfig.DB_SINGLE_MESSAGEID, messageAttr.getMessageId());
                            MessageManager.newInstance().insertOrUpdate(DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, andMap, messageAttr);
//                            发送消息给消息列表发送消息列表更新
                            MessageTypeFrom messageTypeFrom = new MessageTypeFrom();
                            messageTypeFrom.setMessageList(true);
                            Intent intent = new Intent(BaseBroadCastReceiver.message_reveiver);
                            intent.putExtra("message", messageAttr);
                            intent.putExtra("message_type", messageTypeFrom);
                            CrowdMessageActivity.this.sendBroadcast(intent);
                            mList.add(messageAttr);
                            mAdapter.notifyDataSetChanged();
                            mListView.setSelection(mListView.getCount() - 1);
                            // Must run right after the message is appended, because upload takes
                            // its tag from the last item in mList.
                            upload(path, message);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picture as the "images[0]" form field. The messageUnitID of the last row in
     * mList serves as the tag for both the response and the progress callbacks, which then find
     * the row by that id and not by its index.
     */
    public void upload(String path, final MessageAttr messageAttr) {
        File file = new File(path);
        FileUploadHelper.uploadFile("http://res.upload.example/app/uploadfile.php", "images[0]", file, new CallbackHelp(mList
                .get(mList.size() - 1).getMessageUnitID()) {
            @Override
            public void onResponse(Call call, Response response, String tag) throws IOException {
                super.onResponse(call, response, tag);
                int position = getPosition(mList, tag);
                if (position != -1) {
                    // Reads the whole response body at once; an OkHttp body can be consumed only
                    // once.
                    String re = response.body().string();
                    UploadImage uploadImage = ParseUtil.convertJson(re, UploadImage.class);
                    if (uploadImage != null) {
                        List<UploadImage.ImagesBean> imageList = uploadImage.getImages();
                        if (imageList != null && imageList.size() > 0) {
                            final UploadImage.ImagesBean imagesBean = imageList.get(0);
                            LogFactory.d("Response", "上传完成");
                            // Checks the position is still inside the list before touching the
                            // row.
                            if (mList.size() > position) {
                                mList.get(position).setUploaded("1");
//                                send Message
                                String crowdExchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + mCrowdID;
                                ChatMessageAttr chatMessageAttr = (ChatMessageAttr) messageAttr.getBody();
                                // Each remote URL is the response's dir followed by a file name;
                                // for example, dir "img/" with name "a.jpg" gives "img/a.jpg".
                                chatMessageAttr.setMidUrl(imagesBean.getDir() + imagesBean.getMid_());
                                chatMessageAttr.setThumbUrl(imagesBean.getDir() + imagesBean.getThumb());
                                chatMessageAttr.setUrl(imagesBean.getDir() + imagesBean.getName());
                                // The chat message is published only after the file upload
                                // succeeds, so receivers get the remote URLs and not the local
                                // path.
                                RabbitMQManager.newInstance().sendMessage(crowdExchange, "", messageAttr, new MessageSendlisener() {
                                    @Override
                                    public void sendScuess(long deliveryTag) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                HashMap<String, String> messageListMap = new HashMap<>();
                                                // Writes the URLs onto the body again and stores the
                                                // body in its row matched by messageUnitID.
                                                chatMessageAttr.setUrl(imagesBean.getDir() + imagesBean.getName());
                                                chatMessageAttr.setMidUrl(imagesBean.getDir() + imagesBean.getMid_());
                                                chatMessageAttr.setThumbUrl(imagesBean.getDir() + imagesBean.getThumb());
                                                messageListMap.put("messageUnitID", chatMessageAttr.getMessageUnitID());
                                                MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageListMap, chatMessageAttr);
                                                mAdapter.setAdapter(mList);
                                                mListView.setSelection(mListView.getCount() - 1);
                                            }
                                        });
                                    }

                                    @Override
                                    public void sendFailed(long deliveryTag, String errorInfo) {
                                        LogFactory.d("CrowdMessageActivity", errorInfo);
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                HashMap<String, String> messageListMap = new HashMap<>();
                                                // A failed publish marks the row "-1", even though
                                                // the file itself was uploaded.
                                                chatMessageAttr.setUploaded("-1");
                                                messageListMap.put("messageUnitID", chatMessageAttr.getMessageUnitID());
                                                MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageListMap, chatMessageAttr);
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
        }, mList
                .get(mList.size() - 1).getMessageUnitID(), new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(String tag, long currentLength, long length) {
                LogFactory.d("Response", currentLength + "   " + length);
                int position = getPosition(mList, tag);
                if (position != -1) {
                    if (mList.size() > position) {
                        final ChatMessageAttr chatMessageAttr = mList.get(position);
                        // While bytes remain, the progress fraction is stored as the uploaded
                        // value; for example, 512 of 2048 bytes gives "0.25". The final event,
                        // where both lengths are equal, is skipped, so the fraction never becomes
                        // "1.0".
                        if (currentLength != length) {
                            chatMessageAttr.setUploaded(String.valueOf((currentLength * 1.0) / length));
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
     * Scans the list in order for a matching messageUnitID. With a null id, no match or a null
     * list it returns the last index of mList, which is -1 only when mList is empty.
     */
    public int getPosition(List<ChatMessageAttr> list, String messageUnitID) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (messageUnitID != null && messageUnitID.equals(list.get(i).getMessageUnitID())) {
                    return i;
                }
            }
            return mList.size() - 1;
        } else {
            return mList.size() - 1;
        }
    }

    public void controlInputKeyAndMenu() {
        // Touching the text field closes an open menu panel. Returning false lets the field still
        // take focus and open the keyboard.
        mContentEdittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mShowMenu) {
                    mMenu.setVisibility(View.GONE);
                    mShowMenu = false;
                }
                return false;
            }
        });
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button always brings back the text field in place of the hold-to-talk
                // button.
                if (mVoiceButton != null) {
                    mVoiceButton.setVisibility(View.GONE);
                    mContentEdittext.setVisibility(View.VISIBLE);
                }
                if (mShowMenu) {
                    mMenu.setVisibility(View.GONE);
                    mContentEdittext.requestFocus();
                    CommonUtil.showInputKeyboard(getApplicationContext());
                } else {
                    CommonUtil.hideInputKeyBoard(getApplicationContext(), mContentEdittext);
                    // The keyboard is hidden first, and the panel is shown 400 ms later on the
                    // main thread.
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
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

    @Subscribe
    public void onEvent(AddGroupEvent addGroupEvent) {
        // A successful join reloads page 1 from the database. currentPage is not reset here.
        if (addGroupEvent.isSuccess()) {
            loadLocalMessage(1);
        }
    }


    /**
     * Declares the user's receive queue and this crowd's fanout exchange, and binds them with an
     * empty key. Every message published to the crowd, including this user's own, then reaches
     * that queue.
     */
    private void initRabbit() {
        String staffID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        String recivedQueue = RabbitMQManager.MESSAGE_RECEIVE_QUEUE + staffID;
        String crowdID = mCrowdID;
        String crowdExchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + crowdID;
        RabbitMQManager.newInstance().queueDeclare(recivedQueue);
        RabbitMQManager.newInstance().exchangeDeclare(crowdExchange, BuiltinExchangeType.FANOUT);
        RabbitMQManager.newInstance().queueBindExchange(crowdExchange, recivedQueue, "");
    }


    /**
     * Page 1 replaces the list. Later pages are prepended, so older messages stay above newer
     * ones. An empty page leaves the list unchanged; the refresh indicator stops either way.
     */
    private void loadLocalMessage(final int currentPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put(DBConfig.DB_CROWD_GROUPID, mCrowdID);
        List<ChatMessageAttr> tempList = MessageManager.newInstance().loadMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, map, currentPage);
        if (!StringUtil.isListEmpty(tempList)) {
            if (currentPage == 1) {
                mList.clear();
                mList.addAll(tempList);
            } else {
                mList.addAll(0, tempList);
            }
            mAdapter.setAdapter(mList);
        }
        mListView.stopRefresh();
        // Scrolling is posted to the list so it runs after the list has taken in the changed data.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.requestFocusFromTouch();
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    /**
     * Builds the message fields and wraps them through RabbitMQManager; callers cast its body to
     * ChatMessageAttr. messageType is always "5". Callers pass 1 for text, 2 for images and 3 for
     * voice as the content type, and voiceData stays null except for voice.
     */
    private MessageAttr createMessage(String message, String voiceData, int type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(ChatMessageAttrName.messageContent, message);
        map.put(ChatMessageAttrName.messageTime, TimeFactory.getCurrentTime());
        map.put(ChatMessageAttrName.messageType, String.valueOf(5));
        map.put(ChatMessageAttrName.messageContentType, String.valueOf(type));
        map.put(ChatMessageAttrName.groupId, mCrowdID);
        map.put(ChatMessageAttrName.groupIcon, mCrowdIcon);
        map.put(ChatMessageAttrName.groupName, mCrowdName);
        // The current millisecond becomes messageUnitID, the key used to find the row again in the
        // database and in mList.
        map.put("messageUnitID", String.valueOf(System.currentTimeMillis()));
        map.put("thumbUrl", "");
        map.put("midUrl", "");
        map.put("url", "");
        map.put("voiceData", voiceData);
        map.put("uploaded", "0");
        map.put("ownerUserId", mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        map.put(ChatMessageAttrName.fromUserIcon, mUserInfo.getUserInfoValue(UserAttrName.userIcon));
        map.put(ChatMessageAttrName.fromUserId, mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        map.put(ChatMessageAttrName.fromUserName, mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        return RabbitMQManager.newInstance().createMessageBody(mUserInfo.getUserInfoValue(StaffAttrName.staffId), map);
    }

    public void sendMessage(String message) {
        final MessageAttr messageAttr = createMessage(message, null, 1);
        sendMessage(messageAttr);
    }

    /**
     * Unlike images and voice, nothing is stored or shown before the broker confirms. On success
     * the message is marked "1", inserted and appended, and the input is cleared; on failure it is
     * only logged, and the text stays in the field.
     */
    private void sendMessage(final MessageAttr messageAttr) {
        final String crowdExchange = RabbitMQManager.MESSAGE_CROWD_EXCHANGE + mCrowdID;
        RabbitMQManager.newInstance().sendMessage(crowdExchange, "", messageAttr, new MessageSendlisener() {
            @Override
            public void sendScuess(long deliveryTag) {
                final ChatMessageAttr chatMessageAttr = (ChatMessageAttr) messageAttr.getBody();
                // Skips a body that is already in mList, so it is not inserted and listed twice.
                if (!mList.contains(chatMessageAttr)) {
                    chatMessageAttr.setUploaded("1");
                    MessageManager.newInstance().insertChatMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, chatMessageAttr);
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
                LogFactory.d("CrowdMessageActivity", errorInfo);
            }
        });

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    @Override
    public void onRefresh() {
        // Each pull-down requests the next older page, which loadLocalMessage puts in front of the
        // list.
        currentPage++;
        loadLocalMessage(currentPage);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void pullMessage(ChatMessageAttr messageAttr) {
        // An incoming crowd message reloads the first page from the local database.
        currentPage = 1;
        // Resetting currentPage means the next pull-down asks for page 2 again.
        loadLocalMessage(currentPage);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(mContext, GroupDetailActivity.class);
        // Opens the group details for this crowd; the only toolbar item leads here.
        intent.putExtra("groupId", String.valueOf(mCrowdID));
        moveToNextActivity(intent);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved group id entry that onCreate wrote.
        AppConfig.saveGroupIdFromUserId(this, new String[]{"-1", "-1"});
        EventBusUtil.getDefault().unregister(this);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Any row not confirmed as "1" is stored as "-1". That covers pending "0" rows and
                // upload fractions such as "0.25", so they load as failed next time.
                if (!"1".equals(mList.get(i).getUploaded())) {
                    mList.get(i).setUploaded("-1");
                    HashMap<String, String> messageListMap = new HashMap<>();
                    messageListMap.put("messageUnitID", mList.get(i).getMessageUnitID());
                    MessageManager.newInstance().updateMessage(DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, messageListMap, mList.get(i));
                }
            }
        }
    }
}

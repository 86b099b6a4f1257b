/*
 * Runs a one-to-one chat screen that shows the conversation with one friend, taken from the local
 * Room database, and sends text, photo and voice messages through RabbitMQManager. Outgoing
 * messages are added to messageData with status 0 and drawn right away. The send callbacks then
 * post to mHandler, which stores the result through the presenter and copies the new status onto
 * the matching row by messageTime. Incoming messages arrive on the EventBus and are appended only
 * when they come from friendUserId. The adapter picks sent or received rows by comparing
 * fromUserId with the logged-in user, and shares playback state with play() and the record button.
 */
package com.belvelio.module.chatmessage

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Base64
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.buihha.audiorecorder.Mp3Recorder
import com.belvelio.GlideApp
import com.belvelio.base.CallBack
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.bean.Contacts
import com.belvelio.chat.R
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.module.ImageDetailActivity
import com.belvelio.global.util.FileUtil
import com.belvelio.global.util.GlobalUtil
import com.belvelio.global.util.KeyboardUtils
import com.belvelio.global.util.StringUtil
import com.belvelio.global.util.TimeFactory
import com.belvelio.global.widget.LoadingView
import com.belvelio.messagemodule.RabbitMQManager
import com.belvelio.messagemodule.base.OnMessageSendListener
import com.belvelio.messagemodule.model.MessageAttr
import com.belvelio.messagemodule.model.MessageBodyAttr
import com.belvelio.messagemodule.model.room.SingleMessage
import com.belvelio.messagemodule.util.MessageUtil
import com.belvelio.module.messageSetting.MessageSettingActivity
import com.belvelio.util.ChatHelper
import com.belvelio.util.MessageCallBack
import com.belvelio.util.RoomUtil
import com.belvelio.util.SoundPoolUtil
import com.belvelio.widget.RecordDialog
import com.github.library.bubbleview.BubbleLinearLayout
import com.github.library.bubbleview.BubbleTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanxing.networklibrary.util.LogUtil
import com.yanxing.networklibrary.util.ToastUtil

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_chat_message.*

import org.greenrobot.eventbus.Subscribe

class ChatActivity : BaseActivity(), ChatContract.View{
    /**
     * Never assigned in this class, but it must be set before a send callback reaches mHandler,
     * because handleMessage calls it.
     */
    override lateinit var presenter: ChatContract.Presenter
    /**
     * Backs the adapter and is also scanned by mHandler, loadMessage and play(). Every change to
     * it must be followed by an adapter update or notify call.
     */
    lateinit var messageData: MutableList<SingleMessage>

    /**
     * Time of the last accepted ACTION_DOWN on the voice button; any press within 1500 ms of it is
     * ignored.
     */
    private var mLastDownTime: Long = 0
    /**
     * Time of the last voice message accepted in onStop; another stop within 1500 ms is dropped.
     */
    private var mLastVoiceTime: Long = 0
    /**
     * Cleared when the finger slides more than 77 px upward while recording and set again on
     * sliding back. When false, release cancels the recording instead of stopping it.
     */
    private var mIsSave = true
    /**
     * Raw screen Y where the last slide change was recorded; the threshold in ACTION_MOVE is
     * measured from here.
     */
    private var mLastY = 0f
    /**
     * Set by an accepted ACTION_DOWN and cleared once onStop sends. onStop requires it, so a stop
     * with no press in front of it sends nothing.
     */
    private var mStartDown = false

    /**
     * The voice icon that is animating or last animated. The record button and play() reset its
     * background to the static frame.
     */
    var lastPlayImageView: ImageView? = null
        private set
    /**
     * Tells whether lastPlayImageView belongs to a sent bubble (true) or a received one, which
     * picks the to_ or from_ icon set.
     */
    var lastPlaySend = true
        private set
    /**
     * Row index of the clip last started by play(); it is compared with the tapped position to
     * make a second tap stop playback.
     */
    private var lastPlayPosition = -1
    /**
     * Set when play() stops the clip at lastPlayPosition, so the same call returns instead of
     * restarting it. It is cleared again right there.
     */
    private var currentPlayPosition = false
    /**
     * Index of the last row that showed a timestamp. The adapter uses it to hide times within a
     * small gap of that row; -1 means none yet.
     */
    var lastShowTimeIndex = -1
    /**
     * Image file to send. takePhoto() sets it before the camera opens, and the gallery result sets
     * it from the media store.
     */
    private var imagePath = ""

    var friendName = ""
        private set
    var friendIcon = ""
        private set
    var friendUserId = ""
        private set

    /**
     * Created in init() and reused for every clip. play() resets it before each new data source.
     */
    private var mMediaPlayer: MediaPlayer? = null
    lateinit var chatAdapter: RecyclerViewAdapter<SingleMessage>
    private var mMp3Recorder: Mp3Recorder? = null
    private var mRecordDialog: RecordDialog? = null
    /**
     * Page handed to loadLocalMessage. Page 1 replaces the list and scrolls down; higher pages are
     * put in front of it.
     */
    var currentPage = 1

    /**
     * Only VOICE_REQUEST_CODE and CAMERA_REQUEST_CODE are read here; the gallery and camera
     * results use the literals 1069 and 1070.
     */
    private val PICK_PHOTO = 100
    private val VOICE_REQUEST_CODE = 101
    private val CAMERA_REQUEST_CODE = 102
    /**
     * Checked before every send path. It is refreshed from ChatHelper at start-up and on
     * address-book events.
     */
    var isFriend = true

    companion object {
        /**
         * Starts this screen with the three extras that init() reads under the same keys.
         */
        fun toChatUI(actvity: Context, friendId: String, friendName: String, friendIcon: String) {
            IntentUtils(actvity).putExtra("friendIcon", friendIcon)
                    .putExtra("friendId", friendId)
                    .putExtra("friendName", friendName)
                    .startActivity(ChatActivity::class.java)
                    .start()
        }
    }

    /**
     * Created as an activity field on the main thread, so the no-argument Handler binds to the
     * main looper and handleMessage may touch the list and adapter.
     */
    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The obj is the MessageBodyAttr whose status the send callback has already set to 1
            // or 2; msg.what is not read.
            val attr: MessageBodyAttr = msg.obj as MessageBodyAttr
            //修改数据本地数据库
            presenter.insertOrUpdateMessage(attr)

            // Rows are matched on messageTime, so the send time serves as the message key. Every
            // row sharing that time gets the new status.
            messageData.forEach { message ->
                if (attr.messageTime == message.messageTime) {
                    message.messageStatus = attr.messageStatus
                }
            }

            // Rebinding lets the adapter hide the progress spinner, show the failed icon, or
            // enable tapping for voice rows.
            chatAdapter.update(messageData)
        }
    }

    @Subscribe
    public fun loadMessage(message: MessageBodyAttr) {
        // EventBus may deliver on another thread, so the list and adapter are only changed on the
        // UI thread.
        runOnUiThread(Runnable {
            // Messages with no sender, such as the empty MessageBodyAttr posted after recording,
            // and messages from other chats are ignored.
            if (null != message.fromUserId) {
                if (friendUserId == message.fromUserId) {
                    val singleMessage: SingleMessage = MessageUtil.getSingleMessage(message)
                    messageData.add(singleMessage)
                    chatAdapter.update(messageData)
                    // Auto-scrolls only while the newest page is shown, so reading older pages is
                    // not interrupted.
                    if (currentPage == 1) {
                        scrollToBottom()
                    }
                }
            }
        })
    }

    @Subscribe
    public fun updateAddressBook(message: MessageAttr) {
        runOnUiThread(Runnable {
            // Only type 3 events make the screen recheck whether friendUserId is still a friend;
            // other types are ignored.
            if (message.type == 3) {
                isFriend = ChatHelper.isFriend(friendUserId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 发送消息
     */
    fun sendMessage() {
        // Shows ChatHelper's not-friend notice and sends nothing when the contact is not a friend.
        if (!isFriend) {
            ChatHelper.showNotFriend()
            return
        }
        // An empty field only shows a toast; any non-empty text, even spaces, is sent.
        val messageContent = etChatMessage.text.toString()
        if (TextUtils.isEmpty(messageContent)) {
            ToastUtil.showToast(this, getString(R.string.Content_cannot_be_empty))
        } else {
            // Cleared before sending, which also fires the TextWatcher and swaps the send button
            // back to the add-image button.
            etChatMessage.text.clear()
            val attr: MessageAttr = ChatHelper.createMessage1(messageContent, friendIcon, friendUserId, friendName)
            sendMessage(attr)
        }
    }

    /**
     * Shared by text messages; the row is drawn before the network send, so it first shows with
     * whatever status createMessage1 gave it.
     */
    private fun sendMessage(attr: MessageAttr) {
        val singleMessage = MessageUtil.getSingleMessage(attr.body)
        messageData.add(singleMessage)
        // Both notifications target the new last index; for example, with 5 rows already present
        // the new row is index 5.
        chatAdapter.notifyItemInserted(messageData.size - 1)
        chatAdapter.notifyItemChanged(messageData.size - 1)
        scrollToBottom()
        // The status change comes back later through sendRabbitMessage's callback and mHandler.
        sendRabbitMessage(attr)
    }


    override fun getLayoutResID(): Int {
        return R.layout.activity_chat_message
    }

    override fun afterInstanceView() {
        // The presenter is built with this view and its result is not stored here; it must exist
        // before init() can trigger sends.
        ChatPresenter(this)
        init()
    }

    /**
     * Both outcomes write the status onto the shared body object and post it to mHandler, which
     * persists it and refreshes the matching row.
     */
    fun sendRabbitMessage(messageAttr: MessageAttr) {
        val callBack: OnMessageSendListener = object : OnMessageSendListener {
            // Failure marks the body status 2, which makes the adapter show messageFailedIcon on
            // the sent row.
            override fun sendFail(errorInfo: String, messageID: Long, retryAble: Boolean) {
                LogUtil.e("messageError", errorInfo)
                val message = Message.obtain()
                message.what = 2
                message.obj = messageAttr.body
                // Set before the message is handled, so mHandler reads the new status from the
                // same body object.
                messageAttr.body.messageStatus = 2
                mHandler.sendMessage(message)
            }

            // Success marks status 1. The adapter needs that value before a sent voice row can be
            // played.
            override fun sendSuccess(messageID: Long, retryAble: Boolean) {
                val message: Message = Message.obtain()
                message.what = 1
                message.obj = messageAttr.body
                messageAttr.body.messageStatus = 1
                mHandler.sendMessage(message)
            }
        }
        // The message is addressed to friendUserId, the id taken from the start intent.
        RabbitMQManager.sendMessage(friendUserId, messageAttr, callBack)
    }

    /**
     * Order matters: messageData must exist before initAdapter(), and the adapter must exist
     * before loadLocalMessage() and the first scroll.
     */
    fun init() {
        // Registering here, and not in onResume, keeps events flowing while the screen is in the
        // background until onDestroy.
        EventBusUtil.getDefault().register(this)
        mMediaPlayer = MediaPlayer()
        mRecordDialog = RecordDialog(this)
        messageData = ArrayList()
        val intent = intent
        // Missing extras become empty strings; the title is set only when a friend id came in.
        intent?.run {
            friendName = getStringExtra("friendName") ?: ""
            friendIcon = getStringExtra("friendIcon") ?: ""
            friendUserId = getStringExtra("friendId") ?: ""
            if (friendUserId.isNotEmpty()) {
                titleView.setTitleText(friendName)
            }
        }

        //判断是否是好友
        if (CommonUtil.isEmpty(ChatHelper.addressBookData)) {
            // When no address book is cached yet, it is loaded first. An empty or null result
            // marks the contact as not a friend.
            ChatHelper.loadFriend(this, this, false, object : CallBack<Contacts?> {
                override fun CallBack(contacts: Contacts?) {
                    if (null == contacts || CommonUtil.isEmpty(contacts.data)) {
                        isFriend = false
                        return
                    }
                    // The loaded list is cached in ChatHelper, so later screens and the else
                    // branch can skip the load.
                    ChatHelper.addressBookData = contacts.data
                    isFriend = ChatHelper.isFriend(friendUserId)
                }
            })
        } else {
            isFriend = ChatHelper.isFriend(friendUserId)
        }

        // The settings screen takes the friend id as an Int, so friendUserId is parsed here.
        titleView.getRightView().setOnClickListener {
            MessageSettingActivity.toMessageSettingUI(this@ChatActivity, 1, friendUserId.toInt())
        }

        val groupUserId = "-1"
        // Saves the pair "-1" and the friend id; onDestroy overwrites it with "-1","-1" when the
        // screen closes.
        ChatHelper.saveGroupIdFromUserId(this@ChatActivity, arrayOf(groupUserId, friendUserId))

        ivSwitchVoice.setOnClickListener {
            // Toggles between the voice button and the text field. Showing the voice button also
            // asks for the audio permission.
            if (btnVoice.visibility == View.GONE) {
                ivSwitchVoice.setBackgroundResource(R.mipmap.message_chat_icon)
                btnVoice.visibility = View.VISIBLE
                requestAudioPermission()
                etChatMessage.visibility = View.GONE
                KeyboardUtils.hideKeyBoard(this@ChatActivity, btnVoice)
            } else {
                ivSwitchVoice.setBackgroundResource(R.mipmap.voice_message_icon)
                btnVoice.visibility = View.GONE
                etChatMessage.visibility = View.VISIBLE
                KeyboardUtils.hideKeyBoard(this@ChatActivity, etChatMessage)
            }
        }

        // Shows the send button only while the field has text; otherwise the add-image button
        // takes its place.
        etChatMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    btnSendMessage.visibility = View.VISIBLE
                    addImage.visibility = View.GONE
                } else {
                    btnSendMessage.visibility = View.GONE
                    addImage.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Toggles the photo panel and hides the keyboard when the panel opens.
        addImage.setOnClickListener {
            if (imageLayout.visibility == View.GONE) {
                imageLayout.visibility = View.VISIBLE
                KeyboardUtils.hideKeyBoard(this@ChatActivity, etChatMessage)
            } else {
                imageLayout.visibility = View.GONE
            }
        }

        // Opens the gallery for images. The result comes back to onActivityResult under request
        // code 1069.
        selectPhoto.setOnClickListener {
            if (!isFriend) {
                ChatHelper.showNotFriend()
                return@setOnClickListener
            }
            val photoIntent: Intent = Intent(Intent.ACTION_PICK, null)
            photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(photoIntent, 1069)
            imageLayout.visibility = View.GONE
        }

        // Opens the camera only when the permission is already granted; otherwise it only asks for
        // it, and the user must tap again.
        takePhoto.setOnClickListener {
            if (requestImageCapture())
                takePhoto()
            imageLayout.visibility = View.GONE
        }

        btnSendMessage.setOnClickListener {
            sendMessage()
        }

        // Top pull (onRefresh) loads the next page into the front of the list; bottom pull
        // (onLoadMore) goes back to page 1.
        mySmartRefreshLayout.initRefreshLoadMore(this)

        mySmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(p0: RefreshLayout) {
                // Resets to page 1, which replaces the list with the newest page.
                currentPage = 1
                loadLocalMessage(currentPage)
            }

            // Each pull raises the page, for example 1 to 2, and loadLocalMessage puts that page
            // before the current rows.
            override fun onRefresh(p0: RefreshLayout) {
                currentPage++
                loadLocalMessage(currentPage)
            }

        })

        recyclerView.layoutManager = LinearLayoutManager(this@ChatActivity)
        // Must run after messageData is created, because the adapter holds and reads that list.
        initAdapter()
        recyclerView.adapter = chatAdapter
        currentPage = 1
        loadLocalMessage(currentPage)
        // Creates the recorder once and attaches the press-to-talk touch listener.
        recordVoice()

        // Tapping the text field closes the photo panel.
        etChatMessage.setOnClickListener {
            imageLayout.visibility = View.GONE
        }
    }

    /**
     * Grant results are compared with 0, the platform's PERMISSION_GRANTED value.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == VOICE_REQUEST_CODE) {
            // When audio is granted, switches to voice mode and sets up the recorder; when denied,
            // goes back to text mode with a toast.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                ivSwitchVoice.setBackgroundResource(R.mipmap.message_chat_icon);
                btnVoice.visibility = View.VISIBLE
                etChatMessage.visibility = View.GONE;
                recordVoice()
            } else {
                ivSwitchVoice.setBackgroundResource(R.mipmap.voice_message_icon);
                btnVoice.visibility = View.GONE;
                etChatMessage.visibility = View.VISIBLE;
                KeyboardUtils.hideKeyBoard(this@ChatActivity, btnVoice);
                ToastUtil.showToast(applicationContext, getString(R.string.refuse_voice_permission))
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // A camera denial only shows a toast; a grant does nothing here, so the user taps
            // take-photo again.
            if (grantResults.isEmpty() || grantResults[0] != 0) {
                ToastUtil.showToast(applicationContext, getString(R.string.refuse_camer_permission))
            }
        }
    }

    /**
     * 拍照
     */
    fun takePhoto() {
        // Checks friendship before opening the camera. The photo is then sent from
        // onActivityResult under code 1070.
        if (!isFriend) {
            ChatHelper.showNotFriend()
            return
        }
        try {
            // The file name comes from the current time, for example 20240101_093015.jpg; hh is
            // the 12-hour field.
            var fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString() + ".jpg"
            val cameraIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Photos go in a folder under the external storage root, created with mkdirs if it is
            // missing.
            val folder = Environment.getExternalStorageDirectory().toString() + "/Belvelio"
            val dir = File(folder)
            dir.mkdirs()
            val mCurrentPhotoPath = dir.absolutePath + "/" + fileName
            val imgFile = File(mCurrentPhotoPath)
            // Stored before launching, because the camera result carries no path and
            // onActivityResult reads imagePath instead.
            imagePath = imgFile.absolutePath
            // The file is handed to the camera through a FileProvider content Uri rather than a
            // raw file path.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@ChatActivity, "com.belvelio.staff.fileprovider", imgFile))
            // Any exception while building the file or intent is only printed; no camera opens.
            startActivityForResult(cameraIntent, 1070)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 录制声音
     */
    fun recordVoice() {
        // The recorder and its listener are created once. Later calls, such as after a permission
        // grant, only attach the touch listener again.
        if (mMp3Recorder == null) {
            mMp3Recorder = Mp3Recorder()
            // The output file name is chosen only here, from the time the recorder was created.
            mMp3Recorder?.setMp3File(FileUtil.getStoragePath() + ChatHelper.CACHE_FILE + System.currentTimeMillis() + ".mp3")

            mMp3Recorder?.setOnAudioStatusUpdateListener(object : Mp3Recorder.OnAudioStatusUpdateListener {
                // Volume and elapsed time are handed to the main looper, so the dialog and button
                // are changed on the UI thread.
                override fun onUpdate(db: Double, time: Long) {
                    LogUtil.d(TAG, "音量分贝db=" + db + "time=" + time)
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            // At 60000 ms the recording is stopped and the dialog closed; mIsSave
                            // set to true makes onStop send what was recorded.
                            if (time >= 60000) {
                                mRecordDialog?.setTip(getString(R.string.voice_one_minute))
                                mRecordDialog?.dismiss()
                                btnVoice.text = getString(R.string.press_speak)
                                mMp3Recorder?.stopRecording()
                                mIsSave = true
                            } else {
                                // Maps the decibel reading to a dialog level; for example db = 50
                                // gives 3000 + 6000 * 50 / 100 = 6000.
                                mRecordDialog?.setLevel((3000 + 6000 * db / 100).toInt())
                            }
                        }
                    })
                }

                // Sends only when the recording was kept, a press started it, and no voice was
                // sent in the last 1500 ms.
                override fun onStop(OutFilePath: String, time: Long) {
                    if (mIsSave && System.currentTimeMillis() - mLastVoiceTime > 1500 && mStartDown) {
                        mLastVoiceTime = System.currentTimeMillis()
                        mStartDown = false
                        // Recordings of 1000 ms or less only show a toast. mStartDown is already
                        // cleared, so nothing else happens.
                        if (time <= 1000) {
                            ToastUtil.showToast(applicationContext, getString(R.string.record_short))
                            return
                        }
                        // The whole mp3 file is Base64-encoded into the message; play() decodes
                        // this same data to play it back.
                        val base64String = Base64.encodeToString(FileUtil.filebyte(OutFilePath), Base64.DEFAULT)
                        LogUtil.d(TAG, base64String);

                        // Friendship is checked only after recording, so a non-friend can record
                        // but the clip is dropped with a notice.
                        if (!isFriend) {
                            ChatHelper.showNotFriend()
                            return
                        }
                        // The duration is stored in whole seconds by integer division; for example
                        // 3400 ms becomes "3".
                        val attr: MessageAttr = ChatHelper.createMessage3(OutFilePath, base64String, (time / 1000).toString(), friendIcon, friendUserId, friendName)
                        attr.body.voiceTime = (time / 1000).toString()
                        attr.body.voicePath = OutFilePath
                        // Status 0 makes the adapter hide the duration and attach no click handler
                        // until a send callback sets 1 or 2.
                        attr.body.messageStatus = 0
                        val singleMessage = MessageUtil.getSingleMessage(attr.body)
                        messageData.add(singleMessage)
                        chatAdapter.update(messageData)
                        scrollToBottom()
                        // Posts an empty MessageBodyAttr on the event bus; this screen's
                        // loadMessage ignores it because it has no sender.
                        EventBusUtil.getDefault().post(MessageBodyAttr())
                        sendRabbitMessage(attr)

                    }
                }

            })
        }

        btnVoice.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Press starts recording, slide changes cancel intent, release stops or cancels.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Presses within 1500 ms of the last accepted press are ignored.
                        if (System.currentTimeMillis() - mLastDownTime > 1500) {
                            // Any clip still playing is stopped and its icon reset to the static
                            // frame, so playback and recording do not overlap.
                            if (mMediaPlayer!!.isPlaying) {
                                mMediaPlayer?.stop()
                                if (lastPlayImageView != null) {
                                    if (lastPlaySend) {
                                        lastPlayImageView?.setBackgroundResource(R.mipmap.to_voice_3)
                                    } else {
                                        lastPlayImageView?.setBackgroundResource(R.mipmap.from_voice_3)
                                    }
                                }
                            }
                            mLastDownTime = System.currentTimeMillis();
                            btnVoice.setText(R.string.release_save);
                            mStartDown = true;
                            // The dialog is shown centered over the refresh layout while
                            // recording.
                            mRecordDialog?.popupWindow?.showAtLocation(mySmartRefreshLayout, Gravity.CENTER, 0, 0);
                            mMp3Recorder?.startRecording()
                            // Returning true consumes the press; every other path falls through to
                            // return false.
                            return true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Stopping leads to onStop, which may send; cancelling drops the take.
                        if (mIsSave && mStartDown) {
                            mMp3Recorder?.stopRecording()
                        } else {
                            mMp3Recorder?.cancelRecord()
                        }
                        mRecordDialog?.dismiss()
                        btnVoice.text = getString(R.string.press_speak)
                    }
                    // Compares the raw screen Y with mLastY; a move of more than 77 px flips the
                    // save flag, upward to cancel and downward to keep.
                    MotionEvent.ACTION_MOVE -> {
                        val y = event.rawY
                        LogUtil.d(TAG, "y=" + y + "  mLastY=" + mLastY)
                        if (Math.abs(mLastY - y) > 77) {
                            if (y < mLastY) {
                                mRecordDialog?.setTip(getString(R.string.release_the_finger_and_cancel_the_send))
                                mRecordDialog?.setRecordImage(resources.getDrawable(R.mipmap.cancle))
                                mIsSave = false;
                            } else {
                                mRecordDialog?.setTip(getString(R.string.slide_your_finger_cancel_the_send))
                                mRecordDialog?.setRecordImage(resources.getDrawable(R.drawable.record_layer))
                                mIsSave = true;
                            }
                            mLastY = y;
                        }
                    }
                }
                // Events not consumed above are passed on to the button's own handling.
                return false;
            }
        })
    }

    /**
     * 请求录音权限
     */
    fun requestAudioPermission() {
        // Asks only when RECORD_AUDIO is still missing; otherwise recordVoice runs right away.
        val needRequest = PermissionUtil.findNeedRequestPermissions(this,
                arrayOf(Manifest.permission.RECORD_AUDIO))
        if (needRequest.isNotEmpty()) PermissionUtil.requestPermission(this, arrayOf(Manifest.permission.RECORD_AUDIO), VOICE_REQUEST_CODE)
        else recordVoice()
    }

    fun requestImageCapture(): Boolean {
        val needRequest = PermissionUtil.findNeedRequestPermissions(this,
                arrayOf(Manifest.permission.CAMERA))
        // Returns false while the request is pending, so the caller skips opening the camera.
        if (needRequest.isNotEmpty()) {
            PermissionUtil.requestPermission(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
            return false
        }
        return true
    }

    //选择拍照或者图片选择回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and cancelled shots send nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery result: the content Uri is resolved to a file path through the media
                // store DATA column.
                1069 -> {
                    val uri = data!!.data
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    // managedQuery ties the cursor to this activity; it is closed here only on
                    // platform versions below 14.
                    val cursor = managedQuery(uri, proj, null, null, null)!!
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    imagePath = cursor.getString(column_index)
                    if (Build.VERSION.SDK.toInt() < 14) {
                        cursor.close()
                    }
                }
                // Camera result: imagePath was already set in takePhoto(), so this branch only
                // checks that external storage is mounted.
                1070 -> {
                    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                        ToastUtil.showToast(this, "未找到sd卡")
                        return
                    }
                }
            }
            // The image is compressed in place before it is shown and uploaded.
            GlobalUtil.compressImageAndSave(File(imagePath), 100)
            // createMessage2 builds the local image message from the file path; the remaining
            // arguments are null here.
            val messageAttr: MessageAttr? = ChatHelper.createMessage2(friendIcon, friendUserId, friendName, imagePath, null, null, null, null)
            // A null message or body ends here with a TypeCastException instead of sending.
            val messageBodyAttr: MessageBodyAttr = messageAttr?.body
                    ?: throw TypeCastException("null cannot be cast to non-null type com.belvelio.messagemodule.model.MessageBodyAttr")
            val singleMessage = MessageUtil.getSingleMessage(messageBodyAttr)
            messageData.add(singleMessage)
            chatAdapter.update(messageData)
            scrollToBottom()
            // The row is drawn before the upload. The upload result is sent over RabbitMQ, keyed
            // by the same messageTime, so mHandler can update the row.
            ChatHelper.uploadImages(messageBodyAttr.messageTime, File(imagePath), friendIcon, friendUserId, friendName, object : MessageCallBack<MessageAttr> {
                override fun call(t: MessageAttr) {
                    sendRabbitMessage(t)
                }

            }, this, this)
        }
    }

    /**
     * Does nothing on an empty list; otherwise scrolls smoothly to the last index.
     */
    fun scrollToBottom() {
        if (!StringUtil.isListEmpty(messageData)) {
            recyclerView.smoothScrollToPosition(messageData.size - 1)
        }
    }

    private fun initAdapter() {
        // All rows use item_chat; each binding shows either the sent layout or the received layout
        // and hides the other.
        chatAdapter = object : RecyclerViewAdapter<SingleMessage>(messageData, R.layout.item_chat) {
            // View type 1 is for the current user's messages and 0 for everyone else's.
            override fun getItemViewType(position: Int): Int {
                val message: SingleMessage = messageData[position]
                return if (message?.fromUserId == DataHelper.getUserId()) {
                    1
                } else 0
            }

            // Every bind sets visibility on both the sent and received subviews, because holders
            // are recycled between the two kinds.
            override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val message: SingleMessage = messageData[position]
                val messageFromLayout = holder.findViewById<LinearLayout>(R.id.messageFromLayout)
                val messageToLayout = holder.findViewById<ConstraintLayout>(R.id.messageToLayout)
                val messageToPopLayout = holder.findViewById<BubbleTextView>(R.id.messageToPopLayout)
                val toImage = holder.findViewById<ImageView>(R.id.toImage)
                val messageProgress = holder.findViewById<LoadingView>(R.id.messageProgress)
                val messageFailedIcon = holder.findViewById<ImageView>(R.id.messageFailedIcon)
                val messageFromIcon = holder.findViewById<ImageView>(R.id.messageFromIcon)
                val messageToUserIcon = holder.findViewById<ImageView>(R.id.messageToUserIcon)
                val messageFromPopLayout = holder.findViewById<BubbleTextView>(R.id.messageFromPopLayout)
                val fromImage = holder.findViewById<ImageView>(R.id.fromImage)
                //消息时间
                val messageTime = holder.findViewById<TextView>(R.id.messageTime)
                //语音消息动画
                val fromRecordAnim = holder.findViewById<ImageView>(R.id.fromRecorderAnim)
                val fromRecordAnimLayout = holder.findViewById<BubbleLinearLayout>(R.id.fromRecorderAnimLayout)
                val toRecordAnim = holder.findViewById<ImageView>(R.id.toRecorderAnim)
                val toRecordAnimLayout = holder.findViewById<BubbleLinearLayout>(R.id.toRecorderAnimLayout)
                val voiceSendTime = holder.findViewById<TextView>(R.id.voiceSendTime)
                val fromVoiceTime = holder.findViewById<TextView>(R.id.fromVoiceTime)
                // Hidden up front and shown again only by the received-voice branch.
                fromVoiceTime.visibility = View.GONE

                // Sent rows: hides the failed icon, duration and voice bubble first, then the
                // status and content type decide what to show.
                if (message.fromUserId == DataHelper.getUserId()) {
                    messageToLayout.visibility = View.VISIBLE
                    messageFromLayout.visibility = View.GONE
                    messageFailedIcon.visibility = View.GONE
                    voiceSendTime.visibility = View.GONE
                    toRecordAnimLayout.visibility = View.GONE
                    // The spinner shows only for status 0 with messageType 1; image rows may hide
                    // it again below.
                    if (message.messageStatus == 0 && null != message.messageType && message.messageType == 1) {
                        messageProgress.visibility = View.VISIBLE
                        LogUtil.e("progress", "progress show")
                    } else {
                        messageProgress.visibility = View.GONE
                        LogUtil.e("progress", "progress hide")
                    }
                    // Status 2, set by sendFail, shows the failed marker.
                    if (message.messageStatus == 2) {//消息发送失败
                        messageFailedIcon.visibility = View.VISIBLE
                    }

                    // Sent rows always show the logged-in staff icon, not a per-message icon.
                    IconHelper.loadIcon(this@ChatActivity, DataHelper.getStaffIcon(), messageToUserIcon)
                    messageToPopLayout.text = message.messageContent
                    // Content type 1 shows the text bubble, 2 shows an image and 3 shows a voice
                    // bubble.
                    when (message.messageContentType) {
                        1 -> {
                            messageToPopLayout.visibility = View.VISIBLE
                            toImage.visibility = View.GONE
                        }
                        2 -> {
                            messageToPopLayout.visibility = View.GONE
                            toImage.visibility = View.VISIBLE
                            // Opens the image viewer with the remote url, or with the local file
                            // when no url is stored yet.
                            toImage.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val imgs: MutableList<String> = ArrayList()
                                    if (TextUtils.isEmpty(message.url)) {
                                        imgs.add(GlobalConstant.LOCAL_FILE + message.localUrl)
                                    } else {
                                        imgs.add(message.url)
                                    }
                                    IntentUtils(this@ChatActivity).startActivity(ImageDetailActivity::class.java)
                                            .putSerializableExtra("imgList", imgs as ArrayList<String>)
                                            .start()
                                }
                            })

                            // A local file with no thumbnail is drawn from disk; otherwise the
                            // remote url is loaded and the spinner is hidden.
                            if (!TextUtils.isEmpty(message.localUrl) && TextUtils.isEmpty(message.thumbUrl)) {
                                GlideApp.with(this@ChatActivity)
                                        .load(File(message.localUrl))
                                        .centerCrop()
                                        .into(toImage)
                            } else {
                                messageProgress.visibility = View.GONE
                                GlideApp.with(this@ChatActivity)
                                        .load(message.url)
                                        .centerCrop()
                                        .into(toImage)
                            }
                        }
                        3 -> {
                            messageToPopLayout.visibility = View.GONE;
                            toImage.visibility = View.GONE;
                            voiceSendTime.visibility = View.VISIBLE;
                            toRecordAnimLayout.visibility = View.VISIBLE;
                            toRecordAnimLayout.setUpBubbleDrawable();
                            // Status 0 hides the duration and sets no click handler, so an unsent
                            // voice clip cannot be played.
                            if (message.messageStatus == 0) {
                                voiceSendTime.visibility = View.GONE;
                            } else {
                                voiceSendTime.visibility = View.VISIBLE;
                                // voiceTime holds whole seconds; fenzhong is seconds / 60 and miao
                                // is capped at 60.
                                val voiceTime = message.voiceTime.toLong()
                                // For 45 s: fenzhong = 0 and miao = 45, so the right margin is 65
                                // dp and the label reads 45''. For 75 s: margin 80 dp and label
                                // 60''.
                                val fenzhong = voiceTime / 60
                                val miao = if (fenzhong > 0) 60 else voiceTime
                                val recordAnimLayoutParams = toRecordAnim.layoutParams as LinearLayout.LayoutParams
                                recordAnimLayoutParams.setMargins(CommonUtil.dp2px(this@ChatActivity, 16), CommonUtil.dp2px(this@ChatActivity, 8), CommonUtil.dp2px(this@ChatActivity, miao.toInt() + 20), CommonUtil.dp2px(this@ChatActivity, 8))
                                toRecordAnim.layoutParams = recordAnimLayoutParams
                                voiceSendTime.text = if (fenzhong > 0) "60''" else "$voiceTime''"
                                // Sent voice clips play only once the status is 1, meaning the
                                // send succeeded.
                                toRecordAnimLayout.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        if (message.messageStatus != 1) {
                                            return
                                        }
                                        play(toRecordAnim, true, position)
                                    }
                                })
                            }
                        }
                    }
                } else {
                    // Received rows show the sender's icon; tapping it opens that icon full size
                    // when it is not empty.
                    messageFromLayout.visibility = View.VISIBLE
                    messageToLayout.visibility = View.GONE
                    IconHelper.loadIcon(this@ChatActivity, message.fromUserIcon, messageFromIcon)
                    messageFromIcon.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (!TextUtils.isEmpty(message.fromUserIcon)) {
                                ChatHelper.toImageDetailUI(this@ChatActivity, message.fromUserIcon)
                            }
                        }
                    })
                    // Received rows choose content by the same type values: 1 text, 2 image, 3
                    // voice.
                    messageFromPopLayout.text = message.messageContent
                    when (message.messageContentType) {
                        1 -> {
                            messageFromPopLayout.visibility = View.VISIBLE
                            fromImage.visibility = View.GONE
                            fromRecordAnimLayout.visibility = View.GONE
                            fromVoiceTime.visibility = View.GONE
                        }
                        2 -> {
                            fromRecordAnimLayout.visibility = View.GONE
                            fromVoiceTime.visibility = View.GONE
                            messageFromPopLayout.visibility = View.GONE
                            fromImage.visibility = View.VISIBLE
                            fromImage.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val imgs: MutableList<String> = ArrayList()
                                    imgs.add(message.url)
                                    ChatHelper.toImageDetailUI(this@ChatActivity, imgs)
                                }
                            })
                            // Received images load from the remote url with an error placeholder;
                            // tapping opens them in the detail view.
                            GlideApp.with(this@ChatActivity)
                                    .load(message.url)
                                    .centerCrop()
                                    .error(R.mipmap.default_work_loading_image)
                                    .into(fromImage)
                        }
                        3 -> {
                            messageFromPopLayout.visibility = View.GONE
                            fromImage.visibility = View.GONE
                            fromVoiceTime.visibility = View.VISIBLE
                            fromRecordAnimLayout.visibility = View.VISIBLE
                            fromRecordAnimLayout.setUpBubbleDrawable()
                            // Same bubble-width and label rule as sent voice, but received clips
                            // always get a click handler.
                            val voiceTime = message.voiceTime.toLong()
                            val fenzhong = voiceTime / 60
                            val miao = if (fenzhong > 0) 60 else voiceTime
                            val recordAnimLayoutParams = fromRecordAnim.layoutParams as LinearLayout.LayoutParams
                            recordAnimLayoutParams.setMargins(CommonUtil.dp2px(this@ChatActivity, 16), CommonUtil.dp2px(this@ChatActivity, 8), CommonUtil.dp2px(this@ChatActivity, miao.toInt() + 20), CommonUtil.dp2px(this@ChatActivity, 8))
                            fromRecordAnim.layoutParams = recordAnimLayoutParams
                            fromVoiceTime.text = if (fenzhong > 0) "60''" else "$voiceTime''"

                            fromRecordAnimLayout.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    play(fromRecordAnim, false, position)

                                }
                            })
                        }
                    }
                }

                // The first row always shows its time and becomes the reference; later rows show a
                // time only when far enough from the reference.
                if (position != 0) {
                    messageTime.visibility = View.VISIBLE
                    // Pulls the reference back inside the list when the list has shrunk, for
                    // example after page 1 replaces more rows.
                    if (lastShowTimeIndex > messageData.size - 1) {
                        lastShowTimeIndex = messageData.size - 1
                    }
                    // With no reference yet, or an empty time on either side, the view stays
                    // visible and its text is left as it is.
                    if (lastShowTimeIndex != -1) {
                        if (!StringUtil.isEmpty(message.messageTime, messageData[lastShowTimeIndex].messageTime)) {
                            // A gap of 1 or less, as returned by TimeFactory, hides the time; a
                            // larger gap shows it and makes this row the new reference.
                            val diffDate: Int = TimeFactory.getDiffientDate(message.messageTime, messageData[lastShowTimeIndex].messageTime)
                            if (diffDate <= 1) {
                                messageTime.visibility = View.GONE
                            } else {
                                messageTime.visibility = View.VISIBLE
                                lastShowTimeIndex = position
                                messageTime.text = TimeFactory.factoryTime(message.messageTime, true)
                            }
                        }
                    }
                } else {
                    // Position 0 resets the reference, so the next rows are measured from the top
                    // of the list.
                    lastShowTimeIndex = position
                    messageTime.text = TimeFactory.factoryTime(message.messageTime, true)
                    messageTime.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A second tap on the row that is playing stops it; any other tap stops the current clip and
     * plays the new one.
     */
    fun play(imageView: ImageView?, send: Boolean, position: Int) {
        // Only when a clip is playing is it stopped and its icon reset; the icon set follows the
        // new tap's send flag.
        if (lastPlayImageView != null) {
            LogUtil.e("lastPlayImageView", lastPlayImageView.toString())
            if (mMediaPlayer!!.isPlaying) {
                if (send) {
                    LogUtil.e("send", send.toString())
                    lastPlayImageView!!.setBackgroundResource(R.mipmap.to_voice_3)
                } else {
                    LogUtil.e("send", send.toString())
                    lastPlayImageView!!.setBackgroundResource(R.mipmap.from_voice_3)
                }
                mMediaPlayer?.stop()
                // Marks a tap on the playing row so the check below returns instead of restarting.
                if (position == lastPlayPosition) {
                    currentPlayPosition = true
                }
            }
        }
        // Clears the marker and stops here, leaving the clip silent.
        if (position == lastPlayPosition && currentPlayPosition) {
            currentPlayPosition = false
            return
        }
        // Rows without Base64 voiceData show a toast and do not play.
        val message: SingleMessage? = messageData[position]
        if (message != null) {
            val voicePath = message.voicePath
            if (message.voiceData == null) {
                ToastUtil.showToast(this@ChatActivity, "语音文件为空")
                return
            }
            // Each play decodes voiceData into a new time-named cache file and points voicePath at
            // it.
            val mp3SoundByte = Base64.decode(message.voiceData, Base64.DEFAULT)
            val voiceFileName: String = FileUtil.getStoragePath() + ChatHelper.CACHE_FILE + System.currentTimeMillis() + ".mp3";
            FileUtil.writeStInput(voiceFileName, ByteArrayInputStream(mp3SoundByte))
            message.voicePath = voiceFileName

            try {
                // These three fields are set before playback, so the next press or tap can find
                // and reset this icon.
                lastPlayImageView = imageView
                lastPlaySend = send
                lastPlayPosition = position

                if (send) {
                    lastPlayImageView!!.setBackgroundResource(R.drawable.voice_send)
                } else {
                    lastPlayImageView!!.setBackgroundResource(R.drawable.voice_from)
                }

                (lastPlayImageView!!.getBackground() as AnimationDrawable).start()
                // reset() is needed before setDataSource, because the shared player may still hold
                // the previous clip.
                mMediaPlayer?.reset()
                mMediaPlayer?.setDataSource(message.voicePath)
                mMediaPlayer?.prepare()
                mMediaPlayer?.start()
                // On completion the icon goes back to the static frame and a finishing sound
                // plays.
                mMediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer?) {
                        if (send) {
                            lastPlayImageView!!.setBackgroundResource(R.mipmap.to_voice_3)
                        } else {
                            lastPlayImageView!!.setBackgroundResource(R.mipmap.from_voice_3)
                        }
                        SoundPoolUtil.finishSound(this@ChatActivity)
                    }

                })
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // A playback error resets the icon and shows a toast; returning true marks the error
            // as handled.
            mMediaPlayer?.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    if (send) {
                        lastPlayImageView!!.setBackgroundResource(R.mipmap.to_voice_3)
                    } else {
                        lastPlayImageView!!.setBackgroundResource(R.mipmap.from_voice_3)
                    }
                    ToastUtil.showToast(this@ChatActivity, resources.getString(R.string.play_error))
                    return true
                }
            })
        }
    }

    /**
     * Reads one page of this conversation for the current user and friendUserId from the Room
     * helper; nothing is read when the helper is null.
     */
    private fun loadLocalMessage(page: Int) {
        val helper = RoomUtil.mRoomDataBaseHelper
        helper?.run {
            // A missing user id is passed as an empty string.
            val list = singleMessageDao.findPage(DataHelper.getUserId() ?: "", friendUserId, page)
            if (!StringUtil.isListEmpty(list)) {
                // Page 1 replaces the list; later pages are put at index 0 so they appear above
                // the rows already shown.
                if (page == 1) {
                    messageData.clear()
                    messageData.addAll(list)
                } else {
                    // An empty page leaves the list and adapter as they are.
                    messageData.addAll(0, list)
                }
                chatAdapter.update(messageData)
            }
        }

        // Ends the refresh animation even when nothing was loaded.
        mySmartRefreshLayout.refreshComplete()
        // Only page 1 scrolls to the bottom; older pages keep the current position.
        if (page == 1) {
            scrollToBottom()
        }
    }

    /**
     * Cleans up after the framework's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released only when it is still playing at this point.
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.release()
                mMediaPlayer = null
            }
        }
        EventBusUtil.getDefault().unregister(this)
        // Overwrites the pair saved in init() with "-1","-1" when the screen closes.
        ChatHelper.saveGroupIdFromUserId(this@ChatActivity, arrayOf("-1", "-1"))
    }

}

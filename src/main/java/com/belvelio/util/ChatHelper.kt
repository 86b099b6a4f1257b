package com.belvelio.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.belvelio.api.FriendAPI
import com.belvelio.base.CallBack
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.Contacts
import com.belvelio.bean.ContactsAttr
import com.belvelio.bean.FileUploadResult
import com.belvelio.bean.NewMessageEvent
import com.belvelio.data.MessageNumberViewModel
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.module.ImageDetailActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.SpUtils
import com.belvelio.global.util.TimeFactory
import com.belvelio.messagemodule.model.MessageAttr
import com.belvelio.messagemodule.model.MessageBodyAttr
import com.belvelio.messagemodule.model.room.MessageList
import com.belvelio.messagemodule.util.MessageUtil
import com.belvelio.module.chatmessage.ChatActivity
import com.belvelio.module.frienddetail.FriendDetailActivity
import com.belvelio.service.MessageService
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.util.ToastUtil
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Chat plumbing shared by the message tab, the contact screens, the chat screen and the message
 * service: the cached address book, building outgoing messages, the conversation list in Room and
 * the unread counts.
 */
object ChatHelper {

    /**
     * Prefix of the voice files written under FileUtil.getStoragePath().
     */
    const val CACHE_FILE = "belvelio_voice_"

    /**
     * The friend records last loaded (friend, contro getFriends), or null before the first load
     * and after logout.
     */
    var addressBookData: List<ContactsAttr>? = null

    /**
     * The conversation open on screen: [groupId, friend user id], "-1" for none. Messages of that
     * conversation are not counted as unread.
     */
    private var openConversation = arrayOf("-1", "-1")

    /**
     * Opens the local message database of the signed-in user and starts the message service,
     * which connects to the broker and stores what arrives.
     */
    fun initMessageService(activity: Activity) {
        RoomUtil.checkInit(activity.applicationContext)
        activity.startService(Intent(activity, MessageService::class.java))
    }

    /**
     * Badge text: the number, "99+" above 99.
     */
    fun getNumber(number: Int): String {
        return if (number > 99) "99+" else number.toString()
    }

    /**
     * True when the cached address book holds an accepted friendship with this user.
     */
    fun isFriend(userId: String?): Boolean {
        val contacts = addressBookData ?: return false
        return contacts.any { it.snFriendid == userId && it.friendStatus == 1 }
    }

    fun showNotFriend() {
        ToastUtil.showToast(DataHelper.context, "对方还不是你的好友，请先添加好友")
    }

    /**
     * Loads the friend records and the phone contacts found among the staff, caches the records
     * and hands the answer to callBack (null when the request fails).
     */
    fun loadFriend(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>, showProgress: Boolean, callBack: CallBack<Contacts?>) {
        val transformer = if (showProgress) Transformer<Contacts>().iOMainHasProgress(provider, activity.supportFragmentManager)
        else Transformer<Contacts>().iOMainNoProgress(provider)
        RetrofitManageHelp.getAPI(FriendAPI::class.java).getFriends("getFriends", DataHelper.getUserId())
                .compose(transformer)
                .subscribe(object : AbstractTokenObserver<Contacts>(activity, false) {
                    override fun onCall(contacts: Contacts) {
                        addressBookData = contacts.data
                        callBack.CallBack(contacts)
                    }

                    override fun onStatus0(contacts: Contacts?) {
                        callBack.CallBack(null)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callBack.CallBack(null)
                    }
                })
    }

    /**
     * Refreshes the cached address book in the background.
     */
    fun updateAddressBook(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>) {
        loadFriend(activity, provider, false, object : CallBack<Contacts?> {
            override fun CallBack(data: Contacts?) {
            }
        })
    }

    /**
     * Fills the message tab's counts: friend requests waiting for the user (also kept under
     * ConstantUtil.NEW_FRIEND_NUMBER for the address book), unread messages, and their sum.
     */
    fun initMessageNuberViewModel(activity: BaseActivity, viewModel: MessageNumberViewModel) {
        updateMessageNumber(viewModel, SpUtils(activity).getData(ConstantUtil.NEW_FRIEND_NUMBER, "0")?.toIntOrNull() ?: 0)
        loadFriend(activity, activity, false, object : CallBack<Contacts?> {
            override fun CallBack(data: Contacts?) {
                if (data == null) {
                    return
                }
                val userId = DataHelper.getUserId()
                val waiting = data.data?.count { it.friendStatus == 2 && it.snUserid != userId } ?: 0
                SpUtils(activity).saveData(ConstantUtil.NEW_FRIEND_NUMBER, waiting.toString())
                updateMessageNumber(viewModel, waiting)
            }
        })
    }

    private fun updateMessageNumber(viewModel: MessageNumberViewModel, waitingFriends: Int) {
        var unread = 0
        RoomUtil.mRoomDataBaseHelper?.messageListDao?.findAll()?.forEach { unread += it.messageNumber ?: 0 }
        viewModel.acceptNewFriend.set(waitingFriends.toString())
        viewModel.friendMessageNumber.set(unread)
        viewModel.totalMessageNumber.set(waitingFriends + unread)
    }

    /**
     * The conversation list, newest first, with each conversation's pinned and muted settings;
     * pinned conversations come first, the most recently pinned on top.
     */
    fun getMessages(activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>, callBack: CallBack<ArrayList<MessageList>>) {
        val dataBase = RoomUtil.mRoomDataBaseHelper
        val result = ArrayList<MessageList>()
        if (dataBase != null) {
            val stickyTimes = HashMap<MessageList, String>()
            for (item in dataBase.messageListDao.findAll()) {
                val type = item.messageType ?: 0
                val sessionId = if (type == 1) item.messageId.toIntOrNull() ?: 0 else 0
                val settings = dataBase.messageSettingDao.queryByRecordId(MessageUtil.initRecordId(type, sessionId))
                if (!CommonUtil.isEmpty(settings)) {
                    item.setSticky(settings[0].isSticky)
                    item.setIgnore(settings[0].isIgnore)
                    stickyTimes[item] = settings[0].setStickyTime ?: ""
                }
                result.add(item)
            }
            val pinned = result.filter { it.isSticky }.sortedByDescending { stickyTimes[it] }
            val others = result.filter { !it.isSticky }
            result.clear()
            result.addAll(pinned)
            result.addAll(others)
        }
        callBack.CallBack(result)
    }

    fun getGroupIdFromUserId(context: Context): Array<String> {
        return openConversation
    }

    fun saveGroupIdFromUserId(context: Context, groupIdAndUserId: Array<String>) {
        openConversation = groupIdAndUserId
    }

    /**
     * Stores a one-to-one message the user sent (again, with its new status, once the broker has
     * answered) and moves its conversation to the top of the list.
     */
    fun insertSingleMessageUpdateMessageFragment(body: MessageBodyAttr) {
        val dataBase = RoomUtil.mRoomDataBaseHelper ?: return
        dataBase.singleMessageDao.insert(MessageUtil.getSingleMessage(body))
        val messageList = MessageUtil.getMessageList(body, DataHelper.getUserId(), false)
        val stored = dataBase.messageListDao.findByMessageId(messageList.messageId)
        if (CommonUtil.isEmpty(stored)) {
            dataBase.messageListDao.insert(messageList)
        } else {
            messageList.messageNumber = stored[0].messageNumber
            dataBase.messageListDao.updateMessageList(messageList)
        }
        EventBusUtil.getDefault().post(NewMessageEvent())
    }

    /**
     * Text message (type 1, content type 1) from the user to a friend.
     */
    fun createMessage1(content: String, receiveUserIcon: String?, receiveUserId: String?, receiveUserName: String?): MessageAttr {
        val body = createBody(receiveUserIcon, receiveUserId, receiveUserName)
        body.messageContentType = 1
        body.messageContent = content
        return wrap(body)
    }

    /**
     * Image message (content type 2): the local file, and once uploaded its three addresses.
     */
    fun createMessage2(receiveUserIcon: String?, receiveUserId: String?, receiveUserName: String?, localUrl: String?,
                       url: String?, midUrl: String?, thumbUrl: String?, messageTime: String?): MessageAttr? {
        val body = createBody(receiveUserIcon, receiveUserId, receiveUserName)
        body.messageContentType = 2
        body.messageContent = "[图片]"
        body.localUrl = localUrl
        body.url = url
        body.midUrl = midUrl
        body.thumbUrl = thumbUrl
        if (messageTime != null) {
            body.messageTime = messageTime
        }
        return wrap(body)
    }

    /**
     * Voice message (content type 3) carrying the recording as Base64.
     */
    fun createMessage3(voicePath: String, voiceData: String, voiceTime: String, receiveUserIcon: String?, receiveUserId: String?, receiveUserName: String?): MessageAttr {
        val body = createBody(receiveUserIcon, receiveUserId, receiveUserName)
        body.messageContentType = 3
        body.messageContent = "[语音]"
        body.voicePath = voicePath
        body.voiceData = voiceData
        body.voiceTime = voiceTime
        return wrap(body)
    }

    private fun createBody(receiveUserIcon: String?, receiveUserId: String?, receiveUserName: String?): MessageBodyAttr {
        val body = MessageBodyAttr()
        body.messageType = 1
        body.messageTime = TimeFactory.getCurrentTime()
        body.title = DataHelper.getStaffNickName()
        body.fromUserId = DataHelper.getUserId()
        body.fromUserName = DataHelper.getStaffNickName()
        body.fromUserIcon = DataHelper.getStaffIcon()
        body.receiveUserId = receiveUserId
        body.receiveUserIcon = receiveUserIcon
        body.receiveUserName = receiveUserName
        body.uploaded = "0"
        body.messageStatus = 0
        return body
    }

    private fun wrap(body: MessageBodyAttr): MessageAttr {
        val attr = MessageAttr()
        attr.type = 1
        attr.body = body
        return attr
    }

    /**
     * Uploads the picked image, then hands the image message (same messageTime as the row already
     * shown) to callBack for sending.
     */
    fun uploadImages(messageTime: String, file: File, receiveUserIcon: String?, receiveUserId: String?, receiveUserName: String?,
                     callBack: MessageCallBack<MessageAttr>, activity: AppCompatActivity, provider: LifecycleProvider<ActivityEvent>) {
        val part = MultipartBody.Part.createFormData("images[0]", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        RetrofitManageHelp.getAPI(FriendAPI::class.java).uploadFile(part)
                .compose(Transformer<FileUploadResult>().iOMainNoProgress(provider))
                .subscribe(object : AbstractTokenObserver<FileUploadResult>(activity) {
                    override fun onNext(result: FileUploadResult) {
                        val images = result.images
                        if ("0" != result.status || CommonUtil.isEmpty(images)) {
                            ToastUtil.showToast(activity, "图片上传失败")
                            return
                        }
                        val image = images[0]
                        val attr = createMessage2(receiveUserIcon, receiveUserId, receiveUserName, file.absolutePath,
                                image.dir + image.name, image.dir + image.mid_, image.dir + image.thumb, messageTime)
                        attr?.let { callBack.call(it) }
                    }

                    override fun onCall(result: FileUploadResult) {
                    }
                })
    }

    fun toChatUI(context: Context, userId: String?, userIcon: String?, userName: String?) {
        ChatActivity.toChatUI(context, userId ?: "", userName ?: "", userIcon ?: "")
    }

    fun toChatUI(context: Context, contact: ContactsAttr) {
        toChatUI(context, contact.snFriendid, contact.friendIco, contact.friendNickName)
    }

    fun toStaffDetail(context: Context, contact: ContactsAttr) {
        IntentUtils(context).putSerializableExtra("contact", contact)
                .startActivity(FriendDetailActivity::class.java)
                .start()
    }

    fun toImageDetailUI(context: Context, url: String) {
        toImageDetailUI(context, mutableListOf(url))
    }

    fun toImageDetailUI(context: Context, urls: MutableList<String>) {
        IntentUtils(context).startActivity(ImageDetailActivity::class.java)
                .putSerializableExtra("imgList", ArrayList(urls))
                .start()
    }
}

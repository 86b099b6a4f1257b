/*
 * Screen for finding a contact by phone number, typed into the search box or taken from a scanned
 * QR code, and then acting on the result. Searches go through the presenter, which calls back
 * showSearchResult. That method shows either a send-message button or an add-to-address-book
 * button, depending on the returned friend status. The camera permission request and the scanner
 * result both come back through activity callbacks, matched by request code. While the search box
 * holds text, the scan and address-book entries are hidden.
 */
package com.belvelio.module.addcontact

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelio.base.CallBack
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.bean.AddFriendResult
import com.belvelio.bean.FriendOperation
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.GViewHelper
import com.belvelio.global.util.ParseUtil
import com.belvelio.global.util.SchemeUtil
import com.belvelio.global.util.StringUtil
import com.belvelio.module.callHistory.CallHistoryActivity
import com.belvelio.module.friendverification.FriendVerificationActivity
import com.belvelio.util.ChatHelper
import com.belvelio.widget.SearchEditText
import com.yanxing.networklibrary.util.ToastUtil
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.common.ZXingConstant

class AddContactActivity : BaseActivity(), AddContactsContract.View {
    /**
     * Assigned in afterInstanceView. The presenter's init also sets it to itself, so both
     * assignments hold the same object.
     */
    override lateinit var presenter: AddContactsContract.Presenter

    override fun getLayoutResID(): Int = R.layout.activity_add_friend

    override fun afterInstanceView() {

        // Must run before any listener below can fire, since every listener calls presenter.
        presenter = AddContactsPresenter(this)

        // On the keyboard enter action, rejects text that is not a phone number and the user's own
        // bound mobile number; otherwise it starts the search.
        GViewHelper.addEnterListener(findViewById<SearchEditText>(R.id.etSearch).et,object : CallBack<Any> {
            override fun CallBack(obj: Any) {
                val text = findViewById<SearchEditText>(R.id.etSearch).et.text.toString()
                // Null or empty text is checked as an empty string.
                if (!StringUtil.isPhoneNums(if (TextUtils.isEmpty(text)) "" else text)) {
                    showToast(resources.getString(R.string.please_enter_phone_number))
                } else if (text == DataHelper.getbindMobile()) {
                    showToast("不能添加自己到通讯录!")
                } else {
                    presenter.searchContracts(this@AddContactActivity, this@AddContactActivity, text)
                }
            }

        })

        findViewById<SearchEditText>(R.id.etSearch).et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the scan and address-book entries only while the box is empty, so typed input
            // leaves just the search area visible.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<ConstraintLayout>(R.id.scanQrCodeLayout).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.addressBookLayout).visibility = View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.scanQrCodeLayout).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.addressBookLayout).visibility = View.GONE
                }
            }
        });

        findViewById<ConstraintLayout>(R.id.scanQrCodeLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                //摄像头权限
                val needPermissions = PermissionUtil.findNeedRequestPermissions(this@AddContactActivity,
                        arrayOf<String>(Manifest.permission.CAMERA))
                // A non-empty list means the camera is not yet granted. Request code 12221 is the
                // one checked in onRequestPermissionsResult, and the scanner is not opened in this
                // branch.
                if (needPermissions.size != 0) {
                    PermissionUtil.requestPermission(this@AddContactActivity,
                            arrayOf<String>(Manifest.permission.CAMERA),
                            12221)
                } else {
                    // Camera already granted: opens the scanner, whose result arrives in
                    // onActivityResult with ZXingConstant.REQUEST_CODE_SCAN.
                    CaptureActivity.toCaptureActivity(this@AddContactActivity)
                }
            }
        })

        findViewById<ConstraintLayout>(R.id.addressBookLayout).setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                IntentUtils(this@AddContactActivity).startActivity(CallHistoryActivity::class.java).start()
            }
        })

        // An optional userId extra, when present and non-empty, is only shown as a toast.
        val userId = intent.getStringExtra("userId")

        if(!TextUtils.isEmpty(userId)) ToastUtil.showToast(applicationContext,userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ZXingConstant.REQUEST_CODE_SCAN == requestCode) {
            if (null != data) {
                val extraData = data.getStringExtra("codedContent")
                // SchemeUtil extracts the number from the scanned content. When it yields null,
                // nothing is searched. Otherwise the number fills the search box and is searched
                // directly, without the phone-format and own-number checks done on enter.
                val staffNumber = SchemeUtil.getQRCodeAfterActionContent(extraData)
                if (staffNumber != null) {
                    findViewById<SearchEditText>(R.id.etSearch).et.setText(staffNumber)
                    presenter.searchContracts(this, this, staffNumber!!)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // For code 12221, any result other than 0 (PERMISSION_GRANTED) shows the no-permission
        // toast and returns before super is called. When every permission is granted, the call
        // falls through to super.
        if (12221 == requestCode) {
            for (grantResult in grantResults) {
                if (0 != grantResult) { //没允许摄像头权限
                    showToast(getString(R.string.no_camera_permission1))
                    return
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called by the presenter on success. Reveals the result panel, hides the not-found text, and
     * picks the action button from the operation JSON.
     */
    override fun showSearchResult(addFriendResult: AddFriendResult) {
        findViewById<ConstraintLayout>(R.id.searchResultLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvUserNotExist).visibility = View.GONE
        val friendInfo = addFriendResult.data
        val friendOperation = ParseUtil.convertJson(addFriendResult.operation,FriendOperation::class.java)
        // friendStatus 1 shows only send message; any other value shows only add to address book.
        // Click listeners are replaced on each search, so they capture the latest friendInfo.
        if(friendOperation.friendStatus == 1){
            findViewById<TextView>(R.id.sendMessage).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sendMessage).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    toChatUI(friendInfo)
                }

            })
            findViewById<TextView>(R.id.addToAddressBook).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.addToAddressBook).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sendMessage).visibility = View.GONE
            findViewById<TextView>(R.id.addToAddressBook).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    toFriendVerification(friendInfo.userId,friendInfo.userIcon,friendInfo.userNickname)
                }
            })
        }
        val userIcon = friendInfo.userIcon
        IconHelper.loadIcon(this, userIcon, findViewById<ImageView>(R.id.friendIcon))
        // checkNull is applied to each text field taken from the response.
        findViewById<TextView>(R.id.friendName).text = StringUtil.checkNull(friendInfo.userNickname)
        findViewById<TextView>(R.id.friendLevel).text = StringUtil.checkNull(friendInfo.friendRankName)
        findViewById<TextView>(R.id.storeName).text = StringUtil.checkNull(friendInfo.friendStoreName)
        findViewById<TextView>(R.id.company).text = StringUtil.checkNull(friendInfo.friendCompanyName)
    }

    /**
     * Opens the chat with the found user, then finishes this screen.
     */
    fun toChatUI(friendInfo: AddFriendResult.DataBean){
        val userId = friendInfo.userId
        ChatHelper.toChatUI(this,userId,friendInfo.userIcon,friendInfo.userNickname)
        finish()
    }

    /**
     * Opens the verification screen with the friend's id and name.
     */
    fun toFriendVerification(friendId:String, friendIcon:String,friendName:String){
        FriendVerificationActivity.toFreindVerificationUI(this,friendId,friendName)
    }
}

/*
 * Shows the details of a contact passed in through the launching intent and offers two actions:
 * opening a chat with that contact, or deleting them. afterInstanceView builds a
 * FriendDetailPresenter, and that constructor fills the lateinit presenter property, so nothing
 * may read presenter before that call. The contact is kept in contactAttr, which both click
 * handlers and the delete dialog read later. Deleting shows a bottom sheet whose only item passes
 * the friend's id, icon and name to the presenter.
 */
package com.belvelio.module.frienddetail

import android.app.Dialog
import com.belvelio.bean.ContactsAttr
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.StringUtil
import com.belvelio.global.widget.dialog.AbsSheetDialog
import com.belvelio.global.widget.dialog.AlertDialogFactory
import com.belvelio.global.widget.dialog.BottomVerSheetDialog
import com.belvelio.util.ChatHelper
import com.yanxing.networklibrary.util.ToastUtil
import kotlinx.android.synthetic.main.activity_friend_detail.*

class FriendDetailActivity : BaseActivity() , FriendDetailContract.View{

    override fun getLayoutResID(): Int {
        return R.layout.activity_friend_detail
    }

    lateinit var contactAttr: ContactsAttr
    override lateinit var presenter: FriendDetailContract.Presenter

    override fun afterInstanceView() {

        // The instance is not kept here; building it is what assigns the presenter property
        // through the presenter's init block.
        FriendDetailPresenter(this)

        // Expects a serialized ContactsAttr under the "contact" key; the screen closes if the extra
        // is absent or of another type.
        val contact = intent.getSerializableExtra("contact") as? ContactsAttr

        // With no contact, contactAttr stays uninitialised and no listeners are attached, so
        // nothing can read it before the screen finishes.
        if (contact == null){
            finish()
            ToastUtil.showToast(this,"未获取到好友信息")
        }else{
            contactAttr = contact
            IconHelper.loadIcon(this, contactAttr.friendIco,friendIcon)
            friendName.text = contactAttr.friendNickName
            friendLevel.text = StringUtil.checkNull(contactAttr.friendRankName)
            storeName.text = StringUtil.checkNull(contactAttr.friendStoreName)
            company.text = StringUtil.checkNull(contactAttr.friendCompanyName)
            sendMessage.setOnClickListener {
                toMessageUI(contactAttr)
            }
            titleView.getRightView().setOnClickListener {
                showDeleteFriendDialog()
            }
        }
    }
    // Opens the chat for the stored contact by snFriendid, icon and nickname, then finishes this
    // screen so it is not left under the chat.
    fun toMessageUI(contactsAttr: ContactsAttr){
        if (contactAttr != null){
            val friendNumber = contactAttr.snFriendid
            ChatHelper.toChatUI(this,friendNumber,contactAttr.friendIco,contactAttr.friendNickName)
            finish()
        }
    }

    fun showDeleteFriendDialog(){

        // The prompt text is the friend's nickname followed directly by the localized warning
        // string.
        AlertDialogFactory.createFactory(this).getBottomVerDialog(StringBuilder()
            .append(contactAttr.friendNickName)
            .append(resources.getString(R.string.will_be_delete_from_address_book_you_will_not_send_message_to_him)).toString(),
            listOf(BottomVerSheetDialog.Bean(resources.getString(R.string.delete_contact), R.color.color_ff3b30))
            ,object : AbsSheetDialog.OnItemClickListener<BottomVerSheetDialog.Bean>{

                override fun onCancel(dlg: Dialog) {
                    dlg.dismiss()
                }
                // The sheet holds a single item, so any click means delete. The dialog is not
                // dismissed here; on success the presenter finishes the activity.
                override fun onClick(dlg: Dialog, i: Int, item: BottomVerSheetDialog.Bean) {
                    presenter.deleteFriend(this@FriendDetailActivity,
                        this@FriendDetailActivity,contactAttr.snFriendid,contactAttr.friendIco,contactAttr.friendNickName)
                }

            })
    }


}

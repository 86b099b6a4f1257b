/*
 * Shows the current user's pending friend requests and phone contacts in one list, each row with
 * an action button whose label, colour and click behaviour depend on the row's friendStatus.
 * afterInstanceView first constructs NewContactPresenter, which assigns itself to the presenter
 * field, and only then runs initUI, which calls presenter.getNewContactList. The presenter answers
 * through updateUI, which refills contactsData, the list the adapter binds from. The boolean
 * intent extra "noAdd" hides the title bar's right-hand button, which otherwise opens
 * AddContactActivity.
 */
package com.belvelio.module.newcontact

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.ContactsAttr
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.IconHelper
import com.belvelio.module.addcontact.AddContactActivity
import com.belvelio.module.friendverification.FriendVerificationActivity
import kotlinx.android.synthetic.main.activity_new_contact.*

class NewContactActivity : BaseActivity(), NewContactContract.View {
    // Assigned only by NewContactPresenter's init block, so reading it before afterInstanceView
    // has built the presenter throws UninitializedPropertyAccessException.
    override lateinit var presenter: NewContactContract.Presenter

    lateinit var newContactAdapter: RecyclerViewAdapter<ContactsAttr>
    // This same list instance is passed to the adapter's constructor and indexed directly in
    // onBindViewHolder, so it is changed in place and never reassigned.
    val contactsData: ArrayList<ContactsAttr> = ArrayList()
    // Called by the presenter after every load, including the reload that follows accepting a
    // request; clearing before adding replaces the rows instead of appending duplicates.
    override fun updateUI(data: List<ContactsAttr>) {
        contactsData.clear()
        contactsData.addAll(data)
        newContactAdapter.update(contactsData)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_new_contact;
    }

    override fun afterInstanceView() {
        // The instance is not kept here; constructing it is enough because its init block sets
        // presenter.
        NewContactPresenter(this)
        if(intent.getBooleanExtra("noAdd",false)){
            titleView.getRightTextView().visibility = View.GONE
        }else{
            titleView.getRightTextView().visibility = View.VISIBLE
        }
        initUI()
    }

    private fun initUI() {
        newContactAdapter = object : RecyclerViewAdapter<ContactsAttr>(contactsData, R.layout.item_new_contact) {
            // Runs for every row as it is recycled, so each branch below resets all of the
            // button's text, colour, background and clickability that an earlier binding may have
            // changed.
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val data = contactsData[position]
                if (data != null) {
                    // With an empty friendIco no image is loaded, and the ImageView is not
                    // changed.
                    if (!TextUtils.isEmpty(data.friendIco)) {
                        val icon = holder.findViewById<ImageView>(R.id.icon)
                        IconHelper.loadIcon(this@NewContactActivity, data.friendIco, icon)
                    }
                    holder.setText(R.id.tvName, data.friendNickName)
                    holder.setText(R.id.tvMessage, data.verificationMessage)
                    //状态2显示接受按钮，状态0的手机联系人显示添加按钮，其余显示已添加或已过期
                    if (data.friendStatus == 2) {
                        val accept = holder.findViewById<TextView>(R.id.tvAccept)
                        accept.text = accept.resources.getString(R.string.accept)
                        accept.setTextColor(accept.resources.getColor(R.color.white))
                        accept.setBackgroundResource(R.drawable.bg_round_537cff)
                        accept.isClickable = true
                        accept.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The presenter calls the accept API and, on success, reloads the
                                // list, which rebinds this row with its new status.
                                presenter.acceptFriendVerification(this@NewContactActivity, this@NewContactActivity, data)
                            }
                        })
                    } else if (data.friendStatus == 0 && data.verificationMessage == resources.getString(R.string.phone_contact)) {
                        //手机联系人，点击后跳转到好友验证页
                        val accept = holder.findViewById<TextView>(R.id.tvAccept)
                        accept.text = accept.resources.getString(R.string.add)
                        accept.setTextColor(accept.resources.getColor(R.color.white))
                        accept.setBackgroundResource(R.drawable.bg_round_537cff)
                        accept.isClickable = true
                        accept.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // For phone-contact rows, snFriendid holds the userId of the
                                // phone-contact entry.
                                FriendVerificationActivity.toFreindVerificationUI(this@NewContactActivity, data.snFriendid, data.friendNickName)

                            }
                        })
                    } else {
                        // Handles every status except 2 and the phone-contact case, for example 1,
                        // 3 or an ordinary status-0 record.
                        val tvAccept = holder.findViewById<TextView>(R.id.tvAccept)
                        //3 已过期
                        if (data.friendStatus == 3) {
                            tvAccept.text = "已过期"
                        } else {
                            tvAccept.text = tvAccept.resources.getString(R.string.has_been_added)
                        }
                        tvAccept.setTextColor(tvAccept.resources.getColor(R.color.color_aaa))
                        tvAccept.setBackgroundColor(tvAccept.resources.getColor(R.color.transparent))
                        tvAccept.isClickable = false
                    }
                }
            }
        }
        // The adapter is assigned before the load is requested, so newContactAdapter is
        // initialised by the time updateUI calls update on it.
        recyclerView.adapter = newContactAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        presenter.getNewContactList(this, this)
        titleView.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                toAddContactUI()
            }
        })
    }

    fun toAddContactUI() {
        IntentUtils(this).startActivity(AddContactActivity::class.java).start()
    }

}

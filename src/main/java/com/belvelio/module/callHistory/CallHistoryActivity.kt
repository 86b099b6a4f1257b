package com.belvelio.module.callHistory

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelio.api.FriendAPI
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.bean.CallHistoryEntity
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.ParseUtil
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel
import kotlinx.android.synthetic.main.activity_call_history.*

/**
 * The phone's contacts (name and number). They are uploaded (contact/update) so that colleagues
 * among them are offered under New Contacts.
 */
class CallHistoryActivity : BaseActivity() {

    private val contacts = ArrayList<CallHistoryEntity>()
    private lateinit var contactAdapter: RecyclerViewAdapter<CallHistoryEntity>

    override fun getLayoutResID(): Int = R.layout.activity_call_history

    override fun afterInstanceView() {
        contactAdapter = object : RecyclerViewAdapter<CallHistoryEntity>(contacts, R.layout.item_call_history) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.name, contacts[position].name)
                holder.setText(R.id.mobile, contacts[position].mobile)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = contactAdapter
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        if (PermissionUtil.findNeedRequestPermissions(this, permissions).isNotEmpty()) {
            PermissionUtil.requestPermission(this, permissions, READ_CONTACTS_CODE)
        } else {
            loadContacts()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_CONTACTS_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                loadContacts()
            } else {
                showToast(getString(R.string.chat_no_contacts_permission))
                tvEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun loadContacts() {
        contacts.clear()
        val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        cursor?.use {
            while (it.moveToNext()) {
                val number = (it.getString(1) ?: "").replace(" ", "").replace("-", "")
                contacts.add(CallHistoryEntity(it.getString(0) ?: number, number))
            }
        }
        contactAdapter.update(contacts)
        tvEmpty.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        if (contacts.isNotEmpty()) {
            uploadContacts()
        }
    }

    private fun uploadContacts() {
        RetrofitManageHelp.getAPI(FriendAPI::class.java).uploadContacts(DataHelper.getUserId(), ParseUtil.objectToJson(contacts))
                .compose(Transformer<BaseModel>().iOMainNoProgress(this))
                .subscribe(object : AbstractTokenObserver<BaseModel>(this, false) {
                    override fun onCall(baseModel: BaseModel) {
                    }
                })
    }

    companion object {
        private const val READ_CONTACTS_CODE = 12222
    }
}

/*
 * Shows the friend list in a RecyclerView with a fixed "new contact" row on top, a letter side bar
 * and a pinned letter header that follows scrolling. afterInstanceView creates the presenter,
 * which sets itself as presenter, then registers for events, creates sortUtil and wires the list,
 * title button and search field. onResume and every EventBusRefreshData event ask the presenter to
 * reload, and its result arrives in updateUI, which filters, refreshes the adapter and rebuilds
 * the side bar. Adapter positions sit one above contactData indexes because row 0 is the header.
 */
package com.belvelio.module.addressbook

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.ContactsAttr
import com.belvelio.bean.EventBusRefreshData
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.SpUtils
import com.belvelio.module.addcontact.AddContactActivity
import com.belvelio.module.newcontact.NewContactActivity
import com.belvelio.module.search.SearchActivity
import com.belvelio.util.ChatHelper
import com.belvelio.util.ConstantUtil
import com.belvelio.util.SortUtil
import com.belvelio.widget.SideBar
import com.belvelio.widget.TitleView
import org.greenrobot.eventbus.Subscribe

class AddressBookActivity : BaseActivity(),AddressBookContract.View{


    /**
     * Must be assigned in afterInstanceView before updateUI or any scroll event uses it, since
     * lateinit throws if it is read unset.
     */
    lateinit var sortUtil: SortUtil
    override lateinit var presenter: AddressBookContract.Presenter
    val contactData=ArrayList<ContactsAttr>()

    /**
     * The item count adds one for the header row, so 3 friends give 4 rows and position 2 shows
     * contactData[1].
     */
    private val addressBookAdapter = object : RecyclerViewAdapter<ContactsAttr>(contactData, R.layout.item_address_book) {
        override fun getItemCount(): Int {
            return contactData.size+1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(layoutInflater.inflate(R.layout.item_address_book, parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // Holders are recycled between header and contact rows, so the badge is hidden first
            // and only the header branch may show it again.
            holder.findViewById<TextView>(R.id.newContactIcon).visibility=View.GONE
            if(getItemViewType(position)==100)
            {
                val sp = SpUtils(this@AddressBookActivity)
                val count = sp.getData(ConstantUtil.NEW_FRIEND_NUMBER)

                val newContactIcon= holder.findViewById<TextView>(R.id.newContactIcon)
                // The stored count is text, so an empty value or "0" hides the badge and any other
                // value is shown through ChatHelper.getNumber.
                if(!TextUtils.isEmpty(count)) {
                    if (count!!.toInt() != 0) {
                        newContactIcon.visibility = View.VISIBLE
                        newContactIcon.text = ChatHelper.getNumber(count.toInt())
                    }
                    else
                        newContactIcon.visibility = View.GONE
                }
                else
                    newContactIcon.visibility = View.GONE
                holder.setText(R.id.name, getString(R.string.new_contact))
                holder.findViewById<ImageView>(R.id.icon).setImageDrawable(getDrawable(R.mipmap.add_contacts_icon))
                holder.itemView.setOnClickListener { toNewContactsUI() }

                // The header row never carries a letter section.
                holder.findViewById<LinearLayout>(R.id.linearLayoutSort).visibility= View.GONE
            }
            else {
                // With no contacts only the header row exists, so this guard just stops the index
                // lookup from running on an empty list.
                if (contactData.size > 0) {

                    val friend = contactData.get(position-1)
                    // An entry marked isLetter gets the letter bar above its name, and other
                    // entries hide it.
                    if (contactData[position - 1].isLetter) {
                        holder.findViewById<LinearLayout>(R.id.linearLayoutSort).visibility = View.VISIBLE
                        holder.setText(R.id.tvLetter, contactData[position - 1].letter)
                    }
                    else
                        holder.findViewById<LinearLayout>(R.id.linearLayoutSort).visibility = View.GONE

                    holder.setText(R.id.name, contactData[position - 1].friendNickName)
                    IconHelper.loadIcon(this@AddressBookActivity, contactData[position - 1].friendIco, holder.findViewById<ImageView>(R.id.icon))
                    // The click handler uses the friend captured for this bind, not a lookup at
                    // click time.
                    holder.itemView.setOnClickListener { toFriendDetailUI(friend) }
                }
            }

        }

        // 100 marks the header row at position 0 and 101 marks every contact row.
        override fun getItemViewType(position: Int): Int {
            return if(position==0)
                100
            else
                101
        }
    }



    fun toFriendDetailUI(contactAttr: ContactsAttr){
        ChatHelper.toStaffDetail(this, contactAttr)
    }

    fun toNewContactsUI() {
        IntentUtils(this).startActivity(NewContactActivity::class.java).start()
    }

    override fun getLayoutResID(): Int = R.layout.activity_address_book

    /**
     * A null or empty list leaves contactData empty, and otherwise only friendStatus 1 entries are
     * kept, so statuses 1, 0, 1 keep two entries.
     */
    override fun updateUI(list: List<ContactsAttr>?) {
        contactData.clear()
        if (!CommonUtil.isEmpty(list)) {
            list!!.forEach {
                if(it.friendStatus==1){
                    contactData.add(it)
                }
            }
        }

        addressBookAdapter.update(contactData)

        val sideBar = findViewById<SideBar>(R.id.sideBar)
        // The side bar letters are rebuilt from sortUtil.sortDatas on every update.
        sideBar.reset(sortUtil.sortDatas(contactData))

        // The listener is set again on each update, replacing the earlier one, and jumps the list
        // through sortUtil.onChange.
        findViewById<SideBar>(R.id.sideBar).setOnLetterChangedListener(object : SideBar.OnLetterChangedListener {
            override fun onChange(pos: Int, s: String?) {
                sortUtil.onChange(pos, s, findViewById<RecyclerView>(R.id.recyclerView))
            }
        })
    }


    fun toSearchFriendUI() {
        IntentUtils(this).startActivity(SearchActivity::class.java).start()
    }


    fun toAddContactUI() {
        IntentUtils(this).startActivity(AddContactActivity::class.java).start()
    }

    override fun afterInstanceView() {
        // The presenter assigns itself to presenter in its init block, so the object needs no
        // variable here.
        AddressBookPresenter(this)

        EventBusUtil.getDefault().register(this)

        sortUtil = SortUtil()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@AddressBookActivity)
            adapter = addressBookAdapter
            // Each scroll lets sortUtil update the pinned letter header and its first-letter text.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    sortUtil.onScrolled(recyclerView, this@AddressBookActivity.findViewById<LinearLayout>(R.id.pinyinTitleLayout), this@AddressBookActivity.findViewById<TextView>(R.id.tvFirstLetter))
                }
            })
        }



        findViewById<SideBar>(R.id.sideBar).setType(1)
        findViewById<TitleView>(R.id.titleView).getRightView().setOnClickListener{
            toAddContactUI()
        }

        findViewById<EditText>(R.id.etSearch).setOnClickListener {
            toSearchFriendUI()
        }
    }

    /**
     * Any EventBusRefreshData event reloads the list, just as onResume does.
     */
    @Subscribe
    fun onEvent(eventBusUtil: EventBusRefreshData) {
        presenter.loadAddressBook(this,this)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the screen returns to the foreground.
        presenter.loadAddressBook(this,this)
    }

}

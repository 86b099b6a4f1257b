/*
 * Shows the conversation list and keeps the shared unread counters in step with it. Loading always
 * goes through the presenter: loadMessages asks it for data, and it answers through updateData.
 * updateData replaces the backing list, redraws the adapter and recomputes the counts in the
 * activity-scoped view model. A reload happens on pull-to-refresh, on either EventBus message
 * event, and through refresh when the fragment resumes or becomes visible. Opening a row clears
 * its unread count through the presenter before the screen is left.
 */
package com.belvelio.module.message

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.MessageTypeConstant
import com.belvelio.bean.NewMessageEvent
import com.belvelio.chat.R
import com.belvelio.chat.databinding.FragmentMessageBinding
import com.belvelio.data.MessageNumberViewModel
import com.belvelio.data.ViewModelFactory
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.TimeFactory
import com.belvelio.messagemodule.model.MessageBodyAttr
import com.belvelio.messagemodule.model.room.MessageList
import com.belvelio.module.addcontact.AddContactActivity
import com.belvelio.module.addressbook.AddressBookActivity
import com.belvelio.module.bookmessage.BookingMessageActivity
import com.belvelio.module.systemmessagelist.SystemMessageListActivity
import com.belvelio.util.ChatHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Message tab of MainActivity: the conversation list kept in Room (one-to-one chats and the
 * notice channels), pinned conversations first, with unread counts. The contacts icon opens the
 * address book (its badge counts waiting friend requests), the plus icon adds a contact.
 */
class MessageFragment : BaseXTSFfragment(), MessageContract.View {

    override lateinit var presenter: MessageContract.Presenter

    private lateinit var binding: FragmentMessageBinding
    private lateinit var viewModel: MessageNumberViewModel
    private lateinit var messageAdapter: RecyclerViewAdapter<MessageList>
    private val messages = ArrayList<MessageList>()

    override fun getLayoutResID(): Int = R.layout.fragment_message

    override fun afterInstanceView() {
        // Created before any presenter call. The instance is not stored here, so the lateinit
        // presenter read below relies on this constructor having set it.
        MessagePresenter(this)
        binding = FragmentMessageBinding.bind(requireView())
        // The same view model as MainActivity's, so the tab badge and this screen show one count.
        viewModel = ViewModelProviders.of(requireActivity(), ViewModelFactory).get(MessageNumberViewModel::class.java)
        binding.setViewmodel(viewModel)
        // Locale.CHINA makes the weekday name come out in Chinese whatever the device language is.
        binding.tvDate.text = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date())
        binding.contactIconLayout.setOnClickListener {
            IntentUtils(activity).startActivity(AddressBookActivity::class.java).start()
        }
        binding.addContract.setOnClickListener {
            IntentUtils(activity).startActivity(AddContactActivity::class.java).start()
        }

        messageAdapter = object : RecyclerViewAdapter<MessageList>(messages, R.layout.item_message_list) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = messages[position]
                holder.setText(R.id.name, titleOf(item))
                holder.setText(R.id.content, item.messageContent ?: "")
                // A missing or empty time shows as blank instead of going through TimeFactory.
                holder.setText(R.id.time, if (item.messageTime.isNullOrEmpty()) "" else TimeFactory.factoryTime(item.messageTime, false))
                val icon = holder.findViewById<ImageView>(R.id.icon)
                // Only MESSAGE1 rows load their own icon, and every other type shares the notice
                // icon.
                if (item.messageType == MessageTypeConstant.MESSAGE1) {
                    IconHelper.loadIcon(requireContext(), item.messageIcon, icon)
                } else {
                    icon.setImageResource(R.mipmap.system_message_icon)
                }
                // A null count counts as zero and hides the badge. Both visibility branches are
                // set because rows are recycled.
                val unread = item.messageNumber ?: 0
                val number = holder.findViewById<TextView>(R.id.messageNumber)
                number.visibility = if (unread > 0) View.VISIBLE else View.GONE
                number.text = ChatHelper.getNumber(unread)
                holder.findViewById<ImageView>(R.id.ignoreIcon).visibility = if (item.isIgnore) View.VISIBLE else View.GONE
                // Sticky rows get their own background. Setting white in the other case stops a
                // recycled row from keeping the sticky colour.
                holder.itemView.setBackgroundResource(if (item.isSticky) R.color.chat_sticky_bg else R.color.white)
            }
        }
        messageAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                openConversation(messages[position])
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = messageAdapter
        binding.mySmartRefreshLayout.setEnableLoadMore(false)
        binding.mySmartRefreshLayout.setOnRefreshListener {
            loadMessages()
            // Ends the pull spinner at once. The list itself changes only when the presenter later
            // calls updateData.
            binding.mySmartRefreshLayout.refreshComplete()
        }

        // Registered here and unregistered in onDestroyView, so events reach only a fragment whose
        // binding and adapter exist.
        EventBusUtil.getDefault().register(this)
        // Throws if the host is not a BaseActivity. The host is passed as both arguments.
        val host = activity as BaseActivity
        presenter.getMessageSetting(host, host)
        loadMessages()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Show/hide switches between tabs do not call onResume, so becoming visible here triggers the
     * same refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    override fun onDestroyView() {
        EventBusUtil.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A message arrived (from the message service) or was sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessage(body: MessageBodyAttr) {
        loadMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessage(event: NewMessageEvent) {
        loadMessages()
    }

    /**
     * A null list empties the screen. For example, counts of 2, null and 3 give 5 unread; with
     * acceptNewFriend "4" the total is 9, and a missing or non-numeric value adds 0.
     */
    override fun updateData(messages: List<MessageList>?) {
        this.messages.clear()
        if (messages != null) {
            this.messages.addAll(messages)
        }
        messageAdapter.update(this.messages)
        val unread = this.messages.sumOf { it.messageNumber ?: 0 }
        val waiting = viewModel.acceptNewFriend.get()?.toIntOrNull() ?: 0
        viewModel.friendMessageNumber.set(unread)
        viewModel.totalMessageNumber.set(unread + waiting)
    }

    private fun refresh() {
        // There is nothing to refresh before afterInstanceView has bound the layout, and a hidden
        // tab waits until onHiddenChanged shows it.
        if (!this::binding.isInitialized || isHidden) {
            return
        }
        loadMessages()
        ChatHelper.initMessageNuberViewModel(activity as BaseActivity, viewModel)
    }

    private fun loadMessages() {
        // Returns quietly when the fragment is detached or the host is not a BaseActivity.
        val host = activity as? BaseActivity ?: return
        presenter.loadMessageData(host, host)
    }

    /**
     * Clears the unread count and opens the chat or the notice list of this conversation.
     */
    private fun openConversation(item: MessageList) {
        // The count is cleared on the in-memory item and saved through the presenter before
        // navigating, so the badge is gone on return.
        item.messageNumber = 0
        presenter.updateMessageList(item)
        // MESSAGE1 opens the chat and MESSAGE3 opens the booking list. Any other type opens the
        // system list with its type, and a null type is sent as MESSAGE2.
        when (item.messageType) {
            MessageTypeConstant.MESSAGE1 -> ChatHelper.toChatUI(requireContext(), item.messageId, item.messageIcon, item.messageTitle)
            MessageTypeConstant.MESSAGE3 -> startActivity(Intent(context, BookingMessageActivity::class.java))
            else -> IntentUtils(activity).putExtra("messageType", item.messageType ?: MessageTypeConstant.MESSAGE2)
                    .startActivity(SystemMessageListActivity::class.java).start()
        }
    }

    private fun titleOf(item: MessageList): String {
        // Only MESSAGE1 and unlisted types use the stored title, and unlisted types with no title
        // fall back to the to-do label.
        return when (item.messageType) {
            MessageTypeConstant.MESSAGE1 -> item.messageTitle ?: ""
            MessageTypeConstant.MESSAGE2 -> getString(R.string.chat_system_notice)
            MessageTypeConstant.MESSAGE3 -> getString(R.string.chat_booking_message)
            MessageTypeConstant.MESSAGE8 -> getString(R.string.chat_coupon_message)
            MessageTypeConstant.MESSAGE11 -> getString(R.string.chat_order_message)
            else -> item.messageTitle ?: getString(R.string.chat_todo_message)
        }
    }
}

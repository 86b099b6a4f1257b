/*
 * Shows a paged list of announcement messages of one type. afterInstanceView reads the type, wires
 * refresh and load-more, attaches the adapter and starts the first load. All loads go through
 * loadMessageData, which shares messageData and mCurrentPage with the adapter and the listeners:
 * page 1 replaces the list and later pages append to it.
 */
package com.belvelio.module.systemmessagelist

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.api.FriendAPI
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.bean.AnnouncementMessage
import com.belvelio.chat.R
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.module.messageSetting.MessageSettingActivity
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_system_message_list.*

open class SystemMessageListActivity : BaseActivity() {
    override fun getLayoutResID(): Int = R.layout.activity_system_message_list

    override fun afterInstanceView() {
        // The type comes from the intent, or is 2 if the extra is missing. Only 2 and 12 set a
        // title below; any other value keeps the layout's own title.
        messageType = intent.getIntExtra("messageType", 2)

        if (messageType == 2) {
            titleView.setTitleText("系统公告")
        } else if (messageType == 12) {
            titleView.setTitleText("待办事务")
        }
        titleView.getRightView().setOnClickListener({
            MessageSettingActivity.toMessageSettingUI(this, messageType, 0)

        })

        mySmartRefreshLayout.setDefaultRefreshHeaderFooter(this)
        mySmartRefreshLayout.setOnLoadMoreListener({
            // The page is raised only for the length of the call, so that loadMessageData captures
            // the next page number, and is then put back. For example, on page 1 load-more
            // requests page 2, but mCurrentPage stays 1 until onCall confirms it.
            mCurrentPage++
            loadMessageData()
            mCurrentPage--
        })
        mySmartRefreshLayout.setEnableRefresh(true)
        mySmartRefreshLayout.setOnRefreshListener {
            // Refresh starts again at page 1, which makes onCall clear the list before adding.
            mCurrentPage = 1
            loadMessageData()
        }


        recyclerView.layoutManager = LinearLayoutManager(this)
        // initAdapter must run before the adapter is assigned, because systemMessageAdapter is
        // lateinit.
        initAdapter()
        recyclerView.adapter = systemMessageAdapter
        loadMessageData()

    }

    lateinit var systemMessageAdapter: RecyclerViewAdapter<AnnouncementMessage.DataBean>

    val messageData = ArrayList<AnnouncementMessage.DataBean>()
    fun initAdapter() {
        // The adapter wraps the same messageData list that onCall fills.
        systemMessageAdapter = object : RecyclerViewAdapter<AnnouncementMessage.DataBean>(messageData, R.layout.item_notification_message) {
            override fun onBindViewHolder(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val bean = messageData.get(position)
                holder.setText(R.id.title, bean.snTitle)
                holder.setText(R.id.messageContent, bean.snMessage)
                holder.setText(R.id.time, bean.snTime)

                (holder.findViewById(R.id.viewDetail) as TextView)
                        .setOnClickListener {
                            val bean = messageData.get(position)
                            // A row without a URL does nothing on click; otherwise the web screen
                            // opens with the URL and title as extras.
                            if (!TextUtils.isEmpty(bean.snMessageUrl)) {
                                RouterActivityHelper.newBuilder()
                                        .putExtra(GlobalConstant.WEB_URL, "" + bean.snMessageUrl)
                                        .putExtra(GlobalConstant.WEB_TITLE, "" + bean.snTitle)
                                        .startActivity(this@SystemMessageListActivity, "com.belvelio.module.web.WebActivity")

                            }
                        }
            }

        }

    }


    private fun loadMessageData() {
        // The page is copied so that the response handler knows which page it answers, even if
        // mCurrentPage changes in the meantime.
        val requestPage = mCurrentPage
        RetrofitManageHelp.getAPI(FriendAPI::class.java)
                .getNoticeList(DataHelper.getUserId(), messageType.toString(), "xtsf", requestPage)
                .compose(Transformer<AnnouncementMessage>().iOMainNoProgress(this))
                .subscribe(object : AbstractTokenObserver<AnnouncementMessage>(this, mySmartRefreshLayout) {
                    override fun onCall(notice: AnnouncementMessage) {
                        // The requested page is kept only on success, so a failed load-more is
                        // retried for the same page.
                        mCurrentPage = requestPage
                        if (mCurrentPage == 1) {
                            messageData.clear()
                        }
                        // Empty data adds nothing, but the adapter is still updated, so a page-1
                        // response with no data leaves the list empty.
                        if (!CommonUtil.isEmpty(notice.data)) {
                            messageData.addAll(notice.data)
                        }

                        systemMessageAdapter.update(messageData)

                    }

                })


    }

    var messageType = 2
        private set
    // This is the last page confirmed by a response, starting at 1.
    var mCurrentPage = 1


}

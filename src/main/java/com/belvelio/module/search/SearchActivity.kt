/*
 * Searches the user's friend list by keyword, keeps a history of search keywords on disk, and
 * opens a chat for a tapped result. On start it registers with the event bus, builds
 * SearchPresenter (whose init block assigns itself to presenter), asks the presenter to load
 * friends into friendsLists, and shows the cached history popup. Pressing Enter puts the keyword
 * at the front of the history, saves that history as JSON, and filters friendsLists through
 * presenter.searchFriend into resultLists, which drives the adapter and the empty-state view. A
 * DictionaryEntity posted on the event bus either reruns a search with its first keyword or, when
 * flagged isClose, closes the screen.
 */
package com.belvelio.module.search

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.DiskLruCacheUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.ClearEvent
import com.belvelio.bean.Contacts
import com.belvelio.bean.ContactsAttr
import com.belvelio.bean.DictionaryEntity
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.util.ParseUtil
import com.belvelio.pop.SearchPopupWindow
import com.belvelio.util.ChatHelper
import com.belvelio.util.ConstantUtil
import kotlinx.android.synthetic.main.activity_search.*
import org.greenrobot.eventbus.Subscribe

/**
 *@描述  搜索activity
 */
class SearchActivity: BaseActivity(),SearchContract.View {

    /**
     * Assigned by SearchPresenter's init block, so it can only be read after the presenter is
     * constructed in afterInstanceView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter:SearchContract.Presenter

    //搜索出的好友集合
    val resultLists = ArrayList<ContactsAttr>()

    /**
     * In-memory copy of the saved keyword history: null until it is loaded from disk or the first
     * Enter creates it, and set back to null by a ClearEvent.
     */
    var searchHistoryEntity: DictionaryEntity? = null

    //搜索的adapter
    lateinit var searchResultAdapter : RecyclerViewAdapter<ContactsAttr>

    //好友集合
    private val friendsLists = ArrayList<ContactsAttr>()

    //搜索字典历史
    private var dictionaryList = ArrayList<DictionaryEntity.DataBean>()

    override fun getLayoutResID(): Int {
        return R.layout.activity_search
    }

    /**
     * Called back by the presenter once friends load; it replaces the list rather than appending,
     * so a repeated load leaves no duplicates. A search made before this arrives runs against an
     * empty list and shows the no-result view.
     */
    override fun initFriends(contacts: Contacts) {
        friendsLists.clear()
        friendsLists.addAll(contacts.data)
    }


    override fun afterInstanceView() {
        //注册eventbus精减搜索接口回调
        EventBusUtil.getDefault().register(this)
        // The new object is not stored here; the presenter's init block writes itself into
        // presenter.
        SearchPresenter(this@SearchActivity)
        searchResultLayout.visibility = View.GONE
        presenter.getFriends(this,this)
        tvCancel.setOnClickListener {
            finish()
        }

        // Turns the soft keyboard's Done or Next action into a synthetic Enter key-up on etSearch,
        // so on-screen and hardware keyboards both reach the Enter handling in the key listener
        // below.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                true
            } else {
                false
            }
        }
        etSearch.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER/*硬件键盘*/) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    var dataBean = DictionaryEntity.DataBean()
                    dataBean.name = etSearch.text.toString()
                    dataBean.id = -1
                    //历史为空时新建历史，否则非空关键字插入到最前面
                    if (searchHistoryEntity == null) {
                        searchHistoryEntity = DictionaryEntity()
                        val newDataList = ArrayList<DictionaryEntity.DataBean>()
                        newDataList.add(dataBean)
                        searchHistoryEntity!!.data = newDataList
                    } else if (dataBean.name.isNotEmpty()) {
                        searchHistoryEntity!!.data.add(0,dataBean)
                    }

                    //将对象序列化json 保存到本地
                    val json = ParseUtil.objectToJson(searchHistoryEntity)
                    // The whole history is rewritten on every Enter, so the disk copy matches the
                    // in-memory list after each search.
                    DiskLruCacheUtil.save(ConstantUtil.SEARCH_HISTORY, json)
                    //用当前关键字执行搜索
                    val todoEntity = DictionaryEntity()
                    todoEntity.data.add(dataBean)
                    handleSearchKey(todoEntity)

                }
            }

            // On a Delete key-down or repeat, history is reloaded from disk rather than from
            // memory, and the popup reopens only if the history has entries.
            if (keyEvent.keyCode === KeyEvent.KEYCODE_DEL && keyEvent.action !== KeyEvent.ACTION_UP) {
                dictionaryList.clear()
                searchHistoryEntity = ParseUtil.convertJson(DiskLruCacheUtil.getData(ConstantUtil.SEARCH_HISTORY), DictionaryEntity::class.java)
                //加入缓存历史列表
                if (searchHistoryEntity != null && searchHistoryEntity!!.data != null) {
                    dictionaryList.addAll(searchHistoryEntity!!.data)
                }
                if (dictionaryList.size > 0)
                    SearchPopupWindow(this,dictionaryList).showAtLocation(layout, Gravity.START, 0, 0);
            }

            // Returning false leaves the event unconsumed, so the EditText still deletes
            // characters and handles Enter itself.
            return@OnKeyListener false
        })

        //搜索列表适配器
        searchResultAdapter = object :  RecyclerViewAdapter<ContactsAttr>(resultLists,R.layout.item_search_contacts){
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val contactsAttr = resultLists.get(position)
                holder.setText(R.id.name, contactsAttr.friendNickName)
                IconHelper.loadIcon(this@SearchActivity,contactsAttr.friendIco,holder.findViewById(R.id.icon))
            }
        }.apply {
            recyclerView.adapter = this
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        searchResultAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener{

            // A tap opens the chat only when ChatHelper confirms the friendship; for anyone else
            // it does nothing.
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, position: Int) {
                //判断好友关系
                if (ChatHelper.isFriend(resultLists.get(position).snFriendid)){
                    toChatUI(resultLists.get(position))
                }

            }

        })

        // 初始化获取数据
        initCacheKey()
    }

    /**
     * Writes the keyword into etSearch and then searches with the field's text. For example, the
     * history entry "Ann" fills the box and filters friendsLists for "Ann".
     */
    private fun handleSearchKey(todoEntity: DictionaryEntity) {
        var result = todoEntity.data[0]
        etSearch.setText(result.name)
        resultLists.clear()
        resultLists.addAll(presenter.searchFriend(etSearch.text.toString(),friendsLists))
        showSearchResult()

    }

    /**
     * Because searchFriend returns at most one match, the list shows zero or one row; an empty
     * keyword always ends in the no-information view.
     */
    fun showSearchResult() {
        if (resultLists.isNotEmpty()) {
            searchResultAdapter.update(resultLists)
            this.searchResultLayout.visibility = View.VISIBLE
            this.noInformation.visibility = View.GONE
        } else {
            this.searchResultLayout.visibility = View.GONE
            this.noInformation.visibility = View.VISIBLE

        }
    }

    //跳到聊天窗口
    fun toChatUI(friendInfo: ContactsAttr){
        // Finishing after the launch means Back from the chat does not return to this screen.
        ChatHelper.toChatUI(this,friendInfo)
        finish()
    }

    /**
     * 自定义回调
     */
    @Subscribe
    fun getSearchResult(dictionaryEntity:DictionaryEntity){
        // Empty payloads are ignored, and only the first entry is read. If isClose is true, the
        // screen closes without searching.
        if (!CommonUtil.isEmpty(dictionaryEntity.data)){
            var data = dictionaryEntity.data[0]
            if (data.isClose){
                finish()
            }else{
                handleSearchKey(dictionaryEntity)
            }
        }
    }

    /**
     * 清除历史记录
     */
    @Subscribe
    fun onEvent(clearEvent: ClearEvent){
        // Only the in-memory copy is cleared here; the stored SEARCH_HISTORY entry is not touched
        // in this method, so the Delete-key reload or the next launch reads whatever is on disk.
        searchHistoryEntity = null
        dictionaryList.clear()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in afterInstanceView; without it the bus keeps delivering
        // events to the finished activity and holds a reference to it.
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * 初始化获取数据
     */
    fun initCacheKey() {
        if (!TextUtils.isEmpty(DiskLruCacheUtil.getData(ConstantUtil.SEARCH_HISTORY))) {
            searchHistoryEntity = ParseUtil.convertJson(DiskLruCacheUtil.getData(ConstantUtil.SEARCH_HISTORY), DictionaryEntity::class.java)
            // Appends without clearing first; this method is called once, from afterInstanceView.
            dictionaryList.addAll(searchHistoryEntity!!.data)
            if (dictionaryList.size > 0) {
                // Posted so that the popup is shown only after the layout is attached to a window,
                // which showAtLocation needs.
                layout.post {
                    SearchPopupWindow(this@SearchActivity,dictionaryList).showAtLocation(layout, Gravity.START, 0, 0);
                }
            }
        }
    }
}

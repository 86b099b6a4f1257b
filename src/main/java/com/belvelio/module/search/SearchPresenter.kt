/*
 * Implements the search presenter. Construction wires it into the view, getFriends loads friends
 * through ChatHelper and hands a non-null result back, and searchFriend filters a list it is
 * given. It keeps no friend list itself; the view holds that list and passes it to each search.
 */
package com.belvelio.module.search

import androidx.appcompat.app.AppCompatActivity
import com.belvelio.base.CallBack
import com.belvelio.bean.Contacts
import com.belvelio.bean.ContactsAttr
import com.belvelio.util.ChatHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class SearchPresenter(val searchView:SearchContract.View): SearchContract.Presenter {

    init {
        searchView.presenter = this
    }

    //查询好友列表
    override fun getFriends( activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        ChatHelper.loadFriend(activity,lifecycleProvider,true,object :
            CallBack<Contacts?> {
            // A null result is dropped, so the view keeps its previous list.
            override fun CallBack(t: Contacts?) {
                t?.let {
                    searchView.initFriends(it)
                }

            }})
    }

    //搜索好友，只返回第一个昵称或手机号匹配的好友
    override fun searchFriend(key: String, friendList: List<ContactsAttr>):List<ContactsAttr> {
        var newFriends = ArrayList<ContactsAttr>()
        // An empty key returns no friends rather than all of them.
        if (key.isEmpty()){
            return newFriends
        }

        for (index in 0 until friendList.size){
            val contactsAttr = friendList.get(index)
            if (contactsAttr.friendNickName.contains(key)
                ||contactsAttr.mobile.contains(key)){

                newFriends.add(contactsAttr)
                // Stops at the first case-sensitive substring match in list order. For example,
                // the key "13" with mobiles "1380…" then "1391…" returns only the first friend.
                break
            }

        }
        return newFriends
    }

    override fun start() {

    }
}

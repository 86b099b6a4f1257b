/*
 * Builds the fixed system entries that seed a message list, and filters contacts by a search
 * string. All three default entries are addressed to the logged-in staff member, whose id is read
 * from the app's user info. The filter matches against the PY, FisrtSpell_Py and nickname fields
 * and returns reduced copies of the matching contacts. It shows a toast when nothing matches.
 */
package com.obtafen.activity.message.contact;

import android.content.Context;

import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {
    //默认消息列表
    public static List<ChatMessageAttr> getDefaultStstemMsg(Context context) {
        // Each entry is inserted at index 0, so the returned order is the reverse of construction:
        // stress_free (type "2") first, then chat_rule ("3"), then friends ("8"). All three have a
        // message number of 0 and an empty time.
        List<ChatMessageAttr> tempList = new ArrayList<>();
        ChatMessageAttr prompt = new ChatMessageAttr();
        prompt.setMessageType("8");
        prompt.setMessageContentType("1");
        prompt.setMessageNumber(String.valueOf(0));
        prompt.setMessageTime("");
        prompt.setFromUserName(context.getString(R.string.friends));
        prompt.setMessageContent(context.getString(R.string.friends_activity));
        prompt.setReceiveUserName(context.getString(R.string.friends));
        prompt.setReceiveUserId(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        // Only this friends entry gets a message id, which is derived from the current staff id.
        prompt.setMessageId(prompt.getMakeMessageID(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        tempList.add(0, prompt);

        ChatMessageAttr mMessageMethod = new ChatMessageAttr();
        mMessageMethod.setMessageType("3");
        mMessageMethod.setMessageContentType("1");
        mMessageMethod.setMessageNumber(String.valueOf(0));
        mMessageMethod.setMessageTime("");
        mMessageMethod.setFromUserName(context.getString(R.string.chat_rule));
        mMessageMethod.setMessageContent(context.getString(R.string.chat_rule_));
        mMessageMethod.setReceiveUserName(context.getString(R.string.chat_rule));
        mMessageMethod.setReceiveUserId(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        tempList.add(0, mMessageMethod);

        ChatMessageAttr mMessageClient = new ChatMessageAttr();
        mMessageClient.setMessageType("2");
        mMessageClient.setMessageContentType("1");
        mMessageClient.setMessageNumber(String.valueOf(0));
        mMessageClient.setMessageTime("");
        mMessageClient.setFromUserName(context.getString(R.string.stress_free));
        mMessageClient.setMessageContent(context.getString(R.string.stress_free_));
        mMessageClient.setReceiveUserName(context.getString(R.string.stress_free));
        mMessageClient.setReceiveUserId(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        tempList.add(0, mMessageClient);

        return tempList;
    }


    /**
     * Scans the contacts in order and keeps a contact if its PY or FisrtSpell_Py contains
     * filterStr regardless of case, or if its nickname contains filterStr with exact case. Each
     * match is a new ContactsAttr that carries only the nickname, PY and FisrtSpell_Py, so no
     * other field of the source contact appears in the result.
     */
    public static ArrayList<ContactsAttr> getFilterContacts(Context context, String filterStr, List<ContactsAttr> array) {
        ArrayList<ContactsAttr> filterpersons = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            if (ContactUtils.isStrInString(array.get(i).PY, filterStr) ||
                    array.get(i).getFriendNickName().contains(filterStr) ||
                    ContactUtils.isStrInString(array.get(i).FisrtSpell_Py, filterStr)) {
                ContactsAttr filterperson = new ContactsAttr();
                filterperson.friendNickName = array.get(i).getFriendNickName();
                filterperson.PY = array.get(i).PY;
                filterperson.FisrtSpell_Py = array.get(i).FisrtSpell_Py;
                filterpersons.add(filterperson);
            }
        }
        // The empty list is still returned after the toast; the message text comes from the passed
        // context, while the toast uses the application context.
        if (filterpersons.isEmpty()) {
            ToastUtil.show(HayApp.getInstance().getApplicationContext(), context
                    .getString(R.string.there_is_no_such_friends));
        }
        return filterpersons;
    }

    private static boolean isStrInString(String bigStr, String smallStr) {
        // Upper-cases both strings before searching, so "ZhangSan" and "san" become "ZHANGSAN" and
        // "SAN", which is found at index 5 and returns true.
        int strindex = bigStr.toUpperCase().indexOf(smallStr.toUpperCase());
        boolean isInString = strindex > -1;
        return isInString;
    }
}

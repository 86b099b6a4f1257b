/*
 * Converts a received MessageBodyAttr into the models stored locally: a conversation-list entry, a
 * group message or a one-to-one message, each built by copying fields one by one. The upload value
 * arrives as a string and is turned into an int through parseInt, which falls back to 0 for
 * anything that is not plain digits. initRecordId separately builds a record id string from a
 * message type and a model type. All methods are static and share no state.
 */
package com.belvelio.messagemodule.util;

import android.text.TextUtils;

import com.belvelio.messagemodule.model.MessageBodyAttr;
import com.belvelio.messagemodule.model.room.CrowdMessage;
import com.belvelio.messagemodule.model.room.MessageList;
import com.belvelio.messagemodule.model.room.SingleMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageUtil {
    /**
     * Builds the conversation-list row; messageNumber is 1 for a new message and 0 otherwise.
     */
    public static MessageList getMessageList(MessageBodyAttr messageBodyAttr,String currentUserId ,boolean isNew){
        MessageList messageListModel = new MessageList();
        messageListModel.setMessageContent(messageBodyAttr.getMessageContent());
        messageListModel.setMessageContentType(messageBodyAttr.getMessageContentType());
        messageListModel.setMessageNumber(isNew ? 1 : 0);
        // For type 1 the row stands for the other party in the chat: when the current user is the
        // sender, the receiver's icon, id and name are used, otherwise the sender's.
        if (messageBodyAttr.getMessageType() == 1){
            // The isEmpty check keeps a null sender id away from equals; a null or empty sender id
            // takes the else branch and uses the sender fields.
            if (!TextUtils.isEmpty(messageBodyAttr.getFromUserId()) && messageBodyAttr.getFromUserId().equals(currentUserId)){
                messageListModel.setMessageIcon(messageBodyAttr.getReceiveUserIcon());
                messageListModel.setMessageId(messageBodyAttr.getReceiveUserId());
                messageListModel.setMessageTitle(messageBodyAttr.getReceiveUserName());
            }else {
                messageListModel.setMessageIcon(messageBodyAttr.getFromUserIcon());
                messageListModel.setMessageId(messageBodyAttr.getFromUserId());
                messageListModel.setMessageTitle(messageBodyAttr.getFromUserName());
            }

        }else {
            // Other types get the type number as the row id, so type 3 gives "3" and every message
            // of that type maps to the same row; icon and title stay unset.
            messageListModel.setMessageId(String.valueOf(messageBodyAttr.getMessageType()));
        }

        messageListModel.setMessageTime(messageBodyAttr.getMessageTime());
        messageListModel.setMessageType(messageBodyAttr.getMessageType());
        return  messageListModel;
    }
    /**
     * Copies the sender, group, media and voice fields; unlike getSingleMessage it sets no
     * receiver fields and no messageStatus.
     */
    public static CrowdMessage getCrowdMessage(MessageBodyAttr messageBodyAttr){
        CrowdMessage crowdMessageModel = new CrowdMessage();
        crowdMessageModel.setFromUserIcon(messageBodyAttr.getFromUserIcon());
        crowdMessageModel.setFromUserId(messageBodyAttr.getFromUserId());
        crowdMessageModel.setFromUserName(messageBodyAttr.getFromUserName());
        crowdMessageModel.setGroupIcon(messageBodyAttr.getGroupIcon());
        crowdMessageModel.setGroupId(messageBodyAttr.getGroupId());
        crowdMessageModel.setGroupName(messageBodyAttr.getGroupName());
        crowdMessageModel.setLocalUrl(messageBodyAttr.getLocalUrl());
        crowdMessageModel.setMessageContent(messageBodyAttr.getMessageContent());
        crowdMessageModel.setMessageContentType(messageBodyAttr.getMessageContentType());
        crowdMessageModel.setMessageTime(messageBodyAttr.getMessageTime());
        crowdMessageModel.setMessageType(messageBodyAttr.getMessageType());
        crowdMessageModel.setMidUrl(messageBodyAttr.getMidUrl());
        crowdMessageModel.setThumbUrl(messageBodyAttr.getThumbUrl());
        crowdMessageModel.setUrl(messageBodyAttr.getUrl());
        // A missing or non-numeric upload value becomes 0, so "abc" or null yields progress 0.
        crowdMessageModel.setUploadProgress(parseInt(messageBodyAttr.getUploaded()));
        crowdMessageModel.setVoiceData(messageBodyAttr.getVoiceData());
        crowdMessageModel.setVoicePath(messageBodyAttr.getVoicePath());
        crowdMessageModel.setVoiceTime(messageBodyAttr.getVoiceTime());
        return  crowdMessageModel;
    }
    /**
     * Copies the sender, receiver, media and voice fields, plus messageStatus, into a one-to-one
     * message.
     */
    public static SingleMessage getSingleMessage(MessageBodyAttr messageBodyAttr){
        SingleMessage singleMessageModel = new SingleMessage();
        singleMessageModel.setFromUserIcon(messageBodyAttr.getFromUserIcon());
        singleMessageModel.setFromUserId(messageBodyAttr.getFromUserId());
        singleMessageModel.setFromUserName(messageBodyAttr.getFromUserName());
        singleMessageModel.setReceiveUserIcon(messageBodyAttr.getReceiveUserIcon());
        singleMessageModel.setReceiveUserId(messageBodyAttr.getReceiveUserId());
        singleMessageModel.setReceiveUserName(messageBodyAttr.getReceiveUserName());
        singleMessageModel.setLocalUrl(messageBodyAttr.getLocalUrl());
        singleMessageModel.setMessageContent(messageBodyAttr.getMessageContent());
        singleMessageModel.setMessageContentType(messageBodyAttr.getMessageContentType());
        singleMessageModel.setMessageTime(messageBodyAttr.getMessageTime());
        singleMessageModel.setMessageType(messageBodyAttr.getMessageType());
        singleMessageModel.setMidUrl(messageBodyAttr.getMidUrl());
        singleMessageModel.setThumbUrl(messageBodyAttr.getThumbUrl());
        singleMessageModel.setUrl(messageBodyAttr.getUrl());
        singleMessageModel.setUploadProgress(parseInt(messageBodyAttr.getUploaded()));
        singleMessageModel.setVoiceData(messageBodyAttr.getVoiceData());
        singleMessageModel.setVoicePath(messageBodyAttr.getVoicePath());
        singleMessageModel.setMessageStatus(messageBodyAttr.getMessageStatus());
        singleMessageModel.setVoiceTime(messageBodyAttr.getVoiceTime());
        return  singleMessageModel;
    }
    /**
     * Returns 0 for null, empty or non-digit input such as "-5" or "12.5". A digit-only string
     * beyond Integer.MAX_VALUE, such as "3000000000", passes the check and Integer.parseInt throws
     * NumberFormatException.
     */
    private  static int parseInt(String mString){
        int i = 0;
        if (!TextUtils.isEmpty(mString) && isNumber(mString)){
            i = Integer.parseInt(mString);
        }
        return i;
    }
    private static boolean isNumber(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Matches ASCII digits only; the '*' would also accept an empty string, but the empty
        // check above has already returned false for that case.
        String pattern = "^[0-9]*$";

        Pattern p = Pattern.compile(pattern);

        Matcher m = p.matcher(str);

        return m.matches();

    }
    /**
     * Types 1 and 5 join the type and modelType, so msgType 5 with modelType 2 gives "5_2". Any
     * other type gives "dm_" plus the type and ignores modelType, so type 3 gives "dm_3".
     */
    public static String initRecordId(int msgType, int modelType) {
        String oprNum = "dm_";
        if (msgType == 1 || msgType == 5) {
            oprNum = msgType + "_";
            oprNum += modelType;
        } else {
            oprNum += msgType;
        }
        return oprNum;
    }
}

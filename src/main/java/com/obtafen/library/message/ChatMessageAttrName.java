/*
 * Collects the string keys used to name chat message attributes: content, type, time, URL and
 * count, then sender, group and receiver fields, then owner, voice, media URL, id and upload keys.
 * The keys before MESSAGE_OWNER are non-final statics, so they can be reassigned at runtime. The
 * keys from MESSAGE_OWNER on are final.
 */
package com.obtafen.library.message;

public class ChatMessageAttrName {
    public static String messageContent="messageContent";
    public static String messageType="messageType";
    public static String messageContentType="messageContentType";
    public static String messageTime ="messageTime";
    public static String messageUrl ="messageUrl";
    public static String messageNumber ="messageNumber";

    public static String fromUserId ="fromUserId";
    public static String fromUserName = "fromUserName";
    public static String fromUserIcon = "fromUserIcon";

    public static String groupId = "groupId";
    public static String groupName = "groupName";
    public static String groupIcon = "groupIcon";

    public static String receiveUserId = "receiveUserId";
    public static String receiveUserName = "receiveUserName";
    public static String receiveUserIcon = "receiveUserIcon";

    /**
     * Its value "ownerUserId" differs from the constant's name, so look up columns by value, not
     * by name.
     */
    public static final String MESSAGE_OWNER = "ownerUserId";

    public static final String VOICEDATA = "voiceData";
    public static final String MIDURL = "midUrl";
    public static final String THUMBURL = "thumbUrl";
    public static final String URL = "url";
    public static final String MESSAGEID = "messageUnitID";
    public static final String UPLOADED = "uploaded";

}

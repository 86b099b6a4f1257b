/*
 * Holds one chat message, storing every value as a String, counts and times included, and can be
 * persisted through DatabaseAttr. Besides plain getters and setters, getMakeMessageID derives a
 * conversation key from messageType plus the group id or the id of the other party. That key sorts
 * messages by conversation and is separate from messageId. messageNumber starts at "1" and
 * fromUserId at "-1" rather than null.
 */
package com.obtafen.library.attr.message;

import com.obtafen.library.database.attr.DatabaseAttr;

public class ChatMessageAttr extends DatabaseAttr{

	/**
	 * A fixed value keeps serialised copies readable as long as it stays unchanged; Java would
	 * otherwise compute one from the class shape.
	 */
	private static final long serialVersionUID = 6977402643848374753L;
	 
	private String messageId;//整个系统中的唯一ID
	
	private String ownerUserId;//消息拥有者
	private String messageContent;//消息内容
	private String messageType;//消息类型
	private String messageContentType;//消息内容类型
	private String messageTime;//收到或发出消息时的时间
	/**
	 * Stored as text: a caller that wants arithmetic must parse it and write back a string.
	 */
	private String messageNumber = String.valueOf(1);//消息的个数 默认为1
	/**
	 * Starts as "-1" rather than null, so getMakeMessageID compares a real string unless a caller
	 * sets null.
	 */
	private String fromUserId=String.valueOf(-1);//谁发这条消息
	private String fromUserName;
	private String fromUserIcon;
	private String groupId;	//群组的id
	private String groupName;
	private String groupIcon;
	private String receiveUserId;//谁接收这条消息
	private String receiveUserName;
	private String receiveUserIcon;
	//下面是语音、图片、视频等文件的上传或者下载路径
	private String url;
	private String midUrl;
	private String thumbUrl;
	private String title;
	private String messageUrl;
	private String messageUnitID;//生成消息的动作ID
	private String uploaded;//是否已经上报成功了
	private String voiceData;//语音消息的返回数据
	private String localUrl;
	private String voicePath;
	private String voiceTime;//语音的时间

	public String getVoiceTime() {
		return voiceTime;
	}

	public void setVoiceTime(String voiceTime) {
		this.voiceTime = voiceTime;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getVoicePath() {
		return voicePath;
	}

	public void setVoicePath(String voicePath) {
		this.voicePath = voicePath;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getMessageUnitID() {
		return messageUnitID;
	}
	public void setMessageUnitID(String messageUnitID) {
		this.messageUnitID = messageUnitID;
	}
	public String getUploaded() {
		return uploaded;
	}
	public void setUploaded(String uploaded) {
		this.uploaded = uploaded;
	}
	public String getVoiceData() {
		return voiceData;
	}
	public void setVoiceData(String voiceData) {
		this.voiceData = voiceData;
	}
	
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public String getOwnerUserId() {
		return ownerUserId;
	}
	public void setOwnerUserId(String ownerUserId) {
		this.ownerUserId = ownerUserId;
	}
	public String getMessageContent() {
		return messageContent;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getMessageContentType() {
		return messageContentType;
	}
	public void setMessageContentType(String messageContentType) {
		this.messageContentType = messageContentType;
	}
	/**
	 * Static, so it can be read without an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getMessageTime() {
		return messageTime;
	}
	public void setMessageTime(String messageTime) {
		this.messageTime = messageTime;
	}
	public String getMessageUrl() {
		return messageUrl;
	}
	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}
	public String getMessageNumber() {
		return messageNumber;
	}
	public void setMessageNumber(String messageNumber) {
		this.messageNumber = messageNumber;
	}
	public String getFromUserId() {
		return fromUserId;
	}
	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}
	public String getFromUserName() {
		return fromUserName;
	}
	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}
	public String getFromUserIcon() {
		return fromUserIcon;
	}
	public void setFromUserIcon(String fromUserIcon) {
		this.fromUserIcon = fromUserIcon;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupIcon() {
		return groupIcon;
	}
	public void setGroupIcon(String groupIcon) {
		this.groupIcon = groupIcon;
	}
	public String getReceiveUserId() {
		return receiveUserId;
	}
	public void setReceiveUserId(String receiveUserId) {
		this.receiveUserId = receiveUserId;
	}
	public String getReceiveUserName() {
		return receiveUserName;
	}
	public void setReceiveUserName(String receiveUserName) {
		this.receiveUserName = receiveUserName;
	}
	public String getReceiveUserIcon() {
		return receiveUserIcon;
	}
	public void setReceiveUserIcon(String receiveUserIcon) {
		this.receiveUserIcon = receiveUserIcon;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	public String getMidUrl() {
		return midUrl;
	}
	public void setMidUrl(String midUrl) {
		this.midUrl = midUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * 获得消息的ID
	 * @param staffId 当前用户ID
	 * @return String
	 */
	public String getMakeMessageID(String staffId) {
		// The key has a different shape per branch: type "5" gives type_groupId, type "1" gives
		// type_otherPartyId, and any other type gives the bare type.
		String tempStr ="";
		// messageType must be set before this call, since equals is called on it. Matching is on
		// exact text, so "05" would not count as "5".
		if(messageType.equals(String.valueOf(5))) { //为群聊
			// With groupId "88" the key is "5_88", the same for every member, so all of a group's
			// messages share one conversation.
			tempStr = messageType + "_" + groupId;	//多用户聊天，与群组ID匹配
		} else if(messageType.equals(String.valueOf(1))) { //为单聊
			// staffId tells which side the current user is on. With fromUserId "7", receiveUserId
			// "9": staffId "7" gives "1_9" and staffId "9" gives "1_7", so each user's key names
			// the other person.
			if(fromUserId.equals(staffId)) { //由自己发送消息
				tempStr = messageType + "_" + receiveUserId;	//表示聊天对象为接收方
			} else {
				tempStr = messageType + "_" + fromUserId;	//表示聊天对象为发送方
			}
		} else {
			// Types other than "5" and "1" put all messages of one type under a single key, with
			// no user or group part.
			tempStr = messageType;
		}
		return tempStr;
	}
}

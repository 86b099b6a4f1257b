/*
 * Holds one system notification: its id, text, sender image, receive status, time, type, link and
 * IM message type, all as strings. subMessage holds further SystemMessageAttr objects, so one
 * notification can carry a nested list of others. The class only stores and returns values;
 * nothing here fills or checks the nested list.
 */
package com.obtafen.library.attr.message;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

/**
 * Extends HayBaseAttr, the same base as the group classes, not DatabaseAttr like the chat
 * messages.
 */
public class SystemMessageAttr extends HayBaseAttr{
	/**
	 * 消息id
	 */
	private String snId;
	/**
	 * 消息
	 */
	private String snMessage;
	/**
	 * 发送好友图像
	 */
	private String snFriendico;
	/**
	 * 接收状态
	 */
	private String snReceivStatus;
	/**
	 * 发送时间
	 */
	private String snTime;
	/**
	 * 消息类型
	 */
	private String snType;
	/**
	 * 接收链接
	 */
	private String snMessageUrl;
	/**
	 * IM消息类型
	 */
	private String snMessageType;
	
	/**
	 * Null until setSubMessage is called; the list is kept and returned as the same object, not a
	 * copy.
	 */
	private List<SystemMessageAttr> subMessage;
	
	public String getSnId() {
		return snId;
	}
	public void setSnId(String snId) {
		this.snId = snId;
	}
	public String getSnMessage() {
		return snMessage;
	}
	public void setSnMessage(String snMessage) {
		this.snMessage = snMessage;
	}
	public String getSnFriendico() {
		return snFriendico;
	}
	public void setSnFriendico(String snFriendico) {
		this.snFriendico = snFriendico;
	}
	public String getSnReceivStatus() {
		return snReceivStatus;
	}
	public void setSnReceivStatus(String snReceivStatus) {
		this.snReceivStatus = snReceivStatus;
	}
	public String getSnTime() {
		return snTime;
	}
	public void setSnTime(String snTime) {
		this.snTime = snTime;
	}
	public String getSnType() {
		return snType;
	}
	public void setSnType(String snType) {
		this.snType = snType;
	}
	public String getSnMessageUrl() {
		return snMessageUrl;
	}
	public void setSnMessageUrl(String snMessageUrl) {
		this.snMessageUrl = snMessageUrl;
	}
	public String getSnMessageType() {
		return snMessageType;
	}
	public void setSnMessageType(String snMessageType) {
		this.snMessageType = snMessageType;
	}
	public List<SystemMessageAttr> getSubMessage() {
		return subMessage;
	}
	public void setSubMessage(List<SystemMessageAttr> subMessage) {
		this.subMessage = subMessage;
	}
}

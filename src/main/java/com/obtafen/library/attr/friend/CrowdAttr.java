/*
 * Holds one group record: its numeric id, admin id, status and type, text fields such as name,
 * icon and memo, its creation date, a member count and the list of members as CrowdMenberAttr
 * objects. The class only stores and returns values; it runs no checks and derives nothing. The
 * int fields read as 0 and the object fields as null until set. sngroupNumber is stored on its own
 * and nothing here keeps it equal to the size of snUsers.
 */
package com.obtafen.library.attr.friend;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrowdAttr extends HayBaseAttr{
	/**
	 * 群组id
	 */
	private int sngroupId;
	/**
	 * 群组管理员id
	 */
	private int snAdminId;
	/**
	 * 群组状态
	 */
	private int sngroupStatus;
	/**
	 * 群组类型
	 */
	private int sngroupType;
	/**
	 * 群组名称
	 */
	private String sngroupName;
	/**
	 * 群组管理员头像
	 */
	private String snAdminIco;
	/**
	 * 群组管理员昵称
	 */
	private String snAdminNickname;
	/**
	 * 群组头像
	 */
	private String sngroupIco;
	/**
	 * 群组备注
	 */
	private String sngroupMemo;
	/**
	 * 群创建者
	 */
	private String creator;
	/**
	 * 群组成员
	 */
	private List<CrowdMenberAttr> snUsers;
	/**
	 * 群成员数
	 */
	private int sngroupNumber;
	/**
	 * 群创建时间
	 */
	private Date createDate;
	

	
	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this record.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	/**
	 * Set independently of setSnUsers; a record can carry a count without a member list, or the
	 * reverse.
	 */
	public int getSngroupNumber() {
		return sngroupNumber;
	}
	public void setSngroupNumber(int sngroupNumber) {
		this.sngroupNumber = sngroupNumber;
	}
	public int getSngroupId() {
		return sngroupId;
	}
	public void setSngroupId(int sngroupId) {
		this.sngroupId = sngroupId;
	}
	public int getSnAdminId() {
		return snAdminId;
	}
	public void setSnAdminId(int snAdminId) {
		this.snAdminId = snAdminId;
	}
	public int getSngroupStatus() {
		return sngroupStatus;
	}
	public void setSngroupStatus(int sngroupStatus) {
		this.sngroupStatus = sngroupStatus;
	}
	public int getSngroupType() {
		return sngroupType;
	}
	public void setSngroupType(int sngroupType) {
		this.sngroupType = sngroupType;
	}
	public String getSngroupName() {
		return sngroupName;
	}
	public void setSngroupName(String sngroupName) {
		this.sngroupName = sngroupName;
	}
	public String getSnAdminIco() {
		return snAdminIco;
	}
	public void setSnAdminIco(String snAdminIco) {
		this.snAdminIco = snAdminIco;
	}
	public String getSnAdminNickname() {
		return snAdminNickname;
	}
	public void setSnAdminNickname(String snAdminNickname) {
		this.snAdminNickname = snAdminNickname;
	}
	public String getSngroupIco() {
		return sngroupIco;
	}
	public void setSngroupIco(String sngroupIco) {
		this.sngroupIco = sngroupIco;
	}
	public String getSngroupMemo() {
		return sngroupMemo;
	}
	public void setSngroupMemo(String sngroupMemo) {
		this.sngroupMemo = sngroupMemo;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	/**
	 * Returns null until setSnUsers has been called; the list returned is the stored object, not a
	 * copy.
	 */
	public List<CrowdMenberAttr> getSnUsers() {
		return snUsers;
	}
	/**
	 * Accepts only an ArrayList though the getter exposes List, so a caller holding another List
	 * type must copy it into an ArrayList first. The caller's list is kept as is, so later changes
	 * to it show here.
	 */
	public void setSnUsers(ArrayList<CrowdMenberAttr> snUsers) {
		this.snUsers = snUsers;
	}
}

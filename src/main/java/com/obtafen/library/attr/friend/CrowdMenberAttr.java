/*
 * Holds one member of a group, the element type of CrowdAttr's member list. It stores the group
 * id, the member's ids, an add status and admin flag as ints, and profile text such as nickname,
 * sex, birth date, memo and three tag slots as strings. The class only stores and returns values,
 * with no checks or conversion. Unset ints read as 0 and unset strings as null.
 */
package com.obtafen.library.attr.friend;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * Extends HayBaseAttr like CrowdAttr, so members and groups share the same base type.
 */
public class CrowdMenberAttr extends HayBaseAttr{
	/**
	 * 所属群组id
	 */
	private int sngroupId;
	/**
	 * 群成员添加状态
	 */
	private int snAddStatus;
	/**
	 * 群成员id
	 */
	private int sngroupUsersId;
	/**
	 * 群成员用户id
	 */
	private int snuserId;
	/**
	 * 群成员是否为管理
	 */
	private int snIsadmin;
	/**
	 * 群成员头像
	 */
	private String snuserIco;
	/**
	 * 群成员昵称
	 */
	private String snuserNickname;
	/**
	 * 群成员性别
	 */
	private String snuserSex;
	/**
	 * 群成员出生日期
	 */
	private String snuserBirth;
	/**
	 * 群成员备注
	 */
	private String snUserMemo;
	/**
	 * 群成员标签1
	 */
	private String snuserTaga;
	/**
	 * 群成员标签2
	 */
	private String snuserTagb;
	/**
	 * 群成员标签3
	 */
	private String snuserTagc;
	
	/**
	 * The value is stored alone; nothing here checks it against the id of the group that holds
	 * this member.
	 */
	public int getSngroupId() {
		return sngroupId;
	}
	public void setSngroupId(int sngroupId) {
		this.sngroupId = sngroupId;
	}
	public int getSnAddStatus() {
		return snAddStatus;
	}
	public void setSnAddStatus(int snAddStatus) {
		this.snAddStatus = snAddStatus;
	}
	public int getSngroupUsersId() {
		return sngroupUsersId;
	}
	public void setSngroupUsersId(int sngroupUsersId) {
		this.sngroupUsersId = sngroupUsersId;
	}
	/**
	 * Distinct from sngroupUsersId; both are kept and neither is derived from the other.
	 */
	public int getSnuserId() {
		return snuserId;
	}
	public void setSnuserId(int snuserId) {
		this.snuserId = snuserId;
	}
	/**
	 * Stored as a raw int; the class gives no meaning to particular values.
	 */
	public int getSnIsadmin() {
		return snIsadmin;
	}
	public void setSnIsadmin(int snIsadmin) {
		this.snIsadmin = snIsadmin;
	}
	public String getSnuserIco() {
		return snuserIco;
	}
	public void setSnuserIco(String snuserIco) {
		this.snuserIco = snuserIco;
	}
	public String getSnuserNickname() {
		return snuserNickname;
	}
	public void setSnuserNickname(String snuserNickname) {
		this.snuserNickname = snuserNickname;
	}
	public String getSnuserSex() {
		return snuserSex;
	}
	public void setSnuserSex(String snuserSex) {
		this.snuserSex = snuserSex;
	}
	/**
	 * Kept as text, so no date format is enforced or parsed here.
	 */
	public String getSnuserBirth() {
		return snuserBirth;
	}
	public void setSnuserBirth(String snuserBirth) {
		this.snuserBirth = snuserBirth;
	}
	public String getSnUserMemo() {
		return snUserMemo;
	}
	public void setSnUserMemo(String snUserMemo) {
		this.snUserMemo = snUserMemo;
	}
	/**
	 * The three tag slots are independent; setting one leaves the others as they were.
	 */
	public String getSnuserTaga() {
		return snuserTaga;
	}
	public void setSnuserTaga(String snuserTaga) {
		this.snuserTaga = snuserTaga;
	}
	public String getSnuserTagb() {
		return snuserTagb;
	}
	public void setSnuserTagb(String snuserTagb) {
		this.snuserTagb = snuserTagb;
	}
	public String getSnuserTagc() {
		return snuserTagc;
	}
	public void setSnuserTagc(String snuserTagc) {
		this.snuserTagc = snuserTagc;
	}
}

/*
 * Carries one staff move record: which staff member and store it concerns, its status, reason,
 * time, memo and audit text, display names and icon, role ids, and a list of WorkInfoAttr items.
 * Every member is a plain field with a getter and setter, declared in mixed order with the
 * accessors, and nothing checks or links the values.
 */
package com.obtafen.bean.response.store;

import com.obtafen.library.attr.HayBaseAttr;
import com.obtafen.library.attr.work.WorkInfoAttr;

import java.util.ArrayList;

public class StaffMoveAttr extends HayBaseAttr {
	
	
	/**
	 * The getter and setter hand over this same list reference, so a caller that adds to or clears
	 * the returned list changes this record; it is null until setShows is called.
	 */
	private ArrayList<WorkInfoAttr> shows;
	
	
	public ArrayList<WorkInfoAttr> getShows() {
		return shows;
	}
	public void setShows(ArrayList<WorkInfoAttr> shows) {
		this.shows = shows;
	}
	/**
	 * Kept as text exactly as received; no date parsing happens here.
	 */
	private String moveTime;
	public String getMoveTime() {
		return moveTime;
	}
	public void setMoveTime(String moveTime) {
		this.moveTime = moveTime;
	}

	/**
	 * moveId 主键
	 */
	private int moveId;
	/** staffId 员工id */
	private int staffId;

	/** storeId 相关联的门店id */
	private int storeId;

	/**
	 * moveStatus 操作状态
	 */
	private int moveStatus; 

	/** moveReason 调动原因 */
	private String moveReason;

	/** 调动的目的门店的名字 */
	private String storeName;

	/** 调动的目的人的名字 */
	private String staffName;

	/**
	 * Int ids such as this, roleId and storeRoleId default to 0 when never set, so 0 cannot be
	 * told apart from a missing value.
	 */
	private int storeManId;

	private String auditInfo;

	public String getAuditInfo() {
		return auditInfo;
	}

	public void setAuditInfo(String auditInfo) {
		this.auditInfo = auditInfo;
	}

	private String moveMemo;

	public String getMoveMemo() {
		return moveMemo;
	}

	public void setMoveMemo(String moveMemo) {
		this.moveMemo = moveMemo;
	}

	private String staffIco;

	public String getStaffIco() {
		return staffIco;
	}

	public void setStaffIco(String staffIco) {
		this.staffIco = staffIco;
	}
	
	private int roleId;
	
	private int storeRoleId;

	public int getMoveId() {
		return moveId;
	}

	public void setMoveId(int moveId) {
		this.moveId = moveId;
	}

	public int getStaffId() {
		return staffId;
	}

	public void setStaffId(int staffId) {
		this.staffId = staffId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getMoveStatus() {
		return moveStatus;
	}

	public void setMoveStatus(int moveStatus) {
		this.moveStatus = moveStatus;
	}

	public String getMoveReason() {
		return moveReason;
	}

	public void setMoveReason(String moveReason) {
		this.moveReason = moveReason;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public int getStoreManId() {
		return storeManId;
	}

	public void setStoreManId(int storeManId) {
		this.storeManId = storeManId;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getStoreRoleId() {
		return storeRoleId;
	}

	public void setStoreRoleId(int storeRoleId) {
		this.storeRoleId = storeRoleId;
	}

}

/*
 * Describes one rank entry on top of HayBaseAttr: ids, rankName/rankLevel and
 * incomRankName/incomRankLevel, a base salary with five bonus fields, a staff count and a list of
 * ArrangeStaffsAttr. Every value is kept as given through getter and setter pairs, with no
 * calculations. It defines no toString, so ArrangeAttr's output for its staff list uses whatever
 * toString this class inherits.
 */
package com.obtafen.bean.response.arrange;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class ArrangeStaffAttr extends HayBaseAttr {

	private String roleId;
	private String companyId;
	private String rankId;
	private String rankName;
	private String productId;
	private String parentId;
	private String dictionaryId;
	private String bonusD;
	private String bonusE;
	/**
	 * Levels are text, so comparing two of them as strings puts "10" before "9"; numeric ordering
	 * needs parsing first.
	 */
	private String rankLevel;
	private String incomRankName;
	private String incomRankLevel;
	/**
	 * baseSalary and bonusA to bonusE are strings, so "1000" and "1000.00" are unequal, and
	 * summing them needs parsing, which fails on empty or non-numeric text.
	 */
	private String baseSalary;
	private String bonusA;
	private String bonusB;
	private String bonusC;
	/** 员工人数 */
	private String staffNumbers;

	/** 员工列表 */
	private List<ArrangeStaffsAttr> staffs;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public String getRankId() {
		return rankId;
	}

	public void setRankId(String rankId) {
		this.rankId = rankId;
	}

	/**
	 * Returns the stored list reference, which is null until setStaffs runs.
	 */
	public List<ArrangeStaffsAttr> getStaffs() {
		return staffs;
	}

	public void setStaffs(List<ArrangeStaffsAttr> staffs) {
		this.staffs = staffs;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(String dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	public String getBonusD() {
		return bonusD;
	}

	public void setBonusD(String bonusD) {
		this.bonusD = bonusD;
	}

	public String getBonusE() {
		return bonusE;
	}

	public void setBonusE(String bonusE) {
		this.bonusE = bonusE;
	}

	public String getRankLevel() {
		return rankLevel;
	}

	public void setRankLevel(String rankLevel) {
		this.rankLevel = rankLevel;
	}

	public String getIncomRankName() {
		return incomRankName;
	}

	public void setIncomRankName(String incomRankName) {
		this.incomRankName = incomRankName;
	}

	public String getIncomRankLevel() {
		return incomRankLevel;
	}

	public void setIncomRankLevel(String incomRankLevel) {
		this.incomRankLevel = incomRankLevel;
	}

	public String getBaseSalary() {
		return baseSalary;
	}

	public void setBaseSalary(String baseSalary) {
		this.baseSalary = baseSalary;
	}

	public String getBonusA() {
		return bonusA;
	}

	public void setBonusA(String bonusA) {
		this.bonusA = bonusA;
	}

	public String getBonusB() {
		return bonusB;
	}

	public void setBonusB(String bonusB) {
		this.bonusB = bonusB;
	}

	public String getBonusC() {
		return bonusC;
	}

	public void setBonusC(String bonusC) {
		this.bonusC = bonusC;
	}

	/**
	 * staffNumbers is set separately from staffs, so it need not match getStaffs().size(); e.g.
	 * "5" can sit beside a list of 3, or beside a null list.
	 */
	public String getStaffNumbers() {
		return staffNumbers;
	}

	public void setStaffNumbers(String staffNumbers) {
		this.staffNumbers = staffNumbers;
	}
}

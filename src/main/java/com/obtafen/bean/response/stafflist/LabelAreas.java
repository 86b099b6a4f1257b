/*
 * Describes one entry of a label list as a subclass of Area, adding brand, company, distance and
 * placement data plus a labelType enum value. Entries nest through mList, so a list of them forms
 * a tree whose children are also LabelAreas, each set and read through plain accessors with no
 * checks.
 */
package com.obtafen.bean.response.stafflist;

import com.obtafen.popwindow.chooseadd.city.Area;

import java.util.List;

/****
 * 标签列表中的一项，可以是区域、品牌、距离或附近
 */
public class LabelAreas extends Area {

	public static enum labelType {
		LABEL_AREA_TYPE, LABEL_BRAND_TYPE, LABEL_DISTANCE_TYPE, LABEL_NEAR_TYPE
	}

	
	private   String brandName;
	private String brandIcon;
	private String companyId;
	private String brandType;
	private String brandId;

	/**
	 * Shares its name with the nested enum; Java tells them apart by context, so getLabelType
	 * returns the enum type. Both constructors leave it null until setLabelType runs.
	 */
	private labelType labelType;

	private double distance;
	private String promPlace;
	// 子条目
	private List<LabelAreas> mList;
	

	/**
	 * Sets only brand name and distance; labelType and mList stay null.
	 */
	public LabelAreas(String brandName, double distance) {
		super();
		this.brandName = brandName;
		this.distance = distance;
	}

	public labelType getLabelType() {
		return labelType;
	}

	public void setLabelType(labelType labelType) {
		this.labelType = labelType;
	}

	public LabelAreas() {

	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandIcon() {
		return brandIcon;
	}

	public void setBrandIcon(String brandIcon) {
		this.brandIcon = brandIcon;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getBrandType() {
		return brandType;
	}

	public void setBrandType(String brandType) {
		this.brandType = brandType;
	}

	public String getPromPlace() {
		return promPlace;
	}

	public void setPromPlace(String promPlace) {
		this.promPlace = promPlace;
	}

	public List<LabelAreas> getmList() {
		return mList;
	}

	public void setmList(List<LabelAreas> mList) {
		this.mList = mList;
	}

}

/*
 * Extends HayBaseAttr with two lists, screenOrder and staff, each stored and returned by reference
 * with no copying or null handling.
 */
package com.obtafen.bean.response.arrange;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

/**
 * @ClassName: ArrangeAttr
 * @Description: Entity - 员工排档列表
 */
public class ArrangeAttr extends HayBaseAttr {

	private List<ArrangeScreenOrderAttr> screenOrder;
	private List<ArrangeStaffAttr> staff;

	public List<ArrangeScreenOrderAttr> getScreenOrder() {
		return screenOrder;
	}

	public void setScreenOrder(List<ArrangeScreenOrderAttr> screenOrder) {
		this.screenOrder = screenOrder;
	}

	public List<ArrangeStaffAttr> getStaff() {
		return staff;
	}

	public void setStaff(List<ArrangeStaffAttr> staff) {
		this.staff = staff;
	}

	/**
	 * Prints staff before screenOrder, the reverse of declaration order, and relies on each list's
	 * element toString for the contents.
	 */
	@Override
	public String toString() {
		return "ArrangeAttr [staff=" + staff + ", screenOrder=" + screenOrder + "]";
	}

}

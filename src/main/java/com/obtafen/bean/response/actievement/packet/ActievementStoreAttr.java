/*
 * Extends HayBaseAttr with a single ActievementStoreReport field that is read and replaced through
 * its getter and setter.
 */
package com.obtafen.bean.response.actievement.packet;

import com.obtafen.library.attr.HayBaseAttr;

public class ActievementStoreAttr extends HayBaseAttr {
	
	private ActievementStoreReport report;

	public ActievementStoreReport getReport() {
		return report;
	}

	public void setReport(ActievementStoreReport report) {
		this.report = report;
	}

}

/*
 * Holds two independent VersionInfoAttr values, xtsf and pad, each read and replaced through its
 * own accessor and null until set.
 */
package com.obtafen.bean.response.update;

import com.obtafen.library.attr.HayBaseAttr;

public class UpdateVersionAttr extends HayBaseAttr{

	private VersionInfoAttr xtsf;
	
	private VersionInfoAttr pad;

	public VersionInfoAttr getXtsf() {
		return xtsf;
	}

	public void setXtsf(VersionInfoAttr xtsf) {
		this.xtsf = xtsf;
	}

	public VersionInfoAttr getPad() {
		return pad;
	}

	public void setPad(VersionInfoAttr pad) {
		this.pad = pad;
	}
	
	
}

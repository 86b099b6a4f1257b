/*
 * Holds one rank entry on top of HayBaseAttr as four strings: rankId, companyId, rankName and
 * parentId.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

public class CommissinCompanyRankAttr extends HayBaseAttr {

	private String rankId;
	private String companyId;
	private String rankName;
	/**
	 * parentId is stored as text only; nothing here resolves it to another rank or notices a rank
	 * naming itself as its parent.
	 */
	private String parentId;

	public String getRankId() {
		return rankId;
	}
	public void setRankId(String rankId) {
		this.rankId = rankId;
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
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}

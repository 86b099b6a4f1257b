/*
 * Groups two lists on top of HayBaseAttr: company ranks as CommissinCompanyRankAttr and product
 * types as CommissinProductTypeAttr. Both are held and returned by reference, with no link between
 * entries of the two lists.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class CommissinProductLableAttr extends HayBaseAttr {

	private List<CommissinCompanyRankAttr> companyRank;
	private List<CommissinProductTypeAttr> productType;

	public List<CommissinCompanyRankAttr> getCompanyRank() {
		return companyRank;
	}
	public void setCompanyRank(List<CommissinCompanyRankAttr> companyRank) {
		this.companyRank = companyRank;
	}
	public List<CommissinProductTypeAttr> getProductType() {
		return productType;
	}
	public void setProductType(List<CommissinProductTypeAttr> productType) {
		this.productType = productType;
	}

}

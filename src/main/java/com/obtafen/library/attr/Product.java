/*
 * Serializable product record made up mostly of string fields with plain getters and setters, plus
 * a JSON list parser and a debug string. Prices, discounts, costs and yes/no flags such as
 * isSupply and promotion are all held as strings, so callers do any number parsing themselves.
 * analysisList builds fresh Product objects from a JSON array and never reads or changes the
 * instance it is called on, so any Product, even an empty one, can serve as the parser. toString
 * prints almost every field for logging.
 */
package com.obtafen.library.attr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a HayBaseAttr it is Serializable, so every field value, including whatever object is placed
 * in productImages, must itself be serializable for Java serialization of a Product to succeed.
 */
public class Product extends HayBaseAttr {
    /**产品ID**/
    private String productId;
    /**产品编号**/
    private String productNo;
    /**品牌id**/
    private String brandId;
    /**产品名字**/
    private String productName;
    /**产品类型id**/
    private String productTypeid;
    /**经营分类id**/
    private String productGroupid;
    /**售价**/
    private String price;
    /**公司id**/
    private String companyId;
    /**门店id**/
    private String storeId;
    /**人员id**/
    private String staffId;
    /**会员价格**/
    private String mprice;
    /**产品图标**/
    private String productIcon;
    /**产品图集**/
    private Object productImages;
    /**品牌名字**/
    private String brandName;
    /**父及类型id**/
    private String parentId;
    /**经营分类名称**/
    private String ptypeName;
    /**库存**/
    private int inventory;
    /**产品状态，代表产品的总类型**/
    private String productStatus;
    /**0表示为普通  1表示为服务**/
    private String isSupply;
    /**0表示非促销  1表示促销**/
    private String promotion;
    /**0表示非行政产品  1表示行政产品**/
    private String PV;
    /**产品供应商id**/
    private String supplyId;
    /**产品属性**/
    private String attrTypeid;
    /**员工下单金额**/
    private String bookPrice;
    /**角色ID（取所在门店）-原**/
    private String roleId;
    /**员工品牌权限id**/
    private String rankId;
    /**父级状态**/
    private String parentTypeId;
    /**品牌权限**/
    private String rankName;
    /**公司产品编码**/
    private String companyItemNo;
    /**信息门店折扣**/
    private String discount;
    /**成本价**/
    private String cost;
    /**绩效**/
    private String performance;
    /**现金折扣最高**/
    private String commissionMaxCash;
    /**现金最低**/
    private String commissionMinCash;
    /**非现金折扣最高**/
    private String commissionMaxNonCash;
    /**非现金折扣最低**/
    private String commissionMinNonCash;
    /**产品属性**/
    private String productAttribute;
    /**产品备注**/
    private String memo;
    /**标记是否为负折扣**/
    private int isNegative;

    /**
     * The int defaults to 0, and analysisList never sets it, so parsed products always report 0
     * here.
     */
    public int getIsNegative() {
		return isNegative;
	}

	public void setIsNegative(int isNegative) {
		this.isNegative = isNegative;
	}

	public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTypeid() {
        return productTypeid;
    }

    public void setProductTypeid(String productTypeid) {
        this.productTypeid = productTypeid;
    }

    public String getProductGroupid() {
        return productGroupid;
    }

    public void setProductGroupid(String productGroupid) {
        this.productGroupid = productGroupid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getMprice() {
        return mprice;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * Declared as Object, but analysisList stores the raw JSON string under productImages here, so
     * after parsing a caller gets a String, not a list of images.
     */
    public Object getProductImages() {
        return productImages;
    }

    public void setProductImages(Object productImages) {
        this.productImages = productImages;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPtypeName() {
        return ptypeName;
    }

    public void setPtypeName(String ptypeName) {
        this.ptypeName = ptypeName;
    }

    /**
     * A plain int that defaults to 0, so an unset inventory reads the same as an inventory of
     * zero.
     */
    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPV() {
        return PV;
    }

    /**
     * The parameter differs from the field PV only in case, which is why the assignment needs no
     * this prefix.
     */
    public void setPV(String pV) {
        PV = pV;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getAttrTypeid() {
        return attrTypeid;
    }

    public void setAttrTypeid(String attrTypeid) {
        this.attrTypeid = attrTypeid;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getCompanyItemNo() {
        return companyItemNo;
    }

    public void setCompanyItemNo(String companyItemNo) {
        this.companyItemNo = companyItemNo;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getCommissionMaxCash() {
        return commissionMaxCash;
    }

    public void setCommissionMaxCash(String commissionMaxCash) {
        this.commissionMaxCash = commissionMaxCash;
    }

    public String getCommissionMinCash() {
        return commissionMinCash;
    }

    public void setCommissionMinCash(String commissionMinCash) {
        this.commissionMinCash = commissionMinCash;
    }

    public String getCommissionMaxNonCash() {
        return commissionMaxNonCash;
    }

    public void setCommissionMaxNonCash(String commissionMaxNonCash) {
        this.commissionMaxNonCash = commissionMaxNonCash;
    }

    public String getCommissionMinNonCash() {
        return commissionMinNonCash;
    }

    public void setCommissionMinNonCash(String commissionMinNonCash) {
        this.commissionMinNonCash = commissionMinNonCash;
    }

    public String getProductAttribute() {
        return productAttribute;
    }

    public void setProductAttribute(String productAttribute) {
        this.productAttribute = productAttribute;
    }

    /**
     * Walks the array in index order and copies eighteen keys into each new Product; productNo,
     * brandId, companyId, productTypeid, productGroupid, brandName, parentId, ptypeName,
     * attrTypeid, roleId, rankId, parentTypeId, rankName, companyItemNo, performance, the four
     * commission fields and productAttribute stay null, and isNegative stays 0.
     */
    public List<Product> analysisList(String json) {
        JSONArray jsonArray = null;
        // The list is created before the try block so that something is always returned, even when
        // parsing fails at once.
        List<Product> tempList = new ArrayList<>();
        try {
            // A string that is not a JSON array throws JSONException here, and the method then
            // returns the empty list.
            jsonArray = new JSONArray(json);
            for (int x = 0; x < jsonArray.length(); x++) {
                // An element that is not a JSON object throws, which ends the loop at that index.
                JSONObject jsonObject = jsonArray.getJSONObject(x);
                Product tempProduct = new Product();
                // getString throws when a key is absent, so every one of these keys is required; a
                // missing key aborts the whole loop, not just the current element.
                tempProduct.setProductId(jsonObject.getString("productId"));
                tempProduct.setProductName(jsonObject.getString("productName"));
                tempProduct.setPrice(jsonObject.getString("price"));
                tempProduct.setStoreId(jsonObject.getString("storeId"));
                tempProduct.setStaffId(jsonObject.getString("staffId"));
                tempProduct.setMprice(jsonObject.getString("mprice"));
                tempProduct.setProductIcon(jsonObject.getString("productIcon"));
                // The images value is kept as the raw JSON text rather than being parsed into a
                // collection.
                tempProduct.setProductImages(jsonObject
                                .getString("productImages"));
                // A value that cannot be read as a number throws and aborts the loop, just like a
                // missing key.
                tempProduct.setInventory(jsonObject.getInt("inventory"));
                tempProduct.setProductStatus(jsonObject
                                .getString("productStatus"));
                tempProduct.setIsSupply(jsonObject.getString("isSupply"));
                tempProduct.setPromotion(jsonObject.getString("promotion"));
                // JSON keys are case-sensitive, so this one must appear in upper case exactly as
                // written.
                tempProduct.setPV(jsonObject.getString("PV"));
                tempProduct.setSupplyId(jsonObject.getString("supplyId"));
                tempProduct.setBookPrice(jsonObject.getString("bookPrice"));
                tempProduct.setDiscount(jsonObject.getString("discount"));
                tempProduct.setCost(jsonObject.getString("cost"));
                tempProduct.setMemo(jsonObject.getString("memo"));
                // The product is added only after all of its fields are set, so an element that
                // fails partway is dropped entirely. For example, if the third of five elements
                // lacks memo, the result holds just the first two.
                tempList.add(tempProduct);
            }
        } catch (JSONException e) {
            // The error is only printed, and any products already parsed are still returned, so an
            // empty or short list is the sole sign that parsing failed.
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Every field except isNegative is printed; inventory is quoted even though it is an int, so 5
     * prints as inventory='5', and productImages is printed unquoted through its own toString.
     */
    @Override
    public String toString() {
        return "Product{" +
                "productId='" + productId + '\'' +
                ", productNo='" + productNo + '\'' +
                ", brandId='" + brandId + '\'' +
                ", productName='" + productName + '\'' +
                ", productTypeid='" + productTypeid + '\'' +
                ", productGroupid='" + productGroupid + '\'' +
                ", price='" + price + '\'' +
                ", companyId='" + companyId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", staffId='" + staffId + '\'' +
                ", mprice='" + mprice + '\'' +
                ", productIcon='" + productIcon + '\'' +
                ", productImages=" + productImages +
                ", brandName='" + brandName + '\'' +
                ", parentId='" + parentId + '\'' +
                ", ptypeName='" + ptypeName + '\'' +
                ", inventory='" + inventory + '\'' +
                ", productStatus='" + productStatus + '\'' +
                ", isSupply='" + isSupply + '\'' +
                ", promotion='" + promotion + '\'' +
                ", PV='" + PV + '\'' +
                ", supplyId='" + supplyId + '\'' +
                ", attrTypeid='" + attrTypeid + '\'' +
                ", bookPrice='" + bookPrice + '\'' +
                ", roleId='" + roleId + '\'' +
                ", rankId='" + rankId + '\'' +
                ", parentTypeId='" + parentTypeId + '\'' +
                ", rankName='" + rankName + '\'' +
                ", companyItemNo='" + companyItemNo + '\'' +
                ", discount='" + discount + '\'' +
                ", cost='" + cost + '\'' +
                ", performance='" + performance + '\'' +
                ", commissionMaxCash='" + commissionMaxCash + '\'' +
                ", commissionMinCash='" + commissionMinCash + '\'' +
                ", commissionMaxNonCash='" + commissionMaxNonCash + '\'' +
                ", commissionMinNonCash='" + commissionMinNonCash + '\'' +
                ", productAttribute='" + productAttribute + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}

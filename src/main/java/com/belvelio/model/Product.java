/*
 * Models a product list result as a subclass of BaseModel that adds only a list of product records
 * and its accessors. Each record holds nearly every value as a String, even those named as ids,
 * prices and counts. Two commission minimums are double, a few loosely typed values are Object,
 * and three flags are boolean. As with the other model here, setters store references unchanged
 * and getters return them, so any parsing, checking or conversion happens in the code that reads
 * these objects.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Declares only the data list on top of BaseModel, so any status or message handling comes from
 * the superclass and is not handled here.
 */
public class Product extends BaseModel {

    /**
     * Null until setData runs, and held by reference, so the caller and this object see the same
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed list itself; later edits to that list through either reference are visible
     * to both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a Product. Many field names match PriceDetail's
     * ProductListBean, but most types differ: id is String here and double there. Moving a record
     * between the two needs explicit parsing or formatting, and String.valueOf(12.0) produces
     * "12.0", not "12".
     */
    public static class DataBean {

        /**
         * Text, so "007" and "7" are different values here, while the double id of ProductListBean
         * would treat them as the same number.
         */
        private String id;
        private Object name;
        private String code;
        private String version;
        private String memo;
        private Object nameLike;
        private Object createDate;
        private String creator;
        private Object updateDate;
        private String updater;
        private String owner;
        private String productId;
        private String productNo;
        private String brandId;
        private String productName;
        private String productTypeid;
        private String productGroupid;
        /**
         * Must be parsed before any arithmetic. Double.parseDouble("12.50") gives 12.5,
         * Double.parseDouble(null) throws NullPointerException, and an empty string throws
         * NumberFormatException; new BigDecimal("12.50") keeps the two decimal places.
         */
        private String price;
        private String companyId;
        private String storeId;
        private String staffId;
        private String mprice;
        private String productIcon;
        /**
         * Object here but String in ProductListBean, so a reader must check the runtime type
         * before treating it as text.
         */
        private Object productImages;
        private String brandName;
        private String parentId;
        private String ptypeName;
        private String inventory;
        private String productStatus;
        private String isSupply;
        private String promotion;
        private String supplyId;
        private String attrTypeid;
        private String bookPrice;
        private String roleId;
        private String rankId;
        private String parentTypeId;
        private String rankName;
        private String companyItemNo;
        private String discount;
        private String cost;
        private String performance;
        /**
         * Stored as String while the matching minimum below is double. Comparing the two means
         * parsing this first, e.g. "100" becomes 100.0, which is then checked against
         * commissionMinCash.
         */
        private String commissionMaxCash;
        /**
         * Primitive double, so it reads 0.0 when never set and has no null state, unlike the
         * String fields around it.
         */
        private double commissionMinCash;
        private String commissionMaxNonCash;
        /**
         * Paired with the String commissionMaxNonCash above, with the same parse-before-compare
         * need and the same 0.0 default when unset.
         */
        private double commissionMinNonCash;
        private String productAttribute;
        private Object productAttributeName;
        private String number;
        private String subnumberLimit;
        /**
         * Stored as text with no conversion to boolean. Boolean.parseBoolean returns true only for
         * "true" in any case, so "1" becomes false; the same holds for isPackage and isNorm.
         */
        private String isCourse;
        private String isPackage;
        private String target;
        private String isNorm;
        private String hot;
        private String goodsId;
        private String perfType;
        /**
         * Starts a run of fields (perfTypeMin, attrId, productInterval, isShowPackage,
         * commissionType, commissionValue) that ProductListBean lacks, so they are lost when a
         * record is copied into that type.
         */
        private String perfTypeMin;
        private String commType;
        private String attrId;
        private String productInterval;
        private String isShowPackage;
        private String commissionType;
        private String commissionValue;
        private String performanceMin;
        private String cost_rate;
        private String cost_type;
        private boolean goods;
        /**
         * Another field with no counterpart in ProductListBean. Primitive, so it defaults to false
         * and cannot be null.
         */
        private boolean marketingDiscount;
        private boolean bargain;
        private String pv;

        public String getId() {
            return id;
        }

        /**
         * Stores the text exactly as given, with no trimming or format check, so " 12" and "12"
         * remain distinct ids.
         */
        public void setId(String id) {
            this.id = id;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getNameLike() {
            return nameLike;
        }

        public void setNameLike(Object nameLike) {
            this.nameLike = nameLike;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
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

        /**
         * Accepts any String, including null, empty or non-numeric text; the failure shows up only
         * when a reader tries to parse it.
         */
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

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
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

        public double getCommissionMinCash() {
            return commissionMinCash;
        }

        /**
         * Takes a double while its String neighbours do not, so a caller holding text must parse
         * before calling, e.g. Double.parseDouble("5") passes 5.0.
         */
        public void setCommissionMinCash(double commissionMinCash) {
            this.commissionMinCash = commissionMinCash;
        }

        public String getCommissionMaxNonCash() {
            return commissionMaxNonCash;
        }

        public void setCommissionMaxNonCash(String commissionMaxNonCash) {
            this.commissionMaxNonCash = commissionMaxNonCash;
        }

        public double getCommissionMinNonCash() {
            return commissionMinNonCash;
        }

        public void setCommissionMinNonCash(double commissionMinNonCash) {
            this.commissionMinNonCash = commissionMinNonCash;
        }

        public String getProductAttribute() {
            return productAttribute;
        }

        public void setProductAttribute(String productAttribute) {
            this.productAttribute = productAttribute;
        }

        public Object getProductAttributeName() {
            return productAttributeName;
        }

        public void setProductAttributeName(Object productAttributeName) {
            this.productAttributeName = productAttributeName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSubnumberLimit() {
            return subnumberLimit;
        }

        public void setSubnumberLimit(String subnumberLimit) {
            this.subnumberLimit = subnumberLimit;
        }

        public String getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(String isCourse) {
            this.isCourse = isCourse;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getIsNorm() {
            return isNorm;
        }

        public void setIsNorm(String isNorm) {
            this.isNorm = isNorm;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPerfType() {
            return perfType;
        }

        public void setPerfType(String perfType) {
            this.perfType = perfType;
        }

        public String getPerfTypeMin() {
            return perfTypeMin;
        }

        public void setPerfTypeMin(String perfTypeMin) {
            this.perfTypeMin = perfTypeMin;
        }

        public String getCommType() {
            return commType;
        }

        public void setCommType(String commType) {
            this.commType = commType;
        }

        public String getAttrId() {
            return attrId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public String getProductInterval() {
            return productInterval;
        }

        public void setProductInterval(String productInterval) {
            this.productInterval = productInterval;
        }

        public String getIsShowPackage() {
            return isShowPackage;
        }

        public void setIsShowPackage(String isShowPackage) {
            this.isShowPackage = isShowPackage;
        }

        public String getCommissionType() {
            return commissionType;
        }

        /**
         * Stored independently of commType and commissionValue; nothing here checks that they
         * agree or are set together.
         */
        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getCommissionValue() {
            return commissionValue;
        }

        public void setCommissionValue(String commissionValue) {
            this.commissionValue = commissionValue;
        }

        public String getPerformanceMin() {
            return performanceMin;
        }

        public void setPerformanceMin(String performanceMin) {
            this.performanceMin = performanceMin;
        }

        public String getCost_rate() {
            return cost_rate;
        }

        public void setCost_rate(String cost_rate) {
            this.cost_rate = cost_rate;
        }

        public String getCost_type() {
            return cost_type;
        }

        public void setCost_type(String cost_type) {
            this.cost_type = cost_type;
        }

        /**
         * Returns false for a record whose goods flag was never set, just as for one set to false.
         */
        public boolean isGoods() {
            return goods;
        }

        public void setGoods(boolean goods) {
            this.goods = goods;
        }

        /**
         * Like isGoods, it uses the is-prefix getter form and defaults to false when unset.
         */
        public boolean isMarketingDiscount() {
            return marketingDiscount;
        }

        public void setMarketingDiscount(boolean marketingDiscount) {
            this.marketingDiscount = marketingDiscount;
        }

        public boolean isBargain() {
            return bargain;
        }

        public void setBargain(boolean bargain) {
            this.bargain = bargain;
        }

        public String getPv() {
            return pv;
        }

        /**
         * Last accessor of the record. Like every other one in this file, it assigns the reference
         * unchanged and checks nothing.
         */
        public void setPv(String pv) {
            this.pv = pv;
        }
    }
}

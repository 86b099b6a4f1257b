/*
 * Holds a price listing as plain mutable data: an int status and a text message, then a list of
 * titled groups, each carrying its own list of product rows. No method computes anything. Each
 * setter stores the value it gets and each getter returns that same value, so the outer object,
 * its groups and their rows share list references with whoever set them. Product rows keep most
 * numbers as double, a few loosely typed values as Object, and two flags as boolean. Callers build
 * the tree top-down and read it back through the accessors.
 */
package com.belvelio.model;

import java.util.List;

/**
 * Has no constructor of its own, so the implicit no-argument one leaves status at 0 and message
 * and data at null until the setters run.
 */
public class PriceDetail {

    /**
     * Carries no meaning inside this class; no code here checks or maps its value, so any int,
     * including negatives, is stored as given.
     */
    private int status;
    private String message;
    /**
     * Null until setData is called, so a reader must check for null before iterating; an empty
     * list and a missing list are different states here.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so adding or removing groups through the result changes this
     * object's contents directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy. A group added to that list after this
     * call also shows up through getData, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created as new PriceDetail.DataBean() without an enclosing PriceDetail;
     * it only becomes part of one when placed into a list passed to setData.
     */
    public static class DataBean {

        private String title;
        /**
         * Follows the same rule as the outer data field: null until set, and shared by reference
         * with the caller, so edits on either side are seen by both.
         */
        private List<ProductListBean> productList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Stores the given list as is. One list object may sit under several groups at once, and a
         * change through any of them appears in all.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Static like its parent, so rows are built as new PriceDetail.DataBean.ProductListBean().
         * Most fields are double, including ones named as ids and counts; whole numbers stay exact
         * only up to 9007199254740992, and an (int) cast truncates toward zero, so 3.9 becomes 3.
         */
        public static class ProductListBean {

            /**
             * A double left at its default reads as 0.0, and an explicit setId(0) gives the same
             * result, so "never set" cannot be told apart from zero.
             */
            private double id;
            /**
             * Typed as Object, so the runtime class is whatever the caller passed in. Check with
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object name;
            private String code;
            private double version;
            private String memo;
            private Object nameLike;
            /**
             * Held as Object rather than a date type, so no parsing or time-zone handling happens
             * here; its form is whatever the setter received.
             */
            private Object createDate;
            private String creator;
            private Object updateDate;
            private String updater;
            private double owner;
            private double productId;
            private String productNo;
            private double brandId;
            private String productName;
            private double productTypeid;
            private double productGroupid;
            /**
             * Binary floating point, so sums can pick up rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004. Round, or move to BigDecimal, before showing or comparing
             * totals.
             */
            private double price;
            private double companyId;
            private double storeId;
            private double staffId;
            /**
             * No link to price is enforced; the two fields are set and read on their own, and
             * neither is derived from the other.
             */
            private double mprice;
            private String productIcon;
            private String productImages;
            private String brandName;
            private double parentId;
            private String ptypeName;
            private double inventory;
            private double productStatus;
            private double isSupply;
            private double promotion;
            private double supplyId;
            private double attrTypeid;
            private double bookPrice;
            private double roleId;
            private double rankId;
            private double parentTypeId;
            private String rankName;
            private String companyItemNo;
            /**
             * No range check, so negative values, values above 1, NaN and infinity are all stored
             * as given.
             */
            private double discount;
            private double cost;
            private double performance;
            /**
             * The min and max commission pairs are independent fields, and no setter checks that a
             * minimum stays at or below its maximum, so readers must not assume that order.
             */
            private double commissionMaxCash;
            private double commissionMinCash;
            private double commissionMaxNonCash;
            private double commissionMinNonCash;
            private double productAttribute;
            private Object productAttributeName;
            private double number;
            private double subnumberLimit;
            private double isCourse;
            private double isPackage;
            private double target;
            private double isNorm;
            private double hot;
            private double goodsId;
            private double perfType;
            private double commType;
            private double performanceMin;
            /**
             * The underscore carries into the accessor names, getCost_rate and setCost_rate,
             * because bean-style access adds a get or set prefix and capitalizes only the first
             * letter.
             */
            private double cost_rate;
            private double cost_type;
            /**
             * Primitive boolean, so it reads false until set and has no null state. Its getter
             * uses the is-prefix form, isGoods.
             */
            private boolean goods;
            private boolean bargain;
            /**
             * Unlike most numeric-looking fields in this row it is a String, so it stays null
             * until set and any text is kept as is.
             */
            private String pv;

            public double getId() {
                return id;
            }

            /**
             * Assigns without validation; negative or fractional ids are kept exactly as passed.
             */
            public void setId(double id) {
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

            public double getVersion() {
                return version;
            }

            public void setVersion(double version) {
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

            public double getOwner() {
                return owner;
            }

            public void setOwner(double owner) {
                this.owner = owner;
            }

            public double getProductId() {
                return productId;
            }

            public void setProductId(double productId) {
                this.productId = productId;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public double getBrandId() {
                return brandId;
            }

            public void setBrandId(double brandId) {
                this.brandId = brandId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getProductTypeid() {
                return productTypeid;
            }

            public void setProductTypeid(double productTypeid) {
                this.productTypeid = productTypeid;
            }

            public double getProductGroupid() {
                return productGroupid;
            }

            public void setProductGroupid(double productGroupid) {
                this.productGroupid = productGroupid;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Accepts NaN and infinity. A NaN price compares false against every number, itself
             * included, so sorting or threshold checks that read this field can behave
             * unexpectedly.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public double getCompanyId() {
                return companyId;
            }

            public void setCompanyId(double companyId) {
                this.companyId = companyId;
            }

            public double getStoreId() {
                return storeId;
            }

            public void setStoreId(double storeId) {
                this.storeId = storeId;
            }

            public double getStaffId() {
                return staffId;
            }

            public void setStaffId(double staffId) {
                this.staffId = staffId;
            }

            public double getMprice() {
                return mprice;
            }

            public void setMprice(double mprice) {
                this.mprice = mprice;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public void setProductIcon(String productIcon) {
                this.productIcon = productIcon;
            }

            public String getProductImages() {
                return productImages;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public double getParentId() {
                return parentId;
            }

            public void setParentId(double parentId) {
                this.parentId = parentId;
            }

            public String getPtypeName() {
                return ptypeName;
            }

            public void setPtypeName(String ptypeName) {
                this.ptypeName = ptypeName;
            }

            public double getInventory() {
                return inventory;
            }

            public void setInventory(double inventory) {
                this.inventory = inventory;
            }

            public double getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(double productStatus) {
                this.productStatus = productStatus;
            }

            public double getIsSupply() {
                return isSupply;
            }

            public void setIsSupply(double isSupply) {
                this.isSupply = isSupply;
            }

            public double getPromotion() {
                return promotion;
            }

            public void setPromotion(double promotion) {
                this.promotion = promotion;
            }

            public double getSupplyId() {
                return supplyId;
            }

            public void setSupplyId(double supplyId) {
                this.supplyId = supplyId;
            }

            public double getAttrTypeid() {
                return attrTypeid;
            }

            public void setAttrTypeid(double attrTypeid) {
                this.attrTypeid = attrTypeid;
            }

            public double getBookPrice() {
                return bookPrice;
            }

            public void setBookPrice(double bookPrice) {
                this.bookPrice = bookPrice;
            }

            public double getRoleId() {
                return roleId;
            }

            public void setRoleId(double roleId) {
                this.roleId = roleId;
            }

            public double getRankId() {
                return rankId;
            }

            public void setRankId(double rankId) {
                this.rankId = rankId;
            }

            public double getParentTypeId() {
                return parentTypeId;
            }

            public void setParentTypeId(double parentTypeId) {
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

            public double getDiscount() {
                return discount;
            }

            /**
             * Stores the raw value; nothing here applies the discount to price or mprice, so any
             * combined figure must be computed by the caller.
             */
            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public double getPerformance() {
                return performance;
            }

            public void setPerformance(double performance) {
                this.performance = performance;
            }

            public double getCommissionMaxCash() {
                return commissionMaxCash;
            }

            public void setCommissionMaxCash(double commissionMaxCash) {
                this.commissionMaxCash = commissionMaxCash;
            }

            public double getCommissionMinCash() {
                return commissionMinCash;
            }

            /**
             * Like the other commission setters, it does not compare against the matching max
             * field, so setting 50 here while the max holds 10 is accepted.
             */
            public void setCommissionMinCash(double commissionMinCash) {
                this.commissionMinCash = commissionMinCash;
            }

            public double getCommissionMaxNonCash() {
                return commissionMaxNonCash;
            }

            public void setCommissionMaxNonCash(double commissionMaxNonCash) {
                this.commissionMaxNonCash = commissionMaxNonCash;
            }

            public double getCommissionMinNonCash() {
                return commissionMinNonCash;
            }

            public void setCommissionMinNonCash(double commissionMinNonCash) {
                this.commissionMinNonCash = commissionMinNonCash;
            }

            public double getProductAttribute() {
                return productAttribute;
            }

            public void setProductAttribute(double productAttribute) {
                this.productAttribute = productAttribute;
            }

            public Object getProductAttributeName() {
                return productAttributeName;
            }

            /**
             * Any object is accepted, null included, and no conversion from productAttribute takes
             * place; the two fields are unrelated here.
             */
            public void setProductAttributeName(Object productAttributeName) {
                this.productAttributeName = productAttributeName;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public double getSubnumberLimit() {
                return subnumberLimit;
            }

            public void setSubnumberLimit(double subnumberLimit) {
                this.subnumberLimit = subnumberLimit;
            }

            public double getIsCourse() {
                return isCourse;
            }

            public void setIsCourse(double isCourse) {
                this.isCourse = isCourse;
            }

            public double getIsPackage() {
                return isPackage;
            }

            public void setIsPackage(double isPackage) {
                this.isPackage = isPackage;
            }

            public double getTarget() {
                return target;
            }

            public void setTarget(double target) {
                this.target = target;
            }

            public double getIsNorm() {
                return isNorm;
            }

            public void setIsNorm(double isNorm) {
                this.isNorm = isNorm;
            }

            public double getHot() {
                return hot;
            }

            public void setHot(double hot) {
                this.hot = hot;
            }

            public double getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(double goodsId) {
                this.goodsId = goodsId;
            }

            public double getPerfType() {
                return perfType;
            }

            public void setPerfType(double perfType) {
                this.perfType = perfType;
            }

            public double getCommType() {
                return commType;
            }

            public void setCommType(double commType) {
                this.commType = commType;
            }

            public double getPerformanceMin() {
                return performanceMin;
            }

            public void setPerformanceMin(double performanceMin) {
                this.performanceMin = performanceMin;
            }

            public double getCost_rate() {
                return cost_rate;
            }

            public void setCost_rate(double cost_rate) {
                this.cost_rate = cost_rate;
            }

            public double getCost_type() {
                return cost_type;
            }

            public void setCost_type(double cost_type) {
                this.cost_type = cost_type;
            }

            /**
             * Returns false for a row whose goods flag was never set, the same as one set to false
             * explicitly.
             */
            public boolean isGoods() {
                return goods;
            }

            public void setGoods(boolean goods) {
                this.goods = goods;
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
             * Last accessor of the row. Like every other one here, it copies nothing and checks
             * nothing, so the String is stored exactly as passed, null included.
             */
            public void setPv(String pv) {
                this.pv = pv;
            }
        }
    }
}

/*
 * Carries a list of DataBean rows under a class that extends BaseModel. Each row is a plain set of
 * fields, each with a getter and setter that store and return values as given, with no parsing or
 * checks. Most fields are String, including numeric-sounding ones such as rankLevel and
 * baseSalary. Eight are typed Object, so those values keep whatever form they were set with.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Rank extends BaseModel {

    /**
     * Null until setData runs; getData returns this same list, so changes made through it alter
     * the model's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class with only the implicit no-argument constructor; every field starts null,
     * since none is a primitive.
     */
    public static class DataBean {

        private String id;
        /**
         * Typed Object while rankName is String, so getName returns whatever object was set and
         * needs a type check before any cast.
         */
        private Object name;
        private String code;
        private String version;
        private Object memo;
        private Object nameLike;
        /**
         * The date fields, and creator and updater, are Object, so no date type or format is
         * enforced here.
         */
        private Object createDate;
        private Object creator;
        private Object updateDate;
        private Object updater;
        private String owner;
        private String rankId;
        private String companyId;
        private String rankName;
        private String roleId;
        private String productId;
        private String parentId;
        /**
         * Held as text, so comparing two levels with compareTo orders them by characters: "10"
         * sorts before "9" because '1' precedes '9'.
         */
        private String rankLevel;
        private String incomRankName;
        private String incomRankLevel;
        /**
         * The salary and the bonusA to bonusE fields are Strings, so arithmetic on them needs
         * parsing first, and each stays null until set.
         */
        private String baseSalary;
        private String bonusA;
        private String bonusB;
        private String bonusC;
        private String bonusD;
        private String dictionaryId;
        private String bonusE;
        private String isbook;
        private String industry;
        /**
         * Object rather than a number, so a count read back may be any type the setter received,
         * or null.
         */
        private Object staffcount;

        public String getId() {
            return id;
        }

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

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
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

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        /**
         * rankId is a separate field from id; the two are set and read independently, and nothing
         * here keeps them equal.
         */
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

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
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

        public String getRankLevel() {
            return rankLevel;
        }

        public void setRankLevel(String rankLevel) {
            this.rankLevel = rankLevel;
        }

        /**
         * incomRankName and incomRankLevel are kept apart from rankName and rankLevel; setting one
         * pair does not change the other.
         */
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

        public String getBonusD() {
            return bonusD;
        }

        public void setBonusD(String bonusD) {
            this.bonusD = bonusD;
        }

        public String getDictionaryId() {
            return dictionaryId;
        }

        public void setDictionaryId(String dictionaryId) {
            this.dictionaryId = dictionaryId;
        }

        public String getBonusE() {
            return bonusE;
        }

        public void setBonusE(String bonusE) {
            this.bonusE = bonusE;
        }

        /**
         * A String, not a boolean, so any flag meaning lies in the text value the caller supplies.
         */
        public String getIsbook() {
            return isbook;
        }

        public void setIsbook(String isbook) {
            this.isbook = isbook;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public Object getStaffcount() {
            return staffcount;
        }

        public void setStaffcount(Object staffcount) {
            this.staffcount = staffcount;
        }
    }
}

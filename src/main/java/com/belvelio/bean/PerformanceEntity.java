/*
 * Wraps a performance-statistics reply as a list of DataBean rows under data, inheriting whatever
 * common reply fields BaseModel declares. Each row carries an objectType that decides what the row
 * aggregates, a dateOrName label whose meaning depends on that type, and a set of performance
 * amounts kept as Strings. selectType and companyOrStoreId carry the query scope alongside the
 * figures. Rows are independent records; nothing in the class totals or cross-checks them, and the
 * list is null until setData is called.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PerformanceEntity extends BaseModel {

    /**
     * data : [{"objectType":1,"dateOrName":"2016-03","perfCount":"3357.33","beautyPerf":"30","hairPerf":"1840","manicurePerf":"2471.33","otherPerf":"75","cashPerf":"990.22","saleCardPerf":"200","serverPerf":"19686"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable on its own, so a single row can be serialized without the outer wrapper.
     */
    public static class DataBean implements Serializable {
        /**
         * objectType : 1
         * dateOrName : 2016-03
         * perfCount : 3357.33
         * beautyPerf : 30
         * hairPerf : 1840
         * manicurePerf : 2471.33
         * otherPerf : 75
         * cashPerf : 990.22
         * saleCardPerf : 200
         * serverPerf : 19686
         */
        private String staffId;//": 10, 技师Id
        /**
         * As an int this reads 0 when never set, which is outside the listed 1 to 3 range, so 0
         * can be treated as "no scope given".
         */
        private int selectType;// 类型 1门店 2技术分组 3技术级别
        private int companyOrStoreId;// 关联Id
        /**
         * Drives how dateOrName is read: in the sample row objectType 1 comes with a month label,
         * while other types pair with a name; like selectType it defaults to 0 when absent.
         */
        private int objectType;//": 2, 0全公司 1月份统计 2门店 3技师 4美甲房 5美容房 6美发房
        private String dateOrName;//": "1", 月份或者名称
        /**
         * All amounts from here down are text, so a sample value such as "2471.33" must be parsed
         * before any sum or comparison.
         */
        private String perfCount;//": 0.00, 总业绩
        private String beautyPerf;//": 0.00, 美容业绩
        private String hairPerf;//": 15.00, 美发业绩
        private String manicurePerf;//": 10.00, 美甲业绩
        private String otherPerf;//": 27.50, 其他业绩
        private String cashPerf;//": 2367.50, 现金业绩
        private String saleCardPerf;//": 3864.50, 卡扣业绩
        private String serverPerf;//": 0.00 服务业绩


        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public int getCompanyOrStoreId() {
            return companyOrStoreId;
        }

        public void setCompanyOrStoreId(int companyOrStoreId) {
            this.companyOrStoreId = companyOrStoreId;
        }

        public String getDateOrName() {
            return dateOrName;
        }

        public void setDateOrName(String dateOrName) {
            this.dateOrName = dateOrName;
        }

        public String getPerfCount() {
            return perfCount;
        }

        public void setPerfCount(String perfCount) {
            this.perfCount = perfCount;
        }

        public String getBeautyPerf() {
            return beautyPerf;
        }

        public void setBeautyPerf(String beautyPerf) {
            this.beautyPerf = beautyPerf;
        }

        public String getHairPerf() {
            return hairPerf;
        }

        public void setHairPerf(String hairPerf) {
            this.hairPerf = hairPerf;
        }

        public String getManicurePerf() {
            return manicurePerf;
        }

        public void setManicurePerf(String manicurePerf) {
            this.manicurePerf = manicurePerf;
        }

        public String getOtherPerf() {
            return otherPerf;
        }

        public void setOtherPerf(String otherPerf) {
            this.otherPerf = otherPerf;
        }

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public String getCashPerf() {
            return cashPerf;
        }

        public void setCashPerf(String cashPerf) {
            this.cashPerf = cashPerf;
        }

        public String getServerPerf() {
            return serverPerf;
        }

        public void setServerPerf(String serverPerf) {
            this.serverPerf = serverPerf;
        }

        public String getSaleCardPerf() {
            return saleCardPerf;
        }

        public void setSaleCardPerf(String saleCardPerf) {
            this.saleCardPerf = saleCardPerf;
        }
    }
}

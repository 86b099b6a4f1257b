/*
 * Response model that extends BaseModel with a data list of DataBean rows. Each DataBean is a flat
 * record whose field names cover product identifiers, prices and discounts, commission bounds,
 * coupon values, a min and max staff pair plus numbered staff slots, and payment details. The
 * accessors only store or return values; nothing is computed, validated or cross-checked between
 * fields. Types are mixed: some amounts are doubles, others are strings, and several fields are
 * typed Object.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Consume extends BaseModel {

    /**
     * Null until set. The setter keeps the caller's list reference, so later changes to that list
     * show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without a Consume instance. The fields carry no
     * naming annotations, so code that binds by reflection on field names sees the exact
     * mixed-case names below.
     */
    public static class DataBean {

        /**
         * Primitive double fields such as this one default to 0.0 when never set, so a missing
         * value reads the same as a real zero.
         */
        private double DISCOUNT;
        private String ISSUPPLY;
        private String OPID;
        /**
         * Kept as a string, like OPTIME further down; this class does not parse it into a date.
         */
        private String server_time;
        private String PRODUCTNO;
        private String STOREID;
        private String COMPANYID;
        private String PRODUCTID;
        private String COMPANYITEMNO;
        private String STAFFID;
        private String PRODUCTNAME;
        private String PRODUCTNUMBER;
        private String PRODUCTTYPEID;
        /**
         * real_amount, the four commission bounds, pay_discount and performance are doubles. cost,
         * the course amounts, coupon_value and the min/max staff performance and commission values
         * are strings. The two groups need different handling before they can be summed or
         * compared.
         */
        private double real_amount;
        /**
         * The commission bounds are split by min/max and cash/noncash. All four are held
         * independently, and nothing checks that a min is at or below its max.
         */
        private double commission_min_cash;
        private double commission_min_noncash;
        private double commission_max_cash;
        private double commission_max_noncash;
        /**
         * product_attribute, is_bargain and is_goods are primitive booleans, so an absent value
         * reads false, the same as an explicit false.
         */
        private boolean product_attribute;
        private String ATTRID;
        private String SUBVALUE;
        private String COMPANYRANKID;
        // 类目
        private String attr_type_id;
        /**
         * Stored as a string, and parsing is left to readers. A null or non-numeric value fails
         * where it is parsed, not here.
         */
        private String cost;
        private String course_amount;
        /**
         * course_amount and course_remain are both strings, so comparing remaining against total
         * needs parsing first. Nothing here keeps the remaining value at or below the amount.
         */
        private String course_remain;
        private String coupon_id;
        private String coupon_subid;
        /**
         * Typed Object, so it can hold a value of any type, or null. Readers must test the runtime
         * type before casting, or a ClassCastException is thrown.
         */
        private Object coupon_num;
        private String coupon_value;
        private String is_delete;
        private String preferential_type;
        /**
         * This name is typed Object, while staff_max_name is a String, so the two sides need
         * different handling when shown or compared.
         */
        private Object staff_min_name;
        /**
         * The slot id fields run staff_min, staff2_min … staff5_min, while the name and split
         * fields run staff1_ to staff5_. Code that loops over slots must map slot 1 to staff_min.
         */
        private String staff_min;
        private String staff_max_name;
        /**
         * Performance and commission for the min and max staff are strings, unlike the double
         * performance field further down.
         */
        private String staff_max_performance;
        private String staff_min_performance;
        private String staff_max_commission;
        private String staff_min_commission;
        /**
         * Each numbered slot pairs an Object-typed name with a String split. The two are set
         * independently, so a slot may have one without the other.
         */
        private Object staff1_min_name;
        private String staff1_min_split;
        private Object staff2_min_name;
        private String staff2_min_split;
        private Object staff3_min_name;
        private String staff3_min_split;
        private Object staff4_min_name;
        private String staff4_min_split;
        private Object staff5_min_name;
        private String staff5_min_split;

        /**
         * Flags come in two forms. in_marketing, is_cash, is_change, is_specify and is_delete are
         * strings, so readers must compare them against whatever values the source sends, while
         * the boolean ones can be tested directly.
         */
        private String in_marketing;
        private boolean is_bargain;
        private String is_cash;
        private String is_change;
        private String is_specify;
        private String min_or_max;
        /**
         * Both computing fields are typed Object and can hold any value or null.
         */
        private Object staff_min_computing;
        private String specify;
        private String specify_min;
        private Object staff_max_computing;
        private String staff2_min;
        private String roster_call;
        private String roster_status;
        /**
         * The extra spaces before the semicolon here and on staff_number have no effect on the
         * declaration.
         */
        private String staff3_min  ;
        private String staff4_min;
        private String staff5_min;
        private Object staff_number ;
        private String parent_typeid;
        /**
         * Like DISCOUNT, this double reads 0.0 when unset.
         */
        private double pay_discount;
        /**
         * pay_number and pay_time are typed Object, while pay_name, paystatus and paytype are
         * strings.
         */
        private Object pay_number;
        private String pay_name;
        private Object pay_time;
        private String paystatus;
        private String paytype;
        private String staff_max_split;
        /**
         * A double, separate from the string staff_min_performance and staff_max_performance
         * fields.
         */
        private double performance;
        private boolean is_goods;
        /**
         * ORDERID and OPTIME are plain strings; the class neither parses OPTIME nor relates it to
         * server_time.
         */
        private String ORDERID;
        private String OPTIME;
        private String PRODUCTIMAGE;

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public String getPreferential_type() {
            return preferential_type;
        }

        public void setPreferential_type(String preferential_type) {
            this.preferential_type = preferential_type;
        }

        public String getCOMPANYITEMNO() {
            return COMPANYITEMNO;
        }

        public void setCOMPANYITEMNO(String COMPANYITEMNO) {
            this.COMPANYITEMNO = COMPANYITEMNO;
        }

        public Object getStaff5_min_name() {
            return staff5_min_name;
        }

        /**
         * Accepts any object, including null. Nothing checks it against the split or id of the
         * same slot.
         */
        public void setStaff5_min_name(Object staff5_min_name) {
            this.staff5_min_name = staff5_min_name;
        }

        public String getStaff5_min_split() {
            return staff5_min_split;
        }

        public void setStaff5_min_split(String staff5_min_split) {
            this.staff5_min_split = staff5_min_split;
        }

        public String getStaff_max_split() {
            return staff_max_split;
        }

        public void setStaff_max_split(String staff_max_split) {
            this.staff_max_split = staff_max_split;
        }

        public Object getStaff1_min_name() {
            return staff1_min_name;
        }

        public void setStaff1_min_name(Object staff1_min_name) {
            this.staff1_min_name = staff1_min_name;
        }

        public Object getStaff_min_computing() {
            return staff_min_computing;
        }

        public void setStaff_min_computing(Object staff_min_computing) {
            this.staff_min_computing = staff_min_computing;
        }

        /**
         * JavaBeans-style boolean accessor: the is prefix makes the bean property name
         * product_attribute.
         */
        public boolean isProduct_attribute() {
            return product_attribute;
        }

        public void setProduct_attribute(boolean product_attribute) {
            this.product_attribute = product_attribute;
        }

        public Object getPay_number() {
            return pay_number;
        }

        public void setPay_number(Object pay_number) {
            this.pay_number = pay_number;
        }

        public String getStaff_min_performance() {
            return staff_min_performance;
        }

        public void setStaff_min_performance(String staff_min_performance) {
            this.staff_min_performance = staff_min_performance;
        }

        /**
         * Object-typed like the name fields. A number set here comes back boxed, and callers must
         * cast or convert it themselves.
         */
        public Object getStaff_number() {
            return staff_number;
        }

        public void setStaff_number(Object staff_number) {
            this.staff_number = staff_number;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getAttr_type_id() {
            return attr_type_id;
        }

        public void setAttr_type_id(String attr_type_id) {
            this.attr_type_id = attr_type_id;
        }

        public String getCoupon_subid() {
            return coupon_subid;
        }

        public void setCoupon_subid(String coupon_subid) {
            this.coupon_subid = coupon_subid;
        }

        public String getOPID() {
            return OPID;
        }

        public void setOPID(String OPID) {
            this.OPID = OPID;
        }

        public String getIs_change() {
            return is_change;
        }

        public void setIs_change(String is_change) {
            this.is_change = is_change;
        }

        /**
         * These accessors come before the field they use. Java resolves fields by name anywhere in
         * the class body, so this order does not matter.
         */
        public String getProduct_value() {
            return product_value;
        }

        public void setProduct_value(String product_value) {
            this.product_value = product_value;
        }

        /**
         * Declared among the methods, as PRODUCTPRICE is further down; where a field sits has no
         * effect on access.
         */
        private String product_value;

        public double getCommission_min_cash() {
            return commission_min_cash;
        }

        public void setCommission_min_cash(double commission_min_cash) {
            this.commission_min_cash = commission_min_cash;
        }

        public double getCommission_max_noncash() {
            return commission_max_noncash;
        }

        public void setCommission_max_noncash(double commission_max_noncash) {
            this.commission_max_noncash = commission_max_noncash;
        }

        public String getStaff_min() {
            return staff_min;
        }

        public void setStaff_min(String staff_min) {
            this.staff_min = staff_min;
        }

        public String getSpecify() {
            return specify;
        }

        public void setSpecify(String specify) {
            this.specify = specify;
        }

        public String getParent_typeid() {
            return parent_typeid;
        }

        public void setParent_typeid(String parent_typeid) {
            this.parent_typeid = parent_typeid;
        }

        public double getCommission_min_noncash() {
            return commission_min_noncash;
        }

        public void setCommission_min_noncash(double commission_min_noncash) {
            this.commission_min_noncash = commission_min_noncash;
        }

        public String getCourse_remain() {
            return course_remain;
        }

        public void setCourse_remain(String course_remain) {
            this.course_remain = course_remain;
        }

        public String getPRODUCTNAME() {
            return PRODUCTNAME;
        }

        public void setPRODUCTNAME(String PRODUCTNAME) {
            this.PRODUCTNAME = PRODUCTNAME;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getRoster_call() {
            return roster_call;
        }

        public void setRoster_call(String roster_call) {
            this.roster_call = roster_call;
        }

        /**
         * Returns 0.0 if the field was never set, which is the default for a double field.
         */
        public double getDISCOUNT() {
            return DISCOUNT;
        }

        public void setDISCOUNT(double DISCOUNT) {
            this.DISCOUNT = DISCOUNT;
        }

        /**
         * Returns the stored object unchanged, so callers must check its type before use.
         */
        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public String getSpecify_min() {
            return specify_min;
        }

        public void setSpecify_min(String specify_min) {
            this.specify_min = specify_min;
        }

        public Object getStaff_max_computing() {
            return staff_max_computing;
        }

        public void setStaff_max_computing(Object staff_max_computing) {
            this.staff_max_computing = staff_max_computing;
        }

        public String getStaff_max_commission() {
            return staff_max_commission;
        }

        public void setStaff_max_commission(String staff_max_commission) {
            this.staff_max_commission = staff_max_commission;
        }

        public String getPRODUCTNO() {
            return PRODUCTNO;
        }

        public void setPRODUCTNO(String PRODUCTNO) {
            this.PRODUCTNO = PRODUCTNO;
        }

        public String getStaff2_min_split() {
            return staff2_min_split;
        }

        public void setStaff2_min_split(String staff2_min_split) {
            this.staff2_min_split = staff2_min_split;
        }

        public Object getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(Object coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getIn_marketing() {
            return in_marketing;
        }

        public void setIn_marketing(String in_marketing) {
            this.in_marketing = in_marketing;
        }

        /**
         * The getter and setter pass the string through untouched, with no trimming or format
         * check.
         */
        public String getPRODUCTPRICE() {
            return PRODUCTPRICE;
        }

        public void setPRODUCTPRICE(String PRODUCTPRICE) {
            this.PRODUCTPRICE = PRODUCTPRICE;
        }

        public String getIs_cash() {
            return is_cash;
        }

        public void setIs_cash(String is_cash) {
            this.is_cash = is_cash;
        }

        public double getPay_discount() {
            return pay_discount;
        }

        public void setPay_discount(double pay_discount) {
            this.pay_discount = pay_discount;
        }

        public Object getStaff4_min_name() {
            return staff4_min_name;
        }

        public void setStaff4_min_name(Object staff4_min_name) {
            this.staff4_min_name = staff4_min_name;
        }

        public String getRoster_status() {
            return roster_status;
        }

        public void setRoster_status(String roster_status) {
            this.roster_status = roster_status;
        }

        public String getStaff4_min() {
            return staff4_min;
        }

        public void setStaff4_min(String staff4_min) {
            this.staff4_min = staff4_min;
        }

        /**
         * The field name already starts with is_, so the boolean getter becomes isIs_goods and the
         * bean property is is_goods. The same holds for isIs_bargain below.
         */
        public boolean isIs_goods() {
            return is_goods;
        }

        public void setIs_goods(boolean is_goods) {
            this.is_goods = is_goods;
        }

        public boolean isIs_bargain() {
            return is_bargain;
        }

        public void setIs_bargain(boolean is_bargain) {
            this.is_bargain = is_bargain;
        }

        /**
         * A string, so a price given as the text 12.50 must be parsed before any arithmetic with
         * real_amount, which is already a double.
         */
        private String PRODUCTPRICE;

        public String getISSUPPLY() {
            return ISSUPPLY;
        }

        public void setISSUPPLY(String ISSUPPLY) {
            this.ISSUPPLY = ISSUPPLY;
        }

        public String getPRODUCTID() {
            return PRODUCTID;
        }

        public void setPRODUCTID(String PRODUCTID) {
            this.PRODUCTID = PRODUCTID;
        }

         public String getStaff_min_commission() {
            return staff_min_commission;
        }

        public void setStaff_min_commission(String staff_min_commission) {
            this.staff_min_commission = staff_min_commission;
        }

        public Object getStaff3_min_name() {
            return staff3_min_name;
        }

        public void setStaff3_min_name(Object staff3_min_name) {
            this.staff3_min_name = staff3_min_name;
        }

        public String getPRODUCTNUMBER() {
            return PRODUCTNUMBER;
        }

        public void setPRODUCTNUMBER(String PRODUCTNUMBER) {
            this.PRODUCTNUMBER = PRODUCTNUMBER;
        }

        public double getCommission_max_cash() {
            return commission_max_cash;
        }

        public void setCommission_max_cash(double commission_max_cash) {
            this.commission_max_cash = commission_max_cash;
        }

        public String getCourse_amount() {
            return course_amount;
        }

        public void setCourse_amount(String course_amount) {
            this.course_amount = course_amount;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getStaff3_min_split() {
            return staff3_min_split;
        }

        public void setStaff3_min_split(String staff3_min_split) {
            this.staff3_min_split = staff3_min_split;
        }

        public String getStaff5_min() {
            return staff5_min;
        }

        public void setStaff5_min(String staff5_min) {
            this.staff5_min = staff5_min;
        }

        public String getSUBVALUE() {
            return SUBVALUE;
        }

        public void setSUBVALUE(String SUBVALUE) {
            this.SUBVALUE = SUBVALUE;
        }

        public Object getStaff_min_name() {
            return staff_min_name;
        }

        public void setStaff_min_name(Object staff_min_name) {
            this.staff_min_name = staff_min_name;
        }

        public String getCOMPANYRANKID() {
            return COMPANYRANKID;
        }

        public void setCOMPANYRANKID(String COMPANYRANKID) {
            this.COMPANYRANKID = COMPANYRANKID;
        }

        public String getStaff_max_name() {
            return staff_max_name;
        }

        public void setStaff_max_name(String staff_max_name) {
            this.staff_max_name = staff_max_name;
        }

         public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getSTOREID() {
            return STOREID;
        }

        public void setSTOREID(String STOREID) {
            this.STOREID = STOREID;
        }

        public String getPRODUCTTYPEID() {
            return PRODUCTTYPEID;
        }

        public void setPRODUCTTYPEID(String PRODUCTTYPEID) {
            this.PRODUCTTYPEID = PRODUCTTYPEID;
        }

        public String getSTAFFID() {
            return STAFFID;
        }

        public void setSTAFFID(String STAFFID) {
            this.STAFFID = STAFFID;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getStaff2_min() {
            return staff2_min;
        }

        public void setStaff2_min(String staff2_min) {
            this.staff2_min = staff2_min;
        }

        public String getStaff_max_performance() {
            return staff_max_performance;
        }

        public void setStaff_max_performance(String staff_max_performance) {
            this.staff_max_performance = staff_max_performance;
        }

        public String getPRODUCTIMAGE() {
            return PRODUCTIMAGE;
        }

        public void setPRODUCTIMAGE(String PRODUCTIMAGE) {
            this.PRODUCTIMAGE = PRODUCTIMAGE;
        }

        public String getStaff1_min_split() {
            return staff1_min_split;
        }

        public void setStaff1_min_split(String staff1_min_split) {
            this.staff1_min_split = staff1_min_split;
        }

        public Object getStaff2_min_name() {
            return staff2_min_name;
        }

        public void setStaff2_min_name(Object staff2_min_name) {
            this.staff2_min_name = staff2_min_name;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getMin_or_max() {
            return min_or_max;
        }

        public void setMin_or_max(String min_or_max) {
            this.min_or_max = min_or_max;
        }

        public double getReal_amount() {
            return real_amount;
        }

        /**
         * Stores any double as given, including negatives, NaN or infinities.
         */
        public void setReal_amount(double real_amount) {
            this.real_amount = real_amount;
        }

        public String getStaff3_min() {
            return staff3_min;
        }

        public void setStaff3_min(String staff3_min) {
            this.staff3_min = staff3_min;
        }

        public String getOPTIME() {
            return OPTIME;
        }

        public void setOPTIME(String OPTIME) {
            this.OPTIME = OPTIME;
        }

        public double getPerformance() {
            return performance;
        }

        /**
         * Stores the double as given; nothing relates it to the string staff performance fields.
         */
        public void setPerformance(double performance) {
            this.performance = performance;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getIs_specify() {
            return is_specify;
        }

        public void setIs_specify(String is_specify) {
            this.is_specify = is_specify;
        }

        public String getStaff4_min_split() {
            return staff4_min_split;
        }

        public void setStaff4_min_split(String staff4_min_split) {
            this.staff4_min_split = staff4_min_split;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getATTRID() {
            return ATTRID;
        }

        /**
         * Stores the id only. ATTRID and SUBVALUE are independent strings, and nothing ties one to
         * the other.
         */
        public void setATTRID(String ATTRID) {
            this.ATTRID = ATTRID;
        }



        }
}

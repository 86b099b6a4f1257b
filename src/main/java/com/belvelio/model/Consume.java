/*
 * Models a list of consumption rows: the outer object extends BaseModel and holds a List of
 * DataBean. Each DataBean is a flat record of product, payment, coupon, commission and staff
 * values with a getter and setter per field. No method computes, checks or converts anything, so
 * any arithmetic or comparison is left to callers. Field types are mixed, with some amounts as
 * double, others as String and several values as Object, and that type decides how each one must
 * be read.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Consume extends BaseModel {

    /**
     * Null until setData runs. The list reference is stored and returned as is, so callers share
     * one list and must guard against null before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list, not a copy, so changes a caller makes to it are seen by every later
     * reader of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Accessor names are the field name with its first letter upper-cased, such as getCoupon_num,
     * getORDERID and isIs_bargain. Under JavaBeans rules these decapitalize back to coupon_num,
     * ORDERID and is_bargain, so bean property names match the fields exactly in both the lower
     * snake case and all-caps forms.
     */
    public static class DataBean {

        /**
         * Typed Object, while the other coupon values (coupon_value, coupon_id, coupon_subid) are
         * String. Reading it as a number needs a check of what it actually holds, and it reads
         * null when unset.
         */
        private Object coupon_num;
        /**
         * staff_min and staff2_min to staff5_min are Strings, and so are their _split partners,
         * but their _name partners are Object. staff_max_name alone among the staff names is a
         * String, so reading a name differs between the max and min slots.
         */
        private String staff_min;
        /**
         * One of four double commission values, with commission_max_noncash, commission_min_cash
         * and commission_min_noncash, and all four read 0.0 when unset. By contrast, the String
         * fields staff_max_commission and staff_min_commission read null when unset.
         */
        private double commission_max_cash;
        /**
         * pay_time and pay_number are Object, unlike the String fields pay_name and paytype, so
         * callers should cast them only after checking the runtime type.
         */
        private Object pay_time;
        /**
         * pay_discount and DISCOUNT are two separate doubles; nothing here derives one from the
         * other, so setting one leaves the other unchanged.
         */
        private double pay_discount;
        private String staff1_min_split;
        /**
         * real_amount and performance are doubles ready for arithmetic. cost, PRODUCTPRICE,
         * course_amount and course_remain are Strings that must be parsed first, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private double real_amount;
        private String staff2_min_split;
        private String roster_call;
        private String attr_type_id;
        private String staff5_min_split;
        /**
         * The flag-like and status fields held as String (roster_status, paystatus, is_delete,
         * is_change, is_cash, is_specify, ISSUPPLY, in_marketing) are tested by their text. Use
         * equals rather than ==, and guard against null before calling a method on them.
         */
        private String roster_status;
        private String paytype;
        /**
         * OPID, ORDERID, STAFFID, STOREID, COMPANYID and the other all-caps identifiers are
         * Strings. They compare by equals and keep any leading zeros or letters exactly as stored.
         */
        private String OPID;
        private Object staff1_min_name;
        private String ORDERID;
        private String staff4_min_split;
        private double performance;
        private String staff3_min_split;
        /**
         * staff_min_performance and staff_max_performance are Strings, distinct from the double
         * performance field, and nothing here links them.
         */
        private String staff_min_performance;
        /**
         * staff_min_computing and staff_max_computing are Object, so their content type is set by
         * whatever value is passed to their setters.
         */
        private Object staff_min_computing;
        private String pay_name;
        private Object staff_max_computing;
        /**
         * is_bargain, product_attribute and is_goods are the only primitive booleans in this
         * record. An unset one reads false, so absent and false cannot be told apart.
         */
        private boolean is_bargain;
        private double DISCOUNT;
        private String SUBVALUE;
        private String staff_max_name;
        private String staff_max_performance;
        private String staff_max_split;
        private Object staff2_min_name;
        private Object pay_number;
        private double commission_min_noncash;
        private String staff_max_commission;
        private String ISSUPPLY;
        private String is_delete;
        private Object staff4_min_name;
        /**
         * specify_min, specify and is_specify are independent String fields, and setting one never
         * changes the others.
         */
        private String specify_min;
        private Object staff3_min_name;
        private String cost;
        private Object staff5_min_name;
        private String is_change;
        private String specify;
        private String staff3_min;
        private String is_cash;
        private String PRODUCTTYPEID;
        private String COMPANYRANKID;
        private String COMPANYID;
        private String STAFFID;
        private String paystatus;
        private String min_or_max;
        /**
         * PRODUCTID, PRODUCTNO, PRODUCTNUMBER, COMPANYITEMNO and ATTRID are separate String
         * identifiers. attr_type_id and parent_typeid sit beside them in lower snake case.
         */
        private String PRODUCTID;
        private String staff2_min;
        private String PRODUCTIMAGE;
        private double commission_min_cash;
        private String PRODUCTNO;
        private String COMPANYITEMNO;
        private boolean product_attribute;
        private String staff4_min;
        private String product_value;
        private String staff5_min;
        private String staff_min_commission;
        private Object staff_min_name;
        private String course_amount;
        private String STOREID;
        private String PRODUCTNAME;
        private String in_marketing;
        /**
         * OPTIME and server_time are kept as text, so time comparisons need parsing; string order
         * matches time order only for fixed-width formats.
         */
        private String OPTIME;
        private String PRODUCTPRICE;
        private boolean is_goods;
        private String course_remain;
        private String coupon_value;
        private String coupon_id;
        private String is_specify;
        private String preferential_type;
        private String coupon_subid;
        private String parent_typeid;
        private String server_time;
        private String PRODUCTNUMBER;
        /**
         * Object like pay_number, so it reads null when unset and needs a type check before it is
         * used as a count.
         */
        private Object staff_number;
        private double commission_max_noncash;
        private String ATTRID;

        public Object getCoupon_num() {
            return coupon_num;
        }

        /**
         * Accepts any object, including null, and stores it without conversion; getCoupon_num
         * returns that same object.
         */
        public void setCoupon_num(Object coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getStaff_min() {
            return staff_min;
        }

        public void setStaff_min(String staff_min) {
            this.staff_min = staff_min;
        }

        public double getCommission_max_cash() {
            return commission_max_cash;
        }

        public void setCommission_max_cash(double commission_max_cash) {
            this.commission_max_cash = commission_max_cash;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public double getPay_discount() {
            return pay_discount;
        }

        public void setPay_discount(double pay_discount) {
            this.pay_discount = pay_discount;
        }

        public String getStaff1_min_split() {
            return staff1_min_split;
        }

        public void setStaff1_min_split(String staff1_min_split) {
            this.staff1_min_split = staff1_min_split;
        }

        /**
         * Returns the amount as a double ready for arithmetic; for example, two rows of 30.0 and
         * 20.0 sum to 50.0 with no parsing step, unlike cost.
         */
        public double getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(double real_amount) {
            this.real_amount = real_amount;
        }

        public String getStaff2_min_split() {
            return staff2_min_split;
        }

        public void setStaff2_min_split(String staff2_min_split) {
            this.staff2_min_split = staff2_min_split;
        }

        public String getRoster_call() {
            return roster_call;
        }

        public void setRoster_call(String roster_call) {
            this.roster_call = roster_call;
        }

        public String getAttr_type_id() {
            return attr_type_id;
        }

        public void setAttr_type_id(String attr_type_id) {
            this.attr_type_id = attr_type_id;
        }

        public String getStaff5_min_split() {
            return staff5_min_split;
        }

        public void setStaff5_min_split(String staff5_min_split) {
            this.staff5_min_split = staff5_min_split;
        }

        public String getRoster_status() {
            return roster_status;
        }

        public void setRoster_status(String roster_status) {
            this.roster_status = roster_status;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        /**
         * Returns the field as stored. Because the name is all capitals, the JavaBeans property is
         * OPID itself, not oPID.
         */
        public String getOPID() {
            return OPID;
        }

        public void setOPID(String OPID) {
            this.OPID = OPID;
        }

        public Object getStaff1_min_name() {
            return staff1_min_name;
        }

        public void setStaff1_min_name(Object staff1_min_name) {
            this.staff1_min_name = staff1_min_name;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getStaff4_min_split() {
            return staff4_min_split;
        }

        public void setStaff4_min_split(String staff4_min_split) {
            this.staff4_min_split = staff4_min_split;
        }

        public double getPerformance() {
            return performance;
        }

        public void setPerformance(double performance) {
            this.performance = performance;
        }

        public String getStaff3_min_split() {
            return staff3_min_split;
        }

        public void setStaff3_min_split(String staff3_min_split) {
            this.staff3_min_split = staff3_min_split;
        }

        public String getStaff_min_performance() {
            return staff_min_performance;
        }

        public void setStaff_min_performance(String staff_min_performance) {
            this.staff_min_performance = staff_min_performance;
        }

        /**
         * Returns the stored Object as is; its runtime type depends entirely on what was passed to
         * setStaff_min_computing.
         */
        public Object getStaff_min_computing() {
            return staff_min_computing;
        }

        public void setStaff_min_computing(Object staff_min_computing) {
            this.staff_min_computing = staff_min_computing;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public Object getStaff_max_computing() {
            return staff_max_computing;
        }

        public void setStaff_max_computing(Object staff_max_computing) {
            this.staff_max_computing = staff_max_computing;
        }

        /**
         * This boolean getter puts the is prefix before Is_bargain, giving isIs_bargain, and the
         * property name still decapitalizes to is_bargain.
         */
        public boolean isIs_bargain() {
            return is_bargain;
        }

        public void setIs_bargain(boolean is_bargain) {
            this.is_bargain = is_bargain;
        }

        /**
         * Returns the stored double. It reads 0.0 if setDISCOUNT was never called, which is the
         * same as an explicit zero discount.
         */
        public double getDISCOUNT() {
            return DISCOUNT;
        }

        public void setDISCOUNT(double DISCOUNT) {
            this.DISCOUNT = DISCOUNT;
        }

        public String getSUBVALUE() {
            return SUBVALUE;
        }

        public void setSUBVALUE(String SUBVALUE) {
            this.SUBVALUE = SUBVALUE;
        }

        /**
         * Returns a String, so no cast is needed, unlike getStaff_min_name and the numbered staff
         * name getters, which return Object.
         */
        public String getStaff_max_name() {
            return staff_max_name;
        }

        public void setStaff_max_name(String staff_max_name) {
            this.staff_max_name = staff_max_name;
        }

        public String getStaff_max_performance() {
            return staff_max_performance;
        }

        public void setStaff_max_performance(String staff_max_performance) {
            this.staff_max_performance = staff_max_performance;
        }

        public String getStaff_max_split() {
            return staff_max_split;
        }

        public void setStaff_max_split(String staff_max_split) {
            this.staff_max_split = staff_max_split;
        }

        public Object getStaff2_min_name() {
            return staff2_min_name;
        }

        public void setStaff2_min_name(Object staff2_min_name) {
            this.staff2_min_name = staff2_min_name;
        }

        public Object getPay_number() {
            return pay_number;
        }

        public void setPay_number(Object pay_number) {
            this.pay_number = pay_number;
        }

        public double getCommission_min_noncash() {
            return commission_min_noncash;
        }

        public void setCommission_min_noncash(double commission_min_noncash) {
            this.commission_min_noncash = commission_min_noncash;
        }

        public String getStaff_max_commission() {
            return staff_max_commission;
        }

        public void setStaff_max_commission(String staff_max_commission) {
            this.staff_max_commission = staff_max_commission;
        }

        public String getISSUPPLY() {
            return ISSUPPLY;
        }

        public void setISSUPPLY(String ISSUPPLY) {
            this.ISSUPPLY = ISSUPPLY;
        }

        /**
         * Returns the text flag unchanged. Put the known constant first when calling equals, so
         * that a null field yields false instead of a NullPointerException.
         */
        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public Object getStaff4_min_name() {
            return staff4_min_name;
        }

        public void setStaff4_min_name(Object staff4_min_name) {
            this.staff4_min_name = staff4_min_name;
        }

        public String getSpecify_min() {
            return specify_min;
        }

        public void setSpecify_min(String specify_min) {
            this.specify_min = specify_min;
        }

        public Object getStaff3_min_name() {
            return staff3_min_name;
        }

        public void setStaff3_min_name(Object staff3_min_name) {
            this.staff3_min_name = staff3_min_name;
        }

        /**
         * Returns cost as text. Double.parseDouble throws NumberFormatException on non-numeric
         * text and NullPointerException on null, so check the value before converting it.
         */
        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public Object getStaff5_min_name() {
            return staff5_min_name;
        }

        public void setStaff5_min_name(Object staff5_min_name) {
            this.staff5_min_name = staff5_min_name;
        }

        public String getIs_change() {
            return is_change;
        }

        public void setIs_change(String is_change) {
            this.is_change = is_change;
        }

        public String getSpecify() {
            return specify;
        }

        public void setSpecify(String specify) {
            this.specify = specify;
        }

        public String getStaff3_min() {
            return staff3_min;
        }

        public void setStaff3_min(String staff3_min) {
            this.staff3_min = staff3_min;
        }

        public String getIs_cash() {
            return is_cash;
        }

        public void setIs_cash(String is_cash) {
            this.is_cash = is_cash;
        }

        public String getPRODUCTTYPEID() {
            return PRODUCTTYPEID;
        }

        public void setPRODUCTTYPEID(String PRODUCTTYPEID) {
            this.PRODUCTTYPEID = PRODUCTTYPEID;
        }

        public String getCOMPANYRANKID() {
            return COMPANYRANKID;
        }

        public void setCOMPANYRANKID(String COMPANYRANKID) {
            this.COMPANYRANKID = COMPANYRANKID;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getSTAFFID() {
            return STAFFID;
        }

        public void setSTAFFID(String STAFFID) {
            this.STAFFID = STAFFID;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        /**
         * Returns min_or_max as stored; this class gives no list of allowed values and does not
         * check them.
         */
        public String getMin_or_max() {
            return min_or_max;
        }

        public void setMin_or_max(String min_or_max) {
            this.min_or_max = min_or_max;
        }

        public String getPRODUCTID() {
            return PRODUCTID;
        }

        public void setPRODUCTID(String PRODUCTID) {
            this.PRODUCTID = PRODUCTID;
        }

        public String getStaff2_min() {
            return staff2_min;
        }

        public void setStaff2_min(String staff2_min) {
            this.staff2_min = staff2_min;
        }

        public String getPRODUCTIMAGE() {
            return PRODUCTIMAGE;
        }

        public void setPRODUCTIMAGE(String PRODUCTIMAGE) {
            this.PRODUCTIMAGE = PRODUCTIMAGE;
        }

        public double getCommission_min_cash() {
            return commission_min_cash;
        }

        public void setCommission_min_cash(double commission_min_cash) {
            this.commission_min_cash = commission_min_cash;
        }

        public String getPRODUCTNO() {
            return PRODUCTNO;
        }

        public void setPRODUCTNO(String PRODUCTNO) {
            this.PRODUCTNO = PRODUCTNO;
        }

        public String getCOMPANYITEMNO() {
            return COMPANYITEMNO;
        }

        public void setCOMPANYITEMNO(String COMPANYITEMNO) {
            this.COMPANYITEMNO = COMPANYITEMNO;
        }

        /**
         * Getter for the boolean product_attribute, so it returns false both when the field is
         * unset and when it was set to false.
         */
        public boolean isProduct_attribute() {
            return product_attribute;
        }

        public void setProduct_attribute(boolean product_attribute) {
            this.product_attribute = product_attribute;
        }

        public String getStaff4_min() {
            return staff4_min;
        }

        public void setStaff4_min(String staff4_min) {
            this.staff4_min = staff4_min;
        }

        public String getProduct_value() {
            return product_value;
        }

        public void setProduct_value(String product_value) {
            this.product_value = product_value;
        }

        public String getStaff5_min() {
            return staff5_min;
        }

        public void setStaff5_min(String staff5_min) {
            this.staff5_min = staff5_min;
        }

        public String getStaff_min_commission() {
            return staff_min_commission;
        }

        public void setStaff_min_commission(String staff_min_commission) {
            this.staff_min_commission = staff_min_commission;
        }

        public Object getStaff_min_name() {
            return staff_min_name;
        }

        public void setStaff_min_name(Object staff_min_name) {
            this.staff_min_name = staff_min_name;
        }

        /**
         * course_amount and course_remain are Strings, and no link is kept between them; nothing
         * here subtracts one from the other.
         */
        public String getCourse_amount() {
            return course_amount;
        }

        public void setCourse_amount(String course_amount) {
            this.course_amount = course_amount;
        }

        public String getSTOREID() {
            return STOREID;
        }

        public void setSTOREID(String STOREID) {
            this.STOREID = STOREID;
        }

        public String getPRODUCTNAME() {
            return PRODUCTNAME;
        }

        public void setPRODUCTNAME(String PRODUCTNAME) {
            this.PRODUCTNAME = PRODUCTNAME;
        }

        public String getIn_marketing() {
            return in_marketing;
        }

        public void setIn_marketing(String in_marketing) {
            this.in_marketing = in_marketing;
        }

        public String getOPTIME() {
            return OPTIME;
        }

        public void setOPTIME(String OPTIME) {
            this.OPTIME = OPTIME;
        }

        /**
         * Returns the price as a String, so numeric use needs parsing; for example,
         * Double.parseDouble("12.50") gives 12.5.
         */
        public String getPRODUCTPRICE() {
            return PRODUCTPRICE;
        }

        public void setPRODUCTPRICE(String PRODUCTPRICE) {
            this.PRODUCTPRICE = PRODUCTPRICE;
        }

        public boolean isIs_goods() {
            return is_goods;
        }

        public void setIs_goods(boolean is_goods) {
            this.is_goods = is_goods;
        }

        public String getCourse_remain() {
            return course_remain;
        }

        public void setCourse_remain(String course_remain) {
            this.course_remain = course_remain;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        /**
         * coupon_id and coupon_subid are stored independently, so setting one leaves the other as
         * it was.
         */
        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getIs_specify() {
            return is_specify;
        }

        public void setIs_specify(String is_specify) {
            this.is_specify = is_specify;
        }

        public String getPreferential_type() {
            return preferential_type;
        }

        public void setPreferential_type(String preferential_type) {
            this.preferential_type = preferential_type;
        }

        public String getCoupon_subid() {
            return coupon_subid;
        }

        public void setCoupon_subid(String coupon_subid) {
            this.coupon_subid = coupon_subid;
        }

        public String getParent_typeid() {
            return parent_typeid;
        }

        public void setParent_typeid(String parent_typeid) {
            this.parent_typeid = parent_typeid;
        }

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        /**
         * PRODUCTNUMBER is text, separate from PRODUCTNO and PRODUCTID, and none of the three is
         * derived from another.
         */
        public String getPRODUCTNUMBER() {
            return PRODUCTNUMBER;
        }

        public void setPRODUCTNUMBER(String PRODUCTNUMBER) {
            this.PRODUCTNUMBER = PRODUCTNUMBER;
        }

        /**
         * Returns whatever object was stored, or null; nothing here converts it to a number.
         */
        public Object getStaff_number() {
            return staff_number;
        }

        public void setStaff_number(Object staff_number) {
            this.staff_number = staff_number;
        }

        public double getCommission_max_noncash() {
            return commission_max_noncash;
        }

        public void setCommission_max_noncash(double commission_max_noncash) {
            this.commission_max_noncash = commission_max_noncash;
        }

        /**
         * ATTRID is the last field, and its accessors, like every other accessor here, read and
         * write the field with no side effects.
         */
        public String getATTRID() {
            return ATTRID;
        }

        public void setATTRID(String ATTRID) {
            this.ATTRID = ATTRID;
        }
    }
}

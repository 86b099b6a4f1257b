/*
 * Holds a response whose rows are per-staff figures, and lets the whole response, rows included,
 * travel as an Android Parcel. The outer object writes two inherited strings, status and message,
 * and then the row list. Each row in that list is flattened by its own writeToParcel and rebuilt
 * by its protected Parcel constructor through its CREATOR field. Writing and reading are
 * positional, so each writeToParcel must match the Parcel constructor that reads it back, field by
 * field and type by type. Apart from parceling, both classes only store and return values through
 * getters and setters.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseModel, which supplies the status and message fields that are parceled below; the row
 * list is the only state declared here.
 */
public class StaffPerformance extends BaseModel implements Parcelable{

    /**
     * Rows in the order they were set or unparcelled; stays null for an object built with the
     * public constructor until setData is called.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * are included in a later writeToParcel.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so later edits to that list by the caller change
     * this object too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The only public constructor, since the Parcel constructor is protected and reached through
     * CREATOR; other code builds an instance here and fills it with setData.
     */
    public StaffPerformance() {
    }

    /**
     * One row of the list: identifying strings such as staff and store ids and names, and a long
     * run of numeric amounts, each kept in a field with a getter and setter. It parcels itself on
     * its own terms, so a row can also be passed alone, outside the outer object.
     */
    public static class DataBean implements Parcelable {

        private String nodetype;
        /**
         * Eleven doubles, id through owner, are written first and read first when parceled; as
         * primitives they read 0.0 until set, never null.
         */
        private double id;
        private double name;
        private double code;
        private double version;
        private double memo;
        private double nameLike;
        private double createDate;
        private double creator;
        private double updateDate;
        private double updater;
        private double owner;
        /**
         * Eight strings, time through storename, form the second parcel block; they default to
         * null, and writeString and readString carry a null through as null.
         */
        private String time;
        private String companyid;
        private String companyname;
        private String staffid;
        private String staff_number;
        private String staffname;
        private String storeid;
        private String storename;
        /**
         * Thirty-four doubles, totalcomm through manager_commission, form the third parcel block
         * in exactly this declaration order. The class does no arithmetic on them, so any total
         * and its parts agree only as far as the values that were set agree.
         */
        private double totalcomm;
        private double goodcomm;
        private double cardcomm;
        private double procomm;
        private double totalperf;
        private double cashperf;
        private double cashcomm;
        private double cashmaxperf;
        private double cashmaxcomm;
        private double cashminperf;
        private double cashmincomm;
        private double cashgoodperf;
        private double cashgoodcomm;
        private double cardperf;
        private double card_total_comm;
        private double cardmaxperf;
        private double cardmaxcomm;
        private double cardminperf;
        private double cardmincomm;
        private double cardgoodperf;
        private double cardgoodcomm;
        private double otherperf;
        private double serviceperf;
        private double salecardperf;
        private double total_card_perf;
        private double goodperf;
        private double coupon_performance;
        private double coupon_commission;
        private double total_service_commission;
        private double total_service_perf;
        private double course_performance;
        private double course_commission;
        private double manager_performance;
        private double manager_commission;
        /**
         * Declared last and parceled last as a single string, although its getter and setter sit
         * near the top of the class.
         */
        private String staff_icon;

        public String getNodetype() {
            return nodetype;
        }

        public void setNodetype(String nodetype) {
            this.nodetype = nodetype;
        }

        public String getStaff_icon() {
            return staff_icon;
        }

        public void setStaff_icon(String staff_icon) {
            this.staff_icon = staff_icon;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public double getName() {
            return name;
        }

        public void setName(double name) {
            this.name = name;
        }

        public double getCode() {
            return code;
        }

        public void setCode(double code) {
            this.code = code;
        }

        public double getVersion() {
            return version;
        }

        public void setVersion(double version) {
            this.version = version;
        }

        public double getMemo() {
            return memo;
        }

        public void setMemo(double memo) {
            this.memo = memo;
        }

        public double getNameLike() {
            return nameLike;
        }

        public void setNameLike(double nameLike) {
            this.nameLike = nameLike;
        }

        public double getCreateDate() {
            return createDate;
        }

        public void setCreateDate(double createDate) {
            this.createDate = createDate;
        }

        public double getCreator() {
            return creator;
        }

        public void setCreator(double creator) {
            this.creator = creator;
        }

        public double getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(double updateDate) {
            this.updateDate = updateDate;
        }

        public double getUpdater() {
            return updater;
        }

        public void setUpdater(double updater) {
            this.updater = updater;
        }

        public double getOwner() {
            return owner;
        }

        public void setOwner(double owner) {
            this.owner = owner;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }

        public String getStaff_number() {
            return staff_number;
        }

        public void setStaff_number(String staff_number) {
            this.staff_number = staff_number;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public double getTotalcomm() {
            return totalcomm;
        }

        public void setTotalcomm(double totalcomm) {
            this.totalcomm = totalcomm;
        }

        public double getGoodcomm() {
            return goodcomm;
        }

        public void setGoodcomm(double goodcomm) {
            this.goodcomm = goodcomm;
        }

        public double getCardcomm() {
            return cardcomm;
        }

        public void setCardcomm(double cardcomm) {
            this.cardcomm = cardcomm;
        }

        public double getProcomm() {
            return procomm;
        }

        public void setProcomm(double procomm) {
            this.procomm = procomm;
        }

        public double getTotalperf() {
            return totalperf;
        }

        public void setTotalperf(double totalperf) {
            this.totalperf = totalperf;
        }

        public double getCashperf() {
            return cashperf;
        }

        public void setCashperf(double cashperf) {
            this.cashperf = cashperf;
        }

        public double getCashcomm() {
            return cashcomm;
        }

        public void setCashcomm(double cashcomm) {
            this.cashcomm = cashcomm;
        }

        public double getCashmaxperf() {
            return cashmaxperf;
        }

        public void setCashmaxperf(double cashmaxperf) {
            this.cashmaxperf = cashmaxperf;
        }

        public double getCashmaxcomm() {
            return cashmaxcomm;
        }

        public void setCashmaxcomm(double cashmaxcomm) {
            this.cashmaxcomm = cashmaxcomm;
        }

        public double getCashminperf() {
            return cashminperf;
        }

        public void setCashminperf(double cashminperf) {
            this.cashminperf = cashminperf;
        }

        public double getCashmincomm() {
            return cashmincomm;
        }

        public void setCashmincomm(double cashmincomm) {
            this.cashmincomm = cashmincomm;
        }

        public double getCashgoodperf() {
            return cashgoodperf;
        }

        public void setCashgoodperf(double cashgoodperf) {
            this.cashgoodperf = cashgoodperf;
        }

        public double getCashgoodcomm() {
            return cashgoodcomm;
        }

        public void setCashgoodcomm(double cashgoodcomm) {
            this.cashgoodcomm = cashgoodcomm;
        }

        public double getCardperf() {
            return cardperf;
        }

        public void setCardperf(double cardperf) {
            this.cardperf = cardperf;
        }

        public double getCard_total_comm() {
            return card_total_comm;
        }

        public void setCard_total_comm(double card_total_comm) {
            this.card_total_comm = card_total_comm;
        }

        public double getCardmaxperf() {
            return cardmaxperf;
        }

        public void setCardmaxperf(double cardmaxperf) {
            this.cardmaxperf = cardmaxperf;
        }

        public double getCardmaxcomm() {
            return cardmaxcomm;
        }

        public void setCardmaxcomm(double cardmaxcomm) {
            this.cardmaxcomm = cardmaxcomm;
        }

        public double getCardminperf() {
            return cardminperf;
        }

        public void setCardminperf(double cardminperf) {
            this.cardminperf = cardminperf;
        }

        public double getCardmincomm() {
            return cardmincomm;
        }

        public void setCardmincomm(double cardmincomm) {
            this.cardmincomm = cardmincomm;
        }

        public double getCardgoodperf() {
            return cardgoodperf;
        }

        public void setCardgoodperf(double cardgoodperf) {
            this.cardgoodperf = cardgoodperf;
        }

        public double getCardgoodcomm() {
            return cardgoodcomm;
        }

        public void setCardgoodcomm(double cardgoodcomm) {
            this.cardgoodcomm = cardgoodcomm;
        }

        public double getOtherperf() {
            return otherperf;
        }

        public void setOtherperf(double otherperf) {
            this.otherperf = otherperf;
        }

        public double getServiceperf() {
            return serviceperf;
        }

        public void setServiceperf(double serviceperf) {
            this.serviceperf = serviceperf;
        }

        public double getSalecardperf() {
            return salecardperf;
        }

        public void setSalecardperf(double salecardperf) {
            this.salecardperf = salecardperf;
        }

        public double getTotal_card_perf() {
            return total_card_perf;
        }

        public void setTotal_card_perf(double total_card_perf) {
            this.total_card_perf = total_card_perf;
        }

        public double getGoodperf() {
            return goodperf;
        }

        public void setGoodperf(double goodperf) {
            this.goodperf = goodperf;
        }

        public double getCoupon_performance() {
            return coupon_performance;
        }

        public void setCoupon_performance(double coupon_performance) {
            this.coupon_performance = coupon_performance;
        }

        public double getCoupon_commission() {
            return coupon_commission;
        }

        public void setCoupon_commission(double coupon_commission) {
            this.coupon_commission = coupon_commission;
        }

        public double getTotal_service_commission() {
            return total_service_commission;
        }

        public void setTotal_service_commission(double total_service_commission) {
            this.total_service_commission = total_service_commission;
        }

        public double getTotal_service_perf() {
            return total_service_perf;
        }

        public void setTotal_service_perf(double total_service_perf) {
            this.total_service_perf = total_service_perf;
        }

        public double getCourse_performance() {
            return course_performance;
        }

        public void setCourse_performance(double course_performance) {
            this.course_performance = course_performance;
        }

        public double getCourse_commission() {
            return course_commission;
        }

        public void setCourse_commission(double course_commission) {
            this.course_commission = course_commission;
        }

        public double getManager_performance() {
            return manager_performance;
        }

        public void setManager_performance(double manager_performance) {
            this.manager_performance = manager_performance;
        }

        public double getManager_commission() {
            return manager_commission;
        }

        public void setManager_commission(double manager_commission) {
            this.manager_commission = manager_commission;
        }

        /**
         * Returns 0 because a row holds only doubles and strings, with no file descriptors, so no
         * special-content flag applies.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 54 values in a fixed sequence: 11 doubles, 8 strings, 34 doubles, then one
         * string. The flags argument is not used. Any value added here has to be read at the same
         * position in the Parcel constructor. For example, one extra double written after owner
         * but not read there would make time be read from that double's bytes and shift every
         * later field by one slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.id);
            dest.writeDouble(this.name);
            dest.writeDouble(this.code);
            dest.writeDouble(this.version);
            dest.writeDouble(this.memo);
            dest.writeDouble(this.nameLike);
            dest.writeDouble(this.createDate);
            dest.writeDouble(this.creator);
            dest.writeDouble(this.updateDate);
            dest.writeDouble(this.updater);
            dest.writeDouble(this.owner);
            dest.writeString(this.time);
            dest.writeString(this.companyid);
            dest.writeString(this.companyname);
            dest.writeString(this.staffid);
            dest.writeString(this.staff_number);
            dest.writeString(this.staffname);
            dest.writeString(this.storeid);
            dest.writeString(this.storename);
            dest.writeDouble(this.totalcomm);
            dest.writeDouble(this.goodcomm);
            dest.writeDouble(this.cardcomm);
            dest.writeDouble(this.procomm);
            dest.writeDouble(this.totalperf);
            dest.writeDouble(this.cashperf);
            dest.writeDouble(this.cashcomm);
            dest.writeDouble(this.cashmaxperf);
            dest.writeDouble(this.cashmaxcomm);
            dest.writeDouble(this.cashminperf);
            dest.writeDouble(this.cashmincomm);
            dest.writeDouble(this.cashgoodperf);
            dest.writeDouble(this.cashgoodcomm);
            dest.writeDouble(this.cardperf);
            dest.writeDouble(this.card_total_comm);
            dest.writeDouble(this.cardmaxperf);
            dest.writeDouble(this.cardmaxcomm);
            dest.writeDouble(this.cardminperf);
            dest.writeDouble(this.cardmincomm);
            dest.writeDouble(this.cardgoodperf);
            dest.writeDouble(this.cardgoodcomm);
            dest.writeDouble(this.otherperf);
            dest.writeDouble(this.serviceperf);
            dest.writeDouble(this.salecardperf);
            dest.writeDouble(this.total_card_perf);
            dest.writeDouble(this.goodperf);
            dest.writeDouble(this.coupon_performance);
            dest.writeDouble(this.coupon_commission);
            dest.writeDouble(this.total_service_commission);
            dest.writeDouble(this.total_service_perf);
            dest.writeDouble(this.course_performance);
            dest.writeDouble(this.course_commission);
            dest.writeDouble(this.manager_performance);
            dest.writeDouble(this.manager_commission);
            dest.writeString(this.staff_icon);
        }

        /**
         * Public no-argument constructor for building a row directly; every double starts at 0.0
         * and every string at null.
         */
        public DataBean() {
        }

        /**
         * Reads the values back in the same order and with the same types that writeToParcel used.
         * The parcel carries no field names, so order is the only link between the two methods.
         * Being protected, it leaves CREATOR as the route for rebuilding a row from outside the
         * package and subclasses.
         */
        protected DataBean(Parcel in) {
            this.id = in.readDouble();
            this.name = in.readDouble();
            this.code = in.readDouble();
            this.version = in.readDouble();
            this.memo = in.readDouble();
            this.nameLike = in.readDouble();
            this.createDate = in.readDouble();
            this.creator = in.readDouble();
            this.updateDate = in.readDouble();
            this.updater = in.readDouble();
            this.owner = in.readDouble();
            this.time = in.readString();
            this.companyid = in.readString();
            this.companyname = in.readString();
            this.staffid = in.readString();
            this.staff_number = in.readString();
            this.staffname = in.readString();
            this.storeid = in.readString();
            this.storename = in.readString();
            this.totalcomm = in.readDouble();
            this.goodcomm = in.readDouble();
            this.cardcomm = in.readDouble();
            this.procomm = in.readDouble();
            this.totalperf = in.readDouble();
            this.cashperf = in.readDouble();
            this.cashcomm = in.readDouble();
            this.cashmaxperf = in.readDouble();
            this.cashmaxcomm = in.readDouble();
            this.cashminperf = in.readDouble();
            this.cashmincomm = in.readDouble();
            this.cashgoodperf = in.readDouble();
            this.cashgoodcomm = in.readDouble();
            this.cardperf = in.readDouble();
            this.card_total_comm = in.readDouble();
            this.cardmaxperf = in.readDouble();
            this.cardmaxcomm = in.readDouble();
            this.cardminperf = in.readDouble();
            this.cardmincomm = in.readDouble();
            this.cardgoodperf = in.readDouble();
            this.cardgoodcomm = in.readDouble();
            this.otherperf = in.readDouble();
            this.serviceperf = in.readDouble();
            this.salecardperf = in.readDouble();
            this.total_card_perf = in.readDouble();
            this.goodperf = in.readDouble();
            this.coupon_performance = in.readDouble();
            this.coupon_commission = in.readDouble();
            this.total_service_commission = in.readDouble();
            this.total_service_perf = in.readDouble();
            this.course_performance = in.readDouble();
            this.course_commission = in.readDouble();
            this.manager_performance = in.readDouble();
            this.manager_commission = in.readDouble();
            this.staff_icon = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR by reflection when unparcelling,
         * including when the outer list is read with DataBean's class loader; renaming or removing
         * it stops rows from being read back.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the values that one
                // writeToParcel call produced.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for the platform to
                // populate.
                return new DataBean[size];
            }
        };
    }

    /**
     * Returns 0 since neither the inherited strings nor the rows include file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, then message, then the row list. writeList stores each row together with its
     * class name, so the reader needs a class loader that can find DataBean. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeList(this.data);
    }

    /**
     * Mirrors writeToParcel: two strings, then the list, in the same order. Being protected, it
     * leaves CREATOR as the route from outside the package and subclasses.
     */
    protected StaffPerformance(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        // A fresh list is created before readList because readList appends into the list it is
        // given rather than returning one; as a result the field is never null after unparcelling.
        this.data = new ArrayList<DataBean>();
        // DataBean's class loader lets the parcel locate DataBean.CREATOR for each stored row;
        // with a loader that cannot see this class, the rows cannot be rebuilt.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a StaffPerformance, for example from a Bundle; it must
     * stay a public static field named CREATOR.
     */
    public static final Parcelable.Creator<StaffPerformance> CREATOR = new Parcelable.Creator<StaffPerformance>() {
        @Override
        public StaffPerformance createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads status, message and the
            // rows in the order they were written.
            return new StaffPerformance(source);
        }

        @Override
        public StaffPerformance[] newArray(int size) {
            // Creates an array of nulls of the given size for the platform to fill.
            return new StaffPerformance[size];
        }
    };
}

/*
 * Holds a parcelable server response whose list has one record per store and date string. Each
 * record splits amounts by category (cosmetic, hairdress, manicure, other) and by cash, server and
 * card columns, and adds three totals. The status and message fields come from BaseModel and
 * travel with the list when the object is written to a Parcel. The outer writeToParcel and the
 * protected Parcel constructor form a pair, as do the same two members of DataBean; each pair must
 * read values in exactly the order they were written.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TypePerformance extends BaseModel implements Parcelable {

    /**
     * Rows of the response, null until set or rebuilt from a Parcel. After a Parcel round trip a
     * null list comes back as an empty list: writeList records a length of -1 for null, and
     * readList then adds no items.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Zero because neither the response nor its rows hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, message, then the row list. The Parcel constructor below reads the same three
     * values in the same order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.message);
        // writeList writes each row with writeValue, which for a Parcelable stores its class name
        // before its fields; that is why the read side needs a class loader.
        dest.writeList(this.data);
    }

    public TypePerformance() {
    }

    /**
     * Rebuilds a response from a Parcel filled by writeToParcel; reached through CREATOR.
     */
    protected TypePerformance(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        // readList appends into the list it is given rather than creating one, so a fresh list
        // must exist first.
        this.data = new ArrayList<DataBean>();
        // The DataBean class loader lets the Parcel resolve the stored class name to
        // DataBean.CREATOR; a loader that cannot see DataBean would fail to unmarshal the rows.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparceling a
     * TypePerformance, for example from Intent extras, so renaming or removing it breaks that.
     */
    public static final Creator<TypePerformance> CREATOR = new Creator<TypePerformance>() {
        @Override
        public TypePerformance createFromParcel(Parcel source) {
            return new TypePerformance(source);
        }

        @Override
        public TypePerformance[] newArray(int size) {
            return new TypePerformance[size];
        }
    };

    /**
     * One store's figures for one date string. The per-category fields and the three totals are
     * all stored as received, and no method here sums the categories into the totals, so they can
     * disagree if set separately.
     */
    public static class DataBean implements Parcelable {

        private String storeid;
        private String storename;
        private String strdate;
        private double cosmetic_cash;
        private double hairdress_cash;
        private double manicure_cash;
        private double cosmetic_server;
        private double hairdress_server;
        private double manicure_server;
        private double cosmetic_card;
        private double hairdress_card;
        private double manicure_card;
        private double totalcashperf;
        private double totalcardperf;
        private double totalservice;
        private double other_cash;
        private double other_card;
        private double other_server;

        private String nodetype;

        public String getNodetype() {
            return nodetype;
        }

        public void setNodetype(String nodetype) {
            this.nodetype = nodetype;
        }

        public double getOther_card() {
            return other_card;
        }

        public void setOther_card(double other_card) {
            this.other_card = other_card;
        }

        public double getOther_cash() {
            return other_cash;
        }

        public void setOther_cash(double other_cash) {
            this.other_cash = other_cash;
        }

        public double getOther_server() {
            return other_server;
        }

        public void setOther_server(double other_server) {
            this.other_server = other_server;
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

        public String getStrdate() {
            return strdate;
        }

        public void setStrdate(String strdate) {
            this.strdate = strdate;
        }

        public double getCosmetic_cash() {
            return cosmetic_cash;
        }

        public void setCosmetic_cash(double cosmetic_cash) {
            this.cosmetic_cash = cosmetic_cash;
        }

        public double getHairdress_cash() {
            return hairdress_cash;
        }

        public void setHairdress_cash(double hairdress_cash) {
            this.hairdress_cash = hairdress_cash;
        }

        public double getManicure_cash() {
            return manicure_cash;
        }

        public void setManicure_cash(double manicure_cash) {
            this.manicure_cash = manicure_cash;
        }

        public double getCosmetic_server() {
            return cosmetic_server;
        }

        public void setCosmetic_server(double cosmetic_server) {
            this.cosmetic_server = cosmetic_server;
        }

        public double getHairdress_server() {
            return hairdress_server;
        }

        public void setHairdress_server(double hairdress_server) {
            this.hairdress_server = hairdress_server;
        }

        public double getManicure_server() {
            return manicure_server;
        }

        public void setManicure_server(double manicure_server) {
            this.manicure_server = manicure_server;
        }

        public double getCosmetic_card() {
            return cosmetic_card;
        }

        public void setCosmetic_card(double cosmetic_card) {
            this.cosmetic_card = cosmetic_card;
        }

        public double getHairdress_card() {
            return hairdress_card;
        }

        public void setHairdress_card(double hairdress_card) {
            this.hairdress_card = hairdress_card;
        }

        public double getManicure_card() {
            return manicure_card;
        }

        public void setManicure_card(double manicure_card) {
            this.manicure_card = manicure_card;
        }

        public double getTotalcashperf() {
            return totalcashperf;
        }

        public void setTotalcashperf(double totalcashperf) {
            this.totalcashperf = totalcashperf;
        }

        public double getTotalcardperf() {
            return totalcardperf;
        }

        public void setTotalcardperf(double totalcardperf) {
            this.totalcardperf = totalcardperf;
        }

        public double getTotalservice() {
            return totalservice;
        }

        public void setTotalservice(double totalservice) {
            this.totalservice = totalservice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings, then fifteen doubles in declaration order from cosmetic_cash to
         * other_server. A Parcel keeps no field names, so a shifted read would put, say, a card
         * amount into a cash field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.storeid);
            dest.writeString(this.storename);
            dest.writeString(this.strdate);
            dest.writeDouble(this.cosmetic_cash);
            dest.writeDouble(this.hairdress_cash);
            dest.writeDouble(this.manicure_cash);
            dest.writeDouble(this.cosmetic_server);
            dest.writeDouble(this.hairdress_server);
            dest.writeDouble(this.manicure_server);
            dest.writeDouble(this.cosmetic_card);
            dest.writeDouble(this.hairdress_card);
            dest.writeDouble(this.manicure_card);
            dest.writeDouble(this.totalcashperf);
            dest.writeDouble(this.totalcardperf);
            dest.writeDouble(this.totalservice);
            dest.writeDouble(this.other_cash);
            dest.writeDouble(this.other_card);
            dest.writeDouble(this.other_server);
        }

        public DataBean() {
        }

        /**
         * Reads back exactly what writeToParcel wrote, value for value, in the same order.
         */
        protected DataBean(Parcel in) {
            this.storeid = in.readString();
            this.storename = in.readString();
            this.strdate = in.readString();
            this.cosmetic_cash = in.readDouble();
            this.hairdress_cash = in.readDouble();
            this.manicure_cash = in.readDouble();
            this.cosmetic_server = in.readDouble();
            this.hairdress_server = in.readDouble();
            this.manicure_server = in.readDouble();
            this.cosmetic_card = in.readDouble();
            this.hairdress_card = in.readDouble();
            this.manicure_card = in.readDouble();
            this.totalcashperf = in.readDouble();
            this.totalcardperf = in.readDouble();
            this.totalservice = in.readDouble();
            this.other_cash = in.readDouble();
            this.other_card = in.readDouble();
            this.other_server = in.readDouble();
        }

        /**
         * Used by Android for direct unparceling and also by the outer readList, which finds it
         * through the class name that writeValue stored.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

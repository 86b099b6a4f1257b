/*
 * Defines a value-and-label pair that Android can pass in a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PieChart implements Parcelable{
    private double data;
    private String describe;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes data first and describe second; the Parcel constructor reads them back in this
        // same order, and swapping either side would mix up the values.
        dest.writeDouble(this.data);
        dest.writeString(this.describe);
    }

    public PieChart() {
    }

    protected PieChart(Parcel in) {
        this.data = in.readDouble();
        this.describe = in.readString();
    }

    /**
     * This static CREATOR is required by Parcelable for rebuilding objects; it calls the protected
     * Parcel constructor and sizes the arrays.
     */
    public static final Parcelable.Creator<PieChart> CREATOR = new Parcelable.Creator<PieChart>() {
        @Override
        public PieChart createFromParcel(Parcel source) {
            return new PieChart(source);
        }

        @Override
        public PieChart[] newArray(int size) {
            return new PieChart[size];
        }
    };
}

/*
 * Carries one chart category: a label x and a list of BarChartGroup values, each a double with a
 * description. Both classes implement Android's Parcelable so they can be flattened into a Parcel
 * and rebuilt: writeToParcel writes fields in a fixed order, the protected Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor. The outer list is
 * written and read through BarChartGroup's own CREATOR.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BarChart implements Parcelable {

    private String x;
    private List<BarChartGroup> mBarChartGroup;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public List<BarChartGroup> getBarChartGroup() {
        return mBarChartGroup;
    }

    public void setBarChartGroup(List<BarChartGroup> barChartGroup) {
        mBarChartGroup = barChartGroup;
    }

    public BarChart() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.x);
        // Must come after x because the Parcel constructor reads in this order; a null list is
        // written as a marker and read back as null.
        dest.writeTypedList(this.mBarChartGroup);
    }

    protected BarChart(Parcel in) {
        this.x = in.readString();
        // Uses BarChartGroup.CREATOR to rebuild each element, producing an ArrayList of new
        // objects rather than the original instances.
        this.mBarChartGroup = in.createTypedArrayList(BarChartGroup.CREATOR);
    }

    public static final Parcelable.Creator<BarChart> CREATOR = new Parcelable.Creator<BarChart>() {
        @Override
        public BarChart createFromParcel(Parcel source) {
            return new BarChart(source);
        }

        @Override
        public BarChart[] newArray(int size) {
            return new BarChart[size];
        }
    };


    public static class BarChartGroup implements Parcelable {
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The double goes first and describe second, matching the reads in the Parcel
            // constructor below; swapping either side would misread the data.
            dest.writeDouble(this.data);
            dest.writeString(this.describe);
        }

        public BarChartGroup() {
        }

        protected BarChartGroup(Parcel in) {
            this.data = in.readDouble();
            this.describe = in.readString();
        }

        public static final Parcelable.Creator<BarChartGroup> CREATOR = new Parcelable.Creator<BarChartGroup>() {
            @Override
            public BarChartGroup createFromParcel(Parcel source) {
                return new BarChartGroup(source);
            }

            @Override
            public BarChartGroup[] newArray(int size) {
                return new BarChartGroup[size];
            }
        };
    }
}

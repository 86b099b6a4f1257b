package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a TableView: the first (fixed) column and the other columns. The first row of a list
 * is the header.
 */
public class Table implements Parcelable {

    private String firstColumn;
    private List<String> otherColumn;

    public Table() {
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public List<String> getOtherColumn() {
        return otherColumn;
    }

    public void setOtherColumn(List<String> otherColumn) {
        this.otherColumn = otherColumn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstColumn);
        dest.writeStringList(this.otherColumn);
    }

    protected Table(Parcel in) {
        this.firstColumn = in.readString();
        this.otherColumn = in.createStringArrayList();
        if (this.otherColumn == null) {
            this.otherColumn = new ArrayList<>();
        }
    }

    public static final Creator<Table> CREATOR = new Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel source) {
            return new Table(source);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };
}

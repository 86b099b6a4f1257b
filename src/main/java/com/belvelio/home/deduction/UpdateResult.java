/*
 * Carries one edited deduction figure (a double value, a name and an int type) across a Parcel, so
 * it can travel in an Intent or a Bundle. The fields are set only at construction and are only
 * read afterwards.
 */
package com.belvelio.home.deduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The deduction figure picked for editing: its value, the field's name and its type code (1 to 14), handed to
 * UpdateProjectDeductionDialog in its arguments.
 */
public class UpdateResult implements Parcelable {
    private double commision;
    private String name;
    private int type;

    public UpdateResult(double commision, String name, int type) {
        this.commision = commision;
        this.name = name;
        this.type = type;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: double, then string, then int.
     * Changing one order without the other shifts every value read back.
     */
    protected UpdateResult(Parcel in) {
        commision = in.readDouble();
        name = in.readString();
        type = in.readInt();
    }

    public double getCommision() {
        return commision;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(commision);
        dest.writeString(name);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR field; without it, unparcelling
     * fails at runtime.
     */
    public static final Creator<UpdateResult> CREATOR = new Creator<UpdateResult>() {
        @Override
        public UpdateResult createFromParcel(Parcel in) {
            return new UpdateResult(in);
        }

        @Override
        public UpdateResult[] newArray(int size) {
            return new UpdateResult[size];
        }
    };
}

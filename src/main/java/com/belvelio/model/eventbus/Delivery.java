package com.belvelio.model.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event (and intent extra "delivery"): the delivery chosen, either to the default address or to
 * pick up at the given store.
 */
public class Delivery implements Parcelable {
    private boolean isDefault;
    private String storeID;
    private String storeName;
    private String storeAddress;

    public Delivery(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Delivery(boolean isDefault, String storeID, String storeName, String storeAddress) {
        this.isDefault = isDefault;
        this.storeID = storeID;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
    }

    protected Delivery(Parcel in) {
        isDefault = in.readByte() != 0;
        storeID = in.readString();
        storeName = in.readString();
        storeAddress = in.readString();
    }

    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel in) {
            return new Delivery(in);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(storeID);
        dest.writeString(storeName);
        dest.writeString(storeAddress);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }
}

/*
 * Carries a city id, a city name and an int mark as one parcelable value object. It is built
 * either from the three-argument constructor or from a Parcel through CREATOR. writeToParcel
 * writes the int first and then the two strings, and the protected Parcel constructor must read
 * them in that same order.
 */
package com.belvelio.model.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class CityEvent implements Parcelable {
    private int mark;
    private String cityId;
    private String cityName;

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * There is no no-argument constructor, so every instance starts with all three values
     * supplied.
     */
    public CityEvent(int mark, String cityId, String cityName) {
        this.mark = mark;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mark);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
    }

    protected CityEvent(Parcel in) {
        this.mark = in.readInt();
        this.cityId = in.readString();
        this.cityName = in.readString();
    }

    public static final Creator<CityEvent> CREATOR = new Creator<CityEvent>() {
        @Override
        public CityEvent createFromParcel(Parcel source) {
            return new CityEvent(source);
        }

        @Override
        public CityEvent[] newArray(int size) {
            return new CityEvent[size];
        }
    };
}

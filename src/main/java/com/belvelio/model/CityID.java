package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * The backend's city id for a map city code (ServiceAPI.getCityId).
 */
public class CityID extends BaseModel {

    private int data;

    public int getData() {
        return data;
    }
}

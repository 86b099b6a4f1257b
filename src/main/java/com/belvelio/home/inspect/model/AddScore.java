/*
 * Response model whose only payload is one integer, read through getData.
 */
package com.belvelio.home.inspect.model;

import com.yanxing.networklibrary.model.BaseModel;

public class AddScore extends BaseModel{


    private int data;

    public int getData() {
        return data;
    }

}

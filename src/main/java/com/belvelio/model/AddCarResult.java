package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Answer of dtww/cart/addcart.
 */
public class AddCarResult extends BaseModel {
}

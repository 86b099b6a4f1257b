package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Answer of a leave-the-store request.
 */
public class LeaveShop extends BaseModel {
}

/*
 * Declares no members of its own and inherits everything from BaseModel.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

public class SendTicket extends BaseModel {

}

/*
 * A selectable bank, holding only its id and display name as strings, with plain getters and
 * setters and no other logic.
 */
package com.obtafen.bean.response.home.wallet;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A bank.
 */
public class BankAttr extends HayBaseAttr {
    private String id;
    private String bankName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

/*
 * One transfer from the wallet to a bank card: amount, bank name, a number, the transfer date and
 * a schedule code. Each is read or written through a plain accessor.
 */
package com.obtafen.bean.response.home.wallet;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A transfer from the wallet to a bank card.
 */
public class TransferHistoryAttr extends HayBaseAttr {
    /**
     * Amount kept as text; parse it before any arithmetic or sorting.
     */
    private String amount;
    private String bankName;
    private String number;
    private String transferDate;
    /**
     * Schedule is an int whose values this class does not define; an unset field reads as 0.
     */
    private int schedule;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }
}

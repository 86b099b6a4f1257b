package com.belvelio.model.eventbus;

/**
 * Event: the bank card entered: the bank's name and the card number.
 */
public class BankEvent {
    private String bankName;
    private String bankNum;

    public BankEvent() {
    }

    public BankEvent(String bankName, String bankNum) {
        this.bankName = bankName;
        this.bankNum = bankNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
}

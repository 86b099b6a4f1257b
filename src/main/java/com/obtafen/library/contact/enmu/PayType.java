/*
 * Supported payment methods, including scan variants, card and cash, plus none.
 */
package com.obtafen.library.contact.enmu;

public enum PayType {
    PAY_NONE_TYPE,PAY_ALIPAY_TYPE,PAY_ALIPAY_SCAN_TYPE,PAY_WECHAT_TYPE,
    PAY_WECHAT_SCAN_TYPE,PAY_VIPCARD_TYPE,PAY_CASH_TYPE,
}

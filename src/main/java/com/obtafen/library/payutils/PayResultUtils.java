/*
 * Payment callback that takes a result code (1 for success, 2 for failure) and a description.
 */
package com.obtafen.library.payutils;

/**
 * 支付结果回调接口
 */
public interface PayResultUtils {
    int PAY_SUCCESS_RESULT = 1;
    int PAY_FAILED_RESULT = 2;
    void payResult(int result, String description);
}

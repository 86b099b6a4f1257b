/*
 * Receives the outcome of a PayUtil.pay call as a ResponsePayAttr.
 */
package com.obtafen.library.payutils;

import com.obtafen.library.payutils.attr.ResponsePayAttr;

/**
 * 支付结束回调
 */
public interface PayResultUtilListener {
    void payResult(ResponsePayAttr responsePayAttr);
}

/*
 * Stand-in for com.yzq.zxinglibrary.common.ZXingConstant (yzq zxing library, not served by any
 * registry here), written for this app with only the member it reads.
 */
package com.yzq.zxinglibrary.common;

public final class ZXingConstant {

    /** Request code of the scan screen started by CaptureActivity.toCaptureActivity. */
    public static final int REQUEST_CODE_SCAN = 111;

    private ZXingConstant() {
    }
}

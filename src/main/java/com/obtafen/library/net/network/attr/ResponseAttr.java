/*
 * Holds the result of one request as plain mutable properties. Every field keeps its Java default
 * (0, false or null) until its setter runs, so a reader sees null for whichever of body or error
 * message was never set.
 */
package com.obtafen.library.net.network.attr;

/**
 * The outcome of one request of HttpManager: HTTP code, success, body or error message, and the
 * parameters the request was sent with.
 */
public class ResponseAttr {
    /**
     * Stays 0 when nothing stores a status code.
     */
    private int responseCode;
    private boolean success;
    private String responseBody;
    private String responseErrorMsg;
    private NetParamsAttr netParamsAttr;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getResponseErrorMsg() {
        return responseErrorMsg;
    }

    public void setResponseErrorMsg(String responseErrorMsg) {
        this.responseErrorMsg = responseErrorMsg;
    }

    public NetParamsAttr getNetParamsAttr() {
        return netParamsAttr;
    }

    public void setNetParamsAttr(NetParamsAttr netParamsAttr) {
        this.netParamsAttr = netParamsAttr;
    }
}

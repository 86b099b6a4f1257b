/*
 * Holds the settings for one network request and, once it has run, its outcome, so that one object
 * goes from the caller to the sender and back to the callback. Constructors and setRequestType
 * turn a RequestType constant into the "POST" or "GET" string that the sender compares against.
 * The default is "POST". Result fields such as the response text, parsed object, success flag and
 * status start as null, false or -1 and are filled in later by whatever code handles the reply.
 * The object is mutable and is passed around by reference, so every holder sees the same changes.
 */
package com.obtafen.library.net.network.attr;

import com.obtafen.library.attr.HayBaseAttr;
import com.obtafen.library.contact.enmu.PortID;

/**
 * 网络通用请求参数
 */
public class NetParamsAttr extends HayBaseAttr {

    private String response;//返回字符串
    private Object responseObject;//返回对象
    /**
     * Stays false until the code handling the reply calls setSuccess.
     */
    private boolean isSuccess = false;//是否成功
    private PortID portID;//接口ID
    private boolean isAnalysis = false;//是否解析数据
    private String activityName = "";//来源界面
    private boolean isToastInfo = true;//显示数据异常时是否显示默认提示
    private String operation;
    private String errorMessage;
    /**
     * Only ever holds "POST" or "GET": it starts as "POST", and every assignment maps a
     * RequestType constant, because no setter takes a string.
     */
    private String requestType = "POST";
    private boolean isJson = false;//是否返回的string是否为json格式
    /**
     * A separate flag from isSuccess. Both start false and change only through their setters.
     */
    private boolean isGetResponse = false;//是否请求成功
    /**
     * Kept as a plain Object so the callback can cast it back to whatever page started the
     * request.
     */
    private Object pageSelfObj = null;//传递当前页面对象，回调时使用
    /**
     * -1 marks a status that has not been set yet.
     */
    private int status = -1;//操作状态值
    /**
     * Starts true and changes only through setAddHost.
     */
    private boolean isAddHost = true;
    /**
     * Starts as JAVA and changes only through setServerType.
     */
    private RequestServerType serverType = RequestServerType.JAVA;
    /**
     * A primitive, so it is false until setCheckUpdate is called.
     */
    private boolean isCheckUpdate;

    public NetParamsAttr() {
    }

    public NetParamsAttr(boolean isAnalysis) {
        this.isAnalysis = isAnalysis;
    }

    public NetParamsAttr(PortID portID, boolean isAnalysis) {
        this.portID = portID;
        this.isAnalysis = isAnalysis;
    }

    public NetParamsAttr(PortID portID, boolean isAnalysis, RequestType requestType) {
        this.portID = portID;
        this.isAnalysis = isAnalysis;
        // The switch covers both constants. A null requestType throws NullPointerException here,
        // as any switch on a null enum does.
        switch (requestType) {
            case POST: {
                this.requestType = "POST";
                break;
            }
            case GET: {
                this.requestType = "GET";
                break;
            }
        }
    }

    /**
     * Only the method changes here. portID stays null and isAnalysis stays false.
     */
    public NetParamsAttr(RequestType requestType) {
        switch (requestType) {
            case POST: {
                this.requestType = "POST";
                break;
            }
            case GET: {
                this.requestType = "GET";
                break;
            }
        }
    }

    /**
     * Replaces the "" default for activityName. A null argument is stored as given.
     */
    public NetParamsAttr(PortID portID, boolean isAnalysis, String activityName) {
        this.portID = portID;
        this.isAnalysis = isAnalysis;
        this.activityName = activityName;
    }

    public boolean isCheckUpdate() {
        return isCheckUpdate;
    }

    public void setCheckUpdate(boolean checkUpdate) {
        isCheckUpdate = checkUpdate;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getOperation() {
        return operation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isGetResponse() {
        return isGetResponse;
    }

    public void setGetResponse(boolean getResponse) {
        isGetResponse = getResponse;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public boolean isJson() {
        return isJson;
    }

    public void setJson(boolean json) {
        isJson = json;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public PortID getPortID() {
        return portID;
    }

    public void setPortID(PortID portID) {
        this.portID = portID;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isToastInfo() {
        return isToastInfo;
    }

    public void setToastInfo(boolean toastInfo) {
        isToastInfo = toastInfo;
    }

    public String getRequestType() {
        return requestType;
    }

    public Object getPageSelfObj() {
        return pageSelfObj;
    }

    public void setPageSelfObj(Object pageSelfObj) {
        this.pageSelfObj = pageSelfObj;
    }

    /**
     * Uses the same mapping as the constructors. Calling this after construction replaces the
     * method the constructor chose.
     */
    public void setRequestType(RequestType requestType) {
        switch (requestType) {
            case POST: {
                this.requestType = "POST";
                break;
            }
            case GET: {
                this.requestType = "GET";
                break;
            }
        }
    }

    public boolean isAddHost() {
        return isAddHost;
    }

    public void setAddHost(boolean addHost) {
        isAddHost = addHost;
    }

    public RequestServerType getServerType() {
        return serverType;
    }

    public void setServerType(RequestServerType serverType) {
        this.serverType = serverType;
    }

    /**
     * Leaves out status, isAddHost, serverType and isCheckUpdate. Because the first entry also
     * starts with ", ", the output begins "NetParamsAttr{, response=...".
     */
    @Override
    public String toString() {
        return "NetParamsAttr{" +
                ", response='" + response + '\'' +
                ", responseObject=" + responseObject +
                ", isSuccess=" + isSuccess +
                ", portID=" + portID +
                ", isAnalysis=" + isAnalysis +
                ", activityName='" + activityName + '\'' +
                ", isToastInfo=" + isToastInfo +
                ", operation='" + operation + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", requestType='" + requestType + '\'' +
                ", isJson=" + isJson +
                ", isGetResponse=" + isGetResponse +
                ", pageSelfObj=" + pageSelfObj +
                '}';
    }

    /**
     * 请求类型
     */
    public enum RequestType {
        /**
         * Mapped to the strings "GET" and "POST" rather than stored as an enum.
         */
        GET,
        POST,
    }

    /**
     * 请求服务器的类型
     */
    public enum RequestServerType {
        /**
         * Stored through setServerType and read through getServerType.
         */
        JAVA,
        PHP,
    }

}

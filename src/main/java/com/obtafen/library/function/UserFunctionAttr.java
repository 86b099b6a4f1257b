/*
 * Holds one function entry, which can be filled in two ways. Constructors build a local entry from
 * an image resource id, a display name, and either a FunctionID key or a right-side text. Setters
 * fill the second set of func* fields and the company, store, rank and role ids. The class extends
 * HayBaseAttr. funId starts at -1, while every other int field starts at 0.
 */
package com.obtafen.library.function;

import com.obtafen.library.attr.HayBaseAttr;

public class UserFunctionAttr extends HayBaseAttr {
    //funtionKey
    private FunctionID funtionID;
    //图标
    private int funtionImage;
    //名字
    private String funtionName;
    //功能id
    private int funId = -1;
    //公司id
    private int companyId;
    //门店id
    private int storeId;
    //岗位id
    private int companyrankId;
    /**
     * These func* fields are a second name/icon/URL set, separate from funtionName and
     * funtionImage; no constructor sets them, so only the setters fill them.
     */
    private String funcName;
    private String funcIco;
    private String funcUrl;
    private String funcTitle;
    private String funcMemo;
    private int funcStatus;
    private int roleId;
    private int funcWeb;

    /**
     * Set only by the two constructors that take a rightTv argument or by setRightTv; otherwise it
     * stays null.
     */
    private String rightTv;

    /**
     * Leaves references null, ints at 0 and funId at -1, ready for the setters.
     */
    public UserFunctionAttr() {

    }

    /**
     * Builds a row with an image, name and right text but no FunctionID, so getFuntionID returns
     * null.
     */
    public UserFunctionAttr(int funtionImage, String funtionName, String rightTv) {
        this.funtionImage = funtionImage;
        this.funtionName = funtionName;
        this.rightTv = rightTv;
    }

    /**
     * Like the three-argument form, but funtionImage stays 0 because no image is given.
     */
    public UserFunctionAttr(String funtionName, String rightTv) {
        this.funtionName = funtionName;
        this.rightTv = rightTv;
    }

    /**
     * Keyed entry: funtionID is set and rightTv stays null.
     */
    public UserFunctionAttr(int imageID, String name, FunctionID id) {
        this.funtionImage = imageID;
        this.funtionName = name;
        this.funtionID = id;
    }

    /**
     * Keyed entry without an image; funtionImage stays 0.
     */
    public UserFunctionAttr(String name, FunctionID id) {
        this.funtionName = name;
        this.funtionID = id;
    }

    public String getRightTv() {
        return rightTv;
    }

    public void setRightTv(String rightTv) {
        this.rightTv = rightTv;
    }

    public FunctionID getFuntionID() {
        return funtionID;
    }

    public void setFuntionID(FunctionID funtionID) {
        this.funtionID = funtionID;
    }

    public int getFuntionImage() {
        return funtionImage;
    }

    public void setFuntionImage(int funtionImage) {
        this.funtionImage = funtionImage;
    }

    public String getFuntionName() {
        return funtionName;
    }

    public void setFuntionName(String funtionName) {
        this.funtionName = funtionName;
    }

    /**
     * Returns -1 until setFunId has been called.
     */
    public int getFunId() {
        return funId;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCompanyrankId() {
        return companyrankId;
    }

    public void setCompanyrankId(int companyrankId) {
        this.companyrankId = companyrankId;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncIco() {
        return funcIco;
    }

    public void setFuncIco(String funcIco) {
        this.funcIco = funcIco;
    }

    public String getFuncUrl() {
        return funcUrl;
    }

    public void setFuncUrl(String funcUrl) {
        this.funcUrl = funcUrl;
    }

    public String getFuncTitle() {
        return funcTitle;
    }

    public void setFuncTitle(String funcTitle) {
        this.funcTitle = funcTitle;
    }

    public String getFuncMemo() {
        return funcMemo;
    }

    public void setFuncMemo(String funcMemo) {
        this.funcMemo = funcMemo;
    }

    public int getFuncStatus() {
        return funcStatus;
    }

    public void setFuncStatus(int funcStatus) {
        this.funcStatus = funcStatus;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getFuncWeb() {
        return funcWeb;
    }

    public void setFuncWeb(int funcWeb) {
        this.funcWeb = funcWeb;
    }
}

/*
 * Carries two icon and name string pairs plus an id, all plain fields with matching getters and
 * setters and no logic.
 */
package com.obtafen.bean.response;

public class Price_Msg {

    private String ptypeIco;
    private String ptypeName;
    /**
     * The fields ending in 1 form a second, separate pair; no method copies or links values
     * between ptypeIco/ptypeName and ptypeIco1/ptypeName1.
     */
    private String ptypeIco1;
    private String ptypeName1;
    private String id;

    public String getPtypeIco() {
        return ptypeIco;
    }

    public void setPtypeIco(String ptypeIco) {
        this.ptypeIco = ptypeIco;
    }

    public String getPtypeName() {
        return ptypeName;
    }

    public void setPtypeName(String ptypeName) {
        this.ptypeName = ptypeName;
    }

    public String getPtypeIco1() {
        return ptypeIco1;
    }

    public void setPtypeIco1(String ptypeIco1) {
        this.ptypeIco1 = ptypeIco1;
    }

    public String getPtypeName1() {
        return ptypeName1;
    }

    public void setPtypeName1(String ptypeName1) {
        this.ptypeName1 = ptypeName1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

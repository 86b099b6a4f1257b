/*
 * Carries five values, a message type, a page, a send id and two dates, as plain fields whose
 * accessors store and return them without checks.
 */
package com.belvelio.model;

public class GetNoticeJson {

    private String enddate;
    private String startdate;
    private String snmessagetype;
    private int page;
    private String snsendid;

    /**
     * Sets only three fields, so startdate and enddate stay null until setStartdate or setEnddate
     * is called. Declaring this constructor also removes the implicit no-argument one.
     */
    public GetNoticeJson(String snmessagetype, int page, String snsendid) {
        this.snmessagetype = snmessagetype;
        this.page = page;
        this.snsendid = snsendid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSnsendid() {
        return snsendid;
    }

    public void setSnsendid(String snsendid) {
        this.snsendid = snsendid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getSnmessagetype() {
        return snmessagetype;
    }

    public void setSnmessagetype(String snmessagetype) {
        this.snmessagetype = snmessagetype;
    }
}

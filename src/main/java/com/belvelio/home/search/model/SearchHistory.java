/*
 * Holds four values, each with a getter and setter, and no validation or logic, so any field,
 * including the key, may be null.
 */
package com.belvelio.home.search.model;

/**
 * One search text a staff member used, with the time it was last used (table of SearchHistoryDao).
 */
public class SearchHistory {

    /**
     * Boxed Long, so it stays null until set, for example after the no-argument constructor.
     */
    private Long id;
    private String staffId;
    private String searchText;
    /**
     * No parsing or format check happens here; the text is stored exactly as given.
     */
    private String updateTime;

    /**
     * Leaves all four fields null.
     */
    public SearchHistory() {
    }

    /**
     * Copies the four arguments as given, without checks.
     */
    public SearchHistory(Long id, String staffId, String searchText, String updateTime) {
        this.id = id;
        this.staffId = staffId;
        this.searchText = searchText;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

package com.belvelio.model;

/**
 * One tab of a tab row: its title and whether its indicator shows.
 */
public class TabContent {
    private String title;
    private boolean indicator;

    public TabContent(String title, boolean indicator) {
        this.title = title;
        this.indicator = indicator;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }
}

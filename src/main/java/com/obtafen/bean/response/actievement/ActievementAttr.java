/*
 * A name and its value from the achievement report, both strings; because the value is text,
 * "1200.50" stays as written and must be parsed before it can be summed.
 */
package com.obtafen.bean.response.actievement;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An achievement line of the report.
 */
public class ActievementAttr extends HayBaseAttr {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.belvelio.model;

/**
 * The level of a performance row, as the report services send it in "nodetype".
 */
public enum NodeType {
    COMPANY("company"),
    STORE("store");

    private final String value;

    NodeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

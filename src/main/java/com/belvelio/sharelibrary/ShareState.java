package com.belvelio.sharelibrary;

/**
 * Result of a WeChat share, posted on the event bus by WXEntryActivity.
 */
public enum ShareState {
    SUCCESS,
    CANCLE,
    ERROR
}

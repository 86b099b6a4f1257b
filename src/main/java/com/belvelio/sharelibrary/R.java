package com.belvelio.sharelibrary;

public final class R {
    public static final class layout {
        public static final int share_activity_wexin_entry = 2131427558;
    }
}

package com.belvelio.global;

public final class BuildConfig {
    public static final Boolean LOG = true;//log开关
}

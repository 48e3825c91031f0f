package com.zalvizo.flexapp.nativeextension.velrivio;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

package com.ma.farmcandy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

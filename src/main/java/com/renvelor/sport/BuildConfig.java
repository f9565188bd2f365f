package com.renvelor.sport;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.mitetia.sdk.common.utils;

public enum NetworkType {
    WIFI,
    CELLULAR,
    DISABLED
}

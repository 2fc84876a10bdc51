package com.mitetia.sdk.common.utils;

/**
 * Coarse share of time, from none to all.
 */
public enum Bucket {
    NONE,
    LOW,
    MED,
    HIGH,
    ALL
}

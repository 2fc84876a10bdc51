package com.calbeno.xm.sdk.common.utils;

/**
 * Coarse share of time spent on a network, from none to all.
 */
public enum NetworkUsageLevel {
    NONE,
    LOW,
    MED,
    HIGH,
    ALL
}

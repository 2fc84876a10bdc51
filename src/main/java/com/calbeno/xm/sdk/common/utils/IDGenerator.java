package com.calbeno.xm.sdk.common.utils;

/**
 * Stable ids derived from names.
 */
public class IDGenerator {
    /**
     * The same two names always give the same id.
     */
    public static int generateUniqueID(String scope, String name) {
        return (scope + ":" + name).hashCode() & 0x7fffffff;
    }
}

package com.calbeno.xm.sdk.common.utils;

/**
 * A point in time that can be compared with another.
 */
public class Date extends java.util.Date {
    public Date() {
        super();
    }

    public Date(long time) {
        super(time);
    }

    public boolean isAfter(java.util.Date other) {
        return after(other);
    }
}

package com.calbeno.xm.sdk.common.instrumentation;

/**
 * A screen of the SDK, named in its events; null leaves it unnamed.
 */
public interface ExpPage {
    String expPageName();
}

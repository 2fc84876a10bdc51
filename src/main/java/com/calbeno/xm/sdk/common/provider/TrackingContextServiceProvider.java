package com.calbeno.xm.sdk.common.provider;

/**
 * Provides the tracking context to the core.
 */
public interface TrackingContextServiceProvider {
}

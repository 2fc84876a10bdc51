package com.calbeno.xm.sdk.common.provider;

/**
 * Provides the digital feedback context to the core.
 */
public interface DigitalContextServiceProvider {
}

package com.calbeno.xm.sdk.common.provider;

/**
 * Provides the recording context to the core.
 */
public interface RecordingContextServiceProvider {
}

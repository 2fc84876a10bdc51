package com.mitetia.sdk.common.events;

/**
 * Base of the SDK's event observers.
 */
public interface EventObserver {
}

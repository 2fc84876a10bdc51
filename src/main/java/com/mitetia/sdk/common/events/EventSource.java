package com.mitetia.sdk.common.events;

/**
 * Base of the objects that raise SDK events.
 */
public abstract class EventSource {
}

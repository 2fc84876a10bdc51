package com.calbeno.xm.sdk.common.events;

/**
 * Base of the objects that raise the SDK's events.
 */
public abstract class EventSourceBase {
}

package com.calbeno.xm.sdk.common.events;

/**
 * A change in the SDK's life the app can listen for.
 */
public class LifecycleEvent {
    public enum EventType {
        SESSION_STARTED,
        SESSION_ENDED,
        STATE_UPDATED,
        INVITE_ACCEPTED,
        INVITE_DECLINED
    }

    private final EventType type;
    private final String message;

    public LifecycleEvent(EventType type) {
        this(type, null);
    }

    public LifecycleEvent(EventType type, String message) {
        this.type = type;
        this.message = message;
    }

    public EventType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}

package com.calbeno.xm.sdk.common.events;

public interface EventPublisher {
    void publishEvent(LifecycleEvent event);
}

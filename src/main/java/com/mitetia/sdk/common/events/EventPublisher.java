package com.mitetia.sdk.common.events;

public interface EventPublisher {
    void publishEvent(LifecycleEvent event);
}

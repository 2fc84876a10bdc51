package com.mitetia.sdk.common.events;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;

/**
 * Publishes lifecycle events to the SDK's event log.
 */
public class DefaultEventPublisher implements EventPublisher {
    @Override
    public void publishEvent(LifecycleEvent event) {
        Logging.log(Logging.LogLevel.DEBUG, LogTags.EVENTS, "Lifecycle event: " + event.getType());
    }
}

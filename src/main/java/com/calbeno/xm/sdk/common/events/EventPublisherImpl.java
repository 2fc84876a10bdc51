package com.calbeno.xm.sdk.common.events;

import android.content.Intent;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;

/**
 * Sends each lifecycle event to the app as a broadcast: action ACTION_LIFECYCLE_EVENT with the
 * event type and message as extras.
 */
public class EventPublisherImpl implements EventPublisher {
    public static final String ACTION_LIFECYCLE_EVENT = "com.calbeno.xm.sdk.LIFECYCLE_EVENT";
    public static final String EXTRA_EVENT_TYPE = "EVENT_TYPE";
    public static final String EXTRA_EVENT_MESSAGE = "EVENT_MESSAGE";

    @Override
    public void publishEvent(LifecycleEvent event) {
        Logging.log(Logging.LogLevel.DEBUG, LogTags.EVENTS, "Lifecycle event: " + event.getType()
                + (event.getMessage() != null ? " (" + event.getMessage() + ")" : ""));
        Intent intent = new Intent(ACTION_LIFECYCLE_EVENT);
        intent.putExtra(EXTRA_EVENT_TYPE, event.getType().name());
        intent.putExtra(EXTRA_EVENT_MESSAGE, event.getMessage());
        CoreContext.getInstance().getBroadcastIntentDispatcher().dispatch(intent);
    }
}

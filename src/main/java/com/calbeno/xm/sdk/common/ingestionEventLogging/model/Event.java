package com.calbeno.xm.sdk.common.ingestionEventLogging.model;

/**
 * A behaviour event of the SDK.
 */
public class Event extends BaseEvent {
    public enum SurveyEventType {
        SDK_STARTED,
        SDK_NOT_STARTED,
        START_WITH_REMOTE_CONFIG,
        START_WITH_CACHED_CONFIG,
        START_WITH_REMOTE_CONFIG_FAILURE,
        SKIP_POOLING_CHECK,
        TRACKER_RESET,
        CUSTOM_CPP_APPENDED,
        CUSTOM_CPP_SET_FROM_ARRAY,
        USER_IN_SAMPLING_POOL,
        INVITE_ACCEPTED,
        SURVEY_REQUESTED,
        NOTIFICATION_SURVEY_SHOWN,
        PENDING_INVITE_CANCELLED,
        EXTERNAL_LINK_OPENED,
        CONTACT_TYPE_SELECTED,
        CONTACT_CLIENT_ERROR,
        INVALID_CONTACT_ENTERED;

        /**
         * The event name sent, e.g. "fs_sdkStarted" for SDK_STARTED.
         */
        public String eventName() {
            StringBuilder result = new StringBuilder("fs_");
            boolean upper = false;
            for (char c : name().toLowerCase().toCharArray()) {
                if (c == '_') {
                    upper = true;
                } else {
                    result.append(upper ? Character.toUpperCase(c) : c);
                    upper = false;
                }
            }
            return result.toString();
        }
    }

    public Event(SurveyEventType type) {
        super(type.eventName());
    }
}

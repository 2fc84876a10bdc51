package com.calbeno.xm.sdk.predictive.tracker.service;

import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;

/**
 * Sends the contact details a user gave, so the survey reaches them later.
 */
public interface ExitSurveyServiceClient {

    enum ValidationResult {
        VALID(0),
        REQUIRED_FIELD(1),
        INVALID_ARGUMENT_SUPPLIED(2),
        INVALID_PROJECT_EXCEPTION(3),
        CAMPAIGN_DOES_NOT_EXIST(4),
        USER_ALREADY_EXISTS(5),
        INVALID_CAMPAIGN(6),
        CANNOT_PROVIDE_EMAIL_AND_MOBILE(7),
        EXCEEDS_MAXIMUM_LENGTH(8),
        REPLAY_DATA_INVALID(9),
        SMS_NOT_LICENSED(10),
        UNKNOWN_CLIENT_ERROR(11),
        SERVER_ERROR(12),
        UNKNOWN(13);

        private final int code;

        ValidationResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * The client error a server code names, e.g. "InvalidCampaign" or "INVALID_CAMPAIGN";
         * anything else is UNKNOWN_CLIENT_ERROR.
         */
        public static ValidationResult clientErrorFromString(String code) {
            if (code != null) {
                String wanted = code.replace("_", "");
                for (ValidationResult result : values()) {
                    if (result.name().replace("_", "").equalsIgnoreCase(wanted)) {
                        return result;
                    }
                }
            }
            return UNKNOWN_CLIENT_ERROR;
        }
    }

    void initializeContactNotification(String emailAddressOrPhoneNumber, ContactType contactType, String countryCode,
                                       TrackingContext trackingContext, MeasureConfigurationInternal config,
                                       Callback<ValidationResult> callback);

    boolean isResolvable(MeasureConfigurationInternal config);
}

/*
 * Sends survey-management invite requests for exit surveys and turns the HTTP outcome into a
 * ValidationResult. initializeContactNotification checks its inputs, builds a SurveyInvitePayload,
 * and formats the invite URL from the configured URL plus the path template. It then posts the
 * payload JSON on an InviteRequestTask. The task's callback forwards both results to the caller's
 * callback after logging them. InviteRequestTask.parseResponse maps the status code, and the 400
 * "code" parameter, onto a ValidationResult.
 */
package com.calbeno.xm.sdk.surveymanagement.services;

import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.network.UrlValidator;
import com.calbeno.xm.sdk.common.storyEngine.tasks.HttpAsyncTask;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.service.Callback;
import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient;
import com.calbeno.xm.sdk.predictive.tracker.services.ExitSurveyServiceClientImpl;
import com.calbeno.xm.sdk.surveymanagement.tasks.PostRequestTask;
import com.calbeno.xm.sdk.surveymanagement.util.SurveyPathBuilder;

import java.util.Map;

public class SurveyManagementExitServiceClient extends ExitSurveyServiceClientImpl {
    public SurveyManagementExitServiceClient() {
        super();
    }

    @Override
    public void initializeContactNotification(String emailAddressOrPhoneNumber,
                                              ContactType contactType,
                                              String countryCode,
                                              TrackingContext trackingContext,
                                              @Nullable MeasureConfigurationInternal config,
                                              final Callback<ExitSurveyServiceClient.ValidationResult> callback) {
        // Missing contact, configuration or URL is reported as REQUIRED_FIELD through onComplete,
        // not onFailure, and no request is made.
        if (emailAddressOrPhoneNumber == null || config == null || config.getUrl() == null) {
            callback.onComplete(ValidationResult.REQUIRED_FIELD);
            return;
        }

        String userAgent = Util.getUserAgent(trackingContext.getContext());
        InviteRequestTask task = new InviteRequestTask(userAgent);
        // The callback is set before execute, so both completion paths reach the caller's
        // callback.
        task.setCallback(new HttpAsyncTask.AsyncCallback<ExitSurveyServiceClient.ValidationResult>() {
            @Override
            public void onComplete(ExitSurveyServiceClient.ValidationResult data) {
                Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "SMExitSurveyServiceClientImpl onComplete");
                callback.onComplete(data);
            }

            @Override
            public void onFailure(Throwable e) {
                Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "SMExitSurveyServiceClientImpl onFailure " + e.toString());
                callback.onFailure(e);
            }
        });

        String surveyUrl;
        try {
            SurveyPathBuilder surveyPathBuilder = new SurveyPathBuilder();
            SurveyInvitePayload payload = new SurveyInvitePayload(emailAddressOrPhoneNumber, contactType, countryCode, config);
            // The configured URL and the invite path together form the format string. The group
            // id, project id and payload hash fill its placeholders in that order.
            surveyUrl = String.format(config.getUrl() + surveyPathBuilder.getInvitePath(),
                    config.getGroupId(),
                    config.getProjectId(),
                    payload.getHash());
            // The body is the same payload whose hash went into the URL, so the server can match
            // the two.
            task.setRequestBody(payload.toJson2());
        } catch (Exception ex) {
            // This path reports the error through onFailure and makes no request.
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "Error initializing Survey Management contact url and payload", ex);
            callback.onFailure(ex);
            return;
        }
        Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "Initializing notification with survey URL:" + surveyUrl);
        // Runs only when the URL and the body were both built without an exception.
        task.execute(surveyUrl);
    }

    @Override
    public boolean isResolvable(@Nullable MeasureConfigurationInternal config) {
        // A null configuration or URL is unresolvable; otherwise UrlValidator decides.
        if (config == null || config.getUrl() == null)
            return false;
        else
            return UrlValidator.isValid(config.getUrl());
    }

    public static class InviteRequestTask extends PostRequestTask<ValidationResult> {
        public InviteRequestTask(String userAgent) {
            super(HttpAsyncTask.RequestMethod.POST, userAgent);
        }

        /**
         *  A 400 response may carry a "code" parameter that tells which part of the payload
         *  was invalid (ie. bad email or phone).
         */
        @Override
        public ValidationResult parseResponse(@Nullable Map<String,
                String> data, int responseCode) {

            // UNKNOWN is what is returned for codes outside the branches below, such as 1xx or 600
            // and above, and when an exception is caught.
            ValidationResult response = ValidationResult.UNKNOWN;

            try
            {
                logHttpError(data, responseCode);

                // Redirect codes count as valid here too; for example 302 gives VALID.
                if (responseCode >= 200 && responseCode <= 399)
                {
                    // response = valid if no API error
                    response = ValidationResult.VALID;
                }
                else if (responseCode == 400)
                {
                    // response = client error if the parameters contain a "code" value
                    if (data == null)
                    {
                        response = ValidationResult.UNKNOWN_CLIENT_ERROR;
                    }
                    else
                    {
                        String code = data.get("code");
                        // The "code" parameter may be absent, in which case null is passed to
                        // clientErrorFromString.
                        response = ExitSurveyServiceClient.ValidationResult.clientErrorFromString(code);
                    }
                }
                else if (responseCode >= 401 && responseCode <= 599)
                {
                    // server error
                    response = ValidationResult.SERVER_ERROR;
                }
            }
            catch (Exception e)
            {
                // The exception is only printed, so the caller sees whatever result was assigned
                // before the throw, which is UNKNOWN when parsing itself failed.
                e.printStackTrace();
            }

            return response;
        }

        /**
         * Examines HTTP parameters and possibly logs an error if it indicates an error from the server
         * @param data HTTP parameters
         * @param responseCode response code to examine
         */
        private void logHttpError(@Nullable Map<String, String> data, int responseCode)
        {
            // Any status of 400 or above is logged, including codes that parseResponse maps to
            // UNKNOWN.
            if (responseCode >= 400)
            {
                String logMsg = "Status: " + responseCode;

                if (data != null)
                {
                    logMsg += " Data: " + data;
                }

                Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "Invite API failed. Response: " + logMsg);
            }
        }
    }
}

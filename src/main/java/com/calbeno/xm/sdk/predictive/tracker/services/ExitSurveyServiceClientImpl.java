package com.calbeno.xm.sdk.predictive.tracker.services;

import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient;

/**
 * Base of the exit survey clients; each product sends the details to its own service.
 */
public abstract class ExitSurveyServiceClientImpl implements ExitSurveyServiceClient {
}

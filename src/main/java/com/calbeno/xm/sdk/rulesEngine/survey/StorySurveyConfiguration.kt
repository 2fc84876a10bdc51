/*
 * Builds survey-management configurations from rules-engine steps. Each secondary constructor
 * handles one kind of step: it first delegates to the primary constructor for the story name, then
 * copies the step's fields onto the inherited properties. All three constructors tag the result as
 * SurveyType.SURVEY_MANAGEMENT, and the copied presentationMode later decides which activity and
 * worker classes are used.
 */
package com.calbeno.xm.sdk.rulesEngine.survey

import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.configuration.SurveyType
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.SendSurveyNotificationStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowContactInviteStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowSurveyStep
import com.calbeno.xm.sdk.surveymanagement.configuration.SMSurveyConfigurationInternal

internal class StorySurveyConfiguration(val storyName: String?) : SMSurveyConfigurationInternal() {

    /**
     * Copies groupId, projectId and campaignId, which a CONTACT notification type needs to build
     * its survey id, but leaves notificationType unchanged.
     */
    constructor(data: ShowContactInviteStep, storyName : String?) : this(storyName) {
        url = data.url
        groupId = data.groupId
        projectId = data.projectId
        campaignId = data.campaignId
        presentationMode = data.presentationMode
        setType(SurveyType.SURVEY_MANAGEMENT)
    }

    constructor(data: ShowSurveyStep, storyName : String?) : this(storyName) {
        name = data.name
        url = data.url
        presentationMode = data.presentationMode
        autoCloseDelay = data.autoCloseDelay
        notificationType = IConfiguration.NotificationType.IN_SESSION
        setType(SurveyType.SURVEY_MANAGEMENT)
    }

    /**
     * Notification steps carry no story, so storyName is null, and the type is EXIT_INVITE rather
     * than IN_SESSION.
     */
    constructor(data: SendSurveyNotificationStep) : this(null) {
        url = data.url
        presentationMode = data.presentationMode
        autoCloseDelay = data.autoCloseDelay
        notificationType = IConfiguration.NotificationType.EXIT_INVITE
        setType(SurveyType.SURVEY_MANAGEMENT)
    }
}

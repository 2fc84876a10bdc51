/*
 * A rules-engine step, filled from JSON through its Gson field names, that checks its required
 * fields and then opens a survey invite for the running story. requiredValuesMissing logs each
 * absent field and reports failure when notificationType, name or url is null, and also needs
 * groupId, projectId and campaignId when the type names the contact notification. run refuses to
 * start while a survey activity is already shown; otherwise it hands the story's survey to
 * startInvite and finishes the story. The init block names the step and sets a failure to abort
 * the whole story.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.Logging.LogLevel
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes

@Keep
internal class ShowInviteWithSurveyStep : BaseStep() {
    @SerializedName("notificationType")
    var notificationType: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * Stays 5 when the JSON omits the key, since Gson can build this class through its no-argument
     * constructor.
     */
    @SerializedName("autoCloseDelay")
    var autoCloseDelay: Int = 5

    @SerializedName("presentationMode")
    var presentationMode: PresentationModes? = null

    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("projectId")
    var projectId: String? = null

    @SerializedName("campaignId")
    var campaignId: String? = null

    override fun cancel() {
        // cancel does nothing for this step
    }

    override fun requiredValuesMissing() : Boolean {
        var required = notificationType == null || name == null || url == null
        if (required) {
            logWarnings()
        }

        // Case-sensitive substring match, so any type that contains the CONTACT enum name triggers
        // the extra checks; a null type skips them because null == true is false.
        if (notificationType?.contains(IConfiguration.NotificationType.CONTACT.name, false) == true) {
            logContactFieldWarnings()
            // Combined with the earlier result rather than replacing it, so a missing url still
            // fails even when all three contact ids are present.
            required = required || groupId == null || projectId == null || campaignId == null
        }

        return required
    }

    private fun logContactFieldWarnings() {
        logWarningIfNull(groupId  , "groupId")
        logWarningIfNull(projectId  , "projectId")
        logWarningIfNull(campaignId  , "campaignId")
    }

    private fun logWarnings() {
        logWarningIfNull(notificationType, "notificationType")
        logWarningIfNull(name           , "name")
        logWarningIfNull(url            , "url")
    }

    override suspend fun run(story: IStory): Boolean {
        Logging.log(LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Step %s entered", stepName))

        // Only one invite may be shown at a time; returns false without starting anything or
        // finishing the story.
        if (story.isSurveyActivityActive()) {
            Logging.log(LogLevel.DEBUG, LogTags.RULES_ENGINE, "Step $stepName failed, an invite already presented")
            return false
        }

        val survey: MeasureConfigurationInternal? = story.survey
        if (survey != null) {
            // The invite is started before finish is called, and the step reports success only on
            // this path.
            story.startInvite(notificationTypeString, survey)
            story.finish()
            return true
        }

        Logging.alwaysLog(LogLevel.WARN, LogTags.RULES_ENGINE, "Step $stepName failed, the survey $name was not found")
        return false
    }

    /**
     * Falls back to IN_SESSION when notificationType is null, a case requiredValuesMissing already
     * flags.
     */
    private val notificationTypeString: String
        get() = notificationType ?: "IN_SESSION"

    init {
        stepName = "showInviteWithSurvey"
        failBehavior = FailBehavior.ABORT_STORY
    }
}

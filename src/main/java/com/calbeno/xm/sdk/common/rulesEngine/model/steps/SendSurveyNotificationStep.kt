/*
 * Sends a survey notification through the story once the story reports the user as eligible,
 * passing the step itself so its url, presentation mode and close delay travel with it.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes

internal class SendSurveyNotificationStep : BaseStep() {
    init {
        stepName = "sendSurveyNotification"
        failBehavior = FailBehavior.ABORT_STORY
    }

    @SerializedName("url")
    var url: String? = null

    @SerializedName("presentationMode")
    var presentationMode: PresentationModes? = PresentationModes.FULLSCREEN

    @SerializedName("autoCloseDelay")
    var autoCloseDelay = 5

    override suspend fun run(story: IStory): Boolean {
        Logging.log(
            Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Step %s entered".format(stepName))

        // The step passes as soon as the notification is handed to the story; only ineligibility
        // makes it return false.
        return if (story.checkEligibility()) {
            story.sendSurveyNotification(this)
            true
        } else {
            Logging.log(
                Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE,
                "Step $stepName failed, not eligible"
            )
            false
        }
    }
}

/*
 * Step carrying survey settings read by Gson (name, presentation mode, auto-close delay, url) and
 * asking the story to show the survey when eligible. When not eligible, it logs and returns false.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes

internal class ShowSurveyStep: BaseStep() {
    init {
        this.stepName = "showSurvey"
        this.failBehavior = FailBehavior.ABORT_STORY
    }

    @SerializedName("name") var name: String? = null
    @SerializedName("presentationMode") var presentationMode: PresentationModes? = null
    /**
     * Stays 5 when the JSON has no autoCloseDelay.
     */
    @SerializedName("autoCloseDelay") var autoCloseDelay: Int = 5
    @SerializedName("url") var url: String? = null

    override suspend fun run(story: IStory): Boolean {
        Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Step %s entered", this.stepName))
        return if (story.checkEligibility()) {
            // The whole step is passed, so the story reads these fields itself; the step reports
            // true whatever showSurvey does.
            story.showSurvey(this)
            true
        } else {
            Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Step ${this.stepName} failed, not eligible")
            false
        }
    }
}

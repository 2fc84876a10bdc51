/*
 * Step that shows a modal view only when the story reports eligibility, returning showModalView's
 * result as its own. When not eligible, it logs and returns false, and its fail behavior is set to
 * ABORT_STORY.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal class ShowModalViewStep: BaseStep() {
    init {
        this.stepName = "showModalView"
        this.failBehavior = FailBehavior.ABORT_STORY
    }

    override suspend fun run(story: IStory): Boolean {
        Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Step %s entered", this.stepName))
        return if (story.checkEligibility()) {
            story.showModalView()
        } else {
            Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Step ${this.stepName} failed, not eligible")
            false
        }
    }
}

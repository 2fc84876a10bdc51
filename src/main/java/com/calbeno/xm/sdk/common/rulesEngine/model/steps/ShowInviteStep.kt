/*
 * Step that shows an invite only when the story reports eligibility. When eligible, it records the
 * invite through logInviteShown2 and then calls showInvite, whose result becomes the step's
 * result; when not eligible, it logs and returns false. hashValues exposes the step name and fail
 * behavior for the Hashable contract.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.Hashable
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal class ShowInviteStep: BaseStep(), Hashable {
    init {
        this.stepName = "showInvite"
        this.failBehavior = FailBehavior.ABORT_STORY
    }

    override fun hashValues() = arrayListOf(this.stepName, this.failBehavior.toString())

    override suspend fun run(story: IStory): Boolean {
        Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Step %s entered", this.stepName))
        return if (story.checkEligibility()) {
            // Recording happens before showInvite, so it is logged even when showInvite then
            // returns false.
            story.logInviteShown2(this)
            story.showInvite()
        } else {
            Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Step ${this.stepName} failed, not eligible")
            false
        }
    }
}

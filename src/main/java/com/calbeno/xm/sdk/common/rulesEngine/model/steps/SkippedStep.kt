/*
 * Step named skipped that runs no logic and succeeds, with fail behavior INSTANT instead of the
 * ABORT_STORY used by the show steps.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

internal class SkippedStep: BaseStep() {
    init {
        this.stepName = "skipped"
        this.failBehavior = FailBehavior.INSTANT
    }

    override suspend fun run(story: IStory): Boolean {
        // Always returns true.
        return true
    }
}

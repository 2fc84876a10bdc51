package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

/**
 * Supplies the story's launch count to ThresholdStep as the current value; no other state or work
 * is involved, so cancel does nothing.
 */
internal class CheckLaunchCountStep : ThresholdStep() {
    init {
        stepName = "checkLaunchCount"
        failBehavior = FailBehavior.INSTANT
    }


    override fun currentValue(story: IStory): Int? = story.getLaunchCount()

    override fun cancel() { /* no process running to cancel */ }
}

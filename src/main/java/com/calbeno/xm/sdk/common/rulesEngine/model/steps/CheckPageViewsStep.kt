package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory

/**
 * Supplies the story's page-view count to ThresholdStep as the current value; cancel has nothing
 * to stop.
 */
internal class CheckPageViewsStep : ThresholdStep() {
    init {
        stepName = "checkPageViews"
        failBehavior = FailBehavior.INSTANT
    }

    override fun currentValue(story: IStory): Int? = story.getPageViews()

    override fun cancel() { /* no process running to cancel */ }
}

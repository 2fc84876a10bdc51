package com.calbeno.xm.sdk.common.rulesEngine

/**
 * What a failed step does: INSTANT retries the same step on the next run, ABORT_STORY stops the
 * story.
 */
enum class FailBehavior {
    INSTANT,
    ABORT_STORY
}

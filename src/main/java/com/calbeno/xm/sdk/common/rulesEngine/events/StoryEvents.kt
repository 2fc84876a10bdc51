package com.calbeno.xm.sdk.common.rulesEngine.events

import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior

/**
 * The progress of a story and its steps, as EventPublisher hands it on.
 */
sealed class StoryEvents(val storyId: String) {
    class StoryStartingEvent(storyId: String) : StoryEvents(storyId)
    class StoryStoppedEvent(storyId: String) : StoryEvents(storyId)
    class StoryDisabledEvent(storyId: String) : StoryEvents(storyId)
    class StoryDoneEvent(storyId: String) : StoryEvents(storyId)
    class StepFailureStopEvent(storyId: String, val error: String) : StoryEvents(storyId)
    class StepStartingEvent(storyId: String, val index: Int, val name: String) : StoryEvents(storyId)
    class StepSucceededEvent(storyId: String, val index: Int, val name: String) : StoryEvents(storyId)
    class StepFailedEvent(storyId: String, val index: Int, val name: String, val error: FailBehavior) : StoryEvents(storyId)
}

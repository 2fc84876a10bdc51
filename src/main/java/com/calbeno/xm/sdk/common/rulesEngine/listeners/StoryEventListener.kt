package com.calbeno.xm.sdk.common.rulesEngine.listeners

/**
 * Observer for story and step progress. Step callbacks carry the story name, the step's number and
 * its name, and stepFailedInStory may pass a null failBehavior.
 */
internal interface StoryEventListener {
    /**
     * Fires when a step of a Story is entered
     */
    fun stepStartedInStory(storyName: String, step: Int, stepName: String)

    /**
     * Fires when a step of a story returns a failed value.
     */
    fun stepFailedInStory(storyName: String, step: Int, stepName: String, failBehavior: String?)

    /**
     * Fires when a step of a Story returns a passed value.
     */
    fun stepSucceededInStory(storyName: String, step: Int, stepName: String)

    /**
     * Fires when a story starts.
     */
    fun storyStarted(storyName: String)

    /**
     * Fires when the story has completed.
     */
    fun storyCompleted(storyName: String)

    /**
     * Fires when the story has stopped.
     */
    fun storyStopped(storyName: String)

    /**
     * Fires when the story has encountered an error
     */
    fun storyError(storyName: String, message: String)

    /**
     * Fires when the story is disabled
     */
    fun storyDisabled(storyName: String)
}

/*
 * Routes rules-engine events to listeners held on one shared instance. Each story event maps to
 * its own storyDelegate callback. Presentation events fold into three presentationDelegate
 * callbacks, and each callback gets the event's item. Both delegates are plain mutable fields, so
 * while one is null its events are dropped, and DidFailToShowSurvey reaches no listener.
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import com.calbeno.xm.sdk.common.rulesEngine.listeners.PresentationEventListener
import com.calbeno.xm.sdk.common.rulesEngine.listeners.StoryEventListener

/**
 * The private constructor leaves shared as the only way to get an instance.
 */
internal class EventPublisher private constructor() {

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * still get one instance.
         */
        @JvmStatic
        val shared: EventPublisher by lazy {
            EventPublisher()
        }
    }

    // fields
    var storyDelegate: StoryEventListener? = null
    var presentationDelegate: PresentationEventListener? = null

    /**
     * Every story event passes its storyId. Step events also pass the step index and name, and
     * StepFailedEvent hands its error over as toString text.
     */
    fun publish(event: StoryEvents) {
        when (event) {
            is StoryEvents.StoryStartingEvent -> storyDelegate?.storyStarted(event.storyId)
            is StoryEvents.StepFailureStopEvent -> storyDelegate?.storyError(event.storyId, event.error)
            is StoryEvents.StepStartingEvent -> storyDelegate?.stepStartedInStory(event.storyId, event.index, event.name)
            is StoryEvents.StepSucceededEvent -> storyDelegate?.stepSucceededInStory(event.storyId, event.index, event.name)
            is StoryEvents.StepFailedEvent -> storyDelegate?.stepFailedInStory(event.storyId, event.index, event.name, event.error.toString())
            is StoryEvents.StoryStoppedEvent -> storyDelegate?.storyStopped(event.storyId)
            is StoryEvents.StoryDisabledEvent -> storyDelegate?.storyDisabled(event.storyId)
            is StoryEvents.StoryDoneEvent -> storyDelegate?.storyCompleted(event.storyId)
        }
    }

    fun publish(event: PresentationEvent) {
        when (event) {
            PresentationEvent.WillShow,
            PresentationEvent.WillShowInvite,
            is PresentationEvent.WillShowContactInvite,
            is PresentationEvent.WillShowSurvey -> {
                presentationDelegate?.willPresent(event.item)
            }

            PresentationEvent.DidShow,
            PresentationEvent.DidShowInvite,
            is PresentationEvent.DidShowContactInvite,
            is PresentationEvent.DidShowSurvey -> {
                presentationDelegate?.didPresent(event.item)
            }

            // Accept, decline, complete and dismiss outcomes all end in didStopPresenting, so the
            // listener learns that presenting ended but not which outcome caused it.
            PresentationEvent.DidAcceptInvite,
            PresentationEvent.DidDeclineInvite,
            is PresentationEvent.DidAcceptContactInvite,
            is PresentationEvent.DidDeclineContactInvite,
            is PresentationEvent.DidDeclineSurvey,
            is PresentationEvent.DidCompleteSurvey,
            PresentationEvent.DidDismiss -> {
                if (event is PresentationEvent.DidFailToShowSurvey) return
                presentationDelegate?.didStopPresenting(event.item)
            }

            is PresentationEvent.DidFailToShowSurvey -> Unit

        }
    }
}

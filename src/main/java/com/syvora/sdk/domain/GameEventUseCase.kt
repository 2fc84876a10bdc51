package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow

/**
 * This class contains a collection of use cases related to game events.
 */
sealed class GameEventUseCase {

    /**
     * Stores a game event object in the repository.
     * @param repository The game event repository to store the game event object.
     */
    class NewEvent(
        private val repository: GameEventRepository
    ) : UseCase<NGEvent, Unit> {

        /**
         * Invokes the *NewEvent* use case to store a game event object in the repository.
         * @param input The game event object to be stored.
         */
        override operator fun invoke(input: NGEvent) {
            repository.store(input)
        }
    }

    /**
     * Stores a raw game event object in the repository.
     *
     * @property newEvent The store use case to store the converted game event object.
     * @property converter The web view events converter to convert raw web view data to a game event object.
     */
    class NewRawEvent(
        private val newEvent: NewEvent,
        private val converter: WebViewEventsConvertor
    ) : UseCase<String, Unit> {

        /**
         * Invokes the *NewRawEvent* use case to store a raw game event object in the repository.
         * @param input The raw game event object to be stored.
         */
        override operator fun invoke(input: String) {
            newEvent(converter.toDomain(input))
        }

    }

    /**
     * A use case for observing game events.
     * @property repository The game event repository used for observing game events.
     */
    class Observe(
        private val repository: GameEventRepository
    ) : UseCase<Unit, Flow<NGEvent>> {

        /**
         * Invokes the *Observe* use case to observe game events.
         * @return A flow of game event objects.
         */
        override operator fun invoke(input: Unit): Flow<NGEvent> {
            // This returns the repository's flow unchanged. Whether a collector sees events stored
            // before it subscribed depends on the repository. EventHandlingUseCase.Game collects
            // this flow.
            return repository.observe()
        }
    }
}

/*
 * Use cases around the widget event repository. NewRawEvent converts a raw web view message with
 * WebViewEventsConvertor and passes the result to NewEvent, which stores it. Observe hands
 * consumers the repository's Flow.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow

sealed class WidgetEventUseCase {

    class NewEvent(
        private val repository: WidgetEventRepository
    ) : UseCase<NGEvent, Unit> {
        override fun invoke(input: NGEvent) {
            repository.store(input)
        }
    }

    class NewRawEvent(
        private val newEvent: NewEvent,
        private val converter: WebViewEventsConvertor,
    ) : UseCase<String, Unit> {
        override fun invoke(input: String) {
            val convertedEvent = converter.toDomain(input)
            newEvent(convertedEvent)
        }
    }

    class Observe(
        private val repository: WidgetEventRepository
    ) : UseCase<Unit, Flow<NGEvent>> {
        override fun invoke(input: Unit): Flow<NGEvent> {
            return repository.observe()
        }
    }
}

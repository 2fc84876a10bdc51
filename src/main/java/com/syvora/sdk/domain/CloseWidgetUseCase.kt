package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

sealed class CloseWidgetUseCase {

    /**
     * Events after which the widget closes: the widget went idle, or everything closes.
     */
    class Observe(
        private val observeEvents: AppEventUseCase.Observe,
        private val repository: CloseWidgetRepository
    ) : UseCase<Unit, Flow<NGEvent>> {
        override fun invoke(input: Unit): Flow<NGEvent> =
            observeEvents()
                .filter { it is NGEvent.WidgetStateClose || it is NGEvent.CloseAll }
                .filter { !repository.consumeSkip() }
    }

    class SkipClosing(
        private val repository: CloseWidgetRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.skip()
    }
}

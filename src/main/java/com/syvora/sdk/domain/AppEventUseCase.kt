package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Events from the widget and the game, as the host app sees them.
 */
sealed class AppEventUseCase {

    class Observe(
        private val widgetEventRepository: WidgetEventRepository,
        private val gameEventRepository: GameEventRepository
    ) : UseCase<Unit, Flow<NGEvent>> {
        override fun invoke(input: Unit): Flow<NGEvent> =
            merge(widgetEventRepository.observe(), gameEventRepository.observe())
    }

    /**
     * Delivers every event to the host app's listener. A new listener replaces the previous one.
     */
    class ObserveForApp(
        private val observe: Observe
    ) : UseCase<(NGEvent) -> Unit, Unit> {
        private var job: Job? = null

        @Synchronized
        override fun invoke(input: (NGEvent) -> Unit) {
            job?.cancel()
            job = observe().onEach { input(it) }.launchIn(ApplicationScope)
        }
    }
}

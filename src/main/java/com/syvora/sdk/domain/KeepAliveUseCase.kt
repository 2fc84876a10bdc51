package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.AppState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed class KeepAliveUseCase {

    /**
     * The session is kept alive while the app is in the foreground.
     */
    class HandleKeepAlive(
        private val lifeCycleController: LifeCycleController,
        private val start: Start,
        private val stop: Stop
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            lifeCycleController.observeAppState()
                .onEach { state -> if (state == AppState.FOREGROUND) start() else stop() }
                .launchIn(ApplicationScope)
        }
    }

    /**
     * Starts the keep-alive requests when a session exists.
     */
    class Start(
        private val repository: KeepAliveRepository,
        private val sessionRepository: SessionRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            if (sessionRepository.load() != null) repository.start()
        }
    }

    class Stop(
        private val repository: KeepAliveRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.stop()
    }
}

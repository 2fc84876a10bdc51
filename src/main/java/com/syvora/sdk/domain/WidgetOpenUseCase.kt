/*
 * Wraps a single widget-open flag in three use cases that all delegate to the same
 * WidgetOpenRepository, so they share its state: Observe exposes the flag as a Flow, Store logs
 * and writes a new value, and Load reads the current value.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger

import kotlinx.coroutines.flow.Flow

sealed class WidgetOpenUseCase {

    class Observe(
        private val repository: WidgetOpenRepository
    ) : UseCase<Unit, Flow<Boolean>> {
        override fun invoke(input: Unit): Flow<Boolean> =
            repository.observe()
    }

    class Store(
        private val repository: WidgetOpenRepository
    ) : UseCase<Boolean, Unit> {
        override fun invoke(input: Boolean) {
            Logger.logD(this, "Widget is open - $input")
            repository.store(input)
        }
    }

    class Load(
        private val repository: WidgetOpenRepository
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean =
            repository.load()
    }
}

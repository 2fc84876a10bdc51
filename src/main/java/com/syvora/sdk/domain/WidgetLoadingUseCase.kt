/*
 * Wraps the loading repository's start and stop calls as separate use cases, so callers invoke
 * them through UseCase. Each one forwards directly, with no state or checks, so call order is left
 * to the repository.
 */
package com.syvora.sdk.domain

sealed class WidgetLoadingUseCase {

    class Start(
        private val repository: WidgetLoadingRepository,
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            repository.start()
        }
    }

    class Stop(
        private val repository: WidgetLoadingRepository,
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            repository.stop()
        }
    }
}

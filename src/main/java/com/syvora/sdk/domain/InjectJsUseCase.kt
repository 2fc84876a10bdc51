package com.syvora.sdk.domain

import com.syvora.sdk.model.JsInjection
import kotlinx.coroutines.flow.Flow

sealed class InjectJsUseCase {

    class Inject(
        private val repository: JsInjectionRepository
    ) : UseCase<JsInjection, Unit> {
        override fun invoke(input: JsInjection) = repository.store(input)
    }

    class Clear(
        private val repository: JsInjectionRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.clear()
    }

    class Observe(
        private val repository: JsInjectionRepository
    ) : UseCase<Unit, Flow<JsInjection?>> {
        override fun invoke(input: Unit): Flow<JsInjection?> = repository.observe()
    }
}

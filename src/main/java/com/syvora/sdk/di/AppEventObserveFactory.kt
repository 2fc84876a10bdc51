/*
 * Builds an AppEventUseCase.ObserveForApp for Koin by resolving AppEventUseCase.Observe from the
 * requesting scope and wrapping it.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.AppEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppEventObserveFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val observe: AppEventUseCase.Observe = scope.get()
        return AppEventUseCase.ObserveForApp(observe)
    }
}

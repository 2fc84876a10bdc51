/*
 * Supplies LifeCycleUseCase.Observe to Koin; every invocation returns a fresh instance built
 * around one scope-resolved dependency.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.LifeCycleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveLifeCycleUseCaseFactory :
    Function2<Scope, ParametersHolder, LifeCycleUseCase.Observe> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LifeCycleUseCase.Observe(scope.get())
}

/*
 * Supplies a BalanceUseCase.Observe backed by the BalanceUpdateRepository resolved from the Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BalanceUpdateRepository
import com.syvora.sdk.domain.BalanceUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf77 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A new Observe is built on each invoke; its repository is whatever definition the scope
        // holds.
        return BalanceUseCase.Observe(scope.get<BalanceUpdateRepository>())
    }
}

/*
 * Supplies a BalanceUseCase.Clear backed by the BalanceUpdateRepository resolved from the Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BalanceUpdateRepository
import com.syvora.sdk.domain.BalanceUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf78 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // It takes the same repository type as Update and Observe, and fails if the scope has no
        // definition for it.
        return BalanceUseCase.Clear(scope.get<BalanceUpdateRepository>())
    }
}

/*
 * Supplies a BalanceUseCase.Request backed by the remote balance repository resolved from the Koin
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.BalanceUseCase
import com.syvora.sdk.domain.RemoteBalanceRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf79 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This one takes RemoteBalanceRepository, not the BalanceUpdateRepository that the other
        // balance use cases take.
        return BalanceUseCase.Request(scope.get<RemoteBalanceRepository>())
    }
}

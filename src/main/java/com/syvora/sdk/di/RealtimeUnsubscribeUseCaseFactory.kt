/*
 * Resolves the RealtimeMessagingController from the Koin scope and returns a new
 * RealtimeMessagingUseCase.Unsubscribe wrapping it. Koin's get() throws if no controller
 * definition is reachable.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.RealtimeMessagingController
import com.syvora.sdk.domain.RealtimeMessagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RealtimeUnsubscribeUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : RealtimeMessagingController = scope.get()
        return RealtimeMessagingUseCase.Unsubscribe(controller)
    }
}

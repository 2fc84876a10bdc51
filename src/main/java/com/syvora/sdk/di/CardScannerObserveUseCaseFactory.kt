/*
 * Resolves the CardScannerRepository from the Koin scope and returns a new
 * CardScannerUseCase.Observe that wraps it. Koin's get() throws if no repository definition is
 * found.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.domain.CardScannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardScannerObserveUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val repository : CardScannerRepository = scope.get()
        return CardScannerUseCase.Observe(repository)
    }
}

/*
 * Resolves the CardScannerRepository from the Koin scope, again held in a local named controller,
 * and returns a new CardScannerUseCase.Store built on that repository.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.domain.CardScannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardScannerStoreUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : CardScannerRepository = scope.get()
        return CardScannerUseCase.Store(controller)
    }
}

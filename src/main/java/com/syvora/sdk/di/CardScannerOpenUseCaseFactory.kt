/*
 * Resolves the CardScannerRepository from the Koin scope, here held in a local named controller,
 * and returns a new CardScannerUseCase.Open built on that repository.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.domain.CardScannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardScannerOpenUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val controller : CardScannerRepository = scope.get()
        return CardScannerUseCase.Open(controller)
    }
}

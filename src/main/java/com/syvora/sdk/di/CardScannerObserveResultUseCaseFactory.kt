/*
 * Resolves a CardScannerRepository and an InjectJsUseCase.Inject from the Koin scope. It passes
 * them to a new CardScannerUseCase.ObserveResult as positional arguments, repository first. Koin's
 * get() throws if either type has no definition.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.domain.CardScannerUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardScannerObserveResultUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val repository : CardScannerRepository = scope.get()
        val injectFunction : InjectJsUseCase.Inject = scope.get()
        return CardScannerUseCase.ObserveResult(repository, injectFunction)
    }
}

package com.syvora.sdk.domain

import com.google.gson.Gson
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.CardScannerState
import com.syvora.sdk.model.JsInjection
import com.syvora.sdk.model.ViewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The widget asks for the payment card scanner; its result is handed back to the widget page.
 */
sealed class CardScannerUseCase {

    class Open(
        private val repository: CardScannerRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.store(CardScannerState.OpenCardScanner)
    }

    class Store(
        private val repository: CardScannerRepository
    ) : UseCase<CardScannerState, Unit> {
        override fun invoke(input: CardScannerState) = repository.store(input)
    }

    class Observe(
        private val repository: CardScannerRepository
    ) : UseCase<Unit, Flow<CardScannerState>> {
        override fun invoke(input: Unit): Flow<CardScannerState> = repository.observe()
    }

    class ObserveResult(
        private val repository: CardScannerRepository,
        private val injectJs: InjectJsUseCase.Inject
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            repository.observe()
                .onEach { state ->
                    if (state is CardScannerState.CardData || state is CardScannerState.CardError) {
                        injectJs(JsInjection(ViewType.WIDGET, "ng_fw.inputScannedPaymentCard(${Gson().toJson(state)});"))
                        repository.store(CardScannerState.Idle)
                    }
                }.launchIn(ApplicationScope)
        }
    }
}

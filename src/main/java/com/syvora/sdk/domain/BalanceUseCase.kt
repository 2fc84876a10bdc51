package com.syvora.sdk.domain

import kotlinx.coroutines.flow.Flow

/**
 * The widget reports the balance in cents as text; the game is given it in currency units.
 */
sealed class BalanceUseCase {

    class Update(
        private val repository: BalanceUpdateRepository
    ) : UseCase<String, Unit> {
        override fun invoke(input: String) {
            // Text that is not a number leaves the stored balance as it is.
            input.toDoubleOrNull()?.let { cents -> repository.store(cents / 100) }
        }
    }

    class Observe(
        private val repository: BalanceUpdateRepository
    ) : UseCase<Unit, Flow<Double>> {
        override fun invoke(input: Unit): Flow<Double> = repository.observe()
    }

    class Clear(
        private val repository: BalanceUpdateRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.clear()
    }

    class Request(
        private val repository: RemoteBalanceRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.request()
    }
}

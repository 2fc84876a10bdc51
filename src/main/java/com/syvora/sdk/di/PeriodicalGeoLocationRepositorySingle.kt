/*
 * Creates a PeriodicalGeoLocationRepositoryImpl for Koin, resolving its two dependencies from the
 * scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.PeriodicalGeoLocationRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PeriodicalGeoLocationRepositorySingle : Function2<Scope, ParametersHolder, PeriodicalGeoLocationRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PeriodicalGeoLocationRepositoryImpl {
        // Both arguments come from p1.get(), each typed by its constructor position, and a missing
        // definition throws.
        return PeriodicalGeoLocationRepositoryImpl(
            p1.get(),
            p1.get()
        )
    }
}

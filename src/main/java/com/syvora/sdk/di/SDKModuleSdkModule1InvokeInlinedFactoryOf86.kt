/*
 * Supplies Koin with a GeoLocationUseCase.ObserveGeolocationCheckFailed built around an event
 * repository resolved from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GeoLocationUseCase.ObserveGeolocationCheckFailed].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf86:
    (Scope, ParametersHolder) -> GeoLocationUseCase.ObserveGeolocationCheckFailed {
    /**
     * The event repository is fetched by its declared type only. The parameters argument plays no
     * part in building the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            GeoLocationUseCase.ObserveGeolocationCheckFailed = GeoLocationUseCase.ObserveGeolocationCheckFailed(
        eventRepository = scope.get(qualifier = null, parameters = null)
    )
}

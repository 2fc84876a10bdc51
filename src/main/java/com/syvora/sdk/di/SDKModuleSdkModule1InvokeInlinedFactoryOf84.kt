/*
 * Creates a GeoLocationUseCase.LocationNotificationClosed wired to a state repository taken from
 * the Koin scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GeoLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition of [GeoLocationUseCase.LocationNotificationClosed].
 */
class SDKModuleSdkModule1InvokeInlinedFactoryOf84:
    (Scope, ParametersHolder) -> GeoLocationUseCase.LocationNotificationClosed {
    /**
     * The incoming parameters are not read. The state repository is looked up by type with a null
     * qualifier, so the scope must hold exactly one matching definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeoLocationUseCase.LocationNotificationClosed =
        GeoLocationUseCase.LocationNotificationClosed(
        stateRepository = scope.get(qualifier = null, parameters = null)
    )
}

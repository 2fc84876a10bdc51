/*
 * Assembles InitUseCase.Start from eleven scope lookups, among them the keep-alive handler, the
 * widget and game event handlers, ServerLogger, and the brand and user remote configuration use
 * cases. Being an object, it has one stateless instance that serves every resolution, and it never
 * reads params.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.CardScannerUseCase
import com.syvora.sdk.domain.EventHandlingUseCase
import com.syvora.sdk.domain.GeoLocationHandleUseCase
import com.syvora.sdk.domain.InitUseCase
import com.syvora.sdk.domain.KeepAliveUseCase
import com.syvora.sdk.domain.LoginUseCase
import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import com.syvora.sdk.domain.RemoteBrandConfigurationUseCase
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.WebViewCompatibilityUseCase
import com.syvora.sdk.infrastructure.logger.ServerLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitStartFactory : Function2<Scope, ParametersHolder, InitUseCase.Start> {

    override fun invoke(scope: Scope, params: ParametersHolder): InitUseCase.Start {
        // Each lookup is an argument in constructor order, so adding or reordering a dependency
        // means editing both together. Resolving RemoteBrandConfigurationUseCase.Update and
        // RemoteUserConfigurationUseCase.ObserveChanges in turn pulls in the graphs built by their
        // own factories.
        return InitUseCase.Start(
            scope.get<KeepAliveUseCase.HandleKeepAlive>(),
            scope.get<WebViewCompatibilityUseCase.Check>(),
            scope.get<EventHandlingUseCase.Widget>(),
            scope.get<EventHandlingUseCase.Game>(),
            scope.get<ServerLogger>(),
            scope.get<LoginUseCase.Observe>(),
            scope.get<CardScannerUseCase.ObserveResult>(),
            scope.get<GeoLocationHandleUseCase.Start>(),
            scope.get<RemoteBrandConfigurationUseCase.Update>(),
            scope.get<RemoteUserConfigurationUseCase.ObserveChanges>(),
            scope.get<PeriodicalGeoLocationUseCase.ObserveConfiguration>(),
        )
    }
}

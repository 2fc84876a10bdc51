package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.infrastructure.logger.ServerLogger

sealed class InitUseCase {

    /**
     * Starts the SDK's background work once, at initialization.
     */
    internal class Start(
        private val handleKeepAlive: KeepAliveUseCase.HandleKeepAlive,
        private val checkWebView: WebViewCompatibilityUseCase.Check,
        private val handleWidgetEvents: EventHandlingUseCase.Widget,
        private val handleGameEvents: EventHandlingUseCase.Game,
        private val serverLogger: ServerLogger,
        private val observeLogin: LoginUseCase.Observe,
        private val observeCardScannerResult: CardScannerUseCase.ObserveResult,
        private val handleGeoLocation: GeoLocationHandleUseCase.Start,
        private val updateBrandConfiguration: RemoteBrandConfigurationUseCase.Update,
        private val observeUserConfiguration: RemoteUserConfigurationUseCase.ObserveChanges,
        private val observePeriodicalGeoLocation: PeriodicalGeoLocationUseCase.ObserveConfiguration
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            Logger.addProcessor(serverLogger)
            handleWidgetEvents()
            handleGameEvents()
            observeLogin()
            observeCardScannerResult()
            handleGeoLocation()
            observeUserConfiguration()
            observePeriodicalGeoLocation()
            handleKeepAlive()
            updateBrandConfiguration()
            checkWebView()
        }
    }
}

/*
 * Listens to two event streams and turns each event into an action. Game reads events from
 * GameEventUseCase.Observe, and Widget reads them from WidgetEventUseCase.Observe. Each one
 * matches the event's subtype in a when block and calls the injected use case for it. Subtypes
 * with no branch are dropped. Both collect with launchIn(ApplicationScope), so invoke returns at
 * once and handling goes on for as long as that scope lives. Each call to invoke starts one more
 * collector, so calling it twice means every event is handled twice.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.WidgetName
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.VibrateEventData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Contains use cases for handling different types of events in the system.
 */
sealed class EventHandlingUseCase {

    /**
     * Use case class for observing game events.
     */
    class Game(
        private val observeGameEvents: GameEventUseCase.Observe,
        private val openWidget: WidgetUseCase.Open,
        private val openDialog: DialogUseCase.Open,
        private val hasSession: SessionUseCase.HasSession,
        private val clearSession: SessionUseCase.Clear,
        private val closeAll: CloseUseCase.CloseAll,
        private val switchToMoney: GameUseCase.SwitchToMoney,
        private val gameLoaded: GamePerformanceMonitoringUseCase.EndFlow,
        private val vibrate: VibrationUseCase.Vibrate
    ) : UseCase<Unit, Unit> {

        /**
         * Invokes the use case to observe game events.
         */
        override operator fun invoke(input: Unit) {
            // GameError only clears the session and leaves views open. GameLogout and
            // RealityCheckForcedLogout both close everything. A Vibrate event with null data still
            // vibrates, using a default VibrateEventData. GameLoaded ends the performance flow
            // with the fixed label "Game loaded".
            observeGameEvents()
                .onEach { event ->
                    when (event) {
                        is NGEvent.CashierWidget -> openWidget(WidgetConfiguration(WidgetName.GAME_DEPOSIT.value))
                        is NGEvent.RealityCheckHistory -> {
                            // The history widget opens only when a session exists. Otherwise the
                            // RealityCheckHistory event is dropped with no fallback or log.
                            if (hasSession()) {
                                // The widget name is passed through its value string, so
                                // WidgetConfiguration receives the name's raw value, not the enum
                                // constant.
                                openWidget(WidgetConfiguration(WidgetName.GAME_HISTORY.value))
                            }
                        }
                        is NGEvent.SwitchToMoney -> switchToMoney()
                        is NGEvent.Dialog -> openDialog(event.eventData)
                        is NGEvent.GameError -> clearSession()
                        is NGEvent.GameLogout -> closeAll()
                        is NGEvent.RealityCheckForcedLogout -> closeAll()
                        is NGEvent.GameLoaded -> gameLoaded("Game loaded")
                        is NGEvent.Vibrate -> vibrate(event.eventData ?: VibrateEventData())
                        else -> {}
                    }
                }.launchIn(ApplicationScope)
        }
    }

    /**
     * Use case class for observing WebView events.
     */
    class Widget(
        private val observeWidgetEvents: WidgetEventUseCase.Observe,
        private val storeSession: SessionUseCase.Store,
        private val clearSession: SessionUseCase.Clear,
        private val skipCloseWidget: CloseWidgetUseCase.SkipClosing,
        private val processWidgetReady: WidgetReadyUseCase.Process,
        private val openGameFromWidget: GameUseCase.OpenFromWidget,
        private val replayGame: GameUseCase.Replay,
        private val updateBalance: BalanceUseCase.Update,
        private val storeStatus: ShoppingCartStatusUseCase.Store,
        private val openCardScanner: CardScannerUseCase.Open,
        private val userActionController: UserActionController,
        private val vibrate: VibrationUseCase.Vibrate
    ) : UseCase<Unit, Unit> {

        /**
         * Invokes the use case to observe WebView events.
         */
        override operator fun invoke(input: Unit) {
            // LogIn stores the session carried by the event, and LogOut clears it. OpenChatPage
            // goes straight to the platform controller as a custom tab. BalanceUpdated forwards
            // only the balance field, while other payload events pass their whole eventData. A
            // null Vibrate payload falls back to a default VibrateEventData, as it does in Game.
            observeWidgetEvents.invoke()
                .onEach { event ->
                    when (event) {
                        is NGEvent.LogIn -> storeSession(event.session)
                        is NGEvent.LogOut -> clearSession()
                        is NGEvent.OpenChatPage -> userActionController.openCustomTab(event.url)
                        is NGEvent.WidgetReady -> processWidgetReady()
                        is NGEvent.InstantGameOpenFromWidgets -> openGameFromWidget(event.eventData)
                        is NGEvent.BalanceUpdated -> updateBalance(event.eventData.balance)
                        is NGEvent.ShoppingCartStatusUpdated -> storeStatus(event.eventData)
                        is NGEvent.InstantGameReplay -> replayGame(event.eventData)
                        is NGEvent.OpenCardScanner -> openCardScanner()
                        is NGEvent.Vibrate -> vibrate(event.eventData ?: VibrateEventData())
                        else -> {}
                    }
                }.launchIn(ApplicationScope)
        }
    }
}

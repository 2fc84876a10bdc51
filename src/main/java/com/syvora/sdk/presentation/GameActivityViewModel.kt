/*
 * Turns domain use-case streams into one stream of screen commands for the game activity, and
 * exposes the URLs, preferences and configuration flag that screen needs. Construction clears
 * cookies, starts collectors in viewModelScope that map game, widget, dialog, balance and
 * script-injection signals to Event values, then marks the widget open. Clearing the view model
 * requests a balance and marks the widget closed. The activity collects getEvents() and calls back
 * into newWindowOpen, newJsEvent and updateBalanceAfterClaim with what the web view reports.
 */
package com.syvora.sdk.presentation

import android.os.Message
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.sdk.domain.BalanceUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.DialogUseCase
import com.syvora.sdk.domain.FrameworkPreferencesUseCase
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.VibrationUseCase
import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.domain.WebViewUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetOpenUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.ViewType
import com.syvora.sdk.model.events.NGEvent
import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameActivityViewModel(
    observeGameEvents: GameEventUseCase.Observe,
    observeWidgetEvents: WidgetEventUseCase.Observe,
    observeJsInjection: InjectJsUseCase.Observe,
    observeBalanceUpdates: BalanceUseCase.Observe,
    observeDialogOpening: DialogUseCase.ObserveOpening,
    observeGeolocationCheckFailed: GeoLocationUseCase.ObserveGeolocationCheckFailed,
    observeWidgetIsOpenState: WidgetOpenUseCase.Observe,
    clearCookies: WebViewUseCase.ClearCookies,

    private val getUrl: GameUseCase.GetUrl,
    private val getDialogUrl: WidgetUseCase.GetUrl,
    private val newRawEvent: GameEventUseCase.NewRawEvent,
    private val requestBalance: BalanceUseCase.Request,
    private val storeWidgetOpen: WidgetOpenUseCase.Store,
    private val clearBalance: BalanceUseCase.Clear,
    private val updateBalance: BalanceUseCase.Update,
    private val convertor: WebViewEventsConvertor,
    private val getPreferences: FrameworkPreferencesUseCase.Get,
    private val loadConfiguration: ConfigurationUseCase.Load,
    private val cancel: VibrationUseCase.Cancel
) : ViewModel(), ViewModelWindowOpen {
    /**
     * Commands for the activity to act on; only JsInjectEvent and NewWindowOpen carry data.
     */
    sealed class Event {
        object Close : Event()
        object ResumeGame : Event()
        data class JsInjectEvent(val script: String) : Event()
        data class NewWindowOpen(val resultMsg: Message?) : Event()
        object Restart : Event()
        object OpenDialog : Event()
    }

    /**
     * There is no replay, so a collector sees only events emitted after it subscribes. With no
     * subscriber, emitted events are not kept. With a subscriber, up to two events wait in the
     * buffer; beyond that tryEmit cannot suspend, so it returns false and the event is dropped.
     */
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    init {
        clearCookies()

        // Any of four game outcomes ends the screen with Close. observeGameEvents is called again
        // below, so each collector gets its own flow.
        observeGameEvents()
            .filter { it is NGEvent.GameError || it is NGEvent.BackToLobby || it is NGEvent.CloseAll || it is NGEvent.RealityCheckExit }
            .onEach { events.tryEmit(Event.Close) }
            .launchIn(viewModelScope)

        observeGameEvents()
            .filterIsInstance<NGEvent.ReloadGame>()
            .onEach { events.tryEmit(Event.Restart) }
            .launchIn(viewModelScope)

        observeWidgetEvents()
            .filterIsInstance<NGEvent.WidgetStateClose>()
            .onEach { events.tryEmit(Event.ResumeGame) }
            .launchIn(viewModelScope)

        // Only a change to closed resumes the game, so ResumeGame can come from here as well as
        // from WidgetStateClose above.
        observeWidgetIsOpenState()
            .filter { isOpen -> !isOpen }
            .onEach { events.tryEmit(Event.ResumeGame) }
            .launchIn(viewModelScope)

        observeDialogOpening()
            .onEach { events.tryEmit(Event.OpenDialog) }
            .launchIn(viewModelScope)

        // Zero and negative balances are skipped. For 12.5 the format gives "12.50", so the script
        // calls parseFloat(12.50). Locale.US keeps a decimal point even where the device locale
        // would use a comma.
        observeBalanceUpdates()
            .filter { balance -> balance > 0 }
            .onEach { amount ->
                events.tryEmit(
                    Event.JsInjectEvent(
                        "window.ngGameEngine && window.ngGameEngine.updateGameData('balance', " +
                                "{newBalance: parseFloat(${String.format(Locale.US, "%.2f", amount)})});" +
                                " window.ngGameEngine.resumeGame()"
                    )
                )
                // Clears the stored balance after tryEmit, whether or not the event was accepted.
                clearBalance()
            }
            .launchIn(viewModelScope)

        // Null injections and those aimed at other view types are dropped, so only scripts for the
        // game view reach this screen.
        observeJsInjection()
            .filterNotNull()
            .filter { view -> view.viewType == ViewType.GAME }
            .onEach { injection -> events.tryEmit(Event.JsInjectEvent(injection.script)) }
            .launchIn(viewModelScope)

        storeWidgetOpen(true)

        // Values are not handled here; the flow is collected only so that it runs for the view
        // model's lifetime.
        observeGeolocationCheckFailed().launchIn(viewModelScope)
    }

    /**
     * Passes the web view's new-window message through to the activity unchanged.
     */
    override fun newWindowOpen(resultMsg: Message?) {
        events.tryEmit(Event.NewWindowOpen(resultMsg))
    }

    fun getEvents(): SharedFlow<Event> = events.asSharedFlow()

    /**
     * Read through the use case on every access, not cached.
     */
    val gameUrl: String? get() = getUrl()

    val widgetUrl: String? get() = getDialogUrl()

    fun newJsEvent(event: String) = newRawEvent.invoke(event)

    override fun onCleared() {
        requestBalance()
        storeWidgetOpen(false)
        super.onCleared()
    }

    /**
     * Parses the raw string; any event other than BalanceUpdated is ignored.
     */
    fun updateBalanceAfterClaim(eventStr: String) {
        val event = convertor.toDomain(eventStr)
        if (event is NGEvent.BalanceUpdated) {
            updateBalance(event.eventData.balance)
        }
    }

    val frameworkPreferences: String get() = getPreferences()

    fun cancelVibration() = cancel()
    /**
     * Loads the configuration on every read and returns false when none is available.
     */
    val cashEnabled: Boolean get() {
        val config = loadConfiguration()
        var enabled = false
        if (config != null) {
            enabled = config.webViewCachingEnabled
        }
        return enabled
    }
}

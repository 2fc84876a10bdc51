package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.JsInjection
import com.syvora.sdk.model.RealtimeMessageAction
import com.syvora.sdk.model.Text
import com.syvora.sdk.model.TextMessage
import com.syvora.sdk.model.ViewType
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed class RealtimeMessagingUseCase {

    /**
     * Subscribes to the logged-in player's realtime notifications when the player's configuration
     * enables them, and acts on each message: a logout ends the session and tells the player why,
     * a balance change refreshes the widget's balance, anything else goes to the host app.
     */
    class Subscribe(
        private val controller: RealtimeMessagingController,
        private val clearSession: SessionUseCase.Clear,
        private val showMessage: UiUseCase.ShowMessage,
        private val loadSession: SessionUseCase.Load,
        private val loadConfiguration: ConfigurationUseCase.Load,
        private val settingsController: SettingsController,
        private val injectJs: InjectJsUseCase.Inject,
        private val eventRepository: WidgetEventRepository
    ) : UseCase<Unit, Unit> {
        private var job: Job? = null

        @Synchronized
        override fun invoke(input: Unit) {
            val session = loadSession() ?: return
            val configuration = loadConfiguration() ?: return
            val notification = settingsController.getUserConfiguration()?.realTimeNotification ?: return
            if (!notification.isEnabled) return
            controller.subscribe(notification.encryptionKey, "${configuration.brandID}:${session.playerID}")
            if (job == null) {
                job = controller.observe().onEach { handle(it) }.launchIn(ApplicationScope)
            }
        }

        private fun handle(action: RealtimeMessageAction) {
            Logger.logD(this, "Realtime message - $action")
            when (action) {
                is RealtimeMessageAction.PlayerLogout -> {
                    clearSession()
                    eventRepository.store(NGEvent.LogOut)
                    showMessage(TextMessage(title = Text(""), message = Text(action.rawMessage)))
                }

                is RealtimeMessageAction.UpdateBalance,
                is RealtimeMessageAction.BonusChanged -> injectJs(JsInjection(ViewType.WIDGET, BALANCE_SCRIPT))

                else -> eventRepository.store(
                    NGEvent.CommonEvent(action.javaClass.simpleName, action.rawMessage)
                )
            }
        }

        private companion object {
            const val BALANCE_SCRIPT =
                "(function() { var newBal = window.ng_fw.getDisplayBalance(); NativeAppInterface.sendEvent(JSON.stringify({eventName: 'mwc.onBalanceUpdated',eventData: newBal})); })();"
        }
    }

    class Unsubscribe(
        private val controller: RealtimeMessagingController
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = controller.unsubscribe()
    }
}

/*
 * Builds the widget host URL and opens widgets. GetUrl reads the widget configuration repository,
 * the SDK configuration, the session and the app version to compose a query string. Open
 * lowercases and validates a requested configuration and checks login-only widgets against the
 * session. It then stores the configuration, shows the widget and starts the loading check.
 * OpenDBG runs those last three steps on its input unchanged. GetUrl reads the same repository
 * that both open paths write to, so the URL reflects the most recently stored configuration.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.encodeUtf8
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.NGError
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.WidgetName
import com.syvora.sdk.model.events.NGEvent

import java.util.Locale

sealed class WidgetUseCase {

    class GetUrl(
        private val widgetConfiguration: WidgetConfigurationRepository,
        private val sdkConfiguration: ConfigurationUseCase.Load,
        private val appVersion: AppUseCase.GetAppVersion,
        private val loadSession: SessionUseCase.Load
    ) : UseCase<Unit, String?> {

        override fun invoke(input: Unit): String? {
            // Returns null, building no URL at all, when either the widget configuration or the
            // SDK configuration is missing.
            val widgetConfig = widgetConfiguration.load() ?: return null
            val config = this.sdkConfiguration() ?: return null
            // With a server URL S, the result starts as S/MWC/native-app/native-app-host.html? and
            // NeoDL is always the first parameter.
            val builder = StringBuilder("${config.widgetsServerURL}$URL_PAGE?")

            builder.append("NeoDL=${widgetConfig.widgetName}")
            // Values are UTF-8 encoded, but keys are appended exactly as given.
            widgetConfig.params?.forEach {
                val key = it.key
                val value = it.value.encodeUtf8()
                builder.append("&$key=$value")
            }
            // playerId and SessionToken are added only when a session exists. Both values are
            // encoded.
            loadSession()?.let { session ->
                builder.append("&playerId=${session.playerID.encodeUtf8()}".plus("&$TOKEN=" + session.sessionToken.encodeUtf8()))
            }
            builder.append("&CustomerAppVersion=${appVersion()}")
            builder.append("&NGSDKVersion=2.2.25")
            return builder.toString()
        }

        private companion object {
            private const val URL_PAGE = "/MWC/native-app/native-app-host.html"
            private const val TOKEN = "SessionToken"
        }
    }

    class Open(
        private val widgetController: WidgetController,
        private val checkWidgetLoading: WidgetLoadingUseCase.Start,
        private val configurationRepository: WidgetConfigurationRepository,
        private val hasSession: SessionUseCase.HasSession,
        private val widgetEvent: WidgetEventUseCase.NewEvent
    ) : UseCase<WidgetConfiguration, NGError?> {

        override fun invoke(input: WidgetConfiguration): NGError? {
            // The name is lowercased before all checks, so "Login" and "login" are treated alike.
            // The lowercased copy is also what gets stored.
            val newInput = input.copy(widgetName = input.widgetName.lowercase(Locale.getDefault()))
            // An empty or whitespace-only name fails before the game check. The game widget is
            // always refused here.
            if (newInput.widgetName.isBlank()) {
                return NGError.WidgetError.EmptyNameError
            }
            if (newInput.widgetName == WidgetName.GAME.value) {
                return NGError.WidgetError.GameNotAllowed
            }
            Logger.logD(this, "Try to open widget with name - ${newInput.widgetName}, params - ${newInput.params}")
            // Without a session, a login-only widget emits LoginRequired and returns null instead
            // of an error. Nothing is stored or shown in that case.
            if (widgetRequiresLogin(newInput.widgetName) && hasSession().not()) {
                widgetEvent(NGEvent.LoginRequired)
                return null
            }
            // The configuration is stored before the widget is shown and the loading check starts.
            configurationRepository.store(newInput)
            widgetController.showWidget()
            checkWidgetLoading()
            return null
        }

        // Widgets that can still be shown even if the user is not logged in
        private companion object {
            /**
             * Holds the names as their string values so they can be compared directly with the
             * lowercased requested name.
             */
            val WIDGETS_WITHOUT_LOGIN = listOf(
                WidgetName.LOGIN,
                WidgetName.CONTACT,
                WidgetName.REG,
                WidgetName.REGISTRATION,
                WidgetName.FORGOT_PASSWORD,
                WidgetName.SHOPPING_CART,
                WidgetName.RTC_WIDGET,
                WidgetName.CHAT
            ).map { it.value }

            /**
             * For example, "login" gives false, while a name missing from the list gives true.
             */
            fun widgetRequiresLogin(widgetName: String): Boolean =
                widgetName !in WIDGETS_WITHOUT_LOGIN
        }
    }

    /**
     * Skips the lowercasing, the blank and game checks and the session gate, and never returns an
     * error.
     */
    class OpenDBG(
        private val widgetController: WidgetController,
        private val checkWidgetLoading: WidgetLoadingUseCase.Start,
        private val configurationRepository: WidgetConfigurationRepository
    ) : UseCase<WidgetConfiguration, Unit> {

        override fun invoke(input: WidgetConfiguration) {
            configurationRepository.store(input)
            widgetController.showWidget()
            checkWidgetLoading()
        }
    }
}

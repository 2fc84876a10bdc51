package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.encodeUtf8
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.NGError
import com.syvora.sdk.model.UserConfigurationDepot
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.WidgetName
import com.syvora.sdk.model.WidgetParams
import com.syvora.sdk.model.events.InstantGameEventData
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.ReplayEventData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Instant games: the game's parameters are kept in GameConfigurationRepository and GameActivity
 * loads the URL built from them.
 */
sealed class GameUseCase {

    class Open(
        private val startInMoneyMode: StartInMoneyMode,
        private val configuration: GameConfigurationRepository,
        private val startFlow: GamePerformanceMonitoringUseCase.StartFlow,
        private val isMoneyMode: IsMoneyMode,
        private val start: Start
    ) : UseCase<WidgetConfiguration, NGError?> {
        override fun invoke(input: WidgetConfiguration): NGError? {
            Logger.logD(this, "Open game with params - ${input.params}")
            configuration.store(input)
            startFlow()
            if (isMoneyMode()) startInMoneyMode() else start()
            return null
        }
    }

    class Start(
        private val gameController: GameController,
        private val clearBalance: BalanceUseCase.Clear
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            clearBalance()
            gameController.startGame()
        }
    }

    class IsMoneyMode(
        private val configuration: GameConfigurationRepository
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean =
            configuration.load()?.params?.get(WidgetParams.PLAY_MODE) == WidgetParams.MONEY_MODE
    }

    /**
     * A money game needs a session; without one the player is asked to log in and the game starts
     * after the login. With the player's configuration asking for it, the game starts only after
     * the geolocation check has passed.
     */
    class StartInMoneyMode(
        private val hasSession: SessionUseCase.HasSession,
        private val requestGeolocation: GeoLocationUseCase.Request,
        private val requiredMoneyMode: RequiredMoneyModeRepository,
        private val settings: SettingsController,
        private val start: Start,
        private val widgetEvent: WidgetEventUseCase.NewEvent,
        private val observeUserConfiguration: RemoteUserConfigurationUseCase.Observe
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            if (!hasSession()) {
                requiredMoneyMode.request()
                widgetEvent(NGEvent.LoginRequired)
                return
            }
            requiredMoneyMode.clear()
            val userConfiguration = settings.getUserConfiguration()
            if (userConfiguration != null) {
                startChecked(userConfiguration)
            } else {
                // The player's configuration is fetched after the login; wait for it.
                observeUserConfiguration()
                    .filterNotNull()
                    .take(1)
                    .onEach { startChecked(it) }
                    .launchIn(ApplicationScope)
            }
        }

        private fun startChecked(userConfiguration: UserConfigurationDepot) {
            val geoLocation = userConfiguration.geoLocationConfiguration
            if (geoLocation.isEnabled && geoLocation.gameActionTrigger) {
                requestGeolocation { start() }
            } else {
                start()
            }
        }
    }

    /**
     * Reopens the current game in money mode.
     */
    class SwitchToMoney(
        private val open: Open,
        private val widgetEvent: WidgetEventUseCase.NewEvent,
        private val hasSession: SessionUseCase.HasSession,
        private val gameEvent: GameEventUseCase.NewEvent,
        private val configuration: GameConfigurationRepository,
        private val requiredMoneyMode: RequiredMoneyModeRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            val game = configuration.load() ?: return
            if (!hasSession()) {
                requiredMoneyMode.request()
                widgetEvent(NGEvent.LoginRequired)
                return
            }
            gameEvent(NGEvent.CloseAll)
            val params = HashMap(game.params.orEmpty())
            params[WidgetParams.PLAY_MODE] = WidgetParams.MONEY_MODE
            open(game.copy(params = params))
        }
    }

    class GetUrl(
        private val configuration: GameConfigurationRepository,
        private val sdkConfiguration: ConfigurationUseCase.Load,
        private val appVersion: AppUseCase.GetAppVersion,
        private val loadSession: SessionUseCase.Load
    ) : UseCase<Unit, String?> {

        override fun invoke(input: Unit): String? {
            val game = configuration.load() ?: return null
            val config = sdkConfiguration() ?: return null
            val params = HashMap(game.params.orEmpty())
            params.putIfAbsent(WidgetParams.ACTION_TYPE, WidgetParams.GAME_ACTION_TYPE)
            params.putIfAbsent(WidgetParams.BRAND_ID, config.brandID)
            params.putIfAbsent(WidgetParams.LANGUAGE_CODE, config.languageCode)
            params.putIfAbsent(WidgetParams.CURRENCY_CODE, config.currencyCode)

            val builder = StringBuilder("${config.gameServerURL}$URL_PAGE?")
            builder.append("NeoDL=${game.widgetName}")
            params.forEach { builder.append("&${it.key}=${it.value.encodeUtf8()}") }
            loadSession()?.let { session ->
                builder.append("&${WidgetParams.PLAYER_ID}=${session.playerID.encodeUtf8()}")
                builder.append("&$TOKEN=${session.sessionToken.encodeUtf8()}")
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

    class OpenFromWidget(
        private val open: Open,
        private val widgetEvent: WidgetEventUseCase.NewEvent
    ) : UseCase<InstantGameEventData, Unit> {
        override fun invoke(input: InstantGameEventData) {
            val params = hashMapOf(
                WidgetParams.GAME_ID to input.gameId,
                WidgetParams.PLAY_MODE to input.playMode
            )
            input.PlayerBonusID.takeIf { !it.isNullOrBlank() }?.let { params[WidgetParams.PLAYER_BONUS_ID] = it }
            // The widget gives way to the game.
            widgetEvent(NGEvent.WidgetStateClose)
            open(WidgetConfiguration(WidgetName.GAME.value, params))
        }
    }

    class Replay(
        private val start: Start,
        private val configuration: GameConfigurationRepository
    ) : UseCase<ReplayEventData, Unit> {
        override fun invoke(input: ReplayEventData) {
            configuration.store(
                WidgetConfiguration(
                    WidgetName.GAME.value,
                    hashMapOf(
                        WidgetParams.ACTION_TYPE to WidgetParams.REPLAY_ACTION_TYPE,
                        WidgetParams.GAME_ID to input.gameId,
                        WidgetParams.GAME_SERIAL_NUMBER to input.gameSerialNumber
                    )
                )
            )
            start()
        }
    }
}

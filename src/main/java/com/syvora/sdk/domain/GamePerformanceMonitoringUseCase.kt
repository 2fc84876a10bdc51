/*
 * Builds game-load performance events and sends them only when the brand configuration turns
 * monitoring on. IsEnabled reads that configuration, and each of the other use cases checks it
 * first, returning without sending anything when it is false. StartFlow sends its event through
 * firstEvent, filled from the loaded game configuration and the game URL. FlowEvent sends through
 * event, and Error and EndFlow send through lastEvent, each carrying only the caller's string plus
 * any fixed failure fields.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.PerformanceEvent

sealed class GamePerformanceMonitoringUseCase {

    class IsEnabled(
        private val settings: SettingsController
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean {
            val brandConfiguration = settings.getBrandConfiguration()
            val performanceMonitoringConfiguration = brandConfiguration?.performanceMonitoringConfiguration
            // Any null along the configuration chain gives false, and so does a blank provider
            // name even when both flags are true.
            return brandConfiguration != null &&
                performanceMonitoringConfiguration != null &&
                performanceMonitoringConfiguration.IsEnabled &&
                performanceMonitoringConfiguration.GameFlow &&
                !performanceMonitoringConfiguration.ProviderName.isBlank()
        }
    }

    class StartFlow(
        private val firstEvent: PerformanceMonitoringUseCase.FirstEvent,
        private val getUrl: GameUseCase.GetUrl,
        private val configuration: GameConfigurationRepository,
        private val isEnabled: IsEnabled,
    ) : UseCase<Unit, Unit> {

        companion object {
            const val PROD_ENV = "prod"
            const val QA_ENV = "qa-npi"
            const val QA_PATTERN = "qa-npi."
            const val UAT_ENV = "uat"
            const val UAT_PATTERN = "uat."
        }

        override fun invoke(input: Unit) {
            if (!isEnabled()) return

            // A missing configuration or params map is not an error: the fields below fall back to
            // fixed defaults.
            val gameConfig = configuration.load()
            val params = gameConfig?.params
            // A null URL becomes an empty string, which makes env empty and provider empty rather
            // than failing.
            val url = getUrl() ?: ""
            firstEvent.invoke(
                PerformanceEvent(
                    message = START_EVENT,
                    source = SOURCE,
                    service = "instantGameLoad",
                    gameId = params?.getOrDefault("gameId", "0") ?: "0",
                    playerRegion = params?.getOrDefault("playMode", "") ?: "",
                    env = defineEnv(url),
                    provider = url,
                    userFlow = USER_FLOW,
                    demand = DEMAND,
                )
            )
        }

        /**
         * Only the prefix is checked, ignoring case; for example "QA-NPI.host/game" gives
         * "qa-npi", "uat.host" gives "uat", and any other non-blank URL gives "prod".
         */
        private fun defineEnv(gameUrl: String): String = when {
            gameUrl.isBlank() -> ""
            gameUrl.startsWith(QA_PATTERN, true) -> QA_ENV
            gameUrl.startsWith(UAT_PATTERN, true) -> UAT_ENV
            else -> PROD_ENV
        }
    }

    class FlowEvent(
        private val event: PerformanceMonitoringUseCase.Event,
        private val isEnabled: IsEnabled,
    ) : UseCase<String, Unit> {

        override fun invoke(input: String) {
            if (!isEnabled()) return

            event.invoke(
                PerformanceEvent(
                    message = input
                )
            )
        }
    }

    class Error(
        private val lastEvent: PerformanceMonitoringUseCase.LastEvent,
        private val isEnabled: IsEnabled,
    ) : UseCase<String, Unit> {

        override fun invoke(input: String) {
            if (!isEnabled()) return

            // The input string fills both message and exceptionType, while the fixed code and
            // event type mark the event as a failure.
            lastEvent.invoke(
                PerformanceEvent(
                    message = input,
                    exceptionType = input,
                    errorCode = ERROR_CODE,
                    eventType = FAILURE_EVENT_TYPE,
                )
            )
        }
    }

    class EndFlow(
        private val lastEvent: PerformanceMonitoringUseCase.LastEvent,
        private val isEnabled: IsEnabled,
    ) : UseCase<String, Unit> {

        override fun invoke(input: String) {
            if (!isEnabled()) return

            // Unlike Error, this last event carries only the message, with no failure fields set.
            lastEvent.invoke(
                PerformanceEvent(
                    message = input,
                )
            )
        }
    }

    companion object {
        const val DEMAND = "1"
        const val SOURCE = "SDK"
        const val START_EVENT = "Game started"
        const val MESSAGE = "instantGameLoad"
        const val FAILURE_EVENT_TYPE = "RUM_Failures"
        const val ERROR_CODE = "10005001"
        const val USER_FLOW = "instantGameLoad"
    }
}

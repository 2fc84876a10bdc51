package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.NGSession
import kotlinx.coroutines.flow.Flow

sealed class SessionUseCase {

    /**
     * Keeps the player's session alive and listens for the player's realtime notifications.
     */
    class Store(
        private val repository: SessionRepository,
        private val startKeepAlive: KeepAliveUseCase.Start,
        private val subscribe: RealtimeMessagingUseCase.Subscribe
    ) : UseCase<NGSession, Unit> {
        override fun invoke(input: NGSession) {
            Logger.logD(this, "Store session for player - ${input.playerID}")
            repository.store(input)
            startKeepAlive()
            subscribe()
        }
    }

    class Load(
        private val repository: SessionRepository
    ) : UseCase<Unit, NGSession?> {
        override fun invoke(input: Unit): NGSession? = repository.load()
    }

    class Observe(
        private val repository: SessionRepository
    ) : UseCase<Unit, Flow<NGSession?>> {
        override fun invoke(input: Unit): Flow<NGSession?> = repository.observe()
    }

    /**
     * Logs the player out on the server, then drops the session and everything that ran for it.
     */
    class Clear(
        private val repository: SessionRepository,
        private val webViewController: WebViewController,
        private val stopKeepAlive: KeepAliveUseCase.Stop,
        private val stopPeriodicalGeoLocation: PeriodicalGeoLocationUseCase.Stop,
        private val stopIpChange: IpChangeUseCase.Stop,
        private val unsubscribe: RealtimeMessagingUseCase.Unsubscribe,
        private val geoLocationStateRepository: GeoLocationStateRepository,
        private val logoutRepository: LogoutRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            if (repository.load() == null) return
            Logger.logD(this, "Clear session")
            logoutRepository.logout()
            repository.clear()
            stopKeepAlive()
            stopPeriodicalGeoLocation()
            stopIpChange()
            unsubscribe()
            geoLocationStateRepository.store(GeoLocation.Idle)
            webViewController.removeCookies()
        }
    }

    class HasSession(
        private val repository: SessionRepository
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean = repository.load() != null
    }
}

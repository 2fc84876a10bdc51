package com.syvora.sdk.domain

import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.NGError
import kotlinx.coroutines.flow.Flow

sealed class ConfigurationUseCase {

    /**
     * Stores a valid configuration. A configuration that replaces a different one ends the
     * session, which belonged to the old one.
     */
    class Store(
        private val repository: ConfigurationRepository,
        private val check: Check,
        private val clearSession: SessionUseCase.Clear
    ) : UseCase<Configuration, NGError?> {
        override fun invoke(input: Configuration): NGError? {
            check(input)?.let { return it }
            val previous = repository.load()
            repository.store(input)
            if (previous != null && previous != input) clearSession()
            return null
        }
    }

    class Load(
        private val repository: ConfigurationRepository
    ) : UseCase<Unit, Configuration?> {
        override fun invoke(input: Unit): Configuration? = repository.load()
    }

    class Observe(
        private val repository: ConfigurationRepository
    ) : UseCase<Unit, Flow<Configuration?>> {
        override fun invoke(input: Unit): Flow<Configuration?> = repository.observe()
    }

    /**
     * The brand and the three server URLs are required.
     */
    class Check : UseCase<Configuration, NGError?> {
        override fun invoke(input: Configuration): NGError? {
            val missing = listOf(
                "brandID" to input.brandID,
                "apiServerURL" to input.apiServerURL,
                "gameServerURL" to input.gameServerURL,
                "widgetsServerURL" to input.widgetsServerURL
            ).firstOrNull { it.second.isBlank() } ?: return null
            return NGError.ConfigurationError.WrongConfigurationError("${missing.first} is empty")
        }
    }
}

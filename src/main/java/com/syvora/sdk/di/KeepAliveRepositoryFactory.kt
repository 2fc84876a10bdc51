/*
 * Assembles KeepAliveRepositoryImpl from six collaborators resolved out of the Koin scope: the API
 * client, the settings controller, and the session, widget-event, configuration and IP-change
 * repositories.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.KeepAliveRepositoryImpl
import com.syvora.sdk.data.NgApiClient
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.IpChangeRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.WidgetEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KeepAliveRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val client: NgApiClient = scope.get()
        val controller: SettingsController = scope.get()
        val sessionRepository: SessionRepository = scope.get()
        val widgetEventRepository: WidgetEventRepository = scope.get()
        val configurationRepository: ConfigurationRepository = scope.get()
        val ipChangeRepository: IpChangeRepository = scope.get()
        // Arguments are passed positionally in the order they were resolved, so any new
        // constructor parameter must also be fetched above and inserted in the same position.
        return KeepAliveRepositoryImpl(client, controller, sessionRepository, widgetEventRepository, configurationRepository, ipChangeRepository)
    }
}

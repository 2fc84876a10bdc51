/*
 * Creates the RealtimeMessagingUseCase.Subscribe use case by pulling its eight collaborators from
 * the Koin scope. These are the messaging controller, the session clear and load use cases, the
 * message display, the configuration load, the settings controller, JavaScript injection and the
 * widget event repository.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.RealtimeMessagingController
import com.syvora.sdk.domain.RealtimeMessagingUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.UiUseCase
import com.syvora.sdk.domain.WidgetEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RealtimeMessagingSubscribeFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val controller: RealtimeMessagingController = scope.get()
        val clear: SessionUseCase.Clear = scope.get()
        val message: UiUseCase.ShowMessage = scope.get()
        val sessionLoad: SessionUseCase.Load = scope.get()
        val configLoad: ConfigurationUseCase.Load = scope.get()
        val settingsController: SettingsController = scope.get()
        val inject: InjectJsUseCase.Inject = scope.get()
        val repository: WidgetEventRepository = scope.get()
        // The two load use cases are distinct types, SessionUseCase.Load and
        // ConfigurationUseCase.Load, so Koin resolves each separately; constructor arguments must
        // stay in this exact order.
        return RealtimeMessagingUseCase.Subscribe(controller, clear, message, sessionLoad, configLoad, settingsController, inject, repository)
    }
}

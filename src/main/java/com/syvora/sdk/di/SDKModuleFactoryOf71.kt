/*
 * Assembles GameUseCase.StartInMoneyMode from seven dependencies resolved through the Koin scope.
 * One of them is the GameUseCase.Start use case, so that definition must also be resolvable from
 * the same scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.WidgetEventUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleFactoryOf71 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each scope.get is evaluated left to right before the constructor runs, so a missing
        // definition for any of the seven aborts construction. The argument order must match the
        // constructor's parameter order.
        return GameUseCase.StartInMoneyMode(
            scope.get<SessionUseCase.HasSession>(),
            scope.get<GeoLocationUseCase.Request>(),
            scope.get<RequiredMoneyModeRepository>(),
            scope.get<SettingsController>(),
            scope.get<GameUseCase.Start>(),
            scope.get<WidgetEventUseCase.NewEvent>(),
            scope.get<RemoteUserConfigurationUseCase.Observe>()
        )
    }
}

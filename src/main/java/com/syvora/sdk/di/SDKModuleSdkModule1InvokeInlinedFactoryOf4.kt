/*
 * Supplies Koin with a ConfigurationUseCase.Check, which needs nothing from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf4 : Lambda<ConfigurationUseCase.Check>(2), Function2<Scope, ParametersHolder, ConfigurationUseCase.Check> {
  /**
   * Neither the Scope nor the ParametersHolder is touched here. Each call simply invokes the
   * no-argument constructor and returns a new Check.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): ConfigurationUseCase.Check =
      com.syvora.sdk.domain.ConfigurationUseCase.Check()
}

/*
 * Supplies Koin with a ConfigurationUseCase.Observe wrapped around the ConfigurationRepository
 * resolved from the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.ConfigurationUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf3 : Lambda<ConfigurationUseCase.Observe>(2), Function2<Scope, ParametersHolder, ConfigurationUseCase.Observe> {
  /**
   * The lookup uses no qualifier and no injected parameters, so only an unqualified
   * ConfigurationRepository registration matches. The ParametersHolder is never read, and each
   * call creates a new Observe.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): ConfigurationUseCase.Observe =
      com.syvora.sdk.domain.ConfigurationUseCase.Observe(factory.get<ConfigurationRepository>(Reflection.getOrCreateKotlinClass(ConfigurationRepository::class.java),
      null, null))
}

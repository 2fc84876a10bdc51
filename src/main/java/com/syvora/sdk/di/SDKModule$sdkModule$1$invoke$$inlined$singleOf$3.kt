/*
 * Builds a ConfigurationRepositoryImpl for Koin through its no-argument constructor, with nothing
 * resolved from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.ConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigurationRepositoryDefinition : Function2<Scope, ParametersHolder, ConfigurationRepositoryImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): ConfigurationRepositoryImpl = ConfigurationRepositoryImpl()
}

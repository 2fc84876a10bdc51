/*
 * Creates a DataDogPerformanceEventsRepositoryImpl for Koin, taking its single constructor
 * dependency from the scope passed in.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.DataDogPerformanceEventsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DataDogPerformanceEventsRepositoryDefinition : Function2<Scope,
    ParametersHolder, DataDogPerformanceEventsRepositoryImpl> {
  /**
   * The type that get() looks up comes from the constructor parameter, and Koin throws if no
   * matching definition is registered.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder):
      DataDogPerformanceEventsRepositoryImpl = DataDogPerformanceEventsRepositoryImpl(p1.get())
}

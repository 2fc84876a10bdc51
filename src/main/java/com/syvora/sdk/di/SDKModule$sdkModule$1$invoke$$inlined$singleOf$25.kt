/*
 * Builds a CardScannerRepositoryImpl for Koin through its no-argument constructor, resolving
 * nothing from the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.CardScannerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardScannerRepositoryDefinition : Function2<Scope, ParametersHolder, CardScannerRepositoryImpl> {
  /**
   * Every invocation constructs a fresh object rather than returning a shared one.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): CardScannerRepositoryImpl = CardScannerRepositoryImpl()
}

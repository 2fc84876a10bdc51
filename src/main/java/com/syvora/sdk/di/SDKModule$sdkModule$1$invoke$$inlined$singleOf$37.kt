/*
 * Builds a WebViewCompatibilityControllerImpl for Koin, fetching its sole constructor argument
 * from the scope. If that lookup fails, the failure surfaces as a Koin exception.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.WebViewCompatibilityControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebViewCompatibilityControllerDefinition : Function2<Scope, ParametersHolder, WebViewCompatibilityControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): WebViewCompatibilityControllerImpl =
      WebViewCompatibilityControllerImpl(p1.get())
}

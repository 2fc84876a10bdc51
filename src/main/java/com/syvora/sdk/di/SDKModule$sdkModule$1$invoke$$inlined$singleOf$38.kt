/*
 * Creates a WebViewControllerImpl for Koin without arguments, so building it resolves nothing from
 * the scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.WebViewControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebViewControllerDefinition : Function2<Scope, ParametersHolder, WebViewControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): WebViewControllerImpl = WebViewControllerImpl()
}

/*
 * Koin definition producing WebViewUseCase.ClearCookies from the configuration repository and
 * WebView controller registered in the scope; the parameters holder is ignored.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.WebViewController
import com.syvora.sdk.domain.WebViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClearCookiesFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return WebViewUseCase.ClearCookies(
      scope.get<ConfigurationRepository>(),
      scope.get<WebViewController>()
    )
  }
}

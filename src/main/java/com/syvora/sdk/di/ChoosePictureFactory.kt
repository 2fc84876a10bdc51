/*
 * Koin definition that builds WebViewUseCase.ChoosePicture from three picture use cases resolved
 * in the calling scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureUseCase
import com.syvora.sdk.domain.WebViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChoosePictureFactory: Function2<Scope, ParametersHolder, Any> {
  /**
   * Returns the concrete use case type instead of Any, which Kotlin allows an override to narrow.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewUseCase.ChoosePicture {
    return WebViewUseCase.ChoosePicture(
      scope.get<PictureUseCase.CheckHasCamera>(),
      scope.get<PictureUseCase.Dialog>(),
      scope.get<PictureUseCase.Gallery>()
    )
  }
}

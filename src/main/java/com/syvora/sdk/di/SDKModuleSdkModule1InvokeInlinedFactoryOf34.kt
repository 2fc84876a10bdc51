/*
 * Supplies Koin with a PictureUseCase.Gallery that wraps the PictureController resolved from the
 * invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf34 : Lambda<PictureUseCase.Gallery>(2), Function2<Scope, ParametersHolder, PictureUseCase.Gallery> {
  /**
   * The controller is requested by bare type with no parameters. The ParametersHolder argument is
   * ignored, and every invocation constructs a new Gallery.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.Gallery =
      com.syvora.sdk.domain.PictureUseCase.Gallery(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null))
}

/*
 * Supplies Koin with a PictureUseCase.CheckHasCamera built on the PictureController obtained from
 * the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf32 : Lambda<PictureUseCase.CheckHasCamera>(2), Function2<Scope, ParametersHolder, PictureUseCase.CheckHasCamera> {
  /**
   * The controller is fetched with no qualifier and no parameters, so only its unqualified
   * registration can satisfy it. The ParametersHolder is ignored, and each call yields a new
   * CheckHasCamera.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.CheckHasCamera =
      com.syvora.sdk.domain.PictureUseCase.CheckHasCamera(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null))
}

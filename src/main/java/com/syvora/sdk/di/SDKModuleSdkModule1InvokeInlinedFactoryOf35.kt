/*
 * Supplies Koin with a PictureUseCase.Dialog that takes the PictureController resolved from the
 * invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf35 : Lambda<PictureUseCase.Dialog>(2), Function2<Scope, ParametersHolder, PictureUseCase.Dialog> {
  /**
   * The lookup passes null for both qualifier and parameters, so an unqualified PictureController
   * must be registered. The ParametersHolder is ignored, and each call creates a new Dialog.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.Dialog =
      com.syvora.sdk.domain.PictureUseCase.Dialog(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null))
}

/*
 * Supplies Koin with a PictureUseCase.StoreSelection built on the PictureController resolved from
 * the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf37 : Lambda<PictureUseCase.StoreSelection>(2), Function2<Scope, ParametersHolder, PictureUseCase.StoreSelection> {
  /**
   * The lookup uses null qualifier and parameters, so only an unqualified PictureController
   * matches. The ParametersHolder is ignored, and every call constructs a new StoreSelection.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.StoreSelection =
      com.syvora.sdk.domain.PictureUseCase.StoreSelection(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null))
}

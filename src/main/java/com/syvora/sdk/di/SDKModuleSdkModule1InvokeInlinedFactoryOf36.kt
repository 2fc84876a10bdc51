/*
 * Supplies Koin with a PictureUseCase.ObserveSelection built on the PictureController found in the
 * invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf36 : Lambda<PictureUseCase.ObserveSelection>(2), Function2<Scope, ParametersHolder, PictureUseCase.ObserveSelection> {
  /**
   * The controller is resolved by type alone, without qualifier or parameters. The
   * ParametersHolder is never read, and each call returns a freshly constructed ObserveSelection.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.ObserveSelection =
      com.syvora.sdk.domain.PictureUseCase.ObserveSelection(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null))
}

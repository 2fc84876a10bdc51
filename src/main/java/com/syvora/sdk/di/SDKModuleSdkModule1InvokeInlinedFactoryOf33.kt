/*
 * Supplies Koin with a PictureUseCase.Camera. It resolves a PictureController and a
 * PermissionUseCase.Check from the invoking scope and passes them to the constructor in that
 * order.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf33 : Lambda<PictureUseCase.Camera>(2), Function2<Scope, ParametersHolder, PictureUseCase.Camera> {
  /**
   * The controller is resolved before the permission check because arguments evaluate left to
   * right. Both lookups use null qualifier and parameters. The ParametersHolder is unused, and
   * each call builds a new Camera.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PictureUseCase.Camera =
      com.syvora.sdk.domain.PictureUseCase.Camera(factory.get<PictureController>(Reflection.getOrCreateKotlinClass(PictureController::class.java),
      null, null), factory.get<PermissionUseCase.Check>(Reflection.getOrCreateKotlinClass(PermissionUseCase.Check::class.java),
      null, null))
}

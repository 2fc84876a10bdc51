/*
 * Supplies Koin with a PermissionUseCase.ObserveCamera that wraps the PermissionController
 * resolved from the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf40 : Lambda<PermissionUseCase.ObserveCamera>(2), Function2<Scope, ParametersHolder, PermissionUseCase.ObserveCamera> {
  /**
   * The controller is looked up by type with null qualifier and parameters, so only its
   * unqualified registration fits. The ParametersHolder is ignored, and each call makes a new
   * ObserveCamera.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PermissionUseCase.ObserveCamera =
      com.syvora.sdk.domain.PermissionUseCase.ObserveCamera(factory.get<PermissionController>(Reflection.getOrCreateKotlinClass(PermissionController::class.java),
      null, null))
}

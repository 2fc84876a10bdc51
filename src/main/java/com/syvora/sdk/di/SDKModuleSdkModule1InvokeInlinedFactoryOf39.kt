/*
 * Supplies Koin with a PermissionUseCase.ObserveWrite whose sole dependency is the
 * PermissionController found in the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf39 : Lambda<PermissionUseCase.ObserveWrite>(2), Function2<Scope, ParametersHolder, PermissionUseCase.ObserveWrite> {
  /**
   * The lookup passes null for qualifier and parameters, so an unqualified PermissionController
   * registration is required. The ParametersHolder is ignored, and each call builds a new
   * ObserveWrite.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PermissionUseCase.ObserveWrite =
      com.syvora.sdk.domain.PermissionUseCase.ObserveWrite(factory.get<PermissionController>(Reflection.getOrCreateKotlinClass(PermissionController::class.java),
      null, null))
}

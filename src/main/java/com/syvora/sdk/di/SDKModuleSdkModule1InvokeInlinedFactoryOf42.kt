/*
 * Supplies Koin with a PermissionUseCase.Request that wraps the PermissionController obtained from
 * the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf42 : Lambda<PermissionUseCase.Request>(2), Function2<Scope, ParametersHolder, PermissionUseCase.Request> {
  /**
   * The controller is resolved by type alone, with null qualifier and parameters. The
   * ParametersHolder argument is ignored, and each invocation returns a freshly built Request.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PermissionUseCase.Request =
      com.syvora.sdk.domain.PermissionUseCase.Request(factory.get<PermissionController>(Reflection.getOrCreateKotlinClass(PermissionController::class.java),
      null, null))
}

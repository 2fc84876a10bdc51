/*
 * Supplies Koin with a PermissionUseCase.Check that wraps the PermissionController resolved from
 * the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf38 : Lambda<PermissionUseCase.Check>(2), Function2<Scope, ParametersHolder, PermissionUseCase.Check> {
  /**
   * The controller is requested by bare type with no parameters. The ParametersHolder goes unused,
   * and each invocation creates a separate Check.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PermissionUseCase.Check =
      com.syvora.sdk.domain.PermissionUseCase.Check(factory.get<PermissionController>(Reflection.getOrCreateKotlinClass(PermissionController::class.java),
      null, null))
}

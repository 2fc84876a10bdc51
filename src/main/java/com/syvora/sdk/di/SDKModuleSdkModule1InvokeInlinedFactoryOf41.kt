/*
 * Supplies Koin with a PermissionUseCase.ObserveLocation built on the PermissionController
 * resolved from the invoking scope.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionUseCase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SDKModuleSdkModule1InvokeInlinedFactoryOf41 : Lambda<PermissionUseCase.ObserveLocation>(2), Function2<Scope, ParametersHolder, PermissionUseCase.ObserveLocation> {
  /**
   * The lookup uses no qualifier and no parameters, so the controller must be registered under its
   * bare type. The ParametersHolder is unused, and every call constructs a new ObserveLocation.
   */
  public override fun invoke(factory: Scope, it: ParametersHolder): PermissionUseCase.ObserveLocation =
      com.syvora.sdk.domain.PermissionUseCase.ObserveLocation(factory.get<PermissionController>(Reflection.getOrCreateKotlinClass(PermissionController::class.java),
      null, null))
}

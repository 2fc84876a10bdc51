/*
 * Creates a PermissionTransformer with no dependencies; both the scope and parameters are unused.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.PermissionTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionTransformerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return PermissionTransformer()
    }
}

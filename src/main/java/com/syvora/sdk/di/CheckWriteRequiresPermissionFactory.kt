/*
 * Supplies Koin with a FileDownloadUseCase.CheckWriteRequiresPermission built from the scope's
 * FileDownloadController and PermissionUseCase.Check. DownloadToDeviceStorageFactory resolves this
 * result as its second dependency.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.FileDownloadController
import com.syvora.sdk.domain.FileDownloadUseCase
import com.syvora.sdk.domain.PermissionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CheckWriteRequiresPermissionFactory :
    Function2<Scope, ParametersHolder, FileDownloadUseCase.CheckWriteRequiresPermission> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): FileDownloadUseCase.CheckWriteRequiresPermission {
        // The arguments are passed by position, so their order must follow the constructor's
        // parameter order.
        val dependency0 = scope.get<FileDownloadController>()
        val dependency1 = scope.get<PermissionUseCase.Check>()
        return FileDownloadUseCase.CheckWriteRequiresPermission(
            dependency0,
            dependency1,
        )
    }
}

/*
 * Builds a FileDownloadUseCase.DownloadToDeviceStorage for Koin from the scope's
 * FileDownloadController and a CheckWriteRequiresPermission.
 */
package com.syvora.sdk.di

import com.syvora.sdk.domain.FileDownloadController
import com.syvora.sdk.domain.FileDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DownloadToDeviceStorageFactory :
    Function2<Scope, ParametersHolder, FileDownloadUseCase.DownloadToDeviceStorage> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): FileDownloadUseCase.DownloadToDeviceStorage {
        val dependency0 = scope.get<FileDownloadController>()
        // Resolving this type runs whatever definition is registered for it, such as
        // CheckWriteRequiresPermissionFactory, so that definition must be present too.
        val dependency1 = scope.get<FileDownloadUseCase.CheckWriteRequiresPermission>()
        return FileDownloadUseCase.DownloadToDeviceStorage(
            dependency0,
            dependency1,
        )
    }
}

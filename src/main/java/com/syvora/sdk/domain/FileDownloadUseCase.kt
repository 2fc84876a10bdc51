package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.DownloadRequestData
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionStatus

/**
 * Contains use cases for handling file downloads.
 */
sealed class FileDownloadUseCase {

    /**
     * Use case for saving a download file to device storage.
     */
    class DownloadToDeviceStorage(
        private val downloadController: FileDownloadController,
        private var savingFileRequiresPermission: CheckWriteRequiresPermission
    ) : UseCase<DownloadRequestData, Unit> {

        /**
         * Downloads the requested data to the device's storage.
         * Checks if the request to write to the file system requires permission.
         * If permission is granted, downloads the request data to the device's storage using the download controller.
         * If permission is not granted, logs an error message.
         */
        override operator fun invoke(input: DownloadRequestData) {
            // The check returns true only when the device needs write permission and its status is
            // exactly Denied. Any other status lets the download go ahead.
            if (!savingFileRequiresPermission()) {
                downloadController.downloadToDeviceStorage(input)
            } else {
                // In the denied case nothing is downloaded and no exception is raised. The caller
                // gets no signal beyond this log entry.
                Logger.logE(
                    this,
                    "Attempt to download file without proper permission check"
                )
            }
        }
    }

    /**
     * Use case for checking if writing to device storage requires permission.
     */
    class CheckWriteRequiresPermission(
        private val downloadController: FileDownloadController,
        private var checkPermission: PermissionUseCase.Check
    ) : UseCase<Unit, Boolean> {

        /**
         * Checks whether the current device requires permission to write files and if the permission is denied.
         * @return true if the current device requires permission to write files and the permission is denied, false otherwise.
         */
        override operator fun invoke(input: Unit): Boolean {
            // Because && short-circuits, the permission status is not queried on devices that need
            // no write permission.
            return downloadController.checkDeviceRequiresWritePermission() &&
                    checkPermission(listOf(Permission.WRITE_EXTERNAL_STORAGE)) == PermissionStatus.Denied
        }

    }
}

package com.syvora.sdk.domain

import com.syvora.sdk.model.DownloadRequestData

/**
 * Platform interface for helping in storing download data on specific to the
 * running platform way.
 */
interface FileDownloadController {

    /**
 * Downloads the given [DownloadRequestData] to the device storage.
 * @param data The [DownloadRequestData] object containing information about the file to be downloaded.
 */
fun downloadToDeviceStorage(data: DownloadRequestData)

    /**
 * Checks if the device requires a write permission.
 * @return true if the device requires a write permission, false otherwise.
 */
fun checkDeviceRequiresWritePermission(): Boolean
}

/*
 * Handles camera permission and photo selection for picture uploads. It checks and requests camera
 * permission and passes the chosen photo to the StoreSelection use case.
 */
package com.syvora.sdk.presentation

import androidx.lifecycle.ViewModel
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.PictureUseCase
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionRequestOrigin
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.PhotoUpload

class PictureViewModel(
    private val selectResult: PictureUseCase.StoreSelection,
    private val permissionCheck: PermissionUseCase.Check,
    private val permissionRequest: PermissionUseCase.Request,
    private val updatePermissionRequestOrigin: PermissionRequestOriginUseCase.Update,
) : ViewModel() {

    /**
     * Starts as null; nothing in this class sets it, so it only holds a path that other code in
     * the module assigns.
     */
    internal var cameraImageFilePath: String? = null

    /**
     * Returns true only when the check on a list holding just CAMERA returns Granted; any other
     * status counts as not granted.
     */
    fun hasCameraPermission() = permissionCheck(listOf(Permission.CAMERA)) is PermissionStatus.Granted

    fun requestCameraPermission() {
        // The origin is set first, so it already reads DOCUMENTS_UPLOAD when the camera request is
        // made.
        updatePermissionRequestOrigin(PermissionRequestOrigin.DOCUMENTS_UPLOAD)
        permissionRequest(listOf(Permission.CAMERA))
    }

    /**
     * A null result is passed unchanged to the selection use case.
     */
    fun selectPhotoResult(result: PhotoUpload?) = selectResult(result)
}

package com.syvora.sdk.domain

import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.PhotoUpload
import kotlinx.coroutines.flow.Flow

sealed class PictureUseCase {

    class CheckHasCamera(
        private val controller: PictureController
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean = controller.checkHasCamera()
    }

    /**
     * Without the camera permission nothing is picked, and the file chooser gets an empty result.
     */
    class Camera(
        private val controller: PictureController,
        private val checkPermission: PermissionUseCase.Check
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            if (checkPermission(listOf(Permission.CAMERA)) is PermissionStatus.Granted) {
                controller.pickFromCamera()
            } else {
                controller.storePhotoSelection(PhotoUpload("", null))
            }
        }
    }

    class Gallery(
        private val controller: PictureController
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = controller.pickFromGallery()
    }

    class Dialog(
        private val controller: PictureController
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = controller.showDialog()
    }

    class ObserveSelection(
        private val controller: PictureController
    ) : UseCase<Unit, Flow<PhotoUpload>> {
        override fun invoke(input: Unit): Flow<PhotoUpload> = controller.observePhotoSelection()
    }

    /**
     * Null (nothing picked) is stored as an upload without a path.
     */
    class StoreSelection(
        private val controller: PictureController
    ) : UseCase<PhotoUpload?, Unit> {
        override fun invoke(input: PhotoUpload?) = controller.storePhotoSelection(input ?: PhotoUpload("", null))
    }
}

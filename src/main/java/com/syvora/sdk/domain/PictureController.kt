package com.syvora.sdk.domain

import com.syvora.sdk.model.PhotoUpload
import kotlinx.coroutines.flow.Flow

/**
 * Picks a photo or document for the widget's file chooser.
 */
interface PictureController {
    fun checkHasCamera(): Boolean
    fun observePhotoSelection(): Flow<PhotoUpload>
    fun pickFromCamera()
    fun pickFromGallery()
    fun showDialog()
    fun storePhotoSelection(input: PhotoUpload)
}

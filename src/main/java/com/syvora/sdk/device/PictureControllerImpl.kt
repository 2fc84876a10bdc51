/*
 * Launches PictureActivity in one of three modes and passes the chosen photo back to observers
 * through a shared flow. pickFromCamera, pickFromGallery and showDialog each set a different
 * "picture_intent_key" extra. storePhotoSelection pushes a PhotoUpload into values, which
 * observePhotoSelection exposes. Subscribe before a selection is stored, because the flow has no
 * replay and an emission with no subscriber is lost.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.PhotoUpload
import com.syvora.sdk.system.PictureActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PictureControllerImpl(
    val context: Context
) : PictureController {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails. A slow collector gets the
     * newest upload, and an older pending one is dropped.
     */
    private val values = MutableSharedFlow<PhotoUpload>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun checkHasCamera(): Boolean = context
        .packageManager
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    override fun observePhotoSelection(): Flow<PhotoUpload> = values

    override fun pickFromCamera() {
        context.startActivity(
            Intent(context, PictureActivity::class.java)
                .putExtra("picture_intent_key", "photo_mode")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun pickFromGallery() {
        context.startActivity(
            Intent(context, PictureActivity::class.java)
                .putExtra("picture_intent_key", "gallery_mode")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun showDialog() {
        context.startActivity(
            Intent(context, PictureActivity::class.java)
                .putExtra("picture_intent_key", "dialog_mode")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun storePhotoSelection(input: PhotoUpload) {
        Logger.logD(this, "Store photo selection - $input")
        values.tryEmit(input)
    }
}

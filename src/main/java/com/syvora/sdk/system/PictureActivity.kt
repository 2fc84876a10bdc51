/*
 * Lets the user supply a photo or document, either by capturing one with the camera or by picking
 * a file, and reports it to PictureViewModel before the activity closes. onResume reads the
 * EXTRA_KEY mode and shows a chooser dialog, opens the document picker or starts the camera.
 * Results from both launchers go through handleActivityResult into getImageData, which builds a
 * PhotoUpload or null. The camera image goes to a temp file whose path is stored in the view model
 * before launch, because the camera result does not carry the image location.
 */
package com.syvora.sdk.system

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.canHandleIntent
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.PhotoUpload
import com.syvora.sdk.presentation.PictureViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class PictureActivity : DialogActivity() {

    private val viewModel: PictureViewModel by viewModel()

    private var chooserDialog: AlertDialog? = null

    /**
     * Launchers are created as field initialisers because registerForActivityResult must be called
     * before the activity is started; each one tags its result with its own request code.
     */
    private val openCameraForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(CAMERA_REQUEST_CODE, it.resultCode, it.data)

    }

    private val openGalleryForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(PHOTO_REQUEST_CODE, it.resultCode, it.data)
    }


    /**
     * The name is APP_PREFIX, an underscore and a timestamp in IMAGE_DATE_FORMAT; createTempFile
     * adds a unique part before the suffix, so two captures in the same second get different
     * files. A null storageDir makes createTempFile use the default temp directory.
     */
    private fun createFile(
        storageDir: File?,
        timeStamp: String = SimpleDateFormat(IMAGE_DATE_FORMAT, Locale.US).format(Date())
    ): File = File.createTempFile("${APP_PREFIX}_$timeStamp", ".$IMAGE_FORMAT", storageDir)

    private fun getImageData(requestCode: Int, resultCode: Int, data: Intent?): PhotoUpload? {
        // A cancelled or failed pick yields null, which the caller still reports to the view
        // model.
        if (resultCode != RESULT_OK) return null


        return when (requestCode) {
            // The persistable grant must be taken before the URI is reported, so it stays readable
            // after this activity finishes. The name is left empty and the path is the intent's
            // data string, or null when no data came back.
            PHOTO_REQUEST_CODE -> {
                makeUriFromIntentPersistable(data)
                PhotoUpload("", data?.dataString)
            }

            // The camera writes to EXTRA_OUTPUT and returns no image in the intent, so the path
            // saved in pickFromCamera is used instead.
            CAMERA_REQUEST_CODE -> {
                viewModel.cameraImageFilePath?.let { p ->
                    File(p).toUri().toPhotoUpload()
                } ?: run {
                    Logger.logE(this, "PictureActivity: camera image file path is empty")
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Every launcher result, including null, is reported to the view model, and then the activity
     * closes.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getImageData(requestCode, resultCode, data).also {
            viewModel.selectPhotoResult(it)
        }

        finish()
    }

    /**
     * Only read access is persisted; nothing happens when the intent or its data is null.
     */
    private fun makeUriFromIntentPersistable(data: Intent?) {
        data?.let {
            it.data?.let { uri ->
                val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
                contentResolver.takePersistableUriPermission(uri, takeFlags)
            }
        }
    }

    private fun pickFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (canHandleIntent(intent)) {
            // The path is stored before launch so it can be read back when the result arrives. The
            // FileProvider authority is the package name itself.
            createFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES)).also {
                viewModel.cameraImageFilePath = it.absolutePath
                val photoUri = FileProvider.getUriForFile(this, "$packageName", it)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                openCameraForResult.launch(intent)
            }
        } else {
            // With no camera app to handle the intent, a null result is reported at once.
            viewModel.selectPhotoResult(null)
            finish()
        }
    }

    private fun pickFromGallery() {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, ACCEPTED_FILE_TYPES)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        if (canHandleIntent(intent)) {
            openGalleryForResult.launch(intent)
        } else {
            viewModel.selectPhotoResult(null)
            finish()
        }
    }

    /**
     * Item positions matter: index 0 is the camera and index 1 is the document picker, matching
     * the order of the labels array.
     */
    private fun showDialog() = AlertDialog.Builder(this).run {
        setItems(
            arrayOf(
                getString(R.string.option_take_photo),
                getString(R.string.option_browse_document),
            ),
        ) { dialog, which ->
            when (which) {
                0 -> {
                    // check if app has permissions to use the camera and request permission if required
                    if (viewModel.hasCameraPermission().not()) {
                        // Without camera permission the dialog is cancelled after the permission
                        // request, which fires the cancel listener below and finishes the activity
                        // without a result.
                        viewModel.requestCameraPermission()
                        dialog.cancel()
                    } else {
                        pickFromCamera()
                    }
                }

                1 -> {
                    pickFromGallery()
                }

                else -> {}
            }
        }

        // The explicit cancel button reports null so the view model sees the pick ended.
        setNeutralButton(R.string.cancel) { _, _ ->
            viewModel.selectPhotoResult(null)
            finish()
        }

        setOnCancelListener {
            finish()
        }

        setTitle(getString(R.string.upload_document_title))
        // Back and outside touches cannot dismiss the dialog, so the cancel listener runs only
        // from the dialog.cancel() call in the camera branch.
        setCancelable(false)
        // Kept so onResume can tell that a chooser is already showing and not open a second one.
        create().also { chooserDialog = it }.show()

    }

    /**
     * The name is the last path segment; for example, a file URI ending in ".../Pictures/id_x.jpg"
     * gives "id_x.jpg".
     */
    private fun Uri.toPhotoUpload() = PhotoUpload(pathSegments.last(), toString())


    /**
     * Runs on every return to the foreground; dialog mode is guarded by isShowing, and a missing
     * or unknown mode just finishes.
     */
    override fun onResume() {
        super.onResume()

        when (intent.getStringExtra(EXTRA_KEY)) {
            DIALOG_MODE -> if (chooserDialog?.isShowing != true) showDialog()
            GALLERY_MODE -> pickFromGallery()
            PHOTO_MODE -> pickFromCamera()
            else -> finish()
        }

    }

    companion object {
        /**
         * Used only inside this class to tell the two launchers apart in getImageData.
         */
        private const val CAMERA_REQUEST_CODE = 51
        private const val PHOTO_REQUEST_CODE = 52
        private const val APP_PREFIX = "id"
        private const val IMAGE_DATE_FORMAT = "yyyyMMdd_HHmmss"
        private const val IMAGE_FORMAT = "jpg"

        private val ACCEPTED_FILE_TYPES = arrayOf(
            "application/pdf",
            "image/png",
            "image/tiff",
            "image/jpeg",
        )

        const val EXTRA_KEY = "picture_intent_key"
        const val DIALOG_MODE = "dialog_mode"
        const val PHOTO_MODE = "photo_mode"
        const val GALLERY_MODE = "gallery_mode"
    }
}

package com.syvora.sdk.device

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import com.syvora.sdk.domain.FileDownloadController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.DownloadRequestData

/**
 * Saves files the widget downloads into the public Downloads folder through DownloadManager.
 */
internal class FileDownloadControllerImpl(
    private val context: Context
) : FileDownloadController {

    override fun downloadToDeviceStorage(data: DownloadRequestData) {
        val fileName = URLUtil.guessFileName(data.url, data.contentDisposition, data.mimeType)
        val request = DownloadManager.Request(Uri.parse(data.url))
            .setMimeType(data.mimeType)
            .addRequestHeader("User-Agent", data.userAgent)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // The widget's session cookies go with the request, so authenticated files download too.
        CookieManager.getInstance().getCookie(data.url)?.let { request.addRequestHeader("Cookie", it) }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        Logger.logD(this, "Download started - $fileName")
    }

    /**
     * Before Android 10 writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE.
     */
    override fun checkDeviceRequiresWritePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}

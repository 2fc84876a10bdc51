package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorsalin.sdk.util.Logger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Images downloaded into a directory of the app's cache, one file per URL (named by the URL's
 * SHA-256).
 */
internal open class SimpleBitmapCache(context: Context, dirname: String) {
    private val directory = File(context.cacheDir, dirname)

    private fun fileFor(url: String): File {
        val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }

    fun getBitmap(url: String): Bitmap? {
        val file = fileFor(url)
        return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }

    fun has(url: String): Boolean = fileFor(url).exists()

    /**
     * Downloads the missing images on a background thread; the callback gets true when every one
     * is stored.
     */
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)?) {
        val missing = urls.filter { !has(it) }
        if (missing.isEmpty()) {
            callback?.invoke(true)
            return
        }
        thread(name = "DorsalinBitmapPreload") {
            var allStored = true
            directory.mkdirs()
            for (url in missing) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        connection.connectTimeout = TIMEOUT_MS
                        connection.readTimeout = TIMEOUT_MS
                        connection.inputStream.use { input ->
                            fileFor(url).outputStream().use { input.copyTo(it) }
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    Logger.w(this, "Image $url not downloaded: ${e.message}")
                    // A copy cut off part way goes, so the next preload downloads the image again.
                    fileFor(url).delete()
                    allStored = false
                }
            }
            callback?.invoke(allStored)
        }
    }

    fun clearExcept(urls: List<String>) {
        val keep = urls.map { fileFor(it).name }.toSet()
        directory.listFiles()?.filter { it.name !in keep }?.forEach { it.delete() }
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}

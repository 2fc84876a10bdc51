/*
 * Bitmap cache for app inbox message images, kept in its own directory; get simply returns the
 * base class's getBitmap for the URL.
 */
package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.Bitmap

internal class AppInboxMessageBitmapCacheImpl(context: Context) : SimpleBitmapCache(
    context = context,
    dirname = DIRECTORY
), BitmapCache {
    companion object {
        internal const val DIRECTORY = "exponeasdk_app_inbox_message_storage"
    }
    override fun get(url: String): Bitmap? {
        return super.getBitmap(url)
    }
}

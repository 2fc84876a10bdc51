/*
 * Bitmap cache for in-app content block images, kept in its own directory; get simply returns the
 * base class's getBitmap for the URL.
 */
package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.Bitmap

internal class InAppContentBlockBitmapCacheImpl(context: Context) : SimpleBitmapCache(
    context = context,
    dirname = DIRECTORY
), BitmapCache {
    companion object {
        internal const val DIRECTORY = "exponeasdk_inapp_content_blocks_storage"
    }
    override fun get(url: String): Bitmap? {
        return super.getBitmap(url)
    }
}

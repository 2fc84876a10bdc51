/*
 * Contract for caching bitmaps by URL: preload a batch, read or check one, and drop all others.
 */
package com.dorsalin.sdk.repository

import android.graphics.Bitmap

internal interface BitmapCache {
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)? = null)
    fun get(url: String): Bitmap?
    fun clearExcept(urls: List<String>)
    fun has(url: String): Boolean
}

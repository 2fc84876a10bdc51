/*
 * Exposes the singleton ImageLoader to code that Hilt cannot inject directly, such as composables.
 */
package com.va.lottery.coil

import coil.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ImageLoaderEntryPoint {
    fun imageLoader(): ImageLoader
}

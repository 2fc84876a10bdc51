/*
 * Builds one application-wide Coil ImageLoader for the singleton component. It reuses the injected
 * OkHttp client, so image requests go through the same client as other network calls. It adds a
 * memory cache and an on-disk cache inside the app's cache directory.
 */
package com.va.lottery.coil

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.va.lottery.data.api.MiddlwareInterceptorOkHttpClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Creates and provides the Coil ImageLoader for the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object ValCoilModule {

    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient
    ): ImageLoader {
        // respectCacheHeaders(false) makes the disk cache store and reuse responses regardless of
        // the server's HTTP cache headers.
        return ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .memoryCache { createMemoryCache(context) }
            .diskCache { createDiskCache(context) }
            .respectCacheHeaders(false)
            .build()
    }

    private fun createMemoryCache(context: Context): MemoryCache {
        return MemoryCache.Builder(context)
            .maxSizePercent(0.25) // Use 25% of app's available memory
            .build()
    }

    private fun createDiskCache(context: Context): DiskCache {
        // Because this directory sits inside cacheDir, the system may delete its files when device
        // storage runs low.
        return DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache"))
            .maxSizePercent(0.02) // Use 2% of disk space
            .build()
    }
}

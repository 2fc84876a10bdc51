package com.va.lottery.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import dagger.hilt.android.EntryPointAccessors

/**
 * Provides direct access to the ImageLoader within Compose composables
 * This uses Hilt's DI system in a Compose-friendly way
 */
@Composable
fun rememberValImageLoader(): ImageLoader {
    // Read outside remember because its calculation block cannot read composition locals.
    val context = LocalContext.current

    // Use remember so the singleton instance is looked up only once
    return remember {
        // Get the application context that holds our Hilt component
        val appContext = context.applicationContext

        // Use EntryPoint to get the singleton ImageLoader
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            ImageLoaderEntryPoint::class.java
        )
        // remember has no keys, so the lookup happens once per call site even if the context later
        // changes.
        entryPoint.imageLoader()
    }
}

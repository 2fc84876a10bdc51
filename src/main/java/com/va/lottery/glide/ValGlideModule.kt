/*
 * Routes Glide's URL image fetches through the OkHttp client returned by
 * ApiModule.providesMiddlewareOkHttpClient(). It does this by replacing the loader Glide uses to
 * turn a GlideUrl into an InputStream.
 */
package com.va.lottery.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.va.lottery.data.api.ApiModule
import java.io.InputStream

class ValGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace, unlike append, removes any loaders already registered for this
        // GlideUrl-to-InputStream pair, so this factory handles every such load.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                ApiModule.providesMiddlewareOkHttpClient()
            )
        )
    }
}

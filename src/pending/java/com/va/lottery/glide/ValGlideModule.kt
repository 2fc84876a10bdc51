package com.va.lottery.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.va.lottery.data.api.ApiModule
import glidemodule.GlideModuleBase

/**
 * Hands the registry an OkHttpUrlLoader factory built on the middleware OkHttp client from
 * ApiModule.
 */
class ValGlideModule : GlideModuleBase() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.j(
            OkHttpUrlLoader.Factory(
                ApiModule.providesMiddlewareOkHttpClient()
            )
        )
    }
}

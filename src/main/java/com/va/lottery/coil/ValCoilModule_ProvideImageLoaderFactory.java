/*
 * Supplies a Coil ImageLoader built from a Context and an OkHttpClient. get reads both providers
 * and passes their values to the static provideImageLoader. That method asks the ValCoilModule
 * singleton for the loader and fails on a null result. The javax create overload adapts its
 * providers and builds the same factory.
 */
package com.va.lottery.coil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.content.Context;

import coil.ImageLoader;

import okhttp3.OkHttpClient;


public final class ValCoilModule_ProvideImageLoaderFactory implements Provider<ImageLoader> {

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ValCoilModule_ProvideImageLoaderFactory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Returns a new factory on each call, and no loader is built until get runs.
     */
    public static ValCoilModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new ValCoilModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
    }

    /**
     * Builds the loader on the shared ValCoilModule instance. The result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ImageLoader provideImageLoader(Context context, OkHttpClient okHttpClient) {
        ImageLoader loader = ValCoilModule.INSTANCE.provideImageLoader(context, okHttpClient);
        Preconditions.checkNotNullFromProvides(loader);
        return loader;
    }

    public static ValCoilModule_ProvideImageLoaderFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ValCoilModule_ProvideImageLoaderFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * Builds through the module on every call, using the current context and client values. This
     * factory keeps no copy of the loader, so any reuse depends on the providers or the module.
     */
    @Override
    public ImageLoader get() {
        return provideImageLoader(this.contextProvider.get(), this.okHttpClientProvider.get());
    }
}
